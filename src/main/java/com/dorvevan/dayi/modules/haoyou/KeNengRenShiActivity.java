/*
 * Shows a pull-to-refresh, paged list of people the current user may know, and lets the user send
 * any of them a friend request. onCreate builds the views and the adapter, then initViewInfo asks
 * likeFriends for page 1. The shared handler keeps the latest response in lxrHaoYou, clears
 * friendInfos when page 1 arrives, appends each page's entries and gives the whole list to the
 * adapter. Scrolling to the end asks for the page after lxrHaoYou.pagenum, while pull-to-refresh
 * and a matching activity result reload page 1. The adapter calls back through AddFriendListener,
 * which opens a dialog whose send button posts the request and shows the server's reply.
 */
package com.dorvevan.dayi.modules.haoyou;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.haoyou.FriendInfo;
import com.dorvevan.dayi.bean.entity.haoyou.LianXiRenHaoYouLieBiao;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.haoyou.adapter.TongXunLuHaoYouAdapter;
import com.dorvevan.dayi.modules.haoyou.interfaces.AddFriendListener;
import com.dorvevan.dayi.modules.weibo.util.OnToThirldItemClickListener;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.haoyou.HaoYou;
import com.dorvevan.dayi.network.haoyou.HaoYouImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

/**
 * 可能认识的人。
 */
