/*
 * Walks the first start by dispatching touch events through a root view on a 360 by 740 dp xxhdpi
 * screen with native graphics, instead of calling performClick. check gathers every visible view
 * under a root. For each control it asserts a nonzero size, a place wholly on the screen unless a
 * scrolling parent holds it, and that a finger down at its centre presses it or a relative. touch
 * sends a tap through the same hit testing, so a covered or clipped control takes no touch. The
 * Answers rule serves two category nodes and a two-post feed, giving the list tabs named items to
 * wait for.
 */
package com.dorvevan.dayi;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorvevan.dayi.mainui.MainTabActivity;
import com.dorvevan.dayi.testing.Routes;
import com.zaldenor.home.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A person's way in on a phone of 360 by 740 dp, by touch from the first screen: the consent dialog, each main
 * tab, the sign-in screen. On each screen every control shows with a size, on the screen (or in a list or
 * scroll that brings it in) and is reached by a finger at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ZalteZa.DayiApplication.class, qualifiers = "w360dp-h740dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalkFromStartTest {
    /**
     * Canned answers by path: two category nodes and a feed page of two posts with next 0; the
     * second name in each is what the walk waits for.
     */
    @Rule
    public final Screens.Answers answers = new Screens.Answers()
            .on("/getGoodsTypeNodeSet", Screens.ok("{\"result\":[{\"id\":\"n1\",\"name\":\"普洱茶\"},{\"id\":\"n2\",\"name\":\"红茶\"}]}"))
            .on("/feed/getFeedPage", Screens.ok("{\"paged\":{\"next\":0},\"result\":[" + post("f1", "明前龙井", "茶友甲") + "," + post("f2", "老班章", "茶友乙") + "]}"));
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Routes.init(app);
    }

    /**
     * Builds one feed entry whose user id is the post id with u in front; the strings go into the
     * JSON unescaped and must hold no quote.
     */
    private static String post(String id, String content, String user) {
        return "{\"type\":1,\"feedDto\":{\"id\":\"" + id + "\",\"content\":\"" + content + "\",\"mediasType\":1,\"publishTime\":1000,"
                + "\"userDto\":{\"userId\":\"u" + id + "\",\"userName\":\"" + user + "\"}}}";
    }

    @Test
    public void everyControlOnTheWayInShowsAndTakesATouch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One second of looper time lets the consent dialog appear before it is taken.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Dialog consent = ShadowDialog.getLatestDialog();
        View agree = consent.findViewById(com.dalsanor.withbiz.R.id.privacy_yes);
        // The dialog's views sit in its own window, not under the activity's decor view, so that
        // window is checked and touched.
        check(consent.getWindow().getDecorView());
        touch(consent.getWindow().getDecorView(), agree);
        VideoView intro = splash.findViewById(R.id.b);
        Screens.waitUntil(() -> shadowOf(intro).getOnCompletionListener() != null);
        shadowOf(intro).getOnCompletionListener().onCompletion(null); // the intro plays to its end

        // The main tabs are built from the intent the start page started, through open, so the
        // class it names is built.
        MainTabActivity main = open(MainTabActivity.class, Routes.nextStarted(app));
        View root = main.getWindow().getDecorView();
        check(root);
        // For each entry of tabs, the text that must show before checking: the second category
        // name, the second post's content, or null where no wait is needed.
        String[] lists = {"红茶", "老班章", null, null};
        int[] tabs = {R.id.rb_category, R.id.rb_tea_moments, R.id.rb_find, R.id.rb_mine};
        for (int i = 0; i < tabs.length; i++) {
            touch(root, main.findViewById(tabs[i]));
            assertTrue(((CompoundButton) main.findViewById(tabs[i])).isChecked());
            String last = lists[i];
            // last is a separate local set once, so the lambda can read it where lists[i] with the
            // changing i could not be used.
            if (last != null) Screens.waitUntil(() -> Screens.texts(root).contains(last)); // the list's second item
            check(root);
        }
        // On the mine tab, touching the shown name text must start the sign-in screen.
        touch(root, shown(root, com.sysavan.settingsmodule.R.id.tv_name));
        Intent signIn = Routes.nextStarted(app);
        assertNotNull("注册/登录 opens the sign-in screen", signIn);
        check(open(Activity.class, signIn).getWindow().getDecorView());
        // The start page built at the top still has its fade timer, so it is ended before the test
        // returns.
        AppStartTest.endFade(splash);
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            // A second of looper time lets the first layout and any posted work run.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return (T) a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger's tap at the centre of what shows of the view. */
    private static void touch(View root, View view) {
        // Fails if nothing of the view shows; the tap lands at the centre of its visible part,
        // which differs from the view's centre when it is clipped.
        Rect r = shownPart(root, view);
        long t = SystemClock.uptimeMillis();
        // Down and up share the down time t, with the up 50 ms later, well inside the long-press
        // timeout, so it reads as a tap.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
        // A second of looper time lets the click's posted work, such as starting an activity, run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static Rect shownPart(View root, View view) {
        Rect r = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is visible, and fills r with
        // the part that is.
        assertTrue(name(view) + " shows on the screen", view.getGlobalVisibleRect(r));
        return r;
    }

    /** Fails on a control that is 0 px, off the screen or not reached by a finger. */
    private static void check(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        // Screen bounds in pixels; at xxhdpi, three px per dp, 360 by 740 dp comes to 1080 by 2220
        // px.
        Rect screen = new Rect(0, 0, root.getResources().getDisplayMetrics().widthPixels, root.getResources().getDisplayMetrics().heightPixels);
        for (View v : views) {
            // Only views a finger acts on are checked: any with a click listener, any
            // CompoundButton and any EditText.
            boolean control = v.hasOnClickListeners() || v instanceof CompoundButton || v instanceof EditText;
            if (!control) continue;
            assertTrue(name(v) + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
            Rect r = new Rect();
            boolean shown = v.getGlobalVisibleRect(r);
            // A view under a scrolling parent may lie outside the window until scrolled, so only
            // other views must be wholly on screen with a visible rect the size of the view.
            if (!scrolled(v)) {
                int[] at = new int[2];
                v.getLocationOnScreen(at);
                // whole is the view's full rect on screen; a visible rect smaller than it means
                // part of the view is clipped.
                Rect whole = new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
                assertTrue(name(v) + " " + whole.toShortString() + " off the screen " + screen.toShortString(),
                        shown && screen.contains(whole) && r.width() == v.getWidth() && r.height() == v.getHeight());
            }
            // Only shown, enabled controls are pressed, since a disabled view takes no press; r is
            // the visible part, so the finger lands on what shows.
            if (shown && v.isEnabled()) assertTrue(name(v) + " at " + r.toShortString() + " not reached by a touch", reached(root, v, r));
        }
    }

    /** A finger down at the centre presses the view, a view inside it or the row that holds it; it lifts off as a cancel. */
    private static boolean reached(View root, View v, Rect r) {
        long t = SystemClock.uptimeMillis();
        // 200 ms of looper time after the down lets a press that a scrolling container delays by
        // the tap timeout land before isPressed is read.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        List<View> views = new ArrayList<>();
        collect(v, views);
        // Ancestors are added up to the first parent that is not a View, since a row or list item
        // may take the press in the control's place.
        for (View p = (View) v.getParent(); p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) views.add(p);
        boolean pressed = false;
        for (View p : views) pressed |= p.isPressed();
        // A cancel, not an up, ends the gesture, so no click fires and the screen stays as it was
        // for the next control.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_CANCEL, r.exactCenterX(), r.exactCenterY(), 0));
        return pressed;
    }

    /** In a list, pager or scroll, a view may lie outside the window till the person scrolls to it. */
    private static boolean scrolled(View v) {
        // Climbs parents until one is not a View, which ends the walk at the window's root.
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView || p instanceof AbsListView
                    || p instanceof RecyclerView || p instanceof ViewPager) return true;
        }
        return false;
    }

    private static void collect(View v, List<View> out) {
        // A view that is not VISIBLE is skipped with all of its children, so GONE or INVISIBLE
        // subtrees are never checked.
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The view with the id that shows (hidden tabs hold views with the same ids). */
    private static View shown(View root, int id) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View v : views) {
            // isShown also requires the view to be attached to a window with every ancestor
            // visible, so a hidden tab's copy with the same id is passed over.
            if (v.getId() == id && v.isShown()) return v;
        }
        throw new AssertionError(root.getResources().getResourceEntryName(id) + " shows");
    }

    private static String name(View v) {
        // Views without an id get an empty id part, since getResourceEntryName throws for NO_ID.
        String id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        // A text view adds its text in quotes, so a failure names the control by what a person
        // reads on it.
        String word = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        return v.getClass().getSimpleName() + " " + id + word;
    }
}
