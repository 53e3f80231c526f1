package com.zaldenor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zaldenor.home.activity.PlayVideoActivity;
import com.zaldenor.home.customview.UniversalVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The video preview as its route opens it: the video area takes a 16:9 height of its width, full screen
 * fills the page, and back leaves full screen before it closes the page. (The host's SurfaceView never
 * makes a valid surface, so the player itself does not open here.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class, qualifiers = "w720dp-h1280dp")
public class PlayVideoScreenTest {

    @Test
    public void videoAreaIsSixteenByNineAndBackLeavesFullScreenFirst() {
        Bundle extras = new Bundle();
        extras.putString(PlayVideoActivity.VIDEO_URL, "http://127.0.0.1/v.mp4");
        PlayVideoActivity page = Screens.open("/dy_module_home/PlayVideoPage", PlayVideoActivity.class, extras);
        ShadowLooper.idleMainLooper();
        View area = page.findViewById(R.id.video_layout);
        int width = area.getWidth();
        assertTrue(width > 0);
        assertEquals((int) (width * 405f / 720f), area.getLayoutParams().height);

        ((UniversalVideoView) page.findViewById(R.id.videoView)).setFullscreen(true);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, area.getLayoutParams().height);
        page.onBackPressed();
        assertEquals((int) (width * 405f / 720f), area.getLayoutParams().height);
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
