/*
 * Builds the messages activity and checks that it requests the user's counts once, with the
 * expected path. It then waits for the list rows to change from bare labels to labels with counts
 * taken from the reply.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.RecordedRequest;

/** The messages screen of the personal centre: it asks for the user's counts and shows them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class XiaoXiActivityTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	@Test
	public void showsUnreadCountsFromTheServer() throws Exception {
		// Counts for the rows: system 2, private 1, mentions 0 and comments 3.
		s.answer("myCenterAdd/getMyInfo", "{\"errorcode\":\"0\",\"systemnum\":2,\"sxnum\":1,\"atme\":0,\"plnum\":3,\"zannum\":0}");
		XiaoXiActivity activity = Robolectric.buildActivity(XiaoXiActivity.class).setup().get();
		// Waits up to 5 seconds for the first request. The full path is checked, including its
		// prefix and the user id at the end.
		RecordedRequest request = s.server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS);
		assertEquals("/tae/1/classes/myCenterAdd/getMyInfo/22345", request.getPath());
		ListView list = (ListView) activity.findViewById(R.id.lv_content);
		// Row 0 keeps its bare label until the reply has been handled. Each pass sleeps 20 ms and
		// runs the main looper, at most 500 times, about 10 seconds.
		for (int i = 0; i < 500 && "系统消息".equals(list.getAdapter().getItem(0)); i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertEquals("系统消息（2）", list.getAdapter().getItem(0));
		assertEquals("私信（1）", list.getAdapter().getItem(1));
		// A count of 0, like atme here, leaves the label without brackets. A count of 2 gives
		// "系统消息（2）".
		assertEquals("@我的", list.getAdapter().getItem(2));
		assertEquals("评论（3）", list.getAdapter().getItem(3));
	}
}
