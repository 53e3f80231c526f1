package com.dorvevan.dayi.modules.weibo;

import static com.dorvevan.dayi.modules.OlderScreens.finished;
import static com.dorvevan.dayi.modules.OlderScreens.toast;
import static com.dorvevan.dayi.modules.OlderScreens.toasted;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.OlderScreens;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Steps the older screens' tests share: the micro-post square and a post's page, the posting forms, a list's first row. */
public final class PostingScreens {
	private PostingScreens() {
	}

	/** A micro-post of user 5 as the server lists it. */
	static String post(int id, String text) {
		return "{\"microblogid\":" + id + ",\"userid\":5,\"username\":\"老李\",\"level\":\"LV2\",\"publishtime\":1400000000,"
				+ "\"contentTitle\":{\"content\":\"" + text + "\",\"userList\":[],\"imglist\":[]},"
				+ "\"contentDetail\":{\"micoblog\":{\"microblogid\":" + id + ",\"userid\":5,\"imglist\":[]}}}";
	}

	/** The micro-post square, opened from the home tab, once it shows the first post. */
	static WeiBoActivity2 square(OlderScreens s) throws Exception {
		MainActivity main = s.open(MainActivity.class, null, null);
		main.findViewById(R.id.iv_shuoshuo).performClick();
		return (WeiBoActivity2) s.next(main, "广场上的第一条微博");
	}

	static void click(ExpandableListView list, long packed) {
		int pos = list.getFlatListPosition(packed);
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, 0);
	}

	/** The page of the square's first post. */
	static WeiBoZhengWenActivity openPost(OlderScreens s, WeiBoActivity2 square) throws Exception {
		ExpandableListView list = OlderScreens.find(square.findViewById(R.id.viewpager), ExpandableListView.class);
		click(list, ExpandableListView.getPackedPositionForGroup(0));
		return (WeiBoZhengWenActivity) s.next(square, "微博正文在此");
	}

	/** Taps the entry at {@code position} of the popup menu the screen showed last. */
	public static void choose(int position) {
		ShadowLooper.idleMainLooper();
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(position));
	}

	/** Clicks the first row of a list, past its headers. */
	public static void clickFirst(ListView list) {
		int pos = list.getHeaderViewsCount();
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, 0);
	}

	/** Publishes the form with nothing typed: it asks for the text with {@code needed}. */
	public static void needsText(Activity form, String needed) throws Exception {
		form.findViewById(R.id.tv_publish).performClick();
		toasted(needed);
	}

	/** Types {@code text} into the form and publishes it: the form the request to {@code pathPart} sent. */
	public static String publish(OlderScreens s, Activity form, String text, String pathPart) throws Exception {
		((EditText) form.findViewById(R.id.et_xinde)).setText(text);
		form.findViewById(R.id.tv_publish).performClick();
		return s.sent(pathPart);
	}

	/** The form says {@code message} and closes. */
	public static void closed(Activity form, String message) throws Exception {
		toasted(message);
		assertTrue(form.isFinishing());
	}

	/** The comment form that {@code button} of {@code page} opens: sent empty it asks for text, sent with {@code text} it closes. */
	public static Activity comment(OlderScreens s, Activity page, int button, String text) throws Exception {
		page.findViewById(button).performClick();
		Activity comment = s.next(page, "");
		comment.findViewById(R.id.btWancheng).performClick();
		toast("请输入评论内容");
		((EditText) comment.findViewById(R.id.et_content)).setText(text);
		comment.findViewById(R.id.btWancheng).performClick();
		finished(comment);
		return comment;
	}

	/** The reply form that the menu of {@code button} in the first comment of {@code list} opens: sent with {@code text}, it closes. */
	public static Activity reply(OlderScreens s, Activity page, ListView list, int button, String text) throws Exception {
		int pos = list.getHeaderViewsCount();
		list.getAdapter().getView(pos, null, list).findViewById(button).performClick();
		choose(0);
		Activity reply = s.next(page, "回复评论");
		((EditText) reply.findViewById(R.id.et_content)).setText(text);
		reply.findViewById(R.id.btWancheng).performClick();
		finished(reply);
		return reply;
	}
}
