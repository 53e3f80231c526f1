/*
 * Drives the tea-activity screens through their routes under Robolectric: the activity detail with
 * its WebView page, paid and free sign-up, the payment screen, the sign-up success screen, and the
 * user's own activity list and order detail. Each test registers server answers by path on the
 * Answers rule, opens a screen with Screens.open or Robolectric, and checks what it shows, which
 * screen it starts and which requests were recorded. openDetail and signUp are shared with
 * TeaActivityRulesTest. The last test checks that the HTML asset the detail loads defines the
 * script functions and element ids that loadActivityInfo and handleActivityPrice use, and that the
 * bridge class answers the page's calls.
 */
package com.zaldenor.dymoduleteaactivity;

import static com.zaldenor.home.Screens.fail;
import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsanor.withbiz.customview.SwipeButton;
import com.dalsanor.withbiz.utils.MyJavascriptInterface4Activity;
import com.dorvevan.dayi.testing.Gestures;
import com.dorvevan.dayi.testing.Routes;
import com.google.gson.Gson;
import com.torvomex.utils.SPUtils;
import com.zaldenor.dymoduleteaactivity.activity.ActivityApplySuccessActivity;
import com.zaldenor.dymoduleteaactivity.activity.ActivityDetailActivity;
import com.zaldenor.dymoduleteaactivity.activity.MyActiveActivity;
import com.zaldenor.dymoduleteaactivity.activity.MyActiveDetailsActivity;
import com.zaldenor.dymoduleteaactivity.activity.PayForActivity;
import com.zaldenor.dymoduleteaactivity.api.bean.ActiveInfoBean;
import com.zaldenor.dymoduleteaactivity.api.bean.ActivityDetailBean;
import com.zaldenor.dymoduleteaactivity.customview.PaySlidingDialog;
import com.zaldenor.dymoduleteaactivity.customview.VerificationCodeView;
import com.zaldenor.dymoduleteaactivity.utils.TeaActivityUtil;
import com.zaldenor.home.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

