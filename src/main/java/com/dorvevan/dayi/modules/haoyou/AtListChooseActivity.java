/*
 * Lets the user pick one friend from a grouped, searchable list and returns that friend to the
 * caller as the activity result. onCreate builds the expandable list with a search-bar header,
 * binds the adapter to a TreeMap of group key to friend list, and requests all friends. The
 * response handler first replays any cached copy of the response, then refills the shared map,
 * expands every group and rewrites the cache. Typing in the search box runs the adapter's filter,
 * and onFilterComplete re-expands the groups.
 */
package com.dorvevan.dayi.modules.haoyou;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Filter;
import android.widget.ImageView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.haoyou.FriendInfo;
import com.dorvevan.dayi.bean.entity.haoyou.HaoYouLieBiao;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.haoyou.adapter.HaoYouLieBiaoAdapter;
import com.dorvevan.dayi.modules.haoyou.adapter.HaoYouType;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.haoyou.HaoYou;
import com.dorvevan.dayi.network.haoyou.HaoYouImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.Header;

public class AtListChooseActivity extends DaYiActivity implements View.OnClickListener,
															ExpandableListView.OnGroupClickListener,
															ExpandableListView.OnChildClickListener,
															TextWatcher,Filter.FilterListener{
	
	private ExpandableListView elv_content;
	private ImageView iv_return;
	private EditText et_search;
	private ImageView iv_clear;
	
	private HaoYou haoYou;
	private HaoYouLieBiaoAdapter adapter;
	/**
	 * Shared with the adapter: the handler clears and refills this same map in place, and the
	 * adapter sees the change only after notifyDataSetChanged. As a TreeMap it keeps groups in key
	 * order.
	 */
	private Map<String,List<FriendInfo>> friends;
	

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		haoYou = new HaoYouImpl(this);
		
		setContentView(R.layout.activity_friends_choose);
		elv_content = (ExpandableListView) findViewById(R.id.elv_user);
		// Inflated against the list but not attached, so the list itself can add it as a header
		// row.
		View view = getLayoutInflater().inflate(R.layout.element_search_bar, elv_content,false);
		elv_content.addHeaderView(view);
		
		// Found through elv_content because these views live inside the header added just above.
		et_search = (EditText) elv_content.findViewById(R.id.et_sousuo);
		iv_clear = (ImageView) elv_content.findViewById(R.id.iv_clear);
		et_search.setHint("搜索好友");
		
		iv_clear.setOnClickListener(this);
		et_search.addTextChangedListener(this);
		
		
		friends = new TreeMap<String, List<FriendInfo>>();
		adapter = new HaoYouLieBiaoAdapter(this,friends);
		elv_content.setAdapter(adapter);
		
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		elv_content.setOnGroupClickListener(this);
		elv_content.setOnChildClickListener(this);
		
		
		// The handler's onStart may deliver a cached body before this request is answered, so the
		// list can fill before the live reply.
		haoYou.haoYouLieBiao(User.getInstance().getUserId(this), HaoYouType.All.type, handler);
	}

	@Override
	public void onClick(View v) {
		if(v==iv_return)
		{
			finish();
			overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
		}else if(v==iv_clear)
		{
			et_search.setText(null);
		}
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		
		// Returning true consumes group clicks, so groups are never collapsed by tapping them.
		return true;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		if(parent==elv_content)
		{
			// The tapped FriendInfo goes back under the extra key "result" with RESULT_OK.
			setResult(RESULT_OK,new Intent().putExtra("result", adapter.getChild(groupPosition, childPosition)));
			finish();
			overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
		}
			
		return false;
	}


	private DaYiHttpJsonResponseHandler<HaoYouLieBiao> handler = new DaYiHttpJsonResponseHandler<HaoYouLieBiao>(){

		@Override
		public void onStart() {
			// Before the request goes out, any bytes cached under the same request URI are fed to
			// onSuccess as a status-200 reply.
			byte[] data = new NetWorkCacheDAO(AtListChooseActivity.this).readCache(getRequestURI());
			if(NetWorkCacheDAO.isNotEmpty(data))
			{
				sendSuccessMessage(200, getRequestHeaders(),data);
			}
		}
		
		
		// Can run twice per request: once for the cached replay from onStart and once for the live
		// reply.
		@Override
		public synchronized void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, final HaoYouLieBiao response) {
			
			// Error code "0" means success; any other code shows the server message and leaves the
			// list untouched.
			if(TextUtils.equals(response.errorcode,String.valueOf(0)))
			{
				// An empty list leaves both the shown data and the cache unchanged.
				if(!response.list.isEmpty())
				{
					friends.clear();
					friends.putAll(response.list);
					
					adapter.notifyDataSetChanged();
					// Expanded after notifyDataSetChanged so the loop counts the new groups.
					for(int index=0;index<adapter.getGroupCount();index++)
					{
						elv_content.expandGroup(index);
					}
					
					// Stored under the request URI for the next onStart replay; on a cached replay
					// this writes the same bytes back.
					new NetWorkCacheDAO(AtListChooseActivity.this).writeCache(getRequestURI(), rawJsonResponse.getBytes());
				}
				
			}else{
				showMessage(AtListChooseActivity.this, response.message);
			}
		}

		// Failures are silent; whatever the cache or an earlier reply put on screen stays.
		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				HaoYouLieBiao errorResponse) {
		}
	};


	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}


	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}


	@Override
	public void afterTextChanged(Editable s) {
		// Every edit, including the clear done by iv_clear, reruns the filter with this activity
		// as listener.
		adapter.getFilter().filter(s, this);
		
	}


	@Override
	public void onFilterComplete(int count) {
		// Re-expands every group after each filter pass, as onSuccess does after a load.
		for(int index = 0;index<adapter.getGroupCount();index++)
		{
			elv_content.expandGroup(index);
		}
	}
}
