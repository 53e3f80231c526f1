/*
 * Opens Discovery's screens as a user would reach them. Most tests first register canned JSON
 * answers for server paths on the Answers rule, then open an activity by its route, or build
 * FindFragment through ARouter and add it to a bare host activity. They then poll with waitUntil
 * until the expected text shows, and read the request bodies the app sent through answers.sent.
 * Some tests write shared preferences before opening a screen, such as the signed-in user id or
 * the first-location flag. Routes.init has to run before any ARouter build, or the fragment's
 * route can't be resolved.
 */
package com.zaldenor.dyfindmodule;

import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.utils.ChadianCacheUtil;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.testing.Routes;
import com.google.gson.Gson;
import com.zaldenor.dyfindmodule.activity.ArticleListActivity;
import com.zaldenor.dyfindmodule.activity.ChadianSearchActivity;
import com.zaldenor.dyfindmodule.activity.TeaCeremonyActivity;
import com.zaldenor.dyfindmodule.activity.TeaCollectionActivity;
import com.zaldenor.dyfindmodule.activity.TeaHouseActivity;
import com.zaldenor.dyfindmodule.activity.TeaHouseSearchActivity;
import com.zaldenor.dyfindmodule.customview.SelectCityDialog;
import com.zaldenor.dyfindmodule.model.FindViewModel;
import com.zaldenor.dyfindmodule.model.entity.FindBean;
import com.zaldenor.dyfindmodule.model.entity.TeaShop;
import com.zaldenor.home.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.MockResponse;

