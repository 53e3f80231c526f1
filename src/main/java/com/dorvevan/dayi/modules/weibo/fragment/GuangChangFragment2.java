/*
 * Shows the post feed in a pull-to-refresh expandable list, with recommended users in a header
 * row. Each post is a group with child rows, and every group is expanded after each load. Refresh
 * and load-more use the RequestHandle of the latest post request, starting a new request only when
 * none is pending. onStart replays a cached page-one reply through sendSuccessMessage; onSuccess
 * clears the list on page one, appends the first inner list and expands the groups again. Group
 * clicks and child 0 open the post's detail screen, child 1 opens the original of a repost, and an
 * OK result reloads page one.
 */
package com.dorvevan.dayi.modules.weibo.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.loopj.android.http.RequestHandle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.weibo.MingRen;
import com.dorvevan.dayi.bean.entity.weibo.MingRenLieBiao;
import com.dorvevan.dayi.bean.entity.weibo.WeiBoLieBiao;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.weibo.WeiBoZhengWenActivity;
import com.dorvevan.dayi.modules.weibo.adapter.wodeadapter.WodeAdapter2;
import com.dorvevan.dayi.modules.weibo.util.OnToThirldClickListener;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.weibo.WeiBo;
import com.dorvevan.dayi.network.weibo.WeiBoImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 广场
 */
