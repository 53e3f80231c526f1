/*
 * Drives the shortcut menu that MainActivity starts for a result. The menu activity is built from
 * the captured intent, its search-nearby entry is tapped, and its result is fed back to the main
 * screen by hand. The one answered tea house's name is the text the main screen must then show.
 */
package com.dorvevan.dayi.modules.kuaijiegongneng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The main screen's shortcut menu: "search nearby" closes it and turns the main screen to the tea houses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class KuaiJieGongNengTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	@Before
	public void setUp() throws Exception {
		// The single listed tea house's name is what the final shows check looks for on the main
		// screen.
		s.answer("nearTeaShop", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"teahouseid\":31,\"teahousename\":\"清心茶庄\"}]}");
	}

	private Activity_KuaiJieGongNeng2 menu(MainActivity main) {
		main.findViewById(R.id.ib_kuaijiefangshi).performClick();
		// The menu is started for a result, so its intent is read from the for-result queue and
		// not from getNextStartedActivity.
		ShadowActivity.IntentForResult i = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Activity_KuaiJieGongNeng2.class.getName(), i.intent.getComponent().getClassName());
		// Robolectric does not launch started activities itself, so the menu is built and set up
		// from the captured intent.
		return Robolectric.buildActivity(Activity_KuaiJieGongNeng2.class, i.intent).setup().get();
	}

	@Test
	public void searchNearbyTurnsTheMainScreenToTheTeaHouses() throws Exception {
		MainActivity main = s.open(MainActivity.class, null, null);
		Activity_KuaiJieGongNeng2 menu = menu(main);
		menu.findViewById(R.id.tv_souzhoubian).performClick();
		assertTrue(menu.isFinishing());
		// Robolectric does not pass results between activities, so the menu's result code and
		// intent are handed to the main screen here. The tea house name can only appear after this
		// step.
		shadowOf(main).receiveResult(new Intent(main, Activity_KuaiJieGongNeng2.class),
				shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
		OlderScreens.shows(main, "清心茶庄");
	}
}
