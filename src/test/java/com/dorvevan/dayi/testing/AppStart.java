/*
 * Runs the app's start in a Robolectric host and reports the screen it ends on. start() gives the
 * device an id and, with -Dagreed, writes the preferences a later start reads, then re-runs the
 * Application's onCreate. It builds the first activity, then for about 300 rounds sleeps 20 ms and
 * idles the main looper, switching to each activity started while the current one is finishing. It
 * ends by printing the visible texts of the last activity's window and drawing it into a PNG.
 */
package com.dorvevan.dayi.testing;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import com.torvomex.utils.SPUtils;

import java.io.FileOutputStream;
import java.util.List;

/**
 * The app's start in its host: Robolectric builds the manifest's Application and launches the
 * manifest's launcher activity (or the activity named by -Dactivity=...), prints the texts the
 * screen shows and writes a PNG of it (-Dpng=..., target/screen.png by default).
 *
 *   mvn -B test -Dtest=AppStart [-Dactivity=com.torvomex.debug.DebugMessageListActivity] [-Dagreed=true]
 *
 * -Dagreed=true starts as a later start does on a device, once the user agreed to the privacy terms and
 * watched the intro on an earlier one. A screen that finishes and starts the next is followed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Set before any activity is built, so start-up code that reads the id finds one.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-9"); // a device has one
        // Boolean.getBoolean is true only when the system property "agreed" is "true", ignoring
        // case; it is false when the property is absent.
        if (Boolean.getBoolean("agreed")) {
            SPUtils.putBoolean(app, "IS_ALREADY_AGREEN", true);
            SPUtils.putBoolean(app, "FIRST_START_NEW_POLICY", false);
            SPUtils.putBoolean(app, "IS_FIRST_START", false);
            // Robolectric ran onCreate before the test, while these preferences were still unset,
            // so it is called again to start with the agreed values.
            app.onCreate();
        }
        // setup() takes the activity through create, start, postCreate, resume and visible, as a
        // launch on a device does.
        Activity activity = Robolectric.buildActivity(activityClass(), launchIntent()).setup().get();
        ShadowLooper.idleMainLooper();
        // 300 rounds of a 20 ms sleep plus idling give later screens at least about 6 s to appear.
        for (int i = 0; i < 300; i++) {
            // getNextStartedActivity removes the intent it returns, so a start requested while the
            // current screen is not finishing is consumed and never followed.
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next != null && activity.isFinishing()) {
                // Built from the started intent itself, so the next screen receives the extras its
                // starter put in.
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The decor view is the whole window, so texts and the picture include the title bars as
        // well as the content.
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(root);
        writePng(root, System.getProperty("png", "target/screen.png"));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass() throws ClassNotFoundException {
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(main, 0);
            if (found.isEmpty()) {
                throw new IllegalStateException("The manifest has no launcher activity: name one with -Dactivity=...");
            }
            // When several activities answer the launcher intent, the first one found is used.
            name = found.get(0).activityInfo.name;
        }
        return (Class<? extends Activity>) Class.forName(name);
    }

    private static Intent launchIntent() throws ClassNotFoundException {
        // Calls activityClass() again, which gives the same class because it reads the same
        // property or the same manifest entry.
        return new Intent(RuntimeEnvironment.getApplication(), activityClass());
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped together with its whole subtree, so only what the
        // screen shows is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextView subclasses, so their labels and typed text print
        // too.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void writePng(View root, String path) throws Exception {
        // Each side is at least 1, because createBitmap throws for a zero width or height, which a
        // window that was never laid out would have.
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + path);
    }
}
