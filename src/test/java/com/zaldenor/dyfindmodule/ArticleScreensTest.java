/*
 * Checks the discovery article screens under Robolectric against canned server replies. It covers
 * a label's article list and its paging, the detail page, and the full-screen video player the
 * detail page opens. The detail page's body is a bundled HTML asset, driven through javascript:
 * URLs and a registered interface. The article helper builds one article's JSON, and the detail
 * tests wait on its like count before touching the web view. A recording web view shadow keeps
 * each loaded URL, so the asset can be checked against each function the activity calls and each
 * handler it exposes. Screens opened from a page are read from the application's started intents
 * through Routes.nextStarted.
 */
package com.zaldenor.dyfindmodule;

import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.aliyun.player.IPlayer;
import com.dorvevan.dayi.testing.Routes;
import com.zaldenor.aliyunlistplayer.AliyunVideoPlayerView;
import com.zaldenor.dy_module_teamoments.activity.VideoPlayerActivity;
import com.zaldenor.dy_module_teamoments.bean.VideoBean;
import com.zaldenor.dyfindmodule.activity.ArticleDetailActivity;
import com.zaldenor.dyfindmodule.activity.ArticleListActivity;
import com.zaldenor.dyfindmodule.utils.JavascriptInterface4ArticleDetail;
import com.zaldenor.home.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

