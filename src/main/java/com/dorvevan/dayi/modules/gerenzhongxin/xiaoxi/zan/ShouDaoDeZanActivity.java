/*
 * Shows a paged, pull-to-refresh list of the likes the current user has received. init creates the
 * network client, the shared row list and the ZanAdapter, then loads page 1. Pulling down resets
 * pagenum to 1 and reloads, while reaching the last row asks for the next page only if fewer rows
 * are shown than the server's totalnum. The response handler replaces the list on page 1 and
 * appends on later pages; it caches the raw page-1 JSON and replays that cache when a request
 * starts, so rows can appear before the network answers. Tapping a row opens the detail screen
 * that matches the item's type.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi.zan;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.wode.ShouDaoDeZan;
import com.dorvevan.dayi.bean.entity.wode.ShouDaoDeZanList;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.guide.BaseActivity;
import com.dorvevan.dayi.modules.rizhi.RiZhiXiangQingActivity;
import com.dorvevan.dayi.modules.suishoupai.Activity_SuiShouPaiXiangQing;
import com.dorvevan.dayi.modules.weibo.WeiBoZhengWenActivity;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

/**
 * 收到的赞列表页面
 */
public class ShouDaoDeZanActivity extends BaseActivity implements
		PullToRefreshBase.OnRefreshListener<ListView>, PullToRefreshBase.OnLastItemVisibleListener,
		AdapterView.OnItemClickListener, View.OnClickListener {
    private PullToRefreshListView refreshview;
    private ListView lv_content;
    private View iv_back;
	/**
	 * Page asked for by the next loadZanData call; onRefresh sets it to 1, and onLastItemVisible
	 * sets it to the last response's page plus one.
	 */
	private int pagenum=1;
	/**
	 * Only the next-page path sets this flag, and onFinish clears it, so repeated last-item events
	 * cannot start a second page load while one is running.
	 */
	private boolean loading;
	private WoDe woDe;
    /**
     * Last response received, or null before the first success; its pagenum and totalnum decide
     * whether another page exists.
     */
    private ShouDaoDeZan zanData;
    /**
     * The same list object is handed to the adapter, so changing it and then calling
     * notifyDataSetChanged updates the ListView.
     */
    private List<ShouDaoDeZanList> listData;
	private ZanAdapter mAdapter;

	@Override
	public void findView() {
		setContentView(R.layout.activity_gerenzhongxin_xiaoxi_shoudaodezan);
		refreshview = (PullToRefreshListView) findViewById(R.id.refreshview);
		iv_back=findViewById(R.id.iv_back);
		lv_content = refreshview.getRefreshableView();
		EmptyViewFactory.addTextView(lv_content, "还没有收到的赞");
		lv_content.setVerticalScrollBarEnabled(false);
	}

	@Override
	public void registeredEvents() {
		refreshview.setOnRefreshListener(this);
		refreshview.setOnLastItemVisibleListener(this);
		lv_content.setOnItemClickListener(this);
		iv_back.setOnClickListener(this);
	}

	@Override
	public void init() {
		woDe=new WoDeImpl(this);
		listData = new ArrayList<ShouDaoDeZanList>();
		mAdapter=new ZanAdapter(this,listData);
		lv_content.setAdapter(mAdapter);
		
		loadZanData();
	}

	/**
	 * 加载服务器数据
	 */
	private void loadZanData() {
		woDe.woDeXiaoXi$ShouDaoDeZan(User.getInstance().getUserId(this), pagenum, new DaYiHttpJsonResponseHandler<ShouDaoDeZan>() {
			
			@Override
			public void onStart() {
				// Any cached body for this URI is passed through sendSuccessMessage before the
				// request goes out, so onSuccess first runs on cached data; the live page-1
				// response then clears the list and replaces it.
				byte[] cache = new NetWorkCacheDAO(context()).readCache(getRequestURI());
				if (NetWorkCacheDAO.isNotEmpty(cache)) {
					sendSuccessMessage(HttpStatus.SC_OK, getRequestHeaders(),cache);
					refreshview.onRefreshComplete();
				}
			}
			
			@Override
			public void onFinish() {
				// onFinish follows both success and failure, so paging is unblocked either way.
				loading=false;
				refreshview.onRefreshComplete();
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable e, String rawJsonData, ShouDaoDeZan response) {
				showMessage(context(), R.string.network_error);
				e.printStackTrace();
			}
			
			@Override
			public synchronized void onSuccess(int statusCode, Header[] headers,
					String rawJsonResponse, ShouDaoDeZan response) {
				zanData=response;
				System.out.println(rawJsonResponse);
				// Only errorcode "0" changes the list; any other code leaves the rows as they were
				// and shows no message.
				if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
					// The page number is taken from the response, not from pagenum. Page 1 writes
					// its raw JSON to the cache and clears the list, so cached rows or older pages
					// are replaced rather than duplicated.
					if (response.pagenum==1) {
						new NetWorkCacheDAO(context()).writeCache(getRequestURI(),rawJsonResponse.getBytes());
						listData.clear();
					}
					listData.addAll(response.list);
					mAdapter.notifyDataSetChanged();
				}
			}
		});
	}
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		pagenum=1;
		loadZanData();
	}

	@Override
	public void onLastItemVisible() {
		if (zanData!=null) {
			// Example: with totalnum 25 and 20 rows shown, 20 < 25, so page zanData.pagenum+1 is
			// requested; once 25 rows are shown, the no-more-data toast appears instead.
			if (mAdapter.getCount()<zanData.totalnum) {
				if (!loading) {
					loading=true;
					pagenum=zanData.pagenum+1;
					loadZanData();
				}
			}else {
				toast(getString(R.string.no_more_data));
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// ListView positions count header views but adapter indexes do not, so the header count is
		// subtracted.
		ShouDaoDeZanList sZan=mAdapter.getItem(position-lv_content.getHeaderViewsCount());
		// Type codes 0, 1 and 2 match the titles built in ZanAdapter; any other code does nothing
		// on tap. The log screen receives uid as the value getUserId returns, while the other two
		// screens receive it as a String.
		switch (sZan.type) {
		case 0://微博
			startActivity(new Intent(this,WeiBoZhengWenActivity.class)
			.putExtra("data_userid", String.valueOf(User.getInstance().getUserId(this)))
			.putExtra("data_weiboid",String.valueOf(sZan.messageid)));
			showAnim();
			break;
		case 1://日志
			startActivity(new Intent(this,RiZhiXiangQingActivity.class)
			.putExtra("id", String.valueOf(sZan.messageid))
			.putExtra("uid", User.getInstance().getUserId(this)));
			showAnim();
			break;
		case 2://随手拍
			startActivity(new Intent(this,Activity_SuiShouPaiXiangQing.class)
			.putExtra("picid", String.valueOf(sZan.messageid))
			.putExtra("uid", String.valueOf(User.getInstance().getUserId(this))));
			showAnim();
			break;
		}
	}
	@Override
	public void onClick(View v) {
		if (v==iv_back) {
			finish();
			showAnim();
		}
	}
}
