/*
 * Drives the home module's screens under Robolectric: the message screen and its interactive tab,
 * the home tab's index, search, and the code scanner. Each test registers server answers by path,
 * opens the screen by route or with Robolectric, and checks what it shows, which screen it starts
 * and what it sent. The scanner tests create the preview surface by hand and then hand a decode
 * result straight to the screen's handler, so no camera frames are involved.
 */
package com.zaldenor.home;

import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvevan.dayi.testing.Routes;
import com.zaldenor.dymoduleteaactivity.activity.ActivityDetailActivity;
import com.zaldenor.home.activity.MessageActivity;
import com.zaldenor.home.activity.MySearchActivity;
import com.zaldenor.home.debug.HomeActivity;
import com.zaldenor.home.scanCode.activity.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Home: the message screen as its route opens it, with the server's answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class)
public class HomeScreensTest {
    /**
     * Holds the answers by path and records the requests each path received.
     */
    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    @Test
    public void messagesShowTheSystemNoticesAndTheClosedSwitchTip() {
        answers.on("/bbs-message-service/web/v1/systemMessage/getPage", ok("{\"paged\":{\"totalItems\":1,\"next\":0},"
                + "\"result\":[{\"title\":\"订单已发货\",\"content\":\"您的茶叶已发出\",\"noticeTitle\":\"交易通知\",\"formatCreateTime\":\"刚刚\"}]}"));
        // systemMessageSwitch 0 brings the closed-switch tip, and unread count 3 shows
        // hudong_icon; with a count of 0 in a later test it stays gone.
        answers.on("/bbs-message-service/web/v1/setting/getInfo", ok("{\"result\":{\"systemMessageSwitch\":0,\"normalMessageSwitch\":1}}"));
        answers.on("/bbs-message-service/web/v1/message/getUnreadCount", ok("3"));
        MessageActivity activity = Screens.open("/dy_module_home/MessagePage", MessageActivity.class, new Bundle());
        waitUntil(() -> shows(activity, "订单已发货") && shows(activity, "您的茶叶已发出"));
        waitUntil(() -> shows(activity, "官方通知消息已关闭，可前往设置进行开启 >"));
        waitUntil(() -> activity.findViewById(R.id.hudong_icon).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theInteractiveTabShowsItsMessages() {
        answers.on("/bbs-message-service/web/v1/normalMessage/getPage", ok("{\"paged\":{\"next\":0},"
                + "\"result\":[{\"bizType\":2,\"fromUserNickName\":\"茶友小林\",\"formatCreateTime\":\"1分钟前\",\"messageData\":{\"type\":201}}]}"));
        answers.on("/bbs-message-service/web/v1/setting/getInfo", ok("{\"result\":{\"systemMessageSwitch\":1,\"normalMessageSwitch\":1}}"));
        answers.on("/bbs-message-service/web/v1/message/getUnreadCount", ok("3"));
        MessageActivity activity = Screens.open("/dy_module_home/MessagePage", MessageActivity.class, new Bundle());
        // Tapping the interactive tab loads the normal message page, whose sender and time must
        // appear.
        activity.findViewById(R.id.hudong_layout).performClick();
        waitUntil(() -> shows(activity, "茶友小林") && shows(activity, "1分钟前"));
    }

    @Test
    public void theHomeTabShowsTheIndexAnswer() {
        answers.on("/bbs-content-service/web/home/getAppHome", ok("{\"paged\":{\"next\":0},"
                + "\"result\":[{\"bizType\":1,\"bizArticle\":{\"id\":\"r1\",\"title\":\"明前龙井上新\",\"subTitle\":\"春茶季\"}}]}"));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> shows(activity, "明前龙井上新") && shows(activity, "春茶季"));
        String sent = answers.sent("/bbs-content-service/web/home/getAppHome").get(0);
        // The index request body is JSON and must ask for page 1 with cityId 110100.
        assertTrue(sent, sent.contains("\"cityId\":\"110100\"") && sent.contains("\"pageIndex\":1"));
    }

    @Test
    public void aTeaCircleFeedWithoutPicturesShowsOnTheHomeTab() {
        answers.on("/bbs-content-service/web/home/getAppHome", ok("{\"paged\":{\"next\":0},\"result\":[{\"bizType\":3,"
                + "\"bizFeed\":{\"id\":\"f1\",\"content\":\"今天泡了一壶老白茶\",\"medias\":[],\"userDto\":{\"userName\":\"茶友小林\"}}}]}"));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> shows(activity, "今天泡了一壶老白茶") && shows(activity, "茶友小林"));
    }

