/*
 * Search results screen: it reads the keyword passed in as "data", requests page 1 of matching tea
 * houses and shows them in a pull-to-refresh list. Pulling down reloads page 1, reaching the last
 * row asks for the next page, and confirming a new keyword in the box starts a fresh page-1
 * search. Every reply goes through ResultResponseHandler, which replaces or appends rows in the
 * shared chaZhuangLists and keeps the latest response in liebiao for paging. requestHandle holds
 * the latest request, so refresh and paging do not start a second request while one is still
 * running.
 */
package com.dorvevan.dayi.modules.chichaqu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.chichaqu.ChaZhuangListInfo;
import com.dorvevan.dayi.bean.entity.chichaqu.TuiJianChaZhuangLieBiao;
import com.dorvevan.dayi.modules.chichaqu.adapter.TuiJianChaZhuangAdapter;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.chichaqu.ChiChaQuImpl;
import com.dorvevan.dayi.network.chichaqu.ChichaQu;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class ChiChaQuSouSuoXiangYe extends DaYiActivity implements AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener<ListView>, PullToRefreshBase.OnLastItemVisibleListener,
		View.OnClickListener, TextView.OnEditorActionListener {

	// 返回
	private ImageView iv_return;
	// 定位
	private ImageView iv_dingwei;
	// 输入框
	private EditText et_sousuo;
	// 下拉加载的父LISTVIEW
	private PullToRefreshListView refreshListView;
	// 列表
	private ListView lv_chazhuang;
	// 茶庄列表类
	private TuiJianChaZhuangLieBiao liebiao;
	// 茶庄LIST
	private List<ChaZhuangListInfo> chaZhuangLists;
	// 适配器
	private TuiJianChaZhuangAdapter adapter;

	/**
	 * Handle of the most recent request; refresh and paging only send a new request when it is
	 * null or isFinished.
	 */
	private RequestHandle requestHandle;

	/**
	 * Current keyword; each response handler copies it when created and compares the copy with
	 * this field when a reply arrives.
	 */
	private String solo;
	private ChichaQu chichaQu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chichaqu_sousuo_xiangye);
		chichaQu = new ChiChaQuImpl(this);
		// getExtras() must be non-null, so this screen has to be started with a bundle that
		// carries "data", as the search screen does.
		solo = getIntent().getExtras().getString("data");
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		iv_dingwei = (ImageView) findViewById(R.id.iv_dingwei);
		iv_dingwei.setOnClickListener(this);
		// 定义listView的控件
		refreshListView = (PullToRefreshListView) findViewById(R.id.refreshListView);
		lv_chazhuang = refreshListView.getRefreshableView();
		lv_chazhuang.setVerticalScrollBarEnabled(false);
		lv_chazhuang.setOnItemClickListener(this);
		// 定义茶庄列表LIST，
		lv_chazhuang.setAdapter(adapter = new TuiJianChaZhuangAdapter(this, chaZhuangLists = new ArrayList<ChaZhuangListInfo>()));
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		requestHandle = chichaQu.chiChaQu$SouSuoChaZhuang(User.getInstance().getUserId(this), solo, 1,
				new ResultResponseHandler(this, true));
		et_sousuo = (EditText) findViewById(R.id.et_sousuo);
		et_sousuo.setOnEditorActionListener(this);
		et_sousuo.setText(solo);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (parent == lv_chazhuang) {
			Intent i = new Intent(this, ChaZhuangXiangQingActivity.class);
			Bundle b = new Bundle();
			// Subtracting the header count turns a list row into an adapter index; for example,
			// with one header, row 3 is item 2.
			b.putInt("teahouseid", adapter.getItem(position - lv_chazhuang.getHeaderViewsCount()).teahouseid);
			i.putExtras(b);
			startActivity(i);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}

	@Override
	public void onLastItemVisible() {
		// Until the first reply arrives, liebiao is null and reaching the end loads nothing.
		if (liebiao != null) {
			// For example, with totalnum 25, 10 rows loaded and pagenum 1, this asks for page 2;
			// once all 25 rows are loaded, the toast shows instead.
			if (chaZhuangLists.size() < liebiao.totalnum) {
				if (requestHandle == null || requestHandle.isFinished()) {
					// 加载下一页，页码+ 1
					requestHandle = chichaQu.chiChaQu$SouSuoChaZhuang(User.getInstance().getUserId(this), solo,
							liebiao.pagenum + 1, new ResultResponseHandler(this, false));
				}
			} else {
				Toast.makeText(this, R.string.no_more_data, Toast.LENGTH_SHORT).show();
			}
		}
		// The pull indicator is closed right away, not when the reply arrives.
		refreshListView.onRefreshComplete();

	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A reload is skipped silently while an earlier request is still running.
		if (requestHandle == null || requestHandle.isFinished()) {
			requestHandle = chichaQu.chiChaQu$SouSuoChaZhuang(User.getInstance().getUserId(this), solo, 1,
					new ResultResponseHandler(this, true));
		}
		refreshListView.onRefreshComplete();
	}

	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			finish();
		}
	}

	private final class ResultResponseHandler extends GsonHttpResponseHandler<TuiJianChaZhuangLieBiao> {

		// Keyword this request was sent with.
		private final String keyword = solo;

		/**
		 * isRefresh is passed straight to the base handler: it is true for the first load and for
		 * pull refresh, and false for paging and keyboard searches.
		 */
		public ResultResponseHandler(Context context, boolean isRefresh) {
			super(context, TuiJianChaZhuangLieBiao.class, isRefresh);
		}

		/**
		 * A failure prints the stack trace and shows the network error message, leaving the rows
		 * and liebiao unchanged.
		 */
		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				TuiJianChaZhuangLieBiao errorResponse) {
			throwable.printStackTrace();
			showMessage(ChiChaQuSouSuoXiangYe.this, R.string.network_error);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
				TuiJianChaZhuangLieBiao response, boolean fromCache) {
			// A reply for a keyword other than the current one is dropped.
			if (!TextUtils.equals(keyword, solo)) {
				return;
			}
			// liebiao is replaced before the errorcode check, so any reply for the current keyword
			// sets the totalnum and pagenum used by the next paging check.
			liebiao = response;
			// 返回正确值
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// Page 1 replaces the rows and any later page appends to them, so a refresh or a
				// new keyword starts the list over.
				if (response.pagenum == 1) {
					chaZhuangLists.clear();
				}
				chaZhuangLists.addAll(response.list);
				adapter.notifyDataSetChanged();
				// The empty-view text is attached again after every successful reply.
				EmptyViewFactory.addTextView(lv_chazhuang, "无匹配条件的茶庄");
			} else {
				// An error reply shows the server's message and keeps the rows already shown.
				showMessage(ChiChaQuSouSuoXiangYe.this, response.message);
			}
		}

	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
			if (TextUtils.isEmpty(String.valueOf(et_sousuo.getEditableText()))) {
				Toast.makeText(this, "搜索不能为空", Toast.LENGTH_SHORT).show();
			} else {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				// solo is updated before the handler is built, so the new handler copies the new
				// keyword and any pending reply for the old one is dropped. Unlike refresh and
				// paging, this path does not wait for a running request; it just replaces
				// requestHandle.
				solo = String.valueOf(et_sousuo.getEditableText());
				requestHandle = chichaQu.chiChaQu$SouSuoChaZhuang(User.getInstance().getUserId(this), solo, 1,
						new ResultResponseHandler(this, false));
			}
		}
		return false;
	}

}
