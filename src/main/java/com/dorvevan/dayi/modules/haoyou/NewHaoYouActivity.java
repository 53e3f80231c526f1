/*
 * Lists incoming friend requests and lets the user accept or refuse each one. initViewInfo binds a
 * UserAdapter over the users list and asks haoYouLieBiao for HaoYouType.New. friendsHandler keeps
 * the latest response in souSuoYongHu, appends its entries, writes its total through UserInfoDAO
 * and sets RESULT_OK for the caller. Adapter callbacks go to shenHeFriendRequestM, and a
 * successful answer reloads the list through the same handler. Refresh and end-of-list scrolling
 * send the same request, which has no page argument.
 */
package com.dorvevan.dayi.modules.haoyou;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.haoyou.SouSuoYongHu;
import com.dorvevan.dayi.bean.entity.haoyou.SouSuoYongHu_HaoYou;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.database.dayi.userinfo.UserInfoDAO;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.haoyou.adapter.HaoYouType;
import com.dorvevan.dayi.modules.haoyou.adapter.UserAdapter;
import com.dorvevan.dayi.modules.haoyou.interfaces.AddFriendListener;
import com.dorvevan.dayi.modules.weibo.util.OnToThirldItemClickListener;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.haoyou.HaoYou;
import com.dorvevan.dayi.network.haoyou.HaoYouImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;

import org.apache.http.Header;

/***
 * 新的好友界面。
 */
