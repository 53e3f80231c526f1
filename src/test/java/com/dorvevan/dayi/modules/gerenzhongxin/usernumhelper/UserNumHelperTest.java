/*
 * Checks that UserNumHelper.getLookUserNum reports unread counts through its listeners. The counts
 * come from the totals and seen counts stored by UserInfoDAO for one user. It also checks the
 * badge listeners: true when any reported count is above zero, false for a friend count of zero.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.usernumhelper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dorvevan.dayi.database.dayi.userinfo.UserInfoDAO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Unread counts: the server's totals less what the user has already seen. */
@RunWith(RobolectricTestRunner.class)
public class UserNumHelperTest {

	@Test
	public void unreadIsTotalLessSeenAndBadgesShowOnlyWhenSomethingIsUnread() {
		Application app = RuntimeEnvironment.getApplication();
		UserInfoDAO dao = new UserInfoDAO(app);
		dao.updateUserLoginInfo("22345", "chayou", "secret", true);
		// Stores four totals for user 22345, then the seen counts below. The expected results
		// follow from these. With 4 news seen, news is reported as 0; with 1 photo seen, photos is
		// reported as 4.
		dao.updateAllUserNum("22345", 5, 4, 3, 2);
		dao.updateNewsNum("22345", 4);
		dao.updatePhotosNum("22345", 1);
		dao.updateAllHaoYouNum("22345", 0);

		final List<Object> told = new ArrayList<Object>();
		new UserNumHelper(app).getLookUserNum("22345", new UserNumHelper.OnNumDataChangedListener() {
			@Override
			public void onDongTai(int dongtainum) {
				told.add("dongtai " + dongtainum);
			}

			@Override
			public void onNews(int newsnum) {
				told.add("news " + newsnum);
			}

			@Override
			public void onPhotos(int photosnum) {
				told.add("photos " + photosnum);
			}
		}, new UserNumHelper.OnShowViewListener() {
			@Override
			public void onShowView(boolean isShow) {
				told.add("show " + isShow);
			}
		}, new UserNumHelper.OnNumHaoYouChangedListener() {
			@Override
			public void onHaoYou(int haoyounum) {
				told.add("haoyou " + haoyounum);
			}
		}, new UserNumHelper.OnShowHaoYouViewListener() {
			@Override
			public void onShouHaoYouView(boolean isShow) {
				told.add("show haoyou " + isShow);
			}
		});
		// The order is part of the check: the three counts, then the badge flag, then the friend
		// count and its flag. "show true" comes from the nonzero counts; "show haoyou false" comes
		// from the zero friend count.
		assertArrayEquals(new Object[] { "dongtai 2", "news 0", "photos 4", "show true", "haoyou 0", "show haoyou false" },
				told.toArray());
	}

	@Test
	public void aUserWithNoStoredTotalsHasNothingUnread() {
		// Starts at -1, so the final check proves onHaoYou was called and passed 0. It is not left
		// over from initialisation.
		final int[] shown = { -1 };
		// User 99999 has nothing stored. This overload takes only the friend listeners, so only
		// those two can be called.
		new UserNumHelper(RuntimeEnvironment.getApplication()).getLookUserNum("99999",
				new UserNumHelper.OnNumHaoYouChangedListener() {
					@Override
					public void onHaoYou(int haoyounum) {
						shown[0] = haoyounum;
					}
				}, new UserNumHelper.OnShowHaoYouViewListener() {
					@Override
					public void onShouHaoYouView(boolean isShow) {
						assertEquals(false, isShow);
					}
				});
		assertEquals(0, shown[0]);
	}
}
