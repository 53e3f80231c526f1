/*
 * Shows one microblog post in detail and lets the user act on it. onCreate inflates a header into
 * a pull-to-refresh expandable list and requests the post by the "data_weiboid" extra;
 * weiboxiangqingHandler fills the header when the reply arrives. Below the header, one list
 * switches between three paged tabs (forwards, comments, likes), each with its own adapter,
 * backing list and handler. The field type remembers the active tab, so pull-to-refresh and
 * reaching the last item reload or page that tab. Follow, like and collect share requestHandle and
 * are refused while the last tracked request is unfinished; their handlers update both the views
 * and the cached weiBo flags.
 */
package com.dorvevan.dayi.modules.weibo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.umeng.socialize.media.UMImage;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.JuBaoType;
import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.bean.entity.weibo.AllTwo;
import com.dorvevan.dayi.bean.entity.weibo.At;
import com.dorvevan.dayi.bean.entity.weibo.ContentTitle;
import com.dorvevan.dayi.bean.entity.weibo.PingLun;
import com.dorvevan.dayi.bean.entity.weibo.PingLunLieBiao;
import com.dorvevan.dayi.bean.entity.weibo.TuPian;
import com.dorvevan.dayi.bean.entity.weibo.WeiBo;
import com.dorvevan.dayi.bean.entity.weibo.WeiBoXiangQing;
import com.dorvevan.dayi.bean.entity.weibo.ZanLieBiao;
import com.dorvevan.dayi.bean.entity.weibo.ZanLieBiao_Zan;
import com.dorvevan.dayi.bean.entity.weibo.ZhuanFa;
import com.dorvevan.dayi.bean.entity.weibo.ZhuanFaLieBiao;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.suishoupai.wode.Gender;
import com.dorvevan.dayi.modules.weibo.adapter.WeiBoXiangQing_PingLunLieBiaoAdapter;
import com.dorvevan.dayi.modules.weibo.adapter.WeiBoXiangQing_ZanLieBiaoAdapter;
import com.dorvevan.dayi.modules.weibo.adapter.WeiBoXiangQing_ZhuanFaLieBiaoAdapter;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
import com.dorvevan.dayi.modules.weibo.util.OnToThirldClickListener;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.IMAGE_SIZE;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.weibo.WeiBoImpl;
import com.dorvevan.dayi.umeng.UmengShare;
import com.dorvevan.dayi.umeng.UmengShareUrl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.DaYiMenuCompat;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;
import com.dorvevan.dayi.utils.TimeFormatter;
import com.dorvevan.dayi.utils.spannedutils.thirduserspan.ThirdUserCenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * Acts as its own listener for every button and tab (onClick), for the list (onRefresh,
 * onLastItemVisible), for the comment adapter's per-item button (ClickPingLunIndex) and for both
 * popup menus (onItemClick).
 */
