/*
 * Collects an overall star rating, three 1-to-5 scores (kouwei, huanjing, fuwu), a text comment,
 * an amount and up to nine photos, and posts them through chichaQu. onCreate reads teahouseid,
 * type and favorableid from the launching intent and wires the views. onClick turns taps on three
 * rows of five radio buttons into scores, opens the photo picker or camera, and on submit checks
 * every score and the amount before sending. onActivityResult turns each returned image path into
 * a thumbnail kept in photos, with the path in its tag, and onLongClick removes one.
 * ResultResponseHandler drives the progress dialog from onStart onward, re-enables the submit
 * button and finishes with RESULT_OK when errorcode is "0".
 */
package com.dorvevan.dayi.modules.chichaqu;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.helper.PhotoHelper;
import com.dorvevan.dayi.modules.helper.imagechooser.MultiPhotoChooserActivity;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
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

public class ChiChaQuPingLunActivity extends DaYiActivity implements
		View.OnClickListener, View.OnLongClickListener {

	/**
	 * Network object built in onCreate; its submit call returns the RequestHandle that onCancel
	 * cancels.
	 */
	private ChichaQu chichaQu;
	/**
	 * Three rows of five buttons; clicking the n-th one in a row checks buttons 1 to n and
	 * unchecks the rest, so each row acts like a star bar rather than a radio group.
	 */
	private RadioButton cb_k_1, cb_k_2, cb_k_3, cb_k_4, cb_k_5, cb_h_1,
			cb_h_2, cb_h_3, cb_h_4, cb_h_5, cb_f_1, cb_f_2, cb_f_3, cb_f_4,
			cb_f_5;
	private TextView bt_wancheng, tv_quxiao;
	private int teahouseid;
	private String favorableid;
	private int type;
	private RatingBar rb_pingfen;
	private EditText et_content, et_xiaofei;
	private TextView tv_kouweipingjia, tv_huanjingpingjia, tv_fuwupingjia;
	/**
	 * Scores from 1 to 5 set by the button rows; 0 means not yet chosen, which blocks submission.
	 */
	private int kouwei, huanjing, fuwu;
	/**
	 * Created in ResultResponseHandler.onStart; the other handler callbacks assume it already
	 * exists.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Handle of the pending submit, cancelled when the progress dialog is cancelled.
	 */
	private RequestHandle requestHandle;
	private GridLayout gl_img;
	/** 照片列表 */
	private List<ImageView> photos;
	/**选择图片按钮*/
	private View btChooseImg;
	/**拍照按钮*/
	private View btTakeImg;
	/**缓存照片路径*/
	private String cacheFilePath;
	/**拍照照片宽度*/
	private int w;
	/**拍照照片高度*/
	private int h;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chichaqu_pinglun);
		Bundle bundle = getIntent().getExtras();
		// The launching intent must carry these extras; getInt gives 0 for a missing key and
		// getString gives null.
		teahouseid = bundle.getInt("teahouseid");
		type = bundle.getInt("type");
		favorableid=bundle.getString("favorableid");
		chichaQu = new ChiChaQuImpl(this);
		cb_k_1 = (RadioButton) this.findViewById(R.id.cb_k_1);
		cb_k_1.setOnClickListener(this);
		cb_k_2 = (RadioButton) this.findViewById(R.id.cb_k_2);
		cb_k_2.setOnClickListener(this);
		cb_k_3 = (RadioButton) this.findViewById(R.id.cb_k_3);
		cb_k_3.setOnClickListener(this);
		cb_k_4 = (RadioButton) this.findViewById(R.id.cb_k_4);
		cb_k_4.setOnClickListener(this);
		cb_k_5 = (RadioButton) this.findViewById(R.id.cb_k_5);
		cb_k_5.setOnClickListener(this);
		cb_h_1 = (RadioButton) this.findViewById(R.id.cb_h_1);
		cb_h_1.setOnClickListener(this);
		cb_h_2 = (RadioButton) this.findViewById(R.id.cb_h_2);
		cb_h_2.setOnClickListener(this);
		cb_h_3 = (RadioButton) this.findViewById(R.id.cb_h_3);
		cb_h_3.setOnClickListener(this);
		cb_h_4 = (RadioButton) this.findViewById(R.id.cb_h_4);
		cb_h_4.setOnClickListener(this);
		cb_h_5 = (RadioButton) this.findViewById(R.id.cb_h_5);
		cb_h_5.setOnClickListener(this);
		cb_f_1 = (RadioButton) this.findViewById(R.id.cb_f_1);
		cb_f_1.setOnClickListener(this);
		cb_f_2 = (RadioButton) this.findViewById(R.id.cb_f_2);
		cb_f_2.setOnClickListener(this);
		cb_f_3 = (RadioButton) this.findViewById(R.id.cb_f_3);
		cb_f_3.setOnClickListener(this);
		cb_f_4 = (RadioButton) this.findViewById(R.id.cb_f_4);
		cb_f_4.setOnClickListener(this);
		cb_f_5 = (RadioButton) this.findViewById(R.id.cb_f_5);
		cb_f_5.setOnClickListener(this);
		bt_wancheng = (TextView) this.findViewById(R.id.bt_wancheng);
		bt_wancheng.setOnClickListener(this);
		tv_quxiao = (TextView) this.findViewById(R.id.tv_quxiao);
		tv_quxiao.setOnClickListener(this);
		rb_pingfen = (RatingBar) this.findViewById(R.id.rb_pingfen);
		et_content = (EditText) this.findViewById(R.id.et_content);
		tv_kouweipingjia = (TextView) this.findViewById(R.id.tv_kouweipingjia);
		tv_huanjingpingjia = (TextView) this
				.findViewById(R.id.tv_huanjingpingjia);
		tv_fuwupingjia = (TextView) this.findViewById(R.id.tv_fuwupingjia);
		et_xiaofei = (EditText) this.findViewById(R.id.et_xiaofei);
		gl_img = (GridLayout) findViewById(R.id.gl_photos);
		btChooseImg = findViewById(R.id.ib_album);
		btTakeImg = findViewById(R.id.ib_take_photo);
		btChooseImg.setOnClickListener(this);
		btTakeImg.setOnClickListener(this);
		// Thumbnails are square, a quarter of the screen width less 60 px; a 1080 px wide screen
		// gives (1080-60)/4 = 255 px each.
		w = h = (getResources().getDisplayMetrics().widthPixels - 60) / 4;
		photos = new ArrayList<ImageView>();

	}

	@Override
	public void onClick(View v) {
		// Each rating branch sets the score, shows its label and sets the checks of the other four
		// buttons in the row; the clicked button checks itself.
		if (v == cb_f_5) {
			fuwu = 5;
			tv_fuwupingjia.setText("非常好");
			cb_f_4.setChecked(true);
			cb_f_3.setChecked(true);
			cb_f_2.setChecked(true);
			cb_f_1.setChecked(true);
		} else if (v == cb_f_4) {
			fuwu = 4;
			tv_fuwupingjia.setText("很好");
			cb_f_5.setChecked(false);
			cb_f_3.setChecked(true);
			cb_f_2.setChecked(true);
			cb_f_1.setChecked(true);
		} else if (v == cb_f_3) {
			fuwu = 3;
			tv_fuwupingjia.setText("好");
			cb_f_5.setChecked(false);
			cb_f_4.setChecked(false);
			cb_f_2.setChecked(true);
			cb_f_1.setChecked(true);
		} else if (v == cb_f_2) {
			fuwu = 2;
			tv_fuwupingjia.setText("一般");
			cb_f_5.setChecked(false);
			cb_f_4.setChecked(false);
			cb_f_3.setChecked(false);
			cb_f_1.setChecked(true);
		} else if (v == cb_f_1) {
			fuwu = 1;
			tv_fuwupingjia.setText("很差");
			cb_f_5.setChecked(false);
			cb_f_4.setChecked(false);
			cb_f_3.setChecked(false);
			cb_f_2.setChecked(false);
		} else if (v == cb_h_5) {
			huanjing = 5;
			tv_huanjingpingjia.setText("非常好");
			cb_h_4.setChecked(true);
			cb_h_3.setChecked(true);
			cb_h_2.setChecked(true);
			cb_h_1.setChecked(true);
		} else if (v == cb_h_4) {
			huanjing = 4;
			tv_huanjingpingjia.setText("很好");
			cb_h_5.setChecked(false);
			cb_h_3.setChecked(true);
			cb_h_2.setChecked(true);
			cb_h_1.setChecked(true);
		} else if (v == cb_h_3) {
			huanjing = 3;
			tv_huanjingpingjia.setText("好");
			cb_h_5.setChecked(false);
			cb_h_4.setChecked(false);
			cb_h_2.setChecked(true);
			cb_h_1.setChecked(true);
		} else if (v == cb_h_2) {
			huanjing = 2;
			tv_huanjingpingjia.setText("一般");
			cb_h_5.setChecked(false);
			cb_h_4.setChecked(false);
			cb_h_3.setChecked(false);
			cb_h_1.setChecked(true);
		} else if (v == cb_h_1) {
			huanjing = 1;
			tv_huanjingpingjia.setText("很差");
			cb_h_5.setChecked(false);
			cb_h_4.setChecked(false);
			cb_h_3.setChecked(false);
			cb_h_2.setChecked(false);
		} else if (v == cb_k_5) {
			kouwei = 5;
			tv_kouweipingjia.setText("非常好");
			cb_k_4.setChecked(true);
			cb_k_3.setChecked(true);
			cb_k_2.setChecked(true);
			cb_k_1.setChecked(true);
		} else if (v == cb_k_4) {
			kouwei = 4;
			tv_kouweipingjia.setText("很好");
			cb_k_5.setChecked(false);
			cb_k_3.setChecked(true);
			cb_k_2.setChecked(true);
			cb_k_1.setChecked(true);
		} else if (v == cb_k_3) {
			kouwei = 3;
			tv_kouweipingjia.setText("好");
			cb_k_5.setChecked(false);
			cb_k_4.setChecked(false);
			cb_k_2.setChecked(true);
			cb_k_1.setChecked(true);
		} else if (v == cb_k_2) {
			kouwei = 2;
			tv_kouweipingjia.setText("一般");
			cb_k_5.setChecked(false);
			cb_k_4.setChecked(false);
			cb_k_3.setChecked(false);
			cb_k_1.setChecked(true);
		} else if (v == cb_k_1) {
			kouwei = 1;
			tv_kouweipingjia.setText("很差");
			cb_k_5.setChecked(false);
			cb_k_4.setChecked(false);
			cb_k_3.setChecked(false);
			cb_k_2.setChecked(false);
		} else if (v == bt_wancheng) {
			// Checks run in the order overall rating, kouwei, huanjing, fuwu, then amount, and
			// only the first missing one is reported.
			if (rb_pingfen.getRating() == 0) {
				Toast.makeText(this, "请给综合评价打分", Toast.LENGTH_SHORT).show();
			} else if (kouwei == 0) {
				Toast.makeText(this, "请给口味打分", Toast.LENGTH_SHORT).show();
			} else if (huanjing == 0) {
				Toast.makeText(this, "请给环境打分", Toast.LENGTH_SHORT).show();
			} else if (fuwu == 0) {
				Toast.makeText(this, "请给服务打分", Toast.LENGTH_SHORT).show();
			} else {
				if (!TextUtils.isEmpty(et_xiaofei.getEditableText())) {
					// Blocks repeat submits until a handler callback (failure, success or cancel)
					// makes the button clickable again.
					bt_wancheng.setClickable(false);
					ArrayList<File> files=new ArrayList<File>(photos.size());
					for (ImageView imageView:photos) {
						// Each thumbnail's tag is the image path set in onActivityResult, so the
						// upload list follows the current order of photos.
						files.add(new File(String.valueOf(imageView.getTag())));
					}
					// The half-step star rating is doubled to an integer, so 3.5 stars is sent as
					// 7; the amount text is parsed as an int, and the comment is sent as typed,
					// possibly empty.
					requestHandle = chichaQu.chiChaQu$FaBuPingLuen(
							User.getInstance().getUserId(this),favorableid,
							teahouseid, (int) (rb_pingfen.getRating() * 2),
							huanjing, fuwu, kouwei, String.valueOf(et_content
									.getEditableText()), type, files,
							Integer.parseInt(String.valueOf(et_xiaofei
									.getEditableText())),
							new ResultResponseHandler(this, false));
				} else {
					Toast.makeText(this, "请填写消费金额", Toast.LENGTH_SHORT).show();
				}
			}
		} else if (v == tv_quxiao) {
			// Leaves with a fade only when the confirmation's positive button is pressed; any
			// other choice keeps the form open.
			new QuitComfirmDialog(this, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (which == DialogInterface.BUTTON_POSITIVE) {
						finish();
						overridePendingTransition(android.R.anim.fade_in,
								android.R.anim.fade_out);
					}
				}
			});

		}else if(v==btChooseImg){
			// The picker is told how many slots remain, for example 6 after three photos, so the
			// total stays at most nine.
			if (9-photos.size()>0) {
				
				startActivityForResult(new Intent(this,
						MultiPhotoChooserActivity.class).putExtra("maxsize", 9-photos.size()),
						117);
			} else {
				Toast.makeText(this, "最多传9张图片", Toast.LENGTH_SHORT).show();
			}
		} else if (v==btTakeImg) {
			if (photos.size()<9) {
				// The returned path is where the camera will write; it is kept so the result for
				// request 101 can find the file.
				cacheFilePath=PhotoHelper.takePicture(this, 101);
			} else {
				Toast.makeText(this, "最多传9张图片", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The activity may be recreated while the camera app is in front, so the pending path has
		// to survive in the saved state.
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
		// Cancelled picks and cancelled camera shots add nothing.
		if (resultCode==RESULT_OK) {
			switch (requestCode) {
			case 101:
				
				final ImageView iv=(ImageView) getLayoutInflater().inflate(R.layout.element_photo_thumb, gl_img,false);
				// Camera images are loaded from the raw path, while picked images below are passed
				// as a file URI string; in both cases the tag keeps the plain path used for
				// upload.
				ImageHelper.setShowMilldeImage(this, cacheFilePath, iv);
				iv.setTag(cacheFilePath);
				iv.setOnLongClickListener(this);
				photos.add(iv);
				gl_img.addView(iv, w, h);
				break;
			case 117:
				if (data!=null) {
					// The chooser returns its selected file paths as a string array under
					// "photos".
					String[] resultImg=data.getStringArrayExtra("photos");
					for(String string:resultImg)
					{
						ImageView iv2=(ImageView) getLayoutInflater().inflate(R.layout.element_photo_thumb, gl_img,false);
						System.out.println("选择的图片=>"+string);
						ImageHelper.setShowMilldeImage(ChiChaQuPingLunActivity.this, Uri.fromFile(new File(string)).toString(), iv2);
						iv2.setTag(string);
						iv2.setOnLongClickListener(ChiChaQuPingLunActivity.this);
						photos.add(iv2);
						gl_img.addView(iv2, w, h);
					}
				}
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	public boolean onLongClick(final View v) {
		// Only thumbnails in photos react; other long clicks return false so normal handling
		// continues.
		if (photos.contains(v)) {
			new AlertDialog.Builder(this).setTitle("删除这张照片").setPositiveButton("删除", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Removing from both the grid and the list keeps the shown thumbnails and the
					// upload list in step.
					gl_img.removeView(v);
					photos.remove(v);
				}
			}).setNegativeButton("取消", null).show();
			return true;
		}
		return false;
	}

	/**
	 * Handles the submit response, parsed into a Message, and also acts as the cancel listener of
	 * its own progress dialog.
	 */
	private final class ResultResponseHandler extends
			GsonHttpResponseHandler<Message> implements
			DialogInterface.OnCancelListener {

		public ResultResponseHandler(Context context, boolean shouldCache) {
			super(context, Message.class, shouldCache);
		}

		@Override
		public void onProgress(long bytesWritten, long totalSize) {
			// The percentage is bytesWritten/totalSize rounded up to two decimals; 150 of 400
			// bytes gives 0.375, rounded to 0.38 and shown as 38%.
			progressDialog.setMessage("正在上传……请稍后……"
					+ NumberFormat.getPercentInstance().format(
							new BigDecimal(bytesWritten)
									.divide(new BigDecimal(totalSize), 2,
											RoundingMode.UP)));
		}

		@Override
		public void onStart() {
			// Cancelable by the back key but not by an outside touch; cancelling calls onCancel
			// below.
			progressDialog = ProgressDialog.show(
					ChiChaQuPingLunActivity.this, null, "正在发布......请稍候......", false,
					true, this);
			progressDialog.setCanceledOnTouchOutside(false);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				Message errorResponse) {
			throwable.printStackTrace();
			progressDialog.dismiss();
			showMessage(ChiChaQuPingLunActivity.this,
					R.string.network_error);
			bt_wancheng.setClickable(true);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse,
				Message response, boolean fromCache) {
			progressDialog.dismiss();
			// Success means errorcode equals "0", and the activity then returns RESULT_OK to its
			// caller; any other code shows the server message and keeps the form open for another
			// try.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				showMessage(ChiChaQuPingLunActivity.this, "评论成功");
				setResult(RESULT_OK);
				finish();
			} else {
				showMessage(ChiChaQuPingLunActivity.this, response.message);
			}
			bt_wancheng.setClickable(true);
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			// Cancels the upload only for this handler's dialog and only while a request handle
			// exists.
			if (dialog == progressDialog && requestHandle != null) {
				requestHandle.cancel(true);
				bt_wancheng.setClickable(true);
			}
		}
	}
}
