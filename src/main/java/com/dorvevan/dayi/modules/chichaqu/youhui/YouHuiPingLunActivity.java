/*
 * Lets the user compose and publish a comment on a promotion: a star rating, text of at least 5
 * characters, and up to 9 photos from the camera or a multi-photo chooser. Each photo is a
 * thumbnail ImageView in the grid, with its file path stored as the view tag. The photos list
 * mirrors the grid, and on submit the tags become the upload files. ResultResponseHandler shows a
 * cancellable progress dialog during the upload, and cancelling the dialog aborts the request. On
 * success the screen sets RESULT_OK and finishes, which the comment list uses to reload. The
 * camera's output path is kept in instance state so it survives the activity being recreated while
 * the camera is open.
 */
package com.dorvevan.dayi.modules.chichaqu.youhui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.modules.guide.BaseActivity;
import com.dorvevan.dayi.modules.helper.PhotoHelper;
import com.dorvevan.dayi.modules.helper.imagechooser.MultiPhotoChooserActivity;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.chichaqu.ChiChaQuImpl;
import com.dorvevan.dayi.network.chichaqu.ChichaQu;
import com.dorvevan.dayi.utils.QuitComfirmDialog;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**优惠活动页面评论发布
 */
public class YouHuiPingLunActivity extends BaseActivity implements View.OnClickListener,  View.OnLongClickListener {
	private ChichaQu chichaQu;
	//加载图片相关
	private String cacheFilePath;
	private int  thumbWidth;
	private int thumbHeight;
	/**
	 * Thumbnails in the order they were added, each tagged with its file path. Its size is checked
	 * against the limit of 9.
	 */
	private List<ImageView> photos;
	private ProgressDialog progressDialog;
	private RequestHandle requestHandle;
	private RatingBar rb_pingfen;
	private EditText et_content;
	private GridLayout gl_img;
	private View btChooseImg;
	private View btTakeImg;
	private TextView tv_quxiao;
	private TextView bt_wancheng;
	private int teahouseid;
	/**
	 * Read from the extras and forwarded unchanged to the upload; the list screen passes 2.
	 */
	private int type;
	private String favorableid;
	@Override
	public void onClick(View v) {
		if(v == bt_wancheng){//完成按钮
			// A rating of 0 means the user has not rated yet.
			if(rb_pingfen.getRating() == 0){
				Toast.makeText(this, "请给综合评价打分", Toast.LENGTH_SHORT).show();
			}else if(TextUtils.isEmpty(et_content.getEditableText())){
				Toast.makeText(this, "评论不能为空", Toast.LENGTH_SHORT).show();
			}else {
				// Counts characters, so a 4-character comment is rejected.
				if(String.valueOf(et_content.getEditableText()).length()<5){
					Toast.makeText(this, "评论不能少于5字", Toast.LENGTH_SHORT).show();
				} else{
					// Disabled to stop double submits. It is re-enabled on failure, after any
					// server reply, or when the upload is cancelled.
					bt_wancheng.setClickable(false);
					ArrayList<File> files = new ArrayList<File>(photos.size());
					for(ImageView iv : photos){
						files.add(new File(String.valueOf(iv.getTag())));
					}
					// The rating is doubled and truncated to an int, so 3.5 stars sends 7. The
					// handler is created without caching.
					requestHandle = chichaQu.chiChaQu$FaBuPingLuen(User.getInstance().getUserId(this), favorableid, teahouseid, (int)(rb_pingfen.getRating()*2), 0, 0, 0, String.valueOf(et_content.getEditableText()), type, files, 0, new ResultResponseHandler(this, false));
				}				
			}
		}else if(v == tv_quxiao){
			new QuitComfirmDialog(this, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Only the confirm button closes the screen; other buttons just dismiss the
					// dialog.
					if(which == DialogInterface.BUTTON_POSITIVE){
						finish();
						TextHelper.showAnim(context());
					}
				}
			});
		} else if(v == btChooseImg) {
			// The chooser may return at most the free slots; with 6 photos it is limited to 3.
			if(9-photos.size()>0){
				startActivityForResult(new Intent(this, MultiPhotoChooserActivity.class).putExtra("maxsize", 9-photos.size()), 117);
				TextHelper.showAnim(this);				
			}else{
				toast("最多传9张图片");
			}
		} else if(v == btTakeImg) {
			if(photos.size()<9){
				// takePicture returns the path the camera will write to, which is read back under
				// request code 101.
				cacheFilePath = PhotoHelper.takePicture(this, 101);
			}else{
				toast("最多传9张图片");
			}
		}
	}
	@Override
	public void findView() {
		setContentView(R.layout.activity_chichaqu_pinglun_youhui);
		bt_wancheng = (TextView) findViewById(R.id.bt_wancheng);
		tv_quxiao = (TextView) findViewById(R.id.tv_quxiao);
		rb_pingfen = (RatingBar) findViewById(R.id.rb_pingfen);
		et_content = (EditText) findViewById(R.id.et_content);
		gl_img = (GridLayout) findViewById(R.id.gl_img);
		btChooseImg= (View) findViewById(R.id.ib_album);
		btTakeImg = (View) findViewById(R.id.ib_take_photo);
	}

	@Override
	public void registeredEvents() {
		bt_wancheng.setOnClickListener(this);
		tv_quxiao.setOnClickListener(this);
		btChooseImg.setOnClickListener(this);
		btTakeImg.setOnClickListener(this);
	}

	@Override
	public void init() {
		int screenwidth = getResources().getDisplayMetrics().widthPixels;
		// Square thumbnails four across. For example, a 1080 px wide screen gives (1080-60)/4 =
		// 255 px.
		thumbWidth = thumbHeight=(screenwidth-60)/4;
		photos = new ArrayList<ImageView>();
		chichaQu = new ChiChaQuImpl(this);
		Bundle bundle = getIntent().getExtras();
		// getInt returns 0 when the key is missing.
		teahouseid = bundle.getInt("teahouseid");
		type = bundle.getInt("type");
		favorableid = bundle.getString("favorableid");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Without this, recreating the activity while the camera is open would lose the path that
		// case 101 needs.
		outState.putString("cacheFilePath", cacheFilePath);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		cacheFilePath = savedInstanceState.getString("cacheFilePath");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==RESULT_OK){
			switch (requestCode) {
			case 101:
				LayoutInflater lf = getLayoutInflater();
				// Inflated with the grid as parent but not attached; addView below attaches it at
				// the thumbnail size.
				ImageView iv = (ImageView) lf.inflate(R.layout.element_photo_thumb, gl_img, false);
				System.out.println(cacheFilePath);
				ImageHelper.setShowMilldeImage(context(), cacheFilePath, iv);
				iv.setTag(cacheFilePath);
				iv.setOnLongClickListener(this);
				photos.add(iv);
				gl_img.addView(iv, thumbWidth, thumbHeight);
				break;
			case 117:
				if(data!=null){
					String[] resultImg = data.getStringArrayExtra("photos");
					// The chooser returns its paths in the "photos" extra. Each is shown through a
					// file URI, but the raw path is kept as the tag so the upload can build a File
					// from it.
					for(String photoPath:resultImg){
						lf = getLayoutInflater();
						iv = (ImageView) lf.inflate(R.layout.element_photo_thumb, gl_img, false);
						System.out.println("选择的图片=>"+photoPath);
						ImageHelper.setShowMilldeImage(context(), Uri.fromFile(new File(photoPath)).toString(), iv);
						iv.setTag(photoPath);
						iv.setOnLongClickListener(this);
						photos.add(iv);
						gl_img.addView(iv, thumbWidth, thumbHeight);
					}
				}
				break;
			}
		}
	}
	/**
	 * Ties the progress dialog's lifetime to the upload and also listens for that dialog being
	 * cancelled.
	 */
	private final class ResultResponseHandler extends GsonHttpResponseHandler<Message> implements DialogInterface.OnCancelListener {
		public ResultResponseHandler(Context context, boolean needCache) {
			super(context, Message.class, needCache);
		}
		@Override
		public void onProgress(long loadedbytes, long totalbytes) {
			// Shows loaded/total rounded up to two decimals as a percentage; 1 of 3 bytes gives
			// 0.34, shown as 34%.
			progressDialog.setMessage("正在上传……请稍后……"+NumberFormat.getPercentInstance().format(new BigDecimal(loadedbytes).divide(new BigDecimal(totalbytes), 2, RoundingMode.UP)));
		}
		@Override
		public void onStart() {
			// The dialog can be cancelled with back, which calls onCancel below, but not by
			// touching outside it.
			progressDialog = ProgressDialog.show(YouHuiPingLunActivity.this.context(), null, "正在发布......请稍候......", false, true, this);
			progressDialog.setCanceledOnTouchOutside(false);
		}
		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable e, String string, Message result) {
			progressDialog.dismiss();
			e.printStackTrace();
			showMessage(YouHuiPingLunActivity.this, R.string.network_error);
			bt_wancheng.setClickable(true);
		}
		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message result, boolean isCache) {
			progressDialog.dismiss();
			// Only errorcode "0" counts as success; otherwise the server's message is shown and
			// the user may edit and retry.
			if(TextUtils.equals(result.errorcode, String.valueOf(0))){
				showMessage(YouHuiPingLunActivity.this, "评论成功");
				YouHuiPingLunActivity.this.setResult(RESULT_OK);
				YouHuiPingLunActivity.this.finish();
			} else {
				showMessage(YouHuiPingLunActivity.this, result.message);
			}
			bt_wancheng.setClickable(true);
		}
		@Override
		public void onCancel(DialogInterface dialog) {
			// Reacts only to the progress dialog, cancelling the running upload and unlocking the
			// submit button.
			if(dialog == progressDialog){
				if(requestHandle!=null){
					requestHandle.cancel(true);
					bt_wancheng.setClickable(true);
				}
			}
		}
	}
	@Override
	public boolean onLongClick(final View view) {
		// Only photo thumbnails offer deletion; other views return false so the long-click is not
		// consumed.
		if(photos.contains(view)){
			new AlertDialog.Builder(this).setTitle("删除这张照片").setPositiveButton("删除", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Removes the thumbnail from both the grid and the list so they stay in step
					// and a slot frees up.
					gl_img.removeView(view);
					photos.remove(view);
				}
			}).setNegativeButton("取消", null).show();
			return true;
		}else{
			return false;
		}
	}
}
