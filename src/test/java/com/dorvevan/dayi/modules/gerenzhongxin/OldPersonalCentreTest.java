/*
 * Hosts GeRenZhongXinFragment in a bare FragmentActivity built by Robolectric, committed with
 * commitNow so its view exists before any check. One test checks that an answer with an errorcode
 * other than 0 shows the server's message as a toast. The other checks the user header, then that
 * each of the four rows opens a screen showing an item from the matching canned answer.
 */
package com.dorvevan.dayi.modules.gerenzhongxin;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The older personal centre fragment, which no screen of the app hosts (the tab uses the other one):
 * put in a plain host activity, it shows the user and its rows open records, circles, coupons and sign-ups.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class OldPersonalCentreTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	@Before
	public void setUp() throws Exception {
		s.answer("myCenterAdd/getMyInfo", "{\"errorcode\":\"0\",\"username\":\"茶友乙\",\"level\":\"LV5\",\"gznum\":7}")
				.answer("chadaoyuan/orderList/", PersonalScreens.VIDEOS)
				.answer("myCenter/quanZiJia/", PersonalScreens.CIRCLES)
				.answer("ChiChaQu/myCoupons/", PersonalScreens.COUPONS)
				.answer("myCenter/selectPublicWelfare/", PersonalScreens.DONATIONS);
	}

	@Test
	public void aRefusedAnswerShowsTheServersMessage() throws Exception {
		// Registered after setUp's answer for the same path. The test relies on this later answer
		// being the one the fragment receives.
		s.answer("myCenterAdd/getMyInfo", "{\"errorcode\":\"1\",\"message\":\"登录已过期\"}");
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		// commitNow attaches the fragment synchronously, so its view is created before the toast
		// is checked.
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GeRenZhongXinFragment()).commitNow();
		OlderScreens.toasted("登录已过期");
	}

	@Test
	public void showsTheUserAndItsRowsOpenTheirScreens() throws Exception {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GeRenZhongXinFragment()).commitNow();
		OlderScreens.shows(host, "茶友乙");
		OlderScreens.shows(host, "LV5");
		// gznum 7 from the getMyInfo answer appears as 7人关注.
		OlderScreens.shows(host, "7人关注");
		// Paired by index with shown: records, circles, coupons and sign-ups, matching VIDEOS,
		// CIRCLES, COUPONS and DONATIONS.
		int[] rows = {R.id.tv_jilu, R.id.tv_wodequanzi, R.id.tv_wodedingdan, R.id.tv_gouwuche};
		String[] shown = {"茶艺视频课", "红茶圈", "十元茶券", "山区助学品茶会"};
		for (int i = 0; i < rows.length; i++) {
			((View) host.findViewById(rows[i]).getParent()).performClick();
			// Each tap is made on the text view's parent, the row layout. Every next screen is
			// looked up from the same host activity.
			s.next(host, shown[i]);
		}
	}
}
