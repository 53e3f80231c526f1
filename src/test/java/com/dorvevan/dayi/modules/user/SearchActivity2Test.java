/*
 * Tests the post-search mode of XuanZeHaoYouActivity, opened with Page.SOUSUO_WEIBO under
 * turn_page. An empty search is refused, and a keyword is trimmed and sent as one percent-encoded
 * path segment. The clear button empties the field, and a later empty result removes the earlier
 * groups. Requests are checked by reading the server's recorded requests in order until the search
 * path turns up.
 */
package com.dorvevan.dayi.modules.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.weibo.XuanZeHaoYouActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The search screen with grouped results, through its one kind: the posts search, as the posts screen's find menu opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class SearchActivity2Test {
	@Rule
	public final OlderScreens s = new OlderScreens();

	@Before
	public void setUp() throws Exception {
		// One post, id 11; its contentTitle content is the text that the tests look for among the
		// results.
		s.answer("souSuoWeiBoM/", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"microblogid\":11,\"userid\":5,"
				+ "\"username\":\"老李\",\"contentTitle\":{\"content\":\"今天喝普洱\",\"userList\":[],\"imglist\":[]},"
				+ "\"contentDetail\":{\"micoblog\":{\"microblogid\":11,\"userid\":5,\"imglist\":[]}}}]}");
	}

	@Test
	public void aKeywordSearchesThePostsAndTheClearButtonEmptiesTheField() throws Exception {
		XuanZeHaoYouActivity search = s.open(XuanZeHaoYouActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				XuanZeHaoYouActivity.class).putExtra("turn_page", Page.SOUSUO_WEIBO), null);
		EditText field = (EditText) search.findViewById(R.id.et_sousuo);
		assertEquals("输入微博内容关键字", field.getHint().toString());
		search.findViewById(R.id.tv_search).performClick();
		// With nothing typed, the search is refused with a toast.
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
		field.setText(" 普洱 ");
		// Typing text into the field makes the clear button visible.
		assertEquals(View.VISIBLE, search.findViewById(R.id.iv_clear).getVisibility());
		search.findViewById(R.id.tv_search).performClick();
		OlderScreens.shows(search, "今天喝普洱");
		RecordedRequest r;
		while (!(r = s.server.takeRequest()).getPath().contains("souSuoWeiBoM")) ;
		// The field held the keyword with a space on each side, yet the path ends in just the
		// percent-encoded keyword followed by 22345/1/1, so the keyword is trimmed before it is
		// sent.
		assertTrue(r.getPath(), r.getPath().endsWith("/souSuoWeiBoM/%E6%99%AE%E6%B4%B1/22345/1/1"));
		search.findViewById(R.id.iv_clear).performClick();
		assertEquals("", field.getText().toString());
		// Once the field is empty, the clear button goes back to GONE.
		assertEquals(View.GONE, search.findViewById(R.id.iv_clear).getVisibility());
	}

	@Test
	public void aKeywordWithASlashIsSentAsOnePartOfThePath() throws Exception {
		XuanZeHaoYouActivity search = s.open(XuanZeHaoYouActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				XuanZeHaoYouActivity.class).putExtra("turn_page", Page.SOUSUO_WEIBO), null);
		((EditText) search.findViewById(R.id.et_sousuo)).setText("普洱/红茶");
		search.findViewById(R.id.tv_search).performClick();
		RecordedRequest r;
		// Unlike the loop in the first test, this one waits at most 10 seconds per request and
		// fails with a message instead of hanging.
		do {
			r = s.server.takeRequest(10, TimeUnit.SECONDS);
			assertNotNull("souSuoWeiBoM never sent", r);
		} while (!r.getPath().contains("souSuoWeiBoM"));
		// The slash is sent as %2F inside the keyword segment, so the path keeps the same
		// 22345/1/1 tail instead of gaining a segment.
		assertTrue(r.getPath(), r.getPath().endsWith("/souSuoWeiBoM/%E6%99%AE%E6%B4%B1%2F%E7%BA%A2%E8%8C%B6/22345/1/1"));
	}

	@Test
	public void aSearchThatFindsNothingTakesAwayTheEarlierResults() throws Exception {
		XuanZeHaoYouActivity search = s.open(XuanZeHaoYouActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				XuanZeHaoYouActivity.class).putExtra("turn_page", Page.SOUSUO_WEIBO), null);
		EditText field = (EditText) search.findViewById(R.id.et_sousuo);
		field.setText("普洱");
		search.findViewById(R.id.tv_search).performClick();
		OlderScreens.shows(search, "今天喝普洱");
		// Registering the search path again makes the second search come back with totalnum 0 and
		// an empty list.
		s.answer("souSuoWeiBoM/", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":0,\"list\":[]}");
		field.setText("龙井");
		search.findViewById(R.id.tv_search).performClick();
		OlderScreens.toasted("暂无满足条件的数据");
		// The results view is looked up anywhere in the window; after the empty answer its adapter
		// must report zero groups.
		ExpandableListView results = OlderScreens.find(search.getWindow().getDecorView(), ExpandableListView.class);
		assertEquals(0, results.getExpandableListAdapter().getGroupCount());
	}
}