/** Discovery's articles: the label's list, the article page and the video it plays full screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class)
public class ArticleScreensTest {
    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    /**
     * Builds an article with praise 5, collections 3, comments 2, label L7 named 普洱, and one video
     * v1. Detail tests treat the like count 5 as the sign that the reply has been applied. The
     * publishTime 1600000000000 is the cursor the list's next page sends.
     */
    static String article(String id, String title) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"subtitle\":\"" + title + "的副题\",\"type\":1,\"publishTime\":1600000000000,"
                + "\"praiseTotal\":5,\"collectionsTotal\":3,\"commentTotal\":2,\"openCommentFlag\":1,"
                + "\"labels\":[{\"id\":\"L7\",\"name\":\"普洱\"}],"
                + "\"desc\":{\"content\":\"<p>正文</p>\",\"videos\":[{\"id\":\"v1\",\"coverURL\":\"http://img/v.jpg\",\"title\":\"冲泡\"}]}}";
    }

    @Test
    public void articleListShowsTheLabelsArticles() {
        answers.on("/bbs-article-service/web/article/getPage", ok("{\"paged\":{\"next\":0,\"totalItems\":2},\"result\":["
                + article("A1", "老班章") + "," + article("A2", "易武") + "]}"));
        Bundle extras = new Bundle();
        extras.putString("id", "L7");
        extras.putString("name", "普洱");
        ArticleListActivity activity = Screens.open("/dy_module_find/ArticleListPage", ArticleListActivity.class, extras);
        waitUntil(() -> shows(activity, "老班章") && shows(activity, "易武的副题"));
        String sent = answers.sent("/bbs-article-service/web/article/getPage").get(0);
        // The first page request asks for the label's id inside a list, at page index 1.
        assertTrue(sent, sent.contains("\"labels\":[\"L7\"]") && sent.contains("\"pageIndex\":1"));
    }

    @Test
    public void articleDetailShowsTheArticleThenItsLabelsAndComments() {
        answers.on("/bbs-article-service/web/article/get", ok("{\"result\":" + article("A1", "老班章") + "}"))
                .on("/bbs-feed-service/web/comment/getCommentPage", ok("{\"paged\":{\"next\":0},\"result\":[{\"id\":\"c1\",\"bizId\":\"A1\","
                        + "\"content\":\"好文章\",\"commentTime\":1600000001000,\"userDto\":{\"userId\":\"u1\",\"userName\":\"茶友甲\"}}]}"))
                .on("/bbs-article-service/web/article/articleRecommendPage", ok("{\"paged\":{\"next\":0},\"result\":[]}"));
        Bundle extras = new Bundle();
        extras.putString("articleId", "A1");
        ArticleDetailActivity activity = Screens.open("/dy_module_find/ArticleDetailPage", ArticleDetailActivity.class, extras);
        // The like count 5 shows that the article reply is on screen; the collect count 3 comes
        // from the same reply.
        waitUntil(() -> "5".equals(activity.binding.bottomLayout.likeNum.getText().toString()));
        assertEquals("3", activity.binding.bottomLayout.collectNum.getText().toString());

        // The page's own script is loaded into the web view; once it has, the labels and the comments follow.
        WebView web = activity.findViewById(R.id.article_webView);
        // Robolectric's web view renders nothing, so the page finish is signalled by hand. Only
        // after it does the page ask for comments and show labels.
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/articleDetail.html");
        waitUntil(() -> shows(activity, "好文章") && shows(activity, "普洱"));
        assertTrue(answers.sent("/bbs-feed-service/web/comment/getCommentPage").get(0).contains("\"bizId\":\"A1\""));
    }

    @Test
    public void refreshedArticleAsksForItsFirstCommentsWithoutACursor() {
        answers.on("/bbs-article-service/web/article/get", ok("{\"result\":" + article("A1", "老班章") + "}"))
                .on("/bbs-feed-service/web/comment/getCommentPage", ok("{\"paged\":{\"next\":0},\"result\":[{\"id\":\"c1\",\"bizId\":\"A1\","
                        + "\"content\":\"好文章\",\"commentTime\":1600000001000,\"userDto\":{\"userId\":\"u1\",\"userName\":\"茶友甲\"}}]}"))
                .on("/bbs-article-service/web/article/articleRecommendPage", ok("{\"paged\":{\"next\":0},\"result\":[]}"));
        Bundle extras = new Bundle();
        extras.putString("articleId", "A1");
        ArticleDetailActivity activity = Screens.open("/dy_module_find/ArticleDetailPage", ArticleDetailActivity.class, extras);
        WebView web = activity.findViewById(R.id.article_webView);
        waitUntil(() -> "5".equals(activity.binding.bottomLayout.likeNum.getText().toString()));
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/articleDetail.html");
        waitUntil(() -> shows(activity, "好文章"));

        // onRefresh fetches the article again; the wait holds until the second article request is
        // recorded.
        activity.onRefresh();
        waitUntil(() -> answers.sent("/bbs-article-service/web/article/get").size() == 2);
        // The finish is signalled on every poll until a second comment request is recorded.
        waitUntil(() -> {
            Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/articleDetail.html");
            return answers.sent("/bbs-feed-service/web/comment/getCommentPage").size() >= 2;
        });
        String again = answers.sent("/bbs-feed-service/web/comment/getCommentPage").get(1);
        // The second comment request starts again at page 1 and carries nothing of the first
        // comment's time 1600000001000.
        assertTrue(again, again.contains("\"pageIndex\":1") && !again.contains("1600000001000"));
    }

    /** The web view as the host has it, keeping every address it is handed: the page, then each javascript: call. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        final List<String> loaded = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            // The URL is recorded before the call passes on to ShadowWebView, so its own handling
            // of loadUrl still runs.
            loaded.add(url);
            super.loadUrl(url);
        }
    }

    /** The argument the app hands a page function, as the page receives it. */
    private static String argument(List<String> calls, String function) {
        for (String call : calls) {
            if (call.startsWith("javascript:" + function + "('")) {
                // Takes the text between the first (' and the last ') and turns each \" back into
                // ". For example, javascript:insertLinks('[{\"id\":\"k1\"}]') gives [{"id":"k1"}].
                return call.substring(call.indexOf("('") + 2, call.lastIndexOf("')")).replace("\\\"", "\"");
            }
        }
        // Only the first call of the function is read; if there is none, the test fails here.
        throw new AssertionError("no call of " + function);
    }

    @Test
    @Config(shadows = RecordingWebView.class)
    public void articlePageAssetHoldsWhatTheActivityCallsAndItsCallsReachTheActivity() throws Exception {
        // Adds an image, a text link to article A2 and a product card P1 to the article's desc.
        String desc = ",\"images\":[{\"id\":\"i1\",\"url\":\"http://img/a.jpg\",\"width\":\"400\",\"height\":\"300\"}],\"links\":["
                + "{\"id\":\"k1\",\"type\":\"text\",\"contentType\":\"article_link\",\"bizId\":\"A2\",\"title\":\"易武\"},"
                + "{\"id\":\"k2\",\"type\":\"card\",\"contentType\":\"product\",\"bizId\":\"P1\",\"name\":\"七子饼\",\"title\":\"七子饼\","
                + "\"year\":\"2019\",\"batch\":\"1901\",\"image\":{\"id\":\"i2\",\"url\":\"http://img/p.jpg\"}}]";
        // The "}]}}" ending of the article JSON closes its video list; replacing it splices the
        // extra desc fields in after the videos.
        answers.on("/bbs-article-service/web/article/get", ok("{\"result\":" + article("A1", "老班章").replace("}]}}", "}]" + desc + "}}") + "}"));
        Bundle extras = new Bundle();
        extras.putString("articleId", "A1");
        ArticleDetailActivity activity = Screens.open("/dy_module_find/ArticleDetailPage", ArticleDetailActivity.class, extras);
        waitUntil(() -> "5".equals(activity.binding.bottomLayout.likeNum.getText().toString()));
        WebView web = activity.findViewById(R.id.article_webView);
        RecordingWebView shadow = Shadow.extract(web);
        String page = shadow.loaded.get(0);
        String html = new String(activity.getAssets().open(page.replace("file:///android_asset/", "")).readAllBytes(), StandardCharsets.UTF_8);

        // Once the page has loaded, the activity calls its functions: each is on the page, as is each element its script finds.
        shadow.getWebViewClient().onPageFinished(web, page);
        Set<String> called = new TreeSet<>();
        for (String url : shadow.loaded) {
            // Each javascript:name( URL contributes its function name, and the set drops repeated
            // calls.
            Matcher call = Pattern.compile("^javascript:(\\w+)\\(").matcher(url);
            if (call.find()) called.add(call.group(1));
        }
        // Nine distinct functions are called after the page finishes, and each one must be defined
        // in the asset.
        assertEquals(9, called.size());
        for (String function : called) assertTrue(function, html.contains("function " + function + "("));
        // Every id the script looks up with getElementById must also appear as an id attribute in
        // the same HTML.
        for (Matcher id = Pattern.compile("getElementById\\('(\\w+)'\\)").matcher(html); id.find(); ) {
            assertTrue(id.group(1), html.contains("id=\"" + id.group(1) + "\""));
        }

        // The page calls back the interface the activity registers, by its methods' names ...
        Object bridge = shadow.getJavascriptInterface("AndroidFunction");
        Set<String> handlers = new TreeSet<>(), pageCalls = new TreeSet<>();
        // Only methods marked @JavascriptInterface can be reached from the page. Their names must
        // equal exactly the set the page calls on AndroidFunction.
        for (Method method : bridge.getClass().getMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class)) handlers.add(method.getName());
        }
        for (Matcher call = Pattern.compile("AndroidFunction\\.(\\w+)\\(").matcher(html); call.find(); ) pageCalls.add(call.group(1));
        assertEquals(handlers, pageCalls);

        // ... and its calls reach the app as it makes them: a tea card opens the tea, a text link the linked article.
        Application app = RuntimeEnvironment.getApplication();
        ((JavascriptInterface4ArticleDetail) bridge).teaProductClick(argument(shadow.loaded, "insertTeaProductGateWay"));
        // teaProductClick receives the card JSON the page was given through
        // insertTeaProductGateWay, and opens the tea page with P1 as proId.
        assertEquals("P1", Routes.nextStarted(app).getStringExtra("proId"));
        // The link prefix is read from the asset itself, so the test follows whatever prefix the
        // page builds its link URLs with.
        Matcher link = Pattern.compile("'(dayiyestae://[^']+)'").matcher(html);
        assertTrue(link.find());
        // The links JSON is URL-encoded and appended to that prefix. The web view client must
        // claim the URL and open article A2.
        String json = URLEncoder.encode(argument(shadow.loaded, "insertLinks"), "UTF-8");
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, link.group(1) + json));
        assertEquals("A2", Routes.nextStarted(app).getStringExtra("articleId"));
    }

    @Test
    public void articleVideoOpensFullScreenAtThePagesProgressAndPlays() {
        answers.on("/bbs-article-service/web/article/get", ok("{\"result\":" + article("A1", "老班章") + "}"));
        Bundle extras = new Bundle();
        extras.putString("articleId", "A1");
        ArticleDetailActivity detail = Screens.open("/dy_module_find/ArticleDetailPage", ArticleDetailActivity.class, extras);
        waitUntil(() -> "5".equals(detail.binding.bottomLayout.likeNum.getText().toString()));

        // The page's script calls the interface the activity hands the web view when its video asks for full screen.
        WebView web = detail.findViewById(R.id.article_webView);
        JavascriptInterface4ArticleDetail page = (JavascriptInterface4ArticleDetail) Shadows.shadowOf(web).getJavascriptInterface("AndroidFunction");
        // The progress 3 passed here comes back as 3000 in the bean, as the assertion below
        // requires.
        page.openFullScreen("{\"id\":\"v1\",\"coverURL\":\"http://127.0.0.1/v.jpg\",\"title\":\"冲泡\","
                + "\"playInfo\":[{\"playURL\":\"http://127.0.0.1/v.mp4\",\"width\":720,\"height\":1280}]}", 3);
        Application app = RuntimeEnvironment.getApplication();
        Intent started = Routes.nextStarted(app);
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        VideoBean bean = (VideoBean) started.getSerializableExtra("videoBean");
        assertEquals(Long.valueOf(3000), bean.getPlayInfo().get(0).getProgress());

        // The host's player stands in for the video engine: it prepares at once and plays (auto-play), drawing nothing.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, started).setup().get();
        AliyunVideoPlayerView video = player.findViewById(com.zaldenor.dy_module_teamoments.R.id.aliyun_video_view);
        View play = player.findViewById(com.zaldenor.dy_module_teamoments.R.id.video_play_button);
        // Right after setup the player is already started. Each tap on the video toggles it:
        // paused with the play button shown, then started with the button gone.
        assertEquals(IPlayer.started, video.getMPlayerState());
        video.performClick();
        assertEquals(IPlayer.paused, video.getMPlayerState());
        assertEquals(View.VISIBLE, play.getVisibility());
        video.performClick();
        assertEquals(IPlayer.started, video.getMPlayerState());
        assertEquals(View.GONE, play.getVisibility());
    }

    @Test
    public void articleVideoWithoutPlayEntriesOpensFullScreenOnItsCover() {
        answers.on("/bbs-article-service/web/article/get", ok("{\"result\":" + article("A1", "老班章") + "}"));
        Bundle extras = new Bundle();
        extras.putString("articleId", "A1");
        ArticleDetailActivity detail = Screens.open("/dy_module_find/ArticleDetailPage", ArticleDetailActivity.class, extras);
        waitUntil(() -> "5".equals(detail.binding.bottomLayout.likeNum.getText().toString()));
        WebView web = detail.findViewById(R.id.article_webView);
        JavascriptInterface4ArticleDetail page = (JavascriptInterface4ArticleDetail) Shadows.shadowOf(web).getJavascriptInterface("AndroidFunction");
        // With an empty playInfo list the player still opens, and its video view is shown.
        page.openFullScreen("{\"id\":\"v1\",\"coverURL\":\"http://127.0.0.1/v.jpg\",\"title\":\"冲泡\",\"playInfo\":[]}", 0);
        Intent started = Routes.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, started).setup().get();
        assertTrue(player.findViewById(com.zaldenor.dy_module_teamoments.R.id.aliyun_video_view).isShown());
    }

    @Test
    public void fullScreenVideoPausesWhenLeftAndPlaysOnReturn() {
        VideoBean bean = com.torvomex.utils.GsonUtils.fromJson("{\"id\":\"v1\",\"coverURL\":\"http://127.0.0.1/v.jpg\",\"title\":\"冲泡\","
                + "\"playInfo\":[{\"playURL\":\"http://127.0.0.1/v.mp4\",\"width\":720,\"height\":1280}]}", VideoBean.class);
        // The bean goes straight into the player's intent, without the article page, so only the
        // player's lifecycle is tested.
        ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("videoBean", bean)).setup();
        AliyunVideoPlayerView video = player.get().findViewById(com.zaldenor.dy_module_teamoments.R.id.aliyun_video_view);
        assertEquals(IPlayer.started, video.getMPlayerState());
        player.pause(); // another screen comes over it
        assertEquals(IPlayer.paused, video.getMPlayerState());
        // Resuming plays again and keeps the play button hidden.
        player.resume();
        assertEquals(IPlayer.started, video.getMPlayerState());
        assertEquals(View.GONE, player.get().findViewById(com.zaldenor.dy_module_teamoments.R.id.video_play_button).getVisibility());
    }

    @Test
    public void aDeletedArticleShowsNotFoundAndCannotBeShared() {
        // A reply holding only the id and deleteFlag 1 is enough to bring up the not-found state.
        answers.on("/bbs-article-service/web/article/get", ok("{\"result\":{\"id\":\"A1\",\"deleteFlag\":1}}"));
        Bundle extras = new Bundle();
        extras.putString("articleId", "A1");
        ArticleDetailActivity activity = Screens.open("/dy_module_find/ArticleDetailPage", ArticleDetailActivity.class, extras);
        waitUntil(() -> activity.binding.articleErrorLayout.getRoot().getVisibility() == View.VISIBLE);
        assertTrue(shows(activity, "文章不存在"));
        // The share button is hidden for a deleted article.
        assertEquals(View.GONE, activity.binding.titleShare.getVisibility());
    }

    @Test
    public void articleListPagesOnFromTheLastArticleAndAsksForAFailedPageAgain() {
        String page1 = "{\"paged\":{\"next\":1,\"totalItems\":2},\"result\":[" + article("A1", "老班章") + "]}";
        String page2 = "{\"paged\":{\"next\":0,\"totalItems\":2},\"result\":[" + article("A2", "易武") + "]}";
        // Three replies are queued for one path: page 1 with next 1, then a 500 for the first
        // load-more, then page 2.
        answers.on("/bbs-article-service/web/article/getPage", ok(page1), new MockResponse().setResponseCode(500), ok(page2));
        Bundle extras = new Bundle();
        extras.putString("id", "L7");
        ArticleListActivity activity = Screens.open("/dy_module_find/ArticleListPage", ArticleListActivity.class, extras);
        waitUntil(() -> shows(activity, "老班章"));

        activity.onLoadMore();
        // The failed page shows the reload view; the second onLoadMore asks for the same page
        // again.
        waitUntil(() -> activity.getBinding().netErrorReloadView.getVisibility() == View.VISIBLE);
        activity.onLoadMore();
        waitUntil(() -> shows(activity, "易武"));
        java.util.List<String> sent = answers.sent("/bbs-article-service/web/article/getPage");
        // Requests 2 and 3, the failed one and its retry, both ask for page 2 after A1's
        // publishTime.
        for (String again : sent.subList(1, 3)) {
            assertTrue(again, again.contains("\"pageIndex\":2") && again.contains("\"lastTime\":1600000000000"));
        }
    }
}
