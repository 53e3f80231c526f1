package com.dorvevan.dayi.utils.emotion;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.weibo.XinJianWeiBoActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The emotion pages of a new micro-post: a tapped emotion goes into the text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class EmotionPageTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	@Before
	public void setUp() throws Exception {
		// the loading screen adds one emotion per file of its assets
		Emotion.addEmotion(new Emotion("品茶", "emotion/品茶.png"));
	}

	@Test
	public void aTappedEmotionGoesIntoThePost() throws Exception {
		XinJianWeiBoActivity post = s.open(XinJianWeiBoActivity.class, null, null);
		// the page's layout shows the emotion pages from the start
		ViewPager pages = (ViewPager) post.findViewById(R.id.vp_emotion);
		ShadowLooper.idleMainLooper();
		GridView grid = OlderScreens.find(pages, GridView.class);
		RelativeLayout cell = (RelativeLayout) grid.getAdapter().getView(0, null, grid);
		// the emotion's picture as the image loader would have shown it
		((ImageView) cell.getChildAt(0)).setImageDrawable(new ColorDrawable(0xff00ff00));
		grid.performItemClick(cell, 0, 0);
		assertEquals("品茶", ((EditText) post.findViewById(R.id.et_xinde)).getText().toString());
	}

	@Test
	public void aTappedEmotionOfAPageRestoredWithThePostGoesIntoIt() throws Exception {
		ActivityController<XinJianWeiBoActivity> c = Robolectric.buildActivity(XinJianWeiBoActivity.class).setup();
		// the platform rebuilds the screen, say on a rotation: the pager's pages come back from the saved state
		XinJianWeiBoActivity post = c.recreate().get();
		ViewPager pages = (ViewPager) post.findViewById(R.id.vp_emotion);
		ShadowLooper.idleMainLooper();
		GridView grid = OlderScreens.find(pages, GridView.class);
		RelativeLayout cell = (RelativeLayout) grid.getAdapter().getView(0, null, grid);
		((ImageView) cell.getChildAt(0)).setImageDrawable(new ColorDrawable(0xff00ff00));
		grid.performItemClick(cell, 0, 0);
		assertEquals("品茶", ((EditText) post.findViewById(R.id.et_xinde)).getText().toString());
	}
}
