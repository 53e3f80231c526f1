/*
 * Covers the list shortcut menu, the anti-fake query screen and its scanner buttons, the two
 * product result screens, and three picture viewers. Server paths are answered in setUp before any
 * screen opens, and with builds each result screen's intent. Each test opens a screen through the
 * rule, acts on its views, and then checks the intents it starts, the result it sets, the text it
 * shows or whether it finishes.
 */
package com.dorvevan.dayi.modules.kuaijiegongneng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.kuaijiegongneng.fangweichaxun.Activity_Authenticity;
import com.dorvevan.dayi.modules.kuaijiegongneng.fangweichaxun.Activity_FangWeiChaXun;
import com.dorvevan.dayi.modules.kuaijiegongneng.fangweichaxun.Activity_Result;
import com.dorvevan.dayi.modules.kuaijiegongneng.fangweichaxun.Activity_Result2;
import com.dorvevan.dayi.modules.kuaijiegongneng.fangweichaxun.two_dimensional_code_test.CaptureActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The list form of the shortcut menu and the anti-fake query screens; nothing in the program
 * starts the list menu, the two result screens or the picture viewers, so they open with the
 * extras they read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class ShortcutsAndQueriesTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	@Before
	public void setUp() throws Exception {
		// Three paths are answered: a teapot product lookup for 123456, a teapot verdict for the
		// manual code A1, and a tea product lookup for C0001. The codes the tests pass in must
		// lead to exactly these paths.
		s.answer("zishahu/chanpininfo/123456", "{\"errorcode\":\"0\",\"ProductName\":\"紫泥仿古壶\",\"ProductPlace\":\"宜兴\"}")
				.answer("zishahu/istrue/A1", "{\"errorcode\":\"0\",\"message\":\"此紫砂壶为正品\"}")
				.answer("chaye/chanpininfo/C0001", "{\"errorcode\":\"0\",\"productName\":\"铁观音\",\"pici\":\"2014春\"}");
	}

	/**
	 * Builds an explicit intent for cls with the given text under the result extra.
	 */
	private static Intent with(Class<?> cls, String result) {
		return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("result", result);
	}

	@Test
	public void theListMenuOpensTheQueryWhoseButtonsOpenTheScanner() throws Exception {
		Activity_KuaiJieGongNeng menu = s.open(Activity_KuaiJieGongNeng.class, null, "防伪查询");
		ListView list = (ListView) menu.findViewById(R.id.lv_lnk);
		// The row is built straight from the adapter at position 1 rather than taken from the
		// laid-out list. Its item2 and item3 buttons are the ones tapped below.
		View row = list.getAdapter().getView(1, null, list);
		row.findViewById(R.id.item2).performClick();
		Activity query = s.next(menu, null);
		assertEquals(Activity_FangWeiChaXun.class, query.getClass());
		query.findViewById(R.id.iv_zishahu).performClick();
		// Both scanner buttons start the same capture screen, so only the turn_page extra tells
		// which query the scan is for.
		Intent scan = shadowOf(query).getNextStartedActivity();
		assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
		assertEquals(Page.ZISHAHUCHAXUN, scan.getSerializableExtra("turn_page"));
		query.findViewById(R.id.iv_dayichaye).performClick();
		assertEquals(Page.DAYICHAYE, shadowOf(query).getNextStartedActivity().getSerializableExtra("turn_page"));
		// Taps the same row built earlier. Its item3 button finishes the menu with a result naming
		// the tea houses page instead of starting a screen.
		row.findViewById(R.id.item3).performClick();
		assertTrue(menu.isFinishing());
		assertEquals(Page.TONGCHENGHUI, shadowOf(menu).getResultIntent().getSerializableExtra("turn_page"));
	}

	@Test
	public void aTeapotCodeShowsItsProductAndAManualCodeItsVerdict() throws Exception {
		// The scanned AB123456 is answered by the chanpininfo/123456 path, and that path's product
		// name and place must then show.
		Activity_Result result = s.open(Activity_Result.class, with(Activity_Result.class, "AB123456"), "紫泥仿古壶");
		OlderScreens.shows(result, "宜兴");
		((EditText) result.findViewById(R.id.et_code)).setText("A1");
		result.findViewById(R.id.bt_confirm).performClick();
		// The server's verdict message reaches the started screen as its result extra.
		Intent verdict = OlderScreens.started(result);
		assertEquals(Activity_Authenticity.class.getName(), verdict.getComponent().getClassName());
		assertEquals("此紫砂壶为正品", verdict.getStringExtra("result"));
		// AB12345X, unlike AB123456, makes the screen finish as soon as it opens.
		assertTrue(s.open(Activity_Result.class, with(Activity_Result.class, "AB12345X"), null).isFinishing());
	}

	@Test
	public void aTeaCodeIsCutFromItsAddressAndAnUnknownCodeClosesWithTheServersWord() throws Exception {
		Activity_Result2 result = s.open(Activity_Result2.class,
				with(Activity_Result2.class, "http://www.vendor.example/C0001"), "铁观音");
		OlderScreens.shows(result, "2014春");
		assertTrue(OlderScreens.texts(result.getWindow().getDecorView()).contains("C0001"));
		// X9 has no answer set, so the screen finishes and the latest toast reads no answer.
		Activity_Result2 unknown = s.open(Activity_Result2.class, with(Activity_Result2.class, "http://www.vendor.example/X9"), null);
		OlderScreens.finished(unknown);
		assertEquals("no answer", ShadowToast.getTextOfLatestToast());
		// An address on another host also finishes the screen, but with a different toast from the
		// unknown code's.
		assertTrue(s.open(Activity_Result2.class, with(Activity_Result2.class, "http://elsewhere.example/C0001"), null).isFinishing());
		assertEquals("您查询的产品不合法", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void thePictureViewersOpenAtTheTappedPictureAndCloseWithoutPictures() throws Exception {
		// The third viewer shares ImageViewActivity's simple name but sits in the fangweichaxun
		// package, so it is written with its full name.
		Class<?>[] viewers = {ImageViewActivity.class, ImageViewActivity2.class,
				com.dorvevan.dayi.modules.kuaijiegongneng.fangweichaxun.ImageViewActivity.class};
		for (Class<?> viewer : viewers) {
			@SuppressWarnings("unchecked")
			Class<Activity> cls = (Class<Activity>) viewer;
			// Three photos with position 1, so the pager must hold 3 pages and start on the second
			// one.
			Activity a = s.open(cls, new Intent(RuntimeEnvironment.getApplication(), cls)
					.putExtra("photos", new String[] {"file:///none/1.jpg", "file:///none/2.jpg", "file:///none/3.jpg"})
					.putExtra("position", 1), null);
			ViewPager pager = (ViewPager) a.findViewById(R.id.viewPager);
			assertEquals(3, pager.getAdapter().getCount());
			assertEquals(1, pager.getCurrentItem());
			// Opened with no photos extra, each viewer must finish at once.
			assertTrue(s.open(cls, new Intent(RuntimeEnvironment.getApplication(), cls), null).isFinishing());
		}
	}
}