/** Tea activities: the detail page as its route opens it, with the server's activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class)
public class TeaActivityScreensTest {
    /**
     * Holds the answers by path and records the requests each path received.
     */
    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    /** A paid activity open for sign-up, with places left. */
    static final String OPEN = "{\"activity\":{\"id\":\"a1\",\"mainTitle\":\"春茶品鉴会\",\"state\":1,\"type\":1,\"surpluSuota\":3,"
            + "\"cost\":88,\"systemTime\":1000,\"cutoffTime\":900000}}";

    /**
     * Robolectric's WebView loads no page, so the test calls the client's onPageFinished itself
     * with the asset URL, as a finished load would.
     */
    static ActivityDetailActivity openDetail() {
        Bundle extras = new Bundle();
        extras.putString(ActivityDetailActivity.ACTIVITY_ID, "a1");
        ActivityDetailActivity activity = Screens.open("/dy_module_tea_activity/teaActivityDetailPage", ActivityDetailActivity.class, extras);
        WebView web = activity.getActivity_webview();
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/new_activity_temp.html");
        return activity;
    }

    /** Once the answer shows the sign-up bar: the first tap opens the count popup, the second (past the double-tap guard) signs up. */
    static void signUp(ActivityDetailActivity activity) throws InterruptedException {
        View apply = activity.findViewById(R.id.cl_will_apply_more_time_layout);
        // The bar is tapped only once it is visible, which the detail answer brings about.
        waitUntil(() -> apply.getVisibility() == View.VISIBLE);
        apply.performClick();
        Thread.sleep(600);
        apply.performClick();
    }

    @Test
    public void unpaidSignUpShowsTheActivityAndItsPriceToPay() {
        answers.on("/api/TP0001", ok("{\"activity\":{\"id\":\"a1\",\"mainTitle\":\"春茶品鉴会\",\"state\":1,\"type\":1,\"surpluSuota\":3,"
                + "\"orderId\":\"o1\",\"orderState\":0,\"cost\":88,\"systemTime\":1000,\"invalidTime\":1900000}}"));
        ActivityDetailActivity activity = openDetail();
        // ¥88.00 is cost 88 with two decimals; once it shows, the answer has been applied.
        waitUntil(() -> shows(activity, "¥88.00"));
        String sent = answers.sent("/api/TP0001").get(0);
        // The detail request carries the activity id passed in the extras.
        assertTrue(sent, sent.contains("activityId=a1"));
        // The title bar shows the name once the page scrolls under it.
        assertEquals("春茶品鉴会", ((TextView) activity.findViewById(R.id.tv_activity_title)).getText().toString());
        // Either value passes because the countdown may tick once between showing and checking.
        assertTrue(shows(activity, "00:15:00") || shows(activity, "00:14:59"));
    }

    @Test
    public void refusedDetailShowsTheNoContentView() {
        answers.on("/api/TP0001", fail("404", "活动不存在"));
        ActivityDetailActivity activity = openDetail();
        // A refused detail hides the bottom bar and the detail body and shows the no-content text
        // instead.
        waitUntil(() -> activity.findViewById(R.id.fl_bottom_view).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_content).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fl_tea_activity_detail).getVisibility());
    }

    @Test
    public void sharingBeforeTheDetailHasArrivedDoesNothing() {
        Bundle extras = new Bundle();
        extras.putString(ActivityDetailActivity.ACTIVITY_ID, "a1");
        ActivityDetailActivity activity = Screens.open("/dy_module_tea_activity/teaActivityDetailPage", ActivityDetailActivity.class, extras);
        // No answer is registered, so the share tap comes before any detail exists and must start
        // no screen.
        activity.findViewById(R.id.titlebar_iv_right).performClick();
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void myActivitiesNetworkErrorReloadsToTheEmptyList() {
        // The answers are used in order: the first request gets a 500, which shows the network
        // error view, and the reload gets an empty list, which shows the no-join text, two
        // requests in all.
        answers.on("/api/TP0005", new MockResponse().setResponseCode(500), ok("{\"activities\":[]}"));
        MyActiveActivity activity = Screens.open("/dy_module_tea_activity/myActivityPage", MyActiveActivity.class, new Bundle());
        View error = activity.findViewById(R.id.include_networkErr);
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.btn_reload).performClick();
        waitUntil(() -> error.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_noJoin).getVisibility());
        assertEquals(2, answers.sent("/api/TP0005").size());
    }

    /**
     * One joined activity with its order: cost 30 and num 2 give the line "¥30.00 × 2 = ¥60.00",
     * dis 850 gives "850m", and payType 4 selects the payment label the list test asserts.
     */
    private static final String JOINED = "{\"activity\":{\"id\":\"a3\",\"mainTitle\":\"秋茶雅集\",\"subheading\":\"以茶会友\",\"state\":1,\"type\":1,"
            + "\"cost\":30,\"dis\":850,\"address\":\"茶院一号\",\"startTime\":1700000000,\"endTime\":1700007200},"
            + "\"order\":{\"orderNo\":\"NO123\",\"num\":\"2\",\"payAmount\":\"60.00\",\"payType\":4,\"teaPartyCode\":\"12345678\",\"createTime\":1700000000}}";

    @Test
    public void signingUpForAPaidActivityOpensItsPayment() throws Exception {
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        answers.on("/api/TP0001", ok(OPEN));
        answers.on("/api/TP0002", ok("{\"orderId\":\"o2\"}"));
        signUp(openDetail());
        Intent[] next = new Intent[1];
        // The intent is kept inside the wait because getNextStartedActivity removes it from
        // Robolectric's queue once read.
        waitUntil(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(PayForActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("o2", next[0].getStringExtra("orderId"));
        String sent = answers.sent("/api/TP0002").get(0);
        // The stepper starts at 1, so one place is requested for activity a1.
        assertTrue(sent, sent.contains("activityId=a1") && sent.contains("num=1"));
    }

    @Test
    public void paymentShowsTheOrderPriceAndTheBalance() {
        // Balance 100 covers price 88, the balance flag is 1 and orderInvalidTime lies 900000 past
        // cTime, so the order is still payable and the pay button text appears.
        answers.on("/api/TP0007", ok("{\"beforePay\":{\"orderPrice\":88,\"zaldenorPayBalance\":100,\"isBalanceEnough\":1,"
                + "\"orderInvalidTime\":1900000,\"cTime\":1000000}}"));
        answers.on("/api/TP0001", ok("{\"activity\":{\"id\":\"a1\",\"mainTitle\":\"春茶品鉴会\"}}"));
        Bundle extras = new Bundle();
        extras.putString("orderId", "o2");
        // The activity bean travels serialized in the extras under activity_detail.
        ActivityDetailBean info = new Gson().fromJson("{\"id\":\"a1\",\"mainTitle\":\"春茶品鉴会\",\"type\":1,\"cost\":88}", ActivityDetailBean.class);
        extras.putSerializable("activity_detail", info);
        PayForActivity activity = Screens.open("/dy_module_tea_activity/PayForPage", PayForActivity.class, extras);
        waitUntil(() -> shows(activity, "¥88.00") && shows(activity, "前往支付"));
        assertTrue(shows(activity, "账户余额 ¥100.00"));
        assertTrue(answers.sent("/api/TP0007").get(0).contains("orderId=o2"));
    }

    @Test
    public void signUpSuccessShowsTheActivityAndLeadsToMyActivities() {
        Bundle extras = new Bundle();
        extras.putSerializable("activityInfo", new Gson().fromJson("{\"id\":\"a1\",\"mainTitle\":\"春茶品鉴会\",\"subheading\":\"明前\"}", ActivityDetailBean.class));
        ActivityApplySuccessActivity activity = Screens.open("/dy_module_tea_activity/ApplySuccessPage", ActivityApplySuccessActivity.class, extras);
        // The success screen joins subheading and main title with " | ".
        assertTrue(shows(activity, "明前 | 春茶品鉴会"));
        activity.findViewById(R.id.tv_newactivity_check_my_activity).performClick();
        Intent next = Routes.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(MyActiveActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void myActivitiesListAJoinedActivityThatOpensItsDetailWithItsOrder() {
        // totalItems 1 matches the single joined activity in the list.
        answers.on("/api/TP0005", ok("{\"activities\":[" + JOINED + "],\"activitiesPaged\":{\"totalItems\":1}}"));
        MyActiveActivity list = Screens.open("/dy_module_tea_activity/myActivityPage", MyActiveActivity.class, new Bundle());
        waitUntil(() -> shows(list, "30.00/人") && shows(list, "茶院一号") && shows(list, "850m"));
        // tv_more opens the order detail; the intent it started is then built into a real activity
        // so the order lines can be checked.
        list.findViewById(R.id.tv_more).performClick();
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyActiveDetailsActivity.class.getName(), intent.getComponent().getClassName());
        MyActiveDetailsActivity activity = Robolectric.buildActivity(MyActiveDetailsActivity.class, intent).setup().get();
        assertTrue(shows(activity, "NO123 [复制]"));
        assertTrue(shows(activity, "¥30.00 × 2 = ¥60.00"));
        assertTrue(shows(activity, "大益卡支付"));
        // The detail link reopens the activity detail for a3 through the ACTIVITY_ID extra.
        activity.findViewById(R.id.btn_activeDetails).performClick();
        Intent next = Routes.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals("a3", next.getStringExtra(ActivityDetailActivity.ACTIVITY_ID));
    }

    @Test
    public void myActivityDetailShowsAnActivityWithATalkerButNoCoverImage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyActiveDetailsActivity.class);
        // The replace inserts lecturerHeadMap right after dis, so the activity has a talker image
        // but no surface image, and the screen must still build and show the order number.
        intent.putExtra("activeInfoBean", new Gson().fromJson(
                JOINED.replace("\"dis\":850", "\"dis\":850,\"lecturerHeadMap\":{\"large\":\"l.jpg\"}"), ActiveInfoBean.class));
        MyActiveDetailsActivity activity = Robolectric.buildActivity(MyActiveDetailsActivity.class, intent).setup().get();
        assertTrue(shows(activity, "NO123 [复制]"));
    }

    @Test
    public void freeSignUpPassesTheSlideAndTheCodeAndSignsUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.putBoolean(app, "isLogin", true);
        // The stored user info supplies the mobile that the code check sends.
        SPUtils.putString(app, "USERINFO", "{\"mobile\":\"13900000000\"}");
        // OPEN with type 1 turned into 0, the free case this test drives.
        answers.on("/api/TP0001", ok(OPEN.replace("\"type\":1", "\"type\":0")));
        answers.on("/api/PE0903", ok("{}"));
        answers.on("/api/TP0002", ok("{}"));
        ActivityDetailActivity activity = openDetail();
        signUp(activity);
        PaySlidingDialog[] slide = new PaySlidingDialog[1];
        // The slide dialog is a fragment on the detail's fragment manager, found by type once
        // signUp's second tap has shown it.
        waitUntil(() -> (slide[0] = (PaySlidingDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PaySlidingDialog).findFirst().orElse(null)) != null);
        SwipeButton swipe = slide[0].getDialog().findViewById(R.id.swipe_btn);
        // Sliding across the button must reveal the code boxes before anything is typed.
        Gestures.slideAcross(swipe);
        ViewGroup code = slide[0].getDialog().findViewById(R.id.verification_codeview);
        assertTrue(code.isShown());
        // Typing 1, 2, 3 and 4 into the four boxes completes code 1234, which sends the code check
        // and then the sign-up.
        for (int i = 0; i < 4; i++) ((EditText) code.getChildAt(i)).setText(String.valueOf(i + 1));
        waitUntil(() -> !answers.sent("/api/TP0002").isEmpty());
        // The check request must carry the stored mobile and the typed code, and the sign-up after
        // it the activity id.
        String checked = answers.sent("/api/PE0903").get(0);
        assertTrue(checked, checked.contains("mobile=13900000000") && checked.contains("code=1234"));
        assertTrue(answers.sent("/api/TP0002").get(0).contains("activityId=a1"));
    }

    /** A text size the layout gives the code boxes is the size they show, on a screen of any density. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void codeBoxesShowTheTextSizeTheLayoutGives() {
        // 20dp on an xhdpi screen (density 2) gives 40 px; a size scaled twice would read 80 and
        // one left unscaled 20.
        VerificationCodeView code = new VerificationCodeView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.vcv_et_text_size, "20dp").build());
        assertEquals(40f, ((TextView) code.getChildAt(0)).getTextSize(), 0f);
    }

    /** The page the detail loads defines each script function the detail calls and each element they fill; the bridge answers its image call. */
    @Test
    public void theDetailPageHoldsWhatTheDetailCallsAndTheBridgeAnswersIt() throws Exception {
        Bundle extras = new Bundle();
        extras.putString(ActivityDetailActivity.ACTIVITY_ID, "a1");
        ActivityDetailActivity activity = Screens.open("/dy_module_tea_activity/teaActivityDetailPage", ActivityDetailActivity.class, extras);
        // The asset path comes from the URL the detail loaded, so the check follows whichever page
        // the detail points at.
        String url = Shadows.shadowOf(activity.getActivity_webview()).getLastLoadedUrl();
        String page = asset(url.replace("file:///android_asset/", ""));
        List<String> calls = new ArrayList<>();
        // This WebView records each javascript: URL instead of running it, which yields the list
        // of script calls.
        WebView web = new WebView(activity) {
            @Override
            public void loadUrl(String url) {
                calls.add(url);
            }
        };
        // The bean fills the lecturer, surface, location, deliveries and attachs so the loaders
        // make the calls for those parts too.
        ActivityDetailBean info = new Gson().fromJson("{\"id\":\"a1\",\"type\":2,\"cost\":30,\"lecturerIntroduction\":\"茶师\","
                + "\"surface\":{\"large\":\"s.jpg\"},\"lecturerHeadMap\":{\"large\":\"l.jpg\"},\"location\":{\"lat\":30,\"lon\":120},"
                + "\"deliveries\":[{\"title\":\"春茶\",\"summary\":\"明前\"}],\"attachs\":[{\"id\":\"i1\",\"thumb\":\"t.jpg\"}]}", ActivityDetailBean.class);
        TeaActivityUtil.INSTANCE.loadActivityInfo(web, info);
        TeaActivityUtil.INSTANCE.handleActivityPrice(web, 1, 30);
        // A copy cached once and since deleted (the host's JDK counts the uncached path "" as an existing file).
        String image = answers.server.url("/t.jpg").toString();
        SPUtils.putStringSpecifySPFile(activity, "zaldenor_data_article_image", image, "/no/such/t.jpg");
        // With the flag "false" and a cache entry pointing to a missing file, the bridge must fall
        // back to the default asset image for element i1.
        new MyJavascriptInterface4Activity(activity, web).replaceimg("false", image, "i1");
        assertTrue(calls.toString(), calls.contains("javascript:updateImage2('i1','file:///android_asset/default_image.png')"));
        Set<String> functions = new TreeSet<>();
        // Each call is cut to the function name before its parenthesis; 16 distinct names are
        // expected and each must be defined in the page.
        for (String call : calls) functions.add(call.replaceAll("(?s)^javascript:(\\w+)\\(.*", "$1"));
        assertEquals(16, functions.size());
        for (String function : functions) assertTrue(function, page.contains("function " + function + "("));
        // Each el('id') lookup in the page must have an element with that id.
        Matcher element = Pattern.compile("el\\('(\\w+)'\\)").matcher(page);
        while (element.find()) assertTrue(element.group(1), page.contains("id=\"" + element.group(1) + "\""));
        // Each call the page makes on imageListener or handleEventListener must hit a public
        // bridge method marked @JavascriptInterface; the count is of calls found, not distinct
        // names, and must come to 4.
        Matcher bridge = Pattern.compile("(?:imageListener|handleEventListener)\\.(\\w+)\\(").matcher(page);
        int answered = 0;
        for (; bridge.find(); answered++) {
            String name = bridge.group(1);
            assertTrue(name, Arrays.stream(MyJavascriptInterface4Activity.class.getMethods())
                    .anyMatch(m -> m.getName().equals(name) && m.isAnnotationPresent(JavascriptInterface.class)));
        }
        assertEquals(4, answered);
        // The fallback image must exist as an asset and decode as a bitmap.
        assertNotNull(BitmapFactory.decodeStream(activity.getAssets().open("default_image.png")));
    }

    /**
     * Reads a whole asset as UTF-8; try-with-resources closes the stream.
     */
    private static String asset(String name) throws IOException {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
