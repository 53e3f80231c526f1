/*
 * Exercises the diary screens that post to the server. These are a new diary from the main
 * screen's shortcut menu, forwarding and commenting on a diary, replying to a comment, the diary
 * tabs, and a diary whose picked photo file does not exist. setUp answers the diary, its comment
 * page, three tab lists and the posting paths, and openDiary reaches the diary through the home
 * banner. Posting tests check the empty-text toasts with needsText, read the sent body with sent
 * or publish, and check the closing toast with closed.
 */
package com.dorvevan.dayi.modules.rizhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dorvevan.dayi.modules.OlderScreens.toasted;
import static com.dorvevan.dayi.modules.weibo.PostingScreens.closed;
import static com.dorvevan.dayi.modules.weibo.PostingScreens.needsText;
import static com.dorvevan.dayi.modules.weibo.PostingScreens.publish;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.kuaijiegongneng.Activity_KuaiJieGongNeng2;
import com.dorvevan.dayi.modules.weibo.PostingScreens;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.annotation.Config;

/** Diaries: writing one from the main screen's shortcuts, forwarding, commenting and replying on a diary, and the diary tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class RiZhiPostingScreensTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	@Before
	public void setUp() throws Exception {
		// The diary comes from RiZhiScreensTest, with one comment whose cid 81 reappears in the
		// reply path.
		s.answer("riZhiXiangQingServiceM/22345/9444", RiZhiScreensTest.DIARY)
				.answer("riZhiXQ_PL_ZF_Z_ServiceM/22345/1/9444/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"cid\":\"81\","
						+ "\"uid\":\"6\",\"username\":\"赵六\",\"message\":\"写得真好\",\"dateline\":\"刚刚\"}]}")
				.answer("riZhiXQ_PL_ZF_Z_ServiceM", "{\"errorcode\":\"0\",\"pagenum\":\"1\",\"totalnum\":\"0\",\"heartnum\":\"0\",\"list\":[]}")
				.answer("riZhiGuangChangM/22345/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"blogid\":1,\"blogtitle\":\"广场上的日记\",\"blogdetail\":\"正文\",\"username\":\"老李\"}]}")
				.answer("haoYouWoDeRiZhiListM/22345/1/0", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"blogid\":2,\"blogtitle\":\"好友的日记\",\"blogdetail\":\"正文\",\"username\":\"老王\"}]}")
				.answer("haoYouWoDeRiZhiListM/22345/1/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"blogid\":3,\"blogtitle\":\"我写的日记\",\"blogdetail\":\"正文\",\"username\":\"我\"}]}")
				.answer("faBuRiZhiM", "{\"errorcode\":\"0\"}")
				.answer("blogidcomment", "{\"errorcode\":\"0\"}")
				.answer("comment/reply/22345/81/9444", "{\"errorcode\":\"0\"}");
	}

	/**
	 * Taps the first image in the home banner and waits for the diary by its author's name. It
	 * returns only once the answered comment shows.
	 */
	private RiZhiXiangQingActivity openDiary() throws Exception {
		MainActivity main = s.open(MainActivity.class, null, null);
		OlderScreens.find(main.findViewById(R.id.viewpager), ImageView.class).performClick();
		RiZhiXiangQingActivity diary = (RiZhiXiangQingActivity) s.next(main, "日记作者");
		OlderScreens.shows(diary, "写得真好");
		return diary;
	}

	@Test
	public void aNewDiaryFromTheShortcutsNeedsTitleAndTextAndSendsThem() throws Exception {
		MainActivity main = s.open(MainActivity.class, null, null);
		main.findViewById(R.id.ib_kuaijiefangshi).performClick();
		// The menu is built from the for-result intent the shortcut button recorded, since
		// Robolectric starts nothing itself.
		Activity menu = Robolectric.buildActivity(Activity_KuaiJieGongNeng2.class,
				shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
		menu.findViewById(R.id.tv_farizhi).performClick();
		Activity form = s.next(menu, null);
		assertEquals(XinJianRiZhiActivity.class, form.getClass());
		// An empty title must give the title toast first. The content toast is checked only once a
		// title is set.
		needsText(form, "请填写标题信息");
		((EditText) form.findViewById(R.id.et_title)).setText("雨前龙井");
		needsText(form, "请填写内容信息");
		((EditText) form.findViewById(R.id.et_content)).setText("汤色清亮");
		form.findViewById(R.id.tv_publish).performClick();
		String body = s.sent("faBuRiZhiM");
		// The body is form-encoded, and userid 22345 is the same user id that appears in every
		// answered path.
		assertTrue(body, body.contains("title=雨前龙井") && body.contains("detail=汤色清亮") && body.contains("userid=22345"));
		closed(form, "发布日志成功");
	}

	@Test
	public void forwardingAndCommentingADiarySendWhatWasTyped() throws Exception {
		RiZhiXiangQingActivity diary = openDiary();
		diary.findViewById(R.id.tv_zhuanfa).performClick();
		Activity forward = s.next(diary, "转发日志");
		OlderScreens.shows(forward, "今日品岩茶");
		// a forward that also comments needs text
		forward.findViewById(R.id.tv_choose_name).performClick();
		needsText(forward, "请添加转发心得");
		String body = publish(s, forward, "值得一读", "blogidcomment");
		// authorid 55221 and blogid 9444 come from DIARY. isNoComment=0 goes with the choose-name
		// tap above.
		assertTrue(body, body.contains("message=值得一读") && body.contains("blogid=9444") && body.contains("authorid=55221")
				&& body.contains("isNoComment=0"));
		closed(forward, "转发成功");

		// The diary screen is still open after the forward closes, so its comment button can be
		// tapped next.
		diary.findViewById(R.id.tv_liuyan).performClick();
		Activity comment = s.next(diary, "评论日志");
		needsText(comment, "评论不能为空，请添加评论心得");
		body = publish(s, comment, "受教了", "blogidcomment");
		assertTrue(body, body.contains("message=受教了") && body.contains("blogid=9444"));
		// Unlike the forward, the comment check ends with the success toast alone.
		toasted("评论成功");
	}

	@Test
	public void aReplyToADiaryCommentNeedsTextAndSendsIt() throws Exception {
		RiZhiXiangQingActivity diary = openDiary();
		ExpandableListView list = (ExpandableListView) diary.findViewById(R.id.lv_content);
		// The reply starts from the more button of the first comment group.
		// PostingScreens.choose(0) then picks the first entry of what that button opens.
		list.getExpandableListAdapter().getGroupView(0, false, null, list).findViewById(R.id.bt_more).performClick();
		PostingScreens.choose(0);
		Activity reply = s.next(diary, "回复评论");
		OlderScreens.shows(reply, "写得真好");
		needsText(reply, "回复不能为空，请添加评论心得");
		// The reply path carries the user, comment cid 81 and blog 9444, so only the typed content
		// is checked in the body.
		String body = publish(s, reply, "多谢", "comment/reply/22345/81/9444");
		assertTrue(body, body.contains("content=多谢"));
		closed(reply, "回复成功");
	}

	/** Nothing that runs starts the diary tabs (their one caller, a home fragment, is hosted nowhere): opened directly. */
	@Test
	public void theDiaryTabsShowTheirDiariesAndOpenANewOne() throws Exception {
		// Opening waits for the square's diary. Each radio button then swaps in the list answered
		// for its tab.
		RiZhiActivity tabs = s.open(RiZhiActivity.class, null, "广场上的日记");
		tabs.findViewById(R.id.rb_haoyourizhi).performClick();
		OlderScreens.shows(tabs, "好友的日记");
		tabs.findViewById(R.id.rb_woderizhi).performClick();
		OlderScreens.shows(tabs, "我写的日记");
		tabs.findViewById(R.id.iv_menu).performClick();
		assertEquals(XinJianRiZhiActivity.class.getName(), OlderScreens.started(tabs).getComponent().getClassName());
	}

	@Test
	public void aDiaryWhosePhotoIsGoneIsNotSentWithoutIt() throws Exception {
		XinJianRiZhiActivity form = s.open(XinJianRiZhiActivity.class, null, null);
		form.findViewById(R.id.ib_album).performClick();
		ShadowActivity.IntentForResult album = shadowOf(form).getNextStartedActivityForResult();
		// This file in the external cache dir is never written, so the photo the album hands back
		// does not exist.
		String gone = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "gone.jpg").getPath();
		// The album's result is delivered by hand, with that nonexistent path under photos.
		shadowOf(form).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putExtra("photos", new String[] {gone}));
		((EditText) form.findViewById(R.id.et_title)).setText("雨前龙井");
		((EditText) form.findViewById(R.id.et_content)).setText("汤色清亮");
		form.findViewById(R.id.tv_publish).performClick();
		// Publishing raises an upload-failure toast and the form stays open, so the diary is not
		// sent without its photo.
		toasted("网络超时，上传失败");
		assertFalse(form.isFinishing());
	}
}
