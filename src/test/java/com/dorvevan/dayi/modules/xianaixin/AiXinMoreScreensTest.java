/*
 * Robolectric tests of the offering-love screens beyond the events list: the donation tab and its
 * paged records, the credit checks before a donation, signing up for an event, commenting,
 * replying and reporting, and the volunteer circles' search. setUp answers each request path on
 * the OlderScreens rule for user 22345. The tests open the newer or older host directly, then
 * click, type and await the texts those answers carry. eventPage is the shared route to event 41's
 * page through the first row of the events tab.
 */
package com.dorvevan.dayi.modules.xianaixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.dorvevan.dayi.modules.OlderScreens.toast;
import static com.dorvevan.dayi.modules.weibo.PostingScreens.clickFirst;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.teadaoyuan.HuiFuPingLuenActivity;
import com.dorvevan.dayi.modules.weibo.PostingScreens;

import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Offering love, the rest: the donation tab and its records, signing up for an event, commenting on it, and the volunteer circles' search. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class AiXinMoreScreensTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	@Before
	public void setUp() throws Exception {
		// Event 41 has one comment, id 9, while event 42's detail has a different state and no
		// address. The credits answer gives the user 300 credits, and the records come in two
		// pages of one entry each against a total of 2.
		s.answer("offerlove/publicWelfare/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":2,\"list\":[{\"activityid\":41,"
				+ "\"activityname\":\"春季植树\"},{\"activityid\":42,\"activityname\":\"秋季助学\"}]}")
				.answer("publicWelfareDetail/42", "{\"errorcode\":\"0\",\"list\":[{\"activityid\":42,\"state\":2,\"catid\":2,"
						+ "\"activityname\":\"秋季助学\",\"initiate\":\"爱心社\"}]}")
				.answer("publicWelfareDetail/41", "{\"errorcode\":\"0\",\"list\":[{\"activityid\":41,\"state\":1,\"catid\":2,"
						+ "\"activityname\":\"春季植树\",\"initiate\":\"爱心社\",\"address\":\"西湖公园\",\"commentCount\":1}]}")
				.answer("offerlove/replyComment/2/41/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"id\":9,"
						+ "\"username\":\"老李\",\"commentdetail\":\"很有意义\"}]}")
				.answer("charityMoney/22345", "{\"errorcode\":\"0\",\"list\":[{\"totalcredits\":8000,\"uidcredits\":300,\"detail\":\"助学\","
						+ "\"foundationid\":3,\"foundationname\":\"春蕾基金\",\"list\":[]}]}")
				.answer("charityMoneyList/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":2,\"list\":[{\"offername\":\"捐款的老李\",\"offercredits\":50}]}")
				.answer("charityMoneyList/2", "{\"errorcode\":\"0\",\"pagenum\":2,\"totalnum\":2,\"list\":[{\"offername\":\"捐款的小张\",\"offercredits\":20}]}")
				.answer("deleteMoney/22345", "{\"errorcode\":\"0\"}")
				.answer("activityUserInfo/22345", "{\"errorcode\":\"0\",\"userid\":22345,\"realname\":\"王五\",\"tel\":\"13800000000\"}")
				.answer("insertActivity", "{\"errorcode\":\"0\"}")
				.answer("activityList/41", "{\"errorcode\":\"0\",\"theauditlist\":[{\"id\":1,\"username\":\"报名的老王\",\"realname\":\"王五\"}],\"toauditlist\":[]}")
				.answer("commentChaDaoYuan", "{\"errorcode\":\"0\"}")
				.answer("chadaoyuan/replyComment", "{\"errorcode\":\"0\",\"message\":\"回复成功\"}")
				.answer("searchCircle/22345/", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"fid\":51,\"name\":\"茶乡义工队\"}]}")
				.answer("quanZiGuanLi/51/22345", "{\"errorcode\":\"0\",\"result\":[{\"fid\":51,\"name\":\"茶乡义工队\",\"foundername\":\"老王\",\"inCircle\":1}]}");
	}

	/** The event page, as the events tab opens it. */
	private Activity eventPage() throws Exception {
		// The host is returned once 春季植树 shows; the first row past the list's headers is event 41,
		// and its page is ready once comment 9's text 很有意义 shows.
		XianAiXinActivity2 love = s.open(XianAiXinActivity2.class, null, "春季植树");
		clickFirst(OlderScreens.find(love.findViewById(R.id.viewpager), ListView.class));
		return s.next(love, "很有意义");
	}

	@Test
	public void donationTabShowsTheFundAndItsRecords() throws Exception {
		// no screen starts this older three-tab screen; it is opened directly
		XianAiXinActivity love = s.open(XianAiXinActivity.class, null, "春季植树");
		love.findViewById(R.id.rb_cishanjuankuan).performClick();
		OlderScreens.shows(love, "春蕾基金");
		// 300 is the uidcredits of the charityMoney answer.
		OlderScreens.shows(love, "注：您当前拥有积分300积分");
		love.findViewById(R.id.btn_juankuanjilu).performClick();
		CiShanJuanKuanJiLuActivity records = (CiShanJuanKuanJiLuActivity) s.next(love, "捐款的老李");
		// 50 is the offercredits of the first record.
		OlderScreens.shows(records, "50积分");
	}

	@Test
	public void theDonationRecordsPageOnToTheTotal() throws Exception {
		XianAiXinActivity love = s.open(XianAiXinActivity.class, null, "春季植树");
		love.findViewById(R.id.rb_cishanjuankuan).performClick();
		OlderScreens.shows(love, "春蕾基金");
		love.findViewById(R.id.btn_juankuanjilu).performClick();
		CiShanJuanKuanJiLuActivity records = (CiShanJuanKuanJiLuActivity) s.next(love, "捐款的老李");
		// the list's end asks for the next page once the first request has finished
		for (int i = 0; i < 500 && !OlderScreens.texts(records.getWindow().getDecorView()).contains("捐款的小张"); i++) {
			records.onLastItemVisible();
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		OlderScreens.shows(records, "捐款的小张");
		// With both of the total of 2 records loaded, reaching the end once more gives the
		// no-more-data toast.
		records.onLastItemVisible();
		toast(records.getString(R.string.no_more_data));
	}

	@Test
	public void aDonationIsCheckedAgainstTheCreditsThenSent() throws Exception {
		XianAiXinActivity2 love = s.open(XianAiXinActivity2.class, null, "春季植树");
		((ViewPager) love.findViewById(R.id.viewpager)).setCurrentItem(1);
		OlderScreens.shows(love, "春蕾基金");
		EditText amount = (EditText) love.findViewById(R.id.et_juanzhujifen);
		// 0 is refused as not above zero, 500 is refused as more than the 300 credits the user
		// holds, and 100 passes both checks and asks for confirmation.
		amount.setText("0");
		love.findViewById(R.id.tv_juanzhu).performClick();
		toast("请输入大于0积分再确定");
		amount.setText("500");
		love.findViewById(R.id.tv_juanzhu).performClick();
		toast("捐助积分大于已有积分，请重新输入");
		amount.setText("100");
		love.findViewById(R.id.tv_juanzhu).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		s.next(love, "捐款的老李");
	}

	@Test
	public void signingUpNeedsANameThenListsTheSignUps() throws Exception {
		Activity event = eventPage();
		event.findViewById(R.id.bt_canjia).performClick();
		// The sign-up form is prefilled from activityUserInfo, phone 13800000000 and name 王五, so
		// the name is cleared to check that it is required.
		CanYuHuoDongActivity2 signUp = (CanYuHuoDongActivity2) s.next(event, "13800000000");
		EditText name = (EditText) signUp.findViewById(R.id.et_name);
		OlderScreens.shows(signUp, "王五");
		name.setText("");
		signUp.findViewById(R.id.bt_baoming).performClick();
		toast("请输入姓名");
		name.setText("王五");
		signUp.findViewById(R.id.bt_baoming).performClick();
		toast("报名成功");
		// After signing up the pager moves to page 1, where the list shows the username and real
		// name from activityList/41 joined by two spaces.
		assertEquals(1, ((ViewPager) signUp.findViewById(R.id.viewpager)).getCurrentItem());
		OlderScreens.shows(signUp, "报名的老王  王五");
	}

	@Test
	public void anEventWhoseSignUpHasEndedOpensNoForm() throws Exception {
		XianAiXinActivity2 love = s.open(XianAiXinActivity2.class, null, "秋季助学");
		ListView list = OlderScreens.find(love.findViewById(R.id.viewpager), ListView.class);
		// One past the headers is the second row, event 42, 秋季助学.
		int pos = list.getHeaderViewsCount() + 1;
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, 0);
		Activity event = s.next(love, "已结束");
		event.findViewById(R.id.bt_canjia).performClick();
		toast("报名已结束");
		// Besides the toast, no form is started.
		assertEquals(null, shadowOf(event).getNextStartedActivity());
	}

	@Test
	public void theOlderSignUpScreenShowsTheFormAndTheList() throws Exception {
		// nothing starts this older two-tab screen; it is opened with the extra its callers give the newer one
		Intent i = new Intent().putExtra("activityid", 41);
		i.setClass(org.robolectric.RuntimeEnvironment.getApplication(), CanYuHuoDongActivity.class);
		// Awaited by the phone number the prefilled form shows; its list radio button then shows
		// the one sign-up from activityList/41.
		CanYuHuoDongActivity signUp = s.open(CanYuHuoDongActivity.class, i, "13800000000");
		signUp.findViewById(R.id.rb_baomingliebiao).performClick();
		OlderScreens.shows(signUp, "报名的老王  王五");
	}

	@Test
	public void anEventTakesACommentAndAReply() throws Exception {
		Activity event = eventPage();
		// The comment button opens PingLunActivity; the helper also checks that an empty comment
		// is refused and that the form closes once sent.
		assertTrue(PostingScreens.comment(s, event, R.id.bt_pinglun, "好活动") instanceof PingLunActivity);
		toast("评论成功");

		ListView list = (ListView) event.findViewById(R.id.ptrl_pinglunliebiao);
		// The first comment's reply icon opens HuiFuPingLuenActivity through its menu's first
		// entry.
		assertTrue(PostingScreens.reply(s, event, list, R.id.tv_huifu, "同感") instanceof HuiFuPingLuenActivity);
	}

	@Test
	public void theVolunteerCirclesSearchOpensACircle() throws Exception {
		XianAiXinActivity love = s.open(XianAiXinActivity.class, null, "春季植树");
		love.findViewById(R.id.rb_yigonglianmeng).performClick();
		love.findViewById(R.id.iv_sousuo).performClick();
		Activity search = s.next(love, "");
		EditText words = (EditText) search.findViewById(R.id.et_sousuo);
		words.setText("义工");
		// Here the keyboard's search action sends the search; the last test uses the button.
		words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		OlderScreens.shows(search, "茶乡义工队");
		// The rows sit inside the pull-to-refresh view, so its refreshable ListView is the one
		// clicked.
		clickFirst(((com.handmark.pulltorefresh.library.PullToRefreshListView) search.findViewById(R.id.pl_liebiao)).getRefreshableView());
		// The circle page shows the founder from quanZiGuanLi/51/22345 and the join label 加入.
		OlderScreens.shows(s.next(search, "圈主：老王"), "加入");
	}

	@Test
	public void aVolunteerCircleSearchSendsItsWordsAsTyped() throws Exception {
		Activity search = s.open(SouSuoYiGongAiXinLianMengActivity.class, null, null);
		EditText words = (EditText) search.findViewById(R.id.et_sousuo);
		// A % is typed so the path shows how it was sent: decoding only gives 100%义工 back if it
		// went out escaped as %25, since a bare % before 义 makes URLDecoder throw.
		words.setText("100%义工");
		words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		RecordedRequest r;
		// Other requests from the screen are skipped; each wait lasts up to 10 seconds, and
		// running out fails with no search sent.
		do {
			r = s.server.takeRequest(10, TimeUnit.SECONDS);
			assertNotNull("no search sent", r);
		} while (!r.getPath().contains("searchCircle"));
		assertTrue(r.getPath(), URLDecoder.decode(r.getPath(), "UTF-8").endsWith("searchCircle/22345/100%义工/1"));
		OlderScreens.shows(search, "茶乡义工队");
	}

	@Test
	public void aCommentIsReportedUnderItsOwnId() throws Exception {
		Activity event = eventPage();
		ListView list = (ListView) event.findViewById(R.id.ptrl_pinglunliebiao);
		int pos = list.getHeaderViewsCount();
		// The first comment's reply icon opens a menu whose second entry reports the comment.
		list.getAdapter().getView(pos, null, list).findViewById(R.id.tv_huifu).performClick();
		PostingScreens.choose(1);
		Activity report = s.next(event, "垃圾广告");
		((GridView) report.findViewById(R.id.gv_content)).performItemClick(null, 2, 0);
		report.findViewById(R.id.bt_jubao).performClick();
		String sent = s.sent("yiYouQuan/juBao");
		// Wrapping the body in & makes mid=9 match only as a whole field, so mid=90 or a field
		// ending in mid=9 would not pass; 9 is the comment's id, not the event's 41.
		assertTrue(sent, ("&" + sent + "&").contains("&mid=9&"));
	}

	@Test
	public void theVolunteerCirclesSearchButtonSearches() throws Exception {
		XianAiXinActivity love = s.open(XianAiXinActivity.class, null, "春季植树");
		love.findViewById(R.id.rb_yigonglianmeng).performClick();
		love.findViewById(R.id.iv_sousuo).performClick();
		Activity search = s.next(love, "");
		((EditText) search.findViewById(R.id.et_sousuo)).setText("义工");
		// The same search as before, started by the search button instead of the keyboard action.
		search.findViewById(R.id.tv_sousuo).performClick();
		OlderScreens.shows(search, "茶乡义工队");
	}
}
