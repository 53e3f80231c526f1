/*
 * Hosts four tabs in a radio group, each mapped by position to a fragment created once in
 * onCreate. A camera button opens an options menu for taking a photo or picking one from the
 * gallery. Both paths target a file in the external cache dir whose path is held in cachePath and
 * saved across recreation. A successful result opens Activity_Publish with that path as "data".
 */
package com.dorvevan.dayi.modules.suishoupai;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.suishoupai.guangchang.Fragment_GuangChang2;
import com.dorvevan.dayi.modules.suishoupai.guangchang.Type;
import com.dorvevan.dayi.modules.suishoupai.wode.Fragment_WoDe2;
import com.dorvevan.dayi.modules.suishoupai.zhuanti.Fragment_ZhuanTi;
import com.dalsanor.withbiz.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 随手拍
 *
 */
public class Activity_SuiShouPai extends DaYiActivity implements View.OnClickListener {

	// 返回按钮
	private ImageView iv_return;

	private RadioGroup rg_suishoupai;
	private ArrayList<RadioButton> radioButtons;

	// 导航栏指示线
	private ImageView iv_nav;
	private FrameLayout fl_container;
	/**
	 * Indexed in the same order as radioButtons; a tab click finds its fragment through indexOf.
	 */
	private Fragment[] fragments;

	// 摄像机按钮
	private ImageView iv_camera;
	private String cachePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suishoupai);
		// Restoring cachePath lets a result that arrives after the activity was recreated still
		// find the photo file.
		if (savedInstanceState != null) {
			cachePath = savedInstanceState.getString("cachePath");
		}
		rg_suishoupai = (RadioGroup) findViewById(R.id.rg_suishoupai);
		radioButtons = new ArrayList<RadioButton>(4);
		fragments = new Fragment[4];
		radioButtons.add((RadioButton) findViewById(R.id.rb_guangchang));

		radioButtons.add((RadioButton) findViewById(R.id.rb_zhuanti));

		radioButtons.add((RadioButton) findViewById(R.id.rb_wodeguanzhu));

		radioButtons.add((RadioButton) findViewById(R.id.rb_wode));

		iv_nav = (ImageView) findViewById(R.id.iv_redline);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		fl_container = (FrameLayout) findViewById(R.id.fl_container);
		iv_camera = (ImageView) findViewById(R.id.iv_take_photo);
		iv_return.setOnClickListener(this);
		iv_camera.setOnClickListener(this);
		for (RadioButton radioButton : radioButtons) {
			radioButton.setOnClickListener(this);
		}
		fragments[0] = Fragment_GuangChang2.getInstance(Type.GuangChang);
		fragments[1] = new Fragment_ZhuanTi();
		fragments[2] = Fragment_GuangChang2.getInstance(Type.GuanZhu);
		fragments[3] = new Fragment_WoDe2();
		// The indicator spans one tab: a 1080 px wide screen gives 270 px.
		iv_nav.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels / radioButtons.size();
		// performClick runs onClick, so the first fragment is shown and the indicator moves at
		// startup.
		radioButtons.get(0).performClick();

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("cachePath", cachePath);
	}

	@Override
	public void onClick(View v) {
		// Tab buttons are direct children of the radio group; the indicator is animated to the
		// clicked button's x.
		if (v.getParent() == rg_suishoupai) {
			animateNavigationBar(iv_nav, v.getX()).start();
			switchFragment(fl_container.getId(), fragments[radioButtons.indexOf(v)]);
		} else if (v == iv_return) {
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} else if (v == iv_camera) {
			openOptionsMenu();
		}
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 0 and 1 double as the request codes used when launching camera and gallery; id
		// 2 does nothing.
		menu.add(0, 0, 0, "相机拍照");
		menu.add(0, 1, 1, "本地相册");
		menu.add(1, 2, 2, "取消");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case 0:
			// Null when external storage is not mounted; in that case no camera is launched.
			cachePath = takePicture(System.currentTimeMillis() + ".jpg",
					0);

			break;
		case 1:
			File cacheFile = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
			cachePath = cacheFile.getPath();
			// The crop extras and output target are passed to the picker; if the picker leaves the
			// file unwritten, onActivityResult copies the returned URI into it instead.
			Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra("crop", "true")
					.putExtra("scale", true).putExtra("scaleUpIfNeeded", true).putExtra("output", Uri.fromFile(cacheFile))
					.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
			startActivityForResult(Intent.createChooser(getAlbum, item.getTitle()), 1);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			break;
		case 2:
			break;
		}

		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 0:
			case 1:
				// Gallery results only: the file is filled from the returned URI when it is
				// missing or empty, and the camera case relies on the file named in EXTRA_OUTPUT.
				if (requestCode == 1 && cachePath != null && data != null && data.getData() != null) {
					File picked = new File(cachePath);
					if (!picked.exists() || picked.length() == 0) {
						copyUriToFile(data.getData(), picked);
					}
				}
				// Both request codes open the publish screen with the same cachePath.
				startActivity(new Intent(this, Activity_Publish.class).putExtra("data", cachePath));
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	/**
	 * 相机拍照
	 * 
	 * @param imageName
	 *            图片文件名
	 * @param requestCode
	 *            请求码
	 * @return 存储路径，未挂载SD卡时为null
	 */
	private String takePicture(String imageName, int requestCode) {
		String mCurrentPhotoPath = null;
		// Camera output goes to external cache storage, so mounted storage is required.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File file = new File(getExternalCacheDir(), imageName);
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(file)), requestCode);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			mCurrentPhotoPath = file.getPath();
		} else {
			Toast.makeText(this, "请挂载SD卡", Toast.LENGTH_SHORT).show();
		}
		return mCurrentPhotoPath;
	}

	private void copyUriToFile(Uri uri, File file) {
		try {
			// An IOException is ignored here and the caller does not check the file afterwards.
			FileUtils.copyUri2File(this, uri, file);
		} catch (IOException ignored) {
		}
	}

}
