/*
 * Shows the detail page of one picture post, identified by the "picid" and "uid" intent extras.
 * The page holds the picture, the author's avatar and profile fields, an optional audio clip, the
 * like count with up to five liker avatars, and a paged comment list inside a pull-to-refresh
 * list. onCreate wires the views and requests the detail; contentHandler fills the header,
 * prepares the audio player and then requests comment page 1. The comment, like and follow
 * handlers update the shared suiShouPaiXiangQing object and the views from their responses.
 * Pull-to-refresh repeats the detail request, which chains into comment page 1 again, while
 * scrolling to the end loads later pages.
 */
package com.dorvevan.dayi.modules.suishoupai;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestHandle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.umeng.socialize.media.UMImage;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.suishoupai.PingLun;
import com.dorvevan.dayi.bean.entity.suishoupai.PingLunLieBiao;
import com.dorvevan.dayi.bean.entity.suishoupai.QuXiaoZan;
import com.dorvevan.dayi.bean.entity.suishoupai.SuiShouPaiXiangQing;
import com.dorvevan.dayi.bean.entity.suishoupai.SuiShouPaiXiangQingPingLun;
import com.dorvevan.dayi.bean.entity.suishoupai.Zan;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.suishoupai.wode.Gender;
import com.dorvevan.dayi.modules.weibo.util.OnToThirldClickListener;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.IMAGE_SIZE;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.rizhi.RiZhi;
import com.dorvevan.dayi.network.rizhi.RiZhiImpl;
import com.dorvevan.dayi.network.suishoupai.SuiShouPai;
import com.dorvevan.dayi.network.suishoupai.SuiShouPaiImpl;
import com.dorvevan.dayi.umeng.UmengShare;
import com.dorvevan.dayi.umeng.UmengShareUrl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.DaYiMenuCompat;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;
import com.dorvevan.dayi.utils.Intents;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.Header;

