/*
 * Lists tea-shop discounts for one city in a two-column pull-to-refresh grid. findView,
 * registeredEvents and init set up the views, the listeners and then the data: init reads the
 * chosen city from the intent and requests page 1, a pull-down reloads page 1, and reaching the
 * last item asks for the next page. Every page request goes through the shared youhui_handler,
 * which clears the list on page 1 and appends on later pages. Tapping the area label fetches the
 * top-level region list and opens the area picker, which reopens this screen with a new city.
 */
package com.dorvevan.dayi.modules.chichaqu.youhui;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.chichaqu.YouHuiInfo;
import com.dorvevan.dayi.bean.entity.chichaqu.YouHuiList;
import com.dorvevan.dayi.bean.entity.dengluzhuce.DiQu;
import com.dorvevan.dayi.bean.entity.dengluzhuce.HuoQuDiQuLieBiao;
import com.dorvevan.dayi.modules.chichaqu.location.LocationHelper;
import com.dorvevan.dayi.modules.chichaqu.youhui.adapter.YouHuiAdapter;
import com.dorvevan.dayi.modules.guide.BaseActivity;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.chichaqu.ChiChaQuImpl;
import com.dorvevan.dayi.network.chichaqu.ChichaQu;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCe;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCeImpl;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.apache.http.Header;