    @Test
    public void searchShowsTheFoundActivitiesAndOpensOne() throws Exception {
        answers.on("/api/PC0002", ok("{\"activities\":[{\"id\":\"a7\",\"mainTitle\":\"普洱品鉴会\",\"subheading\":\"老茶新饮\","
                + "\"cityName\":\"北京\",\"state\":1,\"surface\":{\"thumb\":\"a.jpg\"}}]}"));
        MySearchActivity activity = Screens.open("/dy_module_home/MySearchPage", MySearchActivity.class, new Bundle());
        EditText input = activity.findViewById(R.id.et_search);
        input.setText("普洱");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> shows(activity, "普洱品鉴会") && shows(activity, "活动"));
        // The keyword goes out percent-encoded as UTF-8.
        assertTrue(answers.sent("/api/PC0002").get(0).contains("keyword=%E6%99%AE%E6%B4%B1"));
        // The title's own parent is not the row, so the walk climbs until the TeaActivityView that
        // takes the click.
        View row = (View) activity.findViewById(R.id.item_tea_activity_title).getParent();
        while (!(row instanceof com.zaldenor.home.customview.TeaActivityView)) row = (View) row.getParent();
        row.performClick();
        Intent next = Routes.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(ActivityDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a7", next.getStringExtra(ActivityDetailActivity.ACTIVITY_ID));
    }

    @Test
    public void aSystemMessageOfATeaActivityOpensItsDetail() {
        answers.on("/bbs-message-service/web/v1/systemMessage/getPage", ok("{\"paged\":{\"next\":0},"
                + "\"result\":[{\"title\":\"茶会报名开始\",\"noticeTitle\":\"活动通知\",\"jumpType\":8,\"bizId\":\"a9\"}]}"));
        answers.on("/bbs-message-service/web/v1/setting/getInfo", ok("{\"result\":{\"systemMessageSwitch\":1,\"normalMessageSwitch\":1}}"));
        answers.on("/bbs-message-service/web/v1/message/getUnreadCount", ok("0"));
        MessageActivity activity = Screens.open("/dy_module_home/MessagePage", MessageActivity.class, new Bundle());
        waitUntil(() -> shows(activity, "茶会报名开始"));
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        list.getChildAt(0).performClick();
        Intent next = Routes.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(ActivityDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a9", next.getStringExtra(ActivityDetailActivity.ACTIVITY_ID));
        assertEquals(View.GONE, activity.findViewById(R.id.hudong_icon).getVisibility());
    }

    @Test
    public void aScannedCodeOfAnArticleOpensTheArticle() {
        answers.on("PC0801", ok("{\"qrcode\":{\"qrcodeId\":\"q1\",\"qrcodeSceneVo\":{\"jumpType\":1,\"type\":6,\"bizId\":\"art1\"}}}"));
        CaptureActivity activity = Screens.open("/dy_module_home/CapturePage", CaptureActivity.class, new Bundle());
        SurfaceView preview = activity.findViewById(R.id.preview_view);
        // Each preview callback is run as a created surface would run it, before the decode
        // message is sent.
        for (SurfaceHolder.Callback callback : Shadows.shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // What the decoder hands the screen's handler once a code is read.
        Message.obtain(activity.getHandler(), R.id.decode_succeeded,
                new Result("zaldenor:qrcodeId=~~q1~~", null, null, BarcodeFormat.QR_CODE)).sendToTarget();
        Intent[] next = new Intent[1];
        // The intent is kept inside the wait because getNextStartedActivity removes it from
        // Robolectric's queue once read.
        waitUntil(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The code's id q1 goes to PC0801, whose answer (jumpType 1, type 6, bizId art1) must open
        // the article with articleId art1 and close the scanner.
        assertEquals("art1", next[0].getStringExtra("articleId"));
        assertTrue(answers.sent("PC0801").get(0).contains("qrcodeId=q1"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aScannedArticleLinkWithoutACodeShowsTheUnknownCodeNotice() {
        CaptureActivity activity = Screens.open("/dy_module_home/CapturePage", CaptureActivity.class, new Bundle());
        SurfaceView preview = activity.findViewById(R.id.preview_view);
        for (SurfaceHolder.Callback callback : Shadows.shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // A web link carrying no code must bring up a dialog with the unknown-link notice and send
        // no PC0801 request.
        Message.obtain(activity.getHandler(), R.id.decode_succeeded,
                new Result("https://mp.weixin.qq.com/s/abc", null, null, BarcodeFormat.QR_CODE)).sendToTarget();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("非示例平台链接"));
        assertTrue(answers.sent("PC0801").isEmpty());
    }
}
