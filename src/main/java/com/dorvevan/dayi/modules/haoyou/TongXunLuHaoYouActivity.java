/*
 * Shows which of the phone's contacts have accounts on the service, and lets the viewer add them
 * as friends. getPhoneContacts reads every phone number on the device, keeps 11-digit numbers that
 * do not start with 0, and builds a comma-separated tels string and a number-to-name map.
 * initViewInfo then asks for page 1, and handler collects pages into friendList and hands it with
 * the name map to the adapter. Pull-to-refresh reloads page 1, and reaching the last row loads the
 * next page until totalnum rows are held. Text in the search box filters the adapter. The
 * two-argument onFriendAdding is empty; the four-argument one opens the request dialog and updates
 * the matching row on success.
 */
package com.dorvevan.dayi.modules.haoyou;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

public class TongXunLuHaoYouActivity extends DaYiActivity implements View.OnClickListener,AddFriendListener,
               PullToRefreshBase.OnRefreshListener<ListView>,PullToRefreshBase.OnLastItemVisibleListener,TextWatcher{
	/**
	 * Last contact-friend response; its pagenum and totalnum drive paging in onLastItemVisible.
	 */
	private LianXiRenHaoYouLieBiao lxrHaoYou; 
	private HaoYou haoYou;
	private ImageView iv_return;
	/**
	 * Latest list request; refresh and paging send nothing while it is unfinished.
	 */
	private RequestHandle requestHandle;
	private PullToRefreshListView refreshListView;
	private ListView lv_friends;
	private TongXunLuHaoYouAdapter adapter;
	private List<FriendInfo> friendList;//保存用户列表的界面数据
	private EditText et_search , et_auth_message;
	private AlertDialog ad_add_friend;
	/**
	 * Comma-separated valid phone numbers, or null when none were found.
	 */
	private String tels;
	/**
	 * Phone number to contact display name, passed to the adapter with each page.
	 */
	private Map<String,String> userNameMap;
	private TextView title;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		haoYou = new HaoYouImpl(this);
		setContentView(R.layout.activity_haoyou_tongxunlulianxiren);
		et_search = (EditText) findViewById(R.id.et_sousuo);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		title = (TextView)findViewById(R.id.title);
		refreshListView = (PullToRefreshListView) findViewById(R.id.lv_friends);
		adapter = new TongXunLuHaoYouAdapter(this,true);
		friendList = new ArrayList<FriendInfo>();
		title.setText("通讯录好友");
		// lv_friends is assigned inside initViewInfo, so this call must come before the
		// EmptyViewFactory calls below that use it.
		initViewInfo();
		EmptyViewFactory.addLoadPb(lv_friends);
		// With no number to look up no request runs, so the list says so instead of loading.
		if(TextUtils.isEmpty(tels)){
			EmptyViewFactory.addTextView(lv_friends, "暂无通讯录联系人");
		}
	}
	
	public void initViewInfo() {
		lv_friends = refreshListView.getRefreshableView();
		lv_friends.setVerticalScrollBarEnabled(false);
		et_search.addTextChangedListener(this);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		adapter.addFriendListener(this);
		iv_return.setOnClickListener(this);
		lv_friends.setAdapter(adapter);
		getPhoneContacts();
		if(TextUtils.isEmpty(tels)){
		   Toast.makeText(this, "暂无联系人信息", Toast.LENGTH_SHORT).show();
		}else{
		   requestHandle = haoYou.getAddrBookFriends(User.getInstance().getUserId(this), tels, 1, handler);
		}
	}
	
	private AsyncHttpResponseHandler handler = new DaYiHttpJsonResponseHandler<LianXiRenHaoYouLieBiao>() {
		
		// Header rows are subtracted from the clicked position to get the adapter index; the
		// listener is attached only after a successful load.
		private OnToThirldItemClickListener listener = new OnToThirldItemClickListener() {
			@Override
			public String getUserId(int position) {
				return String.valueOf(adapter.getItem(position-lv_friends.getHeaderViewsCount()).uid);
			}
		};
		
		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				LianXiRenHaoYouLieBiao errorResponse) {
			throwable.printStackTrace();
			EmptyViewFactory.addTextView(lv_friends, "加载失败");
			showMessage(TongXunLuHaoYouActivity.this, R.string.network_error);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, final LianXiRenHaoYouLieBiao response) {
			lxrHaoYou = response;
			// Error code "0" means success; any other code shows the server message and the
			// failure text.
			if(TextUtils.equals(lxrHaoYou.errorcode, String.valueOf(0))){
				if(response.list != null){
					// Page 1 replaces the rows and later pages append, so a refresh does not
					// duplicate earlier entries.
					if(response.pagenum == 1){
						friendList.clear();
					}
					friendList.addAll(response.list);
					// The whole accumulated list is passed each time, together with the contact
					// name map.
					adapter.addFriList(friendList,userNameMap);
					adapter.notifyDataSetChanged();
					lv_friends.setOnItemClickListener(listener);
					EmptyViewFactory.addTextView(lv_friends, "暂无通讯录联系人");
				}
			}else{
				EmptyViewFactory.addTextView(lv_friends, "加载失败");
				showMessage(TongXunLuHaoYouActivity.this, response.message);
			}
		}

		@Override
		public void onFinish() {
			// Runs after both success and failure, so the pull-to-refresh indicator always stops.
			refreshListView.onRefreshComplete();
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_return:
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			break;
		default:
			break;
		}
	}
	
	public void showAddHaoYouDialog(final String uid){
		ad_add_friend = new AlertDialog.Builder(this)
		.setTitle("添加好友")
		.setPositiveButton("发送", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Sends the typed text as is, with no prefix, for the uid captured when the dialog
				// was opened.
				haoYou.tianJiaHaoYou(et_auth_message.getEditableText().toString(), User.getInstance().getUserId(TongXunLuHaoYouActivity.this), 
					uid,addFriendHandler);
			}
		})
		.setNegativeButton("取消", null)
		.setView(getLayoutInflater().inflate(R.layout.dialog_auth_message,(ViewGroup)getWindow().getDecorView(), false))
		.show();
		et_auth_message = (EditText) ad_add_friend.findViewById(R.id.et_auth_message);
	}
	
	/**
	 * 加载手机所有的联系人,并分割成都逗号分割的字符串
	 */
	private void getPhoneContacts() {
		StringBuilder sb = new StringBuilder();
		userNameMap = new HashMap<String, String>();
		// 得到ContentResolver对象
		ContentResolver resolver = getContentResolver();
		// 取得电话本中开始一项的光标
		Cursor phoneCursor = resolver.query(
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null,
				null, null);
		if (phoneCursor != null) { 
			while (phoneCursor.moveToNext()) {
				// 取得电话号码
				String phoneNumber = phoneCursor.getString(phoneCursor
						.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				
				String phoneName = phoneCursor.getString(phoneCursor
						.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
				
				// Spaces are removed before the checks, so "123 4567 8901" becomes the 11-digit
				// "12345678901" and is kept; a number with a different length or a leading 0 is
				// dropped.
				phoneNumber = phoneNumber == null ? null : phoneNumber.replaceAll(" ", "");
				if(phoneNumber == null || phoneNumber.length() != 11 || phoneNumber.startsWith("0")){
					//如果手机号不符合规则就抛弃
					continue;
				}
				// A number that appears twice keeps the later name in the map and is appended to
				// the string twice.
				userNameMap.put(phoneNumber, phoneName);
				sb.append(phoneNumber+",");
			}
			phoneCursor.close();
		} 
		if(sb.toString().length()>0){
			// Drops the trailing comma, so "a,b," becomes "a,b"; with no valid number tels stays
			// null.
			tels = sb.substring(0, sb.length()-1);
		}
	}
	
	private AsyncHttpResponseHandler addFriendHandler = new DaYiHttpJsonResponseHandler<Message>() {
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable,String rawJsonData, Message errorResponse) {
				showMessage(TongXunLuHaoYouActivity.this, R.string.network_error);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,String rawJsonResponse, Message response) {
				showMessage(TongXunLuHaoYouActivity.this, response.message);
			}
	};
	@Override
	public void onFriendAdding(String id, String info) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Each edit re-runs the adapter's filter with the full current text.
		adapter.getFilter().filter(s);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void onLastItemVisible() {
		// Nothing happens before the first response arrives; once every row is loaded, a "no more
		// data" toast is shown instead of a request.
		if(lxrHaoYou != null ){
			if(friendList.size() < lxrHaoYou.totalnum){
			   if(requestHandle == null || requestHandle.isFinished()){
			      requestHandle = haoYou.getAddrBookFriends(User.getInstance().getUserId(this), tels, lxrHaoYou.pagenum+1, handler);
			   }
	        }else{
				Toast.makeText(this, R.string.no_more_data, Toast.LENGTH_SHORT).show();
			}
		}		
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Always reloads from page 1, which handler treats as a replacement of the list.
		if(requestHandle == null || requestHandle.isFinished()){
		    requestHandle = haoYou.getAddrBookFriends(User.getInstance().getUserId(this), tels, 1, handler);
		}
	}

	@Override
	public void onFriendAdding(final String id, String username, String info, final View v) {
		// Replaces the shared handler field so the reply knows this row's id and view; opening
		// another dialog before a reply arrives replaces it again.
		addFriendHandler = new DaYiHttpJsonResponseHandler<Message>() {
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable,String rawJsonData, Message errorResponse) {
				showMessage(TongXunLuHaoYouActivity.this, R.string.network_error);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,String rawJsonResponse, Message response) {
				// On success, every friend with a matching uid is marked with isfriend 2 and the
				// clicked view loses its click listener, so it cannot send a second request.
				if(TextUtils.equals(String.valueOf(0), response.errorcode)){
					for(FriendInfo friend : friendList){
	        			if(TextUtils.equals(id, String.valueOf(friend.uid))){
	        				friend.isfriend = 2;
	        			}
	        		}
					v.setOnClickListener(null);
				}
				showMessage(TongXunLuHaoYouActivity.this, response.message);
			}
	    };
		ad_add_friend = new AlertDialog.Builder(this)
		.setTitle("添加好友")
		.setPositiveButton("发送", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Prefixes the message with "我是"; an empty input falls back to the hint, e.g. a
				// hint of "Wang" sends "我是Wang".
				CharSequence message = new StringBuilder("我是")
				.append(TextUtils.isEmpty(et_auth_message.getEditableText()) ? et_auth_message.getHint() : et_auth_message.getEditableText());
				haoYou.tianJiaHaoYou(message.toString(), User.getInstance().getUserId(TongXunLuHaoYouActivity.this), 
					id,addFriendHandler);
			}
		})
		.setNegativeButton("取消", null)
		.setView(getLayoutInflater().inflate(R.layout.dialog_auth_message,(ViewGroup)getWindow().getDecorView(), false))
		.show();
		et_auth_message = (EditText) ad_add_friend.findViewById(R.id.et_auth_message);
	    // The hint is the current user name, which is also what an empty input sends.
	    et_auth_message.setHint(User.getInstance().getUserName(this));
	}
}