public class NewHaoYouActivity extends DaYiActivity implements View.OnClickListener,
		AddFriendListener, PullToRefreshBase.OnRefreshListener<ListView>,PullToRefreshBase.OnLastItemVisibleListener {

	/** 刷新listView */
	private PullToRefreshListView refreshListView;

	/** 好友Listview对象 */
	private ListView lv_friends;

	/** 头部的返回键 */
	private ImageView iv_return;

	/** 用户信息集合 */
	private ArrayList<SouSuoYongHu_HaoYou> users;

	/** 适配器对象 */
	private UserAdapter adapter;

	/** 好友服务接口 */
	private HaoYou haoYou;
	/** 添加好友对话框 */
	private AlertDialog ad_add_friend;
	/** 信息验证 */
	private EditText et_auth_message;

	private SouSuoYongHu souSuoYongHu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// haoYou is created before initViewInfo, which sends the first request through it.
		haoYou = new HaoYouImpl(this);
		setContentView(R.layout.activity_haoyou_kenengrenshideren);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		refreshListView = (PullToRefreshListView) findViewById(R.id.lv_friends);
		initViewInfo();
	}

	/** 初始化view */
	public void initViewInfo() {
		lv_friends = refreshListView.getRefreshableView();
		EmptyViewFactory.addLoadPb(lv_friends);
		lv_friends.setVerticalScrollBarEnabled(false);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		iv_return.setOnClickListener(this);
		users = new ArrayList<SouSuoYongHu_HaoYou>();
		// The adapter is given the users list itself. Later changes to users appear after
		// notifyDataSetChanged without passing the list again.
		adapter = new UserAdapter(this, users,true);
		adapter.addFriendListener(this);
		lv_friends.setAdapter(adapter);
		// 请求新的好友数据
		haoYou.haoYouLieBiao(User.getInstance().getUserId(this),
				HaoYouType.New.type, friendsHandler);
	}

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

	// 新的好友列表回调
	private DaYiHttpJsonResponseHandler<SouSuoYongHu> friendsHandler = new DaYiHttpJsonResponseHandler<SouSuoYongHu>() {

		@Override
		public void onFinish() {
			refreshListView.onRefreshComplete();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, SouSuoYongHu response) {
			// The response is stored before its code is checked. A failed answer therefore also
			// sets the totalnum that onLastItemVisible compares against.
			souSuoYongHu = response;
			// Success means the error code "0". Anything else shows the server message.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// A first page replaces the rows already shown instead of being added after them.
				if (response.pagenum == 1)
					users.clear();
				if (response.totalnum == 0)
					EmptyViewFactory.addTextView(lv_friends, "没有新的好友");
				// 返回刷新通知
				setResult(RESULT_OK);
				// 好友数量更新到数据库
				new UserInfoDAO(NewHaoYouActivity.this).updateHaoYouNum(User
						.getInstance().getUserId(NewHaoYouActivity.this),
						response.totalnum);
				// Together with the call before it, this sets both stored counts for the current
				// user to this response's totalnum. For example, 3 pending requests writes 3 to
				// each count.
				new UserInfoDAO(NewHaoYouActivity.this).updateAllHaoYouNum(User
						.getInstance().getUserId(NewHaoYouActivity.this),
						response.totalnum);
				// Entries are appended to the list the adapter already holds, so notifying is
				// enough to show them.
				users.addAll(response.list);
				adapter.notifyDataSetChanged();
				// Positions count the refresh header views, so these are subtracted before the
				// adapter item's uid is read.
				lv_friends.setOnItemClickListener(new OnToThirldItemClickListener() {

					@Override
					public String getUserId(int position) {
						return String.valueOf(adapter.getItem(position
								- lv_friends.getHeaderViewsCount()).uid);
					}
				});
			} else {
				showMessage(NewHaoYouActivity.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, SouSuoYongHu errorResponse) {
			// The screen stays open, and the list keeps whatever it held.
			showMessage(NewHaoYouActivity.this,R.string.network_error);
		}
	};

	/**
	 * info is passed through, and it also chooses the action label: "1" gives "添加", and any other
	 * value, null included, gives "拒绝".
	 */
	@Override
	public void onFriendAdding(String id, String info) {
		haoYou.shenHeFriendRequestM(User.getInstance().getUserId(
				NewHaoYouActivity.this), id,info,TextUtils.equals(info,String.valueOf(1)) ? "添加" : "拒绝", addFriendHandler);
	}

	/**
	 * 添加好友回调
	 */
	private DaYiHttpJsonResponseHandler<Message> addFriendHandler = new DaYiHttpJsonResponseHandler<Message>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, Message response) {
			// Only error code "0" sets RESULT_OK and reloads the request list. The server message
			// is shown either way.
			if(TextUtils.equals(response.errorcode, String.valueOf(0))){
				setResult(RESULT_OK);
				haoYou.haoYouLieBiao(User.getInstance().getUserId(
						NewHaoYouActivity.this), HaoYouType.New.type,
						friendsHandler);
			}
			showMessage(NewHaoYouActivity.this, response.message);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, Message errorResponse) {
			showMessage(NewHaoYouActivity.this, R.string.network_error);
		}
	};

	/**
	 * Compares the rows held with the last totalnum. With 10 of 25 loaded it requests again; with
	 * 25 of 25 it shows the no-more-data toast.
	 */
	@Override
	public void onLastItemVisible() {
		// Nothing is known of the list before an answer arrives, e.g. after a failed first load.
		if (souSuoYongHu != null) {
			if (users.size() < souSuoYongHu.totalnum)
				haoYou.haoYouLieBiao(
						User.getInstance().getUserId(this),
						HaoYouType.New.type, friendsHandler);
			else {
				Toast.makeText(this, R.string.no_more_data, Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	/**
	 * Sends the same request as the first load. A first page in the answer clears the list before
	 * refilling it.
	 */
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		//初始化数据
		haoYou.haoYouLieBiao(
				User.getInstance().getUserId(this),
				HaoYouType.New.type, friendsHandler);
	}

	/**
	 * This behaves like the two-argument callback: username and the view are not used.
	 */
	@Override
	public void onFriendAdding(String id, String username, String info, View v) {
		haoYou.shenHeFriendRequestM(User.getInstance().getUserId(
				NewHaoYouActivity.this), id,info,TextUtils.equals(info,String.valueOf(1)) ? "添加" : "拒绝", addFriendHandler);
	}
}
