/*
 * Lists the comments the current user has posted, in a pull-to-refresh expandable list. loadData
 * fetches them page by page, and pagenum holds the page to ask for. Page 1, from the first load or
 * a pull, is cached and replaces listData. Later pages are fetched when the last item shows, and
 * loadingMore keeps a second next-page request from starting until the first finishes. Cached
 * bytes replay as a success before the network reply. A tap on a group opens
 * WeiBoZhengWenActivity, RiZhiXiangQingActivity or Activity_SuiShouPaiXiangQing according to the
 * comment's type. The adapter's delete callback asks for confirmation in a dialog, then sends the
 * delete and removes the matching row.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi.pinglun;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.bean.entity.wode.ShouDaoDePingLun;
import com.dorvevan.dayi.bean.entity.wode.ShouDaoDePingLunList;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi.pinglun.PingLunAdapter.OnCallBackDeteleListener;
import com.dorvevan.dayi.modules.helper.WayHelper;
import com.dorvevan.dayi.modules.rizhi.RiZhiXiangQingActivity;
import com.dorvevan.dayi.modules.suishoupai.Activity_SuiShouPaiXiangQing;
import com.dorvevan.dayi.modules.weibo.WeiBoZhengWenActivity;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

public class FaChuDePingLunFragment extends DaYiFragment implements OnGroupClickListener, OnRefreshListener<ExpandableListView>,
		OnLastItemVisibleListener, OnCallBackDeteleListener {
	/**
	 * Progress dialog for the delete request. It is created in the delete handler's onStart and
	 * dismissed in its onFinish.
	 */
	ProgressDialog mDialog;
	private PullToRefreshExpandableListView refreshListView;
	private ExpandableListView lv_content;
	private WoDe woDe;
	private PingLunAdapter mAdapter;
	/**
	 * Last list response, kept even when its errorcode is not 0. onLastItemVisible reads its
	 * pagenum and totalnum and does nothing while it is null.
	 */
	private ShouDaoDePingLunList dataPingLun;
	private List<ShouDaoDePingLun> listData;
	/**
	 * This is the next page to request. Refresh resets it to 1, and reaching the last item sets
	 * it to the page after the last one received before loading.
	 */
	private int pagenum = 1;
	/**
	 * True from the moment a next page is asked for until that request's onFinish, so repeated
	 * last-item callbacks do not stack requests.
	 */
	private boolean loadingMore;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Built in code with no layout. lv_content is taken from it in onViewCreated.
		refreshListView = new PullToRefreshExpandableListView(getActivity());
		refreshListView.setVerticalScrollBarEnabled(false);
		return refreshListView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		lv_content = refreshListView.getRefreshableView();
		lv_content.setGroupIndicator(null);
		lv_content.setDividerHeight(0);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}

	/**
	 * Needs lv_content, so it runs from onActivityCreated, after onViewCreated. The adapter wraps
	 * listData, which loadData's handler then fills in place.
	 */
	private void init() {
		woDe = new WoDeImpl(getActivity());
		listData = new ArrayList<ShouDaoDePingLun>();
		mAdapter = new PingLunAdapter(getActivity(), listData);
		mAdapter.setIsShowButton(true);
		lv_content.setAdapter(mAdapter);
		// Runs on the still-empty list, before any data arrives.
		for (int i = 0; i < mAdapter.getGroupCount(); i++) {
			lv_content.expandGroup(i);
		}
		lv_content.setOnGroupClickListener(this);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		mAdapter.setOnCallBackDeteleListener(this);
		// The empty view is set before loading. An empty reply later calls addTextView with a
		// no-comments message.
		EmptyViewFactory.addStubView(lv_content);
		loadData();

	}

	/**
	 * Requests page pagenum with a new handler on each call. Callers set pagenum first: 1 for a
	 * refresh, or the next page for load-more.
	 */
	private void loadData() {
		woDe.woDeXiaoXi$FaBuDePingLun(User.getInstance().getUserId(getActivity()), pagenum,
				new DaYiHttpJsonResponseHandler<ShouDaoDePingLunList>() {

					@Override
					public void onStart() {
						// After super, the cached bytes for this URI are replayed as a success, so
						// the list fills before the network reply.
						super.onStart();
						byte[] cache = new NetWorkCacheDAO(getActivity()).readCache(getRequestURI());
						if (NetWorkCacheDAO.isNotEmpty(cache)) {
							sendSuccessMessage(HttpStatus.SC_OK, getRequestHeaders(), cache);
							refreshListView.onRefreshComplete();
						}
					}

					@Override
					public void onFinish() {
						refreshListView.onRefreshComplete();
						// Clearing the flag here, after either success or failure, lets the next
						// last-item callback load again.
						loadingMore = false;
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, ShouDaoDePingLunList errorResponse) {
						showMessage(getActivity(), R.string.network_error);
						throwable.printStackTrace();
					}

					@Override
					public synchronized void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ShouDaoDePingLunList response) {
						// Kept before the errorcode check, so paging also follows a reply that
						// reports an error.
						dataPingLun = response;
						if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
							// Page 1 refreshes the cache and drops the old rows. Later pages only
							// append.
							if (response.pagenum == 1) {
								new NetWorkCacheDAO(getActivity()).writeCache(getRequestURI(), rawJsonResponse.getBytes());
								listData.clear();
							}
							// Rows are added and the adapter notified only when the page has
							// items. An empty page shows the no-comments text instead.
							if (!response.list.isEmpty() && response.list.size() > 0) {
								listData.addAll(response.list);
								mAdapter.notifyDataSetChanged();
							} else {
								EmptyViewFactory.addTextView(lv_content, "亲，你还没有发表评论");
							}

						}
					}
				});
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// The group position is reduced by the list's header count before it is used as an adapter
		// index.
		ShouDaoDePingLun sDePingLun = mAdapter.getGroup(groupPosition - lv_content.getHeaderViewsCount());
		// Types 0, 1 and 2 open different detail screens, each keyed by messageid and messageuid.
		// Any other type opens nothing but still consumes the click.
		switch (sDePingLun.type) {
		// 表示微博
		case 0:

			startActivity(new Intent(getActivity(), WeiBoZhengWenActivity.class).putExtra("data_userid", String.valueOf(sDePingLun.messageuid))
					.putExtra("data_weiboid", String.valueOf(sDePingLun.messageid)));
			getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			break;
		// 随手记
		case 1:

			startActivity(new Intent(getActivity(), RiZhiXiangQingActivity.class).putExtra("id", String.valueOf(sDePingLun.messageid)).putExtra(
					"uid", sDePingLun.messageuid));

			getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

			break;
		// 随手拍
		case 2:
			startActivity(new Intent(getActivity(), Activity_SuiShouPaiXiangQing.class).putExtra("picid", String.valueOf(sDePingLun.messageid))
					.putExtra("uid", String.valueOf(sDePingLun.messageuid)));
			getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

			break;

		default:
			break;

		}

		// Returning true marks the click as handled, so the list does not expand or collapse the
		// group.
		return true;
	}

	@Override
	public void onLastItemVisible() {
		// Does nothing while no reply has arrived or a next page is already loading.
		if (dataPingLun != null && !loadingMore) {
			// Compares the groups shown with totalnum. For example, totalnum 30 with 20 groups
			// after page 2 sets pagenum to 3 and loads it; at 30 groups a no-more-data toast
			// shows.
			if ((mAdapter.getGroupCount()) < dataPingLun.totalnum) {
				loadingMore = true;
				pagenum = dataPingLun.pagenum + 1;
				loadData();
			} else {
				Toast.makeText(getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
			}
		}

	}

	@Override
	public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
		// A pull always reloads page 1 and does not check loadingMore.
		pagenum = 1;
		loadData();
	}

	@Override
	public void onDeteleData(final int position) {
		// The item is read by the position passed in when the dialog opens, so a list change
		// before the confirm does not change which comment is deleted.
		final ShouDaoDePingLun pingLun = listData.get(position);
		// Nothing is sent until the positive button is pressed. The negative button has no
		// listener and only closes the dialog.
		new AlertDialog.Builder(getActivity()).setTitle("确定要删除评论").setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				detelePinglun(pingLun);
			}
		}).setNegativeButton("取消", null).show();
	}

	/**
	 * Shows a progress dialog while the request runs and reports the outcome with a short message.
	 */
	public void detelePinglun(final ShouDaoDePingLun pingLun) {
		// The delete is keyed by the comment's type and cid.
		woDe.woDeXiaoXi$ShanChuPingLun(User.getInstance().getUserId(getActivity()), String.valueOf(pingLun.type), String.valueOf(pingLun.cid),
				new DaYiHttpJsonResponseHandler<Message>() {
					@Override
					public void onStart() {
						// The dialog is made here and closed in onFinish, which runs after both
						// success and failure.
						mDialog = WayHelper.showDialog(getActivity(), "删除中，请稍后。。。");
						mDialog.show();
					}

					@Override
					public void onFinish() {
						mDialog.dismiss();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Message errorResponse) {
						showMessage(getActivity(), R.string.network_error);
						throwable.printStackTrace();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message response) {
						// Only errorcode 0 counts as deleted. Any other code leaves listData
						// unchanged and shows a failure message.
						if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
							showMessage(getActivity(), "删除成功");
							// On success the row with the same type and cid is removed locally,
							// wherever it is now (a refresh holds new objects), and no reload is made.
							for (int i = 0; i < listData.size(); i++) {
								if (listData.get(i).cid == pingLun.cid && listData.get(i).type == pingLun.type) {
									listData.remove(i);
									break;
								}
							}
							mAdapter.notifyDataSetChanged();
						} else {
							showMessage(getActivity(), "删除失败");
						}
					}
				});

	}
}