public class Activity_SuiShouPaiXiangQing extends DaYiActivity implements
		View.OnClickListener, SuiShouPaiPingLunAdapter.Comment2UserListener,
		PullToRefreshBase.OnRefreshListener<ListView>, PullToRefreshBase.OnLastItemVisibleListener,
		MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
		AdapterView.OnItemClickListener {

	/**
	 * True only once the current mp has finished asynchronous preparation; it is reset to false
	 * before a new player is created, and only when it is true does a play tap start playback.
	 */
	private boolean isPrepared;
	/**
	 * Player for the post's audio; it is replaced and the old one released on every successful
	 * detail load with audio, and it is released in onDestroy.
	 */
	private MediaPlayer mp;
	/**
	 * Audio path from the detail response, turned into a URL by Global.Radio_Url both for the
	 * player and for the external-app fallback in onError.
	 */
	private String currentPlay;

	private SuiShouPai suiShouPai;// 向服务器访问
	private RiZhi riZhi;
	/**
	 * picid and uid come from the launching intent and are sent with the first detail request and
	 * every refresh; picid also keys the comment list and new top-level comments.
	 */
	private String picid;// 进行传递
	private String uid;
	private ListView lv_content;
	/**
	 * Most recent comment page response; onLastItemVisible reads its pagenum and totalnum to
	 * decide whether to load the next page. It is stored before the errorcode check.
	 */
	private PingLunLieBiao pingLunLieBiao;
	/**
	 * Handle of the last next-page request only; page-1 loads do not set it. It keeps
	 * onLastItemVisible from starting a second page load while one is still running.
	 */
	private RequestHandle requestHandle;
	/**
	 * Backing list shared with adapter; a change shows in the list view only after
	 * adapter.notifyDataSetChanged.
	 */
	private ArrayList<PingLun> pingLuns;
	private SuiShouPaiPingLunAdapter adapter;
	private LinearLayout zan_numlayout;

	private RelativeLayout rl_comment2user;
	/**
	 * Loaded post detail, null until the first successful response. The like and follow handlers
	 * change its zancount, iszan and isfollow in place, so later clicks act on the updated state.
	 */
	private SuiShouPaiXiangQing suiShouPaiXiangQing;

	private View pb_view, show_view;

	/**
	 * When non-null, the send button posts a reply to this comment instead of a comment on the
	 * post; it is cleared by the cancel button and after a successful send.
	 */
	private PingLun selectedPingLun;// 记录选中的评论

	// UI控件
	private TextView iv_contenttitle;
	private ImageView  iv_more, iv_comment_cancel,
			iv_radio;
	private TextView  tv_comment_username,
			tv_comment_num, tv_level, tv_focus, tv_album, tv_time, tv_radio;

	private ImageView iv_image;
	private EditText et_comment;
	private ImageView iv_return;
	private RelativeLayout rl_zan;
	private LinearLayout rl_content;
	private ImageView iv_share;
	/**
	 * These labels are both the menu's item text and the case labels in onItemClick, so changing a
	 * label changes both at once.
	 */
	public static final String MENU_FOCUS = "关注";
	public static final String MENU_UNFOCUS = "取消关注";
	public static final String MENU_SHARE = "分享";
	/**
	 * Popup menu built from optionMenu; it is rebuilt, not updated, whenever the follow state
	 * changes.
	 */
	private ListPopupWindow lpwOptions;
	private PullToRefreshListView refreshListView;
	private DaYiMenuCompat.BaseMenuAdapter lpwOptionsAdapter;
	private List<String> optionMenu;
	private TextView tv_like, bt_comment;
	private ImageView iv_face;
	private boolean isGuanZhu;

	
	/**
	 * Handles every comment-list request, both page 1 loads and next-page loads from
	 * onLastItemVisible.
	 */
	private DaYiHttpJsonResponseHandler<PingLunLieBiao> commentListHandler = new DaYiHttpJsonResponseHandler<PingLunLieBiao>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, PingLunLieBiao response) {
			pingLunLieBiao = response;
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				tv_comment_num.setText("全部" + response.totalnum + "条评论");
				// Page 1 replaces the list and any other page appends; for example, a refresh that
				// returns page 1 with 10 items leaves exactly those 10.
				if (response.pagenum == 1) {
					pingLuns.clear();
				}
				pingLuns.addAll(response.list);
				adapter.notifyDataSetChanged();
			} else {
				showMessage(Activity_SuiShouPaiXiangQing.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				PingLunLieBiao errorResponse) {

		}

		@Override
		public void onFinish() {
			// Runs after success or failure and ends the pull-to-refresh spinner; a refresh
			// reaches here because the detail reload requests comment page 1.
			refreshListView.onRefreshComplete();
		}

	};
	/**
	 * Shared by new top-level comments and by replies sent from onClick.
	 */
	private DaYiHttpJsonResponseHandler<SuiShouPaiXiangQingPingLun> commentHandler = new DaYiHttpJsonResponseHandler<SuiShouPaiXiangQingPingLun>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, SuiShouPaiXiangQingPingLun response) {
			// On success the input is emptied, the keyboard hidden and reply mode left, and the
			// list reloads from page 1 so the new entry appears; the server message is shown
			// either way.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				et_comment.setText(null);
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
				rl_comment2user.setVisibility(View.GONE);
				selectedPingLun = null;

				pingLuns.clear();
				suiShouPai.pingLunLieBiao(picid, 1, commentListHandler);
			}
			showMessage(Activity_SuiShouPaiXiangQing.this, response.message);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				SuiShouPaiXiangQingPingLun errorResponse) {
			// A network failure only shows a toast; the typed text and the reply target are kept,
			// so the user can send again.
			Toast.makeText(Activity_SuiShouPaiXiangQing.this, "评论失败", Toast.LENGTH_SHORT).show();
		}

	};
	// 内容
	private GsonHttpResponseHandler<SuiShouPaiXiangQing> contentHandler = new GsonHttpResponseHandler<SuiShouPaiXiangQing>(
			this, SuiShouPaiXiangQing.class, true) {

		// A failed detail request closes the screen, as does a response whose errorcode is not
		// STATUS_SUCCESS.
		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				SuiShouPaiXiangQing errorResponse) {
			finish();
			TextHelper.showAnim(mContext);
		};

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, SuiShouPaiXiangQing response,
				boolean fromCache) {
			suiShouPaiXiangQing = response;
			if (TextUtils.equals(response.errorcode, Activity_SuiShouPaiXiangQing.STATUS_SUCCESS)) {
				// The progress view is swapped for the content only on success.
				pb_view.setVisibility(View.GONE);
				show_view.setVisibility(View.VISIBLE);
				iv_contenttitle.setText(response.title);
				tv_username.setText(response.username);
				currentPlay = response.audiopath;
				Gender.insertGender2UI(tv_username, response.gender);
				tv_level.setText(response.level);
				tv_focus.setText(response.count + "关注");
				tv_album.setText(response.albumname);
				tv_time.setText(response.dateline);

				// The avatar uses the round displayer with memory and disk caching; the main
				// picture fades in over the platform's long animation time, is stretched to the
				// view and is cached on disk only.
				BitmapDisplayer bitmapDisplayer = FadeRoundDisplayer
						.getDefaultInstance(mContext);

				int duration = getResources().getInteger(
						android.R.integer.config_longAnimTime);
				BitmapDisplayer fadeInDisplayer = new FadeInBitmapDisplayer(
						duration, true, false, false);

				DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
						.cacheInMemory(true)
						.cacheOnDisk(true)
						.resetViewBeforeLoading(true)
						.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
						.displayer(bitmapDisplayer).build();

				DisplayImageOptions imageOptions1 = new DisplayImageOptions.Builder()
						.cacheOnDisk(true).resetViewBeforeLoading(true)
						.displayer(fadeInDisplayer)
						.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
						.build();
				ImageLoader.getInstance().displayImage(
						Global.ImageUrl_Raw(response.filepath, IMAGE_SIZE.XXLARGE),
						iv_image, imageOptions1);
				ImageLoader.getInstance().displayImage(
						Global.Avatar_Url(mContext, String.valueOf(response.uid),
								Global.IconType.Middle), iv_face, imageOptions);

				// 播放音乐
				if (response.isaudio == 1) {

					// Vitamio has to be initialized before its MediaPlayer is created.
					if (!Vitamio.isInitialized(mContext)) {
						Vitamio.initialize(mContext); // 初始化
					}
					try {
						// A refresh reloads the content and reaches here again, so any player
						// still playing is stopped and released before a new one replaces it.
						if (mp != null && mp.isPlaying()) {
							mp.stop();
						}
						if (mp != null) {
							mp.release();
						}
						// Cleared before the new player exists, so a play tap cannot start it
						// until its own onPrepared arrives.
						isPrepared = false;
						mp = new MediaPlayer(mContext, true);
						mp.setOnErrorListener(Activity_SuiShouPaiXiangQing.this);
						mp.setOnCompletionListener(Activity_SuiShouPaiXiangQing.this);
						// Preparation runs asynchronously and play taps do nothing until
						// onPrepared sets isPrepared. An exception during setup is only logged,
						// and the play icon stays visible but does nothing.
						mp.setOnPreparedListener(Activity_SuiShouPaiXiangQing.this);
						Uri uri = Uri
								.parse(Global.Radio_Url(currentPlay));
						mp.setDataSource(mContext, uri);
						mp.prepareAsync(); // 异步的形式装载媒体资源
					} catch (IllegalArgumentException | SecurityException
							| IllegalStateException | IOException e) {
						e.printStackTrace();
					}
					iv_radio.setVisibility(View.VISIBLE);
					// audiolen is shown as minutes and seconds; for example, "125" shows 2'5".
					tv_radio.setText(timeFormat(response.audiolen));
				} else {
					// Without audio, both the play button and its length label are hidden.
					iv_radio.setVisibility(View.GONE);
					tv_radio.setVisibility(View.GONE);
				}
				// The like icon and count come from the response here; after that, likeHandler and
				// cancelLikeHandler keep them in step.
				tv_like.setCompoundDrawablesWithIntrinsicBounds(0,
						response.iszan ? R.drawable.haoyoudongtai_icon4_press
								: R.drawable.haoyou_icon_dianzan, 0, 0);
				tv_like.setText(String.valueOf(response.zancount));
			
				initZanImageItem(response.uidlist);

				iv_face.setOnClickListener(new OnToThirldClickListener(
						mContext, String.valueOf(response.uid)));

				rl_content.setVisibility(View.VISIBLE);
				iv_more.setVisibility(View.VISIBLE);
				// Comment page 1 is requested only after the detail succeeded, so a refresh
				// reloads the comments through this path.
				suiShouPai.pingLunLieBiao(picid, 1, commentListHandler);

				// isfollow 0 offers the unfollow item and 1 the follow item. Any other value keeps
				// the previous optionMenu, and onClick then skips the menu for iv_share and shares
				// directly.
				if (response.isfollow == 0) {
					optionMenu = Arrays.asList(MENU_UNFOCUS, MENU_SHARE);
				} else if (response.isfollow == 1) {
					optionMenu = Arrays.asList(MENU_FOCUS, MENU_SHARE);
				}
				// Anchored to R.id.sp, like the menu built in onCreate.
				lpwOptionsAdapter = new DaYiMenuCompat.BaseMenuAdapter(optionMenu,
						getLayoutInflater());
				lpwOptions = DaYiMenuCompat.createMenu(
						findViewById(R.id.sp), lpwOptionsAdapter);
				lpwOptions.setOnItemClickListener(Activity_SuiShouPaiXiangQing.this);

			} else {
				showMessage(mContext, response.message);
				finish();
				TextHelper.showAnim(mContext);
			}
		}
	};
	private TextView tv_username;

	private DaYiHttpJsonResponseHandler<Message> guanZhuHandler = new DaYiHttpJsonResponseHandler<Message>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, Message response) {
			if (TextUtils.equals(response.errorcode, Activity_SuiShouPaiXiangQing.STATUS_SUCCESS)) {
				// Any isfollow other than 0 becomes 0, so after each successful request the value
				// flips between 0 and 1.
				if (suiShouPaiXiangQing.isfollow == 0)
					suiShouPaiXiangQing.isfollow = 1;
				else
					suiShouPaiXiangQing.isfollow = 0;

				// The menu is rebuilt for the new state and anchored to iv_share rather than
				// R.id.sp.
				if (suiShouPaiXiangQing.isfollow == 0) {
					optionMenu = Arrays.asList(MENU_UNFOCUS, MENU_SHARE);
				} else if (suiShouPaiXiangQing.isfollow == 1) {
					optionMenu = Arrays.asList(MENU_FOCUS, MENU_SHARE);
				}
				lpwOptionsAdapter = new DaYiMenuCompat.BaseMenuAdapter(optionMenu,
						getLayoutInflater());
				lpwOptions = DaYiMenuCompat.createMenu(
						iv_share, lpwOptionsAdapter);
				lpwOptions.setOnItemClickListener(Activity_SuiShouPaiXiangQing.this);
			}
			showMessage(Activity_SuiShouPaiXiangQing.this, response.message);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, Message errorResponse) {

		}

		@Override
		public void onStart() {
			// Logs the full request URI under the tag "test" when the request starts.
			Log.d("test", getRequestURI().toString());
		}

	};
	private DaYiHttpJsonResponseHandler<QuXiaoZan> cancelLikeHandler = new DaYiHttpJsonResponseHandler<QuXiaoZan>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, QuXiaoZan response) {
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// The pre-decrement updates the stored count before it is shown; for example, 3
				// becomes 2 in both the object and the label.
				tv_like.setText(String.valueOf(--suiShouPaiXiangQing.zancount));
				suiShouPaiXiangQing.iszan = false;
				tv_like.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.haoyou_icon_dianzan, 0, 0);
			}
			showMessage(Activity_SuiShouPaiXiangQing.this, response.message);
			// Called outside the success check, so the avatar row follows any uidlist the
			// server returns.
			if (response.uidlist != null) {
				initZanImageItem(response.uidlist);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				QuXiaoZan errorResponse) {
		}

		@Override
		public void onFinish() {
			// Re-enables the like button after any outcome; onClick disables it while a like or
			// unlike is in flight, so a double tap sends only one request.
			rl_zan.setEnabled(true);
		}
	};
	private DaYiHttpJsonResponseHandler<Zan> likeHandler = new DaYiHttpJsonResponseHandler<Zan>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, Zan response) {
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// The pre-increment updates the stored count before display; for example, 2
				// becomes 3.
				tv_like.setText(String.valueOf(++suiShouPaiXiangQing.zancount));
				suiShouPaiXiangQing.iszan = true;
				tv_like.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.haoyoudongtai_icon4_press, 0, 0);

				// Here the avatar row is rebuilt only when errorcode is "0".
				initZanImageItem(response.uidlist);
			}
			showMessage(Activity_SuiShouPaiXiangQing.this, response.message);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, Zan errorResponse) {

		}

		@Override
		public void onFinish() {
			rl_zan.setEnabled(true);
		}

	};

	/**
	 * Requests the detail at the end of setup; everything that depends on it is filled in later by
	 * contentHandler.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		riZhi = new RiZhiImpl(this);
		suiShouPai = new SuiShouPaiImpl(this);
		setContentView(R.layout.activity_suishoupai_tupianxiangqing);

		// getStringExtra gives null for a missing extra, and that null is passed on to the
		// requests.
		picid = getIntent().getStringExtra("picid");
		uid = getIntent().getStringExtra("uid");
		
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		iv_share = (ImageView) findViewById(R.id.iv_share);
		iv_share.setOnClickListener(this);
		pb_view = findViewById(R.id.pb_view);
		show_view = findViewById(R.id.show_view);
		refreshListView = (PullToRefreshListView) findViewById(R.id.lv_content);
		lv_content = refreshListView.getRefreshableView();
		// The header holds the picture, author, audio and like views, which is why they are found
		// through lv_content. It is added before the adapter is set and cannot be selected.
		View head = LayoutInflater.from(this).inflate(
				R.layout.element_suishoupaixiangqing_head, lv_content, false);
		lv_content.addHeaderView(head, null, false);
		iv_contenttitle = (TextView) lv_content
				.findViewById(R.id.tv_tupianmiaoshuzhengwen);
		zan_numlayout = (LinearLayout) lv_content
				.findViewById(R.id.zan_numlayout);
		iv_face = (ImageView) lv_content
				.findViewById(R.id.iv_gerenziliao_gerenzhongxin);
		tv_username = (TextView) lv_content.findViewById(R.id.tv_nicheng);
		tv_level = (TextView) lv_content.findViewById(R.id.tv_huinicheng);
		tv_focus = (TextView) lv_content.findViewById(R.id.tv_guanzhu);
		tv_album = (TextView) lv_content.findViewById(R.id.tv_xiangce);
		tv_time = (TextView) lv_content.findViewById(R.id.tv_shijian);
		iv_image = (ImageView) lv_content.findViewById(R.id.iv_tupian);
		iv_radio = (ImageView) lv_content.findViewById(R.id.iv_bofangzanting);
		rl_content = (LinearLayout) findViewById(R.id.rl_content);
		// 播放按钮向上偏移自身高度的一半
		LinearLayout.LayoutParams rl = (android.widget.LinearLayout.LayoutParams) iv_radio.getLayoutParams();
		// Uses the drawable's intrinsic height because the view has not been measured yet in
		// onCreate; this needs the layout to give iv_radio a drawable.
		rl.topMargin = -iv_radio.getDrawable().getIntrinsicHeight() / 2;
		tv_radio = (TextView) lv_content.findViewById(R.id.tv_radiolen);
		rl_zan = (RelativeLayout) lv_content.findViewById(R.id.rl_zan);
		rl_zan.setOnClickListener(this);
		
		iv_more = (ImageView) lv_content.findViewById(R.id.iv_more);
		iv_more.setOnClickListener(this);
		et_comment = (EditText) findViewById(R.id.et_comment);
		tv_like = (TextView) lv_content.findViewById(R.id.tv_zan);
		tv_comment_username = (TextView) findViewById(R.id.tv_comment_username);
		tv_comment_num = (TextView) lv_content.findViewById(R.id.tv_comment_num);
		iv_comment_cancel = (ImageView) findViewById(R.id.iv_comment_cancel);
		iv_comment_cancel.setOnClickListener(this);
		bt_comment =  (TextView) findViewById(R.id.bt_comment);
		bt_comment.setOnClickListener(this);
		rl_comment2user = (RelativeLayout) findViewById(R.id.rl_comment2user);

		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		pingLuns = new ArrayList<PingLun>();
		adapter = new SuiShouPaiPingLunAdapter(this, pingLuns);
		lv_content.setAdapter(adapter);

		adapter.setOnComment2UserListener(this);
		// The response arrives asynchronously after onCreate returns, so the hiding of rl_content
		// and iv_more below still happens first.
		suiShouPai.suiShouPaiXiangQing(picid, uid, User.getInstance()
				.getUserId(this), contentHandler);

		// Kept hidden until contentHandler shows them on a successful load.
		rl_content.setVisibility(View.GONE);
		iv_more.setVisibility(View.GONE);
	
		iv_radio.setOnClickListener(this);
		// A default menu, so lpwOptions exists before the detail arrives; contentHandler replaces
		// it on success.
		optionMenu = Arrays.asList(MENU_FOCUS, MENU_SHARE);
		lpwOptionsAdapter = new DaYiMenuCompat.BaseMenuAdapter(optionMenu,
				getLayoutInflater());
		lpwOptions = DaYiMenuCompat.createMenu(
				findViewById(R.id.sp), lpwOptionsAdapter);
		lpwOptions.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else if (v == iv_share) {
			// Share and the menu do nothing until the detail has loaded.
			if (suiShouPaiXiangQing == null) {
				return;
			}
			// Values 0 and 1 open the menu. Any other isfollow shares directly with the same data
			// that the menu's share item uses.
			switch (suiShouPaiXiangQing.isfollow) {
			case 0:// 未关注
			case 1:// 已关注
				lpwOptions.show();
				break;
			default:
				String url = UmengShareUrl.getShareUrl(
						String.valueOf(2), suiShouPaiXiangQing.picid,
						User.getInstance().getUserId(this));
				String description = suiShouPaiXiangQing.title;
				UMImage image = new UMImage(this, Global
						.ImageUrl_Raw(suiShouPaiXiangQing.filepath));
				UmengShare.getInstance().openShareShow(this, description,
						url, image);
				break;
			}
		} else if(v==rl_zan){
			
			// Disabled first, so repeated taps wait for the handler's onFinish to re-enable it.
			rl_zan.setEnabled(false);
			// Unliking needs a non-zero count. A liked post with count 0 sends nothing and
			// re-enables the button here, because no onFinish will run.
			if (suiShouPaiXiangQing.iszan && suiShouPaiXiangQing.zancount != 0) {
				suiShouPai.quXiaoZan(User.getInstance().getUserId(this),
						suiShouPaiXiangQing.picid, cancelLikeHandler);
			} else if (!suiShouPaiXiangQing.iszan) {
				suiShouPai.zan(User.getInstance().getUserId(this),
						suiShouPaiXiangQing.picid, likeHandler);
			} else {
				rl_zan.setEnabled(true);
			}
			
		}else if (v == iv_more) {
			// Opens the liker list, passing the post id and the current like count as the extras
			// "id" and "count".
			startActivity(new Intent(this, Activity_DianZanList.class).putExtra(
					"id", suiShouPaiXiangQing.picid).putExtra("count",
					suiShouPaiXiangQing.zancount));
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else if (v == iv_comment_cancel) {
			selectedPingLun = null;
			rl_comment2user.setVisibility(View.GONE);
		}else if(v==bt_comment){
			String content = et_comment.getEditableText().toString();
			if (TextUtils.isEmpty(content)) {
				Toast.makeText(this, "请输入评论内容", Toast.LENGTH_SHORT).show();
			} else {
				// A top-level comment sends the post owner's username and uid with picid; a reply
				// sends the selected comment's username, cid and uid. Both pass "0" as one
				// argument and share commentHandler.
				if (selectedPingLun == null) {
					suiShouPai.suiShouPaiXiangQingPingLun(User
							.getInstance().getUserId(this), String
							.valueOf(suiShouPaiXiangQing.username),
							String.valueOf(suiShouPaiXiangQing.uid),
							picid, String.valueOf(0), content,
							commentHandler);
				} else {
					suiShouPai.suiShouPaiHuiFu(selectedPingLun.username,
							User.getInstance().getUserId(this),
							selectedPingLun.cid, selectedPingLun.uid,
							String.valueOf(0), content, commentHandler);
				}
			}
		} else if (v.getId() == R.id.iv_bofangzanting) {
			if (suiShouPaiXiangQing == null) {
				return;
			}
			// An empty audiopath gives a toast, a playing player is paused, and a prepared, paused
			// player is started. A tap while the player is still preparing does nothing.
			if (TextUtils.isEmpty(suiShouPaiXiangQing.audiopath)) {
				Toast.makeText(Activity_SuiShouPaiXiangQing.this, "未找到资源信息", Toast.LENGTH_SHORT)
						.show();
			} else if (mp != null && mp.isPlaying()) {
				iv_radio.setImageResource(R.drawable.suishoupaiguangchang_icon_bofang);
				mp.pause();
			} else if (mp != null && isPrepared) {
				mp.start();
				iv_radio.setImageResource(R.drawable.suishoupaiguangchang_icon_bofang_press);
			}

		}

	}

	/**
	 * Called by the adapter when a comment's user is chosen; it shows the reply bar and makes the
	 * next send a reply to that comment.
	 */
	@Override
	public void onCommentUserSelecter(PingLun pingLun) {
		rl_comment2user.setVisibility(View.VISIBLE);
		selectedPingLun = pingLun;
		tv_comment_username.setText("回复" + pingLun.username + "：");
	}

	@Override
	public void onLastItemVisible() {
		if (pingLunLieBiao != null) {
			// Loads more only while fewer comments are held than totalnum and no earlier next-page
			// request is running; for example, with totalnum 25 and 10 held after page 1, page 2
			// is requested.
			if (pingLuns.size() < pingLunLieBiao.totalnum) {
				if (requestHandle == null || requestHandle.isFinished())
					requestHandle = suiShouPai.pingLunLieBiao(picid, pingLunLieBiao.pagenum + 1,
							commentListHandler);
			}
		}
	}

	/**
	 * Refresh reloads the whole detail; contentHandler then stops and replaces the player and
	 * requests comment page 1.
	 */
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		suiShouPai.suiShouPaiXiangQing(picid, uid, User.getInstance()
				.getUserId(this), contentHandler);
	}

	/**
	 * Rebuilds the row of liker avatars from uid, showing at most the first five in array order;
	 * uid must be non-null, since its length is read.
	 */
	public void initZanImageItem(int[] uid) {
		// 首先将之前的图片删掉
		zan_numlayout.removeAllViews();

		DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.showImageForEmptyUri(R.drawable.avatar_white)
				.showImageOnFail(R.drawable.avatar_white)
				.showImageOnLoading(R.drawable.avatar_white)
				.displayer(FadeRoundDisplayer.getDefaultInstance(this))
				.resetViewBeforeLoading(true).build();

		// 如果id超过5个那么就显示5个ImageView
		if (uid.length > 5) {
			// For example, eight ids keep the first five; five or fewer are used as they are.
			int[] temp = Arrays.copyOf(uid, 5);
			uid = temp;
		}
		// Each avatar is a freshly inflated item loading the small avatar URL; the placeholder
		// covers loading, failure and empty URLs.
		for (int i : uid) {
			View item = getLayoutInflater().inflate(
					R.layout.activity_element_suishoupaixiangqing_head_imageitem,
					zan_numlayout, false);
			ImageView iv_item = (ImageView) item.findViewById(R.id.iv_touxiang0);
			String url = Global.Avatar_Url(this, String.valueOf(i), Global.IconType.Small);
			ImageLoader.getInstance().displayImage(url, iv_item, mOptions);
			// After addView, each item gets 5-pixel margins on its left and right.
			zan_numlayout.addView(item);
			((LinearLayout.LayoutParams) item.getLayoutParams()).setMargins(5,
					0, 5, 0);
		}
	}

	// radio设置
	private String timeFormat(String time) {
		// Converts a length in seconds to minutes' and seconds" with no zero padding: "125" gives
		// 2'5" and "60" gives 1'0". Input that is not a number, including null, is returned
		// unchanged.
		String ret = time;
		try {
			long t = Long.parseLong(time);
			ret = t / 60 + "'";
			ret += t % 60 + "\"";
		} catch (NumberFormatException e) {

			e.printStackTrace();
		}
		return ret;

	}

	// 音频播放工作
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Resets the failing player, restores the play icon and hands the audio URL to another app
		// through Intents.intent3rdApp.
		if (mp != null) {
			
			mp.reset();
			iv_radio.setImageResource(R.drawable.suishoupaiguangchang_icon_bofang);
			Intents.intent3rdApp(this, Uri.parse(Global.Radio_Url(currentPlay)));
		}
		return false;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if (mp != null) {
			// Rewinds to the start, so the next tap plays the same prepared player from the
			// beginning.
			mp.seekTo(0);
			iv_radio.setImageResource(R.drawable.suishoupaiguangchang_icon_bofang);
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// Ignores callbacks from a player that has since been replaced, so an earlier player
		// finishing preparation cannot mark the current one ready.
		if (mp != null && mp == this.mp) {
			isPrepared = true;
		}
	}

	/**
	 * Releases the player before the activity is torn down, so audio does not keep playing or
	 * holding resources.
	 */
	@Override
	protected void onDestroy() {
		if (mp != null) {
			mp.release();
			mp = null;
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Handles only clicks from the options popup; items are matched by their label string.
		if (parent == lpwOptions.getListView()) {
			switch (lpwOptionsAdapter.getItem(position)) {
			case MENU_FOCUS:
				// MENU_FOCUS sends "0" and MENU_UNFOCUS sends "1" as guanZhu's third argument,
				// both with the post owner's uid; guanZhuHandler flips isfollow on success.
				riZhi.guanZhu(User.getInstance().getUserId(this),
						String.valueOf(suiShouPaiXiangQing.uid),
						String.valueOf(0), guanZhuHandler);

				break;
			case MENU_UNFOCUS:
				riZhi.guanZhu(User.getInstance().getUserId(this),
						String.valueOf(suiShouPaiXiangQing.uid),
						String.valueOf(1), guanZhuHandler);
				break;
			case MENU_SHARE:
				String url = UmengShareUrl.getShareUrl(
						String.valueOf(2),
						String.valueOf(suiShouPaiXiangQing.picid),
						User.getInstance().getUserId(this));
				String description = suiShouPaiXiangQing.title;
				UMImage image = new UMImage(this, Global.ImageUrl_Raw(suiShouPaiXiangQing.filepath));
				UmengShare.getInstance().openShareShow(this, description, url, image);
				break;
			}
			// The popup closes after any item, including share.
			lpwOptions.dismiss();
		}
	}
}
