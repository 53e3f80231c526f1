/*
 * Shows four tab pages (plaza, topics, followed, mine) in a ViewPager with a tab strip, and lets
 * the user publish a photo from the camera or the album. The camera icon opens a popup menu, and
 * each choice starts an external activity that is asked to write a JPEG into a file in the
 * external cache, whose path is kept in cachePath. When the result comes back, the album file is
 * filled from the returned URI if needed, and the path is passed to Activity_Publish. cachePath is
 * saved in the instance state, so it survives the activity being recreated while the external app
 * is in front. onResume and onPause measure time on screen and report it to MobclickAgent.
 */
package com.dorvevan.dayi.modules.suishoupai;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.Toast;

import com.astuetz.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.suishoupai.guangchang.Fragment_GuangChang2;
import com.dorvevan.dayi.modules.suishoupai.guangchang.Type;
import com.dorvevan.dayi.modules.suishoupai.wode.Fragment_WoDe2;
import com.dorvevan.dayi.modules.suishoupai.zhuanti.Fragment_ZhuanTi;
import com.dorvevan.dayi.utils.DaYiFragmentPageAdapter;
import com.dorvevan.dayi.utils.DaYiMenuCompat;
import com.dalsanor.withbiz.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Activity_SuiShouPai2 extends DaYiActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * The order must match the fragments array, index 0 to 3, because the page adapter pairs each
	 * title with the fragment at the same index.
	 */
	public static final String[] TITLES = { "广场", "专题", "我的关注", "我的" };
	public static final String MENU_CAMERA = "相机拍照";
	public static final String MENU_ALBUM = "本地相册";
	/**
	 * The labels also act as keys: onItemClick switches on the string of the clicked row, so
	 * renaming a label here renames the case it matches.
	 */
	public static final String[] OPTION_MENU = { MENU_CAMERA, MENU_ALBUM };

	private PagerSlidingTabStrip psts;
	private ViewPager vp;
	private Fragment[] fragments;
	private ImageView iv_return;
	private ImageView iv_camera;

	private DaYiMenuCompat.BaseMenuAdapter lpwPublishAdapter;
	private ListPopupWindow lpwPublish;
	/**
	 * Set just before the camera or picker is started and read again in onActivityResult, where it
	 * is the path handed to the publish screen.
	 */
	private String cachePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity may be destroyed while the camera or picker is open, and without this
		// restore the result would arrive with cachePath null.
		if (savedInstanceState != null) {
			cachePath = savedInstanceState.getString("cachePath");
		}
		setContentView(R.layout.activity_suishoupai2);
		psts = (PagerSlidingTabStrip) findViewById(R.id.viewpager_title);
		vp = (ViewPager) findViewById(R.id.viewpager);
		fragments = new Fragment[4];
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_camera = (ImageView) findViewById(R.id.iv_take_photo);
		iv_return.setOnClickListener(this);
		iv_camera.setOnClickListener(this);
		// The plaza and followed pages use the same fragment class, told apart only by the Type
		// passed in.
		fragments[0] = Fragment_GuangChang2.getInstance(Type.GuangChang);
		fragments[1] = new Fragment_ZhuanTi();
		fragments[2] = Fragment_GuangChang2.getInstance(Type.GuanZhu);
		fragments[3] = new Fragment_WoDe2();

		vp.setAdapter(new DaYiFragmentPageAdapter(getSupportFragmentManager(),
				fragments, TITLES));
		psts.setTextSize(getResources().getDimensionPixelSize(
				R.dimen.indicator_textsize));
		psts.setViewPager(vp);
		
		lpwPublishAdapter = new DaYiMenuCompat.BaseMenuAdapter(OPTION_MENU,
				getLayoutInflater());
		lpwPublish = DaYiMenuCompat.createMenu(findViewById(R.id.sp),
				lpwPublishAdapter);
		lpwPublish.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			finish();
			this.overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else if (v == iv_camera) {
			lpwPublish.show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, and cachePath keeps its value.
		if (resultCode == RESULT_OK) {
			// Only album results (request 1) are patched: if the picker ignored EXTRA_OUTPUT, the
			// cache file is missing or empty, so the returned URI's content is copied into it.
			// Camera results (request 0) rely on EXTRA_OUTPUT alone.
			if (requestCode == 1 && cachePath != null && data != null
					&& data.getData() != null) {
				File picked = new File(cachePath);
				if (!picked.exists() || picked.length() == 0) {
					copyToCache(data.getData(), cachePath);
				}
			}
			// Both request codes take the same path to the publish screen, launched through
			// fragments[0] with request code 102.
			switch (requestCode) {
				case 0 :
				case 1 :
					// Hand the captured or picked image over to the publish screen
					this.startActivityFromFragment(fragments[0], new Intent(
							this, Activity_Publish.class).putExtra("data",
							cachePath), 102);
					this.overridePendingTransition(android.R.anim.fade_in,
							android.R.anim.fade_out);
					break;
			}
		}
	}

	/**
	 * Returns the cache file path, or null when external storage is not mounted; in that case only
	 * a toast is shown and no activity is started. The caller stores the result straight into
	 * cachePath.
	 */
	private String takePicture(String cacheName, int requestCode) {
		String result = null;
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			File cache = new File(this.getExternalCacheDir(), cacheName);
			this.startActivityForResult(
					new Intent("android.media.action.IMAGE_CAPTURE")
							.putExtra(MediaStore.EXTRA_OUTPUT,
									Uri.fromFile(cache)), requestCode);
			this.overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			result = cache.getPath();
		} else {
			Toast.makeText(this, "请挂载SD卡", Toast.LENGTH_SHORT).show();
		}
		return result;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only clicks from this popup's list are handled; clicks from any other list are ignored.
		if (parent == lpwPublish.getListView()) {
			switch (lpwPublishAdapter.getItem(position)) {
				case MENU_CAMERA :
					// A millisecond timestamp names the file, so each capture gets a new cache
					// file.
					cachePath = takePicture(
							System.currentTimeMillis() + ".jpg", 0);
					break;
				case MENU_ALBUM :
					File cache = new File(this.getExternalCacheDir(),
							System.currentTimeMillis() + ".jpg");
					// The path is recorded before the picker starts, so it can be saved and
					// restored while the picker is in front.
					cachePath = cache.getPath();

					Intent intent = new Intent("android.intent.action.PICK");
					intent.setType("image/*");
					// These extras ask the picker to crop and write a JPEG to the cache file. The
					// result is read from cachePath, filled from the returned intent if the picker
					// ignores these extras.
					intent.putExtra("crop", "true");
					intent.putExtra("scale", true);
					intent.putExtra("scaleUpIfNeeded", true);
					intent.putExtra(MediaStore.EXTRA_OUTPUT,
							Uri.fromFile(cache));
					intent.putExtra("outputFormat",
							Bitmap.CompressFormat.JPEG.toString());
					startActivityForResult(
							Intent.createChooser(intent, MENU_ALBUM), 1);
					this.overridePendingTransition(android.R.anim.fade_in,
							android.R.anim.fade_out);
					break;
			}
			// Closes the popup after either choice.
			lpwPublish.dismiss();
		}
	}

	/**
	 * Copies the URI's content into the file at path. An IOException is swallowed, and the path is
	 * still forwarded afterwards.
	 */
	private void copyToCache(Uri uri, String path) {
		try {
			FileUtils.copyUri2File(this, uri, new File(path));
		} catch (IOException ignored) {
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back in onCreate when the activity is recreated.
		outState.putString("cachePath", cachePath);
	}

	/**
	 * Set in onResume and read in onPause.
	 */
	long umengStartTime;

	@Override
	protected void onResume() {
		super.onResume();
		umengStartTime = System.currentTimeMillis();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Report the time spent on this screen in seconds
		int durations = (int) ((System.currentTimeMillis() - umengStartTime) / 1000);
		// Integer division truncates, so 95,400 ms on screen is reported as 95 seconds.
		Map<String, String> time = new HashMap<String, String>();
		time.put("time", String.valueOf(durations));
		MobclickAgent.onEventValue(this, "times_take_convenient_photo", time, durations);
	}
}
