/*
 * Checks two rules of the home module under Robolectric: when a failed index request shows the
 * error view, and how the search history orders its words. The index test starts the home activity
 * twice against the same refusal, first with no cached index and then with one stored under
 * HOME_DATA_NEW. The search test runs three searches and reads the words back from the history
 * list.
 */
package com.zaldenor.home;

import static com.zaldenor.home.Screens.fail;
import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.torvomex.utils.SPUtils;
import com.zaldenor.home.activity.MySearchActivity;
import com.zaldenor.home.debug.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Home: the rules its tab and search rest on (what a refused index leaves shown, the search history's order). */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class)
public class HomeRulesTest {
    /**
     * Holds the answers by path and records the requests each path received.
     */
    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    @Test
    public void aRefusedIndexShowsTheErrorViewOnlyWhenNothingIsCached() {
        // Both launches get this same refusal; only the stored cache differs between them.
        answers.on("/bbs-content-service/web/home/getAppHome", fail("500", "服务繁忙"));
        HomeActivity empty = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View error = empty.findViewById(R.id.netErrorReloadView);
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
        // With nothing cached the error view takes the screen and the list stays hidden.
        assertEquals(View.GONE, empty.findViewById(R.id.home_recycleview).getVisibility());

        // A cached index of one article, stored before the second launch so that it can show
        // despite the refusal.
        SPUtils.putString(RuntimeEnvironment.getApplication(), "HOME_DATA_NEW",
                "{\"result\":[{\"bizType\":1,\"bizArticle\":{\"title\":\"上次的首页\"}}]}");
        HomeActivity cached = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> ShadowToast.shownToastCount() == 2); // the second refusal's message
        assertTrue(shows(cached, "上次的首页"));
        assertEquals(View.GONE, cached.findViewById(R.id.netErrorReloadView).getVisibility());
    }

    @Test
    public void theSearchHistoryPutsTheLatestWordFirstWithoutRepeats() throws Exception {
        SPUtils.putString(RuntimeEnvironment.getApplication(), "UCID", "u1"); // the history is kept per signed-in user
        answers.on("/api/PC0002", ok("{}"));
        MySearchActivity activity = Screens.open("/dy_module_home/MySearchPage", MySearchActivity.class, new Bundle());
        EditText input = activity.findViewById(R.id.et_search);
        // 普洱 is searched before and after 白茶; the repeat moves it to the front instead of adding a
        // copy, so the history reads 普洱, 白茶.
        for (String word : new String[]{"普洱", "白茶", "普洱"}) {
            input.setText(word);
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        // Three search requests mean each search has run before the history is read.
        waitUntil(() -> answers.sent("/api/PC0002").size() == 3);
        input.setText("");
        ViewGroup history = activity.findViewById(R.id.fl_history);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < history.getChildCount(); i++) {
            words.add(((TextView) history.getChildAt(i).findViewById(R.id.tv_history_content)).getText().toString());
        }
        assertEquals(Arrays.asList("普洱", "白茶"), words);
    }
}
