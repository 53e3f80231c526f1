/*
 * Lists users near the current location page by page and lets the user send one of them a friend
 * request. initViewInfo reads the last known location, falling back to 0.0, 0.0, and asks for page
 * 1; pull-to-refresh asks for page 1 again and reaching the last row asks for the next page. All
 * three calls share friendsHandler, which clears the list on page 1, appends each page and keeps
 * the latest response in souSuoYongHu for the paging check. The adapter calls back into
 * onFriendAdding, which opens a dialog whose send button posts the request through
 * addFriendHandler.
 */
package com.dorvevan.dayi.modules.haoyou;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.haoyou.SouSuoYongHu;
import com.dorvevan.dayi.bean.entity.haoyou.SouSuoYongHu_HaoYou;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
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

public class FuJinDeRenActivity extends DaYiActivity implements View.OnClickListener,AddFriendListener,PullToRefreshBase.OnRefreshListener<ListView>,PullToRefreshBase.OnLastItemVisibleListener {
	private ImageView iv_return;
	private ListView lv_friends;
	private PullToRefreshListView refreshListView;
	private EditText et_auth_message;
	private AlertDialog ad_add_friend;
	private TextView title;
	private UserAdapter adapter;
	private HaoYou haoYou;
	/**
	 * Stay 0.0 when no location is known; the same pair is reused for every page and refresh.
	 */
	private double longitude = 0.0d;
	private double latitude = 0.0d;
	/**
	 * Backing list shared with the adapter; it is changed in place and then announced with
	 * notifyDataSetChanged.
	 */
	private ArrayList<SouSuoYongHu_HaoYou> users;
	/**
	 * Latest page response; its pagenum and totalnum decide whether onLastItemVisible fetches
	 * more.
	 */
	private SouSuoYongHu souSuoYongHu;
	/**
	 * Set while a next-page request is in flight so repeated last-row events do not request the
	 * same page twice; cleared in onFinish.
	 */
	private boolean loadingMore = false;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_haoyou_kenengrenshideren);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		refreshListView =(PullToRefreshListView) findViewById(R.id.lv_friends);
		title = (TextView) findViewById(R.id.title);
		initViewInfo();
	}
	public void initViewInfo() {
		haoYou = new HaoYouImpl(this);
		title.setText("附近的人");
		lv_friends=refreshListView.getRefreshableView();
		EmptyViewFactory.addLoadPb(lv_friends);
		lv_friends.setVerticalScrollBarEnabled(false);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		iv_return.setOnClickListener(this);
		
		users = new ArrayList<SouSuoYongHu_HaoYou>();// 用户列表
		adapter = new UserAdapter(FuJinDeRenActivity.this, users,false);
		adapter.addFriendListener(this);
		lv_friends.setAdapter(adapter);
		
		// With no location the search runs with the 0.0 defaults.
		if(User.getInstance().getLocation()!=null)
		{
			longitude = User.getInstance().getLocation().getLongitude();
			latitude = User.getInstance().getLocation().getLatitude();
			
		}
		haoYou.findNearPeople(User.getInstance().getUserId(this), 1, longitude, latitude, friendsHandler);
	}
	
	public void onClick(View v) {
		int id = v.getId();
		// Only iv_return registers this listener, so other ids fall through to default.
		switch (id) {
		case R.id.iv_return:
			finish();
			overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
			break;

		default:
			break;
		}

	}
	
	private DaYiHttpJsonResponseHandler<SouSuoYongHu> friendsHandler = new DaYiHttpJsonResponseHandler<SouSuoYongHu>(){

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, SouSuoYongHu response) {
			// Saved before the error check, so paging afterwards reads this response's fields even
			// when it reported an error.
			souSuoYongHu = response;
			
			if(TextUtils.equals(response.errorcode, String.valueOf(0)))
			{
				if (response.list!=null)
				{
					// Page 1, from the first load or a refresh, replaces the list; later pages
					// append. After pages 1 and 2, users holds both; a refresh reply with pagenum
					// 1 empties it first.
					if(response.pagenum==1)
					{
						users.clear();
					}
					// A totalnum of 0 swaps in the "nobody nearby" empty text.
					if(response.totalnum == 0)
					{
						EmptyViewFactory.addTextView(lv_friends, "亲，附近没有人");
					}
					users.addAll(response.list);
					adapter.notifyDataSetChanged();
					// Set again for every page. Subtracting the header count maps a list row to an
					// adapter index: with one header, row 3 is item 2.
					lv_friends.setOnItemClickListener(new OnToThirldItemClickListener(){

						@Override
						public String getUserId(int position) {
							return String.valueOf(adapter.getItem(position-lv_friends.getHeaderViewsCount()).uid);

						}});
				}
			}else{
				showMessage(FuJinDeRenActivity.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				SouSuoYongHu errorResponse) {
			// Any failed call, whether first load, refresh or next page, closes the screen.
			finish();
		}

		@Override
		public void onFinish() {
			// Runs after success and failure alike, releasing the paging guard and stopping the
			// refresh spinner.
			loadingMore = false;
			refreshListView.onRefreshComplete();
		}
	};
	
	/**
	 * Target of the pending friend request; written when a dialog opens and read when its send
	 * button is tapped.
	 */
	private String uid;
	
	/**
	 * This overload sends the typed text exactly as entered.
	 */
	public void onFriendAdding(String id, String info) {
		
		uid = id;
		
		ad_add_friend = new AlertDialog.Builder(this).setTitle("添加好友").setPositiveButton("发送", new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				haoYou.tianJiaHaoYou(et_auth_message.getEditableText().toString(), User.getInstance().getUserId(FuJinDeRenActivity.this), uid, addFriendHandler);
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
			}
		}).
		setView(getLayoutInflater().inflate(R.layout.dialog_auth_message, (ViewGroup) getWindow().getDecorView(), false)).show();
		
		// Looked up through the dialog after show(); the send listener reads it later, when the
		// button is tapped.
		et_auth_message = (EditText) ad_add_friend.findViewById(R.id.et_auth_message);
	}

	private DaYiHttpJsonResponseHandler<Message> addFriendHandler = new DaYiHttpJsonResponseHandler<Message>(){

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, Message response) {
			showMessage(FuJinDeRenActivity.this, response.message);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, Message errorResponse) {
			Toast.makeText(FuJinDeRenActivity.this, "好友请求发送失败", Toast.LENGTH_SHORT).show();
		}
		
	};
	@Override
	public void onLastItemVisible() {
		// Does nothing until a first reply with a list has arrived.
		if(users!=null&&souSuoYongHu!=null&&souSuoYongHu.list!=null)
		{

			// With 20 loaded of totalnum 45 it requests pagenum+1; at 45 of 45 it shows the
			// no-more-data toast instead.
			if(users.size()<souSuoYongHu.totalnum)
			{
				if(loadingMore)
				{
					return;
				}
				loadingMore = true;
				haoYou.findNearPeople(User.getInstance().getUserId(this), souSuoYongHu.pagenum+1, longitude, latitude, friendsHandler);
			}else{
				Toast.makeText(this, R.string.no_more_data, Toast.LENGTH_SHORT).show();
			}
			
		}
	}
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Always restarts at page 1 and does not consult loadingMore.
		haoYou.findNearPeople(User.getInstance().getUserId(this), 1, longitude, latitude, friendsHandler);		
	}

	@Override
	public void onFriendAdding(String id, String username,
			String info, View v) {
		
		uid = id;
		
		ad_add_friend = new AlertDialog.Builder(this).setTitle("添加好友").setPositiveButton("发送", new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				// Prefixes the text with "我是"; an empty field falls back to the hint, which is set
				// below to the current user's name.
				String message = "我是"+(TextUtils.isEmpty(et_auth_message.getEditableText())?et_auth_message.getHint():et_auth_message.getEditableText());
				haoYou.tianJiaHaoYou(message.toString(), User.getInstance().getUserId(FuJinDeRenActivity.this), uid, addFriendHandler);
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
			}
		}).
		setView(getLayoutInflater().inflate(R.layout.dialog_auth_message, (ViewGroup) getWindow().getDecorView(), false)).show();
		
		et_auth_message = (EditText) ad_add_friend.findViewById(R.id.et_auth_message);
		// So an untouched field sends the prefix followed by the sender's own user name.
		et_auth_message.setHint(User.getInstance().getUserName(this));
		
	}
}
