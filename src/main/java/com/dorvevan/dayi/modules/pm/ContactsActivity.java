/*
 * Lists the current user's friends in groups taken from a map sorted by key, with a search bar
 * header that filters the adapter as the text changes. The friend-list request first replays any
 * cached response for the same request URI. The network reply then replaces it and, when it
 * contains friends, refreshes the cache. Tapping a friend opens either a new private-message
 * screen or that friend's activity feed, chosen by the "data" extra. All groups are re-expanded
 * after each successful load and each filter.
 */
package com.dorvevan.dayi.modules.pm;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.haoyou.FriendInfo;
import com.dorvevan.dayi.bean.entity.haoyou.HaoYouLieBiao;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi.sixin.XinJianSiXinActivity;
import com.dorvevan.dayi.modules.gerenzhongxin_third.other_version.ThirdDongTaiActivity;
import com.dorvevan.dayi.modules.haoyou.adapter.HaoYouLieBiaoAdapter;
import com.dorvevan.dayi.modules.haoyou.adapter.HaoYouType;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.haoyou.HaoYou;
import com.dorvevan.dayi.network.haoyou.HaoYouImpl;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.Header;

public class ContactsActivity extends DaYiActivity implements View.OnClickListener, TextWatcher, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener, Filter.FilterListener {

	private ExpandableListView elv_content;
	private EditText et_search;
	private ImageView iv_return, iv_clear;
	private int resourceType;
	private HaoYouLieBiao haoYouLieBiao;
	private HaoYouLieBiaoAdapter adapter;
	private HaoYou haoYou;
	private Map<String, List<FriendInfo>> friends;
	
	/**
	 * Both the cached replay and the live network reply for the friend list arrive in this
	 * handler's onSuccess.
	 */
	private AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
		
		public void onStart() {
			// The cache is keyed by the request URI, so a different user id or type reads a
			// different entry.
			byte[] cache = new NetWorkCacheDAO(ContactsActivity.this).readCache(getRequestURI());
			if (NetWorkCacheDAO.isNotEmpty(cache)) {
				// Posting a 200 with the cached bytes shows the last known list at once. The
				// network request still proceeds, and its reply runs onSuccess again.
				sendSuccessMessage(200, getRequestHeaders(), cache);
			}
		};

		// Synchronized because the cached replay and the network reply both pass through here and
		// replace the same map.
		public synchronized void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			try {
				if ((haoYouLieBiao = new Gson().fromJson(new String(responseBody), HaoYouLieBiao.class)) != null) {
					if (haoYouLieBiao.errorcode.equals(String.valueOf(0))) {
						// An empty list leaves the shown friends and the cache untouched, so an
						// empty reply does not wipe a cached list.
						if (!haoYouLieBiao.list.isEmpty()) {
							friends.clear();
							friends.putAll(haoYouLieBiao.list);
							adapter.notifyDataSetChanged();
							// Expansion is redone after each refresh because the set of groups may
							// change with the new data.
							for (int i = 0; i < adapter.getGroupCount(); i++) {
								elv_content.expandGroup(i);
							}
							// Only a successful, non-empty reply is written back, so an error or
							// an empty list is never cached.
							new NetWorkCacheDAO(ContactsActivity.this).writeCache(getRequestURI(), responseBody);
						}
					} else {
						Toast.makeText(ContactsActivity.this, haoYouLieBiao.message,
								Toast.LENGTH_SHORT).show();
					}
				}

			} catch (JsonSyntaxException e) {
				Toast.makeText(ContactsActivity.this, R.string.load_data_failure, Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		}

		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			Toast.makeText(ContactsActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
			error.printStackTrace();
		}
	};
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		haoYou = new HaoYouImpl(this);

		// 好友列表
		setContentView(R.layout.activity_pm_friends_choose);

		// 资源类型标记(0 为发私信，其他为查看动态)
		resourceType = getIntent().getIntExtra("data", 0);

		elv_content = (ExpandableListView) findViewById(R.id.elv_user);
		// The search bar is a header view, so its fields are looked up through the list rather
		// than the activity root.
		elv_content.addHeaderView(getLayoutInflater().inflate(R.layout.element_search_bar, elv_content, false));
		et_search = (EditText) elv_content.findViewById(R.id.et_sousuo);
		iv_clear = (ImageView) elv_content.findViewById(R.id.iv_clear);
		
		et_search.setHint("搜索好友");
		iv_clear.setOnClickListener(this);
		et_search.addTextChangedListener(this);
		
		// TreeMap keeps the group keys in sorted order.
		friends = new TreeMap<String, List<FriendInfo>>();
		elv_content.setAdapter(adapter = new HaoYouLieBiaoAdapter(this, friends));

		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);

		elv_content.setOnGroupClickListener(this);
		elv_content.setOnChildClickListener(this);

		haoYou.haoYouLieBiao(
				User.getInstance().getUserId(this), HaoYouType.All.type,
				handler);
	}

	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} else if(v == iv_clear) {
			// Clearing the text fires afterTextChanged, which re-runs the filter with an empty
			// query.
			et_search.setText(null);
		}
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {

		// Returning true consumes the tap, so groups cannot be collapsed by the user.
		return true;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {

		if (parent == elv_content) {
			FriendInfo friendInfo = adapter.getChild(groupPosition, childPosition);

			// resourceType 0, the default when no "data" extra is passed, opens message composing
			// and also passes the username. Any other value opens the feed, which takes only the
			// uid.
			if (resourceType == 0) {
				startActivity(new Intent(this, XinJianSiXinActivity.class)
						.putExtra("uid", String.valueOf(friendInfo.uid))
						.putExtra("username", friendInfo.username));
			} else {
				startActivity(new Intent(this, ThirdDongTaiActivity.class).putExtra("uid", String.valueOf(friendInfo.uid)));
			}
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}

		return false;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Filter matches off the UI thread and calls onFilterComplete when it is done.
		adapter.getFilter().filter(s, this);
	}

	@Override
	public void onFilterComplete(int count) {
		// Filtering can change the groups, so each remaining one is expanded again to keep every
		// matching friend visible.
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			elv_content.expandGroup(i);
		}
	}
}
