/*
 * Drives the QR card, the delivery address, the residence and three field editors, starting from
 * the personal centre tab opened once in setUp. Canned answers cover the profile, the saved
 * address, the area lookups and the profile update. The area answers form a chain: getArea/0 lists
 * 福建 with id 13, getArea/13 lists 福州 with id 131, and getArea/131 is empty, so picking down that
 * path ends at the city. Editors are checked by the request body the server recorded or by the
 * result they hand back, which one test passes to the profile by hand.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.gerenziliao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.wode.GeRenXinXiList;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.gerenzhongxin.PersonalScreens;
import com.dorvevan.dayi.network.User;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The QR card from the personal centre, and from the profile: the delivery address, the residence (both with their area pickers) and an edit coming back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class GeRenZiLiaoMoreTest {
	@Rule
	public final OlderScreens s = new OlderScreens();
	/**
	 * Personal centre tab opened in setUp; every test starts from it.
	 */
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		// Gives the secure settings an ANDROID_ID, so any code reading it during these tests gets
		// a fixed value.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
		// The address ends in a space. The QR test and the residence screen show it without that
		// space.
		s.answer("myCenterAdd/getMyInfo", "{\"errorcode\":\"0\",\"username\":\"茶友甲\",\"level\":\"LV3\"}")
				.answer("myCenter/myInfo", "{\"errorcode\":\"0\",\"list\":[{\"map\":{\"userid\":22345,\"username\":\"茶友甲\",\"realname\":\"张三丰\","
						+ "\"sex\":1,\"address\":\"福建-福州-鼓楼 \",\"cellphone\":\"13800000000\",\"teaidentity\":[],\"activity\":[],\"teaHobby\":[]}}]}")
				.answer("myCenterAdd/getMyAddress/22345", "{\"errorcode\":\"0\",\"realname\":\"李四\",\"firstAdd\":\"广东-广州\","
						+ "\"lastAdd\":\"三坊七巷1号\",\"phone\":\"13900000000\",\"code\":350000}")
				.answer("getArea/0", "{\"errorcode\":\"0\",\"list\":{\"F\":[{\"id\":13,\"name\":\"福建\",\"pinyin\":\"fujian\"}]}}")
				.answer("getArea/131", "{\"errorcode\":\"0\",\"list\":{}}")
				.answer("getArea/13", "{\"errorcode\":\"0\",\"list\":{\"F\":[{\"id\":131,\"name\":\"福州\",\"pinyin\":\"fuzhou\"}]}}")
				.answer("myCenter/updateMyInfo/22345", "{\"errorcode\":\"0\"}");
		// Opened after all answers are registered, so the tab's requests find them.
		main = PersonalScreens.myPage(s);
	}

	@After
	public void tearDown() throws Exception {
		// User is a singleton that outlives a single test, so the name set by the QR test is
		// undone here.
		User.getInstance().setUserName(RuntimeEnvironment.getApplication(), "");
	}

	/**
	 * Taps the avatar and returns the profile screen once it shows the real name 张三丰.
	 */
	private Activity profile() throws Exception {
		main.findViewById(R.id.iv_gerenziliao_gerenzhongxin).performClick();
		return s.next(main, "张三丰");
	}

	/** Taps the area picker's first area, as a finger on its row does. */
	private static void pickFirst(Activity picker) {
		((ExpandableListView) picker.findViewById(R.id.elv_content)).performItemClick(null, 1, 0);
	}

	/** Picks 福建, whose cities are 福州 and 福清, and taps both cities, the second before the lookup for the first answers. */
	private Activity tapTwoCitiesAtOnce(Activity province) throws Exception {
		// Replaces the setUp answer for getArea/13 with two cities, so the city list has rows at
		// flat positions 1 and 2.
		s.answer("getArea/13", "{\"errorcode\":\"0\",\"list\":{\"F\":[{\"id\":131,\"name\":\"福州\",\"pinyin\":\"fuzhou\"},"
				+ "{\"id\":99,\"name\":\"福清\",\"pinyin\":\"fuqing\"}]}}");
		// Flat position 0 is the letter group, so position 1 is 福建, whose lookup getArea/13 yields
		// the two-city list.
		pickFirst(province);
		Activity city = s.next(province, "福清");
		ExpandableListView areas = (ExpandableListView) city.findViewById(R.id.elv_content);
		// 福州 is tapped first, and its lookup getArea/131 is answered in setUp. The callers expect
		// 福建-福州, so the later tap on 福清 must not replace the area whose lookup is running.
		areas.performItemClick(null, 1, 0);
		areas.performItemClick(null, 2, 0); // before the answer for the first comes
		return city;
	}

	@Test
	public void qrCardCarriesTheProfileAndShowsTheUser() throws Exception {
		// The QR screen is expected to show this name, which comes from the User singleton.
		User.getInstance().setUserName(RuntimeEnvironment.getApplication(), "茶友甲");
		View row = (View) main.findViewById(R.id.rl_wodeerweima).getParent();
		// card stays null until the row starts an activity. The loop retries up to 500 times, 20
		// ms apart, running the main looper between tries.
		Intent card = null;
		for (int i = 0; i < 500 && card == null; i++) { // the row answers once the profile came
			row.performClick();
			card = shadowOf(main).getNextStartedActivity();
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		// The card joins id, real name, phone and the address split on its dashes, without the
		// trailing space: 福建-福州-鼓楼 followed by a space becomes 福建|福州|鼓楼.
		assertEquals("22345|张三丰|13800000000|福建|福州|鼓楼", card.getStringExtra("data"));
		// The card intent, after OlderScreens.parcelled, starts the QR screen, which must show the
		// user name set above.
		s.open(QRCodeActivity.class, OlderScreens.parcelled(card), "茶友甲");
	}

	@Test
	public void deliveryAddressShowsTheSavedOneAndTakesTheAreaPickedLevelByLevel() throws Exception {
		Activity profile = profile();
		profile.findViewById(R.id.rl_address).performClick();
		Activity address = s.next(profile, "三坊七巷1号");
		// The address screen shows the saved detail lastAdd and, beside it, the area firstAdd from
		// getMyAddress.
		OlderScreens.shows(address, "广东-广州");
		address.findViewById(R.id.tv_diqu).performClick();
		Activity province = s.next(address, "福建");
		// Position 1 is 福建, whose lookup getArea/13 yields the single-city list.
		pickFirst(province);
		Activity city = s.next(province, "福州");
		pickFirst(city); // a city has no areas below it: back to the address, with the name typed and the path picked
		Activity back = s.next(city, "李四");
		// The area text is the picked path joined by a dash, replacing the saved 广东-广州.
		assertEquals("福建-福州", ((TextView) back.findViewById(R.id.tv_diqu)).getText().toString());
	}

	@Test
	public void deliveryAddressKeepsTheAreaWhoseLookupRunsWhenAnotherIsTapped() throws Exception {
		Activity profile = profile();
		profile.findViewById(R.id.rl_address).performClick();
		Activity address = s.next(profile, "三坊七巷1号");
		address.findViewById(R.id.tv_diqu).performClick();
		Activity province = s.next(address, "福建");
		Activity city = tapTwoCitiesAtOnce(province);
		// Even with 福清 tapped second, the address screen comes back with 福州's path.
		assertEquals("福建-福州", ((TextView) s.next(city, "李四").findViewById(R.id.tv_diqu)).getText().toString());
	}

	@Test
	public void residenceTakesTheAreaPickedLevelByLevel() throws Exception {
		Activity profile = profile();
		profile.findViewById(R.id.rl_juzhudi_gerenziliao).performClick();
		// The residence screen opens showing the stored address without its trailing space.
		Activity residence = s.next(profile, "福建-福州-鼓楼");
		residence.findViewById(R.id.tv_area).performClick();
		Activity province = s.next(residence, "福建");
		pickFirst(province);
		Activity city = s.next(province, "福州");
		pickFirst(city);
		// null means only the return to the residence screen is awaited, and then its area text is
		// read.
		assertEquals("福建-福州", ((TextView) s.next(city, null).findViewById(R.id.tv_area)).getText().toString());
	}

	@Test
	public void residenceKeepsTheAreaWhoseLookupRunsWhenAnotherIsTapped() throws Exception {
		Activity profile = profile();
		profile.findViewById(R.id.rl_juzhudi_gerenziliao).performClick();
		Activity residence = s.next(profile, "福建-福州-鼓楼");
		residence.findViewById(R.id.tv_area).performClick();
		Activity province = s.next(residence, "福建");
		Activity city = tapTwoCitiesAtOnce(province);
		// Same race as on the address screen, with the residence's tv_area holding the result.
		assertEquals("福建-福州", ((TextView) s.next(city, null).findViewById(R.id.tv_area)).getText().toString());
	}

	@Test
	public void deliveryAddressSendsTheDetailedAddressWithTheArea() throws Exception {
		Activity profile = profile();
		profile.findViewById(R.id.rl_address).performClick();
		Activity address = s.next(profile, "三坊七巷1号");
		OlderScreens.shows(address, "广东-广州");
		address.findViewById(R.id.tv_confirm).performClick();
		String sent = s.sent("updateMyAddress");
		// The body joins firstAdd and lastAdd with a space: 广东-广州 and 三坊七巷1号 give address=广东-广州
		// 三坊七巷1号.
		assertTrue(sent, sent.contains("address=广东-广州 三坊七巷1号"));
	}

	@Test
	public void anEditedRealNameComesBackToTheProfile() throws Exception {
		Activity profile = profile();
		profile.findViewById(R.id.rl_realname).performClick();
		// The real-name row's started intent is taken instead of followed, and the editor is
		// opened by hand with the same extras.
		Intent edit = OlderScreens.started(profile);
		Activity editor = s.open(ZhenShiXingMingActivity.class, OlderScreens.parcelled(edit), "张三丰");
		((EditText) editor.findViewById(R.id.et_xingming_zhenshixingming)).setText("李茶香");
		editor.findViewById(R.id.tv_confirm).performClick();
		OlderScreens.finished(editor);
		// receiveResult matches the original intent to its request code and passes the editor's
		// result to the profile, as if the editor had returned normally.
		shadowOf(profile).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
		OlderScreens.shows(profile, "李茶香");
	}

	@Test
	public void theWeChatEditorSendsTheVisibilityPickedInItsMenu() throws Exception {
		Activity profile = profile();
		profile.findViewById(R.id.rl_weixinhao_gerenziliao).performClick();
		Activity editor = s.next(profile, "修改微信号");
		shadowOf(editor).clickMenuItem(R.id.menu_secret);
		editor.findViewById(R.id.tv_confirm).performClick();
		String sent = s.sent("updateMyInfo");
		// After menu_secret is chosen, the update body must carry profile=3.
		assertTrue(sent, sent.contains("profile=3"));
	}

	@Test
	public void weiboAndWeChatEditorsEachSendAndHandBackTheirOwnField() throws Exception {
		Activity profile = profile();
		// The same steps run for the weibo row and the WeChat row, and the editor title shows
		// which field is being edited.
		for (int row : new int[]{R.id.rl_weibo, R.id.rl_weixinhao_gerenziliao}) {
			profile.findViewById(row).performClick();
			Activity editor = s.next(profile, row == R.id.rl_weibo ? "修改微博号" : "修改微信号");
			((EditText) editor.findViewById(R.id.et_value)).setText("tea_" + row);
			editor.findViewById(R.id.tv_confirm).performClick();
			OlderScreens.finished(editor);
			// The editor hands back the profile object under data. The field matching the row must
			// hold the typed value, tea_ followed by the row id.
			GeRenXinXiList back = shadowOf(editor).getResultIntent().getParcelableExtra("data");
			assertEquals("tea_" + row, row == R.id.rl_weibo ? back.weibo : back.weixin);
		}
		String sent = "";
		// takeRequest with a zero timeout returns null once no request is queued, so this drains
		// every recorded request and keeps only the updateMyInfo bodies.
		for (RecordedRequest r; (r = s.server.takeRequest(0, TimeUnit.SECONDS)) != null; )
			if (r.getPath().contains("updateMyInfo")) sent += r.getBody().readUtf8() + "|";
		// Both type=9 and type=10 must appear, so each editor sent a request of its own.
		assertTrue(sent, sent.contains("type=9") && sent.contains("type=10"));
	}
}