/** Discovery: its screens as their routes open them, with the server's answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class)
public class FindScreensTest {
    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    @Test
    public void articleListShowsTheNetworkErrorWhenTheServerIsDown() {
        // A 500 answer makes the article page load fail.
        answers.on("/bbs-article-service/web/article/getPage", new MockResponse().setResponseCode(500));
        Bundle extras = new Bundle();
        extras.putString("id", "L7");
        ArticleListActivity activity = Screens.open("/dy_module_find/ArticleListPage", ArticleListActivity.class, extras);
        // The test waits on the list being hidden, which marks the failure as handled, and only
        // then checks that the reload view is showing.
        waitUntil(() -> activity.getBinding().recycleView.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.getBinding().netErrorReloadView.getVisibility());
    }

    @Test
    public void teaHousesShowTheCitysHousesAndTheirCount() {
        // total 12 is the count the screen shows, apart from the single shop that is listed.
        answers.on("/bbs-city-service/web/city/getShopList", ok("{\"result\":{\"total\":12,\"shops\":[{\"shopNick\":\"清泉茶舍\",\"shopAddress\":\"西湖路8号\"}]},"
                + "\"paged\":{\"next\":0}}"));
        TeaHouseActivity activity = Screens.open("/dy_module_find/TeaHousePage", TeaHouseActivity.class, new Bundle());
        waitUntil(() -> shows(activity, "清泉茶舍") && shows(activity, "西湖路8号"));
        assertTrue(shows(activity, "12"));
        String sent = answers.sent("/bbs-city-service/web/city/getShopList").get(0);
        // The test picks no city, so the request has to carry the code 110100 on its own.
        assertTrue(sent, sent.contains("110100"));
    }

    @Test
    public void teaCeremonyListsTheMastersWithTheirLevels() {
        // The teacher's level "2" should show as the title 二阶茶道师.
        answers.on("/PC0118", ok("{\"paged\":{\"totalItems\":1},\"teaTeachers\":[{\"level\":\"2\",\"summary\":\"二十年习茶\","
                + "\"user\":{\"name\":\"陆师傅\"}}]}"));
        TeaCeremonyActivity activity = Screens.open("/dy_module_find/TeaCeremonyPage", TeaCeremonyActivity.class, new Bundle());
        waitUntil(() -> shows(activity, "陆师傅") && shows(activity, "二阶茶道师"));
        assertTrue(shows(activity, "二十年习茶"));
        String sent = answers.sent("/PC0118").get(0);
        // (?s) lets "." span newlines, and \W+ allows quotes, colons or spaces between "level" and
        // 9, so both "level":9 and "level":"9" match: the request asks with level 9, whatever the
        // levels of the teachers answered.
        assertTrue(sent, sent.matches("(?s).*level\\W+9.*"));
    }

    @Test
    public void collectionsWithNothingSavedShowTheEmptyState() {
        // An empty result with next 0 means nothing is saved and there is no further page.
        answers.on("/bbs-product-service/web/productCollect/getPage", ok("{\"result\":[],\"paged\":{\"next\":0}}"));
        TeaCollectionActivity activity = Screens.open("/dy_module_find/CollectListPage", TeaCollectionActivity.class, new Bundle());
        waitUntil(() -> shows(activity, "暂无收藏茶品"));
    }

    @Test
    public void teaSearchShowsHotTeasThenSuggestionsThenResults() {
        answers.on("/bbs-product-service/web/product/getHotPage", ok("{\"result\":[{\"id\":\"H1\",\"name\":\"大益7542\",\"batch\":\"1801\"}]}"))
                .on("/bbs-product-service/web/product/lenovoPage", ok("{\"paged\":{\"next\":0},\"result\":[{\"id\":\"P1\",\"name\":\"七子饼\",\"batch\":\"1901\"}]}"));
        ChadianSearchActivity activity = Screens.open("/dy_module_find/ChadianSearch", ChadianSearchActivity.class, new Bundle());
        // Hot teas appear as soon as the screen opens, before anything is typed.
        waitUntil(() -> shows(activity, "大益7542"));

        EditText box = activity.findViewById(R.id.et_search);
        box.setText("七子");
        // Typing alone sends the suggestion request with "lenovo":"七子", and each suggestion shows
        // name and batch joined by a middle dot: 七子饼 and 1901 give "七子饼·1901".
        waitUntil(() -> shows(activity, "七子饼·1901"));
        assertTrue(answers.sent("/bbs-product-service/web/product/lenovoPage").get(0).contains("\"lenovo\":\"七子\""));

        // The keyboard's search action runs the search itself: results show the plain name, and
        // the suggestion list is hidden.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> shows(activity, "七子饼"));
        assertEquals(View.GONE, activity.findViewById(R.id.rv_fuzzy).getVisibility());
        // The search-condition request is sent after the results appear, so the test waits for it
        // before reading its body.
        waitUntil(() -> !answers.sent("/bbs-product-service/web/product/getSearchCondition").isEmpty());
        assertTrue(answers.sent("/bbs-product-service/web/product/getSearchCondition").get(0).contains("\"lenovo\":\"七子\""));
    }

    @Test
    public void teaSearchOnAnEmptiedBoxKeepsNoKeyword() {
        com.torvomex.utils.SPUtils.putString(RuntimeEnvironment.getApplication(), "UCID", "uc-1"); // history is kept per signed-in user
        answers.on("/bbs-product-service/web/product/lenovoPage", ok("{\"paged\":{\"next\":0},\"result\":[{\"id\":\"P1\",\"name\":\"七子饼\",\"batch\":\"1901\"}]}"));
        ChadianSearchActivity activity = Screens.open("/dy_module_find/ChadianSearch", ChadianSearchActivity.class, new Bundle());
        EditText box = activity.findViewById(R.id.et_search);
        box.setText("七子");
        waitUntil(() -> shows(activity, "七子饼·1901"));
        // Clearing the box before searching has to leave the signed-in user's history empty, so an
        // empty keyword is never stored.
        box.setText("");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(ChadianCacheUtil.INSTANCE.getSearchList(activity).isEmpty());
    }

    @Test
    public void teaSearchResultsListATeaThatHasNoImages() {
        // An empty images array must not keep the result row from showing.
        answers.on("/bbs-product-service/web/product/lenovoPage", ok("{\"paged\":{\"next\":0},\"result\":[{\"id\":\"P1\",\"name\":\"七子饼\",\"batch\":\"1901\",\"images\":[]}]}"));
        ChadianSearchActivity activity = Screens.open("/dy_module_find/ChadianSearch", ChadianSearchActivity.class, new Bundle());
        EditText box = activity.findViewById(R.id.et_search);
        box.setText("七子");
        waitUntil(() -> shows(activity, "七子饼·1901"));
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> shows(activity, "七子饼"));
    }

    @Test
    public void teaSearchWhoseSuggestionsFailShowsNothingFound() {
        // The suggestion request fails with 500, and the screen has to show its nothing-found
        // layout and message instead.
        answers.on("/bbs-product-service/web/product/lenovoPage", new MockResponse().setResponseCode(500));
        ChadianSearchActivity activity = Screens.open("/dy_module_find/ChadianSearch", ChadianSearchActivity.class, new Bundle());
        ((EditText) activity.findViewById(R.id.et_search)).setText("七子");
        waitUntil(() -> activity.findViewById(R.id.error_empty_layout).getVisibility() == View.VISIBLE);
        assertTrue(shows(activity, "找不到相关产品，换个试试吧"));
    }

    @Test
    public void teaHouseSearchSuggestsTheCitysHousesByName() {
        answers.on("/bbs-city-service/web/city/getShopList", ok("{\"result\":{\"total\":1,\"shops\":[{\"shopNick\":\"清泉茶舍\",\"shopAddress\":\"西湖路8号\"}]},"
                + "\"paged\":{\"next\":0}}"));
        TeaHouseSearchActivity activity = Screens.open("/dy_module_find/TeaHouseSearchPage", TeaHouseSearchActivity.class, new Bundle());
        ((EditText) activity.findViewById(R.id.et_search)).setText("清泉");
        waitUntil(() -> shows(activity, "清泉茶舍"));
        String sent = answers.sent("/bbs-city-service/web/city/getShopList").get(0);
        // The typed name goes to the server as likeShopNick.
        assertTrue(sent, sent.contains("\"likeShopNick\":\"清泉\""));
    }

    @Test
    public void discoveryTabShowsHotTeasTheTeaHouseCountAndTheFeedsArticles() {
        // Three answers feed the tab: hot teas, the tea house card and the home feed; this shop
        // gives "name" rather than "shopNick".
        answers.on("/bbs-product-service/web/product/getPageByClout", ok("{\"paged\":{\"next\":0},\"result\":[{\"id\":\"P2\",\"name\":\"金针白莲\",\"batch\":\"2001\"}]}"))
                .on("/bbs-city-service/web/city/getShopList", ok("{\"result\":{\"total\":12,\"shops\":[{\"name\":\"清泉茶舍\",\"shopAddress\":\"西湖路8号\",\"cityName\":\"杭州市\"}]}}"))
                .on("/bbs-content-service/web/home/getAppHome", ok("{\"paged\":{\"next\":0},\"result\":[{\"bizType\":1,\"onlineTime\":5,\"bizArticle\":{\"title\":\"春茶札记\"}}]}"));
        Routes.init(RuntimeEnvironment.getApplication());
        Fragment tab = (Fragment) ARouter.getInstance().build("/dy_module_find/FindFragment").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its loading has already started when the
        // wait begins.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Before the user's first location the tea house card offers to find the city, with the count of its houses:
        // that card comes with the third answer, so wait for it as well.
        waitUntil(() -> shows(host, "春茶札记") && shows(host, "金针白莲") && shows(host, "不在北京市？") && shows(host, "12家"));
    }

    @Test
    public void teaHouseCardRefreshedForACityWithoutShopsOffersToSwitchTheCity() {
        // With the first location marked done, the card lists the city's shops instead of offering
        // to find the city.
        com.torvomex.utils.SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "isFirstLocation", false);
        // Two answers for one path: the test relies on the first fetch getting one shop and the
        // refresh getting the empty list.
        answers.on("/bbs-city-service/web/city/getShopList", ok("{\"result\":{\"total\":1,\"shops\":[{\"name\":\"清泉茶舍\",\"shopAddress\":\"西湖路8号\"}]}}"),
                ok("{\"result\":{\"total\":0,\"shops\":[]}}"));
        Routes.init(RuntimeEnvironment.getApplication());
        Fragment tab = (Fragment) ARouter.getInstance().build("/dy_module_find/FindFragment").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        waitUntil(() -> shows(host, "清泉茶舍"));
        // ViewModelProvider(tab) returns the same FindViewModel the fragment uses, so this refresh
        // drives the fragment's own card, and total 0 brings up the no-shop message.
        new ViewModelProvider(tab).get(FindViewModel.class).fetchTeaHouseData2();
        waitUntil(() -> shows(host, "当前城市暂未开通门店"));
    }

    @Test
    public void discoveryRowHoldingATeaHouseGoesThroughAParcel() {
        // The FindBean holds a TeaShop parsed by Gson, and its other arguments are 2, 12 and
        // nulls.
        FindBean row = new FindBean(2, new Gson().fromJson("{\"name\":\"清泉茶舍\",\"shopAddress\":\"西湖路8号\"}", TeaShop.class), 12, null, null, null);
        // The intent goes through a parcel and the row is read back as a Serializable, so the row
        // and its shop must survive serialization with the shop's name intact.
        Intent back = OlderScreens.parcelled(new Intent().putExtra("findBean", row));
        assertEquals("清泉茶舍", ((FindBean) back.getSerializableExtra("findBean")).getTeaShop().getName());
    }

    @Test
    public void teaHouseCardBeforeTheFirstLocationOpensTheCityPicker() {
        Routes.init(RuntimeEnvironment.getApplication());
        Fragment tab = (Fragment) ARouter.getInstance().build("/dy_module_find/FindFragment").navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // No answers are registered, and before the first location the card shows the "点击获取"
        // prompt.
        waitUntil(() -> shows(host, "点击获取"));
        host.findViewById(R.id.tea_house_layout).performClick();
        // Tapping the card opens a SelectCityDialog under the tag findCityDialog; the test polls
        // for it because the dialog isn't there the moment the click returns.
        waitUntil(() -> host.getSupportFragmentManager().findFragmentByTag("findCityDialog") instanceof SelectCityDialog);
    }

    @Test
    public void cityPickerStaysOpenWhenTheScreenIsRecreated() {
        Routes.init(RuntimeEnvironment.getApplication());
        Fragment tab = (Fragment) ARouter.getInstance().build("/dy_module_find/FindFragment").navigation();
        // The controller is kept so that the activity can be recreated later.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = controller.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        waitUntil(() -> shows(host, "点击获取"));
        host.findViewById(R.id.tea_house_layout).performClick();
        waitUntil(() -> host.getSupportFragmentManager().findFragmentByTag("findCityDialog") instanceof SelectCityDialog);
        // A turn of the phone recreates the screen with the picker open.
        AppCompatActivity recreated = controller.recreate().get();
        // The recreated activity's fragment manager has to bring the picker back under the same
        // tag.
        waitUntil(() -> recreated.getSupportFragmentManager().findFragmentByTag("findCityDialog") instanceof SelectCityDialog);
    }
}
