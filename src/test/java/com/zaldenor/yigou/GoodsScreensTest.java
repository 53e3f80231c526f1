/*
 * Robolectric tests for the shop search screen. Each test opens the screen through its route,
 * types a keyword, and fires the keyboard's search action. It then checks the goods listed from
 * the /PE0204app answer and the request that was sent. One test also reopens the screen to see
 * that the keyword was kept in the history.
 */
package com.zaldenor.yigou;

import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.waitUntil;
import static com.zaldenor.yigou.ShopScreens.goods;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zaldenor.home.Screens;
import com.dorvevan.dayi.testing.Routes;
import com.sysavan.settingsmodule.api.constants.UserConstants;
import com.torvomex.utils.SPUtils;
import com.zaldenor.yigou.activity.ShopSearchActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shop's search: results from the server, the empty answer, and the keyword history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class, qualifiers = "w400dp-h2400dp")
public class GoodsScreensTest {
    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    @Before
    public void setUp() {
        Routes.init(RuntimeEnvironment.getApplication());
        // /PE1301 gets an empty answer in every test, registered before any screen is opened.
        answers.on("/PE1301", ok("{}"));
    }

    /**
     * Each call opens a new search screen with source "1"; the first test calls it twice to check
     * that the history carries over between screens.
     */
    private static ShopSearchActivity openSearch() {
        Bundle extras = new Bundle();
        extras.putString("source", "1");
        return Screens.open("/dy_module_yigou/YiGouSearchPage", ShopSearchActivity.class, extras);
    }

    /**
     * Setting the text and firing IME_ACTION_SEARCH on the field acts like pressing the search key
     * on the keyboard.
     */
    private static void search(ShopSearchActivity activity, String keyword) {
        EditText input = activity.findViewById(R.id.et_search);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchShowsTheServersGoodsAndKeepsTheKeyword() {
        // The keyword history is kept per signed-in user.
        SPUtils.putString(RuntimeEnvironment.getApplication(), UserConstants.UCID, "c1");
        answers.on("/PE0204app", ok("{\"goodsList\":[" + goods("g1", "大益普洱饼") + "," + goods("g2", "大益普洱沱")
                + "],\"paged\":{\"totalItems\":2,\"totalPages\":1,\"pageNum\":1}}"));
        ShopSearchActivity activity = openSearch();
        search(activity, "普洱");
        waitUntil(() -> shows(activity, "大益普洱沱") && shows(activity, "大益普洱饼"));
        String sent = answers.sent("/PE0204app").get(0);
        // The searched keyword must appear percent-encoded in the query, and the first page must
        // be the one requested.
        assertTrue(sent, sent.contains("keyword=%E6%99%AE%E6%B4%B1"));
        assertTrue(sent, sent.contains("page=1"));

        ShopSearchActivity again = openSearch();
        // The new screen shows the keyword from the history saved under user c1.
        assertTrue(shows(again, "普洱"));
    }

    @Test
    public void anEmptyAnswerShowsNothingFound() {
        // With zero items and zero pages, the screen shows its nothing-found text.
        answers.on("/PE0204app", ok("{\"goodsList\":[],\"paged\":{\"totalItems\":0,\"totalPages\":0,\"pageNum\":1}}"));
        ShopSearchActivity activity = openSearch();
        search(activity, "白茶");
        waitUntil(() -> shows(activity, "找不到相关产品"));
        // Exactly one request was made, so the empty answer triggers no request for a further
        // page.
        assertEquals(1, answers.sent("/PE0204app").size());
    }
}
