/*
 * Shows one video course: the course is requested by the "id" intent extra, and its response fills
 * a header row above the comment list, loads a cover image that sets the video frame height, and
 * points a Vitamio VideoView at the course URL. Comments are paged into the list through
 * pull-to-refresh and last-item loading, and both requests share one handler. Playback is gated by
 * isPlay, which is set for free or already-bought courses. For an unbought paid course, the info
 * and seek callbacks pause the video after three minutes and offer a points exchange. Orientation
 * changes switch between full-screen video and the normal layout.
 */
package com.dorvevan.dayi.modules.teadaoyuan;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestHandle;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.socialize.media.UMImage;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.JuBaoType;
import com.dorvevan.dayi.bean.entity.teadaoyuan.DetailsPingluenList;
import com.dorvevan.dayi.bean.entity.teadaoyuan.PingLuenList;
import com.dorvevan.dayi.bean.entity.teadaoyuan.TeaDetails;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.modules.guide.BaseActivity;
import com.dorvevan.dayi.modules.teadaoyuan.adapter.DetailsPingluenAdapter;
import com.dorvevan.dayi.modules.teadaoyuan.videoview.VideoRelativeLayout;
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
import com.dorvevan.dayi.utils.QuitComfirmDialog;
import com.dorvevan.dayi.utils.view.DaYiMediaController;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 视频课程
 */
