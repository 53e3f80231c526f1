/*
 * Shows the user's friends as a pull-to-refresh expandable list with four fixed header rows above
 * the groups. onCreateView builds the list and headers. onViewCreated wires refresh, the empty
 * view, header titles and a count request. onActivityCreated creates the HaoYouImpl client, the
 * TreeMap and the adapter, then sends the first list request. The shared handler replaces the
 * map's contents on success and expands every group. Header taps open related activities. Child
 * taps open a friend's page under request code 115, and a RESULT_OK reply for that code reloads
 * both the list and the count. UserNumHelper callbacks update the third header's badge and pass
 * the show flag on to the host activity.
 */
package com.dorvevan.dayi.modules.haoyou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.umeng.analytics.MobclickAgent;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.haoyou.FriendInfo;
import com.dorvevan.dayi.bean.entity.haoyou.HaoYouLieBiao;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.gerenzhongxin.usernumhelper.UserNumHelper;
import com.dorvevan.dayi.modules.gerenzhongxin_third.other_version.ThirdDongTaiActivity;
import com.dorvevan.dayi.modules.haoyou.adapter.HaoYouLieBiaoAdapter;
import com.dorvevan.dayi.modules.haoyou.adapter.HaoYouType;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.haoyou.HaoYou;
import com.dorvevan.dayi.network.haoyou.HaoYouImpl;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.Header;

