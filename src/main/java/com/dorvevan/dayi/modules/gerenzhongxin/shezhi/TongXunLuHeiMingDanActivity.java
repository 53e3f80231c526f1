/*
 * Shows the user's blacklist in a pull-to-refresh list and lets each entry be restored.
 * haoYouLieBiao is called with 2 in onCreate and again on every pull. Before the network answers,
 * blacklistHandler replays any cached response from NetWorkCacheDAO, so the list fills at once; a
 * page-1 reply then rewrites the cache and replaces the rows. The adapter's recover button calls
 * onRecover, which confirms and sends huiFuHeiMingDan with a RemoveHandler bound to that entry.
 * haoYous is the same object the adapter reads, so each change to it is followed by
 * notifyDataSetChanged.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.shezhi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.haoyou.SouSuoYongHu;
import com.dorvevan.dayi.bean.entity.haoyou.SouSuoYongHu_HaoYou;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.haoyou.HaoYou;
import com.dorvevan.dayi.network.haoyou.HaoYouImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

public class TongXunLuHeiMingDanActivity extends DaYiActivity implements
		View.OnClickListener, PullToRefreshBase.OnRefreshListener<ListView>, UserAdapter.OnRecoverListener,
		AdapterView.OnItemClickListener {

	private PullToRefreshListView refreshListView;
	private ListView lv_heimingdan;

	private ArrayList<SouSuoYongHu_HaoYou> haoYous;
	private ImageView iv_fanhui_heimingdan;

	private UserAdapter adapter;
	private HaoYou haoYou;

	/**
	 * One handler instance serves every list request, the first one and each refresh.
	 */
	private DaYiHttpJsonResponseHandler<SouSuoYongHu> blacklistHandler = new DaYiHttpJsonResponseHandler<SouSuoYongHu>() {

		@Override
		public void onStart() {
			// The cache key is the request URI, the same key writeCache uses in onSuccess, so a
			// reply stored earlier is found again for the same request.
			byte[] cache = new NetWorkCacheDAO(TongXunLuHeiMingDanActivity.this)
					.readCache(getRequestURI());
			if (NetWorkCacheDAO.isNotEmpty(cache)) {
				// Cached bytes are fed through the normal success path; since only page-1 replies
				// are cached, the replay clears the list, refills it and rewrites the cache with
				// the same bytes.
				sendSuccessMessage(HttpStatus.SC_OK, getRequestHeaders(), cache);
				// Stops the refresh indicator early because cached rows are already on screen.
				refreshListView.onRefreshComplete();
			}
		};

		@Override
		public void onFinish() {
			// Runs after both success and failure, so the indicator always stops.
			refreshListView.onRefreshComplete();
		};

		@Override
		public synchronized void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, SouSuoYongHu response) {
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// Page 1 resets the list: for example, a refresh returning pagenum 1 with three
				// users clears the old rows and leaves exactly those three, while later pages only
				// append.
				if (response.pagenum == 1) {
					// 更新缓存
					new NetWorkCacheDAO(TongXunLuHeiMingDanActivity.this)
							.writeCache(getRequestURI(), rawJsonResponse.getBytes());
					haoYous.clear();
				}
				// 追加本页的黑名单用户
				if (!response.list.isEmpty()) {
					haoYous.addAll(response.list);
				}
				adapter.notifyDataSetChanged();
			} else {
				// A non-zero errorcode leaves the current rows in place and only shows the
				// message.
				showMessage(TongXunLuHeiMingDanActivity.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, SouSuoYongHu errorResponse) {

		};

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		haoYou = new HaoYouImpl(this);
		setContentView(R.layout.activity_gerenzhongxin_shezhi_tongxunluheimingdan);
		refreshListView = (PullToRefreshListView) findViewById(R.id.lv_heimingdan);
		lv_heimingdan = refreshListView.getRefreshableView();
		iv_fanhui_heimingdan = (ImageView) findViewById(R.id.iv_fanhui_heimingdan);
		refreshListView.setOnRefreshListener(this);
		iv_fanhui_heimingdan.setOnClickListener(this);
		lv_heimingdan.setOnItemClickListener(this);

		// haoYous is assigned inline and the same list is handed to the adapter, so edits to the
		// field are what the list displays.
		lv_heimingdan.setAdapter(adapter = new UserAdapter(this,
				haoYous = new ArrayList<SouSuoYongHu_HaoYou>()));
		adapter.setOnRecoverListener(this);
		// Issued after the adapter is set, because the handler's callbacks write to haoYous and
		// notify the adapter.
		haoYou.haoYouLieBiao(User.getInstance().getUserId(this), 2,
				blacklistHandler);
	}

	@Override
	public void onClick(View v) {
		// Compares by reference, since the back image is the only view given this listener.
		if (v == iv_fanhui_heimingdan) {
			finish();
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		haoYou.haoYouLieBiao(User.getInstance().getUserId(this), 2,
				blacklistHandler);
	}

	@Override
	public void onRecover(final SouSuoYongHu_HaoYou recovered) {
		new AlertDialog.Builder(this)
				.setMessage("确认恢复黑名单")
				.setPositiveButton("确认", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						haoYou.huiFuHeiMingDan(
								User.getInstance().getUserId(TongXunLuHeiMingDanActivity.this),
								String.valueOf(recovered.uid),
								new RemoveHandler(recovered));
					}
				}).setNegativeButton("取消", null).show();
	}

	/**
	 * Holds the entry its request is about, so on success that same object is removed without
	 * searching by uid.
	 */
	private final class RemoveHandler extends
			DaYiHttpJsonResponseHandler<Message> {

		private SouSuoYongHu_HaoYou recovered;

		public RemoveHandler(SouSuoYongHu_HaoYou recovered) {
			this.recovered = recovered;
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, Message errorResponse) {
			// Uses the server's message when the error body carries a non-empty one, otherwise a
			// fixed retry hint.
			showMessage(TongXunLuHeiMingDanActivity.this,
					errorResponse != null && !TextUtils.isEmpty(errorResponse.message)
							? errorResponse.message : "恢复失败，请重试");
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, Message response) {
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// remove(Object) matches by equals; if nothing matches, the list stays as it was,
				// but the server message is still shown.
				haoYous.remove(recovered);
				adapter.notifyDataSetChanged();
			}
			showMessage(TongXunLuHeiMingDanActivity.this, response.message);
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

}
