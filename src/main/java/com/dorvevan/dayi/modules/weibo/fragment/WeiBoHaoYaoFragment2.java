/*
 * Shows posts as a pull-to-refresh expandable list in which each post is a group, and loads the
 * next page when the last item becomes visible. Every request is tracked through requestHandle,
 * and a new request is sent only when none is running, so refresh and paging cannot overlap. One
 * handler replays a cached page 1 first, clears the list and caches on page 1, appends later
 * pages, and expands every group. Group taps and a group's first child open that post. The second
 * child opens the post held in contentDetail.micoblog, but only for reposts.
 */
package com.dorvevan.dayi.modules.weibo.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.loopj.android.http.RequestHandle;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.weibo.WeiBo;
import com.dorvevan.dayi.bean.entity.weibo.WeiBoLieBiao;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.weibo.WeiBoZhengWenActivity;
import com.dorvevan.dayi.modules.weibo.adapter.wodeadapter.WodeAdapter2;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.weibo.WeiBoImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class WeiBoHaoYaoFragment2 extends DaYiFragment
		implements
			PullToRefreshBase.OnRefreshListener<ExpandableListView>,
			PullToRefreshBase.OnLastItemVisibleListener,
			ExpandableListView.OnGroupClickListener,
			ExpandableListView.OnChildClickListener {

	private ExpandableListView lv_content;

	private PullToRefreshExpandableListView refreshListView;

	private com.dorvevan.dayi.network.weibo.WeiBo weiBo;

	private List<WeiBo> weiBoLieBiaoList;

	private WeiBoLieBiao weiBoLieBiao;
	private WodeAdapter2 adapter;

	/**
	 * Handle of the latest list request, null before the first call. Its isFinished state is the
	 * only thing that stops overlapping requests.
	 */
	private RequestHandle requestHandle;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		refreshListView = new PullToRefreshExpandableListView(getActivity());
		return refreshListView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		lv_content = refreshListView.getRefreshableView();
		EmptyViewFactory.addLoadPb(lv_content);
		lv_content.setDividerHeight(0);
		lv_content.setVerticalScrollBarEnabled(false);
		lv_content.setOnGroupClickListener(this);
		lv_content.setGroupIndicator(null);
		// A transparent child divider plus zero divider height draw no line between a post's rows.
		lv_content.setChildDivider(new ColorDrawable(Color.TRANSPARENT));
		lv_content.setOnChildClickListener(this);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		refreshListView.setOnScrollListener(new PauseOnScrollListener(
				ImageLoader.getInstance(), true, false));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		weiBo = new WeiBoImpl(getActivity());
		weiBoLieBiaoList = new ArrayList<WeiBo>();
		adapter = new WodeAdapter2(getActivity(), weiBoLieBiaoList);
		lv_content.setAdapter(adapter);
		adapter.setHaoyou(true);
		// The first request's handle is stored, so a pull or scroll to the end while it runs does
		// not start a second request.
		requestHandle = weiBo.guangChang$WeiBoLieBiao(User.getInstance()
				.getUserId(this.getActivity()), 1, 1, weiBoLieBiaoHandler);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
            // A pull while a request is running sends nothing. The spinner then stops when that
            // running request's onFinish fires.
            if (requestHandle == null || requestHandle.isFinished()) {
                requestHandle = weiBo.guangChang$WeiBoLieBiao(User.getInstance()
				.getUserId(this.getActivity()), 1, 1, weiBoLieBiaoHandler);
            }
	}

	@Override
	public void onLastItemVisible() {
		if (weiBoLieBiao != null) {
			// Rows in weiBoLieBiaoList, one WeiBo per group, are compared with totalnum. For
			// example, 20 posts out of 35 asks for pagenum + 1, and 35 of 35 shows the
			// no-more-data toast.
			if (weiBoLieBiaoList.size() < weiBoLieBiao.totalnum) {
                            if (requestHandle == null || requestHandle.isFinished()) {
                                requestHandle = weiBo.guangChang$WeiBoLieBiao(
                                    User.getInstance().getUserId(this.getActivity()),
                                    1, weiBoLieBiao.pagenum + 1,
                                    weiBoLieBiaoHandler);
                            }
			} else {
				Toast.makeText(getActivity(), R.string.no_more_data,
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	private DaYiHttpJsonResponseHandler<WeiBoLieBiao> weiBoLieBiaoHandler = new DaYiHttpJsonResponseHandler<WeiBoLieBiao>() {

		@Override
		public void onStart() {
			NetWorkCacheDAO dao = new NetWorkCacheDAO(getActivity());
			String requestURI = getRequestURI().toString();
			byte[] cache = dao.readCache(requestURI);
			if (NetWorkCacheDAO.isNotEmpty(cache)) {
				// A cached reply for this URI reaches onSuccess as a 200 before the network reply,
				// which then replaces it.
				sendSuccessMessage(200, getRequestHeaders(), cache);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				WeiBoLieBiao errorResponse) {
			throwable.printStackTrace();
			// On failure, the list's empty view is set to the network error text, and any rows
			// already shown stay.
			EmptyViewFactory.addTextView(lv_content,
					getString(R.string.network_error));
		}

		@Override
		public void onFinish() {
			refreshListView.onRefreshComplete();
		}

		@Override
		public synchronized void onSuccess(int statusCode, Header[] headers,
                String rawJsonResponse, WeiBoLieBiao response) {
			// Kept even when errorcode is nonzero, so the last reply's pagenum and totalnum drive
			// onLastItemVisible.
			weiBoLieBiao = response;
			if (response.errorcode.equals(String.valueOf(0))) {
				if (response.pagenum == 1) {
					weiBoLieBiaoList.clear();
					NetWorkCacheDAO dao = new NetWorkCacheDAO(getActivity());
					String requestURI = getRequestURI().toString();
					dao.writeCache(requestURI, rawJsonResponse.getBytes());
				}

				for (List<WeiBo> weibo : response.list) {
					weiBoLieBiaoList.addAll(weibo);
				}
				// This text is set only after a successful reply. Before that, an empty list shows
				// the load view added in onViewCreated.
				EmptyViewFactory.addTextView(lv_content, "暂无好友说说");
				adapter.notifyDataSetChanged();
				// Expanding after notifyDataSetChanged means every post, including posts from
				// appended pages, shows its child rows at once.
				for (int i = 0, count = adapter.getGroupCount(); i < count; i++) {
					lv_content.expandGroup(i);
				}
			} else {
				showMessage(getActivity(), response.message);
			}
		}
	};

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		if (parent == lv_content) {
			// The group position is shifted by the header count before the adapter lookup,
			// matching the flat list's item handling.
			WeiBo weiBo = adapter.getGroup(groupPosition
					- lv_content.getHeaderViewsCount());
			Intent intent = new Intent(getActivity(),
					WeiBoZhengWenActivity.class).putExtra("data_userid",
					String.valueOf(weiBo.userid)).putExtra("data_weiboid",
					String.valueOf(weiBo.microblogid));
			startActivity(intent);
			getActivity().overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
		// Always true, so a tap never collapses a group and the expansion done after loading stays
		// in place.
		return true;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		boolean b = false;
		if (parent == lv_content) {
			// Child 0 acts as a tap on its group. Child 1 opens something only for reposts, and
			// any other child is not handled and returns false.
			if (childPosition == 0) {
				b = this.onGroupClick(parent, v, groupPosition, id);
			} else if (childPosition == 1) {
				WeiBo weibo = adapter.getChild(groupPosition, childPosition);
				// Only when isRepost is 1 are the user and post ids taken from
				// contentDetail.micoblog instead of from the tapped post.
				if (weibo.isRepost == 1) {
					Intent intent = new Intent(getActivity(),
							WeiBoZhengWenActivity.class).putExtra(
							"data_userid",
							String.valueOf(weibo.contentDetail.micoblog.userid))
							.putExtra(
									"data_weiboid",
									String.valueOf(weibo.contentDetail.micoblog.microblogid));
					// Unlike the group tap, this screen is opened with startActivityForResult and
					// request code 110.
					startActivityForResult(intent, 110);
					getActivity().overridePendingTransition(android.R.anim.fade_in,
							android.R.anim.fade_out);
					b = true;
				}
			}
		}
		return b;
	}
}
