package com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.ListView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.network.HttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The messages screen of the personal centre: it asks for the user's counts and shows them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class XiaoXiActivityTest {
	private final MockWebServer server = new MockWebServer();

	@Before
	public void setUp() throws Exception {
		server.start();
		HttpClient.server = server.url("/").toString();
		RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
				.putString("uid", "22345").commit();
	}

	@After
	public void tearDown() throws Exception {
		HttpClient.server = null;
		server.shutdown();
	}

	@Test
	public void showsUnreadCountsFromTheServer() throws Exception {
		server.enqueue(new MockResponse().setBody(
				"{\"errorcode\":\"0\",\"systemnum\":2,\"sxnum\":1,\"atme\":0,\"plnum\":3,\"zannum\":0}"));
		XiaoXiActivity activity = Robolectric.buildActivity(XiaoXiActivity.class).setup().get();
		RecordedRequest request = server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS);
		assertEquals("/tae/1/classes/myCenterAdd/getMyInfo/22345", request.getPath());
		ListView list = (ListView) activity.findViewById(R.id.lv_content);
		for (int i = 0; i < 100 && "系统消息".equals(list.getAdapter().getItem(0)); i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertEquals("系统消息（2）", list.getAdapter().getItem(0));
		assertEquals("私信（1）", list.getAdapter().getItem(1));
		assertEquals("@我的", list.getAdapter().getItem(2));
		assertEquals("评论（3）", list.getAdapter().getItem(3));
	}
}
