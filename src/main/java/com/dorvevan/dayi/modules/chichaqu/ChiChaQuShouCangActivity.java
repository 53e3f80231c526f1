/*
 * Shows a paged list of ChaZhuangListInfo rows for the current user, fetched with
 * chiChaQu$ChaZhuangShouCang. onCreate requests page 1, pull-to-refresh requests page 1 again, and
 * reaching the last row requests the page after the last one received while fewer than totalnum
 * rows are held. ResultResponseHandler stores each successful response in chaZhuangLieBiao, clears
 * the list on page 1 and appends otherwise. Tapping a row opens ChaZhuangXiangQingActivity for its
 * teahouseid, and a RESULT_OK from it reloads page 1.
 */
package com.dorvevan.dayi.modules.chichaqu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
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

public class ChiChaQuShouCangActivity extends DaYiActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener<ListView>, PullToRefreshBase.OnLastItemVisibleListener {
	private ListView lv_leixing;
	private List<ChaZhuangListInfo> chaZhuangLists;
	private TuiJianChaZhuangAdapter adapter;
	private RequestHandle requestHandle;
	private ChichaQu chiChaQu;
	/**
	 * Last successful response; its pagenum and totalnum drive paging, and null means nothing has
	 * loaded yet.
	 */
	private TuiJianChaZhuangLieBiao chaZhuangLieBiao;
	private PullToRefreshListView refreshListView;
	private ImageView iv_return;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chichaqu_shoucang);
		chiChaQu=new ChiChaQuImpl(this);
		iv_return=(ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		refreshListView=(PullToRefreshListView) findViewById(R.id.refreshListView);
		lv_leixing=refreshListView.getRefreshableView();
		lv_leixing.setVerticalScrollBarEnabled(false);
		lv_leixing.setOnItemClickListener(this);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		chaZhuangLists=new ArrayList<ChaZhuangListInfo>();
		adapter=new TuiJianChaZhuangAdapter(this, chaZhuangLists);
		lv_leixing.setAdapter(adapter);
		// Page 1 is loaded with caching enabled, as on refresh and reload; later pages are
		// requested without caching.
		requestHandle=chiChaQu.chiChaQu$ChaZhuangShouCang(User.getInstance().getUserId(this), 1, 1, new ResultResponseHandler(this, true));
	}

	@Override
	public void onClick(View v) {
		if (v==iv_return) {
			finish();
		} 
	}

	@Override
	public void onLastItemVisible() {
		// With 20 of 25 rows held after page 2, page 3 is requested; once 25 are held a
		// no-more-data toast shows instead. A request still running is not duplicated.
		if (chaZhuangLieBiao!=null) {
			if (chaZhuangLists.size()<chaZhuangLieBiao.totalnum) {
				if(requestHandle==null || requestHandle.isFinished())
					requestHandle = chiChaQu.chiChaQu$ChaZhuangShouCang(User.getInstance().getUserId(this),1,chaZhuangLieBiao.pagenum+1, new ResultResponseHandler(this, false));
			} else {
				Toast.makeText(this, R.string.no_more_data, Toast.LENGTH_SHORT).show();
			}
		}
		// The refresh indicator is closed at once, not when the response arrives.
		refreshListView.onRefreshComplete();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if(requestHandle==null || requestHandle.isFinished())
			requestHandle = chiChaQu.chiChaQu$ChaZhuangShouCang(User.getInstance().getUserId(this),1,1, new ResultResponseHandler(this, true));
	    refreshListView.onRefreshComplete();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (parent==lv_leixing) {
			Intent intent = new Intent(this, ChaZhuangXiangQingActivity.class);
			Bundle bundle = new Bundle();
			// Header rows shift list positions, so the header count is subtracted before indexing
			// the adapter.
			bundle.putInt("teahouseid",
					adapter.getItem(position-lv_leixing.getHeaderViewsCount()).teahouseid);
			intent.putExtras(bundle);
			startActivityForResult(intent, 146);
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode==RESULT_OK&&requestCode==146) {
			// Any other result, or any other request code, leaves the list as it is.
			requestHandle=chiChaQu.chiChaQu$ChaZhuangShouCang(User.getInstance().getUserId(this), 1, 1, new ResultResponseHandler(this, true));

		}
	}

	private final class ResultResponseHandler extends
			GsonHttpResponseHandler<TuiJianChaZhuangLieBiao> {

		public ResultResponseHandler(Context context, boolean shouldCache) {
			super(context, TuiJianChaZhuangLieBiao.class, shouldCache);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				TuiJianChaZhuangLieBiao errorResponse) {
			// A failure only reports the error; the rows already shown stay.
			throwable.printStackTrace();
			showMessage(ChiChaQuShouCangActivity.this,
					R.string.network_error);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, TuiJianChaZhuangLieBiao response,
				boolean fromCache) {
			if(TextUtils.equals(response.errorcode,String.valueOf(0))){
				chaZhuangLieBiao=response;
				// Page 1 replaces the list, which covers the first load, refresh and reload; later
				// pages append to it.
				if (response.pagenum==1)
					chaZhuangLists.clear();
				chaZhuangLists.addAll(response.list);
				adapter.notifyDataSetChanged();
				EmptyViewFactory.addTextView(lv_leixing,"无收藏茶庄");
			}else {
				showMessage(ChiChaQuShouCangActivity.this, response.message);
			}
		}
	}
	
}
