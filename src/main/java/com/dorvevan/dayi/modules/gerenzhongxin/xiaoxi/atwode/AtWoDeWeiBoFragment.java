/*
 * Shows the current user's microblog posts in a pull-to-refresh expandable list. Posts are loaded
 * page by page through WoDe.atWoDeWeiBo, and weiBoLieBiaoHandler receives every response that this
 * class requests. Page 1 comes from the first load or a pull: it replaces the contents of the
 * shared weiBos list and is written to the network cache. Later pages are requested when the last
 * item shows, and they are appended. Cached bytes for a request are replayed as a success before
 * the network reply, so stored content appears first. Each success expands every group, and taps
 * on a group or its children open a post detail screen.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi.atwode;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.weibo.WeiBo;
import com.dorvevan.dayi.bean.entity.weibo.WeiBoLieBiao;
import com.dorvevan.dayi.bean.entity.wode.AtWeiBo;
import com.dorvevan.dayi.bean.entity.wode.AtWoDeWeiBo;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.weibo.WeiBoZhengWenActivity;
import com.dorvevan.dayi.modules.weibo.adapter.wodeadapter.WodeAdapter2;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

/**
 * @作用 @我的微博
 */
public class AtWoDeWeiBoFragment extends DaYiFragment implements OnRefreshListener<ExpandableListView>, OnLastItemVisibleListener,
		OnGroupClickListener, OnChildClickListener {

	private ExpandableListView lv_content;
	private PullToRefreshExpandableListView refreshListView;
	private WoDe woDe;
	private WodeAdapter2 wodeAdapter;
	/**
	 * Backing list handed to the adapter. The handlers clear and fill this same instance, so
	 * notifyDataSetChanged is enough to redraw the list.
	 */
	private ArrayList<WeiBo> weiBos;

	private AtWoDeWeiBo atWoDeWeiBo;
	/**
	 * Last response from weiBoLieBiaoHandler, kept even when its errorcode is not 0. Its pagenum
	 * and totalnum drive paging, and while it is null the last-item callback does nothing.
	 */
	private WeiBoLieBiao weiBoLieBiao;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is built in code with no layout. onViewCreated reaches the inner
		// ExpandableListView through getRefreshableView.
		refreshListView = new PullToRefreshExpandableListView(getActivity());
		refreshListView.setVerticalScrollBarEnabled(false);
		return refreshListView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		lv_content = refreshListView.getRefreshableView();
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);

		// With no group indicator, transparent dividers and a consumed group click, groups act as
		// plain rows that stay expanded.
		lv_content.setGroupIndicator(null);
		lv_content.setDivider(new ColorDrawable(Color.TRANSPARENT));
		lv_content.setChildDivider(new ColorDrawable(Color.TRANSPARENT));
		lv_content.setOnGroupClickListener(this);
		lv_content.setOnChildClickListener(this);

		EmptyViewFactory.addTextView(lv_content, "暂无@我的微博");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		woDe = new WoDeImpl(getActivity());
		// The list and adapter must exist before any request, because the handler writes into
		// weiBos and notifies wodeAdapter.
		weiBos = new ArrayList<WeiBo>();
		wodeAdapter = new WodeAdapter2(getActivity(), weiBos);
		lv_content.setAdapter(wodeAdapter);
		wodeAdapter.setHaoyou(true);

		// The first load always asks for page 1, which clears the list and refreshes the cache.
		woDe.atWoDeWeiBo(User.getInstance().getUserId(getActivity()), 1, weiBoLieBiaoHandler);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
		// A pull reloads from page 1. The old rows stay visible until the reply clears them.
		woDe.atWoDeWeiBo(User.getInstance().getUserId(getActivity()), 1, weiBoLieBiaoHandler);
	}

	@Override
	public void onLastItemVisible() {
		if (weiBoLieBiao != null) {
			// More pages exist while fewer rows are held than totalnum. For example, totalnum 25
			// with 10 rows after page 1 requests page 2; at 25 rows a no-more-data toast shows.
			if (weiBos.size() < weiBoLieBiao.totalnum) {
				woDe.atWoDeWeiBo(User.getInstance().getUserId(getActivity()), weiBoLieBiao.pagenum + 1, weiBoLieBiaoHandler);
			} else {
				Toast.makeText(getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/** 微博列表请求的处理类 */
	private DaYiHttpJsonResponseHandler<WeiBoLieBiao> weiBoLieBiaoHandler = new DaYiHttpJsonResponseHandler<WeiBoLieBiao>() {
		@Override
		public void onStart() {
			// Replays the cached bytes for this request URI through the normal success path, so
			// onSuccess fills the list before the network answers. The spinner is closed at once.
			byte[] cache = new NetWorkCacheDAO(getActivity()).readCache(getRequestURI());
			if (NetWorkCacheDAO.isNotEmpty(cache)) {
				sendSuccessMessage(HttpStatus.SC_OK, getRequestHeaders(), cache);
				refreshListView.onRefreshComplete();
			}
		};

		@Override
		public void onFinish() {
			// Runs after both success and failure, so the pull spinner always ends.
			refreshListView.onRefreshComplete();
		};

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, WeiBoLieBiao errorResponse) {
			showMessage(getActivity(), "加载失败，请稍后重试");
		}

		@Override
		public synchronized void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, WeiBoLieBiao response) {
			// Stored before the errorcode check, so paging reads this response even when it
			// reports an error.
			weiBoLieBiao = response;
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// Only page 1 clears the rows and is cached, so a reload starts from fresh data
				// while later pages append.
				if (response.pagenum == 1) {
					weiBos.clear();
					new NetWorkCacheDAO(getActivity()).writeCache(getRequestURI(), rawJsonResponse.getBytes());
				}
				if (!response.list.isEmpty()) {
					// Only the first element of list is added, because each element is itself a
					// collection of WeiBo.
					weiBos.addAll(response.list.get(0));
				}
				wodeAdapter.notifyDataSetChanged();
				// Every group is expanded after each change, so child rows show without a tap.
				for (int i = 0; i < wodeAdapter.getGroupCount(); i++) {
					lv_content.expandGroup(i);
				}
			}
		}
	};

	/**
	 * Handles AtWoDeWeiBo responses with the same cache replay and page 1 clearing. Each AtWeiBo
	 * is converted to a WeiBo, groups are not expanded, and a nonzero errorcode shows the server
	 * message.
	 */
	private DaYiHttpJsonResponseHandler<AtWoDeWeiBo> handler = new DaYiHttpJsonResponseHandler<AtWoDeWeiBo>() {
		@Override
		public void onStart() {
			byte[] cache = new NetWorkCacheDAO(getActivity()).readCache(getRequestURI());
			if (NetWorkCacheDAO.isNotEmpty(cache)) {
				sendSuccessMessage(HttpStatus.SC_OK, getRequestHeaders(), cache);
				refreshListView.onRefreshComplete();
			}
		};

		@Override
		public void onFinish() {
			refreshListView.onRefreshComplete();
		};

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, AtWoDeWeiBo errorResponse) {
		}

		@Override
		public synchronized void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, AtWoDeWeiBo response) {
			atWoDeWeiBo = response;
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				if (response.pagenum == 1) {
					weiBos.clear();
					new NetWorkCacheDAO(getActivity()).writeCache(getRequestURI(), rawJsonResponse.getBytes());
				}
				if (!response.list.isEmpty()) {
					for (AtWeiBo weiBo : response.list) {
						weiBos.add(weiBo.convert2WeiBo());
					}
				}
				wodeAdapter.notifyDataSetChanged();
			} else {
				showMessage(getActivity(), response.message);
			}
		}
	};

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// Clicks from any other list are ignored, but true is still returned, so the event counts
		// as handled.
		if (parent == lv_content) {
			WeiBo weiBo = wodeAdapter.getGroup(groupPosition);
			Intent intent = new Intent(getActivity(), WeiBoZhengWenActivity.class).putExtra("data_userid",
					String.valueOf(weiBo.userid)).putExtra("data_weiboid", String.valueOf(weiBo.microblogid));
			// Opens the post detail under request code 110, passing the author's userid and the
			// post id as strings.
			startActivityForResult(intent, 110);
			getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
		return true;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		if (parent == lv_content) {
			// Child 0 opens the same post as its group.
			if (childPosition == 0) {
				return onGroupClick(parent, v, groupPosition, id);
			} else {
				// Child 1 of a repost (isRepost == 1) opens the original post taken from
				// contentDetail.micoblog instead of the repost itself.
				if (childPosition == 1) {
					WeiBo weibo = wodeAdapter.getChild(groupPosition, childPosition);
					if (weibo.isRepost == 1) {
						Intent intent = new Intent(getActivity(), WeiBoZhengWenActivity.class).putExtra("data_userid",
								String.valueOf(weibo.contentDetail.micoblog.userid)).putExtra("data_weiboid",
								String.valueOf(weibo.contentDetail.micoblog.microblogid));
						startActivityForResult(intent, 110);
						getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
						return true;
					}
				}
			}
		}
		// Any other child click returns false, so the list treats it in its default way.
		return false;
	}
}