public class HaoYouLieBiaoFragment extends DaYiFragment implements
		View.OnClickListener, ExpandableListView.OnGroupClickListener, PullToRefreshBase.OnRefreshListener<ExpandableListView>, ExpandableListView.OnChildClickListener, AdapterView.OnItemClickListener, UserNumHelper.OnNumHaoYouChangedListener, UserNumHelper.OnShowHaoYouViewListener{
	
	/**
	 * Index order is shared with imagesId and headers: onItemClick maps header i to an activity,
	 * and onHaoYou puts its badge on index 2.
	 */
	private static final String[] ITEM = { "可能认识的人", "附近的人", "新的好友", "通讯录联系人" };
	private PullToRefreshExpandableListView refreshExpandableListView;
	private ExpandableListView elv_user;
	private ArrayList<View> headers;
	private HaoYou haoYou;
	private Map<String, List<FriendInfo>> friends;
	private HaoYouLieBiaoAdapter adapter;
	private ArrayList<TextView> tv_titles;
	private ArrayList<TextView> tv_counts;
	/**
	 * One icon per ITEM entry; the header loop reads imagesId[i] for each ITEM index, so both
	 * arrays must have the same length.
	 */
	private int[] imagesId = { R.drawable.haoyou_icon_1, R.drawable.haoyou_icon_2,
			R.drawable.haoyou_icon_3, R.drawable.haoyou_icon_4 };
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		refreshExpandableListView = new PullToRefreshExpandableListView(getActivity());
		
		elv_user = refreshExpandableListView.getRefreshableView();
		elv_user.setVerticalScrollBarEnabled(false);
		elv_user.setOnChildClickListener(this);
		// No group arrow is drawn; together with onGroupClick returning true, groups stay expanded
		// once expandGroup has run.
		elv_user.setGroupIndicator(null);
		elv_user.setOnItemClickListener(this);
		
		headers = new ArrayList<View>(ITEM.length);
		tv_titles = new ArrayList<TextView>(ITEM.length);
		tv_counts = new ArrayList<TextView>(ITEM.length);
		for (int i = 0; i < ITEM.length; i++) {
			headers.add(inflater.inflate(R.layout.element_friends, elv_user, false));
			tv_titles.add((TextView) headers.get(i).findViewById(R.id.tv_title));
			tv_counts.add((TextView) headers.get(i).findViewById(R.id.tv_count));
			((ImageView)headers.get(i).findViewById(R.id.iv_face)).setImageResource(imagesId[i]);
			// Headers are added here, before setAdapter in onActivityCreated, since older platform
			// versions reject addHeaderView after an adapter is set.
			elv_user.addHeaderView(headers.get(i));
		}
		return refreshExpandableListView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		refreshExpandableListView.setOnRefreshListener(this);
		// onSuccess later calls addTextView on the same list with a no-friends message.
		EmptyViewFactory.addLoadPb(elv_user);
		elv_user.setOnGroupClickListener(this);
		for (int i = 0; i < ITEM.length; i++) {
			tv_titles.get(i).setText(ITEM[i]);
		}
		// Passing this for both listener arguments routes the results to onHaoYou and
		// onShouHaoYouView.
		new UserNumHelper(getActivity()).getLookUserNum(User.getInstance().getUserId(getActivity()), null, null, this,this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		haoYou = new HaoYouImpl(getActivity());
		// A TreeMap keeps group keys sorted, so groups appear in key order; onSuccess changes this
		// same map in place and then calls notifyDataSetChanged.
		friends = new TreeMap<String, List<FriendInfo>>();
		adapter = new HaoYouLieBiaoAdapter(getActivity(), friends);
		elv_user.setAdapter(adapter);
		// The first load; later loads come from onRefresh and from a RESULT_OK reply for request
		// code 115, all using the same handler.
		haoYou.haoYouLieBiao(User.getInstance().getUserId(getActivity()), HaoYouType.All.type,handler);
	}
	
	public HaoYouLieBiaoFragment() {
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,int groupPosition, long id) {
		// Returning true consumes the click, so tapping a group header never collapses it.
		return true;
	}
	
	private GsonHttpResponseHandler<HaoYouLieBiao> handler = new GsonHttpResponseHandler<HaoYouLieBiao>(getActivity(),HaoYouLieBiao.class) {
		public void onFinish() {
			// Ends the pull-to-refresh state when a request finishes, including the first load,
			// which no pull started.
			refreshExpandableListView.onRefreshComplete();
		};
		
		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,HaoYouLieBiao errorResponse) {
			showMessage(getActivity(), R.string.network_error);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,HaoYouLieBiao response, boolean fromCache) {
			// TextUtils.equals also accepts null, so a missing errorcode goes to the message
			// branch.
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				// Clearing first means groups missing from the new response disappear instead of
				// lingering.
				friends.clear();
				EmptyViewFactory.addTextView(elv_user,"您目前没有好友");
				friends.putAll(response.list);
				adapter.notifyDataSetChanged();
				// Runs after notifyDataSetChanged, so getGroupCount already counts the new groups,
				// and each one is expanded.
				for (int i = 0; i < adapter.getGroupCount(); i++) {
					elv_user.expandGroup(i);
				}
			} else {
				showMessage(getActivity(), response.message);
			}
		}
	};
	
	//======为实现下拉刷新============================================
	@Override
	public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
		haoYou.haoYouLieBiao(User.getInstance().getUserId(getActivity()), HaoYouType.All.type,handler);
	}

	//============添加好友数显示==============================================
	@Override
	public void onResume() {
		super.onResume();
		// The friend-request count is fetched again each time the fragment resumes.
		new UserNumHelper(getActivity()).getLookUserNum(User.getInstance().getUserId(getActivity()), this,this);
	}
	public void pull2num(){
		new UserNumHelper(getActivity()).getLookUserNum(User.getInstance().getUserId(getActivity()), this,this);
	}

	@SuppressWarnings("unused")
	@Override
	public void onActivityResult2(int requestCode, int resultCode, Intent data) {
		super.onActivityResult2(requestCode, resultCode, data);
		switch (requestCode) {
		// 115 is the request code used for both the friend-page launch in onChildClick and
		// NewHaoYouActivity in onItemClick.
		case 115:
			switch (resultCode) {
			case Activity.RESULT_OK:
				// Both the list and the count are reloaded, since the called activity may have
				// changed either.
				haoYou.haoYouLieBiao(User.getInstance().getUserId(getActivity()), HaoYouType.All.type, handler);
				new UserNumHelper(getActivity()).getLookUserNum(User.getInstance().getUserId(getActivity()), this,this);
				break;

			default:
				break;
			}
			break;
		}
	}
	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,int groupPosition, int childPosition, long id) {
		if (parent == elv_user) {
			FriendInfo fi = adapter.getChild(groupPosition, childPosition);
			// The request is started through the parent fragment, so this fragment must be nested
			// inside another fragment; the friend's uid is passed as a string extra.
			getParentFragment().startActivityForResult(
					new Intent(getActivity(), ThirdDongTaiActivity.class).putExtra("uid",String.valueOf(fi.uid)),
					115);
			getActivity().overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
			return true;
		}
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// One parameter map serves every branch; the new-friends branch (header 2) logs no event.
		Map<String, String> haoyou = new HashMap<String, String>();
		// Headers are matched by view identity, not position; child rows go to onChildClick
		// instead.
		if(view == headers.get(0)){
			startActivity(new Intent(getActivity(), KeNengRenShiActivity.class));
			haoyou.put("pathway", "recommend");
			MobclickAgent.onEvent(getActivity(), "viewer_path_action_search_relationship",haoyou );
		}else if(view == headers.get(1)){
			startActivity(new Intent(getActivity(), FuJinDeRenActivity.class));
			haoyou.put("pathway", "nearby");
			MobclickAgent.onEvent(getActivity(), "viewer_path_action_search_relationship", haoyou);
		}else if(view == headers.get(2)){
			startActivityForResult(new Intent(getActivity(), NewHaoYouActivity.class), 115);
		}else if(view == headers.get(3)){
			startActivity(new Intent(getActivity(), TongXunLuHaoYouActivity.class));
			haoyou.put("pathway", "addressbook");
			MobclickAgent.onEvent(getActivity(), "viewer_path_action_search_relationship", haoyou);
		}
		// Runs after every branch, including a click that matched no header.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	public void onShouHaoYouView(boolean isShow) {
		FragmentActivity activity = getActivity();
		// The flag is passed on only when the host activity implements the listener; otherwise it
		// is dropped.
		if (activity != null && activity instanceof UserNumHelper.OnShowHaoYouViewListener) {
			UserNumHelper.OnShowHaoYouViewListener onShowHaoYouViewListener = (UserNumHelper.OnShowHaoYouViewListener) activity;
			onShowHaoYouViewListener.onShouHaoYouView(isShow);
		}
	}

	@Override
	public void onHaoYou(int haoyounum) {
		// Badge on the third header: 0 hides it, 7 shows "7", 150 shows "99+".
		if (haoyounum == 0) {
			tv_counts.get(2).setVisibility(View.GONE);
		} else if (haoyounum > 99) {
			tv_counts.get(2).setVisibility(View.VISIBLE);
			tv_counts.get(2).setText("99+");
		} else {
			tv_counts.get(2).setVisibility(View.VISIBLE);
			tv_counts.get(2).setText(String.valueOf(haoyounum));
		}
	}
	
}
