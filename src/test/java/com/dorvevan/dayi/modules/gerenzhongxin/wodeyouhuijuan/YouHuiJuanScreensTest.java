/*
 * Opens the coupons activity with one coupon in each tab, unused and used. The order() helper taps
 * a coupon and returns the order page it starts. One test checks the order's code and number and
 * the link to the offer. The other gives the used coupon's order an error reply and checks that
 * the page shows the message and closes.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodeyouhuijuan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.chichaqu.youhui.YouHuiDetailsActivity;
import com.dorvevan.dayi.modules.framework.DaYiApplication;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** My coupons' two tabs (unused, used) and a coupon's order page with its link to the offer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class YouHuiJuanScreensTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	@Before
	public void setUp() throws Exception {
		// The last path segment selects the tab's list. Each coupon's oid is the order id used in
		// the orderInfo path, and the order's id 8 is the offer id passed on. For example, the
		// unused coupon has oid 88, which gives orderInfo/22345/88.
		s.answer("myCoupons/22345/1/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"id\":8,\"oid\":88,\"name\":\"十元茶券\",\"shopname\":\"老街茶庄\",\"enddate\":\"2030-01-01\"}]}")
				.answer("myCoupons/22345/1/2", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"id\":9,\"oid\":99,\"name\":\"已用茶券\",\"shopname\":\"老街茶庄\"}]}")
				.answer("orderInfo/22345/88", "{\"errorcode\":\"0\",\"id\":8,\"shopid\":31,\"orderno\":\"NO20300101\",\"shopname\":\"老街茶庄\","
						+ "\"code\":\"CODE-77\",\"name\":\"十元茶券\",\"enddate\":\"2030-01-01\",\"status\":\"未使用\",\"dateline\":1400000000}");
	}

	/** Taps the coupon named {@code name} in whichever tab lists it, and opens its order page. */
	private YouHuiDingDanDetails order(String name) throws Exception {
		// Waiting for the used coupon's name as well as the unused one means both tab fragments
		// have loaded their lists before the search below.
		YouHuiJuanActivity coupons = s.open(YouHuiJuanActivity.class, null, "十元茶券");
		OlderScreens.shows(coupons, "已用茶券");
		ListView list = null;
		// Picks the list inside the fragment whose texts contain the name. If more than one
		// fragment's texts contain it, the last one checked wins.
		for (Fragment f : coupons.getSupportFragmentManager().getFragments())
			if (OlderScreens.texts(f.getView()).contains(name)) list = OlderScreens.find(f.getView(), ListView.class);
		// The first data row is at the header count, because getView and performItemClick take
		// positions that include headers.
		int pos = list.getHeaderViewsCount();
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, 0);
		return (YouHuiDingDanDetails) s.next(coupons, null);
	}

	@Test
	public void couponOpensItsOrderAndTheOffer() throws Exception {
		YouHuiDingDanDetails order = order("十元茶券");
		OlderScreens.shows(order, "CODE-77");
		OlderScreens.shows(order, "NO20300101");
		// Tapping the coupon name starts YouHuiDetailsActivity. Its "id" extra is the order's id
		// 8, passed as the string "8".
		order.findViewById(R.id.tv_youhuiname).performClick();
		Intent offer = OlderScreens.started(order);
		assertEquals(YouHuiDetailsActivity.class.getName(), offer.getComponent().getClassName());
		assertEquals("8", offer.getStringExtra("id"));
	}

	@Test
	public void anOrderTheServerRefusesShowsItsMessageAndCloses() throws Exception {
		// Registered before the tap, so the used coupon's order request, for oid 99, gets
		// errorcode 1. The page must show the reply's message as a toast and finish.
		s.answer("orderInfo/22345/99", "{\"errorcode\":\"1\",\"message\":\"订单不存在\"}");
		YouHuiDingDanDetails order = order("已用茶券");
		OlderScreens.finished(order);
		assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
	}
}
