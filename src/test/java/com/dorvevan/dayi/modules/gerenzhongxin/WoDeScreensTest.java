/*
 * Opens the my-circles and my-coupons activities directly with no extras. It checks that they show
 * the canned circle, circle activity, post and coupon.
 */
package com.dorvevan.dayi.modules.gerenzhongxin;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.gerenzhongxin.wodequanzi.WoDeQuanZiActivity2;
import com.dorvevan.dayi.modules.gerenzhongxin.wodeyouhuijuan.YouHuiJuanActivity;
import com.dorvevan.dayi.modules.framework.DaYiApplication;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My circles and my coupons (the current personal centre tab has no row for them: opened directly). */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class WoDeScreensTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	@Before
	public void setUp() throws Exception {
		// Each answer feeds one list. Circles, hot activities and posts fill the pages of my
		// circles, and the coupons answer fills the coupon screen.
		s.answer("myCenter/quanZiJia/", PersonalScreens.CIRCLES)
				.answer("myCenter/hotActivity/", PersonalScreens.ACTIVITIES)
				.answer("myCenter/MyPost/", PersonalScreens.POSTS)
				.answer("ChiChaQu/myCoupons/", PersonalScreens.COUPONS);
	}

	@Test
	public void myCirclesShowCirclesActivitiesAndPosts() throws Exception {
		// The circles page must show 红茶圈 before the pager is moved.
		Activity circles = s.open(WoDeQuanZiActivity2.class, null, "红茶圈");
		((ViewPager) circles.findViewById(R.id.viewpager)).setCurrentItem(3);
		OlderScreens.shows(circles, "斗茶大赛");
		OlderScreens.shows(circles, "我的新帖");
	}

	@Test
	public void myCouponsShowTheCoupons() throws Exception {
		// The coupon screen must show the coupon name from PersonalScreens.COUPONS.
		s.open(YouHuiJuanActivity.class, null, "十元茶券");
	}
}
