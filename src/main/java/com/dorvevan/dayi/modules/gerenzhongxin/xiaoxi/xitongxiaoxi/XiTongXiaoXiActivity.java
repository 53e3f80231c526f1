/*
 * Shows the current user's system messages as a paged, pull-to-refresh list and lets the user
 * delete one or all of them, or accept or reject circle and friend requests from a swipe menu on
 * each row. Pages come from woDe.xiTongXiaoXiLieBiao into xiaoxiHandler. That handler keeps the
 * latest response in xiTongXiaoXi for paging and fills the list object that the adapter also
 * holds. create builds each row's menu from the adapter's view type, and onMenuItemClick sends the
 * tapped item to the DeleteSystemMessage callbacks. Deletes go through deleteHandler, which relies
 * on the shared requestHandle, isDelAll and deleteId. Request replies go through AcceptHandler,
 * which removes the handled row by its id.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi.xitongxiaoxi;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshSwipeMenuListView;
import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.bean.entity.wode.XiTongXiaoXi;
import com.dorvevan.dayi.bean.entity.wode.XiTongXiaoXiList;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.haoyou.HaoYou;
import com.dorvevan.dayi.network.haoyou.HaoYouImpl;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuan;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuanImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class XiTongXiaoXiActivity extends DaYiActivity implements
		View.OnClickListener, XiaoXiAdapter.DeleteSystemMessage,
		PullToRefreshBase.OnLastItemVisibleListener,
		PullToRefreshBase.OnRefreshListener<SwipeMenuListView>, SwipeMenuCreator,
		SwipeMenuListView.OnMenuItemClickListener {
	private ImageView iv_fanhui;
	private SwipeMenuListView lv;
	private List<XiTongXiaoXiList> list;
	private XiTongXiaoXiList xiTongXiaoXiList;
	private XiaoXiAdapter xiaoxiadapter;
	private XiTongXiaoXi xiTongXiaoXi;
	private PullToRefreshSwipeMenuListView refreshlv;
	private TextView tv_delall;

	private WoDe woDe;
	private HaoYou haoYou;
	private YiYouQuan yiYouQuan;
	/**
	 * Handles both first-page loads and next-page loads. It stores each successful response so
	 * that onLastItemVisible can read pagenum and totalnum.
	 */
	private GsonHttpResponseHandler<XiTongXiaoXi> xiaoxiHandler = new GsonHttpResponseHandler<XiTongXiaoXi>(
			this, XiTongXiaoXi.class, true) {

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				XiTongXiaoXi errorResponse) {
			showMessage(mContext, R.string.network_error);
		}

		@Override
		public void onFinish() {
			// Runs after success or failure, so a failed page load does not leave paging blocked
			// or the refresh spinner turning.
			isLoadingMore = false;
			refreshlv.onRefreshComplete();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, XiTongXiaoXi response, boolean fromCache) {
			xiTongXiaoXi = response;
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				// Page 1 comes from onCreate or a pull-to-refresh and replaces the rows; later
				// pages append, e.g. page 2 with 10 rows after 10 loaded gives 20.
				if (response.pagenum == 1) {
					list.clear();
				}
				// An empty page still shows the server's message, and adding it changes nothing.
				if (response.list.isEmpty()) {
					showMessage(mContext, response.message);
				}
				list.addAll(response.list);
				xiaoxiadapter.notifyDataSetChanged();
			} else {
				showMessage(mContext, response.message);
			}

		}
	};
	/**
	 * Message id for a single delete, read when the delete succeeds. It stays -1 until the first
	 * single delete.
	 */
	private int deleteId = -1;
	private boolean isLoadingMore = false;
	private ProgressDialog mDialog;
	/**
	 * Tells deleteHandler whether success clears every row or removes only the row of deleteId.
	 */
	private boolean isDelAll = false;
	private DaYiHttpJsonResponseHandler<Message> deleteHandler = new DaYiHttpJsonResponseHandler<Message>() {

		// Closes the progress dialog opened in onStart, whether the delete succeeded or failed.
		public void onFinish() {
			if (mDialog != null) {
				mDialog.dismiss();
			}
		}

		@Override
		public void onStart() {
			// The dialog cannot be cancelled, so the user cannot act on the list while a delete is
			// in flight.
			mDialog = ProgressDialog.show(XiTongXiaoXiActivity.this, null,
					" 删除中...", false, false);
			mDialog.setCanceledOnTouchOutside(false);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, Message response) {
			// This handler treats errorcode "0" as success.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				if (isDelAll) {
					list.clear();
				} else {
					removeMessage(deleteId);
				}
				xiaoxiadapter.notifyDataSetChanged();
			} else {
				showMessage(XiTongXiaoXiActivity.this, response.message);
			}
			// Resets isDelAll so a later single delete is not taken for a delete-all.
			isDelAll = false;
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, Message errorResponse) {
			showMessage(XiTongXiaoXiActivity.this, R.string.network_error);
			isDelAll = false;
		}

	};
	private RequestHandle requestHandle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		yiYouQuan = new YiYouQuanImpl(this);
		haoYou = new HaoYouImpl(this);
		woDe = new WoDeImpl(this);

		setContentView(R.layout.activity_gerenzhongxin_xiaoxi_xitongxiaoxi);

		list = new ArrayList<XiTongXiaoXiList>();
		iv_fanhui = (ImageView) findViewById(R.id.iv_fanhui);
		refreshlv = (PullToRefreshSwipeMenuListView) findViewById(R.id.lv_xiaoxi);
		tv_delall = (TextView) findViewById(R.id.tv_delall);
		lv = refreshlv.getRefreshableView();
		EmptyViewFactory.addTextView(lv, "暂时没有系统消息");
		lv.setVerticalScrollBarEnabled(false);
		refreshlv.setOnLastItemVisibleListener(this);
		refreshlv.setOnRefreshListener(this);
		tv_delall.setOnClickListener(this);
		iv_fanhui.setOnClickListener(this);
		xiaoxiadapter = new XiaoXiAdapter(this, list);
		xiaoxiadapter.setDeleteSystemMessage(this);
		lv.setAdapter(xiaoxiadapter);
		// The first page is requested only after the adapter is set, because the handler calls
		// xiaoxiadapter.notifyDataSetChanged on success.
		woDe.xiTongXiaoXiLieBiao(User.getInstance().getUserId(this), 1,
				xiaoxiHandler);
		lv.setMenuCreator(this);
		lv.setOnMenuItemClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_fanhui:
			finish();
			break;
		case R.id.tv_delall:
			// With no rows loaded there is nothing to delete, so no dialog is shown.
			if (list == null || list.size() == 0) {
				break;
			}
			// Allows only one delete request at a time; ClickToDelete checks the same
			// requestHandle.
			if (requestHandle == null || requestHandle.isFinished()) {
				new AlertDialog.Builder(this).setTitle("提示")
						.setMessage("是否删除所有的消息?")
						.setNegativeButton("取消", null)
						.setPositiveButton("删除", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								if (which == DialogInterface.BUTTON_POSITIVE) {
									isDelAll = true;
									// Sends the ids of every row loaded so far, from all fetched
									// pages, in one request.
									int[] allid = new int[list.size()];
									for (int i = 0; i < list.size(); i++) {
										allid[i] = list.get(i).id;
									}
									requestHandle = woDe
											.shanChuXiTongXiaoXi(User
													.getInstance().getUserId(
															XiTongXiaoXiActivity.this),
													allid, deleteHandler);
								}
							}
						}).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void ClickToDelete(XiTongXiaoXiList xiTongXiaoXiList, int position) {
		// Does nothing while another delete is still running, so the tap is dropped.
		if (requestHandle == null || requestHandle.isFinished()) {
			isDelAll = false;
			requestHandle = woDe.shanChuXiTongXiaoXi(
					User.getInstance().getUserId(this),
					new int[] { xiTongXiaoXiList.id }, deleteHandler);
			// deleteHandler reads this id on success to remove just this row.
			this.deleteId = xiTongXiaoXiList.id;
		}
	}

	@Override
	public void onLastItemVisible() {
		// Paging starts only after the first response. A page is requested when fewer rows are
		// loaded than totalnum and no load is running, e.g. totalnum 25, 20 loaded, pagenum 2
		// requests page 3.
		if (xiTongXiaoXi != null) {
			if (list.size() < xiTongXiaoXi.totalnum) {
				if (!isLoadingMore) {
					isLoadingMore = true;
					woDe.xiTongXiaoXiLieBiao(User.getInstance().getUserId(this),
							xiTongXiaoXi.pagenum + 1, xiaoxiHandler);
				}
			} else {
				// Shown only when every row is loaded; a load still in progress stays silent.
				Toast.makeText(this, R.string.no_more_data, Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
		// Requests page 1, which makes xiaoxiHandler replace the list; onFinish then ends the
		// refresh indicator.
		woDe.xiTongXiaoXiLieBiao(User.getInstance().getUserId(this), 1,
				xiaoxiHandler);
	}

	@Override
	public void ClickToAcceptApply4Circle(XiTongXiaoXiList xiTongXiaoXiList,
			int position) {
		// Uses flag 0 with the message's quanziid; ClickToJoin2Circle uses flag 0 with the message
		// id as text instead.
		yiYouQuan.xiaoXi$IsJiaRuQuanZi(xiTongXiaoXiList.jaohuid, User
				.getInstance().getUserId(this), 0, xiTongXiaoXiList.quanziid,
				User.getInstance().getUserName(this), new AcceptHandler(
						position));
	}

	@Override
	public void ClickToJoin2Circle(XiTongXiaoXiList xiTongXiaoXiList,
			int position) {
		yiYouQuan.xiaoXi$IsJiaRuQuanZi(xiTongXiaoXiList.jaohuid, User
				.getInstance().getUserId(this), 0, String
				.valueOf(xiTongXiaoXiList.id), User.getInstance().getUserName(
				this), new AcceptHandler(position));
	}

	@Override
	public void ClickToMakeFriends(XiTongXiaoXiList xiTongXiaoXiList,
			int position, boolean accept) {
		// Sends "0" to accept and "1" to reject, with the requester's username HTML-encoded.
		haoYou.shenHeFriendRequestM(
				User.getInstance().getUserId(XiTongXiaoXiActivity.this),
				String.valueOf(xiTongXiaoXiList.jaohuid),
				accept ? String.valueOf(0) : String.valueOf(1), TextUtils
						.htmlEncode(xiTongXiaoXiList.username),
				new AcceptHandler(position));
	}

	@Override
	public void ClickToJuJueJiaRuQuanZi(XiTongXiaoXiList xiTongXiaoXiList,
			int position) {
		// Rejection uses flag 1. Type 1 rows send quanziid and the URL-encoded user name, and
		// other rows send the message id and the plain name.
		if (xiTongXiaoXiList.isChaKan == 1) {
			try {
				yiYouQuan.xiaoXi$IsJiaRuQuanZi(xiTongXiaoXiList.jaohuid, User
						.getInstance().getUserId(this), 1,
						xiTongXiaoXiList.quanziid, URLEncoder.encode(
								User.getInstance().getUserName(this), "utf-8"),
						new AcceptHandler(position));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else {
			yiYouQuan.xiaoXi$IsJiaRuQuanZi(xiTongXiaoXiList.jaohuid, User
					.getInstance().getUserId(this), 1,
					String.valueOf(xiTongXiaoXiList.id), User.getInstance()
							.getUserName(this), new AcceptHandler(position));
		}
	}

	/**
	 * Removes the row of the message the request was made for, wherever it is now, and only on
	 * STATUS_SUCCESS. The server message is shown in every case.
	 */
	class AcceptHandler extends DaYiHttpJsonResponseHandler<Message> {
		private int position;
		private XiTongXiaoXiList item;

		public AcceptHandler(int position) {
			this.position = position;
			// The item is taken when the request is made, so the reply removes that message even
			// if rows have moved since.
			this.item = list.get(position);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, Message errorResponse) {
			showMessage(XiTongXiaoXiActivity.this, R.string.network_error);

		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, Message response) {
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				removeMessage(item.id);
				xiaoxiadapter.notifyDataSetChanged();
			}
			showMessage(XiTongXiaoXiActivity.this, response.message);
		}

	}

	/**
	 * Removes the row with this message id, found again because the list may have changed or been
	 * replaced by a refresh since the request was sent.
	 */
	private void removeMessage(int id) {
		for (int i = 0; i < list.size(); i++) {
			// Removes only the first row with this id, and changes nothing if no row has it.
			if (list.get(i).id == id) {
				list.remove(i);
				break;
			}
		}
	}

	@Override
	public void create(SwipeMenu menu) {
		// Each menu item is 100 dp wide, converted to whole pixels, e.g. 200 px at density 2.0.
		int width = Float.valueOf(
				TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100,
						getResources().getDisplayMetrics())).intValue();
		SwipeMenuItem acceptItem = new SwipeMenuItem(this);
		acceptItem.setBackground(new ColorDrawable(Color.parseColor("#e4e9e8")));
		acceptItem.setWidth(width);
		acceptItem.setTitleColor(Color.WHITE);
		acceptItem.setTitleSize(18);
		SwipeMenuItem delItem = new SwipeMenuItem(this);
		delItem.setBackground(new ColorDrawable(Color.parseColor("#f55747")));
		delItem.setWidth(width);
		delItem.setTitleColor(Color.WHITE);
		delItem.setTitleSize(18);
		// The view type is the item's isChaKan from the adapter. Type 0 gets only a delete item.
		// Types 1 to 3 get accept at index 0 and the red item at index 1, and onMenuItemClick
		// relies on that order.
		switch (menu.getViewType()) {
		case 0:
			delItem.setTitle("删除");
			menu.addMenuItem(delItem);
			break;
		case 1:
		case 2:
		case 3:
			acceptItem.setTitle("接受");
			menu.addMenuItem(acceptItem);
			delItem.setTitle("删除");
			menu.addMenuItem(delItem);
			break;
		}

	}

	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		// Index 1 on types 1 to 3 rejects the request through ClickToJuJueJiaRuQuanZi or
		// ClickToMakeFriends. Only type 0 deletes through ClickToDelete.
		XiTongXiaoXiList message = xiaoxiadapter.getItem(position);
		switch (menu.getViewType()) {
		case 0:
			ClickToDelete(message, position);
			break;
		case 1:
			switch (index) {
			case 0:
				ClickToAcceptApply4Circle(message, position);
				break;
			case 1:
				ClickToJuJueJiaRuQuanZi(message, position);
				break;
			}
			break;
		case 2:
			switch (index) {
			case 0:
				ClickToJoin2Circle(message, position);
				break;
			case 1:
				ClickToJuJueJiaRuQuanZi(message, position);
				break;
			}
			break;
		case 3:
			switch (index) {
			case 0:
				ClickToMakeFriends(message, position, true);
				break;
			case 1:
				ClickToMakeFriends(message, position, false);
				break;
			}
			break;
		}
		return false;
	}
}