public class CopyOfWeiBoZhengWenActivity extends DaYiActivity implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener<ExpandableListView>, PullToRefreshBase.OnLastItemVisibleListener,
		WeiBoXiangQing_PingLunLieBiaoAdapter.onClickPingLunMore, AdapterView.OnItemClickListener {
	private ImageView iv_return;// 返回键
	private RelativeLayout rl_content;
	private TextView tv_more;

	/**
	 * Pull-to-refresh wrapper; its refreshable view is lv_content, and each list handler's
	 * onFinish calls onRefreshComplete on it.
	 */
	private PullToRefreshExpandableListView refreshListView;
	/**
	 * One list serves all three tabs: onClick swaps its adapter, while the header view with the
	 * post detail stays at flat position 0.
	 */
	private ExpandableListView lv_content;
	private View iv_line;
	private TextView tv_dengji_weiboxiangqing;// 微博详情等级
	private TextView tv_nicheng_weiboxiangqing;// 微博详情昵称
	private TextView tv_fabushijian_weiboxiangqing;// 微博详情发布时间
	private TextView tv_neirong_weiboxiangqing;// 微博详情内容
	private TextView tv_weibohuati_weiboxiangqing;// 微博详情内容
	/**
	 * Container that setImageShow clears and refills with one ImageView per body image.
	 */
	private LinearLayout iv_image_weiboxiangqing;// 微博详情图片链接
	private LinearLayout ll_content_title_imagelist;

	private TextView tv_zhuanfa;// 转发
	private TextView tv_liuyan;// 留言
	private TextView tv_shoucang;// 收藏
	private TextView tv_dianzan;// 点赞

	private TextView tv_zhuanfaliebiao;// 转发列表
	private TextView tv_pinglunliebiao;// 评论列表
	private TextView tv_zanliebiao;// 赞列表
	private Button bt_focus;// 关注按钮

	private WeiBoXiangQing_ZhuanFaLieBiaoAdapter zhuanfa_adapter;
	private WeiBoXiangQing_PingLunLieBiaoAdapter pinglun_adapter;
	private WeiBoXiangQing_ZanLieBiaoAdapter zan_adapter;

	/**
	 * Backing lists handed to the adapters in onCreate; the handlers clear or append to these same
	 * instances and then notify the adapter.
	 */
	private List<ZhuanFa> zfData;
	private List<PingLun> plData;
	private List<ZanLieBiao_Zan> zData;

	/**
	 * 图片
	 */
	private ImageView iv_face;
	private ImageView image_line;

	/**
	 * Holds the view id of the selected tab (R.id.tv_zhuanfaliebiao, tv_pinglunliebiao or
	 * tv_zanliebiao), set by onClick; onRefresh and onLastItemVisible switch on it.
	 */
	private int type;// 判定状态
	/**
	 * 与UI界面无交互数据
	 */
	private WeiBo weiBo;
	/**
	 * API object created in onCreate; every request in this screen goes through it.
	 */
	private com.dorvevan.dayi.network.weibo.WeiBo weiBo2;

	/**
	 * Last request started; the follow, like and collect clicks check isFinished on it, so a tab
	 * load still running also blocks them with a toast.
	 */
	private RequestHandle requestHandle;// 通用界面请求数据

	// ========================返回类数据
	private ZhuanFaLieBiao zhuanFaLieBiao;// 转发列表
	/**
	 * Last page responses for each tab; their pagenum and totalnum drive paging in
	 * onLastItemVisible.
	 */
	private PingLunLieBiao pingLunLieBiao;// 评论列表
	private ZanLieBiao zanLieBiao;// 赞列表
	/**
	 * Comment picked in ClickPingLunIndex, passed as "data" to the reply screen.
	 */
	private PingLun pingLun;
	/**
	 * True when the post's author is not the current user; picks "分享" over "删除微博" in both menus.
	 */
	private boolean isShowGuanzhu;// 是否显示关注

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must exist before the performClick below, which issues a request through it.
		weiBo2 = new WeiBoImpl(this);
		setContentView(R.layout.activity_weibozhengwen);

		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);

		tv_more = (TextView) findViewById(R.id.tv_more);
		tv_more.setOnClickListener(this);
		refreshListView = (PullToRefreshExpandableListView) findViewById(R.id.lv_content);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);

		lv_content = refreshListView.getRefreshableView();
		lv_content.setHeaderDividersEnabled(false);
		lv_content.setFooterDividersEnabled(false);
		lv_content.setGroupIndicator(null);

		View headview = getLayoutInflater().inflate(R.layout.element_weibozhengwen_head, lv_content, false);
		// Header is added as not selectable, so tapping it produces no list item click.
		lv_content.addHeaderView(headview, null, false);

		// 动态添加布局
		iv_line = lv_content.findViewById(R.id.iv_line);
		tv_dengji_weiboxiangqing = (TextView) lv_content.findViewById(R.id.tv_dengji_weiboxiangqing);
		tv_nicheng_weiboxiangqing = (TextView) lv_content.findViewById(R.id.tv_nicheng_weiboxiangqing);
		tv_fabushijian_weiboxiangqing = (TextView) lv_content.findViewById(R.id.tv_fabushijian_weiboxiangqing);
		tv_neirong_weiboxiangqing = (TextView) lv_content.findViewById(R.id.tv_neirong_weiboxiangqing);
		tv_weibohuati_weiboxiangqing = (TextView) lv_content.findViewById(R.id.tv_weibohuati_weiboxiangqing);
		iv_image_weiboxiangqing = (LinearLayout) lv_content.findViewById(R.id.iv_image_weiboxiangqing);
		ll_content_title_imagelist = (LinearLayout) lv_content.findViewById(R.id.ll_content_title_imagelist);
		image_line = (ImageView) lv_content.findViewById(R.id.image_line);
		iv_image_weiboxiangqing.setOnClickListener(this);

		bt_focus = (Button) findViewById(R.id.bt_focus);
		bt_focus.setOnClickListener(this);

		tv_zhuanfa = (TextView) findViewById(R.id.tv_zhuanfa);
		tv_zhuanfa.setOnClickListener(this);

		tv_liuyan = (TextView) findViewById(R.id.tv_liuyan);
		tv_liuyan.setOnClickListener(this);

		tv_shoucang = (TextView) findViewById(R.id.tv_shoucang);
		tv_shoucang.setOnClickListener(this);

		tv_dianzan = (TextView) findViewById(R.id.tv_dianzan);
		tv_dianzan.setOnClickListener(this);

		tv_zhuanfaliebiao = (TextView) lv_content.findViewById(R.id.tv_zhuanfaliebiao);
		tv_zhuanfaliebiao.setOnClickListener(this);

		tv_pinglunliebiao = (TextView) lv_content.findViewById(R.id.tv_pinglunliebiao);
		tv_pinglunliebiao.setOnClickListener(this);

		tv_zanliebiao = (TextView) lv_content.findViewById(R.id.tv_zanliebiao);
		tv_zanliebiao.setOnClickListener(this);

		rl_content = (RelativeLayout) findViewById(R.id.rl_content);
		// Adapters and their lists must be built before the performClick below sets an adapter and
		// loads data into these lists.
		zhuanfa_adapter = new WeiBoXiangQing_ZhuanFaLieBiaoAdapter(this, zfData = new ArrayList<ZhuanFa>());
		pinglun_adapter = new WeiBoXiangQing_PingLunLieBiaoAdapter(this, plData = new ArrayList<PingLun>());
		zan_adapter = new WeiBoXiangQing_ZanLieBiaoAdapter(this, zData = new ArrayList<ZanLieBiao_Zan>());
		// Selects the forward tab at start: sets type, installs zhuanfa_adapter and requests its
		// page 1.
		tv_zhuanfaliebiao.performClick();

		// Detail area and more button stay hidden until the detail request succeeds.
		rl_content.setVisibility(View.GONE);
		tv_more.setVisibility(View.GONE);

		// Overwrites the handle from the forward tab request, so only the detail request is
		// tracked from here on.
		requestHandle = weiBo2.weiBoXiangQing(getIntent().getStringExtra("data_weiboid"), User
				.getInstance().getUserId(this), weiboxiangqingHandler);
		// The detail handler reads iv_face, so it must be assigned before that response is
		// handled.
		iv_face = (ImageView) lv_content.findViewById(R.id.iv_face);
	}

	@Override
	public void onClick(View v) {
		if (v == iv_return) {// 返回键
			finish();
			// Fade transition used for every screen change here.
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} else if (v == tv_more) {
			// Menu entries are rebuilt on every tap; onItemClick matches them by their text.
			menus1 = new ArrayList<String>();
			if (isShowGuanzhu)
				menus1.add("分享");
			else
				menus1.add("删除微博");
			menus1.add("举报");
			menuadapter1 = new DaYiMenuCompat.BaseMenuAdapter(menus1, getLayoutInflater());
			lpw1 = DaYiMenuCompat.createMenu(findViewById(R.id.sp), menuadapter1);
			lpw1.setOnItemClickListener(this);
			lpw1.show();
		} else if (v == tv_zhuanfaliebiao) {
			// Each tab branch highlights itself, stores its view id in type, installs its adapter
			// and requests page 1; the other tabs' lists keep their data.
			initSelectTextColor(0);
			type = v.getId();
			lv_content.setAdapter(zhuanfa_adapter);
			requestHandle = weiBo2.weiBoXiangQing$ZhuanFaLieBiao(getIntent().getStringExtra(
					"data_userid"), String.valueOf(1), getIntent().getStringExtra(
					"data_weiboid"), zhuanfaliebiaoHandler);
		} else if (v == tv_pinglunliebiao) {
			initSelectTextColor(1);
			type = v.getId();
			lv_content.setAdapter(pinglun_adapter);
			// Lets the comment adapter call back into ClickPingLunIndex with the tapped row.
			pinglun_adapter.setOnClickPingLunMore(this);
			requestHandle = weiBo2.weiBoXiangQing$PingLunLieBiao(getIntent().getStringExtra(
					"data_userid"), String.valueOf(1), getIntent().getStringExtra(
					"data_weiboid"), pinglunliebiaoHandler);
		} else if (v == tv_zanliebiao) {
			initSelectTextColor(2);
			type = v.getId();
			lv_content.setAdapter(zan_adapter);
			requestHandle = weiBo2.weiBoXiangQing$ZanLieBiao(getIntent().getStringExtra(
					"data_userid"), String.valueOf(1), getIntent().getStringExtra(
					"data_weiboid"), zanliebiaoHandler);
		} else if (v == bt_focus) {// 关注
			// Does nothing until the detail has loaded; isfollow 0 sends follow, any other value
			// sends unfollow.
			if (weiBo != null)
				if (requestHandle != null && !requestHandle.isFinished())
					Toast.makeText(this, "数据加载中....", Toast.LENGTH_SHORT).show();
				else if (weiBo.isfollow == 0)
					requestHandle = weiBo2.guanZhu(User.getInstance().getUserId(this),
							String.valueOf(weiBo.userid), guanZhuHandler);
				else
					requestHandle = weiBo2
							.quXiaoGuanZhu(User.getInstance().getUserId(this), String.valueOf(weiBo.userid),
									quXiaoGuanZhuHandler);
		} else if (v == tv_dianzan) {// 点赞
			// isgood of 1 or more counts as already liked, so the click unlikes; otherwise it
			// likes.
			if (weiBo != null)
				if (requestHandle != null && !requestHandle.isFinished())
					Toast.makeText(this, "数据加载中....", Toast.LENGTH_SHORT).show();
				else if (weiBo.isgood >= 1)
					requestHandle = weiBo2.quXiaoZan(User.getInstance().getUserId(this),
							String.valueOf(weiBo.microblogid), quXiaoZanHandler);
				else
					requestHandle = weiBo2.zan(User.getInstance().getUserId(this),
							String.valueOf(weiBo.microblogid), zanHandler);

		} else if (v == tv_shoucang) {
			// Same rule for collection: isCollection of 1 or more sends uncollect.
			if (weiBo != null)
				if (requestHandle != null && !requestHandle.isFinished())
					Toast.makeText(this, "数据加载中....", Toast.LENGTH_SHORT).show();
				else if (weiBo.isCollection >= 1)
					requestHandle = weiBo2.quXiaoShouCang(User.getInstance().getUserId(this),
							String.valueOf(weiBo.microblogid), quXiaoShouCangHandler);
				else
					requestHandle = weiBo2.shouCang(User.getInstance().getUserId(this),
							String.valueOf(weiBo.microblogid), shouCangHandler);
		}

		else if (v == tv_zhuanfa) {
			// Opens the compose screen in forward mode with the post parcelled as "data"; request
			// code 2 is handled in onActivityResult.
			if (weiBo != null) {
				Intent toZhuanfa = new Intent(this, ZhuanFaActivity.class);
				toZhuanfa.putExtra("turn_page", Page.ZHUANFA);
				toZhuanfa.putExtra("weibo_img", TextHelper.getWeiboImg(weiBo));
				Bundle bundle = new Bundle();
				bundle.putParcelable("data", weiBo);
				toZhuanfa.putExtras(bundle);
				startActivityForResult(toZhuanfa, 2);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
		} else if (v == tv_liuyan) {
			// Same screen in comment mode; request code 3 is handled in onActivityResult.
			if (weiBo != null) {
				Intent toPingluen = new Intent(this, ZhuanFaActivity.class);
				toPingluen.putExtra("turn_page", Page.PINGLUEN);
				toPingluen.putExtra("weibo_img", TextHelper.getWeiboImg(weiBo));
				Bundle bundle = new Bundle();
				bundle.putParcelable("data", weiBo);
				toPingluen.putExtras(bundle);
				startActivityForResult(toPingluen, 3);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
		}
	}

	/**
	 * 发布内容
	 */
	public String faBuNeiRong(ContentTitle title) {
		// Appends ",username" for each mentioned user whose userid is not -1. For content "hi"
		// with users A (id 5) and B (id -1) the result is "hi,A"; with no users it is just the
		// content. userList must not be null.
		if (!title.userList.isEmpty()) {
			String atuser = "";
			for (int i = 0; i < title.userList.size(); i++) {
				At user = title.userList.get(i);
				if (user.userid != -1)
					atuser += "," + title.userList.get(i).username;
			}
			return title.content + atuser;
		} else
			return title.content;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids here and in onPrepareOptionsMenu are what onMenuItemSelected switches on.
		menu.add(0, 0, 0, "新建私信");
		menu.add(0, 1, 1, "举报");
		menu.add(0, 2, 2, "取消");
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Chooses the post menu (true) or the comment menu (false) in onPrepareOptionsMenu.
	 */
	private boolean isMainMore = true;

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Cleared and rebuilt each time the menu opens, so a change to isShowGuanzhu shows on the
		// next open.
		menu.clear();
		if (isMainMore) {
			if (isShowGuanzhu)
				menu.add(0, 0, 0, "分享");
			else
				menu.add(2, 6, 0, "删除微博");
			menu.add(0, 1, 1, "举报");
			menu.add(0, 2, 2, "取消");
		} else {
			// Comment menu ids 3 and 4 map to reply and report; id 5 and the post menu's ids 0 to
			// 2 fall through to the default branch.
			menu.add(1, 3, 3, "回复");
			menu.add(1, 4, 4, "举报");
			menu.add(1, 5, 5, "取消");
		}

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case 3:
			// 回复
			Intent toPingluen = new Intent(this, PingLuenHuiFuActivity.class);
			Bundle bundle = new Bundle();
			bundle.putParcelable("name", weiBo);
			bundle.putParcelable("data", pingLun);
			toPingluen.putExtras(bundle);
			startActivityForResult(toPingluen, 1);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			break;
		case 4:
			// 举报
			startActivity(new Intent(this, WeiBoJuBaoActivity.class).putExtra("id",
					String.valueOf(weiBo.microblogid)).putExtra("turn_page", JuBaoType.JuBaoPageType.WEIBO));
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			break;
		case 6:
			// Deletion runs only after the user confirms; cancel passes no listener and just
			// closes the dialog.
			DialogInterface.OnClickListener lst = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					deleteWeibo();
				}
			};
			AlertDialog.Builder build = new AlertDialog.Builder(this);
			build.setTitle("确认删除微博");
			build.setPositiveButton("确定", lst);
			build.setNegativeButton("取消", null);
			build.show();
			break;
		default:
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}

	/**
	 * 删除微博
	 */
	public void deleteWeibo() {
		// Without loaded details there is no post id, so nothing is sent.
		if (weiBo != null) {
			AsyncHttpResponseHandler handler = new DaYiHttpJsonResponseHandler<Message>() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message response) {
					// Error code "0" means deleted: RESULT_OK tells the caller and the screen
					// closes. The server message is shown on success and on failure.
					if (response.errorcode.equals(String.valueOf(0))) {
						setResult(RESULT_OK);
						finish();
					}
					showMessage(CopyOfWeiBoZhengWenActivity.this, response.message);
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
						Message errorResponse) {
					showMessage(CopyOfWeiBoZhengWenActivity.this, R.string.network_error);
				}
			};
			weiBo2.shanChuWeiBo(String.valueOf(weiBo.microblogid), handler);
		}
	}

	@Override
	public void onLastItemVisible() {
		// Loads the next page of the active tab only while fewer items are held than totalnum.
		// With 25 in total and 10 per page, after page 1 there are 10, so page 2 is requested;
		// after page 3 there are 25 and paging stops.
		switch (type) {
		case R.id.tv_zhuanfaliebiao: {// 转发
			if (zhuanFaLieBiao != null) {
				if ((zfData.size() < zhuanFaLieBiao.totalnum))
					requestHandle = weiBo2.weiBoXiangQing$ZhuanFaLieBiao(getIntent().getStringExtra(
							"data_userid"), String.valueOf(zhuanFaLieBiao.pagenum + 1), getIntent()
							.getStringExtra("data_weiboid"), zhuanfaliebiaoHandler);
			}
		}
			break;
		case R.id.tv_pinglunliebiao: {// 评论
			if (pingLunLieBiao != null) {
				if ((plData.size() < pingLunLieBiao.totalnum))
					requestHandle = weiBo2.weiBoXiangQing$PingLunLieBiao(getIntent().getStringExtra(
							"data_userid"), String.valueOf(pingLunLieBiao.pagenum + 1), getIntent()
							.getStringExtra("data_weiboid"), pinglunliebiaoHandler);
			}
		}
			break;
		case R.id.tv_zanliebiao: {// 赞
			if (zanLieBiao != null) {
				if ((zData.size() < zanLieBiao.totalnum))
					requestHandle = weiBo2.weiBoXiangQing$ZanLieBiao(getIntent().getStringExtra(
							"data_userid"), String.valueOf(zanLieBiao.pagenum + 1), getIntent()
							.getStringExtra("data_weiboid"), zanliebiaoHandler);
			}
		}
			break;
		default:
			break;
		}

	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
		// type is a view id, so clicking that tab again reloads page 1; the tab's handler then
		// ends the refresh animation in onFinish.
		findViewById(type).performClick();
	}

	/**
	 * 评论内容的间接点击事件
	 */
	@Override
	public void ClickPingLunIndex(View v, int index) {
		// index is the row in plData; the comment is kept so a later reply can send it.
		pingLun = plData.get(index);
		menus2 = new ArrayList<String>();
		menus2.add("回复");
		menus2.add("举报");
		menuadapter2 = new DaYiMenuCompat.BaseMenuAdapter(menus2, getLayoutInflater());
		// Popup anchored at the tapped view; its choices reach onItemClick through the lpw2
		// branch.
		lpw2 = DaYiMenuCompat.createMenu(v, menuadapter2);
		lpw2.setOnItemClickListener(this);
		lpw2.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed child screens change nothing.
		if (resultCode != RESULT_OK)
			return;
		switch (requestCode) {
		case 1:
			// 回复
			plData.clear();
			pinglun_adapter.notifyDataSetChanged();
			requestHandle = weiBo2.weiBoXiangQing$PingLunLieBiao(getIntent().getStringExtra(
					"data_userid"), String.valueOf(1), getIntent().getStringExtra(
					"data_weiboid"), pinglunliebiaoHandler);
			break;
		case 2:
			// When the forward tab is showing its list reloads; otherwise only its label is
			// incremented. For "12转发", getText yields 12 and the label becomes "13转发".
			if (type == R.id.tv_zhuanfaliebiao) {
				zfData.clear();
				zhuanfa_adapter.notifyDataSetChanged();
				requestHandle = weiBo2.weiBoXiangQing$ZhuanFaLieBiao(getIntent().getStringExtra(
						"data_userid"), String.valueOf(1), getIntent().getStringExtra(
						"data_weiboid"), zhuanfaliebiaoHandler);
			} else
				tv_zhuanfaliebiao.setText((getText(tv_zhuanfaliebiao, "转发") + 1) + "转发");
			break;
		case 3:
			// Same for comments: "7评论" becomes "8评论" when the comment tab is not showing.
			if (type == R.id.tv_pinglunliebiao) {
				plData.clear();
				pinglun_adapter.notifyDataSetChanged();
				requestHandle = weiBo2.weiBoXiangQing$PingLunLieBiao(getIntent().getStringExtra(
						"data_userid"), String.valueOf(1), getIntent().getStringExtra(
						"data_weiboid"), pinglunliebiaoHandler);
			} else
				tv_pinglunliebiao.setText((getText(tv_pinglunliebiao, "评论") + 1) + "评论");
			break;
		default:
			break;
		}
	}

	/**
	 * 微博详情里面的[转发][评论][赞]列表 初始化选中颜色
	 */
	public void initSelectTextColor(int type) {
		// All three labels are reset to black first so only the selected one keeps the highlight
		// color; 0, 1 and 2 also move the indicator image left, middle or right.
		tv_zhuanfaliebiao.setTextColor(getResources().getColor(R.color.text_black));
		tv_pinglunliebiao.setTextColor(getResources().getColor(R.color.text_black));
		tv_zanliebiao.setTextColor(getResources().getColor(R.color.text_black));

		switch (type) {
		case 0:// 显示转发列表
			image_line.setImageResource(R.drawable.weibozhengwen_line_left);
			tv_zhuanfaliebiao.setTextColor(getResources().getColor(R.color.contents_text));
			break;

		case 1:// 评论列表
			image_line.setImageResource(R.drawable.weibozhengwen_line_middle);
			tv_pinglunliebiao.setTextColor(getResources().getColor(R.color.contents_text));
			break;
		case 2:// 赞列表
			image_line.setImageResource(R.drawable.weibozhengwen_line_right);
			tv_zanliebiao.setTextColor(getResources().getColor(R.color.contents_text));
			break;
		}
	}

	/**
	 * 获取转发，评论，赞列表的的数据
	 */
	public int getText(TextView tv, String type) {
		String ziduan = tv.getText().toString();
		// Removes the suffix by length and parses the rest: "12评论" with type "评论" gives "12", so
		// 12. A prefix that is not a number leaves num at 0.
		String numStirng = ziduan.substring(0, ziduan.length() - type.length());
		int num = 0;
		try {
			num = Integer.parseInt(numStirng);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return num;
	}

	/**
	 * 微博详情，请求返回的数据
	 */
	private GsonHttpResponseHandler<WeiBoXiangQing> weiboxiangqingHandler = new GsonHttpResponseHandler<WeiBoXiangQing>(
			this, WeiBoXiangQing.class, true) {

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, WeiBoXiangQing response,
				boolean fromCache) {
			// Error code "0" means success; an empty list still reveals the content area, while an
			// error shows the message and closes the screen.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				if (!response.list.isEmpty()) {
					// Only the first item is used as the post; the click handlers and menus read
					// this field.
					weiBo = response.list.get(0);
					// Avatar taps go to OnToThirldClickListener with the author's id.
					iv_face.setOnClickListener(new OnToThirldClickListener(mContext, String.valueOf(weiBo.userid)));
					List<TuPian> imglist = weiBo.contentDetail.micoblog.imglist;
					List<TuPian> titleImglist = weiBo.contentTitle.imglist;

					tv_zhuanfaliebiao.setText(weiBo.forwardnum + "转发");
					tv_pinglunliebiao.setText(weiBo.commentnum + "评论");
					tv_zanliebiao.setText(weiBo.heartnum + "赞");
					// Own post: the follow button is hidden and the menus offer delete instead of
					// share.
					if (TextUtils.equals(String.valueOf(weiBo.userid), User.getInstance().getUserId(mContext))) {
						bt_focus.setVisibility(View.GONE);
						isShowGuanzhu = false;
					} else {
						isShowGuanzhu = true;
					}

					if (isShowGuanzhu == true) {
						// Only isfollow values 1 and 0 change the button; any other value leaves
						// its layout defaults.
						if (weiBo.isfollow == 1) {
							bt_focus.setText("已关注");
							bt_focus.setTextColor(getResources().getColor(R.color.haoyou_n));
							bt_focus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
						} else if (weiBo.isfollow == 0) {
							bt_focus.setText("关注");
							bt_focus.setTextColor(getResources().getColor(R.color.guanzhu));
							bt_focus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grzx_btnicon_guanzhu, 0, 0, 0);
						}
					}

					// Divider line appears only when isRepost is non-zero.
					iv_line.setVisibility(weiBo.isRepost == 0 ? View.GONE : View.VISIBLE);
					tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(weiBo.isgood >= 1
							? R.drawable.haoyoudongtai_icon4_press : R.drawable.haoyoudongtai_icon_dianzan, 0, 0, 0);
					tv_dianzan.setText(weiBo.isgood >= 1 ? "已赞" : "点赞");
					tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(weiBo.isCollection >= 1
							? R.drawable.grzx_btnicon_guanzhu : R.drawable.haoyoudongtai_icon_shoucang, 0, 0, 0);
					tv_shoucang.setText(weiBo.isCollection >= 1 ? "已收藏" : "收藏");

					tv_dengji_weiboxiangqing.setText(weiBo.level);
					tv_nicheng_weiboxiangqing.setText(weiBo.username);
					tv_fabushijian_weiboxiangqing.setText(TimeFormatter.getDateLine(weiBo.publishtime));// 发布时间

					CharSequence faBuNeiRong = null;
					// Emotion.formatText turns the text into a styled sequence; on IOException or
					// NullPointerException the plain text is used, and the finally block sets
					// whichever value was produced.
					try {
						faBuNeiRong = Emotion.formatText(mContext, faBuNeiRong(weiBo.contentTitle));
					} catch (IOException | NullPointerException e) {
						e.printStackTrace();
						faBuNeiRong = faBuNeiRong(weiBo.contentTitle);
					} finally {
						// In debug mode the text is wrapped by ThirdUserCenter over the mentioned
						// users, and LinkMovementMethod makes its spans respond to taps.
						if (User.getInstance().isDebug()) {
							ThirdUserCenter userCenter = new ThirdUserCenter(CopyOfWeiBoZhengWenActivity.this,
									weiBo.contentTitle.userList);
							tv_neirong_weiboxiangqing.setText(userCenter.newSpannable(faBuNeiRong));
							tv_neirong_weiboxiangqing.setMovementMethod(LinkMovementMethod.getInstance());
						} else
							tv_neirong_weiboxiangqing.setText(faBuNeiRong);// 内容
					}

					CharSequence neiRong = null;
					try {
						// Same fallback for the body text: formatted when possible, plain text
						// otherwise.
						neiRong = Emotion.formatText(mContext, weiBo.contentDetail.micoblog.blogdetail);
					} catch (IOException | NullPointerException e) {
						neiRong = weiBo.contentDetail.micoblog.blogdetail;
						e.printStackTrace();
					} finally {
						tv_weibohuati_weiboxiangqing.setText(neiRong);
					}

					// Body images and title images fill separate containers.
					setImageShow(imglist, iv_image_weiboxiangqing);
					setImageShow(titleImglist, ll_content_title_imagelist);

					// 请求网络图片
					BitmapDisplayer bitmapDisplayer = FadeRoundDisplayer.getDefaultInstance(mContext);
					// Avatar load caches in memory and on disk, samples by powers of two, clears
					// the view before loading and draws through FadeRoundDisplayer.
					DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
							.cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
							.resetViewBeforeLoading(true).displayer(bitmapDisplayer).build();
					ImageLoader.getInstance().displayImage(
							Global.Avatar_Url(mContext, String.valueOf(weiBo.userid), Global.IconType.Middle),
							iv_face, options);
					Gender.insertGender2UI(tv_nicheng_weiboxiangqing, weiBo.sex);
				}
				rl_content.setVisibility(View.VISIBLE);
				tv_more.setVisibility(View.VISIBLE);
			} else {
				showMessage(mContext, response.message);
				finish();
			}
		}

		private void setImageShow(List<TuPian> imglist, LinearLayout iv_image_weiboxiangqing) {
			// Old images are removed first, so handling the detail again does not duplicate them;
			// a null or empty list leaves the container empty.
			iv_image_weiboxiangqing.removeAllViews();
			if (imglist == null || imglist.isEmpty())
				return;
			for (int i = 0; i < imglist.size(); i++) {
				ImageView imageview = new ImageView(mContext);
				imageview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageview.setAdjustViewBounds(true);
				// Each image URL is built from imgbigurl at IMAGE_SIZE.XXLARGE; the 20-pixel top
				// padding spaces the images apart.
				ImageHelper.setShowMilldeImage(mContext,
						Global.ImgUrl_WeiBo(imglist.get(i).imgbigurl, IMAGE_SIZE.XXLARGE), imageview);
				imageview.setPadding(0, 20, 0, 0);
				iv_image_weiboxiangqing.addView(imageview);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				WeiBoXiangQing errorResponse) {
			// Only a message on network failure; the content area stays hidden and the screen
			// stays open.
			showMessage(mContext, R.string.network_error);
		}
	};

	/**
	 * 转发列表，返回数据
	 */
	private DaYiHttpJsonResponseHandler<ZhuanFaLieBiao> zhuanfaliebiaoHandler = new DaYiHttpJsonResponseHandler<ZhuanFaLieBiao>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ZhuanFaLieBiao response) {
			// Response is stored before the error check, so paging reads this latest response even
			// when it reported an error.
			zhuanFaLieBiao = response;
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// Page 1 replaces the list; later pages append to it.
				if (response.pagenum == 1)
					zfData.clear();
				zfData.addAll(response.list);
				zhuanfa_adapter.notifyDataSetChanged();
				tv_zhuanfaliebiao.setText(zhuanFaLieBiao.totalnum + "转发");
				// Position 1 is the first row under the header at 0.
				lv_content.smoothScrollToPosition(1);
				Log.d("test", "zhuanfa");
			} else {
				showMessage(CopyOfWeiBoZhengWenActivity.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				ZhuanFaLieBiao errorResponse) {
			showMessage(CopyOfWeiBoZhengWenActivity.this, R.string.network_error);
		}

		@Override
		public void onFinish() {
			// Runs after success or failure, so the refresh indicator always stops.
			refreshListView.onRefreshComplete();
		}
	};

	/**
	 * 评论列表，返回数据
	 */
	private DaYiHttpJsonResponseHandler<PingLunLieBiao> pinglunliebiaoHandler = new DaYiHttpJsonResponseHandler<PingLunLieBiao>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, PingLunLieBiao response) {
			pingLunLieBiao = response;
			// Success is tested against the inherited STATUS_SUCCESS rather than the literal "0"
			// used by the other handlers.
			if (TextUtils.equals(response.errorcode, CopyOfWeiBoZhengWenActivity.STATUS_SUCCESS)) {
				if (response.pagenum == 1)
					plData.clear();
				plData.addAll(response.list);
				pinglun_adapter.notifyDataSetChanged();
				tv_pinglunliebiao.setText(pingLunLieBiao.totalnum + "评论");
				lv_content.smoothScrollToPosition(1);
				System.out.println("WeiBoZhengWenActivity.smoothScrollToPosition(1)");
			} else {
				showMessage(CopyOfWeiBoZhengWenActivity.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				PingLunLieBiao errorResponse) {
			throwable.printStackTrace();
			showMessage(CopyOfWeiBoZhengWenActivity.this, R.string.network_error);
		}

		@Override
		public void onFinish() {
			refreshListView.onRefreshComplete();
		}

	};

	/**
	 * 赞列表，请求返回的数据
	 */
	private DaYiHttpJsonResponseHandler<ZanLieBiao> zanliebiaoHandler = new DaYiHttpJsonResponseHandler<ZanLieBiao>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ZanLieBiao response) {
			// Same flow as the forward handler: store, replace on page 1 or append, relabel from
			// totalnum.
			zanLieBiao = response;
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				if (response.pagenum == 1)
					zData.clear();
				zData.addAll(response.list);
				zan_adapter.notifyDataSetChanged();
				tv_zanliebiao.setText(zanLieBiao.totalnum + "赞");
				lv_content.smoothScrollToPosition(1);
				System.out.println("WeiBoZhengWenActivity.smoothScrollToPosition(1)");
			} else {
				showMessage(CopyOfWeiBoZhengWenActivity.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				ZanLieBiao errorResponse) {
			showMessage(CopyOfWeiBoZhengWenActivity.this, R.string.network_error);
		}

		@Override
		public void onFinish() {
			refreshListView.onRefreshComplete();
		}

	};

	/**
	 * 关注，请求返回的数据
	 */
	private DaYiHttpJsonResponseHandler<Message> guanZhuHandler = new DaYiHttpJsonResponseHandler<Message>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message response) {
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// RESULT_OK lets the caller know follow state changed; isfollow is set to 1 so the
				// next click sends unfollow.
				setResult(RESULT_OK);
				bt_focus.setText("已关注");
				bt_focus.setTextColor(getResources().getColor(R.color.haoyou_n));
				bt_focus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				weiBo.isfollow = 1;
			} else {
				showMessage(CopyOfWeiBoZhengWenActivity.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				Message errorResponse) {
			showMessage(CopyOfWeiBoZhengWenActivity.this, R.string.network_error);
		}

	};

	/**
	 * 取消关注，请求返回的数据
	 */
	private DaYiHttpJsonResponseHandler<Message> quXiaoGuanZhuHandler = new DaYiHttpJsonResponseHandler<Message>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message response) {
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// Mirror of follow: the button returns to "关注" with its icon, and isfollow 0 makes
				// the next click follow again.
				setResult(RESULT_OK);
				bt_focus.setText("关注");
				bt_focus.setTextColor(getResources().getColor(R.color.guanzhu));
				bt_focus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grzx_btnicon_guanzhu, 0, 0, 0);
				weiBo.isfollow = 0;
			} else {
				showMessage(CopyOfWeiBoZhengWenActivity.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				Message errorResponse) {
			showMessage(CopyOfWeiBoZhengWenActivity.this, R.string.network_error);
		}
	};

	/**
	 * (点赞)，请求返回的数据
	 */
	private DaYiHttpJsonResponseHandler<AllTwo> zanHandler = new DaYiHttpJsonResponseHandler<AllTwo>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, AllTwo response) {
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				setResult(RESULT_OK);
				tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.haoyoudongtai_icon4_press, 0, 0, 0);
				// heartnum is raised in the cached post itself, e.g. 4 becomes 5 and the label
				// reads "5赞".
				tv_zanliebiao.setText((weiBo.heartnum += 1) + "赞");
				weiBo.isgood = 1;
				tv_dianzan.setText("已赞");
				// Switches to the like tab and reloads page 1, which also reassigns requestHandle.
				tv_zanliebiao.performClick();
				lv_content.smoothScrollToPosition(1);
			} else {
				showMessage(CopyOfWeiBoZhengWenActivity.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				AllTwo errorResponse) {
			showMessage(CopyOfWeiBoZhengWenActivity.this, R.string.network_error);
		}

	};

	/**
	 * 收藏，请求返回的数据
	 */
	private DaYiHttpJsonResponseHandler<AllTwo> shouCangHandler = new DaYiHttpJsonResponseHandler<AllTwo>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, AllTwo response) {
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				setResult(RESULT_OK);
				// isCollection 1 makes the next click send uncollect.
				tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grzx_btnicon_guanzhu, 0, 0, 0);
				weiBo.isCollection = 1;
				tv_shoucang.setText("已收藏");
			} else {
				showMessage(CopyOfWeiBoZhengWenActivity.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				AllTwo errorResponse) {
			showMessage(CopyOfWeiBoZhengWenActivity.this, R.string.network_error);
		}
	};

	/**
	 * 取消收藏，请求返回的数据
	 */
	private DaYiHttpJsonResponseHandler<AllTwo> quXiaoShouCangHandler = new DaYiHttpJsonResponseHandler<AllTwo>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, AllTwo response) {
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				setResult(RESULT_OK);
				tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(R.drawable.haoyoudongtai_icon_shoucang, 0, 0, 0);
				// isCollection 0 makes the next click collect again.
				weiBo.isCollection = 0;
				tv_shoucang.setText("收藏");
			} else {
				showMessage(CopyOfWeiBoZhengWenActivity.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				AllTwo errorResponse) {
			showMessage(CopyOfWeiBoZhengWenActivity.this, R.string.network_error);
		}
	};

	/**
	 * 取消赞，请求返回的数据
	 */
	private DaYiHttpJsonResponseHandler<AllTwo> quXiaoZanHandler = new DaYiHttpJsonResponseHandler<AllTwo>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, AllTwo response) {
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				setResult(RESULT_OK);
				tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.haoyoudongtai_icon_dianzan, 0, 0, 0);
				// The cached heartnum is lowered even below zero, but the label is clamped:
				// heartnum 0 becomes -1 while the label shows "0赞".
				tv_zanliebiao.setText(Math.max(0, weiBo.heartnum -= 1) + "赞");
				weiBo.isgood = 0;
				tv_dianzan.setText("点赞");
				// Reloads likes page 1 without changing the active tab or adapter.
				requestHandle = weiBo2.weiBoXiangQing$ZanLieBiao(getIntent().getStringExtra(
						"data_userid"), String.valueOf(1), getIntent().getStringExtra(
						"data_weiboid"), zanliebiaoHandler);
			} else {
				showMessage(CopyOfWeiBoZhengWenActivity.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				AllTwo errorResponse) {
			showMessage(CopyOfWeiBoZhengWenActivity.this, R.string.network_error);
		}

	};
	/**
	 * Popups and their adapters are created on demand in onClick and ClickPingLunIndex, so they
	 * stay null until first shown.
	 */
	private ListPopupWindow lpw1;
	private DaYiMenuCompat.BaseMenuAdapter menuadapter1;
	private List<String> menus1;
	private ListPopupWindow lpw2;
	private DaYiMenuCompat.BaseMenuAdapter menuadapter2;
	private List<String> menus2;
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// either popup may not have been created yet
		if (lpw1 != null && parent == lpw1.getListView()) {
			// Items are matched by their text, so these labels must equal the strings added to
			// menus1.
			switch (menuadapter1.getItem(position)) {
			case "分享":
				if (weiBo != null) {
					// Share link is built from the post id and current user; the first title image
					// is attached when there is one, otherwise null.
					String currentUrl = UmengShareUrl.getShareUrl(String.valueOf(0), String.valueOf(weiBo.microblogid), User.getInstance().getUserId(this));
					UMImage imageUrl = weiBo.contentTitle.imglist.isEmpty() ? null : new UMImage(this, Global.ImgUrl_WeiBo(weiBo.contentTitle.imglist.get(0).imgbigurl));
					UmengShare.getInstance().openShareShow(this, faBuNeiRong(weiBo.contentTitle), currentUrl, imageUrl);
				}
				break;
			case "删除微博":
				DialogInterface.OnClickListener lst = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						deleteWeibo();
					}
				};
				AlertDialog.Builder build = new AlertDialog.Builder(this);
				build.setTitle("确认删除微博");
				build.setPositiveButton("确定", lst);
				build.setNegativeButton("取消", null);
				build.show();
				break;
			case "举报":
				if (weiBo != null) {
					startActivity(new Intent(this, WeiBoJuBaoActivity.class).putExtra(
							"id", String.valueOf(weiBo.microblogid)).putExtra(
							"turn_page", JuBaoType.JuBaoPageType.WEIBO));
					TextHelper.showAnim(this);
				}
				break;
			default:
				break;
			}
			// The popup is dismissed after any choice, including an unmatched one.
			lpw1.dismiss();
		} else if (lpw2 != null && parent == lpw2.getListView()) {
			// Comment popup; reply sends the post as "name" and the chosen comment as "data" with
			// request code 1.
			switch (menuadapter2.getItem(position)) {
			case "回复":
				Intent toPingluen = new Intent(this, PingLuenHuiFuActivity.class);
				Bundle bundle = new Bundle();
				bundle.putParcelable("name", weiBo);
				bundle.putParcelable("data", pingLun);
				toPingluen.putExtras(bundle);
				startActivityForResult(toPingluen, 1);
				TextHelper.showAnim(this);
				break;
			case "举报":
				if (weiBo != null) {
					// Report from the comment popup files the report against the post id with the
					// WEIBO page type.
					startActivity(new Intent(this, WeiBoJuBaoActivity.class).putExtra(
							"id", String.valueOf(weiBo.microblogid)).putExtra(
							"turn_page", JuBaoType.JuBaoPageType.WEIBO));
					TextHelper.showAnim(this);
				}
				break;
			default:
				break;
			}
			lpw2.dismiss();
		}
		
	}
}
