/*
 * Drives AliyunVideoPlayerView and VideoProgressView inside a plain Robolectric activity. The
 * tests cover the player's callbacks and states through set-source, auto-play, pause and release,
 * and its cover image around the first render. They also cover its switch between small and full
 * screen modes as sensor turns arrive, and the progress bar's time labels and drag rule. Each test
 * builds its own view on the new activity from setUp.
 */
package com.zaldenor.aliyunlistplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.github.iielse.imageviewer.widgets.VideoProgressView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The list player's state and screen-mode rules, and the progress bar's drag rule. */
@RunWith(RobolectricTestRunner.class)
public class ListPlayerViewsTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void playerAutoPlaysAfterPrepareAndPausesOnlyWhilePlaying() {
        AliyunVideoPlayerView player = new AliyunVideoPlayerView(activity);
        List<Integer> states = new ArrayList<>();
        // One-element arrays serve as counters that the listener lambdas can change. Each listener
        // returns null because it must return a value.
        int[] prepared = {0}, rendered = {0};
        player.setOnPlayerStateListener(s -> { states.add(s); return null; });
        player.setOnPlayerPrepared(() -> { prepared[0]++; return null; });
        player.setOnRenderingStartListener(() -> { rendered[0]++; return null; });

        // Pausing before any source is set leaves the state at 0.
        player.pause();
        assertEquals(0, player.getMPlayerState());

        UrlSource source = new UrlSource();
        source.setUri("file:///sdcard/v.mp4");
        player.setSource(source);
        player.setAutoPlay(true);
        // Once stop() returns, the assertions below expect one prepare callback and one render
        // callback, playback started, and IPlayer.started as the last reported state.
        player.stop();
        assertEquals(1, prepared[0]);
        assertEquals(1, rendered[0]);
        assertTrue(player.isPlaying());
        assertEquals(Integer.valueOf(IPlayer.started), states.get(states.size() - 1));

        // Pausing while playing moves the state to paused and stops isPlaying.
        player.pause();
        assertFalse(player.isPlaying());
        assertEquals(IPlayer.paused, player.getMPlayerState());

        // release ends in the stopped state.
        player.release();
        assertEquals(IPlayer.stopped, player.getMPlayerState());
    }

    @Test
    public void playerShowsItsCoverOncePreparedUntilTheVideoRenders() {
        AliyunVideoPlayerView player = new AliyunVideoPlayerView(activity);
        player.setCoverUrl("http://localhost/cover.jpg");
        UrlSource source = new UrlSource();
        source.setUri("file:///sdcard/v.mp4");
        player.setSource(source);
        player.prepare();
        View cover = null;
        // The loop keeps the last ImageView child, which is taken as the cover.
        for (int i = 0; i < player.getChildCount(); i++) if (player.getChildAt(i) instanceof ImageView) cover = player.getChildAt(i);
        assertTrue(cover != null && cover.getVisibility() == View.VISIBLE);
        // Starting playback after prepare hides the cover.
        player.start();
        assertEquals(View.GONE, cover.getVisibility());
    }

    @Test
    public void onlySensorTurnsSwitchTheScreenMode() {
        AliyunVideoPlayerView player = new AliyunVideoPlayerView(activity);
        List<AliyunScreenMode> modes = new ArrayList<>();
        player.setOrientationChangeListener((fromAuto, mode) -> { modes.add(mode); return null; });

        // A false argument leaves the mode unchanged and calls no listener.
        player.handleLandscape(false);
        assertEquals(AliyunScreenMode.Small, player.getMCurrentScreenMode());
        assertTrue(modes.isEmpty());

        // A true landscape turn switches to Full and asks the activity for landscape orientation.
        player.handleLandscape(true);
        assertEquals(AliyunScreenMode.Full, player.getMCurrentScreenMode());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        player.handlePortrait(false);
        assertEquals(AliyunScreenMode.Full, player.getMCurrentScreenMode());
        player.handlePortrait(true);
        assertEquals(AliyunScreenMode.Small, player.getMCurrentScreenMode());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // Three listener calls in all, none of them from the first handleLandscape(false).
        assertEquals(3, modes.size());
    }

    @Test
    public void progressBarShowsTimesAndDragsFromThePlayPosition() {
        VideoProgressView view = new VideoProgressView(activity);
        List<Integer> ends = new ArrayList<>();
        view.setOnSeekEnd(p -> { ends.add(p); return null; });
        // Durations are in milliseconds and shown as minutes:seconds, so 65,000 ms reads 01:05.
        view.setMDuration(65_000);
        assertEquals("01:05", view.getBinding().durationTv.getText().toString());
        view.setProgress(30_000);
        assertEquals("00:30", view.getBinding().progressTv.getText().toString());

        // A touch at 50 s does not jump there; moving 5 s from it moves the play position 5 s.
        SeekBar bar = view.getBinding().progressBar;
        SeekBar.OnSeekBarChangeListener listener = shadowListener(bar);
        listener.onStartTrackingTouch(bar);
        listener.onProgressChanged(bar, 50_000, true);
        listener.onProgressChanged(bar, 55_000, true);
        listener.onStopTrackingTouch(bar);
        // The drag ends at the play position plus the finger's movement: 30,000 + (55,000 −
        // 50,000) = 35,000.
        assertEquals(Integer.valueOf(35_000), ends.get(0));
    }

    /**
     * Reads, through the Robolectric shadow, the change listener the view set on its bar.
     */
    private static SeekBar.OnSeekBarChangeListener shadowListener(SeekBar bar) {
        return org.robolectric.Shadows.shadowOf(bar).getOnSeekBarChangeListener();
    }
}
