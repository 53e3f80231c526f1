/*
 * Shows one blog entry, fetched by the "id" intent extra, with its author header, an HTML body in
 * a WebView and three switchable paged lists of reposts, comments and likes below it. onResume
 * fetches the detail, and xiangQingHandler fills the header, the like, collect and follow buttons
 * and the action menu from it. Clicking a tab label builds a fresh list and adapter and requests
 * page 1; reaching the last item loads the next page and pulling down reloads. The field type
 * holds the active tab's view id and requestHandle the latest request, and both steer load-more,
 * refresh and the results returned by the compose screens. The like, collect and follow buttons
 * send a request and flip the stored detail flags and labels only when the server reports success.
 */
package com.dorvevan.dayi.modules.rizhi;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestHandle;
import com.umeng.socialize.media.UMImage;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.JuBaoType;
import com.dorvevan.dayi.bean.code.MenuType;
import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.bean.entity.haoyou.FriendInfo;
import com.dorvevan.dayi.bean.entity.rizhi.PingLunInfo;
import com.dorvevan.dayi.bean.entity.rizhi.PingLunLieBiao;
import com.dorvevan.dayi.bean.entity.rizhi.RiZhiXiangQing;
import com.dorvevan.dayi.bean.entity.rizhi.RiZhiXiangQingInfo;
import com.dorvevan.dayi.bean.entity.rizhi.RiZhiZhuanFa;
import com.dorvevan.dayi.bean.entity.rizhi.RiZhiZhuanFaLieBiao;
import com.dorvevan.dayi.bean.entity.rizhi.ZanInfo;
import com.dorvevan.dayi.bean.entity.rizhi.ZanLieBiao;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.bean.entity.weibo.AllTwo;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.rizhi.adapter.RiZhiXiangQing_PingLunAdapter;
import com.dorvevan.dayi.modules.rizhi.adapter.RiZhiXiangQing_ZanAdapter;
import com.dorvevan.dayi.modules.rizhi.adapter.RiZhiXiangQing_ZhuanFaLieBiaoAdapter;
import com.dorvevan.dayi.modules.suishoupai.wode.Gender;
import com.dorvevan.dayi.modules.weibo.WeiBoJuBaoActivity;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
import com.dorvevan.dayi.modules.weibo.util.OnToThirldClickListener;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.rizhi.RiZhi;
import com.dorvevan.dayi.network.rizhi.RiZhiImpl;
import com.dorvevan.dayi.umeng.UmengShare;
import com.dorvevan.dayi.umeng.UmengShareUrl;
import com.dorvevan.dayi.utils.DaYiMenuCompat;
import com.dorvevan.dayi.utils.QuitComfirmDialog;
import com.dorvevan.dayi.utils.TimeFormatter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.PtrOnLastItem;
import in.srain.cube.views.ptr.loadmore.PtrOnLastItemVisibleListener;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;
import org.jsoup.select.Elements;

/**
 * The activity is itself the listener for view clicks, the comment and repost adapters' callbacks,
 * dialog buttons, both popup menus' item clicks and the list's last-item signal, so each callback
 * below dispatches on which view, button or menu sent it.
 */
