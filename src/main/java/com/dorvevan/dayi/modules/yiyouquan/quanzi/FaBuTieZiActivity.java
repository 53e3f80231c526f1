/*
 * Composes a post with a title, a body and up to nine photos, and uploads it to the group id taken
 * from the "activityid" extra. Photos come from the camera (request 101) or from a multi-photo
 * chooser (request 117). Each photo becomes a thumbnail ImageView in the grid, with its file path
 * in the view's tag. The photos list mirrors the grid's thumbnails, and both the nine-photo limit
 * and the upload file list are built from it. Long-pressing a thumbnail offers to remove it from
 * both. Publishing checks the text lengths, attaches the user's location if one is known, and
 * shows upload progress in a dialog.
 */
package com.dorvevan.dayi.modules.yiyouquan.quanzi;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.modules.guide.BaseActivity;
import com.dorvevan.dayi.modules.helper.PhotoHelper;
import com.dorvevan.dayi.modules.helper.imagechooser.MultiPhotoChooserActivity;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuan;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuanImpl;
import com.dorvevan.dayi.utils.QuitComfirmDialog;
import com.dorvevan.dayi.utils.emotion.EmotionListener;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;

import org.apache.http.Header;

public class FaBuTieZiActivity extends BaseActivity implements View.OnClickListener,View.OnTouchListener, EmotionListener,View.OnLongClickListener {
	private ImageView iv_return;
	private TextView tv_publish;
	private EditText et_biaoti, et_neirong;
	private ImageButton ib_take_photo, ib_album;
	private GridLayout gl_photos;
	private Bundle bundle;
	/**
	 * Read from the "activityid" extra and sent as the target id when publishing; getInt gives 0
	 * if the key is absent.
	 */
	private int fid;
	private ProgressDialog progressDialog;
	/**
	 * The path the camera writes to; it is kept across instance-state saves so the 101 result can
	 * still find the photo if the activity was recreated.
	 */
	private String cacheFilePath;
	private int frame;// 图片缩略图大小
	private ImageLoader imageLoader;
	private YiYouQuan yiYouQuan;
	/**
	 * Kept in step with the grid's thumbnails; its size is the photo count checked against the
	 * limit of nine.
	 */
	private ArrayList<ImageView> photos;

	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			new QuitComfirmDialog(this, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if(which==DialogInterface.BUTTON_POSITIVE){
						finish();
						overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
					}
				}
			});
		} else if (v == tv_publish) {// 发布话题
			faBuTieZi();
		} else if (v == ib_take_photo) {
			// With 9 photos already attached, the camera is refused and a toast is shown instead.
			if (photos.size() < 9) {
				cacheFilePath = PhotoHelper.takePicture(this, 101);
			} else {
				TextHelper.showToast(this, "最多传9张图片");
			}
		} else if (v == ib_album) {
			// Only the free slots are offered to the chooser, e.g. with 3 photos attached,
			// "maxsize" is 9 - 3 = 6.
			if((9 - photos.size())>0){
				startActivityForResult(new Intent(this,
						MultiPhotoChooserActivity.class).putExtra("maxsize",
						9 - photos.size()), 117);// 最多传9张图片
				TextHelper.showAnim(this);
			}else{
				TextHelper.showToast(this, "最多传9张图片");
			}
		}
	}

	@Override
	public void findView() {
		setContentView(R.layout.activity_fabutiezi);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		tv_publish = (TextView) findViewById(R.id.tv_publish);
		et_biaoti = (EditText) findViewById(R.id.et_biaoti);
		et_neirong = (EditText) findViewById(R.id.et_neirong);
		ib_take_photo = (ImageButton) findViewById(R.id.ib_take_photo);
		ib_album = (ImageButton) findViewById(R.id.ib_album);
		gl_photos = (GridLayout) findViewById(R.id.gl_photos);
		photos=new ArrayList<ImageView>();
	}

	@Override
	public void init() {
		yiYouQuan = new YiYouQuanImpl(this);
		imageLoader = ImageLoader.getInstance();
		bundle = getIntent().getExtras();
		fid = bundle.getInt("activityid");
		// A quarter of the screen width is used as both the width and the height of each
		// thumbnail, e.g. 1080 px wide gives 270 x 270.
		frame = getResources().getDisplayMetrics().widthPixels / 4;
	}

	@Override
	public void registeredEvents() {
		iv_return.setOnClickListener(this);
		tv_publish.setOnClickListener(this);
		ib_take_photo.setOnClickListener(this);
		ib_album.setOnClickListener(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved so that onRestoreInstanceState can bring back the pending camera path.
		outState.putString("cacheFilePath", cacheFilePath);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		cacheFilePath = savedInstanceState.getString("cacheFilePath");
	}

	/**
	 * Returns the path of a file in the external cache dir that the camera is asked to fill, or
	 * null with a toast when external storage is not mounted.
	 */
	private String takePicture(String destinationFilename, int requestCode) {
		String path = null;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File file = new File(getExternalCacheDir(), destinationFilename);
			// create Intent to take a picture and return control to the calling
			// application
			Intent intent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// 加载到此uri中，否则只返回缩略图
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(file));
			// start the image capture Intent
			startActivityForResult(intent, requestCode);
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			path = file.getPath();
		} else {
			Toast.makeText(this, "请挂载SD卡", Toast.LENGTH_SHORT).show();
		}
		return path;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are handled, so a cancelled camera or chooser leaves the grid
		// unchanged.
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			case 117:
				if (data != null) {
					String[] resultImg = data
							.getStringArrayExtra("photos");
					// Each chosen path becomes a thumbnail loaded through a file Uri, while the
					// raw path goes into the tag so faBuTieZi can rebuild the File from it.
					for (String string : resultImg) {
						ImageView iv = (ImageView) getLayoutInflater().inflate(R.layout.element_photo_thumb, gl_photos, false);
						System.out.println("选择的图片=>" + string);
						ImageHelper.setShowMilldeImage(this, Uri.fromFile(new File(string)).toString(), iv);
						iv.setTag(string);
						iv.setOnLongClickListener(this);
						photos.add(iv);
						gl_photos.addView(iv, frame, frame);
					}
				}
				break;
			case 101:
				// Uses cacheFilePath, which was set when the camera was launched or restored after
				// recreation.
				ImageView iv = (ImageView)getLayoutInflater().inflate(R.layout.element_photo_thumb, gl_photos, false);
				System.out.println(cacheFilePath);
				ImageHelper.setShowMilldeImage(this, cacheFilePath, iv);
				iv.setTag(cacheFilePath);
				iv.setOnLongClickListener(this);
				photos.add(iv);
				gl_photos.addView(iv, frame, frame);
			}
		}
	}

	// 发布话题
	public void faBuTieZi() {
		// The title (4 or more chars) is checked before the body (10 or more chars), so only one
		// error toast shows at a time.
		if (et_biaoti.getEditableText().toString().length() >= 4) {
			// Files are built in thumbnail order from each view's tag path.
			ArrayList<File> files = new ArrayList<File>(photos.size());
			for (ImageView imageView : photos) {
				files.add(new File(String.valueOf(imageView.getTag())));
			}
			// Stays 0, 0 when the user has no known location.
			double longitude = 0, latitude = 0;

			if (User.getInstance().getLocation() != null) {
				longitude = User.getInstance().getLocation().getLongitude();
				latitude = User.getInstance().getLocation().getLatitude();
			}
			if (et_neirong.getEditableText().toString().length() < 10) {
				Toast.makeText(this, "帖子正文最少10字", Toast.LENGTH_SHORT).show();
			} else {
				yiYouQuan.faBuTieZi(files, fid, User.getInstance().getUserId(
						this), User.getInstance().getUserName(this),et_biaoti.getEditableText().toString(),
						et_neirong.getEditableText().toString(), longitude, latitude,handler);
			}
		} else {
			Toast.makeText(this, "标题最少4字", Toast.LENGTH_SHORT).show();
		}
	}

	private AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
		@Override
		public void onStart() {
			// The dialog created here is dismissed in both onFailure and onSuccess.
			progressDialog = ProgressDialog.show(context(), null,
					"正在发布......请稍候......");
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody,Throwable error) {
			error.printStackTrace();
			progressDialog.dismiss();
			toast("网络异常，发布帖子失败");
		}

		@Override
		public void onProgress(long bytesWritten, long totalSize) {
			// The ratio is rounded up to two decimals and then formatted as a percent, e.g. 333 of
			// 1000 bytes gives 0.34, shown as 34% in the default locale's format.
			progressDialog.setMessage("正在上传……请稍后……"
					+ NumberFormat.getPercentInstance().format(
							new BigDecimal(bytesWritten).divide(new BigDecimal(
									totalSize), 2, RoundingMode.UP)));
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			progressDialog.dismiss();
			JsonObject jsonObject = new Gson().fromJson(new String(responseBody), JsonObject.class);
			// Only errorcode "0" counts as success: the screen closes with RESULT_OK, and any
			// other value keeps the draft open.
			if(jsonObject.get("errorcode").getAsString().equals("0")){
				toast("发布帖子成功");
				setResult(RESULT_OK);
				finish();
			}else{
				toast("发布帖子失败");
			}
		}
	};

	@Override
	public void onEmotionChoose(View v, Emotion emotion) {

	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	@Override
	public boolean onLongClick(final View v) {
		// Only thumbnails open the delete dialog, and deleting removes the view from both the grid
		// and photos, so the count and the upload list stay in step.
		if (photos.contains(v)) {
			new AlertDialog.Builder(this)
					.setTitle("删除这张图片")
					.setPositiveButton("删除",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									gl_photos.removeView(v);
									photos.remove(v);
								}
							}).setNegativeButton("取消", null).show();
		}
		return false;
	}
}
