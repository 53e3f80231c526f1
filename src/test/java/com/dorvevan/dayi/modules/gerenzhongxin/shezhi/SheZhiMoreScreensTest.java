/*
 * Robolectric tests of the settings screen's rows and of the blacklist and Sina Weibo screens.
 * setUp gives each request path that user 22345 can reach a JSON reply, fixes the device id and
 * saves 22345 as logged in. Most tests start from settings(), which goes through the personal
 * page, then tap a row and check the next screen, a toast, a dialog or the form sent to the
 * server. The blacklist and Weibo screens are opened directly. The notification test reads the
 * mock server's request queue to check the saved choices.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.shezhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.database.dayi.userinfo.UserInfoDAO;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.gerenzhongxin.PersonalScreens;
import com.dorvevan.dayi.modules.user.Activity_Login;
import com.dorvevan.dayi.modules.user.Activity_ResetPassword;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import java.util.concurrent.TimeUnit;

/**
 * Settings rows beyond opening (notifications, help, password change, general settings, logout), and the blacklist and Sina Weibo
 * screens, which nothing in the app starts (opened directly).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class SheZhiMoreScreensTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	@Before
	public void setUp() throws Exception {
		// Every path carries user id 22345, the id saved as logged in below. The getIsPush reply
		// is the starting state of the notification screen: weibo=1 starts that box checked and
		// comment=2 must come back unchanged. The authcode 1234 is the code the password test
		// types.
		s.answer("myCenterAdd/getMyInfo", "{\"errorcode\":\"0\",\"username\":\"茶友甲\",\"level\":\"LV3\"}")
				.answer("friendListM/22345/2", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"uid\":31,\"username\":\"拉黑的茶友\"}]}")
				.answer("myCenter/huiFuFriend/22345/31", "{\"errorcode\":\"0\",\"message\":\"已恢复\"}")
				.answer("getauthcode/13900000000", "{\"errorcode\":\"0\",\"authcode\":\"1234\",\"tel\":\"13900000000\"}")
				.answer("userinfo/logout/22345", "{\"errorcode\":\"0\",\"message\":\"已注销\"}")
				.answer("getIsPush/22345", "{\"errorcode\":0,\"sysAnnouncement\":1,\"weibo\":1,\"atMe\":1,\"comment\":2}")
				.answer("updateIsPush/22345", "{\"errorcode\":\"0\",\"message\":\"设置已保存\"}");
		// Gives the secure ANDROID_ID a fixed value, so any code that reads it gets the same
		// string on every run.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
		// Saves 22345 as the logged-in user with the last flag set. The logout test later expects
		// the stored auto-login info to be empty.
		new UserInfoDAO(RuntimeEnvironment.getApplication()).updateUserLoginInfo("22345", "茶友甲", "pw", true);
	}

	/**
	 * Opens the main activity on the personal page and clicks the parent of the settings label,
	 * the row that holds it, not the label itself. Returns the screen that click starts; null
	 * means no text is expected on it.
	 */
	private Activity settings() throws Exception {
		MainActivity main = PersonalScreens.myPage(s);
		((View) main.findViewById(R.id.tv_shezhi).getParent()).performClick();
		return s.next(main, null);
	}

	@Test
	public void passwordChangeAsksForThePhoneThenTakesTheTextedCode() throws Exception {
		// Taps "resend" before any phone number is typed. The screen must refuse with a toast and
		// start nothing.
		Activity settings = settings();
		settings.findViewById(R.id.tv_xiugaimima).performClick();
		Activity form = s.next(settings, null);
		form.findViewById(R.id.tv_shezhi_zaicifasong_xiugaimima).performClick();
		assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

		((EditText) form.findViewById(R.id.et_shezhi_shoujihao_xiugaimima)).setText("13900000000");
		form.findViewById(R.id.tv_shezhi_zaicifasong_xiugaimima).performClick();
		((EditText) form.findViewById(R.id.et_shezhi_chongzhijihuoma_xiugaimima)).setText("1234");
		Intent next = null;
		// Confirm is tapped again on each pass, and each pass runs the main looper after a 20 ms
		// sleep. The loop ends as soon as an activity has started. 500 passes of 20 ms allow about
		// 10 seconds; if nothing starts in that time, next stays null and the assertions below
		// fail.
		for (int i = 0; i < 500 && next == null; i++) { // the code is taken once the server's answer came
			form.findViewById(R.id.bt_shezhi_queding_xiugaimima).performClick();
			next = org.robolectric.Shadows.shadowOf(form).getNextStartedActivity();
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(Activity_ResetPassword.class.getName(), next.getComponent().getClassName());
		// The reset screen receives the number typed into the form as its "tel" extra.
		assertEquals("13900000000", next.getStringExtra("tel"));
	}

	@Test
	public void notificationChoicesAreSentAndTheScreenCloses() throws Exception {
		Activity settings = settings();
		settings.findViewById(R.id.tv_xinxiaoxitongzhi).performClick();
		// The notification screen is expected to show the label "我关注的人".
		Activity push = s.next(settings, "我关注的人");
		CheckedTextView weibo = (CheckedTextView) push.findViewById(R.id.ctv_haoyouquanweibo_tongzhi);
		PersonalScreens.checked(weibo);
		// One click turns the weibo box from the 1 it loaded to off.
		weibo.performClick();
		push.findViewById(R.id.tv_finish).performClick();
		RecordedRequest sent;
		// Earlier requests, such as getMyInfo and getIsPush, are skipped until the updateIsPush
		// request is taken. Each takeRequest waits up to 10 seconds.
		do sent = s.server.takeRequest(10, TimeUnit.SECONDS); while (!sent.getPath().contains("updateIsPush"));
		String form = sent.getBody().readUtf8();
		// The form must carry the loaded values except the toggled one. For example, getIsPush
		// gave sysAnnouncement 1, weibo 1, atMe 1, comment 2, and after the click weibo goes to 0,
		// so the form holds 1, 0, 1, 2. The form text is the failure message.
		assertTrue(form, form.contains("sysAnnouncement=1") && form.contains("weibo=0") && form.contains("atMe=1") && form.contains("comment=2"));
		OlderScreens.finished(push);
	}

	@Test
	public void helpOpensOneAnswerAtATime() throws Exception {
		Activity settings = settings();
		settings.findViewById(R.id.tv_xinshoubangzhu).performClick();
		ExpandableListView qa = (ExpandableListView) s.next(settings, "忘记密码怎么办？").findViewById(R.id.elv_content);
		// Flat positions are computed, not written out, because expanding a group shifts every
		// later group down by its child count. After group 0 opens, group 1 is no longer at flat
		// position 1.
		qa.performItemClick(null, qa.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(0)), 0);
		assertTrue(qa.isGroupExpanded(0));
		qa.performItemClick(null, qa.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)), 0);
		assertTrue(qa.isGroupExpanded(1));
		// Opening the second answer must collapse the first, so only one group is open at a time.
		assertFalse(qa.isGroupExpanded(0));
	}

	@Test
	public void generalSettingsKeepThePushChoice() throws Exception {
		Activity settings = settings();
		settings.findViewById(R.id.tv_tongyongshezhi).performClick();
		Activity general = s.next(settings, null);
		assertTrue(((CheckedTextView) general.findViewById(R.id.ctv_push)).isChecked());
		// Unchecks push on the general screen. Tapping the settings row again, while that screen
		// is still open, starts a fresh instance, and that instance must show the saved unchecked
		// state.
		general.findViewById(R.id.ctv_push).performClick();
		settings.findViewById(R.id.tv_tongyongshezhi).performClick();
		assertFalse(((CheckedTextView) s.next(settings, null).findViewById(R.id.ctv_push)).isChecked());
	}

	@Test
	public void logoutAsksFirstThenOpensTheLogin() throws Exception {
		Activity settings = settings();
		settings.findViewById(R.id.bt_tuichu).performClick();
		// The logout button shows a confirmation dialog first. The login screen starts only after
		// the positive button is pressed.
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(Activity_Login.class.getName(), OlderScreens.started(settings).getComponent().getClassName());
		assertTrue(new UserInfoDAO(settings).queryAutoLoginInfo().isEmpty());
	}

	@Test
	public void blacklistShowsTheBlockedAndRestoresOne() throws Exception {
		// Opened with the blocked friend from the friendListM reply, uid 31, expected on screen.
		Activity blacklist = s.open(TongXunLuHeiMingDanActivity.class, null, "拉黑的茶友");
		ListView list = ((PullToRefreshListView) blacklist.findViewById(R.id.lv_heimingdan)).getRefreshableView();
		// getAdapter on a list with headers returns a wrapper whose positions include the header
		// views. The first data row is therefore at getHeaderViewsCount(), not 0.
		list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.bt_recover).performClick();
		// Confirming the restore uses the huiFuFriend/22345/31 reply. Its message "已恢复" is the
		// toast asserted below.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		PersonalScreens.gone(blacklist, "拉黑的茶友");
		assertEquals("已恢复", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void weiboScreensCloseFromTheirBackArrow() throws Exception {
		// Each of the two Weibo screens must finish when its own back arrow is tapped.
		Activity weibo = s.open(XinLangWeiBoActivity.class, null, null);
		weibo.findViewById(R.id.iv_fanhui_xinlangweibo).performClick();
		assertTrue(weibo.isFinishing());
		Activity login = s.open(XinLangWeiBoLoginActivity.class, null, null);
		login.findViewById(R.id.iv_fanhui_xinlangweibo_login).performClick();
		assertTrue(login.isFinishing());
	}
}
