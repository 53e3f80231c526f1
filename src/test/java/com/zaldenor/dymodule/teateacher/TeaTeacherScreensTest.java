/*
 * A JSON string with two levels is registered for `/api/TCM1001` before every test, and `open()`
 * starts the levels page and waits for the first level's content. The tests work through that page
 * in turn. They switch level tabs and open the course-consult dialog with twelve centers from
 * `/api/TCM1004`. They look up a certificate through `/api/TCM1002`, and fill and send the
 * feedback form to `/api/TCM1005`. Sign-in is simulated by setting `isLogin` through `SPUtils`.
 * The rebuild tests drive the activity through an `ActivityController` so it can be recreated and
 * dialogs found again by the fragment tag `cancel_apply`.
 */
package com.zaldenor.dymodule.teateacher;

import static com.zaldenor.home.Screens.fail;
import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.texts;
import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvevan.dayi.testing.Routes;
import com.torvomex.utils.SPUtils;
import com.zaldenor.home.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Tea teachers: the levels page as its route opens it, and a teacher's certificate looked up from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class)
public class TeaTeacherScreensTest {
    /**
     * Two levels, each with a single condition line and `rankGranting` 1. `String.replace`
     * replaces every occurrence, so one replace sets `rankGranting` to 0 on both levels.
     */
    private static final String LEVELS = "{\"headImage\":\"h.jpg\",\"home\":["
            + "{\"name\":\"初级茶道师\",\"level\":\"1\",\"rankGranting\":1,\"homeDetailDtos\":[{\"title\":\"报考条件\",\"content\":\"\",\"remark\":\"\",\"contents\":[\"年满十八周岁\"]}]},"
            + "{\"name\":\"中级茶道师\",\"level\":\"2\",\"rankGranting\":1,\"homeDetailDtos\":[{\"title\":\"报考条件\",\"content\":\"\",\"remark\":\"\",\"contents\":[\"三年从业经历\"]}]}]}";
    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    @Before
    public void setUp() {
        // Registered before each test. Tests that need another levels answer register the path
        // again afterwards.
        answers.on("/api/TCM1001", ok(LEVELS));
    }

    /**
     * The first level's condition appearing shows that the page has loaded and selects the first
     * level by default.
     */
    private TeaTeacherHomeActivity open() {
        TeaTeacherHomeActivity activity = Screens.open("/dy_module_teaTeacher/HomePage", TeaTeacherHomeActivity.class, new Bundle());
        waitUntil(() -> shows(activity, "年满十八周岁"));
        return activity;
    }

    @Test
    public void levelsListTheFirstLevelAndATabShowsAnother() throws Exception {
        TeaTeacherHomeActivity activity = open();
        assertTrue(shows(activity, "初级茶道师") && shows(activity, "中级茶道师"));
        ((ViewGroup) activity.findViewById(R.id.ll_tab_level)).getChildAt(1).performClick();
        // Tapping the second tab replaces the shown conditions rather than adding to them, so the
        // first level's line disappears.
        waitUntil(() -> shows(activity, "三年从业经历"));
        assertFalse(shows(activity, "年满十八周岁"));
    }

