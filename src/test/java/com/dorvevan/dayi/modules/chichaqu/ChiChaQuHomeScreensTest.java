/*
 * Walks the tea area's screens the way a user reaches them, from the shortcut menu's entry to the
 * home and on to its lists, search, map, area pickers, tea house page, comment form and report
 * form. Each screen is opened from the Intent the previous one started, and each waits until
 * server text shows, so a test goes on only once an answer has arrived. Canned answers are matched
 * by path substring in insertion order, and posted form bodies are read back from the mock server
 * to check the fields sent.
 */
package com.dorvevan.dayi.modules.chichaqu;

import static com.dorvevan.dayi.modules.OlderScreens.finished;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ExpandableListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.kuaijiegongneng.Activity_KuaiJieGongNeng;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The tea area's home (from the shortcut menu) and its entries: recommended, nearby, favourites, search, map, area picker, comment form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class ChiChaQuHomeScreensTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	private static String houses(String name) {
		// Builds a one-row tea house list for id 31 whose only changing part is the name, so the
		// name a screen shows tells which request it answered.
		return "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"teahouseid\":31,\"teahousename\":\"" + name
				+ "\",\"teahouseaddress\":\"鼓楼路1号\",\"teahouseX\":\"119.3\",\"teahouseY\":\"26.1\"}]}";
	}

	@Before
	public void setUp() throws Exception {
		// Answers are tried in insertion order and the first key the path contains wins, so the
		// cityname query entry must come before the plain nearTeaShop/22345/0/1 key, which that
		// city request's path also contains; swapped, the city tab would show 周边的茶庄 instead of
		// 福州的茶庄. The 22345 in the paths is the user the rule signs in.
		s.answer("ChiChaQu/pictures", "{\"errorcode\":\"0\",\"listimg\":[{\"shopid\":1,\"imgurl\":\"a.jpg\"},{\"shopid\":2,\"imgurl\":\"b.jpg\"}]}")
				.answer("myCollectionShopList/22345/1/1", houses("收藏的茶庄"))
				.answer("recommendTeaHouse/22345/0/1", houses("推荐的茶庄"))
				.answer("recommendTeaHouse/22345/1/1", houses("好评的茶庄"))
				.answer("nearTeaShop/22345/1/1", houses("好评的周边茶庄"))
				.answer("nearTeaShop/22345/0/1/?cityname=%E7%A6%8F%E5%B7%9E%E5%B8%82", houses("福州的茶庄"))
				.answer("nearTeaShop/22345/0/1", houses("周边的茶庄"))
				.answer("searchTeaShop/22345/", houses("搜到的茶庄"))
				.answer("teaShopInfo/31/22345", "{\"errorcode\":\"0\",\"teahouseid\":31,\"teahousename\":\"清心茶庄\",\"teahousetel\":\"0591-1234\"}")
				.answer("commentList/31/2/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":0,\"list\":[]}")
				.answer("commentchazhuang", "{\"errorcode\":\"0\"}")
				.answer("yiYouQuan/juBao", "{\"errorcode\":\"0\"}")
				.answer("getArea/0", "{\"errorcode\":\"0\",\"list\":{\"F\":[{\"id\":13,\"name\":\"福建\",\"pinyin\":\"fujian\"}]}}")
				.answer("getArea/13", "{\"errorcode\":\"0\",\"list\":{\"F\":[{\"id\":1301,\"name\":\"福州市\",\"pinyin\":\"fuzhou\"}]}}");
	}

	/** Clicks the view showing {@code text}, or the nearest clickable view holding it. */
	static void tap(View root, String text) {
		View v = textView(root, text);
		assertTrue("no \"" + text + "\" in " + OlderScreens.texts(root), v != null);
		while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
		v.performClick();
	}

	private static TextView textView(View v, String text) {
		// Matches the whole text exactly, depth first, and returns the first hit; a longer text
		// that merely contains it does not count.
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			TextView t = textView(((ViewGroup) v).getChildAt(i), text);
			if (t != null) return t;
		}
		return null;
	}

	/** Taps the first row of the screen's (pull-to-refresh) list, past its headers. */
	public static void tapFirstRow(View root) {
		AbsListView list = OlderScreens.find(root, AbsListView.class);
		// A ListView's adapter positions include its header views, so skipping their count lands
		// on the first data row; other lists, such as a grid, start at 0.
		int pos = list instanceof android.widget.ListView ? ((android.widget.ListView) list).getHeaderViewsCount() : 0;
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, 0);
	}

	private ChiChaQuShouYeActivity home() throws Exception {
		Activity_KuaiJieGongNeng menu = s.open(Activity_KuaiJieGongNeng.class, null, null);
		android.widget.ListView lnks = (android.widget.ListView) menu.findViewById(R.id.lv_lnk);
		// The shortcut row at adapter position 2 is built detached from the list, so the tap
		// relies on a click listener the adapter set on the row's own views.
		tap(lnks.getAdapter().getView(2, null, lnks), "吃茶去");
		return (ChiChaQuShouYeActivity) s.next(menu, null);
	}

	/** The page of the favourite tea house, from the home's favourites. */
	private Activity favouritePage() throws Exception {
		ChiChaQuShouYeActivity home = home();
		home.findViewById(R.id.tv_shoucang).performClick();
		Activity favourites = s.next(home, "收藏的茶庄");
		tapFirstRow(favourites.getWindow().getDecorView());
		// This text comes from teahousetel in the teaShopInfo/31/22345 answer, so it proves the
		// page loaded tea house 31.
		return s.next(favourites, "联系电话：0591-1234");
	}

	@Test
	public void homeShowsTheBannerAndTheFavourites() throws Exception {
		ChiChaQuShouYeActivity home = home();
		ViewPager banner = (ViewPager) home.findViewById(R.id.viewPager);
		// The banner fills only after the pictures answer arrives, so it polls up to 500 times at
		// 20 ms each, idling the main looper every time, until the two listimg entries are there.
		for (int i = 0; i < 500 && banner.getAdapter().getCount() < 2; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(2, banner.getAdapter().getCount());
		home.findViewById(R.id.tv_shoucang).performClick();
		Activity favourites = s.next(home, "收藏的茶庄");
		tapFirstRow(favourites.getWindow().getDecorView());
		s.next(favourites, "联系电话：0591-1234");
	}

	@Test
	public void recommendedTabsAndTheirMap() throws Exception {
		ChiChaQuShouYeActivity home = home();
		home.findViewById(R.id.tv_tuijian).performClick();
		Activity recommended = s.next(home, "推荐的茶庄");
		recommended.findViewById(R.id.iv_dingwei).performClick();
		Activity map = s.next(recommended, null);
		assertTrue(map instanceof ChiChaQuChaZhuangLieBiaoMapActivity);
		home.findViewById(R.id.tv_zhoubian).performClick();
		s.next(home, "周边的茶庄");
	}

	@Test
	public void tabbedListsNothingStartsLoadEachTab() throws Exception {
		// Opened directly with no extras, these screens load their default tab on their own;
		// rb_anpingjia then asks for the 1 variant of the path, whose answer carries the 好评 names.
		TuiJianChaZhuangActivity recommended = s.open(TuiJianChaZhuangActivity.class, null, "推荐的茶庄");
		recommended.findViewById(R.id.rb_anpingjia).performClick();
		OlderScreens.shows(recommended, "好评的茶庄");
		ZhouBianChaZhuangActivity nearby = s.open(ZhouBianChaZhuangActivity.class, null, "周边的茶庄");
		nearby.findViewById(R.id.rb_anpingjia).performClick();
		OlderScreens.shows(nearby, "好评的周边茶庄");
	}

	@Test
	public void searchShowsTheMatchingTeaHouses() throws Exception {
		ChiChaQuShouYeActivity home = home();
		home.findViewById(R.id.iv_sousuo).performClick();
		Activity search = s.next(home, null);
		EditText box = (EditText) search.findViewById(R.id.et_sousuo);
		box.onEditorAction(EditorInfo.IME_ACTION_DONE);
		// Checked at once without waiting, so the empty check runs before any request.
		assertEquals("搜索不能为空", ShadowToast.getTextOfLatestToast());
		box.setText("清心");
		box.onEditorAction(EditorInfo.IME_ACTION_DONE);
		// The searchTeaShop/22345/ key matches whatever keyword follows, and the results show on a
		// further screen.
		s.next(search, "搜到的茶庄");
	}

	@Test
	public void areaPickerTurnsTheNearbyTabToTheCity() throws Exception {
		MainActivity main = s.open(MainActivity.class, null, null);
		main.findViewById(R.id.rb_quanzi).performClick();
		OlderScreens.shows(main, "周边的茶庄");
		main.findViewById(R.id.tv_area).performClick();
		// Waits for 福建, the one province in the getArea/0 answer; picking it asks for getArea/13,
		// using that province's id 13.
		PickAreaActivity area = (PickAreaActivity) s.next(main, "福建");
		ExpandableListView provinces = (ExpandableListView) area.findViewById(R.id.elv_content);
		tapChild(provinces, "福建");
		PickCityActivity city = (PickCityActivity) s.next(area, "福州市");
		tapChild((ExpandableListView) city.findViewById(R.id.elv_content), "福州市");
		assertTrue(city.isFinishing());
		// Robolectric does not hand a finished screen's result back by itself, so each result is
		// passed on by hand: city to area, then area to main.
		shadowOf(area).receiveResult(new Intent(area, PickCityActivity.class), shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
		assertTrue(area.isFinishing());
		// The area's result reaches main through a parcel, as the platform would send it; main
		// then asks for the picked city's tea houses and shows 福州的茶庄.
		shadowOf(main).receiveResult(new Intent(main, PickAreaActivity.class), shadowOf(area).getResultCode(),
				OlderScreens.parcelled(shadowOf(area).getResultIntent()));
		OlderScreens.shows(main, "福州的茶庄");
	}

	/** Clicks the child of an expanded area list that shows {@code name}. */
	public static void tapChild(ExpandableListView list, String name) {
		// Builds every child row of every group from the adapter and clicks the first whose texts
		// contain the name; with no such row it fails, naming the area.
		for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++)
			for (int c = 0; c < list.getExpandableListAdapter().getChildrenCount(g); c++) {
				View row = list.getExpandableListAdapter().getChildView(g, c, false, null, list);
				if (OlderScreens.texts(row).contains(name)) {
					// The click takes the list's flat position for group g's child c, not the pair
					// itself, since that flat position is what the item click receives.
					list.performItemClick(row, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
					return;
				}
			}
		throw new AssertionError("no area " + name);
	}

	@Test
	public void commentFormChecksItsScoresAndPostsThem() throws Exception {
		Activity page = favouritePage();
		page.findViewById(R.id.iv_bianji).performClick();
		ChiChaQuPingLunActivity form = (ChiChaQuPingLunActivity) s.next(page, null);
		form.findViewById(R.id.bt_wancheng).performClick();
		// Asserted straight after the click, so the score checks run before anything is sent, and
		// the overall rating is checked first.
		assertEquals("请给综合评价打分", ShadowToast.getTextOfLatestToast());
		((RatingBar) form.findViewById(R.id.rb_pingfen)).setRating(4);
		form.findViewById(R.id.cb_k_4).performClick();
		form.findViewById(R.id.cb_h_3).performClick();
		form.findViewById(R.id.bt_wancheng).performClick();
		// With the rating and two of the three category boxes set, the missing service score is
		// the one reported.
		assertEquals("请给服务打分", ShadowToast.getTextOfLatestToast());
		form.findViewById(R.id.cb_f_5).performClick();
		((EditText) form.findViewById(R.id.et_content)).setText("环境清幽，服务周到");
		((EditText) form.findViewById(R.id.et_xiaofei)).setText("50");
		form.findViewById(R.id.bt_wancheng).performClick();
		finished(form);
		assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
		String posted = s.sent("commentchazhuang");
		// A rating of 4 posts score=8, twice the stars; cb_h_3, cb_f_5 and cb_k_4 post
		// settingscore=3, serverscore=5 and experiencescore=4, and teahouseid=31 comes from the
		// page the form was opened from.
		assertTrue(posted, posted.contains("score=8") && posted.contains("settingscore=3") && posted.contains("serverscore=5")
				&& posted.contains("experiencescore=4") && posted.contains("consumption=50") && posted.contains("teahouseid=31"));
	}

	@Test
	public void aTeaHouseIsReportedUnderItsId() throws Exception {
		Activity page = favouritePage();
		shadowOf(page).clickMenuItem(R.id.menu_jubao);
		Activity report = s.next(page, "垃圾广告");
		((GridView) report.findViewById(R.id.gv_content)).performItemClick(null, 2, 0);
		report.findViewById(R.id.bt_jubao).performClick();
		String sent = s.sent("yiYouQuan/juBao");
		// mid carries id 31, the tea house whose page the report was opened from.
		assertTrue(sent, sent.contains("mid=31"));
	}
}
