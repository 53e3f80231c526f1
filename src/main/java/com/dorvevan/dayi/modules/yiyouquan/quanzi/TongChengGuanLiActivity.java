/*
 * Shows the members of one group in an expandable list and lets the user filter them, remove a
 * member, invite a friend, and open a member's profile. onCreate reads the group id from the "id"
 * extra, adds two header rows, binds the adapter to a shared TreeMap, and asks for the member
 * list. memberHanlder refills that map and expands every group. A successful delete runs the list
 * request again. An invite starts by picking a friend in AtListChooseActivity and ends in
 * onActivityResult under request code 121.
 */
package com.dorvevan.dayi.modules.yiyouquan.quanzi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Filter;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.haoyou.FriendInfo;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.bean.entity.yiyouquan.ChengYuanLieBiao;
import com.dorvevan.dayi.bean.entity.yiyouquan.ZiMuZiDuan;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.gerenzhongxin_third.ThirdDongTaiActivity;
import com.dorvevan.dayi.modules.haoyou.AtListChooseActivity;
import com.dorvevan.dayi.modules.yiyouquan.quanzi.adapter.TongChengGuanLiAdapter;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuan;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuanImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import java.util.List;
import java.util.TreeMap;

import org.apache.http.Header;

/**
 * 同城会管理界面
 */