public class KeNengRenShiActivity extends DaYiActivity implements
		View.OnClickListener,AddFriendListener, PullToRefreshBase.OnRefreshListener<ListView>,
		PullToRefreshBase.OnLastItemVisibleListener {

	/* 定义变量 */
	/** 刷新listView */
	private PullToRefreshListView refreshListView;
	/** 好友Listview对象 */
	private ListView lv_friends;
	/** 适配器对象 */
	private TongXunLuHaoYouAdapter adapter;
	/** 头部的返回键 */
	private ImageView iv_return;
	/** 标题View */
	private TextView title;
	/** 好友数据的集合 */
	private List<FriendInfo> friendInfos;
	/** 用户名映射,传给适配器 */
	private Map<String, String> userNameMap;

	/** 联系人好友列表model */
	private LianXiRenHaoYouLieBiao lxrHaoYou;
	/** 好友服务接口 */
	private HaoYou haoYou;
	/** 添加好友对话框 */
	private AlertDialog ad_add_friend;
	/** 信息验证 */
	private EditText et_auth_message;
	/** 请求句柄 */
	private RequestHandle requestHandle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_haoyou_kenengrenshideren);
		// haoYou must exist before initViewInfo runs, because initViewInfo sends the first request
		// through it.
		haoYou = new HaoYouImpl(this);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		title = (TextView) findViewById(R.id.title);
		refreshListView = (PullToRefreshListView) findViewById(R.id.lv_friends);
		// friendInfos and the adapter are created before initViewInfo, which binds the adapter and
		// whose request answer appends into this list.
		friendInfos = new ArrayList<FriendInfo>();
		adapter = new TongXunLuHaoYouAdapter(this,false);
		title.setText("可能认识的人");
		initViewInfo();
	}

	/** 初始化view */
	public void initViewInfo() {
		lv_friends = refreshListView.getRefreshableView();
		EmptyViewFactory.addLoadPb(lv_friends);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		lv_friends.setVerticalScrollBarEnabled(false);
		adapter.addFriendListener(this);
		iv_return.setOnClickListener(this);
		lv_friends.setAdapter(adapter);
		// The handle of this first request is not kept. Until its answer sets lxrHaoYou,
		// onLastItemVisible only shows the no-more-data toast.
		haoYou.likeFriends(User.getInstance().getUserId(this), 1, handler);
	}

	/**
	 * One handler serves the first load, refresh, paging and the activity result. onFinish ends
	 * the pull-to-refresh indicator whatever the outcome.
	 */
	private DaYiHttpJsonResponseHandler<LianXiRenHaoYouLieBiao> handler = new DaYiHttpJsonResponseHandler<LianXiRenHaoYouLieBiao>() {

		@Override
		public void onFinish() {
			refreshListView.onRefreshComplete();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, LianXiRenHaoYouLieBiao response) {
			// Only STATUS_SUCCESS counts. Any other code shows the server message and leaves the
			// list untouched.
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				lxrHaoYou = response;
				// Page 1 means a fresh load. Clearing first keeps a refresh from stacking copies:
				// with 20 rows shown, a refresh returning 20 leaves 20 rows, not 40.
				if (response.pagenum == 1) {
					friendInfos.clear();
					// The emptied list is handed over at once, so old rows disappear even when the
					// new first page has no entries.
					adapter.addFriList(friendInfos, userNameMap);
					adapter.notifyDataSetChanged();
				}
				if (response.totalnum == 0)
					EmptyViewFactory.addTextView(lv_friends, "没有可能认识的人");
				// An empty later page leaves the adapter as it was, and no item listener is set.
				if (!response.list.isEmpty()) {
					// friendInfos accumulates every page, and the adapter is given the whole list
					// each time rather than just the new page.
					friendInfos.addAll(response.list);
					adapter.addFriList(friendInfos, userNameMap);
					adapter.notifyDataSetChanged();
					// ListView positions count the refresh header views. The listener subtracts
					// them before asking the adapter: with one header, a tap at position 3 reads
					// item 2.
					lv_friends
							.setOnItemClickListener(new OnToThirldItemClickListener() {

								@Override
								public String getUserId(int position) {
									return String
											.valueOf(adapter
													.getItem(position
															- lv_friends
																	.getHeaderViewsCount()).uid);
								}
							});
				}
			} else
				showMessage(KeNengRenShiActivity.this, response.message);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				LianXiRenHaoYouLieBiao errorResponse) {
			// Any network failure shows the message and then closes the screen.
			showMessage(KeNengRenShiActivity.this, R.string.network_error);
			finish();
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_return: // 头部返回按钮
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			break;
		}
	}

	/**
	 * The typed text is sent exactly as entered, including when empty. The target uid is captured
	 * by the send button's listener.
	 */
	public void showAddHaoYouDialog(final String uid) {
		ad_add_friend = new AlertDialog.Builder(this)
				.setTitle("添加好友")
				.setPositiveButton("发送", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						haoYou.tianJiaHaoYou(
								et_auth_message.getEditableText().toString(),
								User.getInstance().getUserId(
										KeNengRenShiActivity.this), uid, addFriendHandler);
					}
				})
				.setNegativeButton("取消", null)
				.setView(
						getLayoutInflater().inflate(R.layout.dialog_auth_message,
								(ViewGroup) getWindow().getDecorView(), false))
				.show();
		// The field is looked up after show(), once the dialog's content exists. It is only read
		// when send is tapped.
		et_auth_message = (EditText) ad_add_friend
				.findViewById(R.id.et_auth_message);

	}

	/**
	 * 添加好友回调
	 */
	private AsyncHttpResponseHandler addFriendHandler = new DaYiHttpJsonResponseHandler<Message>() {
		// A failure shows the network error message.
		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, Message errorResponse) {
			showMessage(KeNengRenShiActivity.this, R.string.network_error);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, Message response) {
			// The server's message is shown whatever its error code, and the list is not reloaded.
			showMessage(KeNengRenShiActivity.this, response.message);
		}

	};

	/**
	 * The info argument is not used here. Only the id reaches the dialog.
	 */
	@Override
	public void onFriendAdding(String id, String info) {
		// 弹出添加好友对话框
		showAddHaoYouDialog(id);
	}

	/**
	 * The next page is pagenum + 1 and is requested only while pagenum is below totalnum. After
	 * page 2 with a totalnum of 5, page 3 is requested. Once pagenum reaches totalnum, nothing
	 * happens and no toast appears.
	 */
	@Override
	public void onLastItemVisible() {
		// 加载下一页好友信息
		if (lxrHaoYou == null) {
			Toast.makeText(this, R.string.no_more_data, Toast.LENGTH_SHORT)
					.show();
			return;
		}
		// Skipped while a page is still loading, so one page is never requested twice.
		if (lxrHaoYou.pagenum < lxrHaoYou.totalnum
				&& (requestHandle == null || requestHandle.isFinished()))
			requestHandle = haoYou.likeFriends(User.getInstance().getUserId(this),
					lxrHaoYou.pagenum + 1, handler);
	}

	/**
	 * Reloading page 1 makes the handler clear the list before refilling it.
	 */
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		//刷新好友列表
		haoYou.likeFriends(User.getInstance().getUserId(this), 1, handler);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK answer to request code 145 reloads page 1. Any other result is ignored.
		if (resultCode == RESULT_OK)
			switch (requestCode) {
			case 145:
				//刷新好友列表
				haoYou.likeFriends(User.getInstance().getUserId(
						KeNengRenShiActivity.this), 1, handler);
				break;
			}
	}

	/**
	 * This variant prefixes "我是" to the message. If the field is empty, it uses the field's hint
	 * instead, so an empty field sends "我是" followed by the current user's name.
	 */
	@Override
	public void onFriendAdding(final String id, String username, String info, View v) {
		// 弹出验证框
		ad_add_friend = new AlertDialog.Builder(this)
				.setTitle("添加好友")
				.setPositiveButton("发送", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						haoYou.tianJiaHaoYou(
								"我是"
										+ (TextUtils.isEmpty(et_auth_message
												.getEditableText()) ? et_auth_message
												.getHint()
												: et_auth_message
														.getEditableText()),
								User.getInstance().getUserId(
										KeNengRenShiActivity.this), id, addFriendHandler);
					}
				})
				.setNegativeButton("取消", null)
				.setView(
						getLayoutInflater().inflate(R.layout.dialog_auth_message,
								(ViewGroup) getWindow().getDecorView(), false))
				.show();
		et_auth_message = (EditText) ad_add_friend
				.findViewById(R.id.et_auth_message);
		// The hint is set right after the dialog is shown, so it is in place before send can be
		// tapped and read it.
		et_auth_message.setHint(User.getInstance().getUserName(this));
	}

}
