/*
 * Runs the splash screen. It shows a background image that fades in, then on each start it loads
 * emoticon assets on a worker thread and starts the navigation engine. When the task ends, a
 * stored "setup" flag picks the route. On first run the guide opens; otherwise saved auto-login
 * credentials go out through dengLuZhuCe, and the response handler opens the main screen or the
 * login screen. Every route starts the next activity, applies a fade and finishes this one.
 */
package com.dorvevan.dayi.modules.guide;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.android.pushservice.PushManager;
import com.baidu.navisdk.BNaviEngineManager;
import com.baidu.navisdk.BaiduNaviManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.dengluzhuce.Login;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.database.dayi.userinfo.UserInfoDAO;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.user.Activity_Login;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCe;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCeImpl;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.apache.http.Header;

public class Activity_Loading extends DaYiActivity implements BNaviEngineManager.NaviEngineInitListener{
	private DengLuZhuCe dengLuZhuCe;
	private Map<String, String> autoLoginData;
	/**
	 * Reads the first-run flag before the background work and acts on it in onPostExecute; both
	 * steps run on the UI thread.
	 */
	class LoadingTask extends AsyncTask<Void, Float, Boolean>{
		private Context context;
		public LoadingTask(Context context) {
			this.context = context;
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The flag defaults to true, so a fresh install counts as first setup.
			firstSetup= getPreferences(MODE_PRIVATE).getBoolean("setup", true);
		}
		private boolean firstSetup; 
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if (result) {
				if (firstSetup) {
					// Clearing the flag before leaving means the guide shows only once. Later
					// starts take the auto-login path.
					getPreferences(MODE_PRIVATE).edit().putBoolean("setup", false).apply();
					startActivity(new Intent(context,Activity_Guide2.class));
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
					finish();
				}else {
					// 开启自动登录
					autoLoginData = new UserInfoDAO(context).queryAutoLoginInfo();
					// With no stored credentials there is nothing to log in with, so the user goes
					// straight to the login screen. Otherwise the result arrives in handler.
					if (autoLoginData.isEmpty()) {
						startActivity(new Intent(context,Activity_Login.class));
						overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
						finish();
					} else {
						dengLuZhuCe.login(autoLoginData.get("username"),
								autoLoginData.get("password"), handler);
					}
					
				}
			}
		}
		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				String dir="emotion";
				for (String string:getAssets().list(dir)) {
					Emotion.addEmotion(new Emotion(string.substring(0, string.indexOf(".")),dir+File.separator+string));
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			return true;
		}

	}
	/**
	 * 自动登录请求接口
	 */
	private GsonHttpResponseHandler<Login> handler=new GsonHttpResponseHandler<Login>(
			this, Login.class) {
		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
				Login response, boolean fromCache) {
			// Any error code other than STATUS_SUCCESS sends the user to the login screen with the
			// server's message.
			if (TextUtils.equals(response.errorcode,STATUS_SUCCESS)) {
				// 自动登录的时候，保存登录的用户id和用户名
				if (autoLoginData != null) {
					User.getInstance().setUserId(mContext, response.uid);
					User.getInstance().setUserName(mContext,
							autoLoginData.get("username"));
					// The push service starts only when the stored preference for this user id
					// allows it.
					int uid = response.uid;
					UserInfoDAO dao = new UserInfoDAO(mContext);
					boolean isRec = dao.queryIsPush(String.valueOf(uid));
					// 开启百度推送接收
					if (isRec) {
						PushManager.startWork(mContext,
								1,
								User.getInstance().getUserId(mContext));
					}
				}
				startActivity(new Intent(mContext,MainActivity.class));
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				finish();
			} else {
				startActivity(new Intent(mContext,Activity_Login.class));
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				finish();
				showMessage(mContext, response.message);
			}
		}
		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable,
				String rawJsonData, Login errorResponse) {
				// A transport failure also falls back to the login screen, with a fixed
				// network-error message.
				throwable.printStackTrace();
				showMessage(mContext, "自动登录失败，请检查网络连接");
				startActivity(new Intent(mContext,Activity_Login.class));
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				finish();
			};
	};
	private ImageView iv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dengLuZhuCe=new DengLuZhuCeImpl(Activity_Loading.this);
		iv=new ImageView(this);
		setContentView(iv, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// The background fades in over the system's long animation time, with memory caching off
		// and disk caching on.
		BitmapDisplayer bitmapDisplayer = new FadeInBitmapDisplayer(getResources().getInteger(android.R.integer.config_longAnimTime));
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.cacheOnDisk(true)
		.displayer(bitmapDisplayer)
		.resetViewBeforeLoading(true)
		.cacheInMemory(false)
		.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
		.build();
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ImageLoader.getInstance().displayImage("drawable://" + R.drawable.older_loading_background, iv, options);
	}
	@Override
	protected void onStart() {
		super.onStart();
		// Both calls run on every onStart, not just once per creation. The three listener methods
		// below only log the engine's progress.
		new LoadingTask(Activity_Loading.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		BaiduNaviManager.getInstance().initEngine(this, Environment.getExternalStorageDirectory().toString(), this, null);
	}

	@Override
	public void engineInitFail() {
		Log.v(getPackageName(), "百度导航引擎初始化失败");
	}

	@Override
	public void engineInitStart() {
		Log.v(getPackageName(), "百度导航引擎初始化开始");
	}

	@Override
	public void engineInitSuccess() {
		Log.v(getPackageName(), "百度导航引擎初始化成功");
	}
}