public class TongChengGuanLiActivity extends DaYiActivity implements View.OnClickListener, 
									TextWatcher, Filter.FilterListener, ExpandableListView.OnGroupClickListener,
									AdapterView.OnItemClickListener, TongChengGuanLiAdapter.OnDeleteClickListener, ExpandableListView.OnChildClickListener,
									PullToRefreshBase.OnRefreshListener<ExpandableListView> {
									
	/**
	 * Group id from the launching intent; every list, delete and invite request sends it.
	 */
	private String 												groupid;
	private ImageView											iv_return, iv_clear;
	private PullToRefreshExpandableListView						refreshExpandableListView;
	private ExpandableListView									elv_content;
	private EditText 											et_search;
	private YiYouQuan 											yiYouQuan;
	/**
	 * The adapter receives this same instance in onCreate, so the handler clears and refills it in
	 * place; assigning a new map here would leave the adapter showing stale data. Groups follow
	 * the TreeMap's natural String key order.
	 */
	private TreeMap<String, List<ZiMuZiDuan>>                    members;
	private TongChengGuanLiAdapter								adapter;
	
	/**
	 * 成员列表处理器
	 */
	private DaYiHttpJsonResponseHandler<ChengYuanLieBiao> 		memberHanlder = new DaYiHttpJsonResponseHandler<ChengYuanLieBiao>() {
		
		// Runs after both success and failure, so the pull-to-refresh indicator stops for the
		// first load and for every later refresh.
		public void onFinish() {
			refreshExpandableListView.onRefreshComplete();
		};
		
		public void onSuccess(int statusCode, org.apache.http.Header[] headers,
				String rawJsonResponse, ChengYuanLieBiao response) {
			// The error code is compared as the string "0". Any other code leaves the current list
			// unchanged and shows nothing.
			if(TextUtils.equals(response.errorcode, String.valueOf(0))) {
				members.clear();
				// An empty server list still leaves the map cleared, so the screen then shows no
				// members.
				if(!response.list.isEmpty()) {
					members.putAll(response.list);
				}
			    adapter.notifyDataSetChanged();
				// Groups must be expanded again after notifyDataSetChanged. Together with
				// onGroupClick consuming clicks, every group stays open.
				for(int i    = 0, size = adapter.getGroupCount();i < size;i ++) {
					elv_content.expandGroup(i);
				}
			}
		};
		
		public void onFailure(int statusCode, org.apache.http.Header[] headers,
				Throwable throwable, String rawJsonData,
				ChengYuanLieBiao errorResponse) {
			showMessage(TongChengGuanLiActivity.this, "网络异常，请稍后重试");
		}
	};
	
	/**
	 * 删除成员处理器
	 */
	private DaYiHttpJsonResponseHandler<Message> deleteHandler 	  = new DaYiHttpJsonResponseHandler<Message>() {
		
		public void onSuccess(int statusCode, org.apache.http.Header[] headers,
				String rawJsonResponse, Message response) {
			if(TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// A successful removal reloads the whole list instead of editing the map locally.
				// The server message is shown whatever the outcome.
				yiYouQuan.chengYuanLieBiao(groupid, memberHanlder);
			}
			showMessage(TongChengGuanLiActivity.this, response.message);
		};
		
		public void onFailure(int statusCode, org.apache.http.Header[] headers,
				Throwable throwable, String rawJsonData, Message errorResponse) {
			throwable.printStackTrace();
			showMessage(TongChengGuanLiActivity.this, "网络异常，请稍后重试");
		};
	};
	
	/**
	 * 邀请好友处理器
	 */
	private DaYiHttpJsonResponseHandler<Message>				inviteHandler 	  = new DaYiHttpJsonResponseHandler<Message>() {
		
		public void onFailure(int statusCode, org.apache.http.Header[] headers,
				Throwable throwable, String rawJsonData, Message errorResponse) {
			showMessage(TongChengGuanLiActivity.this, "网络异常，请稍后重试");
		}
		
		public void onSuccess(int statusCode, org.apache.http.Header[] headers,
				String rawJsonResponse, Message response) {
			// A successful invite only shows the server message and does not reload the member
			// list.
			showMessage(TongChengGuanLiActivity.this, response.message);
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		yiYouQuan 	= new YiYouQuanImpl(this);
		setContentView(R.layout.activity_tongchengguanli);
		iv_return 	= (ImageView)findViewById(R.id.iv_return);
		refreshExpandableListView = (PullToRefreshExpandableListView)findViewById(R.id.elv_content);
		elv_content = refreshExpandableListView.getRefreshableView();
		groupid 	= getIntent().getStringExtra("id");
		// The headers take list positions 0 (search bar) and 1 (add-member row); onItemClick
		// relies on position 1.
		elv_content.addHeaderView(getLayoutInflater().inflate(R.layout.element_search_bar, elv_content, false));
		elv_content.addHeaderView(getLayoutInflater().inflate(R.layout.element_member_add, elv_content, false));
		// The search field and clear icon are found through the list view because they live in the
		// inflated header, not in the activity layout.
		et_search 	= (EditText)elv_content.findViewById(R.id.et_sousuo);
		iv_clear 	= (ImageView)elv_content.findViewById(R.id.iv_clear);
		elv_content.setOnGroupClickListener(this);
		elv_content.setOnItemClickListener(this);
		elv_content.setOnChildClickListener(this);
		refreshExpandableListView.setOnRefreshListener(this);
		iv_return.setOnClickListener(this);
		et_search.setHint("搜索成员");
		iv_clear.setOnClickListener(this);
		et_search.addTextChangedListener(this);
		// The adapter and map must exist before the request below, because memberHanlder writes
		// into members and notifies the adapter.
		elv_content.setAdapter(adapter = new TongChengGuanLiAdapter(this, members = new TreeMap<String, List<ZiMuZiDuan>>()));
		adapter.setOnDeleteClickListener(this);
		yiYouQuan.chengYuanLieBiao(groupid, memberHanlder);
	}
	
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
	/**
	 * Every edit, including the empty text set by the clear icon, runs the adapter filter;
	 * onFilterComplete then re-expands the result.
	 */
	public void afterTextChanged(Editable s) {
		adapter.getFilter().filter(s, this);
	}
	
	public void onClick(View v) {
		if(v == iv_return) {
			finish();
		} else if(v == iv_clear) {
			et_search.setText(null);
		}
	}
	
	/**
	 * The match count is ignored. Each group left after filtering is expanded so its members are
	 * visible.
	 */
	public void onFilterComplete(int count) {
		for(int i = 0, size = adapter.getGroupCount();i < size; i ++) {
			elv_content.expandGroup(i);
		}
	}
	
	/**
	 * Returning true consumes group clicks, so groups can never be collapsed.
	 */
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		return true;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(parent == elv_content) {
			// Position 1 is the add-member header row. Request code 121 is matched again in
			// onActivityResult.
			if(position == 1) {
				startActivityForResult(new Intent(this, AtListChooseActivity.class), 121);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
		}
	}
	
	/**
	 * Asks for confirmation first. Only the positive button sends the removal request; the
	 * negative button just closes the dialog.
	 */
	public void onDeleteClick(View v, String index, final ZiMuZiDuan item) {
		new AlertDialog.Builder(this)
		.setTitle("退出圈子")
		.setMessage("是否将"+item.username+"移除圈子？")
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				yiYouQuan.shanChuChengYuan(groupid, String.valueOf(item.userid), deleteHandler);
			}
		})
		.setNegativeButton("取消", null)
		.show();
	}
	
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		if(parent == elv_content) {
			ZiMuZiDuan ziMuZiDuan = adapter.getChild(groupPosition, childPosition);
			startActivity(new Intent(this, ThirdDongTaiActivity.class)
				.putExtra("uid", String.valueOf(ziMuZiDuan.userid)));
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
		return false;
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 121 :
				switch (resultCode) {
				case Activity.RESULT_OK:
					// The picker returns a FriendInfo under "result". The invite sends the current
					// user's id and name, this group id and the friend's uid.
					FriendInfo friendInfo = data.getParcelableExtra("result");
					yiYouQuan.yaoQingChengYuan(User.getInstance().getUserId(this), User.getInstance().getUserName(this), groupid, String.valueOf(friendInfo.uid), inviteHandler);
					break;

				default:
					break;
				}
				break;

			default:
				break;
		}
	}

	/**
	 * A pull reloads the full member list; memberHanlder.onFinish ends the refresh animation.
	 */
	public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
		yiYouQuan.chengYuanLieBiao(groupid, memberHanlder);
	}
}
