/*
 * Searches either posts or users by keyword and shows the results in an expandable list. The mode
 * is a Page read from the "turn_page" intent extra. initSearchHint sets up the WeiBo client and
 * that Page, which doSearch later needs. initResultList builds the WodeAdapter2 over listData and
 * keeps the list view, which the response handler then refills and fully expands. Clicking a group
 * or one of its children opens WeiBoZhengWenActivity for that group's item.
 */
package com.dorvevan.dayi.modules.weibo;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.bean.entity.weibo.SouSuoWeiBo;
import com.dorvevan.dayi.modules.user.SearchActivity2;
import com.dorvevan.dayi.modules.weibo.adapter.wodeadapter.WodeAdapter2;
import com.dorvevan.dayi.modules.weibo.interfaces.TextToast;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.weibo.WeiBo;
import com.dorvevan.dayi.network.weibo.WeiBoImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class XuanZeHaoYouActivity extends SearchActivity2 implements TextToast, ExpandableListView.OnGroupClickListener,
		ExpandableListView.OnChildClickListener {

	private WeiBo weiBo;
	private Page page;

	private WodeAdapter2 mAdapter;
	private List<com.dorvevan.dayi.bean.entity.weibo.WeiBo> listData = new ArrayList<com.dorvevan.dayi.bean.entity.weibo.WeiBo>();
	
	//附属LIstview，处理点击事件
	private	ExpandableListView lv_content;//此ExpandableListView是adapter的真正listview，处理点击事件


	@Override
	public CharSequence initSearchHint(EditText searchView) {
		// The client is created here rather than in a field initializer because it takes the
		// activity as its context.
		weiBo=new WeiBoImpl(this);
		
		Serializable data = getIntent().getSerializableExtra("turn_page");
		if (data instanceof Page) {
			page = (Page) data;
		}
		
		// Only the two search modes get a hint; any other Page value falls through to a null hint.
		switch (page) {//根据不同的界面显示不同的提示
		case SOUSUO_WEIBO:
			return "输入微博内容关键字";
		case SOUSUO_REN:
			return "输入用户名";
		}
		return null;
	}

	@Override
	public BaseExpandableListAdapter initResultList(ExpandableListView resultList) {
		mAdapter = new WodeAdapter2(this, listData);
		resultList.setOnGroupClickListener(this);
		resultList.setOnChildClickListener(this);

		resultList.setGroupIndicator(null);
		resultList.setDivider(new ColorDrawable(0));
		resultList.setChildDivider(new ColorDrawable(0));
		// The handler needs this reference so it can expand every group after new data arrives.
		lv_content=resultList;
		
        mAdapter.setHaoyou(true);
        
	
		return mAdapter;

	}
	/**
	 * Both search modes share this one handler, so a response always replaces the whole of
	 * listData regardless of which mode produced it.
	 */
	private AsyncHttpResponseHandler handler = new DaYiHttpJsonResponseHandler<SouSuoWeiBo>() {

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable error, String responseBody, SouSuoWeiBo errorResponse) {
			error.printStackTrace();
			// A network failure leaves the previous results on screen and only shows a toast.
			showToast(getApplicationContext(),
					getResources().getString(R.string.network_error));
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
                              SouSuoWeiBo response) {
				// An empty result clears the previous results and shows a toast.
				if (response.list.isEmpty()) {
					listData.clear();
					mAdapter.notifyDataSetChanged();
					showToast(getApplicationContext(),
							"暂无满足条件的数据");
				} else {
					//加载微博数据成功
					listData.clear();
					// The list is cleared before adding, so results never pile up across searches.
					listData.addAll(response.list);
					mAdapter.notifyDataSetChanged();
					//由于listview默认是不展开的，所以这里将其全部展开。
					for (int i = 0; i < mAdapter.getGroupCount(); i++) {
						lv_content.expandGroup(i);
					}
				}
			
		}
	};
	@Override
	public void doSearch(String searchKeyword) {
		if (!TextUtils.isEmpty(searchKeyword)) {
		switch (page) {
		case SOUSUO_WEIBO:
			// The modes differ only in the fourth argument: 1 for post search, 0 for user search.
			// The third argument is always 1.
			weiBo.souSuoWeiBo(searchKeyword, User.getInstance().getUserId(this), String.valueOf(1),
					String.valueOf(1),handler);
			break;
		case SOUSUO_REN:
			weiBo.souSuoWeiBo(searchKeyword,  User.getInstance().getUserId(this), String.valueOf(1),
					String.valueOf(0),handler);
			break;
		}
		}else {
			// A null or empty keyword sends no request and only shows a prompt.
			showToast(XuanZeHaoYouActivity.this, "请输入搜索内容");
		}

	}
	@Override
	public void showToast(Context context, CharSequence text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// Only clicks from the result list are handled. A child click is forwarded to the group
		// handler, so it opens the same item as its parent group.
		if (parent == lv_content) {
			//处理二级节点点击事件
			onGroupClick(parent, v, groupPosition, id);
		}
		return false;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		if (parent == lv_content) {//只处理点击主列表事件
			com.dorvevan.dayi.bean.entity.weibo.WeiBo temp=mAdapter.getGroup(groupPosition);
				// The group's userid and microblogid are sent as strings, with request code 110.
				startActivityForResult(
						new Intent(XuanZeHaoYouActivity.this, WeiBoZhengWenActivity.class)
								.putExtra("data_userid", String.valueOf(temp.userid))
								.putExtra("data_weiboid", String.valueOf(temp.microblogid)),
								110);
				overridePendingTransition(
						android.R.anim.fade_in,
						android.R.anim.fade_out);	
		}
		//返回值说明：是否拦截事件，true代表拦截（中断），false代表不拦截（不中断），同级别事件会陆续响应
		return true;
	}
}