public class RiZhiXiangQingActivity extends DaYiActivity implements View.OnClickListener,
		RiZhiXiangQing_PingLunAdapter.onClickPingLunMore, RiZhiXiangQing_ZhuanFaLieBiaoAdapter.onClickZhuanFaMore,
		DialogInterface.OnClickListener, MenuType, AdapterView.OnItemClickListener, PtrOnLastItemVisibleListener {
	private ImageView iv_return; // 返回
	private TextView tv_more; // 功能菜单
	private ExpandableListView lv_content;
	private PtrClassicFrameLayout ptrClassicFrameLayout;
	private TextView tv_dengji;// 等级显示
	private TextView tv_name; // 昵称显示
	private TextView tv_fabushijian;// 发布时间显示
	private TextView tv_zhuanfa, tv_liuyan, tv_shoucang, tv_dianzan; // 转发、留言、收藏、点赞
	private WebView wv_context; // 日志内容
	private TextView tv_zhuanfaliebiao, tv_pinglunliebiao, tv_zanliebiao;
	/**
	 * Each list is replaced by a new empty one whenever its tab is clicked, and the matching
	 * adapter is built around that same instance, so the handlers add to it and then notify the
	 * adapter.
	 */
	private List<RiZhiZhuanFa> zfData;// 转发列表数据
	private List<PingLunInfo> plData;// 评论列表数据
	private List<ZanInfo> zData;// 赞列表数据
	private RiZhiXiangQing_ZhuanFaLieBiaoAdapter zhuanfa_adapter;
	private RiZhiXiangQing_PingLunAdapter pladapter;
	private RiZhiXiangQing_ZanAdapter zadapter;
	private RiZhi riZhi;
	private ImageView iv_face;// 头像
	private TextView bt_focus;// 关注按钮
	private ImageView image_line;// 标记显示在转发评论赞下面
	/**
	 * Last response of each paged list, kept even when its errorcode is not success;
	 * onLastItemVisible reads the page number and total from here.
	 */
	private PingLunLieBiao pingLunLieBiao;
	private RiZhiZhuanFaLieBiao zhuanFaLieBiao;
	private ZanLieBiao zanLieBiao;
	/**
	 * Null until the first successful detail response with a non-empty list; the action buttons do
	 * nothing while it is null, and the like, collect and follow handlers flip its flags in place.
	 */
	private RiZhiXiangQingInfo riZhiXiangQingInfo;
	private PingLunInfo pinglunInfo;// 当前点击的评论
	private ListPopupWindow lpw1;// 日志操作菜单
	private List<String> menus1;
	private DaYiMenuCompat.BaseMenuAdapter menuadapter1;
	private View pb_view;
	private View show_view;
	/**
	 * Shared by every request started here; the buttons and load-more check isFinished() on it, so
	 * a new page, like, collect or follow is refused while the last request still runs. Tab clicks
	 * overwrite it without checking.
	 */
	private RequestHandle requestHandle;// 防连点而创建
	/**
	 * Set from the friend-picker result in onActivityResult and read again when the send button of
	 * the confirm dialog is pressed.
	 */
	private FriendInfo shareFriendInfo;// 用来存储日志分享好友的FriendInfo

	/**
	 * Prepended to the body: doubles the line height and caps image width at the page width, so
	 * wide pictures do not scroll sideways.
	 */
	private static final String HTML_STYLE_FIX = "<style type='text/css'>body{line-height:200%}img{max-width: 100%}}</style>";
	/**
	 * Divider placed between the entry body and the reposted original's body, loaded from the
	 * app's drawable resources at full width.
	 */
	private static final String HTML_IMAGE = "<img src='file:///android_res/drawable/pinglun_line.png' width='100%'/>";
	/**
	 * Stays false until the body page first finishes loading. From then on every successful
	 * first-page list load selects group 0.
	 */
	private boolean need2Scroll;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		riZhi = new RiZhiImpl(this);
		setContentView(R.layout.activity_rizhi_rizhixiangqing);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		tv_more = (TextView) findViewById(R.id.tv_more);
		tv_more.setOnClickListener(this);

		pb_view = findViewById(R.id.pb_view);
		show_view = findViewById(R.id.show_view);

		lv_content = (ExpandableListView) findViewById(R.id.lv_content);
		ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.ptrFrame);
		// Pull-down refresh re-clicks the active tab; see ptrHandler.
		ptrClassicFrameLayout.setPtrHandler(ptrHandler);
		// Reaching the last item calls onLastItemVisible, which loads the next page of the active
		// tab.
		lv_content.setOnScrollListener(new PtrOnLastItem(this));

		// 头视图
		lv_content.addHeaderView(getLayoutInflater().inflate(R.layout.element_rizhidetail_head, lv_content, false), null, false);
		// The header holding the author info, the WebView body and the tab labels is added before
		// any adapter is set; the first adapter comes from the performClick at the end of
		// onCreate.
		lv_content.setHeaderDividersEnabled(false);
		lv_content.setFooterDividersEnabled(false);
		lv_content.setGroupIndicator(null);
		// 头视图里面的控件id必须使用lv_content.findViewById()获得
		tv_dengji = (TextView) lv_content.findViewById(R.id.tv_dengji);
		tv_name = (TextView) lv_content.findViewById(R.id.tv_name);
		tv_fabushijian = (TextView) lv_content.findViewById(R.id.tv_fabushijian);
		// 底部控件
		tv_zhuanfa = (TextView) findViewById(R.id.tv_zhuanfa);
		wv_context = (WebView) lv_content.findViewById(R.id.wv_context);
		tv_liuyan = (TextView) findViewById(R.id.tv_liuyan);
		tv_shoucang = (TextView) findViewById(R.id.tv_shoucang);
		tv_dianzan = (TextView) findViewById(R.id.tv_dianzan);
		iv_face = (ImageView) lv_content.findViewById(R.id.iv_face);
		bt_focus = (TextView) lv_content.findViewById(R.id.bt_focus);

		image_line = (ImageView) lv_content.findViewById(R.id.image_line);
		tv_zhuanfaliebiao = (TextView) lv_content.findViewById(R.id.tv_zhuanfaliebiao);
		tv_pinglunliebiao = (TextView) lv_content.findViewById(R.id.tv_pinglunliebiao);
		tv_pinglunliebiao.setOnClickListener(this);
		tv_zanliebiao = (TextView) lv_content.findViewById(R.id.tv_zanliebiao);
		tv_zanliebiao.setOnClickListener(this);

		// --------------设置监听事件--------------
		bt_focus.setOnClickListener(this);
		tv_zhuanfa.setOnClickListener(this);
		tv_liuyan.setOnClickListener(this);
		tv_shoucang.setOnClickListener(this);
		tv_dianzan.setOnClickListener(this);
		// All tab labels must have listeners before the performClick below, which runs the
		// comment-tab branch of onClick: it sets type, builds the comment adapter and requests
		// page 1 with caching.
		tv_zhuanfaliebiao.setOnClickListener(this);

		// 初始化默认状态、载入默认列表数据
		tv_pinglunliebiao.performClick();// 相当于用户点击事件
	}

	@Override
	public void onResume() {
		// The detail is requested on every resume, so coming back from the compose, reply or
		// report screens refreshes the counts, button states and menu; the handler is one shared
		// field instance.
		super.onResume();
		// 载入日志详情
		riZhi.riZhiXiangQing(User.getInstance().getUserId(this), getIntent().getStringExtra("id"), xiangQingHandler);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Uses the same fade as the return button, applied after the activity starts finishing.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	public void onClick(View v) {
		// id is only used to record the active tab in type; the other branches compare the view
		// object itself.
		int id = v.getId();
		if (v == iv_return) {
			// RESULT_OK is returned on every exit through the return button, not only after a
			// change.
			setResult(RESULT_OK);
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} else if (v == tv_more) {
			// 菜单在详情载入后才创建
			if (lpw1 != null)
				lpw1.show();
		} else if (v == tv_pinglunliebiao) {
			// Index 1 highlights the comment label; see initSelectTextColor.
			initSelectTextColor(1);
			// Remembering the view id lets refresh call findViewById(type).performClick(), and
			// lets load-more and onActivityResult pick the right list.
			type = id;
			// A new list and adapter drop any pages of the previous tab, so the comment list
			// always restarts at page 1.
			plData = new ArrayList<PingLunInfo>();
			pladapter = new RiZhiXiangQing_PingLunAdapter(this, plData);
			lv_content.setAdapter(pladapter);
			// Through this adapter, opening a comment's menu calls ClickPingLunIndex and picking a
			// menu item calls onItemClick.
			pladapter.setOnClickPingLunMore(this);
			// 设置监听
			pladapter.setOnItemClickListener(this);
			// 获取评论列表数据
			requestHandle = riZhi.pingLunLieBiao(User.getInstance().getUserId(this), String.valueOf(1), getIntent().getStringExtra("id"),
					new PingLunResponseHandler(this, true));
		} else if (v == tv_zanliebiao) {
			// Index 2 selects the like tab; no callbacks are registered on this adapter here.
			initSelectTextColor(2);
			type = id;
			zData = new ArrayList<ZanInfo>();
			zadapter = new RiZhiXiangQing_ZanAdapter(this, zData);
			lv_content.setAdapter(zadapter);
			// 获取赞列表数据
			requestHandle = riZhi.zanLieBiao(User.getInstance().getUserId(this), String.valueOf(1), getIntent().getStringExtra("id"),
					new ZanResponseHandler(this, true));
		} else if (v == tv_zhuanfaliebiao) {
			// Index 0 selects the repost tab; its adapter sends row menu clicks to
			// ClickZhuanFaIndex.
			initSelectTextColor(0);
			type = id;
			zfData = new ArrayList<RiZhiZhuanFa>();
			zhuanfa_adapter = new RiZhiXiangQing_ZhuanFaLieBiaoAdapter(this, zfData);
			lv_content.setAdapter(zhuanfa_adapter);
			zhuanfa_adapter.setOnClickZhuanFaMore(this);
			// 获取转发列表数据
			requestHandle = riZhi.zhuanFaLieBiao(User.getInstance().getUserId(this), String.valueOf(1), getIntent().getStringExtra("id"),
					new ZhuanFaResponseHandler(this, true));
		} else if (v.getId() == R.id.bt_focus) {// 关注
			// Follow works only once the detail is loaded and no other request is running; a busy
			// request shows a toast instead.
			if (riZhiXiangQingInfo != null) {
				if (null != requestHandle && !requestHandle.isFinished()) {
					Toast.makeText(this, "数据加载中....", Toast.LENGTH_SHORT).show();
				} else {
					// The current state is sent: 0 when not followed, 1 for any other isfollow
					// value. guanZhuHandler flips the button and flag only on success.
					requestHandle = riZhi.guanZhu(User.getInstance().getUserId(this), String.valueOf(riZhiXiangQingInfo.userid),
							riZhiXiangQingInfo.isfollow == 0 ? String.valueOf(0) : String.valueOf(1), guanZhuHandler);
				}
			}
		} else if (v == tv_zhuanfa) {
			// Opens the compose screen in repost mode with request code 136; onActivityResult
			// reloads the repost list for that code.
			if (riZhiXiangQingInfo != null)
				initPingLunOrZhuanfa(riZhiXiangQingInfo, Page.ZHUANFA, 136);
		} else if (v == tv_dianzan) {
			if (null != riZhiXiangQingInfo) {
				if (null != requestHandle && !requestHandle.isFinished()) {
					return;
				} else {
					// isgood below 1 sends type 0 and, on success, shows the liked state. For
					// example, isgood 0 sends 0 and sets it to 1, and isgood 1 sends 1 and sets it
					// to 0. A busy request makes the click do nothing, with no toast.
					if (v instanceof TextView)
						postZan(riZhiXiangQingInfo, riZhiXiangQingInfo.isgood < 1 ? 0 : 1, (TextView) v);
				}
			}
		} else if (v == tv_shoucang) {
			// Same pattern as liking: an iscollection of 1 or more sends 1 and clears the state on
			// success, otherwise 0 is sent. Title and description go as empty strings and the
			// author's id as sourceId.
			if (null != riZhiXiangQingInfo) {
				if (null != requestHandle && !requestHandle.isFinished()) {
					return;
				} else {
					// 如果已经收藏过，点击后取消收藏
					if (v instanceof TextView)
						postCollection(riZhiXiangQingInfo, riZhiXiangQingInfo.iscollection >= 1 ? 1 : 0,
								new String(), new String(), String.valueOf(riZhiXiangQingInfo.userid), (TextView) v);
				}
			}
		} else if (v == tv_liuyan) {
			// Opens the compose screen in comment mode with request code 135, which reloads the
			// comment list on return.
			if (riZhiXiangQingInfo != null)
				initPingLunOrZhuanfa(riZhiXiangQingInfo, Page.PINGLUEN, 135);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is acted on; any other result, including a cancel, changes nothing.
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			// A new comment reloads page 1 only when the comment tab is active; on the other tabs
			// the result is ignored.
			case 135:
				switch (type) {
				case R.id.tv_pinglunliebiao:
					requestHandle = riZhi.pingLunLieBiao(User.getInstance().getUserId(this), String.valueOf(1), getIntent()
							.getStringExtra("id"), new PingLunResponseHandler(this, true));
					break;
				case R.id.tv_zanliebiao:
					break;
				case R.id.tv_zhuanfaliebiao:
					break;
				}
				break;
			// After a repost only the repost tab reloads; the other tabs keep their lists.
			case 136:
				switch (type) {
				case R.id.tv_pinglunliebiao:
					break;
				case R.id.tv_zanliebiao:
					break;
				case R.id.tv_zhuanfaliebiao:
					requestHandle = riZhi.zhuanFaLieBiao(User.getInstance().getUserId(this), String.valueOf(1), getIntent().getStringExtra("id"),
							new ZhuanFaResponseHandler(this, true));
					break;
				}
				break;
			// Expects data carrying a FriendInfo under "result". data must be non-null here, and
			// riZhiXiangQingInfo must already be loaded, since its title is read for the dialog.
			case 122:
				shareFriendInfo = (FriendInfo) data.getSerializableExtra("result");
				if (null != shareFriendInfo)
					remindShareDialog(shareFriendInfo.username, riZhiXiangQingInfo.blogtitle);
				break;
			}

			break;
		}
	}

	/**
	 * Resource id of the active tab label; it is 0 until the first tab click in onCreate.
	 */
	private int type = 0;

	@Override
	public void onLastItemVisible() {
		// A running request blocks load-more, so repeated last-item signals while a page is in
		// flight do not request the same page twice.
		if (null != requestHandle && !requestHandle.isFinished()) {
			return;
		}
		switch (type) {
		case R.id.tv_pinglunliebiao:
			// Comment paging uses int fields: with 20 rows loaded, totalnum 35 and pagenum 2, page
			// 3 is requested. Nothing happens until the first response is stored.
			if (null != pingLunLieBiao && plData.size() < pingLunLieBiao.totalnum) {
				try {
					// Later pages pass false for the cache flag, while page 1 passes true.
					requestHandle = riZhi.pingLunLieBiao(User.getInstance().getUserId(this), String.valueOf(pingLunLieBiao.pagenum + 1),
							getIntent().getStringExtra("id"), new PingLunResponseHandler(this, false));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.tv_zhuanfaliebiao:
			if (null != zhuanFaLieBiao) {
				try {
					// The repost list uses heartnum as its total and a string pagenum; a
					// non-numeric value is caught and logged, and no page is requested.
					if (zfData.size() < Integer.parseInt(zhuanFaLieBiao.heartnum)) {
						requestHandle = riZhi.zhuanFaLieBiao(User.getInstance().getUserId(this),
								String.valueOf(Integer.parseInt(zhuanFaLieBiao.pagenum) + 1), getIntent().getStringExtra("id"),
								new ZhuanFaResponseHandler(this, false));
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.tv_zanliebiao:
			if (null != zanLieBiao) {
				try {
					// Like paging parses the string totalnum and pagenum the same way; for
					// example, 10 rows with totalnum "25" and pagenum "1" requests page 2.
					if (zData.size() < Integer.parseInt(zanLieBiao.totalnum)) {
						requestHandle = riZhi.zanLieBiao(User.getInstance().getUserId(this),
								String.valueOf(Integer.parseInt(zanLieBiao.pagenum) + 1), getIntent().getStringExtra("id"), new ZanResponseHandler(
										this, false));
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void ClickPingLunIndex(int index) {
		// Remembers the comment whose menu was opened; the reply item in onItemClick sends this
		// object, so this call must come before that item is picked.
		pinglunInfo = plData.get(index);
	}

	@Override
	public void ClickZhuanFaIndex(int index) {
		openOptionsMenu();
	}

	/**
	 * type 0 collects and 1 uncollects. The server message is toasted after every success
	 * response, whatever its errorcode, while the label and iscollection flip only when errorcode
	 * is success.
	 */
	public void postCollection(final RiZhiXiangQingInfo rzgcinfo, final int type, String title, String description, String sourceId,
			final TextView v) {
		GsonHttpResponseHandler<AllTwo> responseHandler = new GsonHttpResponseHandler<AllTwo>(this, AllTwo.class, false) {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, AllTwo response, boolean fromCache) {
				if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
					if (type == 0) {
						v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grzx_btnicon_guanzhu, 0, 0, 0);
						v.setText("已收藏");
						rzgcinfo.iscollection = 1;
					} else {
						v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.haoyoudongtai_icon_shoucang, 0, 0, 0);
						v.setText("收藏");
						rzgcinfo.iscollection = 0;
					}
				}
				showMessage(mContext, response.message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, AllTwo errorResponse) {
			}
		};
		// Stored in requestHandle, so the collect, like and follow buttons stay blocked until this
		// request ends.
		requestHandle = riZhi.riShouCByTypeM(User.getInstance().getUserId(this), rzgcinfo.blogid, type, title, description, sourceId,
				responseHandler);
	}

	/**
	 * type 0 likes and 1 unlikes, matching the isgood test in onClick.
	 */
	public void postZan(final RiZhiXiangQingInfo rzgcinfo, final int type, final TextView v) {
		GsonHttpResponseHandler<AllTwo> responseHandler = new GsonHttpResponseHandler<AllTwo>(this, AllTwo.class, false) {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, AllTwo response, boolean fromCache) {
				if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
					if (type == 0) {
						v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.haoyoudongtai_icon4_press, 0, 0, 0);
						v.setText("已赞");
						rzgcinfo.isgood = 1;
					} else {
						v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.haoyoudongtai_icon_dianzan, 0, 0, 0);
						v.setText("赞");
						rzgcinfo.isgood = 0;
					}
					// Reloads the like list through its tab label. This also switches the visible
					// tab to likes and resets that list to page 1.
					tv_zanliebiao.performClick();
				} else {
					showMessage(RiZhiXiangQingActivity.this, response.message);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, AllTwo errorResponse) {
			}
		};
		// 点赞
		requestHandle = riZhi.riZhiZanByTypeM(User.getInstance().getUserId(this), rzgcinfo.blogid, type, responseHandler);
	}

	// 去发表页面
	public void initPingLunOrZhuanfa(RiZhiXiangQingInfo rzgcinfo, Serializable type, int requestCode) {
		// The compose screen gets the mode under "turn_page", Page.DETAIL_RIZHI under "name" and
		// the detail as a Parcelable under "data"; its result comes back to onActivityResult with
		// requestCode.
		Intent toPingluen = new Intent(this, RiZhiZhuanFaActivity.class);
		toPingluen.putExtra("turn_page", type);
		toPingluen.putExtra("name", Page.DETAIL_RIZHI);
		Bundle bundle = new Bundle();
		bundle.putParcelable("data", rzgcinfo);
		toPingluen.putExtras(bundle);
		startActivityForResult(toPingluen, requestCode);
		TextHelper.showAnim(this);

	}

	// 提醒发送
	public void remindShareDialog(String fridNames, String message) {
		// The activity itself handles both buttons; only the positive button sends (see
		// onClick(DialogInterface, int)).
		new AlertDialog.Builder(this).setMessage("主题:" + message + "\n好友:" + fridNames).setTitle("分享日志给好友").setPositiveButton("发送", this)
				.setNegativeButton("取消", this).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Relies on shareFriendInfo from the friend-picker result and on the loaded detail for its
		// id and title; the negative button falls to default and does nothing.
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			// 发送
			riZhi.shareToMyFriend(String.valueOf(shareFriendInfo.uid), User.getInstance().getUserId(this), User.getInstance().getUserName(this),
					String.valueOf(riZhiXiangQingInfo.blogid), riZhiXiangQingInfo.blogtitle, fenXiangHaoyouHandler);
			break;

		default:
			break;
		}
	}

	// 用来分享给好友成功的Listener
	private GsonHttpResponseHandler<Message> fenXiangHaoyouHandler = new GsonHttpResponseHandler<Message>(this, Message.class, false) {
		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Message errorResponse) {
			showMessage(mContext, R.string.network_error);
		}

		// Any success response toasts the server message, with no check of errorcode.
		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message response, boolean fromCache) {
			showMessage(mContext, response.message);
		}
	};

	// 关注、取消关注
	private GsonHttpResponseHandler<Message> guanZhuHandler = new GsonHttpResponseHandler<Message>(this, Message.class, false) {
		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Message errorResponse) {
			showMessage(mContext, R.string.network_error);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message response, boolean fromCache) {
			// Both outcomes set RESULT_OK for whatever started this screen. The branch is chosen
			// by the flag before it flips: isfollow 0 becomes 1 with the followed label, and any
			// other value becomes 0.
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				if (riZhiXiangQingInfo.isfollow == 0) {
					setResult(RESULT_OK);
					bt_focus.setText("已关注");
					bt_focus.setTextColor(getResources().getColor(R.color.haoyou_n));
					bt_focus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
					riZhiXiangQingInfo.isfollow = 1;
				} else {
					setResult(RESULT_OK);
					bt_focus.setText("关注");
					bt_focus.setTextColor(getResources().getColor(R.color.guanzhu));
					bt_focus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grzx_btnicon_guanzhu, 0, 0, 0);
					riZhiXiangQingInfo.isfollow = 0;
				}
			} else {
				showMessage(mContext, response.message);
			}
		}
	};

	/**
	 * Refresh simulates a click on the active tab label, which rebuilds its adapter and requests
	 * page 1; each list handler ends the pull animation in onFinish.
	 */
	private final PtrHandler ptrHandler = new PtrDefaultHandler() {

		@Override
		public void onRefreshBegin(PtrFrameLayout frame) {
			findViewById(type).performClick();
		}
	};

	/**
	 * Appends comment pages to plData; page 1 clears the list first, so a reload or refresh
	 * replaces rows instead of duplicating them.
	 */
	private final class PingLunResponseHandler extends GsonHttpResponseHandler<PingLunLieBiao> {

		public PingLunResponseHandler(Context context, boolean needCache) {
			super(context, PingLunLieBiao.class, needCache);
		}

		@Override
		public void onFinish() {
			// Runs for first pages and load-more alike, so a load-more request also calls
			// refreshComplete when it ends.
			ptrClassicFrameLayout.refreshComplete();
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, PingLunLieBiao errorResponse) {
			showMessage(mContext, R.string.network_error);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, PingLunLieBiao response, boolean fromCache) {
			// Stored before the errorcode check, so a failed response still becomes the paging
			// state read by onLastItemVisible.
			pingLunLieBiao = response;
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				if (response.pagenum == 1) {
					plData.clear();
				}
				plData.addAll(response.list);
				pladapter.notifyDataSetChanged();

				// Page 1 jumps the list to its first group only after the body page has finished
				// loading.
				if (need2Scroll && response.pagenum == 1) {
					lv_content.setSelectedGroup(0);
				}
				try {
					// Negative totals show as 0; for example, -1 gives 0 followed by the label.
					tv_pinglunliebiao.setText(new StringBuilder(String.valueOf(Math.max(response.totalnum, 0))).append("评论"));
				} catch (NumberFormatException e) {
					e.printStackTrace();
					showMessage(mContext, R.string.load_data_failure);
				}
			}
		}
	}

	/**
	 * Same flow as the comment handler, but pagenum and totalnum are strings, so page 1 is
	 * detected by comparing pagenum to "1".
	 */
	private final class ZanResponseHandler extends GsonHttpResponseHandler<ZanLieBiao> {

		public ZanResponseHandler(Context context, boolean needCache) {
			super(context, ZanLieBiao.class, needCache);
		}

		@Override
		public void onFinish() {
			ptrClassicFrameLayout.refreshComplete();
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, ZanLieBiao errorResponse) {
			showMessage(mContext, R.string.network_error);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ZanLieBiao response, boolean fromCache) {

			zanLieBiao = response;
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {

				if (TextUtils.equals(response.pagenum, String.valueOf(1)))
					zData.clear();

				zData.addAll(response.list);
				zadapter.notifyDataSetChanged();

				if (need2Scroll && TextUtils.equals(response.pagenum, String.valueOf(1))) {
					lv_content.setSelectedGroup(0);
				}
				try {
					// A non-numeric totalnum leaves the label unchanged and shows a load-failure
					// toast; the rows have already been added.
					tv_zanliebiao.setText(new StringBuilder(String.valueOf(Math.max(Integer.parseInt(response.totalnum), 0))).append("赞"));
				} catch (NumberFormatException e) {
					e.printStackTrace();
					showMessage(mContext, R.string.load_data_failure);
				}
			}
		}

	}

	/**
	 * Repost pages follow the same flow, with heartnum serving as both the label count and the
	 * paging total.
	 */
	private final class ZhuanFaResponseHandler extends GsonHttpResponseHandler<RiZhiZhuanFaLieBiao> {

		public ZhuanFaResponseHandler(Context context, boolean needCache) {
			super(context, RiZhiZhuanFaLieBiao.class, needCache);
		}

		@Override
		public void onFinish() {
			ptrClassicFrameLayout.refreshComplete();
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, RiZhiZhuanFaLieBiao errorResponse) {
			showMessage(mContext, R.string.network_error);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, RiZhiZhuanFaLieBiao response, boolean fromCache) {
			// 转发列表
			zhuanFaLieBiao = response;
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				if (TextUtils.equals(response.pagenum, String.valueOf(1)))
					zfData.clear();
				zfData.addAll(response.list);
				zhuanfa_adapter.notifyDataSetChanged();

				if (need2Scroll && TextUtils.equals(response.pagenum, String.valueOf(1))) {
					lv_content.setSelectedGroup(0);
				}
				try {
					tv_zhuanfaliebiao.setText(new StringBuilder(String.valueOf(Math.max(Integer.parseInt(response.heartnum), 0))).append("转发"));
				} catch (NumberFormatException e) {
					e.printStackTrace();
					showMessage(mContext, R.string.load_data_failure);
				}

			}
		}

	}

	// 用来删除日志的
	private GsonHttpResponseHandler<Message> delRiZhiHandler = new GsonHttpResponseHandler<Message>(this, Message.class, false) {

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Message errorResponse) {
			showMessage(mContext, R.string.network_error);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message response, boolean fromCache) {
			// The message is toasted every time; the screen closes only when errorcode is success.
			showMessage(mContext, response.message);
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS))
				finish();
		}
	};

	/**
	 * Returns the src of the first img in the HTML, or an empty string when there is none; the
	 * share item uses it as the share picture.
	 */
	private String getHtmlImg(String html) {
		String imgurl = "";
		Elements elements = Jsoup.parse(html).select("img");
		if (!elements.isEmpty()) {
			imgurl = elements.get(0).attr("src");
		}
		return imgurl;
	}

	/**
	 * Resets all three labels to black, then highlights one and moves the indicator: 0 for repost,
	 * 1 for comment, 2 for like. Any other value leaves all three black and the indicator
	 * unchanged.
	 */
	public void initSelectTextColor(int type) {
		tv_zhuanfaliebiao.setTextColor(getResources().getColor(R.color.text_black));
		tv_pinglunliebiao.setTextColor(getResources().getColor(R.color.text_black));
		tv_zanliebiao.setTextColor(getResources().getColor(R.color.text_black));

		switch (type) {
		case 0:
			image_line.setImageResource(R.drawable.weibozhengwen_line_left);
			tv_zhuanfaliebiao.setTextColor(getResources().getColor(R.color.contents_text));
			break;
		case 1:
			image_line.setImageResource(R.drawable.weibozhengwen_line_middle);
			tv_pinglunliebiao.setTextColor(getResources().getColor(R.color.contents_text));
			break;
		case 2:
			image_line.setImageResource(R.drawable.weibozhengwen_line_right);
			tv_zanliebiao.setTextColor(getResources().getColor(R.color.contents_text));
			break;
		}
	}

	// 日志菜单与评论菜单的点击
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Two menus share this listener: the detail menu lpw1 and the comment-row menu owned by
		// pladapter. lpw1 is null until the detail loads, so the null check keeps the second
		// branch reachable.
		if (lpw1 != null && parent == lpw1.getListView()) {
			String item = menuadapter1.getItem(position);
			// The hash picks a branch, and each case then checks the exact string, so an item that
			// only shares the hash is ignored.
			switch (item.hashCode()) {
			case 646183:
				if (item.equals("举报") && riZhiXiangQingInfo != null) {
					startActivity(new Intent(this, WeiBoJuBaoActivity.class).putExtra("id", String.valueOf(riZhiXiangQingInfo.blogid)).putExtra(
							"turn_page", JuBaoType.JuBaoPageType.RIZI));
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				}
				break;
			case 690244:
				if (item.equals("删除")) {
					DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							switch (which) {
							case DialogInterface.BUTTON_POSITIVE:
								requestHandle = riZhi.delRiZhi(riZhiXiangQingInfo.blogid, User.getInstance().getUserId(RiZhiXiangQingActivity.this),
										delRiZhiHandler);
								break;
							}
						}
					};
					// Deletion starts only from the positive button; delRiZhiHandler closes the
					// screen on success.
					new QuitComfirmDialog(this, "提示:", "是否删除此日志？", "删除", "取消", onClickListener);
				}
				break;
			case 671077:
				if (item.equals("分享")) {
					// With no detail the share still opens, using a fallback text, a null link and
					// an image built from an empty string.
					String content = riZhiXiangQingInfo == null ? "数据错误" : riZhiXiangQingInfo.blogdetail;
					String uri = riZhiXiangQingInfo == null ? null : UmengShareUrl.getShareUrl(String.valueOf(1),
							String.valueOf(riZhiXiangQingInfo.blogid), User.getInstance().getUserId(this));
					UMImage umImage = new UMImage(this, getHtmlImg(riZhiXiangQingInfo == null ? new String() : riZhiXiangQingInfo.blogdetail));
					UmengShare.getInstance().openShareShow(this, content, uri, umImage);
				}
				break;
			}
			// Dismissed after any item, including one that matched no case.
			lpw1.dismiss();
		} else if (parent == pladapter.getListView()) {
			// Comment-row menu: its items come from the adapter's own menu adapter.
			String item = pladapter.getMenuadapter2().getItem(position);
			switch (item.hashCode()) {
			case 646183: {
				if (item.equals("举报") && riZhiXiangQingInfo != null) {
					startActivity(new Intent(this, WeiBoJuBaoActivity.class).putExtra("id", String.valueOf(riZhiXiangQingInfo.blogid)).putExtra(
							"turn_page", JuBaoType.JuBaoPageType.RIZI));
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				}
				break;
			}
			case 712175:
				if (item.equals("回复") && riZhiXiangQingInfo != null) {
					// 回复评论
					Intent toPingluen = new Intent(this, RiZhiHuiFuActivity.class);
					// The reply screen gets the blog id under "name" and the comment chosen in
					// ClickPingLunIndex under "data". It is started without a result, so the
					// comment list is not reloaded when it returns.
					toPingluen.putExtra("name", riZhiXiangQingInfo.blogid);
					Bundle bundle = new Bundle();
					bundle.putParcelable("data", pinglunInfo);
					toPingluen.putExtras(bundle);
					startActivity(toPingluen);
					TextHelper.showAnim(this);

				}
				break;
			}
			pladapter.getLpw2().dismiss();
		}
	}

	// 日志详情
	private GsonHttpResponseHandler<RiZhiXiangQing> xiangQingHandler = new GsonHttpResponseHandler<RiZhiXiangQing>(this, RiZhiXiangQing.class, true) {

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, RiZhiXiangQing errorResponse) {
			showMessage(mContext, R.string.network_error);
		}

		@TargetApi(Build.VERSION_CODES.KITKAT)
		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, RiZhiXiangQing response, boolean fromCache) {
			// A non-success errorcode closes the screen; a success with an empty list keeps any
			// earlier detail but still reveals the content.
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				if (!response.list.isEmpty()) {
					riZhiXiangQingInfo = response.list.get(0);
					iv_face.setOnClickListener(new OnToThirldClickListener(mContext, String.valueOf(riZhiXiangQingInfo.userid)));
					// The follow button is hidden when the current user wrote the entry.
					if (TextUtils.equals(User.getInstance().getUserId(mContext), String.valueOf(riZhiXiangQingInfo.userid)))
						bt_focus.setVisibility(View.GONE);
					// 转发数量
					tv_zhuanfaliebiao.setText(new StringBuilder(String.valueOf(riZhiXiangQingInfo.repeatCount)).append("转发"));
					// 评论数量
					tv_pinglunliebiao.setText(new StringBuilder(String.valueOf(riZhiXiangQingInfo.commentnum)).append("评论"));
					// 赞数量
					tv_zanliebiao.setText(new StringBuilder(String.valueOf(riZhiXiangQingInfo.heartnum)).append("赞"));
					// 头像
					ImageHelper.setShowImage(Global.Avatar_Url(mContext, String.valueOf(riZhiXiangQingInfo.userid), Global.IconType.Middle), iv_face);
					// 设置点赞按钮图标文字
					tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(riZhiXiangQingInfo.isgood == 1 ? R.drawable.haoyoudongtai_icon4_press
							: R.drawable.haoyoudongtai_icon_dianzan, 0, 0, 0);
					tv_dianzan.setText(riZhiXiangQingInfo.isgood == 1 ? "已赞" : "赞");
					// 设置收藏按钮图标文字
					tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(
							riZhiXiangQingInfo.iscollection == 1 ? R.drawable.grzx_btnicon_guanzhu : R.drawable.haoyoudongtai_icon_shoucang, 0, 0, 0);
					tv_shoucang.setText(riZhiXiangQingInfo.iscollection == 1 ? "已收藏" : "收藏");
					// 关注按钮图标文字
					bt_focus.setCompoundDrawablesWithIntrinsicBounds(riZhiXiangQingInfo.isfollow == 1 ? 0 : R.drawable.grzx_btnicon_guanzhu, 0, 0, 0);
					bt_focus.setTextColor(riZhiXiangQingInfo.isfollow == 1 ? getResources().getColor(R.color.haoyou_n) : getResources().getColor(
							R.color.guanzhu));
					bt_focus.setText(riZhiXiangQingInfo.isfollow == 1 ? "已关注" : "关注");
					// 等级显示
					tv_dengji.setText(riZhiXiangQingInfo.level);
					// 昵称显示
					tv_name.setText(riZhiXiangQingInfo.username);

					// 正文内容
					String riZhiinfo = riZhiXiangQingInfo.blogdetail;
					// If emotion formatting throws, the raw body is used.
					try {
						riZhiinfo = Emotion.formatText1(RiZhiXiangQingActivity.this, riZhiinfo);
					} catch (NullPointerException | IOException e) {
						e.printStackTrace();
					}
					StringBuilder sb = new StringBuilder().append(HTML_STYLE_FIX).append(riZhiinfo);
					// When the entry is a repost with a non-empty original body, that body follows
					// a divider image; yuanBlogInfo must be non-null here.
					if (!TextUtils.isEmpty(riZhiXiangQingInfo.yuanBlogInfo.blogdetail)) {
						sb.append(HTML_IMAGE).append(riZhiXiangQingInfo.yuanBlogInfo.blogdetail);
					}
					// A new client is set on each detail load; it only records that the body has
					// rendered.
					wv_context.setWebViewClient(new WebViewClient() {
						@Override
						public void onPageFinished(WebView view, String url) {
							need2Scroll = true;
						}
					});
					// formatHtml wraps stray images in p elements before loading; an empty base
					// URL and a null MIME type are passed.
					wv_context.loadDataWithBaseURL("", formatHtml(sb.toString()), null, "utf-8", null);
					// TEXT_AUTOSIZING exists only from KitKat on, so older platforms fall back to
					// SINGLE_COLUMN.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
						wv_context.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
					} else {
						wv_context.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
					}
					// 发布时间
					tv_fabushijian.setText(TimeFormatter.getDateLine(riZhiXiangQingInfo.publishtime));
					// 不同性别不同颜色
					Gender.insertGender2UI(tv_name, riZhiXiangQingInfo.sex);
					// 操作菜单
					if (TextUtils.equals(User.getInstance().getUserId(RiZhiXiangQingActivity.this), String.valueOf(riZhiXiangQingInfo.userid))) {
						// Only the author gets the delete item. The menu and a new popup anchored
						// on R.id.sp are rebuilt on every detail load.
						menus1 = new ArrayList<String>();
						menus1.add("删除");
						menus1.add("分享");
						menus1.add("举报");
					} else {
						menus1 = new ArrayList<String>();
						menus1.add("分享");
						menus1.add("举报");
					}
					menuadapter1 = new DaYiMenuCompat.BaseMenuAdapter(menus1, getLayoutInflater());
					lpw1 = DaYiMenuCompat.createMenu(findViewById(R.id.sp), menuadapter1);
					lpw1.setOnItemClickListener(RiZhiXiangQingActivity.this);
				}
				// The loading view gives way to the content after any success response.
				pb_view.setVisibility(View.GONE);
				show_view.setVisibility(View.VISIBLE);
			} else {
				finish();
				TextHelper.showAnim(RiZhiXiangQingActivity.this);
			}
		}
	};

	// 把不在p标签内的非表情图片包进p标签
	private String formatHtml(String sourse) {
		// Returns the whole parsed document, including the html, head and body elements, not just
		// the fragment passed in.
		Document document = Jsoup.parse(sourse);
		Elements elements = document.select("img");
		for (Element element : elements) {
			// Each img whose parent is not a p and whose src lacks the fixed expression-image
			// prefix is replaced by a new p holding a copy of it; for example, an img directly
			// inside a div ends up inside a p in that div. Emotion images stay where they are.
			if (!"p".equalsIgnoreCase(element.parent().tagName())
					&& !element.attr("src").startsWith("http://www.tea-portal.example/sns/addons/theme/stv1/_static/image/expression/miniblog/")) {
				Element _element = new Element(Tag.valueOf("p"), "");
				_element.append(element.toString());
				element.replaceWith(_element);
			}
		}
		return document.html();
	}
}
