/*
 * Opens the main screen's nearby tab, waits for the one tea house from the nearTeaShop answer and
 * clicks it, then checks that its page shows the phone, opening hours and the comment that the two
 * further answers carry.
 */
package com.dorvevan.dayi.modules.chichaqu;

import static com.dorvevan.dayi.modules.weibo.PostingScreens.clickFirst;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The nearby tea houses tab: the list the server answers, and a tea house's page with its comments. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class ChiChaQuScreensTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	@Before
	public void setUp() throws Exception {
		// The bare nearTeaShop key matches every nearby request, whatever user, page or city its
		// path holds.
		s.answer("nearTeaShop", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"teahouseid\":31,"
				+ "\"teahousename\":\"清心茶庄\",\"teahouseaddress\":\"鼓楼路1号\",\"teahousedistance\":300}]}")
				.answer("teaShopInfo/31/22345", "{\"errorcode\":\"0\",\"teahouseid\":31,\"teahousename\":\"清心茶庄\","
						+ "\"teahousetel\":\"0591-1234\",\"starttime\":\"9\",\"endtime\":\"22\",\"commentnum\":1}")
				.answer("commentList/31/2/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"username\":\"老李\","
						+ "\"commentdetail\":\"环境清幽\",\"dateline\":1400000000}]}");
	}

	@Test
	public void nearbyTeaHousesOpenTheirPage() throws Exception {
		MainActivity main = s.open(MainActivity.class, null, null);
		main.findViewById(R.id.rb_quanzi).performClick();
		OlderScreens.shows(main, "清心茶庄");
		ListView list = null;
		// The list is looked up inside the ZhouBianChaZhuangFragment's own view, so another tab's
		// list is not picked; the list stays null if no such fragment is attached.
		for (Fragment f : main.getSupportFragmentManager().getFragments())
			if (f instanceof ZhouBianChaZhuangFragment) list = OlderScreens.find(f.getView(), ListView.class);
		clickFirst(list);
		ChaZhuangXiangQingActivity page = (ChaZhuangXiangQingActivity) s.next(main, "联系电话：0591-1234");
		// 9点-22点 is built from the starttime 9 and the endtime 22 in the teaShopInfo answer.
		OlderScreens.shows(page, "9点-22点");
		OlderScreens.shows(page, "环境清幽");
	}
}
