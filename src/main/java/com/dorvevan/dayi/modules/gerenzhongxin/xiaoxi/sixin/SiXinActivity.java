/*
 * Shows the signed-in user's private-message contact list and opens a conversation when a row is
 * tapped. onCreate wires the views and makes the first list request; pull-to-refresh sends the
 * same request through the same listHandler. The handler first replays any cached response for the
 * request URI, so stored rows appear before the network answers. On a successful reply it replaces
 * the contents of the list that the adapter shares, then tells the adapter to redraw.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi.sixin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.wode.WoDeSiXin;
import com.dorvevan.dayi.bean.entity.wode.WoDeSiXinList;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.pm.ContactsActivity;
import com.dorvevan.dayi.modules.pm.PmActivity;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class SiXinActivity extends DaYiActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {

	private ImageView iv_return;
	private TextView tv_send;

	private PullToRefreshListView ptrlv_content;
	private ListView lv_content;
	private SiXinAdapter pmAdapter;
	/**
	 * The same list instance is handed to SiXinAdapter, so the adapter reads changes directly, and
	 * each change must be followed by notifyDataSetChanged.
	 */
	private List<WoDeSiXin> pms;

	private WoDe woDe;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		woDe = new WoDeImpl(this);
		setContentView(R.layout.activity_gerenzhongxin_xiaoxi_sixin);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		ptrlv_content = (PullToRefreshListView) findViewById(R.id.ptrlv_content);
		tv_send = (TextView) findViewById(R.id.tv_send);

		lv_content = ptrlv_content.getRefreshableView();
		// Starts with an empty list, so the view is blank until the cache or the network fills it.
		lv_content.setAdapter(pmAdapter = new SiXinAdapter(pms = new ArrayList<WoDeSiXin>()));

		iv_return.setOnClickListener(this);
		ptrlv_content.setOnRefreshListener(this);
		lv_content.setOnItemClickListener(this);
		tv_send.setOnClickListener(this);
		woDe.woDeSiXinLieBiao(User.getInstance().getUserId(this), listHandler);
	}

	/**
	 * One handler serves both the first load and every refresh, so the cache, refresh-indicator
	 * and list logic stay the same on both paths.
	 */
	private DaYiHttpJsonResponseHandler<WoDeSiXinList> listHandler = new DaYiHttpJsonResponseHandler<WoDeSiXinList>() {

		public void onStart() {
			// Cache entries are keyed by the request URI, so the entry written in onSuccess is the
			// one read back here on the next load.
			byte[] cache = new NetWorkCacheDAO(SiXinActivity.this).readCache(getRequestURI());
			if (NetWorkCacheDAO.isNotEmpty(cache)) {
				// Feeds the cached bytes through the normal success path as a 200 response, so
				// cached data is parsed and shown exactly like a live reply.
				sendSuccessMessage(200, getRequestHeaders(), cache);
				ptrlv_content.onRefreshComplete();
			}
		};

		public void onFinish() {
			ptrlv_content.onRefreshComplete();
		};

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, WoDeSiXinList response) {
			// The cache and the list change only when errorcode is "0"; any other code leaves the
			// current rows and cache untouched.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				new NetWorkCacheDAO(SiXinActivity.this).writeCache(getRequestURI(), rawJsonResponse.getBytes());
				// Clearing before adding replaces the old rows rather than appending, so
				// refreshing never duplicates entries.
				pms.clear();
				if (!response.list.isEmpty()) {
					pms.addAll(response.list);
				}
				pmAdapter.notifyDataSetChanged();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, WoDeSiXinList errorResponse) {
			Toast.makeText(SiXinActivity.this, R.string.load_data_failure, Toast.LENGTH_SHORT).show();
		}
	};

	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			finish();
		} else if (v == tv_send) {
			startActivity(new Intent(this, ContactsActivity.class));
			TextHelper.showAnim(this);
		}

	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Sends the same request as onCreate; onFinish then ends the refresh indicator.
		woDe.woDeSiXinLieBiao(User.getInstance().getUserId(this), listHandler);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (parent == lv_content) {
			// ListView positions count header rows, so the header count is subtracted to get the
			// adapter index; with one header, tapping position 1 opens item 0.
			WoDeSiXin woDeSiXin = pmAdapter.getItem(position - lv_content.getHeaderViewsCount());
			// The partner's numeric userid is passed as a string under "uid", together with
			// "username", for the conversation screen.
			startActivity(new Intent(this, PmActivity.class).putExtra("uid", String.valueOf(woDeSiXin.userid)).putExtra("username", woDeSiXin.username));
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}

}
