/*
 * Opens the main screen through PersonalScreens.myPage with canned server answers, checks the
 * follow count from the profile answer, then switches tabs and waits for the friends tab's text.
 */
package com.dorvevan.dayi.modules;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.gerenzhongxin.PersonalScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The older main screen and its four tabs, each showing what the server answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class MainScreensTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	/**
	 * Runs after the rule has started the server, and the dispatcher reads the answers at request
	 * time, so setting them here still takes effect.
	 */
	@Before
	public void setUp() throws Exception {
		s.answer("myCenterAdd/getMyInfo", "{\"errorcode\":\"0\",\"username\":\"茶友甲\",\"level\":\"LV3\",\"gznum\":7}")
				.answer("friendListM", "{\"errorcode\":\"0\",\"pagenum\":1,\"list\":{\"L\":[{\"uid\":5,\"username\":\"老李\",\"pinyin\":\"L\"}]}}")
				.answer("haoYouDongTai", PersonalScreens.LI_DYNAMICS);
	}

	@Test
	public void tabsShowTheirAnswers() throws Exception {
		MainActivity main = PersonalScreens.myPage(s);
		// Expects the gznum value 7 from the getMyInfo answer.
		OlderScreens.shows(main, "7人关注");
		main.findViewById(R.id.rb_haoyou).performClick();
		OlderScreens.shows(main, "今天喝普洱");
	}
}
