/*
 * A keyword search screen built on SearchActivity that finds users, lists them and lets the viewer
 * send a friend request with a short verification message. The HaoYou client is created in
 * initSearchHint, and initResultList creates the users list that the adapter also holds, so
 * doSearch, paging and the dialogs depend on both having run first. Search results flow through
 * searchHandler into users, and the last response is kept so that doSearchNextPage can ask for the
 * following page. For a friend request, onFriendAdding records the target id and opens a dialog,
 * onClick sends the request and logs an analytics event, and addFriendHandler shows the server's
 * reply.
 */
package com.dorvevan.dayi.modules.haoyou;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.umeng.analytics.MobclickAgent;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.haoyou.SouSuoYongHu;
import com.dorvevan.dayi.bean.entity.haoyou.SouSuoYongHu_HaoYou;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.modules.haoyou.adapter.UserAdapter;
import com.dorvevan.dayi.modules.haoyou.interfaces.AddFriendListener;
import com.dorvevan.dayi.modules.user.SearchActivity;
import com.dorvevan.dayi.modules.weibo.util.OnToThirldItemClickListener;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.haoyou.HaoYou;
import com.dorvevan.dayi.network.haoyou.HaoYouImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;

/**
 * 搜索好友
 *
 */
public class SouSuoHaoYouActivity extends SearchActivity
		implements AddFriendListener,DialogInterface.OnClickListener{
	/**
	 * Handle of the latest search request, used to cancel a running search when a new keyword
	 * arrives and to skip paging while one is still in flight.
	 */
	private RequestHandle requestHandle;
	private HaoYou haoYou;
	/**
	 * Last search response; its pagenum and totalnum decide whether and which next page
	 * doSearchNextPage asks for.
	 */
	private SouSuoYongHu souSuoYongHu;
	private UserAdapter adapter;
	/**
	 * The same list instance the adapter shows, so clearing or adding here followed by
	 * notifyDataSetChanged updates the view.
	 */
	private ArrayList<SouSuoYongHu_HaoYou> users;
	private AlertDialog ad_add_friend;
	private EditText et_auth_message;
	/**
	 * Id of the user the add-friend dialog was opened for, read when the Send button is pressed.
	 */
	private String uid;
	
	@Override
	public CharSequence initSearchHint(EditText searchView) {
		haoYou = new HaoYouImpl(this);
		return "搜索好友";
	}

	@Override
	public BaseAdapter initResultList(final ListView resultList) {
		 // The assignment inside the call makes users and the adapter share one list.
		 adapter  = new UserAdapter(this,users = new ArrayList<SouSuoYongHu_HaoYou>(), false);
		 adapter.addFriendListener(this);
		 resultList.setOnItemClickListener(new OnToThirldItemClickListener() {
			
			@Override
			public String getUserId(int position) {
				// Positions count header rows, so the header count is subtracted to reach the
				// adapter index; with one header, position 3 maps to item 2.
				return String.valueOf(adapter.getItem(position-resultList.getHeaderViewsCount()).uid);
			}
		});
		 return adapter;
	}
	
	@Override
	public void doSearch(String keyword) {
		// The list is cleared even when a request is still running. In that case the running
		// request is cancelled and a new request is sent for this keyword.
		users.clear();
		if(requestHandle != null && !requestHandle.isFinished()){
		 requestHandle.cancel(true);
		}
		// Always asks for page 1 of the new keyword.
		requestHandle = haoYou.souSuoYongHu(keyword, 1, 0, User.getInstance().getUserId(this), searchHandler);
		
	}
	
	private DaYiHttpJsonResponseHandler<SouSuoYongHu> searchHandler = new DaYiHttpJsonResponseHandler<SouSuoYongHu>(){

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,SouSuoYongHu response) {
			souSuoYongHu = response;
			// Only a success code touches the list; otherwise the server's message is shown and
			// the current rows stay.
			if(TextUtils.equals(souSuoYongHu.errorcode, STATUS_SUCCESS)){
				// Page 1 replaces the rows, later pages append; e.g. pagenum 2 adds its list after
				// the first page's rows.
				if(response.pagenum == 1){
					users.clear();
				}
				if(response.list == null || response.list.isEmpty()){
                	Toast.makeText(SouSuoHaoYouActivity.this, "暂无满足条件的数据", Toast.LENGTH_SHORT).show();
                }else{
                	users.addAll(response.list);
                }
				adapter.notifyDataSetChanged();
			}else{
				showMessage(SouSuoHaoYouActivity.this, souSuoYongHu.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				SouSuoYongHu errorResponse) {
			showMessage(SouSuoHaoYouActivity.this, R.string.network_error);
		}
	};

	/**
	 * 添加好友
	 */
	@Override
	public void onFriendAdding(String id, String info) {
		// Overwritten on each call, so Send always targets the most recently opened dialog's user.
		uid = id;
		ad_add_friend = new AlertDialog.Builder(this)
				.setTitle("添加好友")
				.setPositiveButton("发送", this)
				.setNegativeButton("取消", this)
				.setView(getLayoutInflater().inflate(R.layout.dialog_auth_message,
						(ViewGroup)getWindow().getDecorView(), false))
				.show();
		// Looked up on the dialog after show(), once its custom view is in place.
		et_auth_message = (EditText) ad_add_friend.findViewById(R.id.et_auth_message);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the latest dialog is handled, so clicks from an older dialog are ignored; the
		// Cancel button reaches the default branch and does nothing more.
		if(dialog == ad_add_friend){
			switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				CharSequence message = new StringBuilder("我是")
				.append(TextUtils.isEmpty(et_auth_message.getEditableText()) ? et_auth_message.getHint() : et_auth_message.getEditableText());
				// With an empty input the hint is shown as a toast and no request is sent.
				if(TextUtils.isEmpty(et_auth_message.getEditableText())){
					Toast.makeText(SouSuoHaoYouActivity.this, et_auth_message.getHint(), Toast.LENGTH_SHORT).show();
					return;
				}else{
					haoYou.tianJiaHaoYou(message.toString(), User.getInstance().getUserId(SouSuoHaoYouActivity.this), uid, addFriendHandler);
				   	// Analytics event tagged with pathway "search", recorded after the request has
				   	// been started.
				   	Map<String, String> haoyou = new HashMap<String, String>();
					haoyou.put("pathway", "search");
					MobclickAgent.onEvent(SouSuoHaoYouActivity.this, "viewer_path_action_add_relationship", haoyou);
				}
				break;

			default:
				break;
			}
		}
	}
	
	private AsyncHttpResponseHandler addFriendHandler = new AsyncHttpResponseHandler() {
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					// A body that is not valid JSON for Message shows the load-failure text
					// instead of the server message.
					Message message = new Gson().fromJson(new String(responseBody), Message.class);
					if(message != null)
						Toast.makeText(SouSuoHaoYouActivity.this, message.message, Toast.LENGTH_SHORT).show();
				} catch (JsonSyntaxException e) {
					Toast.makeText(SouSuoHaoYouActivity.this, R.string.load_data_failure, Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
				Toast.makeText(SouSuoHaoYouActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
				throwable.printStackTrace();
			}
	};

	@Override
	public void doSearchNextPage(String searchKeyword) {
		super.doSearchNextPage(searchKeyword);
		try{
			// More pages are requested only while fewer rows are loaded than totalnum; e.g. with
			// totalnum 25 and 20 rows it asks for pagenum + 1, and nothing is sent while the
			// previous request is unfinished.
			if(souSuoYongHu != null && users.size() < souSuoYongHu.totalnum ){
				//加载下一页
				if(requestHandle == null || requestHandle.isFinished()){
					requestHandle = this.haoYou.souSuoYongHu(searchKeyword, 
							souSuoYongHu.pagenum +1, 0, 
							User.getInstance().getUserId(this), searchHandler);
				}
			}
		}catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFriendAdding(String id, String username,
			String info, View v) {
		uid = id;
		ad_add_friend = new AlertDialog.Builder(this)
		.setTitle("添加好友")
		.setPositiveButton("发送", this)
		.setNegativeButton("取消", this)
		.setView(getLayoutInflater().inflate(R.layout.dialog_auth_message,
				(ViewGroup)getWindow().getDecorView(), false))
		.show();
		et_auth_message = (EditText) ad_add_friend.findViewById(R.id.et_auth_message);
	    // Unlike the two-argument variant, the hint is set to the current user name.
	    et_auth_message.setHint(User.getInstance().getUserName(this));
	}
}
