/*
 * Opens the tabbed "my circles" activity directly, after giving JSON replies to its list requests.
 * It then taps each tab in turn and checks that the tab's own list appears.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodequanzi;

import android.app.Activity;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.gerenzhongxin.PersonalScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My circles in their tabbed form (nothing in the program starts it: opened directly). */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class WoDeQuanZiScreensTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	@Before
	public void setUp() throws Exception {
		// The two quanZiJia paths differ only in the last segment. The one ending in 1 holds the
		// circle shown under the "created" tab. The shared CIRCLES reply supplies "红茶圈", which the
		// screen must show on opening.
		s.answer("quanZiJia/22345/1/0", PersonalScreens.CIRCLES)
				.answer("quanZiJia/22345/1/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"groupid\":5,\"groupname\":\"我建的绿茶圈\",\"groupnum\":3,\"topicnum\":1}]}")
				.answer("myCenter/hotActivity/22345/1", PersonalScreens.ACTIVITIES)
				.answer("myCenter/MyPost/22345/1", PersonalScreens.POSTS);
	}

	@Test
	public void eachTabShowsItsList() throws Exception {
		Activity circles = s.open(WoDeQuanZiActivity.class, null, "红茶圈");
		// The two arrays are parallel: tabs[i] must show shown[i], so they need the same length
		// and order.
		int[] tabs = {R.id.rb_chuangjian, R.id.rb_canyuhuodong, R.id.rb_fabutiezi};
		String[] shown = {"我建的绿茶圈", "斗茶大赛", "我的新帖"};
		for (int i = 0; i < tabs.length; i++) {
			circles.findViewById(tabs[i]).performClick();
			OlderScreens.shows(circles, shown[i]);
		}
	}
}
