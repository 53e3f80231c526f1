/*
 * Walks the complaint flow on a tall screen against mock answers. The report screen, opened by
 * route, lists reasons; a tapped reason starts the upload screen carrying it. Sending from there
 * posts the complaint, shows a toast and closes both screens. A second test checks that an earlier
 * complaint found by ComplainReportModel opens the result screen with that complaint and its feed.
 * setUp calls initGeTui and stores the isLogin flag as true before each test.
 */
package com.zaldenor.dy_module_teamoments;

import static com.zaldenor.dy_module_teamoments.FeedScreens.row;
import static com.zaldenor.dy_module_teamoments.FeedScreens.toast;
import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dorvevan.dayi.testing.Routes;
import com.zaldenor.dy_module_teamoments.activity.ComplainReportActivity;
import com.zaldenor.dy_module_teamoments.activity.ComplainResultActivity;
import com.zaldenor.dy_module_teamoments.activity.ComplainUploadActivity;
import com.zaldenor.home.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A complaint: a reason picked from the list, the user's words sent, both pages closed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ComplainScreensTest {
    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        com.dalsanor.withbiz.utils.AppUtils.initGeTui();
        // The flow runs as a signed-in user.
        com.torvomex.utils.SPUtils.putBoolean(app, "isLogin", true);
    }

    @Test
    public void complaintSendsTheReasonAndTheWordsAndClosesBothPages() {
        answers.on("/complaint/save", ok("{\"result\":true}"));
        Bundle extras = new Bundle();
        extras.putString("bizId", "f1");
        extras.putInt("bizType", 1);
        // The feed id and business type passed here must reappear in the saved complaint.
        ComplainReportActivity report = Screens.open("/dy_module_tea_moments/ComplainReportPage", ComplainReportActivity.class, extras);
        // Finds the reason row by its label and taps it.
        row(report.getWindow().getDecorView(), "色情低俗信息").performClick();
        Intent next = Routes.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(ComplainUploadActivity.class.getName(), next.getComponent().getClassName());
        ComplainUploadActivity upload = Robolectric.buildActivity(ComplainUploadActivity.class, next).setup().get();
        assertTrue(Screens.shows(upload, "色情低俗信息"));
        ((TextView) upload.findViewById(R.id.et_reasons)).setText("  卖假茶的广告  ");
        upload.findViewById(R.id.tv_ok).performClick();
        // Sending is asynchronous; the upload screen finishes only after the save answer arrives.
        waitUntil(upload::isFinishing);
        assertEquals("举报成功", toast());
        // The report screen must close together with the upload screen.
        assertTrue(report.isFinishing());
        String sent = answers.sent("/complaint/save").get(0);
        // The picked reason is sent as type 10, and the typed words are sent as reason.
        assertTrue(sent, sent.contains("\"bizId\":\"f1\"") && sent.contains("\"bizType\":1") && sent.contains("\"type\":10")
                && sent.contains("\"reason\":\"卖假茶的广告\""));
    }

    @Test
    public void anEarlierComplaintOpensItsResultInsteadOfTheForm() {
        answers.on("/complaint/checkExist", ok("{\"result\":{\"bizId\":\"f1\",\"bizType\":1,\"status\":10,\"authStatus\":0,\"type\":50,"
                + "\"reason\":\"骂人了\",\"feedDto\":{\"id\":\"f1\",\"content\":\"明前龙井\"}}}"));
        Application app = RuntimeEnvironment.getApplication();
        // Routes is set up before the model's check so the screen it starts can be read back.
        Routes.init(app);
        // checkHasReport asks the server about an earlier complaint on feed f1. The answer above
        // reports one, so the result screen is started instead of the form.
        new com.dalsanor.withbiz.viewModel.ComplainReportModel().checkHasReport(app, "f1", 1);
        Intent next = Routes.nextStarted(app);
        for (int i = 0; i < 4 && next == null; i++) next = Routes.nextStarted(app); // the answer comes first: up to 10 s
        assertEquals(ComplainResultActivity.class.getName(), next.getComponent().getClassName());
        ComplainResultActivity result = Robolectric.buildActivity(ComplainResultActivity.class, next).setup().get();
        // The result screen must show texts for the answer's status and type, its reason and the
        // feed's content.
        assertTrue(Screens.shows(result, "审查中，请耐心等待"));
        assertTrue(Screens.shows(result, "涉嫌辱骂及个人隐私"));
        assertTrue(Screens.shows(result, "骂人了"));
        assertTrue(Screens.shows(result, "明前龙井"));
        assertTrue(answers.sent("/complaint/checkExist").get(0).contains("\"bizId\":\"f1\""));
    }
}