public class YouHuiActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<GridView>,
		PullToRefreshBase.OnLastItemVisibleListener {
	private DengLuZhuCe dengLuZhuCe;
	private ChichaQu chichaqu;
	private List<YouHuiInfo> listData;
	private YouHuiAdapter mAdapter;
	private View btBack, btSousuo;
	private TextView tv_area;
	private GridView gridview;
	private PullToRefreshGridView refreshGridview;
	private RequestHandle requestHandler;
	/**
	 * Region id sent with every request; "0" means no city was chosen, and the label then reads
	 * 附近.
	 */
	private String cityid = "0";
	/**
	 * Last successful response; its pagenum and totalnum drive paging, and it stays null until the
	 * first page arrives.
	 */
	private YouHuiList youhuiList;

	@Override
	public void findView() {
		setContentView(R.layout.activity_chichaqu_youhui_view);
		btBack = findViewById(R.id.iv_return);
		btSousuo = findViewById(R.id.iv_sousuo);
		tv_area = (TextView) findViewById(R.id.tv_area);
		refreshGridview = (PullToRefreshGridView) findViewById(R.id.refreshGridview);
		gridview = refreshGridview.getRefreshableView();
		gridview.setVerticalScrollBarEnabled(false);
		gridview.setNumColumns(2);
		EmptyViewFactory.addLoadPb(gridview);
	}

	@Override
	public void registeredEvents() {
		tv_area.setOnClickListener(this);
		btBack.setOnClickListener(this);
		btSousuo.setOnClickListener(this);
		gridview.setOnItemClickListener(this);
		refreshGridview.setOnRefreshListener(this);
		refreshGridview.setOnLastItemVisibleListener(this);
	}

	@Override
	public void init() {
		dengLuZhuCe = new DengLuZhuCeImpl(this);
		chichaqu = new ChiChaQuImpl(this);
		listData = new ArrayList<YouHuiInfo>();
		mAdapter = new YouHuiAdapter(this, listData);
		gridview.setAdapter(mAdapter);

		Intent intent = getIntent();
		// 地区界面跳转过来时，intent中带有所选地区
		Parcelable cityParcelable = intent.getParcelableExtra("city");
		// A DiQu extra comes from the area pickers; the label keeps at most four characters, so a
		// five-character name shows only its first four, while 北京市 (three) shows in full.
		if (cityParcelable != null && cityParcelable instanceof DiQu) {
			DiQu city = (DiQu) cityParcelable;
			cityid = String.valueOf(city.id);
			if (city.name.length() < 4) {
				tv_area.setText(city.name);
			} else {
				tv_area.setText(city.name.substring(0, 4));
			}
		} else {
			cityid = "0";
			tv_area.setText("附近");
		}
		System.out.println(cityid);
		chichaqu.chiChaQu$YouHui$ChaZhuang(1, cityid, youhui_handler);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_return:
			finish();
			break;
		case R.id.iv_sousuo:
			startActivity(new Intent(this, YouHuiSouSuoActivity.class));
			TextHelper.showAnim(this);
			break;
		case R.id.tv_area:
			// Parent id 0 asks for the top-level region list; the picker opens only when that
			// request succeeds.
			dengLuZhuCe.huoQuDiQuLieBiao(String.valueOf(0),
					new AreaResponseHandler(this));
			break;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		YouHuiInfo youHuiInfo = mAdapter.getItem(position);
		Intent toDetails = new Intent(this, YouHuiDetailsActivity.class);
		// The details screen expects the discount id as a string extra.
		toDetails.putExtra("id", String.valueOf(youHuiInfo.favorableid));
		startActivity(toDetails);
		TextHelper.showAnim(this);

	}

	@Override
	public void onRefresh(PullToRefreshBase<GridView> refreshView) {

		// A pull-down reload marks the page-1 request as cacheable, while paging below marks its
		// requests as not cacheable.
		youhui_handler.setNeedCache(true);
		requestHandler = chichaqu.chiChaQu$YouHui$ChaZhuang(1, cityid,
				youhui_handler);
	}

	@Override
	public void onLastItemVisible() {
		// Loads the next page only after a first response, while fewer items are shown than
		// totalnum, and when no tracked request is still running; e.g. with 20 of 45 items shown
		// from page 1 it requests page 2, and scrolling to the end again during that load does
		// nothing.
		if (youhuiList != null
				&& (listData.size() < youhuiList.totalnum && (requestHandler == null || requestHandler
						.isFinished()))) {
			youhui_handler.setNeedCache(false);
			requestHandler = chichaqu.chiChaQu$YouHui$ChaZhuang(
					youhuiList.pagenum + 1, cityid, youhui_handler);
		}
	}

	public GsonHttpResponseHandler<YouHuiList> youhui_handler = new GsonHttpResponseHandler<YouHuiList>(
			this, YouHuiList.class, true) {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, YouHuiList response, boolean fromCache) {
			// A non-success errorcode is ignored, leaving the grid as it was.
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				youhuiList = response;
				// Page 1 replaces the list, so both the first load and a refresh start from empty;
				// later pages append.
				if (response.pagenum == 1) {
					listData.clear();
					mAdapter.notifyDataSetChanged();
				}
				if (response.totalnum == 0) {

					EmptyViewFactory.addTextView(gridview, "亲，还没有优惠茶庄");

				} else {
					listData.addAll(response.list);
					mAdapter.notifyDataSetChanged();
				}

			}
		}

		@Override
		public void onFinish() {
			// Runs after both success and failure, ending the pull-to-refresh animation either
			// way.
			refreshGridview.onRefreshComplete();
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				YouHuiList errorResponse) {
			showMessage(YouHuiActivity.this.context(), R.string.network_error);
			EmptyViewFactory.addTextView(gridview, "网络异常加载数据失败");
		}

	};

	private final class AreaResponseHandler extends
			GsonHttpResponseHandler<HuoQuDiQuLieBiao> {

		public AreaResponseHandler(Context context) {
			super(context, HuoQuDiQuLieBiao.class, true);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				HuoQuDiQuLieBiao errorResponse) {
			showMessage(mContext, R.string.network_error);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, HuoQuDiQuLieBiao response,
				boolean fromCache) {
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				Intent intent = new Intent(mContext, YouHuiAreaPickActivity.class);
				TreeMap<String, List<DiQu>> result = new TreeMap<String, List<DiQu>>();
				DiQu all = LocationHelper.getInstance().getQuanGuo();
				List<DiQu> list = new ArrayList<DiQu>();
				list.add(all);
				result.put("附近", list);
				// The TreeMap orders groups by key; the 附近 group holds the nationwide entry, and a
				// server group with the same key would replace it.
				result.putAll(response.list);
				intent.putExtra("area", result);
				YouHuiActivity.this.startActivity(intent);
				TextHelper.showAnim(mContext);
			}
		}

	}
}
