/*
 * Puts HaoYouFragment in place of MainActivity's content in R.id.rl_content and drives it from
 * outside, by clicking its views and calling onOptionsItemSelected with RoboMenuItem ids. Its
 * first tab must show the friends' dynamics, and its friend-list tab the friend from the canned
 * reply. The search icon must start ContactsActivity with data 1. Menu items 0 and 1 must start
 * SouSuoHaoYouActivity, and CaptureActivity with Page.THIRD_USERCENTER as turn_page.
 */
package com.dorvevan.dayi.modules.haoyou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.gerenzhongxin.PersonalScreens;
import com.dorvevan.dayi.modules.kuaijiegongneng.fangweichaxun.two_dimensional_code_test.CaptureActivity;
import com.dorvevan.dayi.modules.pm.ContactsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

/** The older two-tab friends page (nothing shows it; here it stands in the main screen's place). */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class HaoYouFragmentTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	@Before
	public void setUp() throws Exception {
		s.answer("friendListM", "{\"errorcode\":\"0\",\"list\":{\"L\":[{\"uid\":5,\"username\":\"茶友老李\",\"pinyin\":\"L\"}]}}")
				.answer("haoYouDongTai", PersonalScreens.LI_DYNAMICS);
	}

	@Test
	public void itsTabsShowNewsAndFriendsAndItsButtonsOpenSearchAddingAndTheScanner() throws Exception {
		MainActivity main = s.open(MainActivity.class, null, null);
		HaoYouFragment friends = new HaoYouFragment();
		// commitNow runs the replace at once, so the fragment's view exists and its loading starts
		// before the checks that follow.
		main.getSupportFragmentManager().beginTransaction().replace(R.id.rl_content, friends).commitNow();
		// The first tab is expected to show text from the haoYouDongTai reply.
		OlderScreens.shows(main, "今天喝普洱");
		friends.getView().findViewById(R.id.rb_haoyouliebiao).performClick();
		OlderScreens.shows(main, "茶友老李");
		friends.getView().findViewById(R.id.iv_search).performClick();
		// getNextStartedActivity takes started intents one by one in order, so each check reads
		// the intent from the action just before it.
		Intent search = shadowOf(main).getNextStartedActivity();
		assertEquals(ContactsActivity.class.getName(), search.getComponent().getClassName());
		assertEquals(1, search.getIntExtra("data", 0));
		// Only the item id differs between these two calls, and it alone must decide between
		// search and the scanner.
		friends.onOptionsItemSelected(new RoboMenuItem(0));
		assertEquals(SouSuoHaoYouActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		friends.onOptionsItemSelected(new RoboMenuItem(1));
		Intent scan = shadowOf(main).getNextStartedActivity();
		assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
		assertEquals(Page.THIRD_USERCENTER, scan.getSerializableExtra("turn_page"));
	}
}
