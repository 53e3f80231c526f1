/*
 * Shows one post in detail. onCreate inflates a header into an ExpandableListView and requests the
 * post using the data_weiboid extra; weiboxiangqingHandler then fills the header with the author,
 * text, images and the follow, like and collect states. Three header tabs (转发, 评论, 赞) share one
 * list: clicking a tab stores its view id in type, swaps in its adapter and requests page 1, and
 * both pull-to-refresh and onLastItemVisible use type to reload or fetch the next page. Follow,
 * like and collect toggles go through the shared requestHandle, which also serves as a busy guard,
 * and each success updates the cached weiBo so the next click sends the opposite request. Child
 * screens for reposting, commenting and replying report back through onActivityResult, which
 * reloads a list or raises a counter.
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
import com.dorvevan.dayi.utils.ImageLoadErrorFix;
import com.dorvevan.dayi.utils.TimeFormatter;
import com.dorvevan.dayi.utils.spannedutils.thirduserspan.ThirdUserCenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.PtrOnLastItem;
import in.srain.cube.views.ptr.loadmore.PtrOnLastItemVisibleListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * Acts as the click listener for its own views, as the comment-more callback of the 评论 adapter, as
 * the item listener for both popup menus, and as the last-item listener that drives paging.
 */
@SuppressWarnings("deprecation")
public class WeiBoZhengWenActivity extends DaYiActivity implements
		View.OnClickListener,
		WeiBoXiangQing_PingLunLieBiaoAdapter.onClickPingLunMore,
		AdapterView.OnItemClickListener, PtrOnLastItemVisibleListener {
	private ImageView iv_return;
	private TextView tv_more;
	private ExpandableListView lv_content;
	private TextView tv_zhuanfaliebiao;
	private TextView tv_pinglunliebiao;
	private TextView tv_zanliebiao;
	private RelativeLayout rl_content;
	private View iv_line;
	private TextView tv_dengji_weiboxiangqing;
	private TextView tv_nicheng_weiboxiangqing;
	private TextView tv_fabushijian_weiboxiangqing;
	private TextView tv_neirong_weiboxiangqing;
	private TextView tv_weibohuati_weiboxiangqing;
	private Button bt_focus;
	private ImageView image_line;
	private LinearLayout iv_image_weiboxiangqing;
	private LinearLayout ll_content_title_imagelist;
	private TextView tv_zhuanfa;
	private TextView tv_liuyan;
	private TextView tv_shoucang;
	private TextView tv_dianzan;
	/**
	 * 网络请求的对象
	 */
	private com.dorvevan.dayi.network.weibo.WeiBo weiBo2;
	/**
	 * 品正文实体类
	 */
	private WeiBo weiBo;
	/**
	 * 评论
	 */
	private PingLun pingLun;
	/**
	 * 评论列表
	 */
	private PingLunLieBiao pingLunLieBiao;
	/**
	 * 转发列表
	 */
	private ZhuanFaLieBiao zhuanFaLieBiao;
	/**
	 * 赞列表
	 */
	private ZanLieBiao zanLieBiao;
	/**
	 * 网络请求的Handle
	 */
	private RequestHandle requestHandle;
	// 下拉刷新
	private PtrClassicFrameLayout ptrClassicFrameLayout;
	private ImageView iv_face;
	/**
	 * Pull-to-refresh replays a click on the tab whose view id is stored in type, so onClick
	 * requests page 1 for that tab again; the matching handler's onFinish then calls
	 * refreshComplete to close the indicator.
	 */
	private final PtrHandler ptrHandler = new PtrDefaultHandler() {

		@Override
		public void onRefreshBegin(PtrFrameLayout frame) {
			// 重新点击当前选中的列表标签以刷新
			WeiBoZhengWenActivity.this.findViewById(type).performClick();
		}
	};
	private WeiBoXiangQing_ZhuanFaLieBiaoAdapter zhuanfa_adapter;
	private WeiBoXiangQing_PingLunLieBiaoAdapter pinglun_adapter;
	private WeiBoXiangQing_ZanLieBiaoAdapter zan_adapter;
	private List<ZhuanFa> zfData;
	private List<PingLun> plData;
	private List<ZanLieBiao_Zan> zData;
	/**
	 * View id of the selected tab (tv_zhuanfaliebiao, tv_pinglunliebiao or tv_zanliebiao), set in
	 * onClick; ptrHandler, onLastItemVisible and onActivityResult branch on it.
	 */
	private int type;
	/**
	 * True when the post author's id differs from the current user's id; set once the post loads,
	 * it chooses between the share and delete entries in the more menu and decides whether the
	 * follow button is styled. It is false until the post arrives, while tv_more is still hidden.
	 */
	private boolean isShowGuanzhu;
	/**
	 * Popup opened from tv_more for the post itself; onItemClick tells it apart from lpw2 by
	 * comparing the clicked list view.
	 */
	private ListPopupWindow lpw1;
	private DaYiMenuCompat.BaseMenuAdapter menuadapter1;
	private List<String> menus1;

	/**
	 * Popup opened by ClickPingLunIndex for one comment; its reply entry acts on the comment
	 * stored in pingLun.
	 */
	private ListPopupWindow lpw2;
	private DaYiMenuCompat.BaseMenuAdapter menuadapter2;
	private List<String> menus2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// weiBo2 must exist before the tab click further down, because onClick sends the first
		// list request through it.
		weiBo2 = new WeiBoImpl(this);
		setContentView(R.layout.activity_weibozhengwen);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		tv_more = (TextView) findViewById(R.id.tv_more);
		tv_more.setOnClickListener(this);
		lv_content = (ExpandableListView) findViewById(R.id.lv_content);
		ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.ptrFrame);
		ptrClassicFrameLayout.setPtrHandler(ptrHandler);
		// PtrOnLastItem wraps this activity, so scrolling to the end calls onLastItemVisible,
		// which loads the next page of the active tab.
		lv_content.setOnScrollListener(new PtrOnLastItem(this));
		lv_content.setHeaderDividersEnabled(false);
		lv_content.setFooterDividersEnabled(false);
		lv_content.setGroupIndicator(null);
		View header = getLayoutInflater().inflate(R.layout.element_weibozhengwen_head,
				lv_content, false);
		// The header is added before any adapter is set, which older platform versions require,
		// and it is not selectable. Its views are then found through lv_content. The header holds
		// list position 0, so the handlers scroll to position 1, the first row after it.
		lv_content.addHeaderView(header, null, false);

		iv_line = lv_content.findViewById(R.id.iv_line);
		// 找控件
		tv_dengji_weiboxiangqing = (TextView) lv_content
				.findViewById(R.id.tv_dengji_weiboxiangqing);
		tv_nicheng_weiboxiangqing = (TextView) lv_content
				.findViewById(R.id.tv_nicheng_weiboxiangqing);
		tv_fabushijian_weiboxiangqing = (TextView) lv_content
				.findViewById(R.id.tv_fabushijian_weiboxiangqing);
		tv_neirong_weiboxiangqing = (TextView) lv_content
				.findViewById(R.id.tv_neirong_weiboxiangqing);
		tv_weibohuati_weiboxiangqing = (TextView) lv_content
				.findViewById(R.id.tv_weibohuati_weiboxiangqing);
		iv_image_weiboxiangqing = (LinearLayout) lv_content
				.findViewById(R.id.iv_image_weiboxiangqing);
		ll_content_title_imagelist = (LinearLayout) lv_content
				.findViewById(R.id.ll_content_title_imagelist);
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
		tv_zhuanfaliebiao = (TextView) lv_content
				.findViewById(R.id.tv_zhuanfaliebiao);
		tv_zhuanfaliebiao.setOnClickListener(this);
		tv_pinglunliebiao = (TextView) lv_content
				.findViewById(R.id.tv_pinglunliebiao);
		tv_pinglunliebiao.setOnClickListener(this);
		tv_zanliebiao = (TextView) lv_content.findViewById(R.id.tv_zanliebiao);
		tv_zanliebiao.setOnClickListener(this);
		rl_content = (RelativeLayout) findViewById(R.id.rl_content);
		// 适配器操作
		zfData = new ArrayList<ZhuanFa>();
		// The three lists and adapters are built before the tab click below, because that click
		// sets zhuanfa_adapter on the list and the response handlers fill these lists in place.
		zhuanfa_adapter = new WeiBoXiangQing_ZhuanFaLieBiaoAdapter(this, zfData);
		plData = new ArrayList<PingLun>();
		pinglun_adapter = new WeiBoXiangQing_PingLunLieBiaoAdapter(this, plData);
		zData = new ArrayList<ZanLieBiao_Zan>();
		zan_adapter = new WeiBoXiangQing_ZanLieBiaoAdapter(this, zData);
		// The simulated click selects the 转发 tab and requests its page 1, so that list shows
		// first.
		tv_zhuanfaliebiao.performClick();
		// The post body and the more button stay hidden until weiboxiangqingHandler has the
		// details.
		rl_content.setVisibility(View.GONE);
		tv_more.setVisibility(View.GONE);
		// Post details are requested with the data_weiboid extra and the current user's id; the
		// handler fills the header when the response comes back.
		requestHandle = weiBo2.weiBoXiangQing(
				getIntent().getStringExtra("data_weiboid"), User.getInstance()
						.getUserId(this), weiboxiangqingHandler);
		iv_face = (ImageView) lv_content.findViewById(R.id.iv_face);
	}

	/**
	 * 微博正文的响应接口
	 */
	private GsonHttpResponseHandler<WeiBoXiangQing> weiboxiangqingHandler = new GsonHttpResponseHandler<WeiBoXiangQing>(
			this, WeiBoXiangQing.class, true) {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, WeiBoXiangQing response,
				boolean fromCache) {
			// errorcode "0" means success. Any other code shows the server message and closes the
			// screen, while a network failure only shows an error and keeps the screen open.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// With an empty list the header fields stay unfilled, but the body and the more
				// button are still shown below.
				if (!response.list.isEmpty()) {
					// The first item becomes the cached post that the click handlers read and
					// update.
					weiBo = response.list.get(0);
					iv_face.setOnClickListener(new OnToThirldClickListener(
							mContext, String.valueOf(weiBo.userid)));
					// imglist comes from the detail block and imglist0 from the title block; each
					// fills its own image row further down.
					List<TuPian> imglist = weiBo.contentDetail.micoblog.imglist;
					List<TuPian> imglist0 = weiBo.contentTitle.imglist;
					// 转发/评论/赞个数
					tv_zhuanfaliebiao.setText(weiBo.forwardnum + "转发");
					tv_pinglunliebiao.setText(weiBo.commentnum + "评论");
					tv_zanliebiao.setText(weiBo.heartnum + "赞");
					// The author's id is compared as a string with the current user's id. On a
					// match the follow button is hidden and the more menu offers deletion instead
					// of sharing.
					if (TextUtils.equals(String.valueOf(weiBo.userid), User
							.getInstance().getUserId(mContext))) {
						bt_focus.setVisibility(View.GONE);
						isShowGuanzhu = false;
					} else {
						isShowGuanzhu = true;
					}
					// 关注
					if (isShowGuanzhu) {
						// isfollow 1 gives the followed style and 0 the follow style with its
						// icon; other values leave the button as the layout defines it.
						if (weiBo.isfollow == 1) {
							bt_focus.setText("已关注");
							bt_focus.setTextColor(getResources().getColor(
									R.color.haoyou_n));
							bt_focus.setCompoundDrawablesWithIntrinsicBounds(0,
									0, 0, 0);
						} else if (weiBo.isfollow == 0) {
							bt_focus.setText("关注");
							bt_focus.setTextColor(getResources().getColor(
									R.color.guanzhu));
							bt_focus.setCompoundDrawablesWithIntrinsicBounds(
									R.drawable.grzx_btnicon_guanzhu, 0, 0, 0);
						}
					}
					
					// 是否转发
					iv_line.setVisibility(weiBo.isRepost == 0 ? View.GONE
							: View.VISIBLE);
					
					//点赞
					tv_dianzan
							.setCompoundDrawablesWithIntrinsicBounds(
									weiBo.isgood >= 1 ? R.drawable.haoyoudongtai_icon4_press
											: R.drawable.haoyoudongtai_icon_dianzan,
									0, 0, 0);
					// isgood and isCollection count as set at 1 or more; the toggle handlers later
					// write back exactly 1 or 0.
					tv_dianzan.setText(weiBo.isgood >= 1 ? "已赞" : "点赞");
					//收藏
					tv_shoucang
							.setCompoundDrawablesWithIntrinsicBounds(
									weiBo.isCollection >= 1 ? R.drawable.grzx_btnicon_guanzhu
											: R.drawable.haoyoudongtai_icon_shoucang,
									0, 0, 0);
					tv_shoucang.setText(weiBo.isCollection >= 1 ? "已收藏"
							: "收藏");
					tv_dengji_weiboxiangqing.setText(weiBo.level);
					tv_nicheng_weiboxiangqing.setText(weiBo.username);
					tv_fabushijian_weiboxiangqing.setText(TimeFormatter
							.getDateLine(weiBo.publishtime));
					// The title text, with @ names appended by faBuNeiRong, goes through
					// Emotion.formatText; on an IOException or NullPointerException it falls back
					// to the plain string.
					CharSequence neuRong = null;
					try {
						neuRong = Emotion.formatText(mContext,
								faBuNeiRong(weiBo.contentTitle));
					} catch (IOException e) {
						e.printStackTrace();
						neuRong = faBuNeiRong(weiBo.contentTitle);
					} catch (NullPointerException e) {
						e.printStackTrace();
						neuRong = faBuNeiRong(weiBo.contentTitle);
					} finally {
						// The finally block sets the text whether or not formatting succeeded. In
						// debug mode ThirdUserCenter turns the user list into spans, and
						// LinkMovementMethod is needed for those spans to respond to taps.
						if (User.getInstance().isDebug()) {
							ThirdUserCenter center = new ThirdUserCenter(
									WeiBoZhengWenActivity.this,
									weiBo.contentTitle.userList);
							tv_neirong_weiboxiangqing.setText(center
									.newSpannable(neuRong));
							tv_neirong_weiboxiangqing
									.setMovementMethod(LinkMovementMethod
											.getInstance());// 添加超链接事件
						} else {
							tv_neirong_weiboxiangqing.setText(neuRong);
						}

					}
					// 详细发布内容
					CharSequence fabuNeiRong = null;
					try {
						// The detail text gets the same format-or-fallback handling and is set in
						// finally.
						fabuNeiRong = Emotion.formatText(mContext,
								weiBo.contentDetail.micoblog.blogdetail);
					} catch (IOException e) {
						fabuNeiRong = weiBo.contentDetail.micoblog.blogdetail;
						e.printStackTrace();
					} catch (NullPointerException e) {
						fabuNeiRong = weiBo.contentDetail.micoblog.blogdetail;
						e.printStackTrace();
					} finally {
						tv_weibohuati_weiboxiangqing.setText(fabuNeiRong);
					}
					// 图片
					setImageShow(imglist, iv_image_weiboxiangqing);
					setImageShow(imglist0, ll_content_title_imagelist);
					BitmapDisplayer fade = FadeRoundDisplayer
							.getDefaultInstance(mContext);
					// Avatar options: caching in memory and on disk, downsampling by powers of
					// two, clearing the view before each load, and the fade-round displayer.
					DisplayImageOptions options = new DisplayImageOptions.Builder()
							.cacheInMemory(true).cacheOnDisk(true)
							.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
							.resetViewBeforeLoading(true).displayer(fade)
							.build();

					ImageLoader.getInstance().displayImage(
							Global.Avatar_Url(mContext,
									String.valueOf(weiBo.userid),
									Global.IconType.Middle), iv_face, options);
					Gender.insertGender2UI(tv_nicheng_weiboxiangqing, weiBo.sex);
					
				}
				// Runs for every errorcode "0" response, including one whose list was empty.
				rl_content.setVisibility(View.VISIBLE);// 显示我们的正文部分
				tv_more.setVisibility(View.VISIBLE);
			} else {
				showMessage(mContext, response.message);
				finish();
			}

		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				WeiBoXiangQing errorResponse) {
			// A failure only reports the network error; the body stays hidden and the screen stays
			// open.
			showMessage(mContext, R.string.network_error);
		}

		/**
		 * 设置图片的显示于隐藏
		 * 
		 * @param imglist
		 */
		private void setImageShow(List<TuPian> imglist,
				LinearLayout tupianLinearLayout) {
			// Clearing first keeps the row in step with imglist; a null or empty list leaves the
			// row empty.
			tupianLinearLayout.removeAllViews();
			if (imglist != null && !imglist.isEmpty()) {
				ImageView iv;
				for (int i = 0; i < imglist.size(); i++) {
					iv = new ImageView(mContext);
					iv.setLayoutParams(new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
					iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
					iv.setAdjustViewBounds(true);
					// Each image loads the XXLARGE form of imgbigurl, and ImageLoadErrorFix
					// receives the same imgbigurl built without a size argument.
					ImageHelper.setShowMilldeImage(
							mContext,
							Global.ImgUrl_WeiBo(imglist.get(i).imgbigurl,
									IMAGE_SIZE.XXLARGE), iv,
							new ImageLoadErrorFix(Global.ImgUrl_WeiBo(imglist
									.get(i).imgbigurl)));
					// The top padding of 20 pixels separates stacked images.
					iv.setPadding(0, 20, 0, 0);
					tupianLinearLayout.addView(iv);
				}
			}
		}
	};

	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else if (v == tv_more) {
			// The menu is rebuilt on each tap so it follows isShowGuanzhu: share for another
			// user's post, delete for one's own, with report in both cases.
			menus1 = new ArrayList<>();
			if (isShowGuanzhu) {
				menus1.add("分享");
			} else {
				menus1.add("删除微博");
			}
			menus1.add("举报");
			menuadapter1 = new DaYiMenuCompat.BaseMenuAdapter(menus1, getLayoutInflater());
			lpw1 = DaYiMenuCompat.createMenu(findViewById(R.id.sp), menuadapter1);
			lpw1.setOnItemClickListener(this);
			lpw1.show();
		} else if (v == tv_zhuanfaliebiao) {
			// Each tab click highlights its label, stores its view id in type, swaps the adapter
			// and requests page 1 with the data_userid and data_weiboid extras. The old rows stay
			// until the response, whose pagenum of 1 clears them.
			initSelectTextColor(0);
			type = v.getId();
			lv_content.setAdapter(zhuanfa_adapter);
			requestHandle = weiBo2.weiBoXiangQing$ZhuanFaLieBiao(
					getIntent().getStringExtra("data_userid"),
					String.valueOf(1),
					getIntent().getStringExtra("data_weiboid"),
					zhuanfaliebiaoHandler);
		} else if (v == tv_pinglunliebiao) {
			initSelectTextColor(1);
			type = v.getId();
			lv_content.setAdapter(pinglun_adapter);
			// The comment adapter reports taps on a comment's more control back to
			// ClickPingLunIndex.
			pinglun_adapter.setOnClickPingLunMore(this);
			requestHandle = weiBo2.weiBoXiangQing$PingLunLieBiao(
					getIntent().getStringExtra("data_userid"),
					String.valueOf(1),
					getIntent().getStringExtra("data_weiboid"),
					pinglunliebiaoHandler);
		} else if (v == tv_zanliebiao) {
			initSelectTextColor(2);
			type = v.getId();
			lv_content.setAdapter(zan_adapter);
			requestHandle = weiBo2.weiBoXiangQing$ZanLieBiao(
					getIntent().getStringExtra("data_userid"),
					String.valueOf(1),
					getIntent().getStringExtra("data_weiboid"),
					zanliebiaoHandler);
		} else if (v == bt_focus && weiBo != null) {
			// requestHandle is shared by every request in this class, so while any request is
			// unfinished, including a list page, the toggle is refused with a toast. This stops a
			// second toggle from being sent before the first result updates weiBo.isfollow.
			if((requestHandle!=null) &&(! requestHandle.isFinished())){
				Toast.makeText(this, "数据加载中....", Toast.LENGTH_SHORT).show();
				return;
			}
			
			// isfollow 0 sends a follow request; any other value sends an unfollow request.
			if (weiBo.isfollow == 0) {
				requestHandle = weiBo2.guanZhu(User.getInstance().getUserId(
						this), String.valueOf(weiBo.userid), guanZhuHandler);
			} else {
				requestHandle = weiBo2.quXiaoGuanZhu(User.getInstance()
						.getUserId(this), String.valueOf(weiBo.userid),
						quXiaoGuanZhuHandler);
			}
		} else if (v == tv_dianzan && weiBo != null) {
			if((requestHandle!=null) &&(! requestHandle.isFinished())){
				Toast.makeText(this, "数据加载中....", Toast.LENGTH_SHORT).show();
				return;
			}
			
			// isgood of 1 or more sends an unlike with the microblogid; otherwise it sends a like.
			if (weiBo.isgood >= 1) {
				requestHandle = weiBo2.quXiaoZan(User.getInstance().getUserId(
						this), String.valueOf(weiBo.microblogid),
						quXiaoZanHandler);
			} else {
				requestHandle = weiBo2.zan(User.getInstance().getUserId(this),
						String.valueOf(weiBo.microblogid), zanHandler);
			}
		} else if (v == tv_shoucang && weiBo != null) {
			if((requestHandle!=null) &&(! requestHandle.isFinished())){
				Toast.makeText(this, "数据加载中....", Toast.LENGTH_SHORT).show();
				return;
			}
			
			// isCollection of 1 or more removes the collection; otherwise the post is collected.
			if (weiBo.isCollection >= 1) {
				requestHandle = weiBo2.quXiaoShouCang(User.getInstance()
						.getUserId(this), String.valueOf(weiBo.microblogid),
						quXiaoShouCangHandler);
			} else {
				requestHandle = weiBo2.shouCang(User.getInstance()
						.getUserId(this), String.valueOf(weiBo.microblogid),
						shouCangHandler);
			}
		} else if (v == tv_zhuanfa && weiBo != null) {
			// ZhuanFaActivity receives the post as a Parcelable under data, plus its image from
			// TextHelper.getWeiboImg. Request code 2 sends the result to the repost branch of
			// onActivityResult.
			Intent toZhuanfa = new Intent(this, ZhuanFaActivity.class);
			toZhuanfa.putExtra("turn_page", Page.ZHUANFA);
			toZhuanfa.putExtra("weibo_img",
					TextHelper.getWeiboImg(weiBo));
			Bundle bundle = new Bundle();
			bundle.putParcelable("data", weiBo);
			toZhuanfa.putExtras(bundle);
			startActivityForResult(toZhuanfa, 2);
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else if (v == tv_liuyan && weiBo != null) {
			// The same activity opens with Page.PINGLUEN for the comment form; request code 3 maps
			// to the comment branch.
			Intent toPingluen = new Intent(this, ZhuanFaActivity.class);
			toPingluen.putExtra("turn_page", Page.PINGLUEN);
			toPingluen.putExtra("weibo_img",
					TextHelper.getWeiboImg(weiBo));
			Bundle bundle = new Bundle();
			bundle.putParcelable("data", weiBo);
			toPingluen.putExtras(bundle);
			startActivityForResult(toPingluen, 3);
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
	}

	/**
	 * 发布内容
	 * 
	 * @param neIRONG
	 * @return
	 */
	public String faBuNeiRong(ContentTitle neIRONG) {
		// Appends ",username" for each @ entry whose userid is not -1. Example: content "hi" with
		// users A (id 5) and B (id -1) gives "hi,A". An empty userList returns the content
		// unchanged.
		String value;
		if (!neIRONG.userList.isEmpty()) {
			value = "";
			for (int i = 0; i < neIRONG.userList.size(); i++) {
				At user = neIRONG.userList.get(i);
				if (user.userid != -1) {
					value += "," + neIRONG.userList.get(i).username;
				}
			}
			value = neIRONG.content + value;
		} else {
			value = neIRONG.content;
		}
		return value;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// These items are replaced every time the menu opens, because onPrepareOptionsMenu clears
		// the menu first.
		menu.add(0, 0, 0, "新建私信");
		menu.add(0, 1, 1, "举报");
		menu.add(0, 2, 2, "取消");
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * 是否点击正文的menu
	 */
	private boolean isMainMore = true;

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		menu.clear();
		// isMainMore chooses between the post menu (share or delete depending on isShowGuanzhu,
		// then report and cancel) and the comment menu with ids 3 to 5. Delete uses id 6 in group
		// 2.
		if (isMainMore) {
			if (isShowGuanzhu) {
				menu.add(0, 0, 0, "分享");
			} else {
				menu.add(2, 6, 0, "删除微博");
			}
			menu.add(0, 1, 1, "举报");
			menu.add(0, 2, 2, "取消");
		} else {
			menu.add(1, 3, 3, "回复");
			menu.add(1, 4, 4, "举报");
			menu.add(1, 5, 5, "取消");
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int fetaureId, MenuItem item) {
		// Only ids 3 (reply), 4 (report) and 6 (delete) act here; the other ids, such as share 0
		// and cancel 2 or 5, fall through to super.
		switch (item.getItemId()) {
		case 3:
			// Reply passes the post under name and the selected comment under data; request code 1
			// reloads the comments when the reply screen returns RESULT_OK.
			Intent toPingluen = new Intent(this, PingLuenHuiFuActivity.class);
			Bundle bundle = new Bundle();
			bundle.putParcelable("name", weiBo);
			bundle.putParcelable("data", pingLun);
			toPingluen.putExtras(bundle);
			startActivityForResult(toPingluen, 1);
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			break;
		case 4:
			startActivity(new Intent(this, WeiBoJuBaoActivity.class).putExtra(
					"id", String.valueOf(weiBo.microblogid)).putExtra(
					"turn_page", JuBaoType.JuBaoPageType.WEIBO));
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			break;
		case 6:
			// Deletion runs only from the positive button; the negative button has no listener and
			// just closes the dialog.
			DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					deleteWeibo();
				}

			};
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("确认删除微博");
			builder.setPositiveButton("确定", confirmListener);
			builder.setNegativeButton("取消", null);
			builder.show();
			break;
		default:
			break;
		}
		return super.onMenuItemSelected(fetaureId, item);
	}

	/**
	 * 删除该微博，成功后结束该activity
	 */
	public void deleteWeibo() {
		// Nothing is sent before the post has loaded.
		if (weiBo != null) {
			AsyncHttpResponseHandler responseHandler = new DaYiHttpJsonResponseHandler<Message>() {
				@Override
				public void onFailure(int statusCode, Header[] headers,
						Throwable throwable, String rawJsonData,
						Message errorResponse) {
					showMessage(WeiBoZhengWenActivity.this, R.string.network_error);
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers,
						String rawJsonResponse, Message response) {
					// Only errorcode "0" sets RESULT_OK and closes the screen. The server message
					// is shown in both cases, and a network failure shows the network error.
					if (response.errorcode.equals(String.valueOf(0))) {
						setResult(RESULT_OK);
						finish();
					}
					showMessage(WeiBoZhengWenActivity.this, response.message);
				}
			};
			// The delete request carries only the microblogid.
			weiBo2.shanChuWeiBo(String.valueOf(weiBo.microblogid),
					responseHandler);
		}
	}

	/**
	 * 转发列表响应体
	 */
	private DaYiHttpJsonResponseHandler<ZhuanFaLieBiao> zhuanfaliebiaoHandler = new DaYiHttpJsonResponseHandler<ZhuanFaLieBiao>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, ZhuanFaLieBiao response) {
			// The response is stored before the errorcode check, so paging reads pagenum and
			// totalnum from the latest response.
			zhuanFaLieBiao = response;
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// Page 1 replaces the list and later pages append to it; a refresh, for example,
				// returns page 1 and clears the old rows before adding the new ones.
				if (response.pagenum == 1) {
					zfData.clear();
				}
				zfData.addAll(response.list);
				zhuanfa_adapter.notifyDataSetChanged();
				// The tab label shows the server's totalnum, not the number of rows loaded.
				tv_zhuanfaliebiao
						.setText(zhuanFaLieBiao.totalnum + "转发");
				// Brings position 1, the row after the header, into view.
				lv_content.smoothScrollToPosition(1);
				Log.d("test", "zhuanfa");
			} else {
				showMessage(WeiBoZhengWenActivity.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				ZhuanFaLieBiao errorResponse) {
			showMessage(WeiBoZhengWenActivity.this, R.string.network_error);
		}

		@Override
		public void onFinish() {
			// Runs after success and after failure, so the pull-to-refresh indicator closes either
			// way; it also runs for page loads that no pull started.
			ptrClassicFrameLayout.refreshComplete();
		}
	};

	/**
	 * 评论列表响应体
	 */
	private DaYiHttpJsonResponseHandler<PingLunLieBiao> pinglunliebiaoHandler = new DaYiHttpJsonResponseHandler<PingLunLieBiao>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, PingLunLieBiao response) {
			pingLunLieBiao = response;
			// Compares against STATUS_SUCCESS, which is not declared in this class, where the
			// other handlers use the literal "0".
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				if (response.pagenum == 1) {
					plData.clear();
				}
				plData.addAll(response.list);
				pinglun_adapter.notifyDataSetChanged();
				tv_pinglunliebiao.setText(pingLunLieBiao.totalnum + "评论");
				lv_content.smoothScrollToPosition(1);
				System.out.println("WeiBoZhengWenActivity.smoothScrollToPosition(1)");
			} else {
				showMessage(WeiBoZhengWenActivity.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				PingLunLieBiao errorResponse) {
			throwable.printStackTrace();
			showMessage(WeiBoZhengWenActivity.this, R.string.network_error);
		}

		@Override
		public void onFinish() {
			ptrClassicFrameLayout.refreshComplete();
		}

	};

	/**
	 * 赞列表响应体
	 */
	private DaYiHttpJsonResponseHandler<ZanLieBiao> zanliebiaoHandler = new DaYiHttpJsonResponseHandler<ZanLieBiao>() {
		@Override
		public void onFinish() {
			ptrClassicFrameLayout.refreshComplete();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, ZanLieBiao response) {
			// Stored before the errorcode check so that onLastItemVisible can page the 赞 list.
			zanLieBiao = response;
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {

				if (response.pagenum == 1) {
					zData.clear();
				}
				zData.addAll(response.list);
				zan_adapter.notifyDataSetChanged();
				tv_zanliebiao.setText(zanLieBiao.totalnum + "赞");
				lv_content.smoothScrollToPosition(1);// 滚动到指定的行
				System.out.println("WeiBoZhengWenActivity.smoothScrollToPosition(1)");
			} else {
				showMessage(WeiBoZhengWenActivity.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				ZanLieBiao errorResponse) {
			showMessage(WeiBoZhengWenActivity.this, R.string.network_error);
		}

	};

	/**
	 * 关注的响应体
	 */
	private DaYiHttpJsonResponseHandler<Message> guanZhuHandler = new DaYiHttpJsonResponseHandler<Message>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, Message response) {
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// setResult(RESULT_OK) tells the opener that the state changed, and writing
				// isfollow back makes the next click send an unfollow.
				setResult(RESULT_OK);
				bt_focus.setText("已关注");
				bt_focus.setTextColor(getResources().getColor(R.color.haoyou_n));
				bt_focus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				weiBo.isfollow = 1;
			} else {
				showMessage(WeiBoZhengWenActivity.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, Message errorResponse) {
			showMessage(WeiBoZhengWenActivity.this, R.string.network_error);
		}

	};

	/**
	 * 取消关注的响应体
	 */
	private DaYiHttpJsonResponseHandler<Message> quXiaoGuanZhuHandler = new DaYiHttpJsonResponseHandler<Message>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, Message response) {
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// Writing isfollow back to 0 makes the next click send a follow again.
				setResult(RESULT_OK);
				bt_focus.setText("关注");
				bt_focus.setTextColor(getResources().getColor(R.color.guanzhu));
				bt_focus.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.grzx_btnicon_guanzhu, 0, 0, 0);
				weiBo.isfollow = 0;
			} else {
				showMessage(WeiBoZhengWenActivity.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, Message errorResponse) {
			showMessage(WeiBoZhengWenActivity.this, R.string.network_error);
		}
	};

	/**
	 * 正文点赞的响应体
	 */
	private DaYiHttpJsonResponseHandler<AllTwo> zanHandler = new DaYiHttpJsonResponseHandler<AllTwo>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, AllTwo response) {
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				setResult(RESULT_OK);
				tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.haoyoudongtai_icon4_press, 0, 0, 0);
				// Pre-increment stores the new count and displays it: heartnum 4 becomes 5 and the
				// label reads 5赞.
				tv_zanliebiao.setText(++weiBo.heartnum+"赞");
				weiBo.isgood = 1;
				tv_dianzan.setText("已赞");
				// Clicking the 赞 tab switches to the like list and reloads its page 1, so the
				// current user appears in it.
				tv_zanliebiao.performClick();
				lv_content.smoothScrollToPosition(1);
			} else {
				showMessage(WeiBoZhengWenActivity.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, AllTwo errorResponse) {
			showMessage(WeiBoZhengWenActivity.this, R.string.network_error);
		}
	};

	/**
	 * 正文取消点赞的响应体
	 */
	private DaYiHttpJsonResponseHandler<AllTwo> quXiaoZanHandler = new DaYiHttpJsonResponseHandler<AllTwo>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, AllTwo response) {
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				setResult(RESULT_OK);
				tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.haoyoudongtai_icon_dianzan, 0, 0, 0);
				// Pre-decrement stores the lower count, and Math.max keeps the label at 0 or
				// above: heartnum 0 becomes -1 in weiBo, but the label shows 0赞.
				tv_zanliebiao.setText(Math.max(0, --weiBo.heartnum)+"赞");
				weiBo.isgood = 0;
				tv_dianzan.setText("点赞");
				// The like list reloads from page 1 without changing the active tab, so zData and
				// the 赞 label refresh even while another adapter is shown.
				requestHandle = weiBo2.weiBoXiangQing$ZanLieBiao(
						getIntent().getStringExtra("data_userid"),
						String.valueOf(1),
						getIntent().getStringExtra("data_weiboid"),
						zanliebiaoHandler);
			} else {
				showMessage(WeiBoZhengWenActivity.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, AllTwo errorResponse) {
			showMessage(WeiBoZhengWenActivity.this, R.string.network_error);
		}
	};

	/**
	 * 正文收藏的响应体
	 */
	private DaYiHttpJsonResponseHandler<AllTwo> shouCangHandler = new DaYiHttpJsonResponseHandler<AllTwo>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, AllTwo response) {
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// Collect success writes isCollection back to 1 and shows the collected icon and
				// text, so the next click removes the collection.
				setResult(RESULT_OK);
				tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.grzx_btnicon_guanzhu, 0, 0, 0);
				weiBo.isCollection = 1;
				tv_shoucang.setText("已收藏");
			} else {
				showMessage(WeiBoZhengWenActivity.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, AllTwo errorResponse) {
			showMessage(WeiBoZhengWenActivity.this, R.string.network_error);

		}
	};

	/**
	 * 正文取消收藏的响应体
	 */
	private DaYiHttpJsonResponseHandler<AllTwo> quXiaoShouCangHandler = new DaYiHttpJsonResponseHandler<AllTwo>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, AllTwo response) {
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// Removing the collection writes 0 back, so the next click collects again.
				setResult(RESULT_OK);
				tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.haoyoudongtai_icon_shoucang, 0, 0, 0);
				weiBo.isCollection = 0;
				tv_shoucang.setText("收藏");
			} else {
				showMessage(WeiBoZhengWenActivity.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, AllTwo errorResponse) {
			showMessage(WeiBoZhengWenActivity.this, R.string.network_error);
		}
	};

	/**
	 * 加载更多
	 */
	@Override
	public void onLastItemVisible() {
		// type selects the tab to page. Each case needs a stored previous response and fewer rows
		// than totalnum. Example: totalnum 25 with 20 rows after pagenum 2 requests page 3; at 25
		// rows nothing is sent.
		switch (type) {
		case R.id.tv_zhuanfaliebiao:
			if ((zhuanFaLieBiao != null)
					&& (zfData.size() < zhuanFaLieBiao.totalnum)) {
				requestHandle = weiBo2.weiBoXiangQing$ZhuanFaLieBiao(
						getIntent().getStringExtra("data_userid"),
						String.valueOf(zhuanFaLieBiao.pagenum + 1),
						getIntent().getStringExtra("data_weiboid"),
						zhuanfaliebiaoHandler);
			}
			break;
		case R.id.tv_pinglunliebiao:
			if (pingLunLieBiao != null && plData.size() < pingLunLieBiao.totalnum) {
				requestHandle = weiBo2.weiBoXiangQing$PingLunLieBiao(
						getIntent().getStringExtra("data_userid"),
						String.valueOf(pingLunLieBiao.pagenum + 1),
						getIntent().getStringExtra("data_weiboid"),
						pinglunliebiaoHandler);
			}
			break;
		case R.id.tv_zanliebiao:
			if (zanLieBiao != null && zData.size() < zanLieBiao.totalnum) {
				requestHandle = weiBo2.weiBoXiangQing$ZanLieBiao(
						getIntent().getStringExtra("data_userid"),
						String.valueOf(zanLieBiao.pagenum + 1),
						getIntent().getStringExtra("data_weiboid"),
						zanliebiaoHandler);
			}
			break;
		}
	}

	/**
	 * 评论更多
	 */
	@Override
	public void ClickPingLunIndex(View v, int id) {
		// id is the comment's index in plData; the chosen comment is kept in pingLun for the reply
		// action.
		pingLun = plData.get(id);
		menus2 = new ArrayList<>();
		menus2.add("回复");
		menus2.add("举报");
		menuadapter2 = new DaYiMenuCompat.BaseMenuAdapter(menus2, getLayoutInflater());
		lpw2 = DaYiMenuCompat.createMenu(v, menuadapter2);
		// This activity is the item listener for both popups; onItemClick compares the parent list
		// view to route the choice.
		lpw2.setOnItemClickListener(this);
		lpw2.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1-->回复评论
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// After a reply the comments reload from page 1 whatever tab is active; clearing first
			// empties the list while the request runs.
			case 1:
				plData.clear();
				pinglun_adapter.notifyDataSetChanged();
				requestHandle = weiBo2.weiBoXiangQing$PingLunLieBiao(getIntent()
						.getStringExtra("data_userid"), String.valueOf(1),
						getIntent().getStringExtra("data_weiboid"),
						pinglunliebiaoHandler);
				break;
			case 2:
				// If the repost tab is showing, its list reloads; otherwise only the count in its
				// label goes up by one.
				if (type == R.id.tv_zhuanfaliebiao) {
					zfData.clear();
					zhuanfa_adapter.notifyDataSetChanged();
					requestHandle = weiBo2.weiBoXiangQing$ZhuanFaLieBiao(
							getIntent().getStringExtra("data_userid"),
							String.valueOf(1),
							getIntent().getStringExtra("data_weiboid"),
							zhuanfaliebiaoHandler);
				} else {
					// getText returns an int, so + 1 is added before the strings are joined: the
					// label 12转发 becomes 13转发.
					tv_zhuanfaliebiao.setText(getText(tv_zhuanfaliebiao, "转发")+ 1 + "转发");
				}
				break;
			case 3:
				if (type == R.id.tv_pinglunliebiao) {
					plData.clear();// 手动增加评论时清空数据
					pinglun_adapter.notifyDataSetChanged();
					requestHandle = weiBo2.weiBoXiangQing$PingLunLieBiao(
							getIntent().getStringExtra("data_userid"),
							String.valueOf(1),
							getIntent().getStringExtra("data_weiboid"),
							pinglunliebiaoHandler);
				} else {
					tv_pinglunliebiao.setText(getText(tv_pinglunliebiao, "评论")
							+ 1 + "评论");
				}
				break;
			}
		}
	}

	/**
	 * 初始化选择字体的颜色
	 */
	public void initSelectTextColor(int type) {
		// All three labels are reset to black, then index 0, 1 or 2 gets the highlight color and
		// the matching left, middle or right underline. Any other index leaves every label black
		// and the underline unchanged.
		tv_zhuanfaliebiao.setTextColor(getResources()
				.getColor(R.color.text_black));
		tv_pinglunliebiao.setTextColor(getResources()
				.getColor(R.color.text_black));
		tv_zanliebiao.setTextColor(getResources().getColor(R.color.text_black));
		switch (type) {
		case 0:
			image_line.setImageResource(R.drawable.weibozhengwen_line_left);
			tv_zhuanfaliebiao.setTextColor(getResources().getColor(
					R.color.contents_text));
			break;
		case 1:
			image_line.setImageResource(R.drawable.weibozhengwen_line_middle);
			tv_pinglunliebiao.setTextColor(getResources().getColor(
					R.color.contents_text));
			break;
		case 2:
			image_line.setImageResource(R.drawable.weibozhengwen_line_right);
			tv_zanliebiao.setTextColor(getResources().getColor(
					R.color.contents_text));
			break;
		}
	}

	/**
	 * 处理TextView中的字 。获取转发。评论时时。里面的
	 */
	public int getText(TextView tv, String type) {
		// The type parameter here is the suffix string and hides the field of the same name. The
		// suffix is removed by length and the rest is parsed: "12评论" minus the two-character "评论"
		// leaves "12". Text that does not parse, such as a label with no number, gives 0.
		String content = tv.getText().toString();
		String numStirng = content.substring(0, content.length() - type.length());
		int num = 0;
		try {
			num = Integer.parseInt(numStirng);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return num;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// lpw1 is checked for null because it exists only after tv_more has been tapped; the
		// parent list view shows which popup was used.
		if(lpw1!=null && parent == lpw1.getListView()){
			// Entries are matched by their label text, so these strings must equal those added to
			// menus1 in onClick.
			switch (menuadapter1.getItem(position)) {
			case "分享":
				if (weiBo != null) {
					// The share link is built from "0", the microblogid and the current user id.
					// The first title image, if there is one, becomes the share image, and
					// faBuNeiRong supplies the share text.
					String url = UmengShareUrl.getShareUrl(String.valueOf(0),
							String.valueOf(weiBo.microblogid), User.getInstance()
									.getUserId(this));
					UMImage image = null;
					if (!weiBo.contentTitle.imglist.isEmpty()) {
						image = new UMImage(this, Global.ImgUrl_WeiBo(weiBo.contentTitle
								.imglist.get(0).imgbigurl));
					}
					UmengShare.getInstance().openShareShow(this,
							faBuNeiRong(weiBo.contentTitle), url, image);
				}
				break;

			case "举报":
				if (weiBo != null) {
					startActivity(new Intent(this, WeiBoJuBaoActivity.class) // 举报微博正文
											.putExtra("id",
													String.valueOf(weiBo.microblogid))
											.putExtra("turn_page",
													JuBaoType.JuBaoPageType.WEIBO));
					TextHelper.showAnim(this);
				}
				break;
			case "删除微博":
				DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						deleteWeibo();
					}

				};
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("确认删除微博");
				builder.setPositiveButton("确定", confirmListener);
				builder.setNegativeButton("取消", null);
				builder.show();
				break;

			default:
				break;
			}
			// The popup is dismissed after every choice, including delete, whose confirmation
			// dialog is then still open.
			lpw1.dismiss();
		}else if(parent == lpw2.getListView()){
			// Entries are matched by label text, so these strings must equal those added in
			// ClickPingLunIndex.
			switch (menuadapter2.getItem(position)) {
			case "回复":
				// Reply uses request code 1, so a RESULT_OK return reloads the comments.
				Intent toPingluen = new Intent(this, PingLuenHuiFuActivity.class);
				Bundle bundle = new Bundle();
				bundle.putParcelable("name", weiBo);
				bundle.putParcelable("data", pingLun);
				toPingluen.putExtras(bundle);
				startActivityForResult(toPingluen, 1);
				TextHelper.showAnim(this);
				break;
			case "举报":
				// Report opens the report screen with the post's microblogid and the WEIBO page
				// type.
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
			lpw2.dismiss();
		}
			
		
	}

}
