/*
 * Shows a topic's detail screen: a list header filled from the "topic" Parcelable (name, author
 * avatar, content) above a pull-to-refresh expandable list of posts, loaded page by page through
 * weiBo2. One requestHandle field holds whichever request started last. Follow and like taps are
 * refused while it is unfinished, and next-page loads wait for it too. The first post of each
 * non-empty successful page becomes weiBo, which sets the header's follow and like state. The
 * follow, unfollow, like and unlike handlers then change weiBo in place and call
 * setResult(RESULT_OK). Group and child taps open a post's body screen.
 */
package com.dorvevan.dayi.modules.weibo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.bean.entity.weibo.AllTwo;
import com.dorvevan.dayi.bean.entity.weibo.HuaTi;
import com.dorvevan.dayi.bean.entity.weibo.HuaTiXiangQing;
import com.dorvevan.dayi.bean.entity.weibo.WeiBo;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.suishoupai.wode.Gender;
import com.dorvevan.dayi.modules.weibo.adapter.wodeadapter.WodeAdapter2;
import com.dorvevan.dayi.modules.weibo.util.OnToThirldClickListener;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.weibo.WeiBoImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/*
 * 话题详情列表，传入的参数为话题 "topic"
 */
public class HuaTiXiangQingActivity extends DaYiActivity implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener<ExpandableListView>, PullToRefreshBase.OnLastItemVisibleListener,
		AdapterView.OnItemClickListener, ExpandableListView.OnGroupClickListener,
		ExpandableListView.OnChildClickListener {

	/**
	 * Overwritten by every new page, follow or like request, so the busy checks in onClick and
	 * onLastItemVisible only see the latest one.
	 */
	private RequestHandle requestHandle;
	private com.dorvevan.dayi.network.weibo.WeiBo weiBo2;
	private HuaTi huaTi;
	private View btBack;
	private View pb_view;
	private TextView bt_focus;
	private TextView btCanyuhuati;
	private TextView btZan;
	private TextView tv_huatiname;
	private TextView tv_content;
	private TextView tv_name;
	private TextView tv_level;
	private TextView tv_focus;
	private ImageView iv_gerenziliao_gerenzhongxin;
	private ImageView iv_gerenzhongxin_bg;
	private PullToRefreshExpandableListView refreshListView;
	private ExpandableListView lv_huatixiangqing;
	private WodeAdapter2 adapter;
	/**
	 * Same list object the adapter reads: a page-1 response replaces its contents and later pages
	 * append to it.
	 */
	private List<WeiBo> weiBoLieBiaoList = new ArrayList<WeiBo>();
	/**
	 * Last parsed page response, stored even when errorcode is not success; its pagenum and
	 * totalnum drive onLastItemVisible.
	 */
	private HuaTiXiangQing huaTiXiangQing;
	/**
	 * Null until a non-empty successful page arrives, and onClick ignores follow and like taps
	 * until then. It is replaced by the first post of every later page too.
	 */
	private WeiBo weiBo;
	private GsonHttpResponseHandler<HuaTiXiangQing> huaTiXiangQingHandler = new GsonHttpResponseHandler<HuaTiXiangQing>(
			this, HuaTiXiangQing.class, true) {
		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, HuaTiXiangQing errorResponse) {
			showMessage(HuaTiXiangQingActivity.this, R.string.network_error);
		}

		@Override
		public void onFinish() {
			// Runs after both success and failure, so the spinner and the pull-refresh animation
			// always stop.
			pb_view.setVisibility(View.GONE);
			refreshListView.onRefreshComplete();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, HuaTiXiangQing response, boolean fromCache) {
			// Assigned before the errorcode check, so paging reads pagenum and totalnum from error
			// responses as well.
			huaTiXiangQing = response;
			if(TextUtils.equals(response.errorcode, STATUS_SUCCESS)){
				// An empty list changes nothing: the posts, the header and weiBo keep their
				// previous values.
				if (!response.list.isEmpty()) {
					// Page 1 (the first load or a pull-refresh) replaces the list, and only its
					// raw JSON is written to the network cache under getRequestURI(); pages 2 and
					// up just append.
					if (response.pagenum == 1) {
						weiBoLieBiaoList.clear();
						new NetWorkCacheDAO(HuaTiXiangQingActivity.this).writeCache(getRequestURI(), rawJsonResponse.getBytes());
					}
					weiBoLieBiaoList.addAll(response.list);
					adapter.notifyDataSetChanged();
					// Expands every group so each post's children show without a tap.
					for (int i = 0; i < adapter.getGroupCount(); i++) {
						lv_huatixiangqing.expandGroup(i);
					}
					// The header shows this page's first post author, with that author's gender,
					// level and follow count.
					weiBo = response.list.get(0);
					Gender.insertGender2UI(tv_name, weiBo.sex);
					tv_level.setText(weiBo.level);
					tv_focus.setText(weiBo.guanzhunum + "关注");
					//自己就是楼主时不显示关注按钮
					if(TextUtils.equals(String.valueOf(weiBo.userid),User.getInstance().getUserId(HuaTiXiangQingActivity.this)))
						bt_focus.setVisibility(View.GONE);
					else{
						bt_focus.setVisibility(View.VISIBLE);
						// An isfollow other than 0 or 1 leaves the button's text and icon
						// unchanged.
						if (weiBo.isfollow == 1) {
							bt_focus.setText("已关注");
							bt_focus.setTextColor(getResources().getColor(R.color.haoyou_n));
							bt_focus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
						} else if (weiBo.isfollow == 0) {
							bt_focus.setText("关注");
							bt_focus.setTextColor(getResources().getColor( R.color.guanzhu));
							bt_focus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grzx_btnicon_guanzhu, 0, 0, 0);
						}
					}
					
					// Likewise, an isgood other than 0 or 1 leaves the like button text unchanged.
					if(weiBo.isgood==0){
						btZan.setText("赞一下");
					}else if(weiBo.isgood==1){
						btZan.setText("已赞");
					}
					tv_name.setText(weiBo.username);
				}
			}else
				showMessage(HuaTiXiangQingActivity.this, response.message);
		};
	};

	/*关注*/
	private DaYiHttpJsonResponseHandler<Message> guanZhuHandler= new DaYiHttpJsonResponseHandler<Message>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message response) {
			// Errorcode "0" means success. The button switches to followed and the count goes up
			// locally without reloading the page, e.g. 12 becomes "13关注".
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// RESULT_OK tells the calling screen that follow or like state changed here.
				setResult(RESULT_OK);
				bt_focus.setText("已关注");
				bt_focus.setTextColor(getResources().getColor(R.color.haoyou_n));
				bt_focus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				weiBo.guanzhunum++;
				tv_focus.setText(weiBo.guanzhunum+"关注");
				weiBo.isfollow=1;
			}else
				showMessage(HuaTiXiangQingActivity.this, response.message);
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Message errorResponse) {
			showMessage(HuaTiXiangQingActivity.this, R.string.network_error);
		}
	};
	
	/*取消关注*/
	private DaYiHttpJsonResponseHandler<Message> quXiaoGuanZhuHandler= new DaYiHttpJsonResponseHandler<Message>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message response) {
			// Mirror of the follow handler: the count drops by one and isfollow goes back to 0, so
			// the next tap sends follow again.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {//0为成功
				setResult(RESULT_OK);
				bt_focus.setText("关注");
				bt_focus.setTextColor(getResources().getColor( R.color.guanzhu));
				bt_focus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grzx_btnicon_guanzhu, 0, 0, 0);
				weiBo.guanzhunum--;
				tv_focus.setText(weiBo.guanzhunum+"关注");
				weiBo.isfollow=0;
			}else
				showMessage(HuaTiXiangQingActivity.this, response.message);
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Message errorResponse) {
			showMessage(HuaTiXiangQingActivity.this, R.string.network_error);
		}
	};
	
	/*点赞*/
	private AsyncHttpResponseHandler zanHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			// Parsed by hand with Gson from the raw bytes; a null result (such as an empty body)
			// is silently ignored.
			AllTwo zan = new Gson().fromJson(new String(responseBody), AllTwo.class);
			if (zan != null) {
				if (zan.errorcode.equals("0")) {
					setResult(RESULT_OK);
					btZan.setText("已赞");
					// Keeping isgood in step lets the next tap on btZan send an unlike.
					weiBo.isgood = 1;
				} else {
					Toast.makeText(HuaTiXiangQingActivity.this, zan.message, Toast.LENGTH_SHORT).show();
				}
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			Toast.makeText(HuaTiXiangQingActivity.this, R.string.network_error,	Toast.LENGTH_SHORT).show();
			error.printStackTrace();
		}
	};

	/*取消点赞*/
	private AsyncHttpResponseHandler quXiaoZanHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			// Same parsing as zanHandler; on success isgood returns to 0, so the next tap sends a
			// like.
			AllTwo zan = new Gson().fromJson(new String(responseBody), AllTwo.class);
			if (zan != null) {
				if (zan.errorcode.equals("0")) {
					setResult(RESULT_OK);
					btZan.setText("赞一下");
					weiBo.isgood =0;
				} else {
					Toast.makeText(HuaTiXiangQingActivity.this, zan.message, Toast.LENGTH_SHORT).show();
				}
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			Toast.makeText(HuaTiXiangQingActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
			error.printStackTrace();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before any request is sent; every network call in this screen goes through it.
		weiBo2 = new WeiBoImpl(this);
		setContentView(R.layout.weibo_huati_xiangqing_view_activity);
		pb_view = findViewById(R.id.pb_view);
		refreshListView = (PullToRefreshExpandableListView) findViewById(R.id.refreshListView);
		// Must be present: its uid, topicId and other fields are read below with no null check.
		huaTi = (HuaTi) getIntent().getParcelableExtra("topic");
		lv_huatixiangqing = refreshListView.getRefreshableView();
		lv_huatixiangqing.setGroupIndicator(null);
		lv_huatixiangqing.setDividerHeight(0);
		lv_huatixiangqing.setVerticalScrollBarEnabled(false);
		// The header is added before setAdapter and is not selectable. Its views are then looked
		// up through the list, because they live inside the header rather than the activity
		// layout.
		lv_huatixiangqing.addHeaderView(getLayoutInflater().inflate(R.layout.element_topic_title, lv_huatixiangqing,false), null, false);
		iv_gerenzhongxin_bg = (ImageView) lv_huatixiangqing.findViewById(R.id.iv_gerenzhongxin_bg);
		iv_gerenziliao_gerenzhongxin = (ImageView) lv_huatixiangqing.findViewById(R.id.iv_gerenziliao_gerenzhongxin);
		tv_huatiname = (TextView) lv_huatixiangqing.findViewById(R.id.tv_huatiname);
		tv_content = (TextView) lv_huatixiangqing.findViewById(R.id.tv_content);
		tv_name  = (TextView) lv_huatixiangqing.findViewById(R.id.tv_name);
		tv_level = (TextView) lv_huatixiangqing.findViewById(R.id.tv_huinicheng);
		tv_focus = (TextView) lv_huatixiangqing.findViewById(R.id.tv_guanzhu);
		bt_focus = (TextView) lv_huatixiangqing.findViewById(R.id.bt_focus);
		btBack  = findViewById(R.id.iv_return);
		btZan = (TextView) lv_huatixiangqing.findViewById(R.id.btZan);
		btCanyuhuati = (TextView) lv_huatixiangqing.findViewById(R.id.btCanyuhuati);
		
		iv_gerenziliao_gerenzhongxin.setOnClickListener(new OnToThirldClickListener(this, String.valueOf(huaTi.uid)));
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		lv_huatixiangqing.setOnGroupClickListener(this);
		lv_huatixiangqing.setOnChildClickListener(this);
		// Pauses image loading while the user drags the list, but not during a fling.
		refreshListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(),true,false));
		lv_huatixiangqing.setAdapter(adapter = new WodeAdapter2(this, weiBoLieBiaoList));
		adapter.setHaoyou(true);
		// Initial page-1 load. Its handle is kept, so follow and like taps are refused until it
		// finishes.
		requestHandle= weiBo2.huaTi$HuaTiXiangQing(String.valueOf(huaTi.topicId), 1, User.getInstance().getUserId(this), huaTiXiangQingHandler);

		// Posted to the main looper, so the header text and avatar are filled after onCreate
		// returns.
		new Handler().post(new Runnable() {
			public void run() {
				tv_huatiname.setText(huaTi.topicName);
				BitmapDisplayer bitmapDisplayer = FadeRoundDisplayer.getDefaultInstance(HuaTiXiangQingActivity.this);
				DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).resetViewBeforeLoading(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).displayer(bitmapDisplayer) .build();
				ImageLoader.getInstance().displayImage(Global.Avatar_Url(HuaTiXiangQingActivity.this, String.valueOf(huaTi.uid), Global.IconType.Big),iv_gerenziliao_gerenzhongxin,imageOptions);
				// If emoticon formatting throws NullPointerException or IOException, the raw
				// feedContent is shown instead.
				try {
					tv_content.setText(Emotion.formatText(HuaTiXiangQingActivity.this, huaTi.feedContent));
				}catch (NullPointerException | IOException e) {
					e.printStackTrace();
					tv_content.setText(huaTi.feedContent);
				}
			}
		});
		
		btBack.setOnClickListener(this);
		lv_huatixiangqing.setOnItemClickListener(this);
		bt_focus.setOnClickListener(this);
		btZan.setOnClickListener(this);
		btCanyuhuati.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Both back paths, the system key and btBack, use the same fade transition.
		overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
	}

	@Override
	public void onClick(View v) {
		if (v == btBack) {
			finish();
			overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
		} else if (v == bt_focus) {
			if (weiBo != null){
				// Any unfinished request blocks the tap with a toast, including a page load or an
				// earlier follow or like.
				if (requestHandle != null && !requestHandle.isFinished()){
					Toast.makeText(this, "数据加载中....", Toast.LENGTH_SHORT).show();
				}else if(weiBo.isfollow == 0){
					requestHandle = weiBo2.guanZhu(User.getInstance().getUserId(this),String.valueOf(weiBo.userid), guanZhuHandler);
				}else {
					requestHandle = weiBo2.quXiaoGuanZhu(User.getInstance().getUserId(this),String.valueOf(weiBo.userid), quXiaoGuanZhuHandler);
				}
			}
		}else if (v == btZan) {
			if (weiBo != null){
				if (requestHandle != null && !requestHandle.isFinished()){
					Toast.makeText(this, "数据加载中....", Toast.LENGTH_SHORT).show();
				}else if(weiBo.isgood >=1){
					requestHandle = weiBo2.quXiaoZan(
							User.getInstance().getUserId(HuaTiXiangQingActivity.this),
							String.valueOf(weiBo.microblogid), quXiaoZanHandler);
				}else{
					requestHandle = weiBo2.zan(
							User.getInstance().getUserId(HuaTiXiangQingActivity.this),
							String.valueOf(weiBo.microblogid),zanHandler);
				}
			}
		}else if (v == btCanyuhuati) {
			// Opens XinJianHuaTiActivity with the topic id as a string extra "id" to join this
			// topic.
			Intent toCanyu = new Intent(this,XinJianHuaTiActivity.class);
			toCanyu.putExtra("id", String.valueOf(huaTi.topicId));
			startActivity(toCanyu);
			overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
		// Always reloads page 1 with caching on, and does not check requestHandle first. The
		// response then replaces the list.
		huaTiXiangQingHandler.setNeedCache(true);
		requestHandle = weiBo2.huaTi$HuaTiXiangQing(String.valueOf(huaTi.topicId), 1,User.getInstance().getUserId(this), huaTiXiangQingHandler);
	}

	@Override
	public void onLastItemVisible() {
		// Caching is off for later pages, matching onSuccess, which writes the cache only for page
		// 1.
		huaTiXiangQingHandler.setNeedCache(false);
		if(huaTiXiangQing!=null){
			// For example, with 20 posts loaded, totalnum 35 and pagenum 2, page 3 is requested.
			// With 35 loaded, a no-more-data toast shows instead. Nothing happens before the first
			// response.
			if (weiBoLieBiaoList.size() < huaTiXiangQing.totalnum) {
				// Skipped while any request is running, so repeated scroll-to-bottom events do not
				// queue duplicate page loads.
				if (requestHandle == null || requestHandle.isFinished()) {
					requestHandle = weiBo2.huaTi$HuaTiXiangQing(String.valueOf(huaTi.topicId), huaTiXiangQing.pagenum + 1,User.getInstance().getUserId(this), huaTiXiangQingHandler);
				}
			} else {
				Toast.makeText(this, R.string.no_more_data, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Code 135 adds one comment and 136 adds one forward to the post at the returned
			// position; -1 (extra missing) changes nothing.
			case 135:
				int position2 = data.getIntExtra("position", -1);
				if (position2 >= 0) {
					weiBoLieBiaoList.get(position2).commentnum++;
					adapter.notifyDataSetChanged();
				}
				break;
			case 136:
				int position = data.getIntExtra("position", -1);
				if (position >= 0) {
					weiBoLieBiaoList.get(position).forwardnum++;
					adapter.notifyDataSetChanged();
				}
				break;
			}
		}
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		if (parent == lv_huatixiangqing) {
			// Child 0 acts like tapping the group. Child 1 opens the reposted original when
			// isRepost is 1. Every other case returns false, leaving default handling.
			if (childPosition == 0) {
				return onGroupClick(parent, v, groupPosition, id);
			}else if(childPosition == 1){
				WeiBo weibo = adapter.getChild(groupPosition, childPosition);
				if(weibo.isRepost==1){
					Intent intent = new Intent(this, WeiBoZhengWenActivity.class)
					.putExtra("data_userid",String.valueOf(weibo.contentDetail.micoblog.userid))
					.putExtra("data_weiboid",String.valueOf(weibo.contentDetail.micoblog.microblogid));
					// Request code 110 matches no case in onActivityResult, so that screen's
					// result changes nothing here.
					startActivityForResult(intent, 110);
					overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		if (parent == lv_huatixiangqing) {

			// This local weiBo shadows the field, so the header's post is not touched.
			WeiBo weiBo = adapter.getGroup(groupPosition);
			Intent intent = new Intent(this, WeiBoZhengWenActivity.class)
			.putExtra("data_userid",String.valueOf(weiBo.userid))
			.putExtra("data_weiboid",String.valueOf(weiBo.microblogid));
			startActivityForResult(intent, 110);
			overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
		}
		// Returning true consumes every group click, so groups never collapse on tap and stay
		// expanded as onSuccess left them.
		return true;
	}
}
