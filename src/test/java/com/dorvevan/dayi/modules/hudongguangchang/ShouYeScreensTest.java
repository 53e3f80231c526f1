/*
 * Taps the home tab's tiles directly on MainActivity. Four of them must start their activities in
 * turn, and the nearby tile must switch to the tea houses tab. Before that last tap, the tea party
 * tile is tapped once more and followed through with the rule's next, so its started screen is
 * taken off the queue.
 */
package com.dorvevan.dayi.modules.hudongguangchang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.chahui.Activity_ChaHui;
import com.dorvevan.dayi.modules.chichaqu.ChiChaQuSouSuoActivity;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.suishoupai.Activity_SuiShouPai2;
import com.dorvevan.dayi.modules.weibo.WeiBoActivity2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home tab's tiles: each opens its screen, the tea party screen among them, and "nearby" turns to the tea houses tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class ShouYeScreensTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	@Test
	public void tilesOpenTheirScreens() throws Exception {
		MainActivity main = s.open(MainActivity.class, null, null);
		int[] tiles = {R.id.iv_chahui, R.id.iv_sousuo, R.id.iv_shuoshuo, R.id.iv_suishoupai};
		Class<?>[] opened = {Activity_ChaHui.class, ChiChaQuSouSuoActivity.class, WeiBoActivity2.class, Activity_SuiShouPai2.class};
		for (int i = 0; i < tiles.length; i++) {
			main.findViewById(tiles[i]).performClick();
			// Each started intent is removed from the queue as it is read, so a tap that starts
			// nothing fails on a null intent here rather than matching an earlier one.
			assertEquals(opened[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
		// The tea party tile is tapped again and passed to s.next, so the screen it starts is
		// dealt with before the nearby tile is checked.
		main.findViewById(R.id.iv_chahui).performClick();
		s.next(main, null);
		main.findViewById(R.id.iv_zhoubian).performClick();
		assertTrue(((RadioButton) main.findViewById(R.id.rb_quanzi)).isChecked());
	}
}
