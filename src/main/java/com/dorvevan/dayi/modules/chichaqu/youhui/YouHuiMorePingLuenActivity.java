/*
 * Shows the paged comments for one promotion, whose id comes from the "id" extra. Page 1 is loaded
 * on init, on pull-down refresh and after a comment or reply is posted, and the next page is
 * appended when the last row becomes visible. Every request shares one response handler: it
 * replaces the list on page 1, appends on later pages, and keeps the last successful response so
 * load-more knows the next page number and the total. Tapping a comment opens a popup menu to
 * reply to it or report it. Both the compose screen and the reply screen use request code 145, and
 * an OK result reloads page 1 and marks this screen's own result OK. init uses the list view set
 * up in findView, so findView must run first.
 */
package com.dorvevan.dayi.modules.chichaqu.youhui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.JuBaoType;
import com.dorvevan.dayi.bean.entity.chichaqu.ChiChaQuPingLunLieBiao;
import com.dorvevan.dayi.bean.entity.chichaqu.ChiChaQuPingLunList;
import com.dorvevan.dayi.modules.chichaqu.ChiChaQuHuiFuActivity;
import com.dorvevan.dayi.modules.chichaqu.adapter.ChiChaQuPingLunAdapter;
import com.dorvevan.dayi.modules.guide.BaseActivity;
import com.dorvevan.dayi.modules.weibo.WeiBoJuBaoActivity;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.chichaqu.ChiChaQuImpl;
import com.dorvevan.dayi.network.chichaqu.ChichaQu;
import com.dorvevan.dayi.utils.DaYiMenuCompat;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/** 优惠活动的更多评论
 */
