/*
 * Opens the records activity with canned course and record answers. One test finds the documents
 * tab, taps the download button of its first row, and checks the DownloadManager request that
 * resulted. The other checks the empty-list texts when the server returns no items.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.jilu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.database.dayi.dataxiazai.DataXiaZaiDAO;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.network.Global;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The records screen's documents tab downloading a document, and its lists' texts when the server has none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class JiLuMoreTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	@Test
	public void aDocumentDownloadsUnderItsTitle() throws Exception {
		// sourceurl is a path, which Global.Data_Url turns into the full address the download
		// request must carry.
		s.answer("chadaoyuan/orderList/", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"title\":\"茶经\",\"courseid\":3,"
				+ "\"sourceurl\":\"/doc/chajing.pdf\",\"score\":5,\"time\":1400000000000}]}");
		JiLuActivity records = s.open(JiLuActivity.class, null, "茶经");
		Fragment documents = null;
		// The documents tab is the fragment whose turn_page argument is JiLuType.DATA.
		for (Fragment f : records.getSupportFragmentManager().getFragments())
			if (f.getArguments().getSerializable("turn_page") == JiLuFragment.JiLuType.DATA) documents = f;
		ListView list = ((PullToRefreshListView) documents.getView()).getRefreshableView();
		for (int i = 0; i < 500 && !OlderScreens.texts(list).contains("茶经"); i++) { // each tab asks on its own
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		// Position getHeaderViewsCount() skips the pull-to-refresh list's headers and lands on the
		// first document row.
		list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.btXiazai).performClick();

		String url = Global.Data_Url("/doc/chajing.pdf");
		// The download id is stored per user and url, and the lookup uses user 22345.
		long id = new DataXiaZaiDAO(records).queryLongData("22345", url);
		// Robolectric's shadow DownloadManager keeps the enqueued request under that id.
		DownloadManager.Request request = shadowOf((DownloadManager) records.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(id);
		assertEquals(url, shadowOf(request).getUri().toString());
		// The destination is named by the title, so it must end in 茶经.pdf.
		assertTrue(shadowOf(request).getDestination().toString(), shadowOf(request).getDestination().toString().endsWith("茶经.pdf"));
	}

	@Test
	public void emptyListsSaySo() throws Exception {
		// totalnum 0 and an empty list for both the courses and the records.
		s.answer("chadaoyuan/orderList/", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":0,\"list\":[]}")
				.answer("myCenter/selectMyRecord/", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":0,\"list\":[]}");
		JiLuActivity records = s.open(JiLuActivity.class, null, "暂无数据");
		// The donations tab must show its own empty-list text.
		OlderScreens.shows(records, "亲，你还没有进行捐赠过");
	}
}
