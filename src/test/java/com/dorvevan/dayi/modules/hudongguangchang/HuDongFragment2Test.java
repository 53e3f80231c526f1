/*
 * Hosts the older tiled home fragment inside MainActivity's content area and taps its tiles. Each
 * of the first four tiles must start one specific activity, and the fifth must switch the main
 * screen's tab instead of starting one. The fragment is handed the main activity as its
 * page-turner before it is committed, so that target exists before any tile is tapped.
 */
package com.dorvevan.dayi.modules.hudongguangchang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.rizhi.RiZhiActivity;
import com.dorvevan.dayi.modules.suishoupai.Activity_SuiShouPai2;
import com.dorvevan.dayi.modules.teadaoyuan.TeaDaoYuanActivity2;
import com.dorvevan.dayi.modules.weibo.WeiBoActivity2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The older tiled home page (nothing shows it; here it stands in the main screen's place): each tile opens its screen, the last turns to the tea houses tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class HuDongFragment2Test {
	@Rule
	public final OlderScreens s = new OlderScreens();

	@Test
	public void tilesOpenTheirScreens() throws Exception {
		MainActivity main = s.open(MainActivity.class, null, null);
		HuDongFragment2 home = new HuDongFragment2();
		// Given before the commit, so the fragment already holds the activity when the tiles
		// become tappable.
		home.setTurnPage(main);
		main.getSupportFragmentManager().beginTransaction().replace(R.id.rl_content, home).commitNow();
		// tiles[i] pairs with opened[i], so both arrays must keep the same length and order.
		int[] tiles = {R.id.iv_suishoupai, R.id.iv_fangweichaxun, R.id.iv_rizhi, R.id.iv_weibo};
		Class<?>[] opened = {Activity_SuiShouPai2.class, TeaDaoYuanActivity2.class, RiZhiActivity.class, WeiBoActivity2.class};
		for (int i = 0; i < tiles.length; i++) {
			home.getView().findViewById(tiles[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each pass checks only the
			// activity started by its own tap.
			assertEquals(opened[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
		// This tile starts nothing that is checked here. Its effect is seen instead as the tea
		// houses radio button becoming checked on the main screen.
		home.getView().findViewById(R.id.iv_tongchenghui).performClick();
		assertTrue(((RadioButton) main.findViewById(R.id.rb_quanzi)).isChecked());
	}
}
