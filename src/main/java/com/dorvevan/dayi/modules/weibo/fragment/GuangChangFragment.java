/*
 * Builds a pull-to-refresh feed of posts with a header row of recommended users above it.
 * onCreateView creates the views and onViewCreated wires the listeners. onActivityCreated then
 * sets up the service, avatar options and adapter, and starts the recommended-user request and the
 * page-one post request. Refresh, load-more and the detail-screen result all send their replies to
 * weiBoLieBiaoHandler. That handler first shows a cached page, replaces the list on page one and
 * appends later pages. weiBoLieBiao keeps the last parsed reply, and load-more reads the next page
 * number and the total from it.
 */
package com.dorvevan.dayi.modules.weibo.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.weibo.MingRen;
import com.dorvevan.dayi.bean.entity.weibo.MingRenLieBiao;
import com.dorvevan.dayi.bean.entity.weibo.WeiBoLieBiao;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.weibo.WeiBoZhengWenActivity;
import com.dorvevan.dayi.modules.weibo.adapter.GuangChangAdapter;
import com.dorvevan.dayi.modules.weibo.util.OnToThirldClickListener;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.weibo.WeiBo;
import com.dorvevan.dayi.network.weibo.WeiBoImpl;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 广场
 */
@SuppressLint({ "NewApi", "InflateParams" })
public class GuangChangFragment extends DaYiFragment implements
		OnItemClickListener, OnRefreshListener<ListView>,
		OnLastItemVisibleListener {
	// Pull-to-refresh wrapper; lv_content is the ListView inside it, which holds both the header
	// and the posts.
	private PullToRefreshListView refreshListView;
	private ListView lv_content;

	private WeiBo weiBo;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	// Posts shown by the adapter; the list is passed to GuangChangAdapter once and then changed in
	// place, each change followed by notifyDataSetChanged.
	private List<com.dorvevan.dayi.bean.entity.weibo.WeiBo> weiBoLieBiaoList;
	private GuangChangAdapter adapter;
	// Last reply parsed by weiBoLieBiaoHandler; while it is null, onLastItemVisible does nothing.
	private WeiBoLieBiao weiBoLieBiao;
	// True from a load-more request until its onFinish, so repeated last-item callbacks don't
	// request the same next page twice.
	private boolean isLoadingMore;

	private LinearLayout ll_superstars; // 名人推荐

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		refreshListView = new PullToRefreshListView(getActivity());
		lv_content = refreshListView.getRefreshableView();
		lv_content.setDividerHeight(0);
		// The recommendation layout becomes a non-selectable header row, so ListView positions no
		// longer match adapter indices; onItemClick corrects for this.
		lv_content.addHeaderView(inflater.inflate(
				R.layout.fragment_weibo_mingrentuijian, lv_content, false),
				null, false);
		// Looked up through lv_content because the header is now one of its rows; recommended
		// users are inflated into it later.
		ll_superstars = (LinearLayout) lv_content
				.findViewById(R.id.ll_superstars);
		return refreshListView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		EmptyViewFactory.addStubView(lv_content);
		lv_content.setVerticalScrollBarEnabled(false);
		lv_content.setOnItemClickListener(this);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		weiBo = new WeiBoImpl(getActivity());
		imageLoader = ImageLoader.getInstance();
		// Avatar options: memory and disk caching, one placeholder drawable for loading, failure
		// and empty URI, and FadeRoundDisplayer to show the image.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).resetViewBeforeLoading(true)
				.showImageOnFail(R.drawable.avatar_white)
				.showImageOnLoading(R.drawable.avatar_white)
				.showImageForEmptyUri(R.drawable.avatar_white)
				.displayer(FadeRoundDisplayer.getDefaultInstance (getActivity()))
				.build();
		weiBoLieBiaoList = new ArrayList<com.dorvevan.dayi.bean.entity.weibo.WeiBo>();
		lv_content.setAdapter(adapter = new GuangChangAdapter(getActivity(),
				weiBoLieBiaoList));
		// Both requests start only after the adapter and list exist, because their handlers write
		// into ll_superstars and weiBoLieBiaoList.
		weiBo.guangChang$MingRenLieBiao(mingRenHandler);
		weiBo.guangChang$WeiBoLieBiao(User.getInstance().getUserId(
				getActivity()), 0, 1, weiBoLieBiaoHandler);
	}

	/**
	 * 名人推荐列表
	 */
	private GsonHttpResponseHandler<MingRenLieBiao> mingRenHandler = new GsonHttpResponseHandler<MingRenLieBiao>(
			getActivity(), MingRenLieBiao.class, true) {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, MingRenLieBiao response,
				boolean fromCache) {
			// Only a success code fills the header; any other code shows the server message and
			// leaves the existing entries in place.
			if (TextUtils.equals(response.errorcode, GuangChangFragment.STATUS_SUCCESS)) {
				// An empty list keeps the current header entries; a non-empty one replaces all of
				// them.
				if (!response.list.isEmpty()) {
					ll_superstars.removeAllViews();
					LayoutInflater mInflater = LayoutInflater.from(mContext);
					// One inflated item per recommended user, showing avatar, name and level;
					// tapping it hands that user id to OnToThirldClickListener.
					for (MingRen mingRen : response.list) {
						View mingRenView = mInflater.inflate(
								R.layout.item_fragment_weibo_guangchang_mingrentuijian, ll_superstars, false);
						ImageView iv_touxiang_mingren = (ImageView) mingRenView
								.findViewById(R.id.iv_touxiang_fabushijing);
						TextView tv_nicheng_mingren = (TextView) mingRenView
								.findViewById(R.id.tv_nicheng_fabushijing);
						TextView tv_dengji_mingren = (TextView) mingRenView
								.findViewById(R.id.tv_dengji_fabushijing);
						/**
						 * 显示图片
						 */
						imageLoader.displayImage(
								Global.Avatar_Url(mContext,
										String.valueOf(mingRen.userid),
								Global.IconType.Small), iv_touxiang_mingren,
								options);
						tv_nicheng_mingren.setText(mingRen.username);
						tv_dengji_mingren.setText(mingRen.level);
						ll_superstars.addView(mingRenView);
						mingRenView
								.setOnClickListener(new OnToThirldClickListener(
										mContext, String
												.valueOf(mingRen.userid)));
					}
				}
			} else {
				showMessage(mContext, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				MingRenLieBiao errorResponse) {
			showMessage(mContext, R.string.network_error);
		}

	};

	/**
	 * 微博列表
	 */
	private AsyncHttpResponseHandler weiBoLieBiaoHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onStart() {
			// Before the network call, a cached reply for the same request URI is fed straight
			// into onSuccess, so the stored page shows at once; for page one, the later network
			// reply clears it and takes its place.
			NetWorkCacheDAO dao = new NetWorkCacheDAO(getActivity());
			byte[] data = dao.readCache(getRequestURI());
			if (NetWorkCacheDAO.isNotEmpty(data)) {
				onSuccess(200, getRequestHeaders(), data);
				refreshListView.onRefreshComplete();
			}
		}

		// synchronized because it is entered both from onStart with cached bytes and for the
		// network reply.
		@Override
		public synchronized void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			try {
				weiBoLieBiao = new Gson().fromJson(new String(responseBody),
						WeiBoLieBiao.class);
				// An errorcode of "0" means success; a null result or any other code leaves the
				// list as it is.
				if (weiBoLieBiao != null
						&& weiBoLieBiao.errorcode.equals(String.valueOf(0))) {
					// Page one starts a new list: earlier posts are dropped and this raw reply is
					// stored under its request URI for the next onStart.
					if (weiBoLieBiao.pagenum == 1) {
						weiBoLieBiaoList.clear();
						adapter.notifyDataSetChanged();
						NetWorkCacheDAO dao = new NetWorkCacheDAO(
								getActivity());
						dao.writeCache(getRequestURI(), responseBody);

					}
					if (!weiBoLieBiao.list.isEmpty()) {
						// The posts sit in the first element of list, and only that element is
						// appended.
						weiBoLieBiaoList.addAll(weiBoLieBiao.list.get(0));
						adapter.notifyDataSetChanged();
					}
				}
			} catch (JsonSyntaxException e) {
				// JSON that cannot be parsed shows a load-failure toast and leaves the list
				// untouched.
				Toast.makeText(getActivity(), R.string.load_data_failure,
						Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			// getActivity() is null once the fragment is detached, and then no toast is shown.
			if (getActivity() != null) {
				Toast.makeText(getActivity(), R.string.network_error,
						Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onFinish() {
			// Runs after both success and failure, so the load-more flag is cleared and the
			// refresh indicator stops either way.
			isLoadingMore = false;
			refreshListView.onRefreshComplete();
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (parent == lv_content) {
			// position also counts the rows before the posts, including the header added in
			// onCreateView, so two is subtracted; a tap at position 2 reads adapter index 0.
			com.dorvevan.dayi.bean.entity.weibo.WeiBo weiBo = adapter
					.getItem(position - 2);
			Log.d("test", String.valueOf(weiBo.userid));
			// Request code 110 marks the detail screen, which onActivityResult checks for.
			startActivityForResult(new Intent(getActivity(),
					WeiBoZhengWenActivity.class).putExtra("data_userid",
					String.valueOf(weiBo.userid)).putExtra("data_weiboid",
					String.valueOf(weiBo.microblogid)), 110);
			getActivity().overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// An OK result from the detail screen fetches page one again.
		if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
			weiBo.guangChang$WeiBoLieBiao(
					User.getInstance().getUserId(getActivity()), 0, 1,
					weiBoLieBiaoHandler);
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-to-refresh always asks for page one and does not check isLoadingMore.
		weiBo.guangChang$WeiBoLieBiao(
				User.getInstance().getUserId(getActivity()), 0, 1,
				weiBoLieBiaoHandler);
	}

	@Override
	public void onLastItemVisible() {
		// Skips until a first reply exists and while a load-more request is still running.
		if (weiBoLieBiao == null || isLoadingMore) {
			return;
		}
		// totalnum from the last reply limits loading. For example, with 20 posts shown, totalnum
		// 45 and pagenum 2, page 3 is requested; once 45 are shown, a no-more-data toast appears
		// instead.
		if (weiBoLieBiaoList.size() < weiBoLieBiao.totalnum) {
			isLoadingMore = true;
			weiBo.guangChang$WeiBoLieBiao(
					User.getInstance().getUserId(getActivity()), 0,
					weiBoLieBiao.pagenum + 1, weiBoLieBiaoHandler);
		} else {
			Toast.makeText(getActivity(), R.string.no_more_data,
					Toast.LENGTH_SHORT).show();
		}
	}
}