    /** A signed-in user of a level not yet granted asks for course consulting; centers 0 to 5 list 王老师, 6 to 11 no contacts. */
    private DialogFragment openConsult(TeaTeacherHomeActivity activity) {
        // Builds 12 centers with a comma before each one except the first. Centers 0 to 5 get a
        // contact list. For example, i = 7 yields just the name `中心7`, the province and the
        // address `茶路7号`.
        StringBuilder centers = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            centers.append(i == 0 ? "" : ",").append("{\"name\":\"中心").append(i).append("\",\"province\":\"浙江\",\"address\":\"茶路").append(i).append("号\"")
                    .append(i < 6 ? ",\"trainingCenterContactDtos\":[{\"contactName\":\"王老师\",\"contactMobiles\":[\"13900000000\"]}]}" : "}");
        }
        answers.on("/api/TCM1004", ok("{\"trainingCenter\":[" + centers + "]}"));
        // The consult dialog opens from the top content of the levels page and is found by the
        // same tag the wheel pickers use.
        activity.findViewById(R.id.tv_top_content).performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("cancel_apply") != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("cancel_apply");
    }

    @Test
    public void aCenterWithoutContactsShowsNoOtherCentersTeacher() {
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        answers.on("/api/TCM1001", ok(LEVELS.replace("\"rankGranting\":1", "\"rankGranting\":0")));
        RecyclerView list = openConsult(open()).requireDialog().findViewById(R.id.rv_consult);
        waitUntil(() -> texts(list).contains("王老师"));
        // Scrolled down a little at a time, the rows of centers 0 to 5 are reused for those without contacts.
        waitUntil(() -> { list.scrollBy(0, 50); return texts(list).contains("中心11"); });
        // Once `中心11` is on screen, no row may still show `王老师`. Rows reused from centers 0 to 5
        // must not keep their old contacts.
        assertFalse(texts(list).toString(), texts(list).contains("王老师"));
    }

    @Test
    public void theConsultDialogKeepsItsCentersWhenTheScreenIsRebuilt() {
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        answers.on("/api/TCM1001", ok(LEVELS.replace("\"rankGranting\":1", "\"rankGranting\":0")));
        // The route is navigated through ARouter and the started intent is handed to
        // `buildActivity`. The page is then held by a controller that can recreate it.
        Routes.init(RuntimeEnvironment.getApplication());
        ARouter.getInstance().build("/dy_module_teaTeacher/HomePage").navigation();
        ActivityController<TeaTeacherHomeActivity> page = Robolectric.buildActivity(TeaTeacherHomeActivity.class, Routes.nextStarted(RuntimeEnvironment.getApplication())).setup();
        waitUntil(() -> shows(page.get(), "年满十八周岁"));
        openConsult(page.get());
        page.recreate(); // as when the device is turned
        // After the rebuild, the dialog fragment is found again under its tag, and its list must
        // refill with the centers.
        DialogFragment consult = (DialogFragment) page.get().getSupportFragmentManager().findFragmentByTag("cancel_apply");
        waitUntil(() -> texts(consult.requireDialog().findViewById(R.id.rv_consult)).contains("中心0"));
    }

    @Test
    public void theIdTypeWheelOpenWhenTheScreenIsRebuiltClosesAndLeavesTheForm() {
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        Routes.init(RuntimeEnvironment.getApplication());
        ARouter.getInstance().build("/dy_module_teaTeacher/HomePage").navigation();
        ActivityController<TeaTeacherHomeActivity> page = Robolectric.buildActivity(TeaTeacherHomeActivity.class, Routes.nextStarted(RuntimeEnvironment.getApplication())).setup();
        waitUntil(() -> shows(page.get(), "年满十八周岁"));
        // The feedback form opens from the levels page, and its certificate field opens the
        // ID-type wheel.
        page.get().findViewById(R.id.tv_fb).performClick();
        waitUntil(() -> page.get().findViewById(R.id.tv_certificate) != null);
        page.get().findViewById(R.id.tv_certificate).performClick();
        waitUntil(() -> page.get().getSupportFragmentManager().findFragmentByTag("cancel_apply") != null);
        page.recreate(); // as when the device is turned
        // The wheel has lost the form it reports to, so it closes.
        waitUntil(() -> page.get().getSupportFragmentManager().findFragmentByTag("cancel_apply") == null && page.get().findViewById(R.id.tv_certificate) != null);
    }

    /**
     * `onEditorAction` with `IME_ACTION_SEARCH` plays the keyboard's search key, which starts the
     * lookup.
     */
    private void lookUp(TeaTeacherHomeActivity activity, String idCardNo) {
        activity.findViewById(R.id.rl_search).performClick();
        waitUntil(() -> activity.findViewById(R.id.et_input) != null);
        EditText input = activity.findViewById(R.id.et_input);
        input.setText(idCardNo);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aTeacherLookedUpByIdShowsTheCertificate() {
        answers.on("/api/TCM1002", ok("{\"certificateInfo\":{\"name\":\"李茶师\",\"sex\":\"女\",\"levelName\":\"中级茶道师\",\"rankGrantingTime\":\"2020-05\"}}"));
        TeaTeacherHomeActivity activity = open();
        lookUp(activity, "110101199001011234");
        waitUntil(() -> shows(activity, "李茶师") && shows(activity, "2020-05"));
        // The ID number is sent as a form field, `idCardNo=<number>`.
        assertTrue(answers.sent("/api/TCM1002").get(0).contains("idCardNo=110101199001011234"));
    }

    @Test
    public void aLookupTheServerRefusesShowsTheNoCertificateHint() {
        // The server answers with an error code and message instead of a certificate.
        answers.on("/api/TCM1002", fail("404", "未查到证书"));
        TeaTeacherHomeActivity activity = open();
        lookUp(activity, "110101199001011234");
        waitUntil(() -> activity.findViewById(R.id.group_no_certificate).getVisibility() == View.VISIBLE);
        // On a refused lookup, the hint group is shown and the teacher panel is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.fl_teacher_info).getVisibility());
    }

    /** A signed-in user opens the feedback form from the levels page. */
    private TeaTeacherHomeActivity openFeedback() {
        // The user is signed in before the page opens. The feedback path answers `true`.
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        answers.on("/api/TCM1005", ok("true"));
        TeaTeacherHomeActivity activity = open();
        activity.findViewById(R.id.tv_fb).performClick();
        waitUntil(() -> activity.findViewById(R.id.tv_submit) != null);
        return activity;
    }

    /** Fills the feedback form with the given ID number, submits it and returns the request sent. */
    private String submitFeedback(TeaTeacherHomeActivity activity, String idNumber) {
        ((EditText) activity.findViewById(R.id.et_feedback_input)).setText("证书阶位显示有误");
        ((EditText) activity.findViewById(R.id.edit_name)).setText("李茶师");
        ((EditText) activity.findViewById(R.id.edit_id_card)).setText(idNumber);
        ((EditText) activity.findViewById(R.id.tv_phone)).setText("13900000000");
        // The continue-feedback button appearing marks the form as sent. The first recorded body
        // is returned.
        activity.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> activity.findViewById(R.id.tv_continue_feedback) != null);
        return answers.sent("/api/TCM1005").get(0);
    }

    @Test
    public void feedbackOpensFromTheLevelsAndSendsTheForm() {
        String sent = submitFeedback(openFeedback(), "110101199001011234");
        // With the wheel untouched, the ID type sent is 1.
        assertTrue(sent, sent.contains("idType=1") && sent.contains("idNum=110101199001011234") && sent.contains("mobile=13900000000"));
    }

    @Test
    public void aPassportPickedOnTheWheelIsSentAsItsIdType() {
        TeaTeacherHomeActivity activity = openFeedback();
        activity.findViewById(R.id.tv_certificate).performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("cancel_apply") != null);
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("cancel_apply");
        View wheel = picker.requireDialog().findViewById(R.id.wheel_view);
        // A finger drags the wheel up by its own height, past the last item, and lifts.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        // The finger presses at the wheel's centre and makes ten moves, each a tenth of the
        // wheel's height higher and 50 ms apart. It lifts at 600 ms, one full height above where
        // it started.
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y - wheel.getHeight() * i / 10f, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, y - wheel.getHeight(), 0));
        // Confirming the pick must put `海外护照` on the form before the form is filled and submitted.
        picker.requireDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> shows(activity, "海外护照"));
        String sent = submitFeedback(activity, "E12345678");
        // The request numbers the ID types from 1: the third, 海外护照, is 3.
        assertTrue(sent, sent.contains("idType=3") && sent.contains("idNum=E12345678"));
    }
}
