/*
 * Shows one downloadable course resource and its comment thread. From this screen the user can
 * redeem the resource with points, download it, open the downloaded file, and reply to or report
 * comments. init requests the details, and the details handler fills the list header. It then uses
 * the stored download id to pick which of the four action buttons to show, and loads comment page
 * 1 into listData through pingluen_handler. DataXiaZaiDAO saves and looks up download ids by user
 * id and full course URL, which links the download button, the view button, the details handler
 * and the progress observer.
 */
package com.dorvevan.dayi.modules.teadaoyuan;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import cn.trinea.android.common.util.DownloadManagerPro;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestHandle;
import com.umeng.socialize.media.UMImage;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.JuBaoType;
import com.dorvevan.dayi.bean.entity.teadaoyuan.DetailsPingluenList;
import com.dorvevan.dayi.bean.entity.teadaoyuan.PingLuenList;
import com.dorvevan.dayi.bean.entity.teadaoyuan.TeaDetails;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.database.dayi.dataxiazai.DataXiaZaiDAO;
import com.dorvevan.dayi.modules.guide.BaseActivity;
import com.dorvevan.dayi.modules.teadaoyuan.adapter.DetailsPingluenAdapter;
import com.dorvevan.dayi.modules.weibo.WeiBoJuBaoActivity;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.teadaoyuan.TeaDaoYuan;
import com.dorvevan.dayi.network.teadaoyuan.TeaDaoYuanImpl;
import com.dorvevan.dayi.network.xianaixin.XianAiXin;
import com.dorvevan.dayi.network.xianaixin.XianAiXinImpl;
import com.dorvevan.dayi.umeng.UmengShare;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.DaYiMenuCompat;
import com.dorvevan.dayi.utils.Intents;
import com.dorvevan.dayi.utils.QuitComfirmDialog;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class DataDetailsActivity extends BaseActivity implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener<ListView>, PullToRefreshBase.OnLastItemVisibleListener,
		DetailsPingluenAdapter.OnClickHuiFuListener, AdapterView.OnItemClickListener {

	private View btBack;
	private TextView tv_title;
	private PullToRefreshListView refreshListview;
	private ListView listview;
	private View btPingluen;
	private View btShare;

	// Head
	private ImageView iv_content;

	private TextView tv_name;
	private TextView tv_content;
	private TextView tv_fenlei;
	private TextView tv_jifen;
	private TextView tv_pingluennum;
	private TextView tv_teachername;
	private TextView tv_type;
	private TextView tv_xiazai;
	/************* 4个按钮 *************/
	/**
	 * 兑换
	 */
	private View btDueihuan;
	/**
	 * 下载
	 */
	private View btXiazai;
	/**
	 * 正在下载
	 */
	private View btOnXiazai;
	/**
	 * 查看
	 */
	private View btLook;

	private List<PingLuenList> listData;
	private DetailsPingluenAdapter mAdapter;

	private RequestHandle requestHandle;

	private TeaDaoYuan teaImpl;
	private XianAiXin xianImpl;
	/**
	 * Stays null until the details request succeeds; the share, download, comment and refresh
	 * paths check it before use.
	 */
	private TeaDetails teaDetails;
	/**
	 * Holds the "id" intent extra, which is sent as the resource id in the details request.
	 */
	private String type;
	/**
	 * Last successful comment page response; its pagenum and totalnum decide whether scrolling to
	 * the end requests another page.
	 */
	private DetailsPingluenList detailsPingluen;
	private ListPopupWindow lpw2;
	private DaYiMenuCompat.BaseMenuAdapter menuadapter2;
	private List<String> menus2;
	/**
	 * Comment chosen through onHuiFu; both the popup menu and the options menu act on it.
	 */
	private PingLuenList pList;
	/**
	 * Used to enqueue downloads; dmp wraps the same manager to read status, byte counts and file
	 * names by download id.
	 */
	private DownloadManager dM;
	private DownloadManagerPro dmp;

	@Override
	public void findView() {
		setContentView(R.layout.teadaoyuan_video_details_view);
		{// 分割线
			btBack = findViewById(R.id.btBack);
			btPingluen = findViewById(R.id.btPingluen);
			btShare = findViewById(R.id.btShare);

			refreshListview = (PullToRefreshListView) findViewById(R.id.refreshListview);
			listview = refreshListview.getRefreshableView();
			// Shows a loading indicator as the list's empty view until comments arrive.
			EmptyViewFactory.addLoadPb(listview);

			View head = getLayoutInflater().inflate(R.layout.teadaoyuan_data_details_head_view, listview, false);
			// The header is not selectable, so taps on it are not reported as list item clicks.
			listview.addHeaderView(head, null, false);

			// The header views are looked up through the list because the header was inflated into
			// it rather than into the activity content.
			iv_content = (ImageView) listview.findViewById(R.id.iv_content);
			tv_name = (TextView) listview.findViewById(R.id.tv_name);
			tv_content = (TextView) listview.findViewById(R.id.tv_content);
			tv_fenlei = (TextView) listview.findViewById(R.id.tv_fenlei);
			tv_jifen = (TextView) listview.findViewById(R.id.tv_jifen);
			tv_pingluennum = (TextView) listview.findViewById(R.id.tv_pingluennum);
			tv_teachername = (TextView) listview.findViewById(R.id.tv_teachername);
			tv_type = (TextView) listview.findViewById(R.id.tv_type);
			tv_xiazai = (TextView) listview.findViewById(R.id.tv_xiazaitype);
			btDueihuan = listview.findViewById(R.id.btDueihuan);
			btXiazai = listview.findViewById(R.id.btXiazai);
			btOnXiazai = listview.findViewById(R.id.btOnXiazai);
			btLook = listview.findViewById(R.id.btLook);

			tv_title = (TextView) findViewById(R.id.tv_title);
			// This screen reuses the video details layout, so its video frame is hidden.
			findViewById(R.id.fl_video).setVisibility(View.GONE);
		}// 分割线

	}

	@Override
	public void registeredEvents() {
		btBack.setOnClickListener(this);
		btPingluen.setOnClickListener(this);
		btShare.setOnClickListener(this);
		btDueihuan.setOnClickListener(this);
		btXiazai.setOnClickListener(this);
		btOnXiazai.setOnClickListener(this);
		btLook.setOnClickListener(this);

		refreshListview.setOnRefreshListener(this);

		refreshListview.setOnLastItemVisibleListener(this);

	}

	@Override
	public void init() {
		// dmp must be built from dM before any handler or observer asks it for download status.
		dM = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
		dmp = new DownloadManagerPro(dM);
		tv_title.setText("资料详情");
		listData = new ArrayList<PingLuenList>();
		mAdapter = new DetailsPingluenAdapter(this, listData);
		listview.setAdapter(mAdapter);
		mAdapter.setOnClickHuiFuListener(this);
		teaImpl = new TeaDaoYuanImpl(this);
		xianImpl = new XianAiXinImpl(this);
		type = getIntent().getStringExtra("id");
		// The result arrives in handler, which fills the header and then starts the first comment
		// request.
		teaImpl.videoDataInfo(User.getInstance().getUserId(this), type, String.valueOf(1), handler);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btBack:
			finish();
			break;

		case R.id.btShare:
			if (teaDetails != null) {
				UmengShare.getInstance().openShareShow(this, teaDetails.coursetypename,
						new UMImage(this, teaDetails.icon));
			}
			break;
		case R.id.btXiazai:
			if (teaDetails != null) {
				// The same full URL is the DAO key here, when viewing, and in the observer, so all
				// three must build it with Global.Data_Url.
				Uri uri = Uri.parse(Global.Data_Url(teaDetails.courseurl));
				DownloadManagerPro.RequestPro request = new DownloadManagerPro.RequestPro(uri);
				// The file is named after the course plus the URL path's extension, so a path
				// ending in "/a.pdf" saves as the course name followed by ".pdf".
				request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, teaDetails.coursename + "."
						+ MimeTypeMap.getFileExtensionFromUrl(uri.getPath()));
				// The id returned by enqueue is stored so later screens can find this download's
				// status and file again.
				long value = dM.enqueue(request);
				DataXiaZaiDAO dao = new DataXiaZaiDAO(this);
				dao.updataLongData(User.getInstance().getUserId(this), Global.Data_Url(teaDetails.courseurl), value);
			}

			break;
		case R.id.btDueihuan:
			// The purchase request is sent only after the user confirms; buy_handler then updates
			// the buttons.
			new QuitComfirmDialog(this, "提示", "是否用积分兑换", "确定", "取消",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							teaImpl.videoDataToBuy(User.getInstance().getUserId(context()),
									String.valueOf(teaDetails.courseid), String.valueOf(teaDetails.buystyle),
									buy_handler);
						}
					});
			break;

		case R.id.btLook:
			// Reads back the download id saved at enqueue time and opens the local file through an
			// external app.
			DataXiaZaiDAO dao = new DataXiaZaiDAO(this);
			long download = dao.queryLongData(User.getInstance().getUserId(this),
					Global.Data_Url(teaDetails.courseurl));
			String filename = dmp.getFileName(download);
			File file = new File(filename);
			Uri path = Uri.fromFile(file);
			Intents.intent3rdApp(this, path);
			break;

		case R.id.btPingluen:
			// Request code 143 makes onActivityResult reload comment page 1 when the new comment
			// is posted.
			if (teaDetails != null) {
				startActivityForResult(
						new Intent(this, PingLuenActivity.class).putExtra("id", String.valueOf(teaDetails.courseid))
								.putExtra("catalogid", String.valueOf(teaDetails.type)), 143);
				TextHelper.showAnim(this);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onLastItemVisible() {
		// With totalnum 25 and 10 comments loaded from page 1, this asks for page 2; when listData
		// already holds 25, a no-more-data toast is shown instead.
		if (detailsPingluen != null) {
			if (listData.size() < detailsPingluen.totalnum) {
				// A request is skipped while the previous one is still running, so fast scrolling
				// does not fetch the same page twice.
				if (requestHandle == null || requestHandle.isFinished()) {
					requestHandle = xianImpl.pingLunLieBiao(teaDetails.type, teaDetails.courseid,
							detailsPingluen.pagenum + 1, pingluen_handler);
				}
			} else {
				TextHelper.showToast(this, R.string.no_more_data);
			}
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Without details there is no course to query, so the pull indicator is closed at once
		// instead of waiting on a request.
		if (teaDetails == null) {
			refreshListview.onRefreshComplete();
			return;
		}
		requestHandle = xianImpl.pingLunLieBiao(teaDetails.type, teaDetails.courseid, 1, pingluen_handler);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 1 and 2 are handled in onMenuItemSelected; id 3 falls through with no action.
		menu.add(0, 1, 1, "回复");
		menu.add(0, 2, 2, "举报");
		menu.add(0, 3, 3, "取消");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case 1:
			if (pList != null) {
				// Request code 142 makes onActivityResult reload the comments after a reply
				// succeeds.
				startActivityForResult(new Intent(this, HuiFuPingLuenActivity.class).putExtra("id", String.valueOf(pList.id)), 142);
			}
			break;

		case 2:
			if (pList != null) {
				startActivity(new Intent(this, WeiBoJuBaoActivity.class)
						.putExtra("id", pList.id)
						.putExtra("turn_page", JuBaoType.JuBaoPageType.CHADAOYUAN));
				TextHelper.showAnim(this);
			} 
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	public void onHuiFu(View v, int position) {
		// The tapped comment is kept in pList so the popup's item handler knows which comment to
		// reply to or report.
		pList = mAdapter.getItem(position);
		menus2 = new ArrayList<String>();
		menus2.add("回复");
		menus2.add("举报");
		menuadapter2 = new DaYiMenuCompat.BaseMenuAdapter(menus2, getLayoutInflater());
		lpw2 = DaYiMenuCompat.createMenu(v, menuadapter2);
		lpw2.setOnItemClickListener(this);
		lpw2.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled child screens do not trigger a reload.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// After a new comment (143) or a reply (142), page 1 is fetched again;
			// pingluen_handler clears the list for page 1, so the thread is rebuilt rather than
			// duplicated.
			case 143:
			case 142:
				requestHandle = xianImpl.pingLunLieBiao(teaDetails.type, teaDetails.courseid, 1, pingluen_handler);
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Receives the resource details; on errorcode "0" it fills the header, chooses the action
	 * button and starts the comment list.
	 */
	private DaYiHttpJsonResponseHandler<TeaDetails> handler = new DaYiHttpJsonResponseHandler<TeaDetails>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, TeaDetails response) {
			// Stored before the errorcode check, so teaDetails is non-null even when the server
			// reports an error.
			teaDetails = response;
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				ImageHelper.setShowBigImage(DataDetailsActivity.this.context(), response.icon, iv_content);
				tv_name.setText(response.coursename);
				tv_content.setText("课程内容：" + response.detail);
				tv_fenlei.setText(response.coursetypename);
				tv_jifen.setText(String.valueOf(response.buystyle) + "积分");
				tv_teachername.setText(response.lecturer);
				tv_xiazai.setText(response.downloadtype);
				tv_type.setText(response.coursetype);

				// The download button set here can be replaced by setBtChoose just below, so an
				// existing download's state takes precedence.
				if (response.isbuy == 0) {
					setBtViewVisibility(btXiazai);
				}
				// Recovers the download id saved by an earlier download of this URL, so returning
				// to the screen shows progress or the view button.
				DataXiaZaiDAO dao = new DataXiaZaiDAO(DataDetailsActivity.this.context());
				long download = dao.queryLongData(User.getInstance().getUserId(DataDetailsActivity.this.context()),
						Global.Data_Url(response.courseurl));

				System.out.println("数据请求成功=>" + download);
				{
					// Index 2 of the returned array is read as the download status.
					int[] bytesAndStatus = dmp.getBytesAndStatus(download);
					setBtChoose(bytesAndStatus[2], download);
				}
				dmp.getFileName(download);
				// 评论列表
				xianImpl.pingLunLieBiao(teaDetails.type, teaDetails.courseid, 1, pingluen_handler);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				TeaDetails errorResponse) {
			// On network failure the header stays empty and no comment request is made.
			showMessage(DataDetailsActivity.this.context(), R.string.network_error);
		}
	};

	/**
	 * Handles the points redemption; on errorcode "0" only the download button remains visible,
	 * and the server message is shown either way.
	 */
	private GsonHttpResponseHandler<Message> buy_handler = new GsonHttpResponseHandler<Message>(this, Message.class) {

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message response,
				boolean fromCache) {
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {

				setBtViewVisibility(btXiazai);
			}
			showMessage(DataDetailsActivity.this.context(), response.message);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				Message errorResponse) {
			showMessage(mContext, R.string.network_error);
		}
	};

	/**
	 * Loads a page of comments; page 1 replaces the list, later pages append, and the response is
	 * kept in detailsPingluen for paging.
	 */
	private GsonHttpResponseHandler<DetailsPingluenList> pingluen_handler = new GsonHttpResponseHandler<DetailsPingluenList>(
			this, DetailsPingluenList.class) {

		@Override
		public void onFinish() {
			// Runs after success or failure, so the pull-to-refresh indicator never stays open.
			refreshListview.onRefreshComplete();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, DetailsPingluenList response,
				boolean fromCache) {
			System.out.println(rawJsonResponse);
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				detailsPingluen = response;
				// The count shows totalnum from the server, not the number of comments loaded so
				// far.
				tv_pingluennum.setText(String.valueOf("评论（" + response.totalnum + "）"));
				if (response.pagenum == 1) {
					listData.clear();
				}
				// Later pages are appended after earlier ones, so pages must arrive in order for
				// the list to stay sorted.
				listData.addAll(response.list);
				mAdapter.notifyDataSetChanged();
			} else {
				showMessage(DataDetailsActivity.this.context(), response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				DetailsPingluenList errorResponse) {
			showMessage(DataDetailsActivity.this.context(), R.string.network_error);
		}
	};

	/**
	 * 更新下载进度
	 */
	private ContentObserver cos = new ContentObserver(new Handler()) {
		@Override
		public void onChange(boolean selfChange) {
			super.onChange(selfChange);

			// Re-reads the download for this resource on every download change, keeping the
			// buttons and progress text current.
			if (teaDetails != null) {
				DataXiaZaiDAO dao = new DataXiaZaiDAO(DataDetailsActivity.this.context());
				long download = dao.queryLongData(User.getInstance().getUserId(DataDetailsActivity.this.context()),
						Global.Data_Url(teaDetails.courseurl));
				System.out.println("更新UI==>" + download);
				// Index 0 is read as bytes done, index 1 as total bytes and index 2 as status.
				int[] arr = dmp.getBytesAndStatus(download);
				setBtChoose(arr[2], download);
				int ok = arr[0];
				int last = arr[1];
				if (btOnXiazai instanceof TextView) {
					// The ratio is rounded up to two places: 1 of 3 bytes gives 0.34, shown as
					// 34%; 512 of 2048 gives 0.25, shown as 25%.
					double p = new BigDecimal(ok).divide(new BigDecimal(last), 2, RoundingMode.UP).doubleValue();
					((TextView) btOnXiazai).setText("正在下载" + NumberFormat.getPercentInstance().format(p));
				}
			}
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
		// Unregistering here, paired with registration in onResume, stops progress updates while
		// the screen is in the background.
		getContentResolver().unregisterContentObserver(cos);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Passing true for descendants makes changes to any single download under this URI trigger
		// the observer.
		getContentResolver().registerContentObserver(DownloadManagerPro.CONTENT_URI, true, cos);
	}

	/**
	 * Leaves exactly the given button visible among the four action buttons and hides the rest;
	 * all four are hidden if the argument is not one of them.
	 */
	private void setBtViewVisibility(View btButton) {
		View[] bt = new View[] { btDueihuan, btXiazai, btOnXiazai, btLook };
		for (View view : bt) {
			view.setVisibility(btButton == view ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Maps a DownloadManager status to the visible action button: pending or running shows
	 * progress, failure shows download, and success shows view if the file still exists.
	 */
	private void setBtChoose(int status, long downloadId) {
		switch (status) {

		case DownloadManager.STATUS_PENDING:
			System.out.println(" 准备下载");
			setBtViewVisibility(btOnXiazai);
			break;

		case DownloadManager.STATUS_RUNNING:
			System.out.println("下载中");
			setBtViewVisibility(btOnXiazai);
			break;

		case DownloadManager.STATUS_SUCCESSFUL:
			System.out.println("下载完成");
			File file = new File(dmp.getFileName(downloadId));
			// A completed download whose file was deleted falls back to the download button so the
			// user can fetch it again.
			if (null == file || !file.exists()) {
				setBtViewVisibility(btXiazai);
			} else {
				setBtViewVisibility(btLook);
			}

			break;
		// A paused download leaves the current buttons unchanged, and so does any status not
		// listed here.
		case DownloadManager.STATUS_PAUSED:
			System.out.println("暂停");

			break;
		// The download button reappears so a failed download can be started again.
		case DownloadManager.STATUS_FAILED:
			System.out.println("失败");
			setBtViewVisibility(btXiazai);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only clicks from the comment popup are handled here.
		if (parent == lpw2.getListView()) {
			String item = menuadapter2.getItem(position);
			// Each case re-checks the exact string with equals before acting, so a hash match
			// alone never chooses an action.
			switch (item.hashCode()) {

			case 646183:
				if (item.equals("举报")) {
					if (pList != null) {
						startActivity(new Intent(this, WeiBoJuBaoActivity.class)
								.putExtra("id", pList.id)
								.putExtra("turn_page", JuBaoType.JuBaoPageType.CHADAOYUAN));
						TextHelper.showAnim(this);
					} 
				}
				break;
			case 712175:
				if (item.equals("回复")) {
					startActivityForResult(new Intent(this, HuiFuPingLuenActivity.class).putExtra("id", String.valueOf(pList.id)), 142);
				}
				break;
			}
			// The popup closes after any item is clicked, including one that matches no case.
			lpw2.dismiss();
		}
	}
}
