/*
 * Shows one of the user's record lists in a pull-to-refresh list, chosen by the JiLuType stored
 * under "turn_page". Videos and documents share the OrderInfo path and differ only by a type
 * string, "0" or "1". Donations and sign-ups each have their own request and adapter. For every
 * kind, an init method creates the list and adapter and requests page 1; onRefresh requests page 1
 * again; reaching the last row requests the next page. Each kind's handler clears its list when
 * page 1 arrives and appends otherwise. Document rows can start downloads through DownloadManager,
 * and a content observer, registered while resumed, updates the visible rows.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.jilu;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.trinea.android.common.util.DownloadManagerPro;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.bean.entity.teadaoyuan.OrderInfo;
import com.dorvevan.dayi.bean.entity.teadaoyuan.OrderList;
import com.dorvevan.dayi.bean.entity.xianaixin.WoDeBaoMingLieBiao;
import com.dorvevan.dayi.bean.entity.xianaixin.WoDeBaoMingLieBiaoInfo;
import com.dorvevan.dayi.bean.entity.xianaixin.WoDeJuanZhuLieBiao;
import com.dorvevan.dayi.bean.entity.xianaixin.WoDeJuanZhuLieBiaoList;
import com.dorvevan.dayi.database.dayi.dataxiazai.DataXiaZaiDAO;
import com.dorvevan.dayi.modules.gerenzhongxin.jilu.adapter.WoBaoMingAdapter;
import com.dorvevan.dayi.modules.gerenzhongxin.jilu.adapter.WoJuanZhuAdapter;
import com.dorvevan.dayi.modules.gerenzhongxin.jilu.adapter.WoVideoDataAdapter;
import com.dorvevan.dayi.modules.gerenzhongxin.jilu.interfaces.JiLuRefreshData;
import com.dorvevan.dayi.modules.guide.BaseFragment;
import com.dorvevan.dayi.modules.teadaoyuan.DataDetailsActivity;
import com.dorvevan.dayi.modules.teadaoyuan.VideoDetailsActivity2;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.modules.xianaixin.HuoDongXiangQingActivity;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.teadaoyuan.TeaDaoYuan;
import com.dorvevan.dayi.network.teadaoyuan.TeaDaoYuanImpl;
import com.dorvevan.dayi.network.xianaixin.XianAiXin;
import com.dorvevan.dayi.network.xianaixin.XianAiXinImpl;
import com.dorvevan.dayi.utils.DownloadInfo;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class JiLuFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener<ListView>, PullToRefreshBase.OnLastItemVisibleListener, AdapterView.OnItemClickListener, JiLuRefreshData, WoVideoDataAdapter.OnClickXiaZaiListener{

	/**
	 * JiLuActivity creates only the first three kinds; BAOMING is still handled by every switch
	 * below.
	 */
	public static enum JiLuType{VIDEO,DATA,JUANZHU,BAOMING};
	/**
	 * Sets an empty arguments bundle, so initView finds no type and jiLuType stays null: nothing
	 * is loaded, and onRefresh only stops the spinner.
	 */
	public static final Fragment getInstance(){
		Fragment fragment = new JiLuFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The type is stored as a Serializable under "turn_page", which initView reads back; a null
	 * type behaves like the no-argument overload.
	 */
	public static final Fragment getInstance(JiLuType type){
		Fragment fragment = new JiLuFragment();
		Bundle args = new Bundle();
		args.putSerializable("turn_page", type);
		fragment.setArguments(args);
		return fragment;
	}
	
	private PullToRefreshListView refreshListview;
	private ListView listview;
	private JiLuType jiLuType;
	private TeaDaoYuan teaDaoYuan;
	private XianAiXin xianAiXin;
	
	private OrderList orderList;
	private List<OrderInfo> listData;
	private WoVideoDataAdapter videoDataAdapter;
	private WoDeJuanZhuLieBiao woDeJuanZhuLieBiao;
	private List<WoDeJuanZhuLieBiaoList> listJuanzhu;
	private WoJuanZhuAdapter juanzhuAdapter; 
	private WoDeBaoMingLieBiao woDeBaoMingLieBiao;
	private List<WoDeBaoMingLieBiaoInfo> listBaoming;
	private WoBaoMingAdapter baomingAdapter;
	/**
	 * Last page request sent by refresh or paging; the next-page methods check it so a second page
	 * is not requested while one is still running.
	 */
	private RequestHandle requsertHandle;
	
	/**
	 * The download fields are set only in videoDataInit for type "1"; requestData enqueues its
	 * downloads through dM.
	 */
	private DownloadManager dM;
	private DownloadManagerPro dmp;
	private DownloadInfo downloadInfo;
	// Refreshes the visible download rows whenever the download provider changes
	private ContentObserver cos = new ContentObserver(new Handler()) {
		@Override
		public void onChange(boolean selfChange) {
			super.onChange(selfChange);
			// Walks only the rows currently attached to the list, and updates only those whose tag
			// is a WoVideoDataAdapter.ViewHolder, so views without such a tag are skipped.
			int num = listview.getChildCount();
			View    v;
			
			for(int j=0;j<num;j++){
				v = listview.getChildAt(j);
				if(v.getTag()!=null&&(v.getTag() instanceof WoVideoDataAdapter.ViewHolder)){
					WoVideoDataAdapter.ViewHolder holder=(WoVideoDataAdapter.ViewHolder) v.getTag();
					videoDataAdapter.updateData(holder);
				}
				
			}
		}
	};
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// The pull-to-refresh view is the whole layout; it is kept in a field so findViews can
		// take the inner ListView from it.
		return refreshListview = new PullToRefreshListView(getActivity());
	}
	
	@Override
	public void findViews() {
		listview = refreshListview.getRefreshableView();
		EmptyViewFactory.addLoadPb(listview);
		listview.setScrollbarFadingEnabled(true);
		listview.setDivider(null);
		
	}

	@Override
	public void registeredEvents() {
		refreshListview.setOnRefreshListener(this);
		refreshListview.setOnLastItemVisibleListener(this);
		listview.setOnItemClickListener(this);
	}

	@Override
	public void init() {
		teaDaoYuan = new TeaDaoYuanImpl(getActivity());
		xianAiXin = new XianAiXinImpl(getActivity());
		
		initView();
	}
	
	private void initView(){
		// Both factory methods set an arguments bundle, so getArguments is not null here; any
		// value that is not a JiLuType leaves jiLuType null.
		Serializable type = getArguments().getSerializable("turn_page");
		if(type instanceof JiLuType){
			jiLuType = (JiLuType) type;
			switch (jiLuType) {
			case VIDEO:
				// The same order-list request serves both lists; "0" selects videos and "1"
				// selects documents.
				videoDataInit("0");
				break;
				
			case DATA:
				videoDataInit("1");
				break;
				
			case JUANZHU:
				juanzhuInit();
				break;
			case BAOMING:
				baomingInit();
			default:
				break;
			}
			
			
		}
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// With no type there is nothing to reload, so the spinner is stopped at once; otherwise
		// the matching handler's onFinish stops it.
		if(jiLuType==null){
			refreshListview.onRefreshComplete();
			return;
		}
		switch (jiLuType) {
		case VIDEO:
			videoDataRefresh("0");
			break;
			
		case DATA:
			videoDataRefresh("1");
			break;
			
		case JUANZHU:
			juanzhuRefresh();
			break;
		case BAOMING:
			baomingRefresh();
			break;
		default:
			break;
		}
		
		
	}
	
	@Override
	public void onLastItemVisible() {
		if(jiLuType==null){
			return;
		}
		switch (jiLuType) {
		case VIDEO:
			videoDataLastRefresh("0");
			break;
			
		case DATA:
			videoDataLastRefresh("1");
			break;
			
		case JUANZHU:
			juanzhuLastRefresh();
			break;
		case BAOMING:
			baomingLastRefresh();
			break;
		default:
			break;
		}
		
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (jiLuType) {
		case VIDEO:
		
			// The list position counts header views, so they are subtracted to get the adapter
			// index; with one header, a tap at position 3 reads item 2.
			intentVideoDetails(position-listview.getHeaderViewsCount());
			break;
			
		case DATA:
			intentDataDetails(position-listview.getHeaderViewsCount());
			break;
	  
		// Tapping a donation row does nothing.
		case JUANZHU:   //捐助  
		 	 
			break;
		case BAOMING:
		
			intentHuoDongDetails(position-listview.getHeaderViewsCount());
		default:
			break;
		}	
	}
	
	/**********************************************视频资料****************************/
	
	private GsonHttpResponseHandler<OrderList> tea_handler = new GsonHttpResponseHandler<OrderList>(getActivity(),OrderList.class, true) {

		@Override
		public void onFinish() {
			// Stops the pull-to-refresh spinner when the request ends.
			refreshListview.onRefreshComplete();
		}

		@Override
		public void onSuccess(int statusCode, org.apache.http.Header[] headers, String rawJsonResponse, OrderList response, boolean isCached) {
			// Only an errorcode of "0" is treated as success; any other code leaves the list and
			// the paging state as they were.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				orderList = response;
				// Page 1 comes from init or pull-to-refresh, so the old rows are dropped before
				// the new page is added; later pages are appended.
				if(orderList.pagenum==1){
					listData.clear();
					videoDataAdapter.notifyDataSetChanged();
				}
				// totalnum counts rows across all pages; zero shows a text message instead of
				// rows.
				if(orderList.totalnum==0){
					EmptyViewFactory.addTextView(listview, "暂无数据");
				}else{
					listData.addAll(response.list);
					videoDataAdapter.notifyDataSetChanged();
				}
			}
		}

		@Override
		public void onFailure(int statusCode, org.apache.http.Header[] headers, java.lang.Throwable throwable, String rawJsonData, OrderList errorResponse) {
			// A failed request keeps the rows already loaded and only sets a text view through
			// EmptyViewFactory.
			EmptyViewFactory.addTextView(listview, "请检查网络后重试");
		}
	};
	
	@Override
	public void videoDataRefresh(String type) {
		// The same handler object serves both page 1 and later pages, so its cache flag is set
		// before each request: on for page 1, off for next pages.
		tea_handler.setNeedCache(true);
		requsertHandle = teaDaoYuan.videoDataOrderList(User.getInstance().getUserId(getActivity()),type,1, tea_handler);
	}

	@Override
	public void videoDataLastRefresh(String type) {
		// Requests the next page only when a response has arrived, fewer rows are held than
		// totalnum, and no earlier request is still running. For example, totalnum 25 with 20 rows
		// held and pagenum 2 requests page 3; with 25 rows held, nothing is sent.
		if (orderList != null && listData.size() < orderList.totalnum && (requsertHandle == null || requsertHandle.isFinished())) {
			tea_handler.setNeedCache(false);
			requsertHandle = teaDaoYuan.videoDataOrderList(User.getInstance().getUserId(getActivity()),type,(orderList.pagenum+1), tea_handler);
		}
	}

	@Override
	public void videoDataInit(String type) {
		System.out.println("aaaaaaaaaaaa");
		// tea_handler writes into listData and videoDataAdapter, so both must exist before the
		// request at the end of this method is sent.
		listData = new ArrayList<OrderInfo>();
		videoDataAdapter = new WoVideoDataAdapter(getActivity(), listData);
		listview.setAdapter(videoDataAdapter);
		
		// Documents ("1") can be downloaded from the list
		if(TextUtils.equals(type, "1")){
			dM = (DownloadManager)getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
			dmp = new DownloadManagerPro(dM);
			downloadInfo = new DownloadInfo(getActivity());
			videoDataAdapter.setData(true, downloadInfo, dmp, dM);
			videoDataAdapter.setOnClickXiaZaiListener(this);
		}
		
		teaDaoYuan.videoDataOrderList(User.getInstance().getUserId(getActivity()),type,1,tea_handler);
		
	}
	/**********************************************视频资料结束****************************/
	
	/**************************************捐助开始**************************************************/
	private GsonHttpResponseHandler<WoDeJuanZhuLieBiao> juanzhu_handler = new GsonHttpResponseHandler<WoDeJuanZhuLieBiao>(getActivity(), WoDeJuanZhuLieBiao.class,true) {

		@Override
		public void onFinish() {
			refreshListview.onRefreshComplete();
		}

		@Override
		public void onSuccess(int statusCode, org.apache.http.Header[] headers,String rawJsonResponse, WoDeJuanZhuLieBiao response,boolean isCached) {
			// Same rules as the order list: only errorcode "0" changes anything.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				woDeJuanZhuLieBiao = response;
				// Page 1 replaces the donation rows; later pages are appended.
				if(woDeJuanZhuLieBiao.pagenum==1){
					listJuanzhu.clear();
					juanzhuAdapter.notifyDataSetChanged();
				}
				if(woDeJuanZhuLieBiao.totalnum==0){
					EmptyViewFactory.addTextView(listview, "亲，你还没有进行捐赠过");
				}else{
					// Appended rows stay until the next page-1 response clears them.
					listJuanzhu.addAll(response.list);
					juanzhuAdapter.notifyDataSetChanged();
				}
				
			}

		}

		@Override
		public void onFailure(int statusCode,org.apache.http.Header[] headers, java.lang.Throwable throwable,String rawJsonData, WoDeJuanZhuLieBiao errorResponse) {
			// Rows already shown are kept; only the text view is set.
			EmptyViewFactory.addTextView(listview, "网络异常，请检查网络重试");
		}
	};
	
	@Override
	public void juanzhuInit() {
		System.out.println("222222222222");
		// juanzhu_handler fills listJuanzhu and juanzhuAdapter, so both are created before page 1
		// is requested.
		listJuanzhu = new ArrayList<WoDeJuanZhuLieBiaoList>();
		juanzhuAdapter = new WoJuanZhuAdapter(getActivity(), listJuanzhu);
		listview.setAdapter(juanzhuAdapter);
		xianAiXin.woDeJuanZhuLieBiao(User.getInstance().getUserId(getActivity()), 1, juanzhu_handler);
	}
 
	@Override
	public void juanzhuRefresh() {
		// Page 1 is requested with the cache flag on.
		juanzhu_handler.setNeedCache(true);
		requsertHandle = xianAiXin.woDeJuanZhuLieBiao(User.getInstance().getUserId(getActivity()), 1, juanzhu_handler);
	}

	@Override
	public void juanzhuLastRefresh() {
		// Same paging rule as videoDataLastRefresh: a response is needed, fewer rows than totalnum
		// must be held, and no earlier request may be running.
		if(woDeJuanZhuLieBiao!=null && listJuanzhu.size() < woDeJuanZhuLieBiao.totalnum && (requsertHandle == null || requsertHandle.isFinished())){
			juanzhu_handler.setNeedCache(false);
			requsertHandle = xianAiXin.woDeJuanZhuLieBiao(User.getInstance().getUserId(getActivity()), woDeJuanZhuLieBiao.pagenum+1, juanzhu_handler);
			}
	}
	/**********************************************捐助结束****************************/
	
	/**************************************报名开始***********************************************/
	private GsonHttpResponseHandler<WoDeBaoMingLieBiao> baoming_handler = new GsonHttpResponseHandler<WoDeBaoMingLieBiao>(getActivity(), WoDeBaoMingLieBiao.class, true) {

		@Override
		public void onFinish() {
			refreshListview.onRefreshComplete();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,String rawJsonResponse, WoDeBaoMingLieBiao response,boolean isCached) {
			// Same rules as the other handlers: errorcode "0", page 1 replaces the rows, later
			// pages are appended.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				woDeBaoMingLieBiao = response;
				if(woDeBaoMingLieBiao.pagenum==1){
					listBaoming.clear();
					baomingAdapter.notifyDataSetChanged();
				}
				// totalnum zero shows a message instead of rows.
				if(woDeBaoMingLieBiao.totalnum==0){
					EmptyViewFactory.addTextView(listview, "亲，你还没有参加报名");
				}else{
					listBaoming.addAll(response.list);
					baomingAdapter.notifyDataSetChanged();
				}
				
			}
		}

		@Override
		public void onFailure(int statusCode,org.apache.http.Header[] headers, java.lang.Throwable throwable,String rawJsonData, WoDeBaoMingLieBiao errorResponse) {
			// Rows already shown are kept; only the text view is set.
			EmptyViewFactory.addTextView(listview, "请检查网络重试");
		}
	};
	
	@Override
	public void baomingInit() {
		// baoming_handler fills listBaoming and baomingAdapter, so both are created before page 1
		// is requested.
		listBaoming = new ArrayList<WoDeBaoMingLieBiaoInfo>();
		baomingAdapter = new WoBaoMingAdapter(getActivity(), listBaoming);
		
		listview.setAdapter(baomingAdapter);
		listview.setDividerHeight(3);
		xianAiXin.woDeBaoMingLieBiao(User.getInstance().getUserId(getActivity()),1, baoming_handler);
	}
	
	@Override
	public void baomingRefresh() {
		// Page 1 is requested with the cache flag on.
		baoming_handler.setNeedCache(true);
		requsertHandle = xianAiXin.woDeBaoMingLieBiao(User.getInstance().getUserId(getActivity()),1, baoming_handler);
	}

	@Override
	public void baomingLastRefresh() {
		// Same paging rule as the other lists; the next page is pagenum plus one.
		if(woDeBaoMingLieBiao!=null && listBaoming.size() < woDeBaoMingLieBiao.totalnum && (requsertHandle == null || requsertHandle.isFinished())){
			baoming_handler.setNeedCache(false);
			requsertHandle = xianAiXin.woDeBaoMingLieBiao(User.getInstance().getUserId(getActivity()),woDeBaoMingLieBiao.pagenum+1, baoming_handler);
		}
	}
	/**********************************************报名结束****************************/
	
	
	@Override
	public void onPause() {
		super.onPause();
		// Uses the same conditions as onResume, so registering and unregistering stay paired
		// across pause and resume, and only the document list holds the observer.
		if(videoDataAdapter!=null){
			
			if(jiLuType==JiLuType.DATA){
				getActivity().getContentResolver().unregisterContentObserver(cos);
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if(videoDataAdapter!=null){
			if(jiLuType==JiLuType.DATA){
				// With notifyForDescendants set to true, a change to any single download's URI
				// under CONTENT_URI also triggers cos.
				getActivity().getContentResolver().registerContentObserver(DownloadManagerPro.CONTENT_URI,
						true, cos);
			}
		}
		
		
	
	}
	
	/**
	 * Builds the full URL with Global.Data_Url and saves the file in the public Downloads folder,
	 * named with the title and the URL path's extension; for example, title "a" and a path ending
	 * in ".pdf" give "a.pdf". The returned download id is stored both in DataXiaZaiDAO for the
	 * current user and in the row's holder.
	 */
	public void requestData(String dataUrl,String dataName, WoVideoDataAdapter.ViewHolder holder) {
		Uri uri = Uri.parse(Global.Data_Url(dataUrl));
		DownloadManagerPro.RequestPro request = new DownloadManagerPro.RequestPro(uri);
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,dataName+"."+MimeTypeMap.getFileExtensionFromUrl(uri.getPath()));
		// dM is set only for the document list, so downloads can start only from that list.
		long mark = dM.enqueue(request);
		new DataXiaZaiDAO(getActivity()).updataLongData(User.getInstance().getUserId(getActivity()), Global.Data_Url(dataUrl), mark);
		holder.mark = mark;

	}
	
	@Override
	public void onXiazai(OrderInfo orderInfo, WoVideoDataAdapter.ViewHolder holder) {
		// Called by the adapter's download action, whose listener is set only for the document
		// list.
		requestData(orderInfo.sourceurl, orderInfo.title, holder);
	}
	
	@Override
	public void intentVideoDetails(int position) {
		// The position is already adjusted for headers by onItemClick.
		OrderInfo orderInfo=videoDataAdapter.getItem(position);
		Intent toDetails = new Intent(getActivity(), VideoDetailsActivity2.class);
	    // courseid is sent as a string extra named "id".
	    toDetails.putExtra("id", String.valueOf(orderInfo.courseid));
		startActivity(toDetails);
		TextHelper.showAnim(getActivity());
	}

	@Override
	public void intentDataDetails(int position) {
		OrderInfo orderInfo=videoDataAdapter.getItem(position);
		Intent toDetails = new Intent(getActivity(), DataDetailsActivity.class);
		// Same extra as for videos, but this opens the document detail screen.
		toDetails.putExtra("id", String.valueOf(orderInfo.courseid));
		startActivity(toDetails);
		TextHelper.showAnim(getActivity());
	}

	@Override
	public void intentHuoDongDetails(int position) {
		// Reads from the sign-up adapter; the position is already adjusted for headers by
		// onItemClick.
		WoDeBaoMingLieBiaoInfo wBiaoInfo=baomingAdapter.getItem(position);
		Intent toDetails = new Intent(getActivity(), HuoDongXiangQingActivity.class);
		// The item's id is sent under "activityid".
		toDetails.putExtra("activityid", wBiaoInfo.id);
		startActivity(toDetails);
		TextHelper.showAnim(getActivity());
	}
	 
}
