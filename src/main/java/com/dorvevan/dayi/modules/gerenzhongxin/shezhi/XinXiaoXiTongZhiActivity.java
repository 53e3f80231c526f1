/*
 * Loads the user's push-notification settings from the server into toggles and two popup-menu
 * selectors, lets the user edit them locally, and uploads them when finish is tapped. The fetch
 * handler stores the response in pushStatus. Every toggle and menu choice then writes into that
 * object. Until one load succeeds, edits change only the views and the finish tap sends nothing.
 * Pull-to-refresh runs the same fetch again and overwrites unsaved edits. The "at me" and
 * "comment" settings are stored as item indexes of the same menu resource, so the order of its
 * items fixes their meaning.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.shezhi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.bean.entity.wode.PushStatus;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import org.apache.http.Header;

/**
 * 个人中心 - 设置 - 新消息通知
 */
public class XinXiaoXiTongZhiActivity extends DaYiActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener,PullToRefreshBase.OnRefreshListener<ScrollView> {
	
	private ImageView iv_fanhui_xinxiaoxitongzhi;
	
	private CheckedTextView ctv_xitonggonggao_tongzhi;
	private CheckedTextView ctv_sixin_tongzhi;
	private CheckedTextView ctv_haoyouquanweibo_tongzhi;
	private CheckedTextView ctv_haoyourizhi_tongzhi;
	private CheckedTextView ctv_haoyouxiangce_tongzhi;
	private RelativeLayout rl_atwode_tongzhi;
	private RelativeLayout rl_pinglun_tongzhi;
	private CheckedTextView ctv_zhishideng_tongzhi;
	private TextView tv_at;
	private TextView tv_comment;
	/**
	 * Both menus come from R.menu.pushswitch, and a setting's stored number is the index of the
	 * chosen item in it.
	 */
	private PopupMenu pm_at,pm_comment;
	
	private TextView tv_finish;
	
	private PullToRefreshScrollView refreshScrollView;
	
