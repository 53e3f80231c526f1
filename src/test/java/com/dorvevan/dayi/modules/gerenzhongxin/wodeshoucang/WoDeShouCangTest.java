/*
 * Tests removing an item on the collections screen, which is opened directly with a two-row reply.
 * Deleting a row asks for confirmation, then the delete request's reply removes only that row and
 * shows the server's message. The second test swaps in a dispatcher so a slower refresh lands
 * between the tap and the confirmation. This checks that the row removed is the one tapped, not
 * whatever now sits at its position.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodeshoucang;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.gerenzhongxin.PersonalScreens;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Removing a collected item (the screen itself is reached from the personal centre in GeRenZhongXinScreensTest: opened directly here). */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class WoDeShouCangTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	@Before
	public void setUp() throws Exception {
		// Rows for collection 1, "收藏的茶文", and collection 2, "留着的日志". Only a delete of the first
		// row has a reply.
		s.answer("myCollectionList/22345/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":2,\"list\":[{\"collectionid\":1,\"newsId\":9,\"type\":1,"
				+ "\"username\":\"老李\",\"detail\":\"收藏的茶文\"},{\"collectionid\":2,\"newsId\":10,\"type\":2,\"username\":\"老王\",\"detail\":\"留着的日志\"}]}")
				.answer("deleteMyCollection/22345/1/1", "{\"errorcode\":\"0\",\"message\":\"已取消收藏\"}");
	}

	@Test
	public void uncollectingAskedThenRemovesThatRow() throws Exception {
		Activity collections = s.open(WoDeShouCangActivity.class, null, "收藏的茶文");
		ListView list = ((PullToRefreshListView) collections.findViewById(R.id.ptrlv_content)).getRefreshableView();
		// The first data row comes after the list's header views. Tapping its uncollect button
		// shows a dialog; nothing is deleted until the positive button is pressed.
		list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.tv_uncollect).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		PersonalScreens.gone(collections, "收藏的茶文");
		OlderScreens.shows(collections, "留着的日志");
		assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aRefreshDuringUncollectingStillRemovesTheChosenRow() throws Exception {
		WoDeShouCangActivity collections = s.open(WoDeShouCangActivity.class, null, "收藏的茶文");
		ListView list = ((PullToRefreshListView) collections.findViewById(R.id.ptrlv_content)).getRefreshableView();
		// The dialog is left open here. The refresh below must land before it is confirmed.
		list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.tv_uncollect).performClick();
		// a newer favourite comes first in a refresh that lands before the delete is confirmed (its
		// answer is slower than the cached page it first shows, as over a real network)
		s.server.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest r) {
				if (r.getPath().contains("deleteMyCollection/22345/1/1"))
					return new MockResponse().setBody("{\"errorcode\":\"0\",\"message\":\"已取消收藏\"}");
				return new MockResponse().setBodyDelay(500, TimeUnit.MILLISECONDS).setBody("{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":3,\"list\":["
						+ "{\"collectionid\":3,\"newsId\":11,\"type\":0,\"username\":\"老张\",\"detail\":\"新收藏的茶具\"},"
						+ "{\"collectionid\":1,\"newsId\":9,\"type\":1,\"username\":\"老李\",\"detail\":\"收藏的茶文\"},"
						+ "{\"collectionid\":2,\"newsId\":10,\"type\":2,\"username\":\"老王\",\"detail\":\"留着的日志\"}]}");
			}
		});
		collections.onRefresh(null);
		OlderScreens.shows(collections, "新收藏的茶具");
		// Confirming after the refresh must delete collection 1. "新收藏的茶具", which now holds the
		// tapped position, must stay, as must "留着的日志".
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		PersonalScreens.gone(collections, "收藏的茶文");
		OlderScreens.shows(collections, "新收藏的茶具");
		OlderScreens.shows(collections, "留着的日志");
	}
}