public class YouHuiMorePingLuenActivity extends BaseActivity implements
		PullToRefreshBase.OnRefreshListener<ListView>, PullToRefreshBase.OnLastItemVisibleListener, View.OnClickListener,
		ChiChaQuPingLunAdapter.OnChiChaQuHuiFuClickListener, AdapterView.OnItemClickListener {

	private ChichaQu chichaqu;
	private PullToRefreshListView refreshListview;
	private ListView listview;

	private List<ChiChaQuPingLunList> list;
	private ChiChaQuPingLunAdapter mAdapter;

	private View btBack;
	private View btBianJi;

	private String youhuiId;
	private int teahouseid;

	/**
	 * Last successful page response. It stays null until the first success, and until then
	 * load-more does nothing.
	 */
	private ChiChaQuPingLunLieBiao responseData;// 响应的数据

	/**
	 * Handle of the latest request. Load-more only starts a new request when this is null or
	 * finished, so scrolling cannot fire the same page twice.
	 */
	private RequestHandle requestHandler;// 请求句柄
	

	@Override
	public void findView() {
		setContentView(R.layout.chichaqu_youhui_more_pingluen_view);
		btBack = this.findViewById(R.id.iv_return);
		btBianJi = findViewById(R.id.btBianJi);
		refreshListview = (PullToRefreshListView) findViewById(R.id.refreshListview);
		listview = refreshListview.getRefreshableView();
		// The loading indicator acts as the empty view until a response replaces it with a text
		// view.
		EmptyViewFactory.addLoadPb(listview);

		listview.setScrollingCacheEnabled(false);

	}

	@Override
	public void registeredEvents() {
		btBack.setOnClickListener(this);
		btBianJi.setOnClickListener(this);
		refreshListview.setOnRefreshListener(this);
		refreshListview.setOnLastItemVisibleListener(this);

	}

	@Override
	public void init() {
		chichaqu = new ChiChaQuImpl(this);
		list = new ArrayList<ChiChaQuPingLunList>();
		mAdapter = new ChiChaQuPingLunAdapter(this, list);
		mAdapter.setChiChaQuHuiFuClickListener(this);
		listview.setAdapter(mAdapter);

		// teahouseid falls back to 0 when the extra is absent. It is only passed on to the compose
		// screen.
		youhuiId = getIntent().getStringExtra("id");
		teahouseid = getIntent().getIntExtra("teahouseid", 0);
		requestHandler = chichaqu.chiChaQu$PingLuenList(youhuiId, "1", 1, handler);
	}

	/**
	 * Shared by all requests, so the cache flag set just before a call applies to that call.
	 */
	private GsonHttpResponseHandler<ChiChaQuPingLunLieBiao> handler = new GsonHttpResponseHandler<ChiChaQuPingLunLieBiao>(this, ChiChaQuPingLunLieBiao.class, true) {

		@Override
		public void onFinish() {
			// Runs after both success and failure, so the pull-to-refresh spinner always stops.
			refreshListview.onRefreshComplete();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String jsonData, ChiChaQuPingLunLieBiao result, boolean isCache) {
			System.out.println(jsonData);
			// Only an errorcode of "0" updates the list; any other code leaves the rows as they
			// were.
			if (TextUtils.equals(result.errorcode, String.valueOf(0))) {
				responseData = result;
				// A page-1 response replaces the list. For example, refreshing while pages 1 to 3
				// are shown drops them all and shows only page 1 again.
				if (result.pagenum == 1) {
					list.clear();
				}
				// With no comments at all, the empty text is shown and the adapter is notified so
				// rows cleared above disappear.
				if (result.totalnum == 0) {
					EmptyViewFactory.addTextView(listview, "亲，茶庄还没有评论");
					mAdapter.notifyDataSetChanged();
				} else {
					list.addAll(result.list);
					mAdapter.notifyDataSetChanged();
				}
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String errorString, ChiChaQuPingLunLieBiao errorResponse) {
			// A failure only swaps the empty view; rows already loaded stay visible.
			EmptyViewFactory.addTextView(listview, "网络异常，加载数据失败");
		}
	};

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {// 下拉刷新
		handler.setNeedCache(true);
		requestHandler = chichaqu.chiChaQu$PingLuenList(youhuiId, "1", 1, handler);
	}

	@Override
	public void onLastItemVisible() {// 加载更多
		// Load-more requests never read from the cache, while refresh and reload requests do.
		handler.setNeedCache(false);
		if (responseData != null) {
			// Stops once every comment is loaded. For example, with totalnum 25, 20 rows shown and
			// pagenum 2, page 3 is requested.
			if (list.size() < responseData.totalnum) {
				if (requestHandler == null || requestHandler.isFinished()) {
					requestHandler = chichaqu.chiChaQu$PingLuenList(youhuiId, "1", responseData.pagenum + 1, handler);
					
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == btBack) {
			finish();
		} else if (v == btBianJi) {
			// Opens the comment composer for this promotion with type 2. Its OK result comes back
			// under code 145.
			startActivityForResult(new Intent(this, YouHuiPingLunActivity.class).putExtra("teahouseid", teahouseid).putExtra("type", 2).putExtra("favorableid", String.valueOf(youhuiId)), 145);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 145:
				// Passes the change up so the screen that opened this list also knows comments
				// changed, then reloads page 1.
				setResult(RESULT_OK);
				handler.setNeedCache(true);
				requestHandler = chichaqu.chiChaQu$PingLuenList(youhuiId, "1", 1, handler);
				break;
			}
		}
	}

	private ListPopupWindow lpw2;
	private DaYiMenuCompat.BaseMenuAdapter menuadapter2;
	private List<String> menus2;
	/**
	 * The comment the popup was opened for, read when a menu item is picked.
	 */
	private ChiChaQuPingLunList pingLun;

	@Override
	public void onChiChaQuHuiFuClick(View v, ChiChaQuPingLunList cqphf) {
		pingLun = cqphf;
		menus2 = new ArrayList<String>();
		menus2.add("回复");
		menus2.add("举报");
		menuadapter2 = new DaYiMenuCompat.BaseMenuAdapter(menus2, getLayoutInflater());
		lpw2 = DaYiMenuCompat.createMenu(v, menuadapter2);
		lpw2.setOnItemClickListener(this);
		lpw2.show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reacts only to clicks coming from the comment popup's list.
		if (parent == lpw2.getListView()) {
			String key = menuadapter2.getItem(position);
			switch (key) {
			case "回复":
				// Replies use the same request code 145, so a successful reply also reloads page
				// 1.
				startActivityForResult(new Intent(this, ChiChaQuHuiFuActivity.class).putExtra("id", String.valueOf(pingLun.commentid)), 145);
				TextHelper.showAnim(this);
				break;
			case "举报":
				if(pingLun!=null){
					startActivity(new Intent(this, WeiBoJuBaoActivity.class).putExtra("id", pingLun.commentid)
							.putExtra("turn_page", JuBaoType.JuBaoPageType.CHICHAQU));
					TextHelper.showAnim(this);
				}
				break;
			}
			// The popup closes after either choice.
			lpw2.dismiss();
		}
	}
}
