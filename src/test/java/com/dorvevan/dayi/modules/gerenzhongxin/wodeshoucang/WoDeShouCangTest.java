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
		s.answer("myCollectionList/22345/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":2,\"list\":[{\"collectionid\":1,\"newsId\":9,\"type\":1,"
				+ "\"username\":\"老李\",\"detail\":\"收藏的茶文\"},{\"collectionid\":2,\"newsId\":10,\"type\":2,\"username\":\"老王\",\"detail\":\"留着的日志\"}]}")
				.answer("deleteMyCollection/22345/1/1", "{\"errorcode\":\"0\",\"message\":\"已取消收藏\"}");
	}

	@Test
	public void uncollectingAskedThenRemovesThatRow() throws Exception {
		Activity collections = s.open(WoDeShouCangActivity.class, null, "收藏的茶文");
		ListView list = ((PullToRefreshListView) collections.findViewById(R.id.ptrlv_content)).getRefreshableView();
		list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.tv_uncollect).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		PersonalScreens.gone(collections, "收藏的茶文");
		OlderScreens.shows(collections, "留着的日志");
		assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
	}
}
