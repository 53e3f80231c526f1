/*
 * Follows the tea area's offers from the home's offer entry: the paged list, an offer's page and
 * its full comment list, the review and reply forms, the comment menus, the area pickers and
 * search. Every offer answer holds one offer, id 7 at tea house 31, and differs only in its goods
 * name, so the name a screen shows tells which request answered it. Forms are checked first for
 * their toasts, then for the body they post to the mock server.
 */
package com.dorvevan.dayi.modules.chichaqu.youhui;

import static com.dorvevan.dayi.modules.OlderScreens.finished;
import static com.dorvevan.dayi.modules.chichaqu.ChiChaQuHomeScreensTest.tapChild;
import static com.dorvevan.dayi.modules.chichaqu.ChiChaQuHomeScreensTest.tapFirstRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.chichaqu.ChiChaQuHuiFuActivity;
import com.dorvevan.dayi.modules.chichaqu.ChiChaQuShouYeActivity;
import com.dorvevan.dayi.modules.framework.DaYiApplication;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The tea area's offers: the list (from the home's entry), its area pickers, search, an offer's page, its comments, review and reply forms. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class YouHuiScreensTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	private static String offers(String goods) {
		return offers(goods, 1, 1);
	}

	/**
	 * Rows show as [tea house name]goods, the text the tests wait for; page and total go into
	 * pagenum and totalnum, so page 1 of 2 leaves one more page to load.
	 */
	private static String offers(String goods, int page, int total) {
		return "{\"errorcode\":\"0\",\"pagenum\":" + page + ",\"totalnum\":" + total + ",\"list\":[{\"favorableid\":7,\"teahouseid\":31,\"teahousename\":\"清心茶庄\","
				+ "\"favorablegoods\":\"" + goods + "\",\"current\":\"10\",\"original\":\"20\",\"discountnum\":\"5\",\"buynum\":3,\"type\":\"1\"}]}";
	}

	@Before
	public void setUp() throws Exception {
		// An empty listimg list leaves the home's banner without pictures. In youHuiChaZhuangList
		// paths the first number is the page and the second the area: 0 before any pick, and 1301
		// once the city from getArea/13 is picked.
		s.answer("ChiChaQu/pictures", "{\"errorcode\":\"0\",\"listimg\":[]}")
				.answer("youHuiChaZhuangList/1/0", offers("双人茶套餐", 1, 2))
				.answer("youHuiChaZhuangList/2/0", offers("午后茶套餐", 2, 2))
				.answer("youHuiChaZhuangList/1/1301", offers("福州茶套餐"))
				.answer("searchYouHui/22345/", offers("搜到的茶套餐"))
				.answer("youHuiChaZhuangInfoNew/7", "{\"errorcode\":\"0\",\"favorableid\":7,\"teahouseid\":31,\"teahousename\":\"清心茶庄\","
						+ "\"goodname\":\"双人茶套餐\",\"teahousetel\":\"0591-1234\",\"address\":\"鼓楼路1号\",\"employrule\":\"周末可用\","
						+ "\"youhuiinfo\":\"\",\"zheshu\":\"5\",\"favournum\":\"6\",\"buynum\":3,\"list\":[{\"commentid\":\"44\",\"username\":\"老李\","
						+ "\"commentdetail\":\"茶香浓郁\",\"dateline\":1400000000,\"point\":8}]}")
				.answer("commentList/7/1/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":2,\"list\":[{\"commentid\":\"44\",\"username\":\"老李\","
						+ "\"commentdetail\":\"茶香浓郁\",\"dateline\":1400000000},{\"commentid\":\"45\",\"username\":\"小王\",\"commentdetail\":\"价格实惠\",\"dateline\":1400000000}]}")
				.answer("commentchazhuang", "{\"errorcode\":\"0\"}")
				.answer("replyComment", "{\"errorcode\":\"0\"}")
				.answer("getArea/0", "{\"errorcode\":\"0\",\"list\":{\"F\":[{\"id\":13,\"name\":\"福建\",\"pinyin\":\"fujian\"}]}}")
				.answer("getArea/13", "{\"errorcode\":\"0\",\"list\":{\"F\":[{\"id\":1301,\"name\":\"福州市\",\"pinyin\":\"fuzhou\"}]}}");
	}

	private YouHuiActivity offers() throws Exception {
		ChiChaQuShouYeActivity home = s.open(ChiChaQuShouYeActivity.class, null, null);
		home.findViewById(R.id.tv_youhui).performClick();
		// Waits for the first page's offer, so the list has loaded before the test goes on.
		return (YouHuiActivity) s.next(home, "[清心茶庄]双人茶套餐");
	}

	@Test
	public void offerOpensItsPageAndMoreComments() throws Exception {
		YouHuiActivity list = offers();
		tapFirstRow(list.findViewById(R.id.refreshGridview));
		Activity page = s.next(list, "联系电话：0591-1234");
		OlderScreens.shows(page, "茶香浓郁");
		OlderScreens.shows(page, "[清心茶庄]双人茶套餐");
		page.findViewById(R.id.tv_more_pingluen).performClick();
		// 价格实惠 is only in the commentList answer and not among the offer's own comments, so seeing
		// it proves the full list loaded.
		s.next(page, "价格实惠");
	}

	@Test
	public void theListLoadsTheNextPageAtItsEnd() throws Exception {
		YouHuiActivity list = offers();
		// Calling the end-of-list hook directly asks for page 2; both names showing means the new
		// page is added to the first rather than put in its place.
		list.onLastItemVisible();
		OlderScreens.shows(list, "[清心茶庄]午后茶套餐");
		OlderScreens.shows(list, "[清心茶庄]双人茶套餐");
	}

	@Test
	public void reviewFormChecksAndPostsTheReview() throws Exception {
		YouHuiActivity list = offers();
		tapFirstRow(list.findViewById(R.id.refreshGridview));
		Activity page = s.next(list, "联系电话：0591-1234");
		page.findViewById(R.id.btBianJi).performClick();
		YouHuiPingLunActivity form = (YouHuiPingLunActivity) s.next(page, null);
		((RatingBar) form.findViewById(R.id.rb_pingfen)).setRating(4.5f);
		((EditText) form.findViewById(R.id.et_content)).setText("好茶");
		form.findViewById(R.id.bt_wancheng).performClick();
		// 好茶 has 2 characters, under the 5 the form requires; the longer text passes.
		assertEquals("评论不能少于5字", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.et_content)).setText("好茶，值得再来");
		form.findViewById(R.id.bt_wancheng).performClick();
		finished(form);
		assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
		String body = s.sent("commentchazhuang");
		// A rating of 4.5 posts score=9, twice the stars; favorableid=7 and teahouseid=31 come
		// from the offer page, and type=2 is what this form sends.
		assertTrue(body, body.contains("score=9") && body.contains("favorableid=7") && body.contains("teahouseid=31") && body.contains("type=2"));
	}

	@Test
	public void replyToACommentPostsTheReply() throws Exception {
		YouHuiActivity list = offers();
		tapFirstRow(list.findViewById(R.id.refreshGridview));
		Activity page = s.next(list, "茶香浓郁");
		// The reply button sits in the comment row under ll_pingluen and opens a popup menu rather
		// than a screen; the menu's first item starts the reply form.
		page.findViewById(R.id.ll_pingluen).findViewById(R.id.tv_huifu).performClick();
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView items = OlderScreens.find(menu.getContentView(), ListView.class);
		items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
		ChiChaQuHuiFuActivity reply = (ChiChaQuHuiFuActivity) s.next(page, null);
		reply.findViewById(R.id.tv_wancheng).performClick();
		assertEquals("回复不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) reply.findViewById(R.id.et_content)).setText("谢谢推荐");
		reply.findViewById(R.id.tv_wancheng).performClick();
		finished(reply);
		assertEquals(Activity.RESULT_OK, shadowOf(reply).getResultCode());
		String body = s.sent("replyComment");
		// commentid=44 is the first comment in the offer answer, and userid=22345 is the user the
		// rule signs in.
		assertTrue(body, body.contains("commentid=44") && body.contains("userid=22345"));
	}

	@Test
	public void theMenusReplyAndReportWaitForAPickedComment() throws Exception {
		YouHuiActivity list = offers();
		tapFirstRow(list.findViewById(R.id.refreshGridview));
		Activity page = s.next(list, "茶香浓郁");
		// Menu items 1 and 2 are clicked with no comment picked, and neither one starts a screen.
		shadowOf(page).clickMenuItem(1);
		shadowOf(page).clickMenuItem(2);
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void areaPickersReopenTheListForTheCity() throws Exception {
		YouHuiActivity list = offers();
		list.findViewById(R.id.tv_area).performClick();
		YouHuiAreaPickActivity area = (YouHuiAreaPickActivity) s.next(list, "福建");
		// The area picker lists 附近 alongside the provinces from getArea/0.
		OlderScreens.shows(area, "附近");
		tapChild((ExpandableListView) area.findViewById(R.id.elv_content), "福建");
		YouHuiCityPickActivity city = (YouHuiCityPickActivity) s.next(area, "福州市");
		tapChild((ExpandableListView) city.findViewById(R.id.elv_content), "福州市");
		// Picking the city starts a new offer list for area 1301 instead of returning a result,
		// and that list shows the city name.
		YouHuiActivity again = (YouHuiActivity) s.next(city, "[清心茶庄]福州茶套餐");
		OlderScreens.shows(again, "福州市");
	}

	@Test
	public void searchShowsTheMatchingOffers() throws Exception {
		YouHuiActivity list = offers();
		list.findViewById(R.id.iv_sousuo).performClick();
		YouHuiSouSuoActivity search = (YouHuiSouSuoActivity) s.next(list, "请输入要查找优惠名称");
		((EditText) search.findViewById(R.id.et_sousuo)).setText("茶");
		search.findViewById(R.id.btQueRen).performClick();
		// The searchYouHui/22345/ key matches whatever keyword follows; results appear on the
		// search screen itself, and its first row opens the same offer page.
		OlderScreens.shows(search, "[清心茶庄]搜到的茶套餐");
		tapFirstRow(search.findViewById(R.id.refreshGridview));
		s.next(search, "联系电话：0591-1234");
	}
}
