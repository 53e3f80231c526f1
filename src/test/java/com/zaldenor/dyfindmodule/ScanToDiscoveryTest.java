/*
 * The test feeds decoded text straight into `CaptureActivity.handleDecode` and then asks
 * `Routes.nextStarted` which activity the application was told to start. Every test opens the
 * capture screen through its route with an empty bundle. A code in the app's own scheme should
 * start a detail page in preview mode and finish the capture screen. Any other text should show a
 * dialog and leave the screen open.
 */
package com.zaldenor.dyfindmodule;

import static com.zaldenor.home.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.dorvevan.dayi.testing.Routes;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.zaldenor.dyfindmodule.activity.ArticleDetailActivity;
import com.zaldenor.dyfindmodule.activity.ChadianDetailActivity;
import com.zaldenor.home.Screens;
import com.zaldenor.home.scanCode.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The scan screen as far as the host allows: Robolectric's SurfaceView never creates its surface, so
 * the camera is never opened and nothing is decoded from a preview; a code is handed in as the
 * decoding handler hands it on, and the scan screen opens discovery's preview pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class)
public class ScanToDiscoveryTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Stores a fixed, non-empty `ANDROID_ID` in Robolectric's secure settings before each
        // test, so code that reads the device id finds a value.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "device-1");
    }

    /**
     * The `Result` carries only the text and the QR format, with null raw bytes and result points,
     * and `handleDecode` gets null as its second argument. The screen therefore has only the text
     * to route on. The intent returned is whatever `Routes.nextStarted` reports next.
     */
    private Intent scan(CaptureActivity capture, String code) {
        capture.handleDecode(new Result(code, null, null, BarcodeFormat.QR_CODE), null);
        return Routes.nextStarted(app);
    }

    @Test
    public void scannedPreviewCodesOpenTheArticleAndTheTeaInPreview() {
        CaptureActivity capture = Screens.open("/dy_module_home/CapturePage", CaptureActivity.class, new Bundle());
        assertTrue(shows(capture, "扫一扫"));

        // The id is the value between the tildes: `qrcodeId=~~A9~~` gives articleId `A9`, and type
        // 6 leads to the article page.
        Intent article = scan(capture, "zaldenor:qrcodeId=~~A9~~&type=~~6~~");
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("A9", article.getStringExtra("articleId"));
        assertEquals("preview", article.getStringExtra("fromType"));
        // Routing a recognised code also finishes the capture screen.
        assertTrue(capture.isFinishing());

        // The first screen is finishing, so a fresh one is opened for the second code. Type 2
        // leads to the tea page with proId `P9`.
        CaptureActivity again = Screens.open("/dy_module_home/CapturePage", CaptureActivity.class, new Bundle());
        Intent tea = scan(again, "zaldenor:qrcodeId=~~P9~~&type=~~2~~");
        assertEquals(ChadianDetailActivity.class.getName(), tea.getComponent().getClassName());
        assertEquals("P9", tea.getStringExtra("proId"));
        assertEquals("preview", tea.getStringExtra("fromType"));
    }

    @Test
    public void aCodeFromElsewhereShowsTheForeignCodeNoticeAndStays() {
        CaptureActivity capture = Screens.open("/dy_module_home/CapturePage", CaptureActivity.class, new Bundle());
        // A URL outside the app's scheme starts nothing. The latest dialog is checked instead of
        // the next started intent.
        capture.handleDecode(new Result("https://example.com/not-ours", null, null, BarcodeFormat.QR_CODE), null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("非示例平台链接"));
        assertFalse(capture.isFinishing());
    }
}