	/**
	 * Fetch handler, shared by the first load in onCreate and by every pull-to-refresh.
	 */
	private DaYiHttpJsonResponseHandler<PushStatus>pushStatusHandler = new DaYiHttpJsonResponseHandler<PushStatus>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, PushStatus response) {
			// Only errorcode 0 replaces pushStatus and the views; any other code keeps whatever
			// was loaded before.
			if(response.errorcode==0){
				pushStatus=response;
				// A flag of 1 shows checked and any other value shows unchecked; for example,
				// weibo=0 leaves the box unchecked.
				ctv_xitonggonggao_tongzhi.setChecked(response.sysAnnouncement==1);
				ctv_haoyouquanweibo_tongzhi.setChecked(response.weibo==1);
				ctv_haoyourizhi_tongzhi.setChecked(response.blog==1);
				ctv_haoyouxiangce_tongzhi.setChecked(response.album==1);
				ctv_sixin_tongzhi.setChecked(response.privateLetter==1);
				ctv_zhishideng_tongzhi.setChecked(response.lampStatus==1);
				// atMe and comment are used directly as item positions, so they must lie between 0
				// and the menu size minus one; atMe=1 shows the second item's title.
				tv_at.setText(pm_at.getMenu().getItem(response.atMe).getTitle());
				tv_comment.setText(pm_comment.getMenu().getItem(response.comment).getTitle());
			}
		}
		@Override
		public void onFinish() {
			// The only place the pull-to-refresh indicator is stopped, so it runs once the request
			// ends, whatever the result.
			refreshScrollView.onRefreshComplete();
		}
		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				PushStatus errorResponse) {
			showMessage(XinXiaoXiTongZhiActivity.this, "加载失败，请下拉刷新重试");
		}
	};
	/**
	 * Upload handler. Here errorcode is a string and is compared with "0"; a match closes the
	 * screen.
	 */
	private DaYiHttpJsonResponseHandler<Message>commitHandler = new DaYiHttpJsonResponseHandler<Message>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, Message response) {
			if(TextUtils.equals(response.errorcode,String.valueOf(0)))
				finish();
			// Runs whether or not the save worked, so the server's own message is shown either
			// way.
			showMessage(XinXiaoXiTongZhiActivity.this, response.message);
		}
		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, Message errorResponse) {
			showMessage(XinXiaoXiTongZhiActivity.this, "保存失败，请重试");
		}
	};
	
	/**
	 * Stays null until the first successful fetch; every edit path checks it before writing.
	 */
	private PushStatus pushStatus;
	
	private WoDe woDe;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		woDe =  new WoDeImpl(this);
		
		setContentView(R.layout.activity_gerenzhongxin_shezhi_xinxiaoxitongzhi2);
		
		refreshScrollView = (PullToRefreshScrollView)findViewById(R.id.ptrsv_content);
		
		iv_fanhui_xinxiaoxitongzhi = (ImageView)findViewById(R.id.iv_fanhui_xinxiaoxitongzhi);
		
		ctv_xitonggonggao_tongzhi = (CheckedTextView)findViewById(R.id.ctv_xitonggonggao_tongzhi);
		ctv_sixin_tongzhi = (CheckedTextView)findViewById(R.id.ctv_sixin_tongzhi);
		ctv_haoyouquanweibo_tongzhi = (CheckedTextView)findViewById(R.id.ctv_haoyouquanweibo_tongzhi);
		ctv_haoyourizhi_tongzhi= (CheckedTextView)findViewById(R.id.ctv_haoyourizhi_tongzhi);
		ctv_haoyouxiangce_tongzhi = (CheckedTextView)findViewById(R.id.ctv_haoyouxiangce_tongzhi);
		rl_atwode_tongzhi = (RelativeLayout)findViewById(R.id.rl_atwode_tongzhi);
		rl_pinglun_tongzhi = (RelativeLayout)findViewById(R.id.rl_pinglun_tongzhi);
		ctv_zhishideng_tongzhi = (CheckedTextView)findViewById(R.id.ctv_zhishideng_tongzhi);
		tv_at = (TextView)findViewById(R.id.tv_at);
		tv_comment = (TextView)findViewById(R.id.tv_comment);
		
		tv_finish = (TextView)findViewById(R.id.tv_finish);
		
		// Each menu is anchored to the text that shows its current value, so the popup opens next
		// to it.
		pm_at = new PopupMenu(this,tv_at);
		pm_at.inflate(R.menu.pushswitch);
		
		pm_comment = new PopupMenu(this,tv_comment);
		pm_comment.inflate(R.menu.pushswitch);
		
		tv_finish.setOnClickListener(this);
		refreshScrollView.setOnRefreshListener(this);
		pm_at.setOnMenuItemClickListener(this);
		pm_comment.setOnMenuItemClickListener(this);
		
		iv_fanhui_xinxiaoxitongzhi.setOnClickListener(this);
		ctv_xitonggonggao_tongzhi.setOnClickListener(this);
		ctv_haoyouquanweibo_tongzhi.setOnClickListener(this);
		ctv_haoyourizhi_tongzhi.setOnClickListener(this);
		ctv_haoyouxiangce_tongzhi.setOnClickListener(this);
		rl_atwode_tongzhi.setOnClickListener(this);
		rl_pinglun_tongzhi.setOnClickListener(this);
		ctv_zhishideng_tongzhi.setOnClickListener(this);
		ctv_sixin_tongzhi.setOnClickListener(this);
		
		// Views keep their layout defaults until this first response arrives.
		woDe.getPushStatus(User.getInstance().getUserId(this), pushStatusHandler);
	}

	@Override
	public void onClick(View v) {
		// The toggle is flipped before the branches below, so they read the new state; an
		// unchecked box that is tapped becomes checked and its field is set to 1.
		if(v instanceof CheckedTextView)
			((CheckedTextView)v).setChecked(!((CheckedTextView)v).isChecked());
		if(v==iv_fanhui_xinxiaoxitongzhi){
			finish();
		}else if(v==ctv_xitonggonggao_tongzhi){
			// Without a loaded status the box still flips on screen, but nothing is recorded for
			// upload.
			if(pushStatus!=null)
				pushStatus.sysAnnouncement=ctv_xitonggonggao_tongzhi.isChecked()?1:0;
		}else if(v==ctv_sixin_tongzhi){
			if(pushStatus!=null)
				pushStatus.privateLetter=ctv_sixin_tongzhi.isChecked()?1:0;
		}else if(v==ctv_haoyouquanweibo_tongzhi){
			if(pushStatus!=null)
				pushStatus.weibo=ctv_haoyouquanweibo_tongzhi.isChecked()?1:0;
		}else if(v==ctv_haoyourizhi_tongzhi){
			if(pushStatus!=null)
				pushStatus.blog=ctv_haoyourizhi_tongzhi.isChecked()?1:0;
		}else if(v==ctv_haoyouxiangce_tongzhi){
			if(pushStatus!=null)
				pushStatus.album=ctv_haoyouxiangce_tongzhi.isChecked()?1:0;
		}else if(v==rl_atwode_tongzhi){
			// Menus open only once a status exists, which keeps onMenuItemClick from writing into
			// a null pushStatus.
			if(pushStatus!=null)
				pm_at.show();
		}else if(v==rl_pinglun_tongzhi){
			if(pushStatus!=null)
				pm_comment.show();
		}else if(v==ctv_zhishideng_tongzhi){
			if(pushStatus!=null)
				pushStatus.lampStatus=ctv_zhishideng_tongzhi.isChecked()?1:0;
		}else if(v==tv_finish){
			// Sends the whole edited object in one request; individual toggles are never uploaded
			// on their own.
			if(pushStatus!=null)
				woDe.updatePushStatus(User.getInstance().getUserId(this), pushStatus, commitHandler);
		}
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Both menus have identical items, so the owning menu is found by object identity, and the
		// item's position becomes the stored value; picking the third comment item sets comment=2.
		for(int i=0;i<pm_at.getMenu().size();i++){
			if(item==pm_at.getMenu().getItem(i)){
				tv_at.setText(pm_at.getMenu().getItem(i).getTitle());
				pushStatus.atMe=i;
				return true;
			}
		}
		for(int i=0;i<pm_comment.getMenu().size();i++){
			if(item==pm_comment.getMenu().getItem(i)){
				tv_comment.setText(pm_comment.getMenu().getItem(i).getTitle());
				pushStatus.comment=i;
				return true;
			}
		}
		// Reached only for an item that belongs to neither menu.
		return false;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// A successful reload replaces pushStatus and the views, which discards any toggles
		// changed since the last save.
		woDe.getPushStatus(User.getInstance().getUserId(this), pushStatusHandler);
	}
}
