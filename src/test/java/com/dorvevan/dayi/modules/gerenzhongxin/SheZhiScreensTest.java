/*
 * Reaches the settings screen from the personal centre tab's settings row, then taps each of its
 * six entries in turn. The notification, privacy and help screens are checked by a text and the
 * about screen by the URL its WebView loaded. The last two screens are checked only for being
 * started.
 */
package com.dorvevan.dayi.modules.gerenzhongxin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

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

/** The settings screen, reached from the personal centre tab, and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class SheZhiScreensTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	@Before
	public void setUp() throws Exception {
		// Three answers are enough: the tab header reads getMyInfo, the push screen reads
		// getIsPush and the privacy screen reads the visibility map.
		s.answer("myCenterAdd/getMyInfo", "{\"errorcode\":\"0\",\"username\":\"茶友甲\",\"level\":\"LV3\"}")
				.answer("getIsPush", "{\"errorcode\":0,\"sysAnnouncement\":1,\"atMe\":1,\"comment\":2}")
				.answer("selectInfoJson", PersonalScreens.PERMISSIONS);
	}

	@Test
	public void settingsRowsOpenTheirScreens() throws Exception {
		MainActivity main = PersonalScreens.myPage(s);
		((android.view.View) main.findViewById(R.id.tv_shezhi).getParent()).performClick();
		// null asks for no text, only for the screen the row started.
		Activity settings = s.next(main, null);

		settings.findViewById(R.id.tv_xinxiaoxitongzhi).performClick();
		// The push screen is kept so its system-announcement box can be read after the answer is
		// applied.
		Activity push = s.next(settings, "我关注的人");
		PersonalScreens.checked((android.widget.CheckedTextView) push.findViewById(R.id.ctv_xitonggonggao_tongzhi)); // once the answer came

		settings.findViewById(R.id.tv_yinsishezhi).performClick();
		// The privacy screen joins a label with its visibility: 真实姓名 with the realname entry of
		// PERMISSIONS gives 真实姓名：仅好友.
		s.next(settings, "真实姓名：仅好友");

		settings.findViewById(R.id.tv_xinshoubangzhu).performClick();
		s.next(settings, "忘记密码怎么办？"); // a question of the help asset

		settings.findViewById(R.id.tv_guanyuyiyou).performClick();
		Activity about = s.next(settings, null);
		// The about screen is checked by the URL its WebView last loaded, which must end with
		// about_dayi.html.
		assertTrue(shadowOf((WebView) about.findViewById(R.id.wv)).getLastLoadedUrl().endsWith("about_dayi.html"));

		// General settings and change password are checked only for opening a screen.
		settings.findViewById(R.id.tv_tongyongshezhi).performClick();
		s.next(settings, null);
		settings.findViewById(R.id.tv_xiugaimima).performClick();
		s.next(settings, null);
	}
}
