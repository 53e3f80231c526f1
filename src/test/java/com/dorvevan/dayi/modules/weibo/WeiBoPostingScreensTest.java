/*
 * Robolectric tests of posting on the micro-post screens: new posts and emotions, forwards,
 * comments, replies, reports, search, joining a topic, and the friends' and own tabs. setUp
 * registers an answer per request path on the OlderScreens rule and then opens the square through
 * PostingScreens, so every test starts from a square already showing post 11. Several tests click
 * through to a form, publish it through the shared helpers and read back the form body the server
 * recorded for a path part. Two call older screens, fragments or the network layer directly, and
 * one swaps the server's dispatcher to send a late failure.
 */
package com.dorvevan.dayi.modules.weibo;

import static com.dorvevan.dayi.modules.OlderScreens.toasted;
import static com.dorvevan.dayi.modules.weibo.PostingScreens.choose;
import static com.dorvevan.dayi.modules.weibo.PostingScreens.click;
import static com.dorvevan.dayi.modules.weibo.PostingScreens.closed;
import static com.dorvevan.dayi.modules.weibo.PostingScreens.needsText;
import static com.dorvevan.dayi.modules.weibo.PostingScreens.post;
import static com.dorvevan.dayi.modules.weibo.PostingScreens.publish;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.weibo.fragment.GuangChangFragment;
import com.dorvevan.dayi.modules.weibo.fragment.HuaTiFragment;
import com.dorvevan.dayi.modules.weibo.fragment.WeiBoHaoYaoFragment;
import com.dorvevan.dayi.modules.weibo.fragment.WeiBoWoDeFragment;
import com.dorvevan.dayi.network.weibo.WeiBoImpl;
import com.loopj.android.http.BlackholeHttpResponseHandler;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Micro-posts: writing, forwarding, commenting, replying, reporting and searching, and the friends' and own tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class WeiBoPostingScreensTest {
	@Rule
	public final OlderScreens s = new OlderScreens();
	/**
	 * Set in setUp for every test: the square once it shows post 11.
	 */
	private WeiBoActivity2 square;

	@Before
	public void setUp() throws Exception {
		// Answers for user 22345's two list paths are registered ahead of the general square path;
		// the friends' and own tabs are expected to show posts 12 and 13 from them, while the
		// square shows post 11. The comment list under ZF_PL_Z_List/5/1/11/1 holds one comment
		// with feedId 71, and the bare ZF_PL_Z_List answer is an empty list.
		s.answer("getWeiBoGuangChangListM/22345/1/", "{\"errorcode\":\"0\",\"pagenum\":1,\"list\":[[" + post(12, "好友发的微博") + "]]}")
				.answer("getWeiBoGuangChangListM/22345/2/", "{\"errorcode\":\"0\",\"pagenum\":1,\"list\":[[" + post(13, "我自己的微博") + "]]}")
				.answer("getWeiBoGuangChangListM", "{\"errorcode\":\"0\",\"pagenum\":1,\"list\":[[" + post(11, "广场上的第一条微博") + "]]}")
				.answer("weiBoXiangQM/11", "{\"errorcode\":\"0\",\"list\":[" + post(11, "微博正文在此") + "]}")
				.answer("ZF_PL_Z_List/5/1/11/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"list\":[{\"feedId\":71,\"uid\":6,\"username\":\"赵六\",\"content\":\"说得好\",\"time\":\"刚刚\"}]}")
				.answer("ZF_PL_Z_List", "{\"errorcode\":\"0\",\"pagenum\":1,\"list\":[]}")
				.answer("souSuoWeiBoM/chun/22345/1/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"list\":[" + post(14, "搜到的春茶微博") + "]}")
				.answer("weiBotopicM", "{\"errorcode\":\"0\",\"list\":{\"热点话题\":[{\"topicId\":3,\"topicName\":\"春茶季\",\"uid\":5,\"feedContent\":\"春茶上市\"}]}}")
				.answer("toPicXiangQingM/3", "{\"errorcode\":\"0\",\"pagenum\":1,\"list\":[" + post(15, "春茶季里的微博") + "]}")
				.answer("faBuWeiBoM", "{\"errorcode\":\"0\"}")
				.answer("fowreadWeiBoM", "{\"errorcode\":\"0\"}")
				.answer("pingLunWeiBoM", "{\"errorcode\":\"0\"}")
				.answer("huiFuPingLunM", "{\"errorcode\":\"0\"}")
				.answer("yiYouQuan/juBao", "{\"errorcode\":\"0\"}")
				.answer("canYuHuaTigM", "{\"errorcode\":\"0\"}");
		square = PostingScreens.square(s);
	}

	@Test
	public void aNewPostNeedsTextAndSendsItWithItsTopics() throws Exception {
		// The edit button shows a popup; its first entry opens the new-post form, which is awaited
		// with no text.
		square.findViewById(R.id.iv_bianji).performClick();
		choose(0);
		Activity form = s.next(square, null);
		needsText(form, "请填写心得信息");
		String body = publish(s, form, "#春茶季#今天的茶真香", "faBuWeiBoM");
		// The topic between the # signs, 春茶季, is expected as topicNameList, and the signed-in user
		// 22345 as userid.
		assertTrue(body, body.contains("content=#春茶季#今天的茶真香") && body.contains("topicNameList=春茶季") && body.contains("userid=22345"));
		closed(form, "发布微博成功");
	}

	@Test
	public void anEmotionIsSentAsItsNameAmongTheTextTypedAroundIt() throws Exception {
		// Registers an emotion named 品茶 for the form's emotion grid, whose first cell the test
		// taps.
		Emotion.addEmotion(new Emotion("品茶", "emotion/品茶.png"));
		square.findViewById(R.id.iv_bianji).performClick();
		choose(0);
		Activity form = s.next(square, null);
		EditText text = (EditText) form.findViewById(R.id.et_xinde);
		text.setText("好");
		ShadowLooper.idleMainLooper();
		GridView grid = OlderScreens.find(form.findViewById(R.id.vp_emotion), GridView.class);
		RelativeLayout cell = (RelativeLayout) grid.getAdapter().getView(0, null, grid);
		((ImageView) cell.getChildAt(0)).setImageDrawable(new ColorDrawable(0xff00ff00));
		// Choosing the emotion after 好 places it after the typed text.
		grid.performItemClick(cell, 0, 0);
		// typed just before the emotion, then one backspace after it and a character typed there
		text.getText().insert(1, "茶");
		text.getText().delete(text.length() - 1, text.length());
		text.getText().append("香");
		form.findViewById(R.id.tv_publish).performClick();
		String body = s.sent("faBuWeiBoM");
		// The emotion is expected as its name in brackets, [品茶], kept where it was chosen, between
		// the 茶 typed before it and the 香 typed after it.
		assertTrue(body, body.contains("content=好茶[品茶]香"));
	}

	@Test
	public void aForwardSendsItsTextAndACommentNeedsOne() throws Exception {
		WeiBoZhengWenActivity page = PostingScreens.openPost(s, square);
		page.findViewById(R.id.tv_zhuanfa).performClick();
		Activity forward = s.next(page, "转发微博");
		OlderScreens.shows(forward, "微博正文在此");
		String body = publish(s, forward, "转给大家看看", "fowreadWeiBoM");
		// weiboid 11 and touserid 5 are the post id and user id that post(11, ...) builds into the
		// answered post.
		assertTrue(body, body.contains("content=转给大家看看") && body.contains("weiboid=11") && body.contains("touserid=5"));
		closed(forward, "转发成功");

		// The same page then opens the comment form; unlike the forward, a comment sent empty is
		// refused.
		page.findViewById(R.id.tv_liuyan).performClick();
		Activity comment = s.next(page, "评论微博");
		needsText(comment, "评论不能为空，请添加评论心得");
		body = publish(s, comment, "好文", "pingLunWeiBoM");
		assertTrue(body, body.contains("content=好文") && body.contains("weiboid=11"));
		// Only the success toast is checked for the comment, not that its form closes.
		toasted("评论成功");
	}

	@Test
	public void aReplyToACommentNeedsTextAndSendsIt() throws Exception {
		WeiBoZhengWenActivity page = PostingScreens.openPost(s, square);
		// The comments tab has to load the answered comment 说得好 before its more button can be
		// found.
		page.findViewById(R.id.tv_pinglunliebiao).performClick();
		OlderScreens.shows(page, "说得好");
		ExpandableListView list = (ExpandableListView) page.findViewById(R.id.lv_content);
		list.findViewById(R.id.bt_more).performClick();
		choose(0);
		Activity reply = s.next(page, "回复评论");
		OlderScreens.shows(reply, "说得好");
		needsText(reply, "回复不能为空，请添加评论心得");
		String body = publish(s, reply, "谢谢夸奖", "huiFuPingLunM");
		// commentId 71 is the feedId of the one answered comment; weiboid 11 is the post's id.
		assertTrue(body, body.contains("content=谢谢夸奖") && body.contains("commentId=71") && body.contains("weiboid=11"));
		closed(reply, "回复成功");
	}

	@Test
	public void aReportNeedsAReasonAndSendsIt() throws Exception {
		WeiBoZhengWenActivity page = PostingScreens.openPost(s, square);
		page.findViewById(R.id.tv_more).performClick();
		// The more menu's second entry opens the report form, which is awaited by its reason text
		// 垃圾广告.
		choose(1);
		Activity report = s.next(page, "垃圾广告");
		report.findViewById(R.id.bt_jubao).performClick();
		// Sending before a reason is picked is refused with this toast.
		toasted("请选择举报内容");
		GridView reasons = (GridView) report.findViewById(R.id.gv_content);
		// The grid is clicked with no view; position 2 is the reason expected as note=不实信息.
		reasons.performItemClick(null, 2, 0);
		report.findViewById(R.id.bt_jubao).performClick();
		String body = s.sent("yiYouQuan/juBao");
		// mid is the post id 11.
		assertTrue(body, body.contains("mid=11") && body.contains("note=不实信息") && body.contains("type=微博"));
		closed(report, "举报成功");
	}

	@Test
	public void reportingAPostTheServerNoLongerListsOpensNothing() throws Exception {
		// Post 12's detail is answered with an empty list, and the page is opened straight from an
		// intent carrying user 5 and post 12.
		s.answer("weiBoXiangQM/12", "{\"errorcode\":\"0\",\"list\":[]}");
		WeiBoZhengWenActivity page = s.open(WeiBoZhengWenActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				WeiBoZhengWenActivity.class).putExtra("data_userid", "5").putExtra("data_weiboid", "12"), null);
		// Waits up to 500 rounds of 20 ms, about 10 seconds, for the more button to become visible
		// before it is tapped.
		for (int i = 0; i < 500 && page.findViewById(R.id.tv_more).getVisibility() != View.VISIBLE; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		page.findViewById(R.id.tv_more).performClick();
		choose(1);
		// With no post behind the page, the report entry starts no screen.
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void searchingPostsShowsWhatTheServerFound() throws Exception {
		square.findViewById(R.id.iv_search).performClick();
		// The search popup's first entry opens the post search.
		choose(0);
		Activity search = s.next(square, null);
		((EditText) search.findViewById(R.id.et_sousuo)).setText("chun");
		search.findViewById(R.id.tv_search).performClick();
		// Post 14 is only answered under souSuoWeiBoM/chun/22345/1/1, so its text showing ties the
		// search to the typed word chun.
		OlderScreens.shows(search, "搜到的春茶微博");
	}

	@Test
	public void theFriendsAndOwnTabsShowTheirPosts() throws Exception {
		ViewPager pager = (ViewPager) square.findViewById(R.id.viewpager);
		// Pager page 2 shows the friends' posts and page 3 the user's own, each from one of the
		// two 22345 list answers.
		pager.setCurrentItem(2);
		OlderScreens.shows(square, "好友发的微博");
		pager.setCurrentItem(3);
		OlderScreens.shows(square, "我自己的微博");
	}

	@Test
	public void joiningATopicSendsThePostUnderIt() throws Exception {
		((ViewPager) square.findViewById(R.id.viewpager)).setCurrentItem(1);
		// Page 1 is the topics tab, awaited by the topic name 春茶季.
		OlderScreens.shows(square, "春茶季");
		ExpandableListView list = null;
		// The list is taken from the HuaTiFragment's own view; it stays null if no such fragment
		// is attached, and the click below would then fail.
		for (Fragment f : square.getSupportFragmentManager().getFragments())
			if (f instanceof HuaTiFragment) list = OlderScreens.find(f.getView(), ExpandableListView.class);
		// Child 0 of group 0 is topic 3, 春茶季, whose posts answer opens the topic page.
		click(list, ExpandableListView.getPackedPositionForChild(0, 0));
		Activity topic = s.next(square, "春茶季里的微博");
		topic.findViewById(R.id.btCanyuhuati).performClick();
		Activity join = s.next(topic, "参与话题");
		String body = publish(s, join, "我也来聊聊", "canYuHuaTigM");
		// topicid 3 is the topic's id from the weiBotopicM answer.
		assertTrue(body, body.contains("content=我也来聊聊") && body.contains("topicid=3"));
		closed(join, "发布话题成功");
	}

	/** Nothing publishes a new topic through this request: it is sent directly. */
	@Test
	public void aNewTopicUploadsItsImagesAsFiles() throws Exception {
		// A temporary file with a .jpg suffix, holding a short UTF-8 text, is the one image
		// uploaded.
		File image = File.createTempFile("cha", ".jpg");
		Files.write(image.toPath(), "茶园照片".getBytes(StandardCharsets.UTF_8));
		// The response handler discards the reply; only the request as sent is checked.
		new WeiBoImpl(RuntimeEnvironment.getApplication()).huaTi$FaBuHuaTi(Collections.singletonList(image), "新话题",
				new ArrayList<>(), "119.3", "26.1", "22345", new BlackholeHttpResponseHandler());
		String body = s.sent("faButopicM");
		// The upload is expected to name the file by its temporary name and to carry its bytes.
		assertTrue(body, body.contains("filename=\"" + image.getName() + "\"") && body.contains("茶园照片"));
	}
	/** Nothing starts the older host and nothing hosts the older tab fragments: opened directly, the fragments in a bare host. */
	@Test
	public void olderScreensNothingStartsShowTheServersPosts() throws Exception {
		// The older host is opened directly and returned once the square's first post shows.
		WeiBoActivity host = s.open(WeiBoActivity.class, null, "广场上的第一条微博");
		// Its friends' radio button switches it to the friends' posts.
		host.findViewById(R.id.rb_haoyouweibo).performClick();
		OlderScreens.shows(host, "好友发的微博");
		Fragment[] older = {new GuangChangFragment(), new WeiBoHaoYaoFragment(), WeiBoWoDeFragment.getInstance()};
		String[] shown = {"广场上的第一条微博", "好友发的微博", "我自己的微博"};
		for (int i = 0; i < older.length; i++) {
			// Each fragment gets its own bare FragmentActivity and is added into its content view.
			// executePendingTransactions runs the commit at once, so the fragment's view exists
			// before its text is looked for; shown[i] is the text expected from older[i].
			FragmentActivity bare = Robolectric.setupActivity(FragmentActivity.class);
			bare.getSupportFragmentManager().beginTransaction().add(android.R.id.content, older[i]).commit();
			bare.getSupportFragmentManager().executePendingTransactions();
			OlderScreens.shows(bare, shown[i]);
		}
	}

	@Test
	public void aFailureAfterTheSquareIsLeftIsIgnored() throws Exception {
		// The rule's dispatcher is kept so every other request still gets its registered answer.
		final Dispatcher answers = s.server.getDispatcher();
		s.server.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest r) throws InterruptedException {
				// the own tab's posts fail, a second after the user has left
				return r.getPath().contains("getWeiBoGuangChangListM/22345/2/")
						? new MockResponse().setResponseCode(500).setHeadersDelay(1, TimeUnit.SECONDS) : answers.dispatch(r);
			}
		});
		// A second square is built directly with Robolectric so that it can be paused, stopped and
		// destroyed here.
		ActivityController<WeiBoActivity2> other = Robolectric.buildActivity(WeiBoActivity2.class).setup();
		((ViewPager) other.get().findViewById(R.id.viewpager)).setCurrentItem(3);
		ShadowLooper.idleMainLooper();
		// The own tab's request must have been sent before the screen is torn down, so its failure
		// is still pending at destroy.
		s.sent("getWeiBoGuangChangListM/22345/2/");
		other.pause().stop().destroy();
		// 100 rounds of 20 ms, about 2 seconds, outlast the 1 second header delay, so the failure
		// is handled after destroy; the test passes as long as nothing throws meanwhile.
		for (int i = 0; i < 100; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
	}
}