public class VideoDetailsActivity2 extends BaseActivity implements View.OnClickListener,
		VideoRelativeLayout.OnChangedQuanPingListener, PullToRefreshBase.OnRefreshListener<ListView>,
		PullToRefreshBase.OnLastItemVisibleListener, DetailsPingluenAdapter.OnClickHuiFuListener,
		MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnInfoListener,
		MediaController.OnShownListener, MediaPlayer.OnCompletionListener, DaYiMediaController.Callback,
		AdapterView.OnItemClickListener, ImageLoadingListener, MediaPlayer.OnErrorListener {
	/**
	 * Backing list shared with mAdapter; pingluen_handler clears it for page 1, appends for later
	 * pages, then notifies the adapter.
	 */
	private List<PingLuenList> listData;
	private ListView listview;
	private VideoView videoview;
	private PingLuenList pList;
	private View btBack, btPingluen, btShare;
	private PullToRefreshListView refreshListview;
	private DetailsPingluenList detailsPingluen;
	private DetailsPingluenAdapter mAdapter;
	/**
	 * The four screen regions toggled by onConfigurationChanged; in landscape every one except
	 * fl_video is hidden.
	 */
	private List<View> views;
	private FrameLayout fl_video;
	private TextView tv_name, tv_content, tv_fenlei, tv_jifen, tv_pingluennum,
			tv_teachername, tv_type, tv_xiazai, btDueihuan;
	private View jifen_view,iv_bofang,rl_view;
	private ProgressBar pb_video;
	private ImageView iv_play,iv_video;
	
	private XianAiXin xianImpl;
	private TeaDaoYuan teaImpl;
	
	private DaYiMediaController controller;
	/**
	 * isPrepared is set in onPrepared and is required by onSeekComplete before the trial check;
	 * isPlay means the exchange button starts playback instead of offering a purchase.
	 */
	private boolean isPrepared,isPlay;
	
	/**
	 * Last comment request, checked in onLastItemVisible so a next-page request is not sent while
	 * one is still running.
	 */
	private RequestHandle requestHandle;
	
	/**
	 * Trial length in milliseconds: 60*3*1000 = 180000, compared with
	 * MediaPlayer.getCurrentPosition().
	 */
	private final static long TIME_THREE=60*3*1000;
	/**
	 * Popup menu for a comment row; list, adapter and window are rebuilt on every onHuiFu call.
	 */
	private ListPopupWindow lpw2;
	private List<String> menus2;
	private DaYiMenuCompat.BaseMenuAdapter menuadapter2;
	
	/**
	 * Holds the "id" extra and is sent as the course identifier of the details request.
	 */
	private String type;
	//视频源
	private TeaDetails teaDetails;

	@Override
	public void findView() {
		setContentView(R.layout.teadaoyuan_video_details_view);
		// Order of views does not matter to onConfigurationChanged, which compares each entry with
		// fl_video.
		views = new ArrayList<View>();
		views.add(findViewById(R.id.rl_title));
		views.add(findViewById(R.id.fl_video));
		views.add(findViewById(R.id.refreshListview));
		views.add(findViewById(R.id.ll_pinglun));

		btBack = findViewById(R.id.btBack);
		btPingluen = findViewById(R.id.btPingluen);
		btShare = findViewById(R.id.btShare);
		refreshListview =  (PullToRefreshListView) findViewById(R.id.refreshListview);
		fl_video =  (FrameLayout) findViewById(R.id.fl_video);
		listview = refreshListview.getRefreshableView();
		//listview加载pb
		EmptyViewFactory.addLoadPb(listview);
		//head_item布局
		View head =getLayoutInflater().inflate(R.layout.teadaoyuan_details_head_item, listview,false);
		// The header is added before setAdapter in init, and the header's text views are looked up
		// through listview right after.
		listview.addHeaderView(head,listview,false);

		videoview = (io.vov.vitamio.widget.VideoView) findViewById(R.id.videoview);

		//头部
		tv_name = (TextView) listview.findViewById(R.id.tv_name);
		tv_content = (TextView) listview.findViewById(R.id.tv_content);
		tv_fenlei = (TextView) listview.findViewById(R.id.tv_fenlei);
		tv_jifen = (TextView) listview.findViewById(R.id.tv_jifen);
		tv_pingluennum = (TextView) listview.findViewById(R.id.tv_pingluennum);
		tv_teachername = (TextView) listview.findViewById(R.id.tv_teachername);
		tv_type = (TextView) listview.findViewById(R.id.tv_type);
		tv_xiazai = (TextView) listview.findViewById(R.id.tv_xiazaitype);
		btDueihuan = (TextView) listview.findViewById(R.id.btDueihuan);
		//MediaController
		controller = new DaYiMediaController(this,videoview);
		videoview.setMediaController(controller);
		jifen_view = listview.findViewById(R.id.jifen_view);
		rl_view = findViewById(R.id.rl_view);
		iv_bofang = findViewById(R.id.iv_bofang);
		iv_video = (ImageView) findViewById(R.id.iv_video);
	}

	@Override
	public void registeredEvents() {
		// Every listener is this activity, so findView must have run first or these fields are
		// null.
		btBack.setOnClickListener(this);
		btPingluen.setOnClickListener(this);
		btShare.setOnClickListener(this);
		btDueihuan.setOnClickListener(this);
		refreshListview.setOnRefreshListener(this);
		refreshListview.setOnLastItemVisibleListener(this);
		videoview.setOnPreparedListener(this);
		videoview.setOnSeekCompleteListener(this);
		videoview.setOnInfoListener(this);
		videoview.setOnCompletionListener(this);
		controller.setOnShownListener(this);
		controller.addCallback(this);
		iv_bofang.setOnClickListener(this);
		videoview.setOnErrorListener(this);
		
	}

	@Override
	public void init() {
		// Vitamio is initialized only when it is not yet, and before the details handler sets a
		// URI on the VideoView.
		if (!Vitamio.isInitialized(this))
			Vitamio.initialize(this);
		listData = new ArrayList<PingLuenList>();
		mAdapter = new DetailsPingluenAdapter(this, listData);
		listview.setAdapter(mAdapter);
		mAdapter.setOnClickHuiFuListener(this);
		teaImpl = new TeaDaoYuanImpl(this);
		xianImpl = new XianAiXinImpl(this);
		type = getIntent().getStringExtra("id");
		// The course details come back in handler, which then starts the first comment request and
		// sets the video URI.
		teaImpl.videoDataInfo(User.getInstance().getUserId(this), type,String.valueOf(0),handler);
	}

	// 程序请求最终回调对象
	private GsonHttpResponseHandler<DetailsPingluenList> pingluen_handler = new GsonHttpResponseHandler<DetailsPingluenList>(
			this, DetailsPingluenList.class) {
		@Override
		public void onFinish() {
			// Runs after both success and failure, so the pull-to-refresh spinner always stops.
			refreshListview.onRefreshComplete();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, DetailsPingluenList response,
				boolean fromCache) {
			// Kept even when errorcode is not "0", because onLastItemVisible reads its pagenum and
			// totalnum.
			detailsPingluen = response;
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				tv_pingluennum.setText(String.valueOf("评论（"
						+ response.totalnum + "）"));
				// A page-1 response (refresh, first load, or reload after result codes 142 and
				// 143) replaces the list; higher pages append.
				if (response.pagenum == 1) {
					listData.clear();
				}
				listData.addAll(response.list);
				mAdapter.notifyDataSetChanged();
			} else {
				showMessage(VideoDetailsActivity2.this.context(),
						response.message);
			}

		}

		@Override
		public void onFailure(final int statusCode, final Header[] headers,
				final Throwable throwable, final String rawJsonData,
				final DetailsPingluenList errorResponse) {
			// On network failure a stub view replaces the list's loading indicator.
			EmptyViewFactory.addStubView(listview);
			showMessage(VideoDetailsActivity2.this.context(),R.string.network_error);
		}

	};

	//积分兑换视频
	private GsonHttpResponseHandler<Message> buy_handler = new GsonHttpResponseHandler<Message>(this,Message.class){

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, Message response, boolean fromCache) {
			// A successful exchange sets isbuy to 0, which stops the trial checks in onInfo and
			// onSeekComplete.
			if(TextUtils.equals(response.errorcode, String.valueOf(0))){
				btDueihuan.setText("播放视频");
				isPlay = true;
				teaDetails.isbuy = 0;
			}
			showMessage(VideoDetailsActivity2.this.context(), response.message);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, Message errorResponse) {
			showMessage(mContext,R.string.network_error);
		}
		
	};
	
	private DaYiHttpJsonResponseHandler<TeaDetails> handler = new DaYiHttpJsonResponseHandler<TeaDetails>() {

		@Override
		public void onStart() {
			System.out.println(getRequestURI().toString());
		}
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, final TeaDetails response) {
			teaDetails = response;
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				//判断没有积分 免费
				if(response.buystyle<=0){
					response.downloadtype="免费";
				}
				tv_name.setText(response.coursename);
				tv_content.setText("课程内容：" + response.detail);
				tv_fenlei.setText(response.coursetypename);
				tv_jifen.setText(String.valueOf(response.buystyle)+"积分");
				tv_teachername.setText(response.lecturer);
				tv_xiazai.setText(response.downloadtype);
				if(TextUtils.equals(response.downloadtype, "免费")){
					isPlay=true;
					btDueihuan.setText("播放视频");
					jifen_view.setVisibility(View.INVISIBLE);
				}
				tv_type.setText(response.coursetype);
				// isbuy 0 is treated as owned, so playback is allowed even for a paid course.
				if(response.isbuy==0){
					isPlay = true;
					btDueihuan.setText("播放视频");
				}
				// Passing this activity as the image listener makes onLoadingComplete resize
				// fl_video to the cover's aspect ratio.
				ImageHelper.setShowBigImage2(
						VideoDetailsActivity2.this.context(),
						response.icon, iv_video,VideoDetailsActivity2.this);
				// The first comment page is requested with the course's type and id, the same pair
				// used for every later comment request.
				xianImpl.pingLunLieBiao(response.type,response.courseid, 1, pingluen_handler);
				// Only the source is set here; playback starts from btDueihuan or iv_bofang.
				videoview.setVideoURI(Uri.parse(Global.Radio_Url2(response.courseurl)));
			} else {
				// A non-success status code closes the screen and shows the server message.
				finish();
				showMessage(VideoDetailsActivity2.this.context(),
								response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				TeaDetails errorResponse) {
			// Network failure on the details request also closes the screen, without a message.
			finish();
		}

	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btBack:
			finish();
			break;
		case R.id.btShare:
			if(teaDetails!=null)
				UmengShare.getInstance().openShareShow(this, teaDetails.coursetypename,
						new UMImage(this, teaDetails.icon));	
			break;
		case R.id.btDueihuan:
			// Playable courses start at once and hide the button and overlay; others go to the
			// points exchange dialog.
			if(isPlay){
				videoview.start();
				controller.getIv_play_or_pause().setImageResource(R.drawable.icon_zanting);
				btDueihuan.setVisibility(View.GONE);
				rl_view.setVisibility(View.GONE);
			}else{
				showBuyVodeo();
			}
			break;
		// Starts without checking isPlay; for an unbought paid course only the three-minute check
		// in onInfo and onSeekComplete pauses it.
		case R.id.iv_bofang:
			videoview.start();
			controller.getIv_play_or_pause().setImageResource(R.drawable.icon_zanting);
			btDueihuan.setVisibility(View.GONE);	
			rl_view.setVisibility(View.GONE);
			break;
		case R.id.btPingluen:
			// Shows the overlay and pauses before leaving; request code 143 makes onActivityResult
			// reload comment page 1 on RESULT_OK.
			rl_view.setVisibility(View.VISIBLE);
			if(videoview.isPlaying()){
				videoview.pause();
			}	
			if(teaDetails!=null){
				startActivityForResult(
						new Intent(this,PingLuenActivity.class)
						.putExtra("id", String.valueOf(teaDetails.courseid))
						.putExtra("catalogid", String.valueOf(teaDetails.type)),143);
				TextHelper.showAnim(this);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Confirmation dialog; only the positive button sends the exchange, passing the course id and
	 * its points cost to buy_handler.
	 */
	private void showBuyVodeo(){
		DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(which==DialogInterface.BUTTON_POSITIVE){
					teaImpl.videoDataToBuy(User.getInstance().getUserId(context()),
							String.valueOf(teaDetails.courseid), String.valueOf(teaDetails.buystyle),
							buy_handler);
				}
			}
		};
		new QuitComfirmDialog(this,"提示","是否用积分兑换","确定","取消",onClickListener);
	}
	
	@Override
	public void onChangedPing(int time) {
		startActivity(new Intent(this,VideoPlayQuanPingActivity.class));
		TextHelper.showAnim(this);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A refresh before the details arrive only stops the spinner, since there is no course to
		// query.
		if(teaDetails==null){
			refreshListview.onRefreshComplete();
			return;
		}
		// Saved so onLastItemVisible does not overlap a page request with this refresh.
		requestHandle = xianImpl.pingLunLieBiao(teaDetails.type,teaDetails.courseid,1,pingluen_handler);
	}

	@Override
	public void onLastItemVisible() {
		// Example: totalnum 25, 10 rows loaded, pagenum 1 gives a request for page 2; once 25 rows
		// are loaded only the toast appears.
		if (detailsPingluen != null) {
			if (listData.size() < detailsPingluen.totalnum) {
				if ((requestHandle == null || requestHandle.isFinished())) {
					requestHandle = xianImpl.pingLunLieBiao(teaDetails.type,teaDetails.courseid,
							detailsPingluen.pagenum + 1, pingluen_handler);
				}
			} else {
				Toast.makeText(this, R.string.no_more_data, Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	@Override
	public void onHuiFu(View v,int position) {
		// The tapped comment is remembered for onItemClick, which reports or replies to it.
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
		// 142 is the reply screen and 143 the new-comment screen; both reload page 1, which clears
		// the list first.
		if(resultCode==RESULT_OK){
			switch (requestCode) {
				case 142:
				case 143:
					requestHandle = xianImpl.pingLunLieBiao(teaDetails.type,teaDetails.courseid,1,pingluen_handler);
					
					break;
				default:
					break;
				}
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		System.out.println("VideoDetailsActivity2.onPrepared()=>准备");
		if(mp!=null){
			isPrepared = true;
		}
	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {
		System.out.println("VideoDetailsActivity2.onSeekComplete()=>播放");
		// Seeking in an unbought paid course runs the trial check, so a seek past three minutes
		// pauses at once.
		if(mp!=null&&isPrepared){
			if(teaDetails.isbuy==1&&teaDetails.buystyle!=0){
				showBuyForPlayer(mp);
			}
		}
	}

	// 试看超过三分钟后暂停并提示用积分兑换
	private void showBuyForPlayer(final MediaPlayer mp) {
		
		// Example: position 200000 ms is at least 180000, so the player pauses and the dialog
		// opens; at 120000 nothing happens.
		if(mp.getCurrentPosition()>=TIME_THREE){
			mp.pause();
			// Handler bound to this player: success with errorcode "0" resumes from the paused
			// position and marks the course bought; any other outcome rewinds to 0.
			GsonHttpResponseHandler<Message> httpResponseHandler = new GsonHttpResponseHandler<Message>(context(),Message.class){

				@Override
				public void onFailure(int statusCode, Header[] headers,
						Throwable throwable, String rawJsonData, Message errorResponse) {
					mp.seekTo(0);
					if(pb_video!=null){
						pb_video.setProgress(0);
					}
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers,
						String rawJsonResponse, Message response, boolean fromCache) {
						if(TextUtils.equals(response.errorcode, String.valueOf(0))){
							mp.start();
							teaDetails.isbuy = 0;
							isPlay = true;
							btDueihuan.setVisibility(View.GONE);
						}else{
							mp.seekTo(0);
							if(pb_video!=null){
								pb_video.setProgress(0);
							}
						}
						showMessage(VideoDetailsActivity2.this.context(), response.message);
						
					}
					
			};

			DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if(which==DialogInterface.BUTTON_POSITIVE){
						teaImpl.videoDataToBuy(User.getInstance().getUserId(context()),
								String.valueOf(teaDetails.courseid), String.valueOf(teaDetails.buystyle), httpResponseHandler);
					}else if(which==DialogInterface.BUTTON_NEGATIVE){
						// Declining rewinds to the start, so the trial can be watched again from
						// the beginning.
						mp.seekTo(0);
						if(pb_video!=null){
							pb_video.setProgress(0);
						}
					}
				}
			};
			new QuitComfirmDialog(this,"提示","是否用积分兑换","确定","取消",onClickListener);
		}
	}


	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		// Position over duration rounded half-up to two places, e.g. 45000/180000 gives 0.25; a
		// zero duration makes divide throw ArithmeticException.
		BigDecimal num = new BigDecimal(mp.getCurrentPosition());
		BigDecimal div = new BigDecimal( mp.getDuration());
		double scale = num.divide(div,2,RoundingMode.HALF_UP).doubleValue();
		// Unbought paid courses get the trial check instead of a progress update.
		if(teaDetails.isbuy==1&&teaDetails.buystyle!=0){
			showBuyForPlayer(mp);
		}else if(pb_video!=null){
			pb_video.setProgress((int)scale);
		}
		return false;
	}

	@Override
	public void onShown() {
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)fl_video.getLayoutParams();
		switch(newConfig.orientation){
		case Configuration.ORIENTATION_LANDSCAPE:
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
			for (View view : views) {
				view.setVisibility(view==fl_video?View.VISIBLE:View.GONE);
				view.requestLayout();
			}
			layoutParams.width=RelativeLayout.LayoutParams.MATCH_PARENT;
			layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
			fl_video.setLayoutParams(layoutParams);
			fl_video.requestLayout();
			videoview.setVideoLayout(1, 0.0f);
			break;
		default:
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			for (View view : views) {
				view.setVisibility(View.VISIBLE);
				view.requestLayout();
			}
			layoutParams.width=RelativeLayout.LayoutParams.MATCH_PARENT;
			layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
			fl_video.setLayoutParams(layoutParams);
			fl_video.requestLayout();
			videoview.setVideoLayout(1, 0.0f);
			break;
		}
		
		
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// At the end the video rewinds, the screen returns to sensor portrait, and the controller
		// shows the play icon again.
		if(mp!=null){
			mp.seekTo(0);
			if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			controller.getIv_play_or_pause().setImageResource(R.drawable.icon_bofang);
		}
	}
	
	@Override
	public void onBackPressed() {
		// In landscape the first back press only returns to portrait; a second one leaves the
		// screen.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		else
			super.onBackPressed();
	}

	@Override
	public void onStart(VideoView videoView) {
		// The overlay is hidden whenever the controller starts playback.
		rl_view.setVisibility(View.GONE);
	}

	@Override
	public void onPause(VideoView videoView) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Only clicks from the comment popup are handled; the switch on the label's hashCode is
		// followed by a text check inside each case, so only an exact "举报" or "回复" acts.
		if(parent==lpw2.getListView()){
			String item = menuadapter2.getItem(position);
			switch (item.hashCode()) {
			//举报
			case 646183:
				switch (item) {
				case "举报":
					// Opens the report screen with the comment id and the tea-course page type.
					if(pList!=null){
						startActivity(new Intent(this , WeiBoJuBaoActivity.class)
						.putExtra("id", pList.id)
						.putExtra("turn_page", JuBaoType.JuBaoPageType.CHADAOYUAN));
						TextHelper.showAnim(this);
					}
					break;
				}
				break;
				//回复
			case 712175:
				if(item.equals("回复")){
					// The reply screen returns with request code 142, which reloads comment page
					// 1.
					Intent intent = new Intent();
					intent.setClass(this, HuiFuPingLuenActivity.class);
					intent.putExtra("id",String.valueOf(pList.id));
					startActivityForResult(intent, 142);
					TextHelper.showAnim(this);
				}
				break;
			}
			// The popup closes after any handled item.
			lpw2.dismiss();
		}
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view,FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		
		// Height is screen width divided by the image aspect, e.g. a 640x360 cover on a
		// 1080-pixel-wide screen gives 1080/1.777… = 607.5, stored as 607.
		if(loadedImage!=null){
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)fl_video.getLayoutParams();
			Double bw = (double) loadedImage.getWidth();
			Double bh =(double) loadedImage.getHeight();
			Double scale = bw / bh;
			Double vw = (double) getResources().getDisplayMetrics().widthPixels;
			Double vh = vw /scale;
			layoutParams.height = vh.intValue();
			fl_video.setLayoutParams(layoutParams);
		}
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		return false;
	}

}
