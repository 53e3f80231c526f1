/*
 * Opens the other-version ThirdDongTaiActivity for uid 5 against canned server replies for its
 * header, dynamics and diaries, checks that the header name 老李 shows, then moves the pager to its
 * fourth page and checks that a diary title appears. The three answers are registered in setUp,
 * before the screen is opened, so that they are in place when it loads.
 */
package com.dorvevan.dayi.modules.gerenzhongxin_third;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.gerenzhongxin.PersonalScreens;
import com.dorvevan.dayi.modules.gerenzhongxin_third.other_version.ThirdDongTaiActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Another user's page, as a name or a friend opens it: their header, dynamics and diaries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class ThirdScreensTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	@Before
	public void setUp() throws Exception {
		s.answer("threeCenterInfo/22345/5", "{\"errorcode\":\"0\",\"userid\":5,\"usrename\":\"老李\",\"level\":\"LV2\",\"friendsId\":[]}")
				.answer("myCenter/DongTai/5/1", PersonalScreens.LI_DYNAMICS)
				.answer("RiZhi/myRiZhiList/22345/5/1", PersonalScreens.LI_DIARIES);
	}

	@Test
	public void anotherUsersPageShowsTheirDynamicsAndDiaries() throws Exception {
		ThirdDongTaiActivity page = s.open(ThirdDongTaiActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ThirdDongTaiActivity.class).putExtra("uid", "5"), "今天喝普洱");
		OlderScreens.shows(page, "老李");
		((ViewPager) page.findViewById(R.id.fl_container)).setCurrentItem(3);
		// Runs the work the page switch queued on the main looper, so the diaries page is in the
		// view tree before its text is searched for.
		ShadowLooper.idleMainLooper();
		OlderScreens.shows(page, "武夷山三日");
	}
}
