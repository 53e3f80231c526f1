/*
 * Starts the records and sign-ups activities directly with no extras. It checks that each one
 * shows an item from its canned answer: the video title from orderList, the points from
 * selectMyRecord and the meeting title from selectPublicWelfare.
 */
package com.dorvevan.dayi.modules.gerenzhongxin;

import android.app.Activity;

import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.gerenzhongxin.jilu.JiLuActivity;
import com.dorvevan.dayi.modules.gerenzhongxin.wodehuodong.WoDeHuoDongActivity;
import com.dorvevan.dayi.modules.framework.DaYiApplication;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The records screen and the sign-ups screen (the current personal centre tab has no row for them: opened directly). */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class JiLuScreensTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	@Before
	public void setUp() throws Exception {
		s.answer("chadaoyuan/orderList/", PersonalScreens.VIDEOS)
				.answer("myCenter/selectMyRecord/", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"dataid\":1,\"jifen\":88,\"datetime\":1400000000000}]}")
				.answer("myCenter/selectPublicWelfare/", PersonalScreens.DONATIONS);
	}

	@Test
	public void recordsShowVideosAndDonations() throws Exception {
		// null means no extras. The third argument is the text the opened screen must show.
		Activity records = s.open(JiLuActivity.class, null, "茶艺视频课");
		// The record answer's jifen 88 appears as 88积分 on the same screen as the video.
		OlderScreens.shows(records, "88积分");
	}

	@Test
	public void myActivitiesShowTheSignUps() throws Exception {
		// The sign-ups screen must show the title from PersonalScreens.DONATIONS.
		s.open(WoDeHuoDongActivity.class, null, "山区助学品茶会");
	}
}
