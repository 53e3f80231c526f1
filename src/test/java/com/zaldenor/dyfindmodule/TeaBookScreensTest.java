/*
 * Each test registers canned server answers by request path on the `Answers` rule and opens a
 * screen through its route with the extras that screen reads. It then polls with `waitUntil` until
 * the expected text is on screen. Besides the views, tests read the request bodies the rule
 * recorded, to check which ids and paging values were sent. The screens covered are a tea's detail
 * page, its discussion, a concept's teas, the tea book home with its year wheel, and recommended
 * reading. Where a test taps something that starts an activity, it first drains earlier starts
 * from the shadow application, so the next started intent is the one the tap caused.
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
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.lib.WheelView;

import com.dorvevan.dayi.testing.Routes;
import com.dalsanor.withbiz.bean.ChadianInfo;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.dyfindmodule.activity.ChaDianActivity;
import com.zaldenor.dyfindmodule.activity.ChadianDetailActivity;
import com.zaldenor.dyfindmodule.activity.ChadianDiscussActivity;
import com.zaldenor.dyfindmodule.activity.ChadianGainianActivity;
import com.zaldenor.dyfindmodule.activity.RecommendReadingActivity;
import com.zaldenor.home.Screens;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The tea book (茶典): a tea's page, its discussion and a concept's teas. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class)
public class TeaBookScreensTest {
    /**
     * Tests register paths with `on(path, response)` and later read the bodies sent to a path with
     * `sent(path)`, in the order they were sent.
     */
    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    /**
     * Builds one feed object. For example, `feed("f1", "汤色红浓")` gives id f1, user id `uf1`, user
     * name `茶友f1`, media type 1 and publish time 1000. The content is spliced in unescaped, so it
     * must not contain a double quote or a backslash.
     */
    static String feed(String id, String content) {
        return "{\"id\":\"" + id + "\",\"content\":\"" + content + "\",\"mediasType\":1,\"publishTime\":1000,"
                + "\"userDto\":{\"userId\":\"u" + id + "\",\"userName\":\"茶友" + id + "\"}}";
    }

    @Test
    public void teaPageShowsTheTeaItsDiscussionAndOpensItsConcept() {
        // The product answer carries one concept, c1, whose tag the test taps later. The feed
        // answer carries one high-rated feed, and the per-batch answer is an empty list.
        answers.on("/bbs-product-service/web/product/get", ok("{\"result\":{\"id\":\"P1\",\"name\":\"七子饼\",\"batch\":\"1901\",\"techTypeName\":\"熟茶\","
                        + "\"deleteFlag\":0,\"status\":\"1\",\"collectionFlag\":0,\"concepts\":[{\"id\":\"c1\",\"desc\":\"老树所产\",\"name\":\"老树\"}]}}"))
                .on("/bbs-feed-service/web/topic/getFeedByProduct", ok("{\"result\":{\"topicId\":\"T1\",\"next\":1,\"highFeeds\":[" + feed("f1", "汤色红浓") + "]}}"))
                .on("/bbs-feed-service/web/topic/getFeedByProductBatch", ok("{\"result\":[]}"));
        Bundle extras = new Bundle();
        extras.putString("proId", "P1");
        ChadianDetailActivity activity = Screens.open("/dy_module_find/TeaBookDetailPage", ChadianDetailActivity.class, extras);
        // The wait covers both the product's name and tech type and the per-batch request having
        // been sent, so every load the page starts has happened before the assertions.
        waitUntil(() -> shows(activity, "七子饼") && !answers.sent("/bbs-feed-service/web/topic/getFeedByProductBatch").isEmpty() && shows(activity, "熟茶"));
        assertTrue(shows(activity, "加入藏茶阁"));
        // The product request names the proId passed in the extras.
        assertTrue(answers.sent("/bbs-product-service/web/product/get").get(0).contains("\"id\":\"P1\""));

        // RecyclerView only binds rows near the visible range. Scrolling to the last item of
        // `XRecyclerView`'s total adapter brings the feed rows at the bottom into view.
        RecyclerView list = activity.findViewById(R.id.rv_container);
        list.scrollToPosition(((XRecyclerView) list).getTotalAdapter().getItemCount() - 1);
        waitUntil(() -> shows(activity, "汤色红浓") && shows(activity, "全部茶语"));

        // The concept's tag opens the concept's page.
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        ((ViewGroup) activity.findViewById(R.id.fl_gainian)).getChildAt(0).performClick();
        // Earlier starts were drained by the loop above, so this is the intent from the concept
        // tag. It carries the concept's id and name from the product answer.
        Intent started = Routes.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(ChadianGainianActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("c1", started.getStringExtra("id"));
        assertEquals("老树", started.getStringExtra("name"));
    }

    @Test
    public void shareTappedBeforeTheTeaHasLoadedOpensNothing() {
        Bundle extras = new Bundle();
        extras.putString("proId", "P1");
        ChadianDetailActivity activity = Screens.open("/dy_module_find/TeaBookDetailPage", ChadianDetailActivity.class, extras);
        // No answer is registered for the product, so the tea has no data when share is tapped.
        // The test expects that nothing is started.
        activity.findViewById(R.id.iv_share).performClick();
        Routes.noneStarted(RuntimeEnvironment.getApplication());
    }

    @Test
    public void discussionListsTheTopicsFeedsAndTheFoldedCount() {
        // `lowFeedNum` 2 is what appears in the folded-count text.
        answers.on("/bbs-feed-service/web/topic/getFeedByProductPage", ok("{\"paged\":{\"next\":0},\"result\":{\"topicId\":\"T1\",\"lowFeedNum\":2,"
                + "\"productFeedDtos\":[{\"feedDto\":" + feed("f1", "汤色红浓") + "}]}}"));
        Bundle extras = new Bundle();
        extras.putString("chadian_discuss_pid", "P1");
        // The level and topic lists go in as extras and come back out in the request body as JSON
        // arrays: `"topicId":["T1"]` and `"level":[1,2]`.
        extras.putIntegerArrayList("chadian_discuss_level", new ArrayList<>(Arrays.asList(1, 2)));
        extras.putStringArrayList("chadian_discuss_topic_ids", new ArrayList<>(Arrays.asList("T1")));
        ChadianDiscussActivity activity = Screens.open("/dy_module_find/ChadianDiscuss", ChadianDiscussActivity.class, extras);
        waitUntil(() -> shows(activity, "汤色红浓") && shows(activity, "茶语讨论"));
        assertTrue(shows(activity, "已为您折叠2条低质量茶语"));
        // The network-error view staying hidden shows the answer was taken as a success.
        assertEquals(View.GONE, activity.findViewById(R.id.netErrorReloadView).getVisibility());
        String sent = answers.sent("/bbs-feed-service/web/topic/getFeedByProductPage").get(0);
        assertTrue(sent, sent.contains("\"topicId\":[\"T1\"]") && sent.contains("\"level\":[1,2]"));
    }

    @Test
    public void conceptPageListsTheConceptsTeas() {
        // The concept page asks for its teas by the concept id from the extras. The `desc` extra
        // is shown on the page as it was passed.
        answers.on("/bbs-product-service/web/product/getPageByClout", ok("{\"paged\":{\"next\":0},\"result\":[{\"id\":\"P2\",\"name\":\"金针白莲\","
                + "\"batch\":\"2001\",\"publishYear\":2020,\"deleteFlag\":0,\"collectionFlag\":0}]}"));
        Bundle extras = new Bundle();
        extras.putString("id", "c1");
        extras.putString("name", "老树");
        extras.putString("desc", "老树所产");
        ChadianGainianActivity activity = Screens.open("/dy_module_find/ChadianGainian", ChadianGainianActivity.class, extras);
        waitUntil(() -> shows(activity, "金针白莲") && shows(activity, "老树所产"));
        assertTrue(answers.sent("/bbs-product-service/web/product/getPageByClout").get(0).contains("\"conceptId\":\"c1\""));
    }

    @Test
    public void discussionSkipsAnEntryWithoutAFeedAndListsTheFeedsAfterIt() {
        // The first entry has no `feedDto`. The test passes only if the screen gets past that
        // entry and lists f2 after it.
        answers.on("/bbs-feed-service/web/topic/getFeedByProductPage", ok("{\"paged\":{\"next\":0},\"result\":{\"topicId\":\"T1\",\"lowFeedNum\":0,"
                + "\"productFeedDtos\":[{},{\"feedDto\":" + feed("f2", "回甘持久") + "}]}}"));
        Bundle extras = new Bundle();
        extras.putString("chadian_discuss_pid", "P1");
        extras.putIntegerArrayList("chadian_discuss_level", new ArrayList<>(Arrays.asList(1, 2)));
        extras.putStringArrayList("chadian_discuss_topic_ids", new ArrayList<>(Arrays.asList("T1")));
        ChadianDiscussActivity activity = Screens.open("/dy_module_find/ChadianDiscuss", ChadianDiscussActivity.class, extras);
        waitUntil(() -> shows(activity, "回甘持久"));
    }

    @Test
    public void discussionWhoseFeedsAreAllFoldedShowsTheFoldedCount() {
        // No feeds are listed, yet the folded count of 3 must still be shown.
        answers.on("/bbs-feed-service/web/topic/getFeedByProductPage", ok("{\"paged\":{\"next\":0},\"result\":{\"topicId\":\"T1\",\"lowFeedNum\":3,"
                + "\"productFeedDtos\":[]}}"));
        Bundle extras = new Bundle();
        extras.putString("chadian_discuss_pid", "P1");
        extras.putIntegerArrayList("chadian_discuss_level", new ArrayList<>(Arrays.asList(1, 2)));
        extras.putStringArrayList("chadian_discuss_topic_ids", new ArrayList<>(Arrays.asList("T1")));
        ChadianDiscussActivity activity = Screens.open("/dy_module_find/ChadianDiscuss", ChadianDiscussActivity.class, extras);
        waitUntil(() -> shows(activity, "已为您折叠3条低质量茶语"));
    }

    @Test
    public void conceptPageSharesATeaThatHasNoImages() {
        // The tea's `images` array is present but empty, so sharing has no picture to use.
        answers.on("/bbs-product-service/web/product/getPageByClout", ok("{\"paged\":{\"next\":0},\"result\":[{\"id\":\"P2\",\"name\":\"金针白莲\","
                + "\"batch\":\"2001\",\"publishYear\":2020,\"deleteFlag\":0,\"collectionFlag\":0,\"images\":[]}]}"));
        Bundle extras = new Bundle();
        extras.putString("id", "c1");
        extras.putString("name", "老树");
        extras.putString("desc", "老树所产");
        ChadianGainianActivity activity = Screens.open("/dy_module_find/ChadianGainian", ChadianGainianActivity.class, extras);
        waitUntil(() -> shows(activity, "金针白莲"));
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        activity.findViewById(R.id.iv_share).performClick();
        // Sharing from the concept page starts `WXEntryActivity` even without an image.
        Intent started = Routes.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(com.dorvevan.dayi.wxapi.WXEntryActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aPreviewedTeaComesFromThePreviewAnswerAndARemovedOneShowsNoTea() {
        // With `fromType` set to preview, the page asks the preview path. The status in this
        // answer leads to the no-tea text.
        answers.on("/bbs-product-service/web/product/preview", ok("{\"result\":{\"id\":\"P9\",\"name\":\"七子饼\",\"status\":\"10\"}}"));
        Bundle extras = new Bundle();
        extras.putString("proId", "P9");
        extras.putString("fromType", "preview");
        ChadianDetailActivity activity = Screens.open("/dy_module_find/TeaBookDetailPage", ChadianDetailActivity.class, extras);
        waitUntil(() -> shows(activity, "暂无茶典信息"));
        // The regular product path is never asked in preview mode, and share is hidden rather than
        // gone.
        assertTrue(answers.sent("/bbs-product-service/web/product/get").isEmpty());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_share).getVisibility());
    }

    @Test
    public void teaBookHomeListsThePopularTeas() {
        answers.on("/bbs-product-service/web/product/getPageByClout", ok("{\"paged\":{\"next\":0},\"result\":[{\"id\":\"P2\",\"name\":\"金针白莲\","
                + "\"batch\":\"2001\",\"publishYear\":2020,\"deleteFlag\":0,\"collectionFlag\":0}]}"));
        ChaDianActivity activity = Screens.open("/dy_module_find/TeaBookPage", ChaDianActivity.class, new Bundle());
        waitUntil(() -> shows(activity, "金针白莲"));
        // The first page the home asks for is index 1.
        assertTrue(answers.sent("/bbs-product-service/web/product/getPageByClout").get(0).contains("\"pageIndex\":1"));
    }

    @Test
    public void teaBookHomePulledBeforeItsFirstPageArrivesLoadsTheTeas() {
        // The one-second body delay keeps the first page in flight when the list is pulled to
        // refresh.
        answers.on("/bbs-product-service/web/product/getPageByClout", ok("{\"paged\":{\"next\":0},\"result\":[{\"id\":\"P2\",\"name\":\"金针白莲\","
                + "\"batch\":\"2001\",\"publishYear\":2020,\"deleteFlag\":0,\"collectionFlag\":0}]}").setBodyDelay(1, TimeUnit.SECONDS));
        ChaDianActivity activity = Screens.open("/dy_module_find/TeaBookPage", ChaDianActivity.class, new Bundle());
        waitUntil(() -> activity.findViewById(R.id.rv_hot_goods) != null);
        ((XRecyclerView) activity.findViewById(R.id.rv_hot_goods)).refresh();
        waitUntil(() -> shows(activity, "金针白莲"));
        // Exactly two requests are expected, the first load and the refresh, and the tea must
        // still be listed after both.
        assertEquals(2, answers.sent("/bbs-product-service/web/product/getPageByClout").size());
    }

    @Test
    public void yearWheelOpensOnTheShownYearWhenAnEarlierYearHasNoTeas() {
        // The year counts are 2021 with 0 teas, and 2020 and 2019 with 1 each. The per-year list
        // answer is delayed so the page can settle on a year before its teas arrive.
        answers.on("/bbs-product-service/web/product/getPageByClout", ok("{\"paged\":{\"next\":0},\"result\":[]}"))
                .on("/bbs-product-service/web/product/getQtyOfPublishYear", ok("{\"result\":[{\"publishYear\":2021,\"productTotal\":0},"
                        + "{\"publishYear\":2020,\"productTotal\":1},{\"publishYear\":2019,\"productTotal\":1}]}"))
                .on("/bbs-product-service/web/product/getPageByYear", ok("{\"paged\":{\"next\":0},\"result\":[{\"id\":\"P2\",\"name\":\"金针白莲\","
                        + "\"batch\":\"2001\",\"publishYear\":2020,\"deleteFlag\":0,\"collectionFlag\":0}]}").setBodyDelay(500, TimeUnit.MILLISECONDS));
        ChaDianActivity activity = Screens.open("/dy_module_find/TeaBookPage", ChaDianActivity.class, new Bundle());
        activity.findViewById(R.id.tv_year).performClick();
        waitUntil(() -> shows(activity, "金针白莲"));
        // The year tab is the fragment whose arguments set `show_year_dialog`. If none has it,
        // `yearTab` stays null and the click below throws `NullPointerException`.
        Fragment yearTab = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getBoolean("show_year_dialog")) yearTab = f;
        }
        yearTab.requireView().findViewById(R.id.sl_year).performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("cancel_apply") != null);
        // The wheel picker is found by the fragment tag `cancel_apply`, and the test waits until
        // its wheel has an adapter before reading it.
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("cancel_apply");
        waitUntil(() -> picker.getDialog() != null && ((WheelView) picker.requireDialog().findViewById(R.id.wheel_view)).getAdapter() != null);
        // 2021 has no teas, so the wheel leaves it out and opens on 2020, the year the list shows.
        WheelView wheel = picker.requireDialog().findViewById(R.id.wheel_view);
        assertEquals("2020", wheel.getAdapter().getItem(wheel.getCurrentItem()));
    }

    @Test
    public void recommendedReadingListsEveryArticleItIsHanded() {
        // Four articles are built. Each uses its title twice and its title plus `之道` once. The
        // constructor's other arguments are zeros, empty lists and nulls.
        ArrayList<ChadianInfo.Article> articles = new ArrayList<>();
        for (String title : Arrays.asList("谈茶", "说水", "论器", "品香")) {
            articles.add(new ChadianInfo.Article(0, title, new ArrayList<>(), new ArrayList<>(), 0L, 1, title + "之道", title, null, 1, null));
        }
        Bundle extras = new Bundle();
        // The extra keys are spelled as the screen reads them.
        extras.putSerializable("recommed_read_datas", articles);
        extras.putString("recommed_read_chadian_id", "P1");
        RecommendReadingActivity activity = Screens.open("/dy_module_find/RecommedRead", RecommendReadingActivity.class, extras);
        // Waiting for the last title and for the first article's derived text checks both ends of
        // the list.
        waitUntil(() -> shows(activity, "品香") && shows(activity, "谈茶之道"));
    }
}
