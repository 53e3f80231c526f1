/*
 * Search screen: the text in et_sousuo is sent through xianAiXin.souSuoYiGongAiXinLianMeng with
 * the current user id and a page number, and ResultResponseHandler writes each answer into the
 * list that QuanZiAdapter2 shows. The keyboard search key, the search button and pull-to-refresh
 * all ask for page 1, which replaces the list. Reaching the last row asks for the next page, which
 * is appended. The last response is kept so paging knows its page and total, and tapping a row
 * opens QuanZiXiangQingActivity2 with that row's details.
 */
package com.dorvevan.dayi.modules.xianaixin;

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
import com.dorvevan.dayi.bean.entity.yiyouquan.SouSuoQuanZi;
import com.dorvevan.dayi.bean.entity.yiyouquan.YiYouQuanList;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.yiyouquan.quanzi.QuanZiXiangQingActivity2;
import com.dorvevan.dayi.modules.yiyouquan.quanzi.adapter.QuanZiAdapter2;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.xianaixin.XianAiXin;
import com.dorvevan.dayi.network.xianaixin.XianAiXinImpl;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 
 * 类名:SouSuoYiGongAiXinLianMengActivity.java<br>
 * 描述:益工爱心联盟搜索页面<br>
 * 
 */
public class SouSuoYiGongAiXinLianMengActivity extends DaYiActivity implements
		AdapterView.OnItemClickListener, View.OnClickListener,
		PullToRefreshBase.OnRefreshListener<ListView>, PullToRefreshBase.OnLastItemVisibleListener,TextView.OnEditorActionListener {

	private XianAiXin xianAiXin;

	/**
	 * Handle of the most recent search request. onRefresh and onLastItemVisible only start a new
	 * request when it is null or finished, so repeated pulls and scrolls do not stack requests.
	 */
	private RequestHandle requestHandle;
	
	private ImageView iv_return;
	
	private ImageView iv_clear;

	private EditText et_sousuo;

	private PullToRefreshListView refreshListView;

	private ListView lv_yigongaixinlianmeng_sousuo;
	
	private TextView tv_sousuo;

	/**
	 * Backing list shared with adapter. Responses change it in place and then call
	 * notifyDataSetChanged, so it must stay the same object.
	 */
	private List<YiYouQuanList> yigongaixinlianmengLists;

	/**
	 * Last response received, successful or not. Its pagenum and totalnum drive paging, and it is
	 * null until the first answer arrives.
	 */
	private SouSuoQuanZi yiGongAiXinLianMengLieBiao;

	private QuanZiAdapter2 adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xianaixin_sousuo);
		// 初始化网络操作接口实现对象
		xianAiXin = new XianAiXinImpl(this);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		iv_clear = (ImageView) findViewById(R.id.iv_clear);
		iv_clear.setOnClickListener(this);
		et_sousuo = (EditText) findViewById(R.id.et_sousuo);
		et_sousuo.setOnEditorActionListener(this);
		refreshListView = (PullToRefreshListView) findViewById(R.id.pl_liebiao);
		lv_yigongaixinlianmeng_sousuo = refreshListView.getRefreshableView();
		lv_yigongaixinlianmeng_sousuo.setVerticalScrollBarEnabled(false);
		lv_yigongaixinlianmeng_sousuo.setOnItemClickListener(this);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		tv_sousuo = (TextView) findViewById(R.id.tv_sousuo);
		tv_sousuo.setOnClickListener(this);
		yigongaixinlianmengLists = new ArrayList<YiYouQuanList>();
		adapter = new QuanZiAdapter2(this,yigongaixinlianmengLists);
		lv_yigongaixinlianmeng_sousuo.setAdapter(adapter);
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// IME_NULL covers the hardware Enter key and IME_ACTION_SEARCH the keyboard's search key;
		// both run a page-1 search with the current text.
		if (actionId == EditorInfo.IME_NULL
				|| actionId == EditorInfo.IME_ACTION_SEARCH) {
			InputMethodManager imm = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// 隐藏输入法
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			requestHandle = xianAiXin.souSuoYiGongAiXinLianMeng(User.getInstance().getUserId(
					this), et_sousuo.getEditableText().toString(), 1,new ResultResponseHandler(this,
							true));
		}
		// Returning false leaves the action unconsumed, so the editor's default handling still
		// runs.
		return false;
	}
	
	@Override
	public void onLastItemVisible() {
		// No paging happens before a first response exists. Example: with totalnum 25, 20 rows
		// shown and pagenum 2, page 3 is requested; with 25 rows shown, the no-more-data toast
		// appears instead.
		if (yiGongAiXinLianMengLieBiao != null) {
			if (yigongaixinlianmengLists.size() < yiGongAiXinLianMengLieBiao.totalnum) {
				if (requestHandle == null || requestHandle.isFinished()) {
					requestHandle = xianAiXin.souSuoYiGongAiXinLianMeng(User.getInstance().getUserId(
							this), et_sousuo.getEditableText().toString(), yiGongAiXinLianMengLieBiao.pagenum + 1,new ResultResponseHandler(this, false));
				}
			} else {
				Toast.makeText(this, R.string.no_more_data, Toast.LENGTH_SHORT)
						.show();
			}
		}
		// The request is asynchronous, so the pull indicator is reset at once instead of when the
		// data arrives.
		refreshListView.onRefreshComplete();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A refresh while a request is still running is ignored, not queued.
		if (requestHandle == null || requestHandle.isFinished()) {
			requestHandle = xianAiXin.souSuoYiGongAiXinLianMeng(User.getInstance().getUserId(
					this), et_sousuo.getEditableText().toString(), 1,new ResultResponseHandler(this, true));
		}
		refreshListView.onRefreshComplete();
	}

	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			this.finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else if (v == iv_clear) {
			// Only the text is cleared; the shown results stay until the next search.
			et_sousuo.setText("");
		} else if (v == tv_sousuo) {
			// Same page-1 search as the keyboard action, except that the keyboard is not hidden
			// here.
			requestHandle = xianAiXin.souSuoYiGongAiXinLianMeng(User.getInstance().getUserId(
					this), et_sousuo.getEditableText().toString(), 1,new ResultResponseHandler(this, true));
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (parent == lv_yigongaixinlianmeng_sousuo) {
			Intent intent = new Intent(this, QuanZiXiangQingActivity2.class);
			Bundle bundle = new Bundle();
			// position counts header views, which have no adapter row. Subtracting them maps a tap
			// on the first data row (position 1 with one header) to item 0, and that same item is
			// read for each extra.
			bundle.putInt("fid",adapter.getItem(position-lv_yigongaixinlianmeng_sousuo.getHeaderViewsCount()).fid);
			bundle.putString("name",adapter.getItem(position-lv_yigongaixinlianmeng_sousuo.getHeaderViewsCount()).name);
			bundle.putString("foundername",adapter.getItem(position-lv_yigongaixinlianmeng_sousuo.getHeaderViewsCount()).foundername);
			bundle.putInt("founderuid",adapter.getItem(position-lv_yigongaixinlianmeng_sousuo.getHeaderViewsCount()).founderuid);
			bundle.putInt("inCircle",adapter.getItem(position-lv_yigongaixinlianmeng_sousuo.getHeaderViewsCount()).inCircle);
			bundle.putString("filepath",adapter.getItem(position-lv_yigongaixinlianmeng_sousuo.getHeaderViewsCount()).icon);
			bundle.putString("message",adapter.getItem(position-lv_yigongaixinlianmeng_sousuo.getHeaderViewsCount()).description);
			intent.putExtras(bundle);
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
		}
	}

	/**
	 * 本类主要对网络操作返回的结果做回调处理。
	 * 
	 */
	private final class ResultResponseHandler extends GsonHttpResponseHandler<SouSuoQuanZi> {

		/**
		 * needCache is passed on to GsonHttpResponseHandler: true for page-1 searches and false
		 * for later pages.
		 */
		public ResultResponseHandler(Context context, boolean needCache) {
			super(context, SouSuoQuanZi.class, needCache);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				SouSuoQuanZi errorResponse) {
			// A failure leaves the list and the stored response untouched and only shows a network
			// error.
			throwable.printStackTrace();
			showMessage(SouSuoYiGongAiXinLianMengActivity.this,
					R.string.network_error);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, SouSuoQuanZi response, boolean fromCache) {
			// This is stored before the errorcode check, so an error response also becomes the
			// page state used by onLastItemVisible.
			yiGongAiXinLianMengLieBiao = response;
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// Page 1 replaces the results of any earlier search; later pages are appended to
				// them.
				if(response.pagenum == 1){
					yigongaixinlianmengLists.clear();
				}
				yigongaixinlianmengLists.addAll(response.list);
				adapter.notifyDataSetChanged();
				EmptyViewFactory.addTextView(lv_yigongaixinlianmeng_sousuo,"暂无匹配条件的益工联盟");
			} else {
				// On a non-zero errorcode, the server's message is shown and the list is kept as
				// it was.
				showMessage(SouSuoYiGongAiXinLianMengActivity.this,
						response.message);
			}
		}

	}

}
