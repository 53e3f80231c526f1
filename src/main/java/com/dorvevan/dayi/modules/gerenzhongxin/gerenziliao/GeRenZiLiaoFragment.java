/*
 * Shows and edits the signed-in user's profile, and handles changing the avatar. On activity
 * creation, and on each pull-to-refresh, it asks WoDe for the profile through MyInfo, which
 * replays any cached response first and then fills the rows from the first list entry. Most rows
 * need a loaded profile: tapping one sends geRenXinXiList to an editor activity, and
 * onActivityResult reads the edited object back under "data" and redraws only that row. For the
 * avatar, the camera or the gallery writes into a temp file whose URI is kept in cacheFilePath.
 * The file is then shown in iv_face with this fragment as the load listener, and onLoadingComplete
 * uploads it. uploadHandler then clears the cached avatar images and reloads them.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.gerenziliao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.loopj.android.http.RequestHandle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.bean.entity.wode.GeRenXinXi;
import com.dorvevan.dayi.bean.entity.wode.GeRenXinXiList;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.database.dayi.userinfo.UserInfoDAO;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.kuaijiegongneng.ImageViewActivity2;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * Acts as its own image-load listener, click listener and pull-refresh listener, so every callback
 * shares the fields below.
 */
public class GeRenZiLiaoFragment extends DaYiFragment implements
		ImageLoadingListener, View.OnClickListener,
		PullToRefreshBase.OnRefreshListener<ScrollView> {

	/**
	 * Item ids for the avatar options menu. Only MENU_CAMERA and MENU_LOCAL have cases in
	 * onOptionsItemSelected; MENU_CANCEL falls through to the default and the superclass.
	 */
	private static final int MENU_CAMERA = 0;
	private static final int MENU_LOCAL = 1;
	private static final int MENU_CANCEL = 2;
	/**
	 * Current profile, null until a successful response with a non-empty list arrives. onClick
	 * checks it before opening most editors, and each editor result replaces it, so the next
	 * editor starts from the latest values.
	 */
	private GeRenXinXiList geRenXinXiList;
	private WoDe woDe;
	/**
	 * Handle of the most recent avatar upload, kept so a newer upload can cancel it.
	 */
	private RequestHandle requestHandle;
	private DisplayImageOptions displayImageOptions2;
	/**
	 * Options for every avatar display: memory and disk caching, view reset before loading, and
	 * the round fade displayer.
	 */
	private DisplayImageOptions displayImageOptions;
	/**
	 * String form of the temp image file URI. It is set before the camera or gallery is launched
	 * and read when results 101, 123 and 118 come back. It is also saved in onSaveInstanceState.
	 */
	private String cacheFilePath;
	private PullToRefreshScrollView refreshScrollView;
	private ImageView iv_face;
	private ImageView iv_qrcode;
	private RelativeLayout rl_face;
	private RelativeLayout rl_activity;
	private RelativeLayout rl_address;
	private RelativeLayout rl_birthday;
	private RelativeLayout rl_chaling_gerenziliao;
	private RelativeLayout rl_chayoushenfen_gerenziliao;
	private RelativeLayout rl_gender;
	private RelativeLayout rl_hobby;
	private RelativeLayout rl_juzhudi_gerenziliao;
	private RelativeLayout rl_qq_gerenziliao;
	private RelativeLayout rl_realname;
	private RelativeLayout rl_username;
	private RelativeLayout rl_weibo;
	private RelativeLayout rl_weixinhao_gerenziliao;
	private RelativeLayout rl_yinchapianhao_gerenziliao;
	private TextView tv_activity;
	private TextView tv_address;
	private TextView tv_arrow;
	private TextView tv_birthday;
	private TextView tv_area;
	private TextView tv_gender;
	private TextView tv_phone;
	private TextView tv_qq;
	private TextView tv_realname;
	private TextView tv_username;
	private TextView tv_weibo;
	private TextView tv_chayoushenfen;
	private TextView tv_yinchapianhao_gerenziliao;
	private TextView tv_hobby;
	private TextView tv_weixinhao;
	private TextView tv_chaling;

	/**
	 * Handles the avatar upload reply. The server image is stored under the same per-user URLs, so
	 * the cached copies of all three sizes must be evicted or the old avatar would keep showing.
	 */
	private DaYiHttpJsonResponseHandler<Message> uploadHandler = new DaYiHttpJsonResponseHandler<Message>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
				Message response) {
			// Success is errorcode equal to the string "0". A null errorcode does not match, so no
			// cache is cleared.
			if (TextUtils.equals(response.errorcode,
					String.valueOf(0))) {
				//清除缓存,重新获取
				DiskCacheUtils.removeFromCache(Global
						.Avatar_Url(getActivity(), User
								.getInstance().getUserId(
										getActivity()),
								Global.IconType.Small),ImageLoader.getInstance()
						.getDiskCache());
				DiskCacheUtils.removeFromCache(Global
						.Avatar_Url(getActivity(), User
								.getInstance().getUserId(
										getActivity()),
								Global.IconType.Middle),ImageLoader.getInstance()
						.getDiskCache());
				DiskCacheUtils.removeFromCache(Global
						.Avatar_Url(getActivity(), User
								.getInstance().getUserId(
										getActivity()),
								Global.IconType.Big),ImageLoader.getInstance()
						.getDiskCache());
				MemoryCacheUtils.removeFromCache(Global
						.Avatar_Url(getActivity(), User
								.getInstance().getUserId(
										getActivity()),
								Global.IconType.Small),ImageLoader.getInstance()
						.getMemoryCache());
				MemoryCacheUtils.removeFromCache(Global
						.Avatar_Url(getActivity(), User
								.getInstance().getUserId(
										getActivity()),
								Global.IconType.Middle),ImageLoader.getInstance()
						.getMemoryCache());
				MemoryCacheUtils.removeFromCache(Global
						.Avatar_Url(getActivity(), User
								.getInstance().getUserId(
										getActivity()),
								Global.IconType.Big),ImageLoader.getInstance()
						.getMemoryCache());

				// Reloads the small avatar from the server now that both caches are empty. No
				// listener is passed, so onLoadingComplete is not triggered and this load does not
				// start another upload.
				ImageLoader.getInstance().displayImage(
						Global.Avatar_Url(getActivity(), User
								.getInstance().getUserId(
										getActivity()),
								Global.IconType.Small), iv_face,
						displayImageOptions);

			}
			// The server message is shown whether or not the upload succeeded.
			showMessage(getActivity(), response.message);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable,
				String rawJsonData, Message errorResponse) {
			// Shows the server avatar again, replacing the local image that was displayed before
			// the upload started.
			ImageLoader.getInstance().displayImage(
					Global.Avatar_Url(getActivity(), User
							.getInstance().getUserId(
									getActivity()),
							Global.IconType.Small), iv_face,
					displayImageOptions);
			showMessage(getActivity(), "头像上传失败");
		}};
				/**
				 * Handles the profile request, used both for the first load and for every
				 * pull-to-refresh.
				 */
				private DaYiHttpJsonResponseHandler<GeRenXinXi> MyInfo =
		new DaYiHttpJsonResponseHandler<GeRenXinXi>() {

					// The cache is keyed by the request URI. When bytes are found they go to
					// sendSuccessMessage as a 200 response, so they take the same path as a live
					// reply and the rows fill before the network answers. The live reply then
					// overwrites them.
					@Override
					public void onStart() {
						// 读取缓存
						byte[] cache = new NetWorkCacheDAO(getActivity()).readCache(getRequestURI());
						if (NetWorkCacheDAO.isNotEmpty(cache)) {
							sendSuccessMessage(200, this.getRequestHeaders(), cache);
							// Stops the pull spinner as soon as cached data is on screen, rather
							// than waiting for the network.
							refreshScrollView.onRefreshComplete();
						}
					}

					@Override
					public void onFinish() {
						// Also runs after a failure, so the spinner never stays stuck even though
						// onFailure does nothing.
						refreshScrollView.onRefreshComplete();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
											GeRenXinXi response) {
						// Only a reply with errorcode "0" is written to the cache, so onStart
						// never replays an error reply.
						if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
							// 写入缓存
							new NetWorkCacheDAO(getActivity()).writeCache(getRequestURI(), rawJsonResponse.getBytes());
							// Only the first entry is used. An empty list leaves geRenXinXiList
							// and all the rows as they were.
							if (!response.list.isEmpty()) {
								geRenXinXiList = response.list.get(0).map;
								tv_username.setText(geRenXinXiList.username);
								tv_realname.setText(geRenXinXiList.realname);
								// Maps sex 1 to male, 2 to female and 0 to private. Any other
								// value leaves the previous text in place.
								if (geRenXinXiList.sex == 1) {
									tv_gender.setText("男");
								}
								else if (geRenXinXiList.sex == 2) {
									tv_gender.setText("女");
								}
								else if (geRenXinXiList.sex == 0) {
									tv_gender.setText("保密");
								}
								
								// The avatar URL is built from the stored user id, not from the
								// response.
								if (!TextUtils.isEmpty(Global.Avatar_Url(getActivity(), User.getInstance().getUserId(getActivity()), Global.IconType.Small))) {
									ImageLoader.getInstance().displayImage(Global.Avatar_Url(getActivity(), User.getInstance().getUserId(getActivity()), Global.IconType.Small), iv_face, displayImageOptions);
								}
								tv_qq.setText(geRenXinXiList.qq);
								tv_weixinhao.setText(geRenXinXiList.weixin);
								tv_weibo.setText(geRenXinXiList.weibo);
								// List fields go through setListText, which shows the first item
								// plus an ellipsis when there are more.
								setListText(tv_yinchapianhao_gerenziliao, geRenXinXiList.teaHobby);
								tv_chaling.setText(geRenXinXiList.teayear);
								setListText(tv_activity, geRenXinXiList.activity);
								// For example, birthyear 1990, birthmonth 5 and birthday 3 become
								// "1990 年 5 月 3 日 ".
								tv_birthday.setText(geRenXinXiList.birthyear + " 年 " + geRenXinXiList.birthmonth + " 月 " + geRenXinXiList.birthday + " 日 ");
								setListText(tv_chayoushenfen, geRenXinXiList.teaidentity);
								tv_hobby.setText(geRenXinXiList.hobby);
								tv_address.setText(geRenXinXiList.shaddress);
								tv_area.setText(geRenXinXiList.address);
								// Copies the residence area into the local user store under the
								// profile's userid, writing an empty string when it is null.
								new UserInfoDAO(getActivity()).updateAdress(
										String.valueOf(geRenXinXiList.userid),
										geRenXinXiList.address == null ? "" : String.valueOf(geRenXinXiList.address
										));
							}
						}
						else {
							showMessage(getActivity(), response.message);
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable,
											String rawJsonData, GeRenXinXi errorResponse) {

					}
				};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework attaches the returned view itself.
		View rootView = inflater.inflate(R.layout.fragment_gerenziliao, container, false);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Binds the views and routes every row's click to onClick. The bindings must be in place
		// before the first profile reply arrives, since MyInfo writes to them directly.
		super.onViewCreated(view, savedInstanceState);
		refreshScrollView = (PullToRefreshScrollView) view.findViewById(R.id.sl_content);
		iv_face = (ImageView) view.findViewById(R.id.iv_face);
		rl_face = (RelativeLayout) view.findViewById(R.id.rl_face);
		rl_activity = (RelativeLayout) view.findViewById(R.id.rl_activity);
		rl_address = (RelativeLayout) view.findViewById(R.id.rl_address);
		rl_birthday = (RelativeLayout) view.findViewById(R.id.rl_birthday);
		rl_chaling_gerenziliao = (RelativeLayout)view.findViewById(R.id.rl_chaling_gerenziliao);
		rl_chayoushenfen_gerenziliao = (RelativeLayout) view.findViewById(R.id.rl_chayoushenfen_gerenziliao);
		rl_gender = (RelativeLayout) view.findViewById(R.id.rl_gender);
		rl_hobby = (RelativeLayout) view.findViewById(R.id.rl_hobby);
		rl_juzhudi_gerenziliao = (RelativeLayout) view.findViewById(R.id.rl_juzhudi_gerenziliao);
		rl_qq_gerenziliao = (RelativeLayout) view.findViewById(R.id.rl_qq_gerenziliao);
		rl_realname = (RelativeLayout) view.findViewById(R.id.rl_realname);
		rl_username = (RelativeLayout) view.findViewById(R.id.rl_username);
		rl_weibo = (RelativeLayout) view.findViewById(R.id.rl_weibo);
		rl_weixinhao_gerenziliao = (RelativeLayout) view.findViewById(R.id.rl_weixinhao_gerenziliao);
		rl_yinchapianhao_gerenziliao = (RelativeLayout) view.findViewById(R.id.rl_yinchapianhao_gerenziliao);
		tv_activity = (TextView) view.findViewById(R.id.tv_activity);
		tv_address = (TextView) view.findViewById(R.id.tv_address);
		tv_area = (TextView) view.findViewById(R.id.tv_area);
		tv_arrow = (TextView) view.findViewById(R.id.tv_arrow);
		tv_birthday = (TextView) view.findViewById(R.id.tv_birthday);
		tv_chaling = (TextView) view.findViewById(R.id.tv_chaling);
		tv_chayoushenfen = (TextView) view.findViewById(R.id.tv_chayoushenfen);
		tv_gender = (TextView) view.findViewById(R.id.tv_gender);
		tv_hobby = (TextView) view.findViewById(R.id.tv_hobby);
		tv_qq = (TextView) view.findViewById(R.id.tv_qq);
		tv_realname = (TextView) view.findViewById(R.id.tv_realname);
		tv_username = (TextView) view.findViewById(R.id.tv_username);
		tv_weibo = (TextView) view.findViewById(R.id.tv_weibo);
		tv_weixinhao = (TextView) view.findViewById(R.id.tv_weixinhao);
		tv_yinchapianhao_gerenziliao = (TextView) view.findViewById(R.id.tv_yinchapianhao_gerenziliao);
		refreshScrollView.setOnRefreshListener(this);
		rl_face.setOnClickListener(this);
		iv_face.setOnClickListener(this);
		rl_activity.setOnClickListener(this);
		rl_address.setOnClickListener(this);
		rl_birthday.setOnClickListener(this);
		rl_chaling_gerenziliao.setOnClickListener(this);
		rl_chayoushenfen_gerenziliao.setOnClickListener(this);
		rl_gender.setOnClickListener(this);
		rl_hobby.setOnClickListener(this);
		rl_juzhudi_gerenziliao.setOnClickListener(this);
		rl_qq_gerenziliao.setOnClickListener(this);
		rl_realname.setOnClickListener(this);
		rl_username.setOnClickListener(this);
		rl_weibo.setOnClickListener(this);
		rl_weixinhao_gerenziliao.setOnClickListener(this);
		rl_yinchapianhao_gerenziliao.setOnClickListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Restores the temp file path, so a camera, crop or gallery result that arrives after the
		// activity was recreated still finds its file.
		if(savedInstanceState != null){
			cacheFilePath = savedInstanceState.getString("cacheFilePath");
		}
		// woDe is created here. Pull-to-refresh and onLoadingComplete both use it, so they rely on
		// this method having run first.
		woDe = new WoDeImpl(getActivity());
		displayImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).resetViewBeforeLoading(true)
				.displayer(FadeRoundDisplayer.getDefaultInstance(getActivity())).build();
				BitmapDisplayer displayer = new FadeInBitmapDisplayer(getResources().getInteger(
						android.R.integer.config_longAnimTime));
				displayImageOptions2 = new DisplayImageOptions.Builder().cacheInMemory(true)
						.cacheOnDisk(true).resetViewBeforeLoading(true)
						.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
						.displayer(displayer).build();
				// Starts the first profile load. onStart may fill the rows from the cache right
				// away.
				woDe.geRenXinXi(User.getInstance().getUserId(getActivity()), MyInfo);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("cacheFilePath", cacheFilePath);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is acted on. A cancelled camera, crop or editor leaves the rows and the
		// current profile untouched.
		switch (resultCode) {
			case Activity.RESULT_OK: {
				switch (requestCode) {
					// 头像上传
					case 101: {
						// 拍照完成后，调用系统自带的裁剪功能
						startCameraCrop(Uri.parse(cacheFilePath));
					}
					break;
					case 123: {
						// Results 123 (after crop) and 118 (gallery) both display the local file
						// with this fragment as the listener. That is what makes onLoadingComplete
						// start the upload.
						ImageLoader.getInstance().displayImage(cacheFilePath, iv_face,
								displayImageOptions, this);
					}
					break;
					case 118: {
						ImageLoader.getInstance().displayImage(cacheFilePath, iv_face,
								displayImageOptions, this);
					}
					break;
					case 111: {
					    // Editor results (105–119) return a whole updated profile under "data". It
					    // replaces the shared object, and only the row for that field is redrawn.
					    geRenXinXiList = data.getParcelableExtra("data");
					    setListText(tv_yinchapianhao_gerenziliao, geRenXinXiList.teaHobby);
					}
					break;
					case 112: {
					    geRenXinXiList = data.getParcelableExtra("data");
					    tv_chaling.setText(geRenXinXiList.teayear);
					}break;
					case 113: {
					    geRenXinXiList = data.getParcelableExtra("data");
					    setListText(tv_activity, geRenXinXiList.activity);
					}
					break;
					case 114: {
					    geRenXinXiList = data.getParcelableExtra("data");
					    setListText(tv_chayoushenfen, geRenXinXiList.teaidentity);
					}
					break;
					case 116: {
					    geRenXinXiList = data.getParcelableExtra("data");
					    tv_birthday.setText(geRenXinXiList.birthyear + " 年 " + geRenXinXiList.birthmonth + " 月 " + geRenXinXiList.birthday + " 日 ");
					}
					break;
					case 119: {
					    geRenXinXiList = data.getParcelableExtra("data");
					    tv_hobby.setText(geRenXinXiList.hobby);
					}
					break;
					case 105: {
					    geRenXinXiList = data.getParcelableExtra("data");
					    tv_username.setText(geRenXinXiList.username);
					}
					break;
					case 106: {
					    geRenXinXiList = data.getParcelableExtra("data");
					    tv_realname.setText(geRenXinXiList.realname);
					}
					break;
					case 107: {
					    geRenXinXiList = data.getParcelableExtra("data");
					    if (geRenXinXiList.sex == 1) {
							tv_gender.setText("男");
						}
						else if (geRenXinXiList.sex == 2) {
							tv_gender.setText("女");
						}
						else if (geRenXinXiList.sex == 0) {
							tv_gender.setText("保密");
						}
					}
					break;
					case 108: {
					    geRenXinXiList = data.getParcelableExtra("data");
					    tv_qq.setText(geRenXinXiList.qq);
					}
					break;
					case 109: {
					    geRenXinXiList = data.getParcelableExtra("data");
					    tv_weixinhao.setText(geRenXinXiList.weixin);
					}
					break;
					case 110: {
					    geRenXinXiList = data.getParcelableExtra("data");
					    tv_weibo.setText(geRenXinXiList.weibo);
					}
					break;
					default:

						break;
				}

			}
			break;
			default:
				break;
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// This menu is opened from the avatar row in onClick. Its item ids are the ones handled in
		// onOptionsItemSelected.
		menu.add(Menu.NONE, MENU_CAMERA, Menu.NONE, "相机拍照");
		menu.add(Menu.NONE, MENU_LOCAL, 1, "本地相册");
		menu.add(1, MENU_CANCEL, 2, "取消");
	}

	/**
	 * Shows an empty list as null text, a single item as itself, and two or more as the first item
	 * plus six middle dots. For example, ["a","b"] shows "a······". The list itself must not be
	 * null.
	 */
	private void setListText(TextView tv, List<String> data) {
		tv.setText(data.isEmpty() ? null : data.get(0)
				+ (data.size() > 1 ? "\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7" : ""));
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case MENU_CAMERA: {
				// Launches the camera with request 101, which onActivityResult then sends on to
				// the crop step.
				takePicture(String.valueOf(System.currentTimeMillis()), 101);
				break;
			}

			case MENU_LOCAL: {
				// The temp file in the external cache dir is named by the current time in
				// milliseconds. The chooser asks for a 1:1 crop scaled to 150×150 JPEG, written
				// into that file, and returns as 118.
				File tempFile = new File(getActivity().getExternalCacheDir(), String.valueOf(System
						.currentTimeMillis()));
				cacheFilePath = Uri.fromFile(tempFile).toString();
				startActivityForResult(Intent.createChooser(
						new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
								.putExtra("crop", "true").putExtra("aspectX", 1).putExtra("aspectY", 1)
								.putExtra("outputX", 150).putExtra("outputY", 150)
								.putExtra("scale", true).putExtra("scaleUpIfNeeded", true)
								.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile))
								.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString()),
						item.getTitle()), 118);
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);

			}
			break;

			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	private void takePicture(String fileName, int requestCode) {
		// The camera needs external storage to write its output file. When storage is not mounted,
		// a toast asks the user to mount the SD card and nothing is launched.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

			// The file name is the current time in milliseconds, so each capture gets a fresh file
			// in the external cache dir.
			File tempFile = new File(getActivity().getExternalCacheDir(), String.valueOf(System
					.currentTimeMillis()));
			cacheFilePath = Uri.fromFile(tempFile).toString();
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
					MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile)),
					requestCode);
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
		else {
			Toast.makeText(getActivity(), "请挂载SD卡", Toast.LENGTH_SHORT).show();
		}

	}

	/*
	 * 调用系统自带的裁剪功能
	 */
	private void startCameraCrop(Uri uri) {
		// Uses the same URI as both input and output, so the cropped 150×150 JPEG replaces the
		// captured photo. The result comes back as request 123.
		startActivityForResult(
				new Intent("com.android.camera.action.CROP")
						.setDataAndType(uri, "image/*")
						.putExtra("crop","true")
						.putExtra("aspectX", 1)
						.putExtra("aspectY", 1)
						.putExtra("outputX", 150)
						.putExtra("outputY", 150)
						.putExtra("scale", true)
						.putExtra("scaleUpIfNeeded", true)
						.putExtra(MediaStore.EXTRA_OUTPUT, uri)
						.putExtra("outputFormat",
								Bitmap.CompressFormat.JPEG.toString())
						.putExtra("noFaceDetection", false),
				123);
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Cancels any upload still running, so only the most recently chosen image reaches the
		// server.
		if (requestHandle != null) {
			requestHandle.cancel(true);
		}
		requestHandle = woDe.updateIcon(User.getInstance().getUserId(getActivity()), new File(Uri
				.parse(imageUri).getPath()), uploadHandler);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}

	@Override
	public void onClick(View v) {
		// The avatar row opens the options menu, the address row opens the address screen, and the
		// avatar image opens a viewer. None of these needs a loaded profile.
		if (v == rl_face) {
			getActivity().openOptionsMenu();
		}
		else if (v == rl_address) {
			startActivity(new Intent(getActivity(), WoDeShouHuoDiZhiActivity.class));
		}
		else if (v == iv_face) {
			// 看大图，
			List<String> imgUrls = new ArrayList<String>();// 大小图集合，
			// The viewer gets a one-item array holding the big-size avatar URL, starting at
			// position 0.
			String url = Global.Avatar_Url(getActivity(),
					User.getInstance().getUserId(getActivity()), Global.IconType.Big);
			imgUrls.add(url);
			 if (!imgUrls.isEmpty()) {
				 // 只有在有图片的情况下才跳转
				 v.getContext().startActivity(
						 new Intent(v.getContext(), ImageViewActivity2.class).putExtra(
								 "position", 0).putExtra(
								 "photos", imgUrls.toArray(new String[0])));
				 TextHelper.showAnim(getActivity());
			 }
		}
		else if (v == rl_yinchapianhao_gerenziliao && geRenXinXiList != null) {
			// Each editor gets the current profile and a request code, which onActivityResult uses
			// to know which row to redraw. Before the profile loads, these taps start nothing.
			startActivityForResult(new Intent(getActivity(), YinChaPianHaoActivity.class).putExtra("data", geRenXinXiList), 111);
		}
		else if (v == rl_chaling_gerenziliao && geRenXinXiList != null) {
            startActivityForResult(new Intent(getActivity(), ChaLingActivity.class).putExtra("data", geRenXinXiList), 112);
        }
		else if (v == rl_username && geRenXinXiList != null) {
			startActivityForResult(new Intent(getActivity(), XiuGaiYongHuMingActivity.class).putExtra("data", geRenXinXiList), 105);
		}
		else if (v == rl_gender && geRenXinXiList != null) {
			startActivityForResult(new Intent(getActivity(), XingBieActivity.class).putExtra("data", geRenXinXiList), 107);
		}
		else if (v == rl_realname && geRenXinXiList != null) {
			startActivityForResult(new Intent(getActivity(), ZhenShiXingMingActivity.class).putExtra("data", geRenXinXiList), 106);
		}
		else if (v == rl_chayoushenfen_gerenziliao && geRenXinXiList != null) {
			startActivityForResult(new Intent(getActivity(), ChaYouShenFenActivity.class).putExtra("data", geRenXinXiList), 114);
		}
		else if (v == rl_qq_gerenziliao && geRenXinXiList != null) {
			startActivityForResult(new Intent(getActivity(), XiuGaiQQHaoActivity.class).putExtra("data", geRenXinXiList), 108);
		}
		else if (v == rl_activity && geRenXinXiList != null) {
			startActivityForResult(new Intent(getActivity(), XiWangCanYuDeHuoDongActivity.class).putExtra("data", geRenXinXiList), 113);
		}
		else if (v == rl_weibo && geRenXinXiList != null) {
			startActivityForResult(new Intent(getActivity(), XiuGaiWeiBoHao.class).putExtra("data", geRenXinXiList), 110);
		}
		else if (v == rl_weixinhao_gerenziliao && geRenXinXiList != null) {
			startActivityForResult(new Intent(getActivity(), WeiXinHaoActivity.class).putExtra("data", geRenXinXiList), 109);
		}
		else if (v == rl_birthday && geRenXinXiList != null) {
			startActivityForResult(new Intent(getActivity(), ShengRiActivity.class).putExtra("data", geRenXinXiList), 116);
		}
		else if (v == rl_hobby && geRenXinXiList != null) {
			startActivityForResult(new Intent(getActivity(), HobbyActivity.class).putExtra("data", geRenXinXiList), 119);
		}
		else if (v == rl_juzhudi_gerenziliao && geRenXinXiList != null) {
			// Started without a request code, so the area row is not redrawn on return. It only
			// changes on the next profile load.
			startActivity(new Intent(getActivity(), XiuGaiJuZhuDi.class).putExtra("data", geRenXinXiList));
		}
		// The fade transition is applied after every click, including taps that started no
		// activity.
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Sends the same request as the first load. onStart replays the cache and stops the
		// spinner, and onFinish stops it again after the network reply.
		woDe.geRenXinXi(User.getInstance().getUserId(getActivity()), MyInfo);
	}
}
