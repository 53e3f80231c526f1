/*
 * Composes a post made of text, an optional image path from the "data" extra and an optional voice
 * clip, then uploads it under the category taken from the "id" extra. Recording starts from
 * tv_record and runs while mDialog is open. Meanwhile a background thread increments countSecond
 * for as long as isRecoding is true. Confirming the dialog keeps the clip; pressing cancel or
 * dismissing it discards the clip. postSuiShouPaiInfo gathers the files and sends them through
 * uploadHandler. That handler shows a progress dialog, and cancelling the dialog aborts the
 * request through requestHandle. The user's level and gender are filled first from a cached
 * profile response and then from the network.
 */
package com.dorvevan.dayi.modules.suishoupai;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.bean.entity.wode.SimpleUserInfo;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.suishoupai.wode.Gender;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.suishoupai.SuiShouPai;
import com.dorvevan.dayi.network.suishoupai.SuiShouPaiImpl;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.QuitComfirmDialog;
import com.dorvevan.dayi.utils.TimeFormatter;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 发布随手拍
 * 
 */
public class Activity_Publish extends DaYiActivity implements View.OnClickListener, TextWatcher,
		DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

	// 返回按钮
	private ImageView iv_return;
	private TextView tv_upload;
	private EditText et_content;
	private TextView tv_num;
	private ImageView iv_face;
	private TextView tv_name;
	private TextView tv_dengji;
	private TextView tv_record;
	private MediaRecorder mediaRecorder;
	private ImageView iv_thumb;
	private String filePath;

	/**
	 * Read by the counting thread and by the upload guard; the dialog buttons clear it, which also
	 * ends the counting loop.
	 */
	private boolean isRecoding = false;
	/**
	 * Becomes 1 when a recording starts and returns to 0 only when that recording is discarded; it
	 * is sent to the server and decides whether recodeFile is attached.
	 */
	private int isaudio = 0;
	/**
	 * Whole seconds counted while recording; after a kept recording it is both the displayed and
	 * the uploaded duration.
	 */
	private int countSecond = 0;

	private AlertDialog mDialog;

	/**
	 * A new temp file in the external cache dir is created for each recording.
	 */
	private File recodeFile;

	private WoDe woDe;
	private SuiShouPai suiShouPai;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		woDe = new WoDeImpl(this);
		suiShouPai = new SuiShouPaiImpl(this);
		setContentView(R.layout.activity_fabushijing);

		// Null when no image was passed; then no thumbnail is shown and no image is attached.
		filePath = getIntent().getStringExtra("data");

		iv_thumb = (ImageView) findViewById(R.id.iv_tupian_fabushijing);
		if (filePath != null) {
			ImageHelper.setShowMilldeImage(this,Uri.fromFile(new File(filePath)).toString(), iv_thumb);
		}
		iv_return = (ImageView) findViewById(R.id.iv_return);
		tv_upload = (TextView) findViewById(R.id.tv_upload);
		et_content = (EditText) findViewById(R.id.et_content);
		tv_num = (TextView) findViewById(R.id.tv_num);
		tv_record = (TextView) findViewById(R.id.tv_record);
		iv_return.setOnClickListener(this);
		tv_upload.setOnClickListener(this);
		et_content.addTextChangedListener(this);
		tv_record.setOnClickListener(this);

		iv_face = (ImageView) findViewById(R.id.iv_touxiang_fabushijing);
		tv_name = (TextView) findViewById(R.id.tv_nicheng_fabushijing);
		tv_dengji = (TextView) findViewById(R.id.tv_dengji_fabushijing);
		ImageHelper.setShowImage(Global.Avatar_Url(this, User.getInstance().getUserId(this), Global.IconType.Middle),
				iv_face);
		tv_name.setText(User.getInstance().getUserName(this));
		// The activity listens for both buttons and for cancel, and routes them by comparing the
		// dialog with mDialog.
		mDialog = new AlertDialog.Builder(this).setTitle("正在录音。。。").setIcon(R.drawable.fabushijing_huatong)
				.setPositiveButton("确定", this).setNegativeButton("取消", this).setOnCancelListener(this).create();
		woDe.simpleUserInfo(User.getInstance().getUserId(this), new DaYiHttpJsonResponseHandler<SimpleUserInfo>() {

			public void onStart() {
				super.onStart();
				byte[] data;
				// If the cache holds bytes for this request URI, they are delivered as a 200
				// response before the network answers, so cached values appear at once and the
				// live response later overwrites them.
				if (NetWorkCacheDAO.isNotEmpty(data = new NetWorkCacheDAO(Activity_Publish.this)
						.readCache(getRequestURI()))) {
					sendSuccessMessage(200, getRequestHeaders(), data);
				}
			}

			@Override
			public synchronized void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
					SimpleUserInfo response) {
				if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
					// Only responses with a success code are written, so a later onStart replays a
					// usable profile.
					new NetWorkCacheDAO(Activity_Publish.this).writeCache(getRequestURI(), rawJsonResponse.getBytes());
					tv_dengji.setText(response.level);
					Gender.insertGender2UI(tv_name, response.gender);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
					SimpleUserInfo errorResponse) {

			}
		});

	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			new QuitComfirmDialog(this, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (which == DialogInterface.BUTTON_POSITIVE) {
						Activity_Publish.this.finish();
						overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
					}

				}
			});

		} else if (v == tv_upload) {
			// Upload is refused while a recording is in progress, because the recorder is still
			// writing the file.
			if (isRecoding && mediaRecorder != null) {
				Toast.makeText(this, "您正在录音，不可提交", Toast.LENGTH_SHORT).show();
			} else {
				// A missing or empty "id" extra is sent as an empty category.
				String id = TextUtils.isEmpty(getIntent().getStringExtra("id")) ? "" : getIntent().getStringExtra("id");
				postSuiShouPaiInfo(id);
			}

		} else if (v == tv_record) {
			try {
				recodeFile = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".mp3",
						getExternalCacheDir());
				mediaRecorder = new MediaRecorder();
				mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				// The output is an AAC stream in ADTS framing, whatever the file suffix.
				mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
				mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
				mediaRecorder.setOutputFile(recodeFile.getAbsolutePath());
				// prepare must come before start; either may throw IllegalStateException, which is
				// handled below.
				mediaRecorder.prepare();
				mediaRecorder.start();
				mDialog.show();
				// This state is set only after start succeeds, so a failed attempt leaves isaudio
				// and countSecond as they were.
				countSecond = 0;
				isaudio = 1;
				isRecoding = true;

				// 录音期间每秒累加一次时长
				new Thread() {
					public void run() {
						// The counter increments before each one-second sleep, so it counts
						// seconds started: stopping at 2.5 s leaves 3, and the loop exits within a
						// second of isRecoding turning false.
						while (isRecoding) {
							countSecond++;
							try {
								Thread.sleep(1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}

					}

				}.start();

			} catch (IllegalStateException e) {
				e.printStackTrace();
				// The recorder is released and nulled, so the upload guard and the dialog handlers
				// treat the activity as not recording.
				releaseFailedRecorder();
			} catch (IOException e) {
				e.printStackTrace();
				releaseFailedRecorder();
			}
		}

	}

	private void releaseFailedRecorder() {
		if (mediaRecorder != null) {
			mediaRecorder.release();
			mediaRecorder = null;
		}
		Toast.makeText(this, "录音失败", Toast.LENGTH_SHORT).show();
	}

	public void postSuiShouPaiInfo(String catid) {
		List<File> myfiles = new ArrayList<File>();
		String content = et_content.getEditableText().toString();
		// Audio is attached when a recording was started and not discarded.
		if (isaudio != 0 && recodeFile != null)
			myfiles.add(recodeFile);
		if (filePath != null)
			myfiles.add(new File(filePath));
		// The returned handle is kept so that cancelling the progress dialog can abort this
		// upload.
		requestHandle = suiShouPai.faBuShiJing(User.getInstance().getUserId(this), User.getInstance().getUserName(this),
				content, isaudio, countSecond, String.valueOf(1), catid, myfiles, uploadHandler);

	}

	private GsonHttpResponseHandler<Message> uploadHandler = new GsonHttpResponseHandler<Message>(this, Message.class) {

		public void onProgress(long bytesWritten, long totalSize) {
			// The ratio is rounded up to two places before it is shown as a percent: 512 of 2048
			// bytes gives 0.25, shown as "25%", and 0.251 becomes 0.26, shown as "26%".
			progressDialog.setMessage("正在上传……请稍后……"
					+ NumberFormat.getPercentInstance().format(
							new BigDecimal(bytesWritten).divide(new BigDecimal(totalSize), 2, RoundingMode.UP)));
		};

		@Override
		public void onStart() {
			super.onStart();
			// The dialog is cancelable and uses the activity as its cancel listener, so backing
			// out of it reaches onCancel and cancels the request.
			progressDialog = ProgressDialog.show(mContext, null, "正在上传......请稍候......", false, true,
					Activity_Publish.this);
			progressDialog.setCanceledOnTouchOutside(true);

		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message response,
				boolean fromCache) {
			progressDialog.dismiss();
			// The duration is cleared only when the server accepts the upload.
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				countSecond = 0;
				// The caller receives RESULT_OK only on a success code; the server's message is
				// shown in both cases.
				setResult(RESULT_OK);
				finish();
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}

			showMessage(mContext, response.message);

		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				Message errorResponse) {
			progressDialog.dismiss();
			showMessage(mContext, "上传失败");
		}
	};

	@Override
	public void onBackPressed() {
		// Back goes through the same quit confirmation as the return button.
		iv_return.performClick();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Shows the current length against 140, for example "12/140"; this method only displays
		// the count and does not cut the text.
		tv_num.setText(s.length() + "/" + String.valueOf(140));
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (dialog == mDialog) {
			switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				if (isRecoding && mediaRecorder != null) {
					// Keeping the clip leaves isaudio at 1 and countSecond as counted, so the
					// upload attaches the file and sends that duration.
					mediaRecorder.stop();
					mediaRecorder.release();
					tv_record.setText(TimeFormatter.timeFormat(String.valueOf(countSecond)));
					isRecoding = false;
					mediaRecorder = null;
				}
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				if (isRecoding && mediaRecorder != null) {
					// Discarding resets isaudio and countSecond, so the next upload carries no
					// audio and no duration.
					mediaRecorder.stop();
					mediaRecorder.release();
					tv_record.setText("可输入语音");
					isRecoding = false;
					mediaRecorder = null;
					countSecond = 0;
					isaudio = 0;
				}

				break;

			}
		}
	}

	/**
	 * Assigned by postSuiShouPaiInfo and read only in onCancel.
	 */
	private RequestHandle requestHandle;
	private ProgressDialog progressDialog;

	@Override
	public void onCancel(DialogInterface dialog) {
		// Cancelling the progress dialog aborts the upload; dismissing the recording dialog is
		// treated like its cancel button, which discards the clip.
		if (dialog == progressDialog) {
			if (requestHandle != null) {
				requestHandle.cancel(true);
			}
		} else if (dialog == mDialog) {
			// Reuses the negative-button path so that dismissing the recording dialog cleans up in
			// the same way.
			onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
		}

	}

}
