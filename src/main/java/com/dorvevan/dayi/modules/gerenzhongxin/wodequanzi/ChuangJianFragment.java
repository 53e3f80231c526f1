/*
 * Lists the user's circles, either joined or created, depending on the "type" argument set by
 * getInstance. Pull-to-refresh reloads page 1, and reaching the last row requests the next page.
 * Load requests share handler, which replays any cached response for the URI and then merges
 * results into contents, the list WoDeQuanZiAdapter reads. Quitting a circle passes through a
 * confirmation dialog to tuiChuQuanZi with quitHandler, which reloads page 1 through handler on
 * success. Every request rereads "type", falling back to JiaRu.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodequanzi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.bean.entity.wode.WoDeQuanZi;
import com.dorvevan.dayi.bean.entity.wode.WoDeQuanZiContent;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.yiyouquan.quanzi.QuanZiXiangQingActivity2;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuan;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuanImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

public class ChuangJianFragment extends DaYiFragment implements
		PullToRefreshBase.OnRefreshListener<ListView>,
		PullToRefreshBase.OnLastItemVisibleListener,
		WoDeQuanZiAdapter.OnQuitClickListener,
		AdapterView.OnItemClickListener {

	/**
	 * Stores the enum's int under "type". The adapter and every request read it back from the
	 * arguments, so the fragment is meant to be built through this factory.
	 */
	public static final Fragment getInstance(Type type) {
		Fragment fragment = new ChuangJianFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type", type.Type);
		fragment.setArguments(bundle);
		return fragment;
	}

	public static enum Type {
		/**
		 * JiaRu maps to 0 and ChuangJian to 1; these ints are what the requests, the adapter flag
		 * and the detail screen receive.
		 */
		JiaRu(0), ChuangJian(1);

		public int Type;

		private Type(int defaultType) {
			this.Type = defaultType;
		}
	}

	private PullToRefreshListView refreshListView;
	private ListView lv_content;
	private WoDeQuanZiAdapter adapter;

	/**
	 * The same list object the adapter displays.
	 */
	private List<WoDeQuanZiContent> contents;
	/**
	 * Last page response; its pagenum and totalnum drive paging, and it stays null until the first
	 * success.
	 */
	private WoDeQuanZi woDeQuanZi;

	private WoDe woDe;
	private YiYouQuan yiYouQuan;

	private DaYiHttpJsonResponseHandler<WoDeQuanZi> handler = new DaYiHttpJsonResponseHandler<WoDeQuanZi>() {
		@Override
		public void onStart() {
			// 先用缓存的数据显示
			byte[] bytes = new NetWorkCacheDAO(getActivity())
					.readCache(getRequestURI());
			// Cached bytes for this URI are replayed as a 200 response, so rows appear before the
			// network answer. A fresh page 1 later clears and replaces them.
			if (NetWorkCacheDAO.isNotEmpty(bytes)) {
				sendSuccessMessage(HttpStatus.SC_OK, getRequestHeaders(), bytes);
				refreshListView.onRefreshComplete();
			}
		}

		@Override
		public void onFinish() {
			// Ends the refresh indicator once the request finishes.
			refreshListView.onRefreshComplete();
		}

		@Override
		public synchronized void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, WoDeQuanZi response) {
			woDeQuanZi = response;
			if (TextUtils.equals(response.errorcode, "0")) {
				// Page 1 clears contents and is the only page written to cache; later pages
				// append. An empty page adds nothing but still notifies the adapter.
				if (response.pagenum == 1) {
					contents.clear();
					new NetWorkCacheDAO(getActivity()).writeCache(
							getRequestURI(), rawJsonResponse.getBytes());
				}
				if (!response.list.isEmpty()) {
					contents.addAll(response.list);
				}
				adapter.notifyDataSetChanged();
			} else {
				// A non-zero errorcode shows the server's message and leaves the current rows
				// untouched.
				showMessage(getActivity(), response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				WoDeQuanZi errorResponse) {

		}
	};

	private DaYiHttpJsonResponseHandler<Message> quitHandler = new DaYiHttpJsonResponseHandler<Message>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, Message response) {
			// After a successful quit, page 1 is reloaded with the same type, which clears
			// contents so the circle that was left disappears.
			if (TextUtils.equals(response.errorcode, "0")) {
				// 退出成功后重新加载第一页
				woDe.woDeQuanZi$JiaRu$ChuangJian(User.getInstance().getUserId(
						getActivity()),
						1,
						getArguments().getInt("type", Type.JiaRu.Type),
						handler);
			}
			// The server's message is shown whether the quit succeeded or not.
			showMessage(getActivity(), response.message);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, Message errorResponse) {

		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		refreshListView = new PullToRefreshListView(getActivity());
		return refreshListView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		lv_content = refreshListView.getRefreshableView();
		lv_content.setVerticalScrollBarEnabled(false);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		lv_content.setOnItemClickListener(this);
		EmptyViewFactory.addTextView(lv_content, "您尚未创建圈子");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		woDe = new WoDeImpl(getActivity());
		yiYouQuan = new YiYouQuanImpl(getActivity());
		// The last argument is true only when type equals JiaRu (0), with JiaRu as the default
		// when the key is absent. For example, ChuangJian (1) passes false.
		adapter = new WoDeQuanZiAdapter(getActivity(),
				contents = new ArrayList<WoDeQuanZiContent>(), getArguments()
						.getInt("type", Type.JiaRu.Type) == Type.JiaRu.Type);
		// The adapter reports quit clicks back to onQuitClick.
		adapter.setOnQuitClickListener(this);
		lv_content.setAdapter(adapter);
		woDe.woDeQuanZi$JiaRu$ChuangJian(User.getInstance()
				.getUserId(getActivity()), 1,
				getArguments().getInt("type", Type.JiaRu.Type), handler);
	}

	@Override
	public void onLastItemVisible() {
		if (null != woDeQuanZi) {
			// Example: totalnum is 30 and 20 items have come from pagenum 2, so page 3 is
			// requested; once 30 are loaded, a no-more-data toast is shown instead.
			if (contents.size() < woDeQuanZi.totalnum) {
				woDe.woDeQuanZi$JiaRu$ChuangJian(User.getInstance()
						.getUserId(getActivity()),
						(woDeQuanZi.pagenum + 1), getArguments().getInt("type",
								Type.JiaRu.Type), handler);
			} else
				Toast.makeText(getActivity(), R.string.no_more_data,
						Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull-down reloads page 1, which onSuccess treats as a full replacement.
		woDe.woDeQuanZi$JiaRu$ChuangJian(User.getInstance()
				.getUserId(getActivity()), 1,
				getArguments().getInt("type", Type.JiaRu.Type), handler);

	}

	@Override
	public void onQuitClick(final WoDeQuanZiContent woDeQuanZiContent, View v) {
		// Only the positive button sends the quit request; the negative button just closes the
		// dialog.
		new AlertDialog.Builder(getActivity())
				.setTitle("退出圈子")
				.setMessage("退出" + woDeQuanZiContent.groupname)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
						// groupid is turned into a String for the request, and the result goes to
						// quitHandler.
						yiYouQuan.tuiChuQuanZi(String
								.valueOf(woDeQuanZiContent.groupid),
								User.getInstance().getUserId(getActivity()),
								quitHandler);
					}
				}).setNegativeButton("取消", null).show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (parent == lv_content) {
			// The position counts the ListView's header rows, so the header count is subtracted to
			// get the adapter index.
			WoDeQuanZiContent item = adapter.getItem(position
					- lv_content.getHeaderViewsCount());
			Bundle bundle = new Bundle();
			bundle.putInt("fid", item.groupid);
			bundle.putString("name", item.groupname);
			bundle.putString("founderuid", String.valueOf(item.groupmanageid));
			bundle.putString("foundername", item.groupmanagename);
			// Passes the raw type int, 0 for JiaRu and 1 for ChuangJian, under "inCircle".
			bundle.putInt("inCircle", getArguments().getInt("type", Type.JiaRu.Type));
			bundle.putString("filepath", item.icon);
			bundle.putString("message", item.detail);

			Intent intent = new Intent(getActivity(),
					QuanZiXiangQingActivity2.class).putExtras(bundle);
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
	}
}