@SuppressLint({ "NewApi", "InflateParams" })
public class GuangChangFragment2 extends DaYiFragment implements
		OnRefreshListener<ExpandableListView>, OnLastItemVisibleListener,
		OnGroupClickListener, OnChildClickListener {
	private PullToRefreshExpandableListView refreshListView;
	private ExpandableListView lv_content;

	private WeiBo weiBo;
	private DisplayImageOptions options;
	// Posts shown by WodeAdapter2; this list is changed in place and the adapter is then notified.
	private List<com.dorvevan.dayi.bean.entity.weibo.WeiBo> weiBoLieBiaoList;
	private WodeAdapter2 adapter;
	// Last reply handed to onSuccess, kept even when its errorcode is not "0"; load-more reads
	// pagenum and totalnum from it.
	private WeiBoLieBiao weiBoLieBiao;
	// Handle of the most recent post request; onRefresh and onLastItemVisible start another only
	// when it is null or finished.
	private RequestHandle requestHandle;

	private LinearLayout ll_superstars; // 名人推荐

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		refreshListView = new PullToRefreshExpandableListView(getActivity());
		lv_content = refreshListView.getRefreshableView();
		lv_content.setDividerHeight(0);
		// The recommendation layout is a non-selectable header row; recommended users are inflated
		// into its ll_superstars.
		lv_content.addHeaderView(inflater.inflate(
				R.layout.fragment_weibo_mingrentuijian, lv_content, false),
				null, false);
		ll_superstars = (LinearLayout) lv_content
				.findViewById(R.id.ll_superstars);
		return refreshListView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Loading placeholder for the empty list until the first successful reply; onSuccess then
		// adds a text placeholder.
		EmptyViewFactory.addLoadPb(lv_content);

		lv_content.setVerticalScrollBarEnabled(false);

		// No expand arrow, because groups are expanded in code and onGroupClick keeps clicks from
		// toggling them.
		lv_content.setGroupIndicator(null);

		lv_content.setOnGroupClickListener(this);
		lv_content.setOnChildClickListener(this);

		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);

		// Image loading pauses while the list is dragged but continues during a fling
		// (pauseOnScroll true, pauseOnFling false).
		refreshListView.setOnScrollListener(new PauseOnScrollListener(
				ImageLoader.getInstance(), true, false));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		weiBo = new WeiBoImpl(getActivity());
		// Same avatar options as a cached round-fade avatar, plus IN_SAMPLE_POWER_OF_2, which
		// decodes images scaled down by a power of two.
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.resetViewBeforeLoading(true)
				.showImageOnFail(R.drawable.avatar_white)
				.showImageOnLoading(R.drawable.avatar_white)
				.showImageForEmptyUri(R.drawable.avatar_white)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.displayer(FadeRoundDisplayer.getDefaultInstance(getActivity()))
				.build();
		weiBoLieBiaoList = new ArrayList<com.dorvevan.dayi.bean.entity.weibo.WeiBo>();
		lv_content.setAdapter(adapter = new WodeAdapter2(getActivity(),
				weiBoLieBiaoList));
		adapter.setHaoyou(true);
		weiBo.guangChang$MingRenLieBiao(mingRenHandler);
		// The handle is stored so that a pull or load-more during this first request starts
		// nothing.
		requestHandle = weiBo.guangChang$WeiBoLieBiao(User.getInstance()
				.getUserId(getActivity()), 0, 1, weiBoLieBiaoHandler);
	}

	private GsonHttpResponseHandler<MingRenLieBiao> mingRenHandler = new GsonHttpResponseHandler<MingRenLieBiao>(
			getActivity(), MingRenLieBiao.class, true) {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, MingRenLieBiao response,
				boolean fromCache) {
			// Only a success code rebuilds the header; otherwise the server message is shown and
			// the current entries stay.
			if (TextUtils.equals(response.errorcode, GuangChangFragment2.STATUS_SUCCESS)) {
				if (!response.list.isEmpty()) {
					ll_superstars.removeAllViews();
					LayoutInflater mInflater = LayoutInflater.from(mContext);
					OnClickListener onClickListener;
					int layoutId = R.layout.item_fragment_weibo_guangchang_mingrentuijian;
					// For each recommended user an item is inflated with avatar, name and level,
					// and a click listener that opens that user id.
					for (MingRen mingRen : response.list) {
						View mingRenView = mInflater.inflate(layoutId,
								ll_superstars, false);
						ImageView iv_touxiang_mingren = (ImageView) mingRenView
								.findViewById(R.id.iv_touxiang_fabushijing);
						TextView tv_nicheng_mingren = (TextView) mingRenView
								.findViewById(R.id.tv_nicheng_fabushijing);
						TextView tv_dengji_mingren = (TextView) mingRenView
								.findViewById(R.id.tv_dengji_fabushijing);
						/**
						 * 显示图片
						 */
						ImageLoader
								.getInstance()
								.displayImage(
										Global.Avatar_Url(mContext,
												String.valueOf(mingRen.userid),
										Global.IconType.Small),
										iv_touxiang_mingren, options);
						tv_nicheng_mingren.setText(mingRen.username);
						tv_dengji_mingren.setText(mingRen.level);
						ll_superstars.addView(mingRenView);
						onClickListener = new OnToThirldClickListener(
								mContext, String.valueOf(mingRen.userid));
						mingRenView.setOnClickListener(onClickListener);
					}
				}
			} else {
				showMessage(getActivity(), response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				MingRenLieBiao errorResponse) {
		}

	};

	private DaYiHttpJsonResponseHandler<WeiBoLieBiao> weiBoLieBiaoHandler = new DaYiHttpJsonResponseHandler<WeiBoLieBiao>() {

		@Override
		public void onStart() {
			// Cached bytes for this request URI go through sendSuccessMessage, the same path a
			// network reply takes, so they reach onSuccess as a parsed WeiBoLieBiao.
			NetWorkCacheDAO dao = new NetWorkCacheDAO(getActivity());
			byte[] data = dao.readCache(getRequestURI());
			if (NetWorkCacheDAO.isNotEmpty(data)) {
				sendSuccessMessage(200, getRequestHeaders(), data);
			}
		}

		// synchronized because both the replayed cache and the network reply arrive here.
		@Override
		public synchronized void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, WeiBoLieBiao response) {
			weiBoLieBiao = response;
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// Page one starts a new list and stores the raw JSON under the request URI, which
				// the next onStart reads.
				if (weiBoLieBiao.pagenum == 1) {
					weiBoLieBiaoList.clear();
					NetWorkCacheDAO dao = new NetWorkCacheDAO(getActivity());
					dao.writeCache(getRequestURI(), rawJsonResponse.getBytes());

				}
				// Appends the first inner list of the reply, where the posts are kept.
				weiBoLieBiaoList.addAll(weiBoLieBiao.list.get(0));
				EmptyViewFactory.addTextView(lv_content, "暂无微博数据");
				adapter.notifyDataSetChanged();
				// Expands every group so its child rows, which onChildClick handles, are visible;
				// running after each load also covers newly appended groups.
				for (int i = 0; i < adapter.getGroupCount(); i++) {
					lv_content.expandGroup(i);
				}
			} else {
				showMessage(getActivity(), response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				WeiBoLieBiao errorResponse) {
			throwable.printStackTrace();
			showMessage(getActivity(), R.string.network_error);
		}

		@Override
		public void onFinish() {
			// Stops the pull-to-refresh indicator after both success and failure.
			refreshListView.onRefreshComplete();
		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// An OK result from the detail screen (request code 110) reloads page one without checking
		// requestHandle.
		if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
			requestHandle = weiBo.guangChang$WeiBoLieBiao(User.getInstance()
					.getUserId(getActivity()), 0, 1, weiBoLieBiaoHandler);
		}
	}

	// ///////视图的刷新监听事件////////////
	@Override
	public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
		// A pull while a request is pending starts nothing; the pending request's onFinish still
		// ends the indicator.
		if (requestHandle == null || requestHandle.isFinished()) {
			requestHandle = weiBo.guangChang$WeiBoLieBiao(User.getInstance()
					.getUserId(getActivity()), 0, 1, weiBoLieBiaoHandler);
		}
	}

	@Override
	public void onLastItemVisible() {
		// Nothing can be paged until a first reply has been stored.
		if (weiBoLieBiao == null) {
			return;
		}
		// For example, 20 posts shown, totalnum 45 and pagenum 2 request page 3 when no request is
		// running; once 45 are shown, a no-more-data toast appears.
		if (weiBoLieBiaoList.size() < weiBoLieBiao.totalnum) {
			if (requestHandle == null || requestHandle.isFinished()) {
				requestHandle = weiBo.guangChang$WeiBoLieBiao(User
						.getInstance().getUserId(getActivity()), 0,
						weiBoLieBiao.pagenum + 1, weiBoLieBiaoHandler);
			}
		} else {
			Toast.makeText(getActivity(), R.string.no_more_data,
					Toast.LENGTH_SHORT).show();
		}
	}

	// ///////视图的刷新事件完毕////////////

	// //////关于item的事件//////////////
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		if (parent == lv_content) {
			com.dorvevan.dayi.bean.entity.weibo.WeiBo weiBo = adapter
					.getGroup(groupPosition);

			Intent intent = new Intent(getActivity(),
					WeiBoZhengWenActivity.class)
					.putExtra("data_userid", String.valueOf(weiBo.userid))
					.putExtra("data_weiboid", String.valueOf(weiBo.microblogid));
			// Request code 110 ties the detail screen's result to onActivityResult.
			startActivityForResult(intent, 110);
			getActivity().overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
		// Returns true for every list, which consumes the click so ExpandableListView never
		// collapses or expands the group itself.
		return true;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		if (parent == lv_content) {
			// Child 0 acts like a tap on the post itself.
			if (childPosition == 0) {
				return onGroupClick(parent, v, groupPosition, id);
			}
			// Child 1 is the repost row: when isRepost is 1, the original post in
			// contentDetail.micoblog is opened; otherwise false lets the click pass on.
			if (childPosition == 1) {
				// 点击转发
				com.dorvevan.dayi.bean.entity.weibo.WeiBo weibo = adapter
						.getChild(groupPosition, childPosition);
				if (weibo.isRepost == 1) {
					Intent intent = new Intent(getActivity(),
							WeiBoZhengWenActivity.class)
							.putExtra("data_userid",
									String.valueOf(weibo.contentDetail.micoblog.userid))
							.putExtra(
									"data_weiboid",
									String.valueOf(weibo.contentDetail.micoblog.microblogid));
					startActivityForResult(intent, 110);
					getActivity().overridePendingTransition(
							android.R.anim.fade_in, android.R.anim.fade_out);
					return true;
				}
				return false;
			}
		}
		// Other child rows, and clicks from other lists, are left unhandled.
		return false;
	}
	// //////关于item的事件结束//////////////
}
