/*
 * Lists local circles in a paged pull-to-refresh list, choosing the area from the device location.
 * If no location is stored, onActivityCreated loads page 1 for area "0" and asks the shared Baidu
 * location client for a fix. onReceiveLocation stores the fix, strips "市" from the city name and
 * looks it up with moHuChaZhao. mohuhandler saves the last match's areaId in code and loads page 1
 * for it. handler replaces the list on page 1 and appends on later pages, while onLastItemVisible
 * asks for the next page until the total count is reached. A host can follow location progress
 * through OnRequestLocation, and onActivityResult2 switches code to a city picked under request
 * code 103.
 */
package com.dorvevan.dayi.modules.yiyouquan.quanzi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.yiyouquan.MoHuChaZhao;
import com.dorvevan.dayi.bean.entity.yiyouquan.TongChengHuiLieBiao;
import com.dorvevan.dayi.bean.entity.yiyouquan.YiYouQuanList;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.yiyouquan.quanzi.adapter.QuanZiAdapter2;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuan;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuanImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class TongChengHuiFragment extends DaYiFragment implements AdapterView.OnItemClickListener,
																  PullToRefreshBase.OnLastItemVisibleListener, View.OnClickListener,
																  PullToRefreshBase.OnRefreshListener<ListView>, BDLocationListener {
	
	/**
	 * Host callback: onRequesting fires when a location request is started, and onLocationChanged
	 * passes the stored user location after each fix callback.
	 */
	public static interface OnRequestLocation {
		public void onLocationChanged(BDLocation location);
		
		public void onRequesting();
	}
	
	private PullToRefreshListView 							refreshListView;
	private ListView 										lv_quanzi;
	private QuanZiAdapter2									adapter;
	private YiYouQuan										yiYouQuan;
	private List<YiYouQuanList>								yiYouQuanLists;
	/**
	 * Last list response. Its pagenum and count drive paging in onLastItemVisible.
	 */
	private TongChengHuiLieBiao								quanZiLieBiao;
	private Intent 											intent;
	private Bundle											bundle;
	/**
	 * Area id sent with every list request. It stays 0 until a city lookup or a picked city sets
	 * it.
	 */
	private int												code;
	private OnRequestLocation								location;
	/**
	 * Only the list requests made in onActivityCreated and onLastItemVisible store their handle here. The guards in
	 * onRefresh and onLastItemVisible check this handle.
	 */
	private RequestHandle									requestHandle;
	
	/**
	 * 获取同城会列表处理器
	 */
	private GsonHttpResponseHandler<TongChengHuiLieBiao> 	handler = new GsonHttpResponseHandler<TongChengHuiLieBiao>(getActivity(), TongChengHuiLieBiao.class) {
		
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,TongChengHuiLieBiao errorResponse) {
			showMessage(getActivity(), R.string.network_error);
		};
		
		public void onStart() {
			super.onStart();
		};
		
		public void onFinish() {
			refreshListView.onRefreshComplete();
		};
		
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, TongChengHuiLieBiao response, boolean fromCache) {
			// Stored before the error check, so paging reads pagenum and count from the latest
			// response even when it reported an error.
			quanZiLieBiao 		  = response;
			if(TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				// Page 1 replaces the list; later pages append. For example, a response with
				// pagenum 3 is added after pages 1 and 2.
				if(response.pagenum == 1) {
					yiYouQuanLists.clear();
				}
				EmptyViewFactory.addTextView(lv_quanzi, "暂无同城会信息");
				yiYouQuanLists.addAll(response.result);
				adapter.notifyDataSetChanged();
			} else {
				showMessage(getActivity(), response.message);
			}
		};
	};
	
	/**
	 * 根据城市查询同城会处理器
	 */
	private DaYiHttpJsonResponseHandler<MoHuChaZhao>		mohuhandler = new DaYiHttpJsonResponseHandler<MoHuChaZhao>() {

		public void onSuccess(int statusCode, org.apache.http.Header[] headers,
				String rawJsonResponse, MoHuChaZhao response) {
			if(response.errorcode.equals(String.valueOf(0))) {
				// Takes the areaId of the last returned entry, at index count-1. With count 3 and
				// three results it reads result[2]; with count 0 or a shorter result list, code
				// keeps its previous value.
				if(response.count > 0 && response.result != null && response.result.size() > response.count - 1) {
					code = response.result.get(response.count - 1).areaId;
				}
			} else {
				showMessage(getActivity(), response.message);
			}
			// Page 1 is loaded with the current code whether or not the lookup matched. A network
			// failure loads nothing.
			yiYouQuan.yiYouTongChengHuiLieBiao(User.getInstance().getUserId(getActivity()), 1, 1, String.valueOf(code), handler);
		};

		public void onFailure(int statusCode, org.apache.http.Header[] headers,
				Throwable throwable, String rawJsonData, MoHuChaZhao errorResponse) {
			throwable.printStackTrace();
			showMessage(getActivity(), R.string.network_error);
		};
	};
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The fragment's root view is the pull-to-refresh list itself, built in code rather than
		// inflated.
		refreshListView = new PullToRefreshListView(getActivity());
		return refreshListView;
	}
	
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		lv_quanzi 		= refreshListView.getRefreshableView();
		lv_quanzi.setVerticalScrollBarEnabled(false);
		lv_quanzi.setOnItemClickListener(this);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		EmptyViewFactory.addLoadPb(lv_quanzi);
	}
	
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		yiYouQuan 	= new YiYouQuanImpl(getActivity());
		// The adapter and backing list are created here, so list responses can only be shown after
		// this runs.
		lv_quanzi.setAdapter(adapter = new QuanZiAdapter2(getActivity(), yiYouQuanLists = new ArrayList<YiYouQuanList>()));
		// Three cases. With no stored location, area 0 loads at once and a fix is requested. With
		// a stored location that has a city, that city is looked up. With a stored location but no
		// city, area 0 loads.
		if(User.getInstance().getLocation() == null) {
			if(requestHandle == null || requestHandle.isFinished()) {
				requestHandle = yiYouQuan.yiYouTongChengHuiLieBiao(User.getInstance().getUserId(getActivity()), 1, 1, String.valueOf(0), handler);
			}
			// The listener is registered before start and requestLocation so the fix reaches
			// onReceiveLocation. The client is shared through Global, which is why onDestroy
			// unregisters it.
			Global.getLocationClient(getActivity()).registerLocationListener(this);
			if(!Global.getLocationClient(getActivity()).isStarted()) {
				Global.getLocationClient(getActivity()).start();
			}
			Global.getLocationClient(getActivity()).requestLocation();
			if(location != null) {
				location.onRequesting();
			}
		} else if(User.getInstance().getLocation() != null && !TextUtils.isEmpty(User.getInstance().getLocation().getCity())) {
			yiYouQuan.moHuChaZhao(chuLiChengShi(User.getInstance().getLocation().getCity()), mohuhandler);
		} else {
			if(requestHandle == null || requestHandle.isFinished()) {
				requestHandle = yiYouQuan.yiYouTongChengHuiLieBiao(User.getInstance().getUserId(getActivity()), 1, 1, String.valueOf(0), handler);
			}
		}
	}
	
	public void onDestroy() {
		super.onDestroy();
		Global.getLocationClient(getActivity()).unRegisterLocationListener(this);
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		if(parent == lv_quanzi) {
			intent 			= new Intent(getActivity(), QuanZiXiangQingActivity2.class);
			bundle 			= new Bundle();
			// List positions include header views, so the header count is subtracted to get the
			// adapter index.
			bundle.putInt("fid", adapter.getItem(position - lv_quanzi.getHeaderViewsCount()).fid);
			bundle.putString("name", "同城会");
			intent.putExtras(bundle);
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}

	/**
	 * A refresh always reloads page 1 for the current code; handler.onFinish ends the refresh.
	 */
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if(requestHandle == null || requestHandle.isFinished()) {
			yiYouQuan.yiYouTongChengHuiLieBiao(User.getInstance().getUserId(getActivity()), 1, 1, String.valueOf(code), handler);
		}
	}

	public void onLastItemVisible() {
		if(quanZiLieBiao != null) {
			// Nothing happens before the first response. Example: count 25 with 20 loaded requests
			// pagenum+1; once 25 are loaded, the "no more data" toast is shown instead.
			if(yiYouQuanLists.size() < quanZiLieBiao.count) {
				if(requestHandle == null || requestHandle.isFinished()) {
					requestHandle = yiYouQuan.yiYouTongChengHuiLieBiao(User.getInstance().getUserId(getActivity()), quanZiLieBiao.pagenum + 1, 1, String.valueOf(code), handler);
				}
			} else {
				Toast.makeText(getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
			}
		}
	}

	public void onReceiveLocation(BDLocation bdLocation) {
		// With no fix, page 1 loads with the current code, and the host still gets the previously
		// stored location.
		if(bdLocation == null) {
			yiYouQuan.yiYouTongChengHuiLieBiao(User.getInstance().getUserId(getActivity()), 1, 1, String.valueOf(code), handler);
		} else {
			User.getInstance().setLocation(bdLocation);
			// A fix without a city name falls back to loading the current code; otherwise the city
			// is looked up, which then loads its list.
			if(TextUtils.isEmpty(User.getInstance().getLocation().getCity())) {
				yiYouQuan.yiYouTongChengHuiLieBiao(User.getInstance().getUserId(getActivity()), 1, 1, String.valueOf(code), handler);
			} else {
				yiYouQuan.moHuChaZhao(chuLiChengShi(User.getInstance().getLocation().getCity()), mohuhandler);
			}
		}
		if(location != null) {
			location.onLocationChanged(User.getInstance().getLocation());
		}
	}
	
	private String chuLiChengShi(String cityName) {
		// Removes every "市" from the name, so "北京市" becomes "北京". Null becomes "".
		return (cityName == null ? "" : cityName.replaceAll("市", ""));
	}
	
	public void setLocation(OnRequestLocation location) {
		this.location = location;
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_weizhi :
			// Repeats the location request steps from onActivityCreated, so a new fix again runs a
			// city lookup and reloads the list.
			Global.getLocationClient(getActivity()).registerLocationListener(this);
			if(!Global.getLocationClient(getActivity()).isStarted()) {
				Global.getLocationClient(getActivity()).start();
			}
			Global.getLocationClient(getActivity()).requestLocation();
			if(location != null) {
				location.onRequesting();
			}
			break;

		default:
			break;
		}
	}
	
	public void onActivityResult2(int requestCode, int resultCode, Intent data) {
		super.onActivityResult2(requestCode, resultCode, data);
		switch (requestCode) {
		case 103 :
			// Parsing happens inside the argument, so code is updated before the request and later
			// paging and refreshes use the picked city. A non-numeric cityid leaves code unchanged
			// and sends nothing.
			if(User.getInstance().getDaQuShuXing() != null) {
				try {
					yiYouQuan.yiYouTongChengHuiLieBiao(User.getInstance().getUserId(getActivity()), 1, 1, String.valueOf(code = Integer.parseInt(User.getInstance().getDaQuShuXing().cityid)), handler);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			break;

		default:
			break;
		}
	}
}
