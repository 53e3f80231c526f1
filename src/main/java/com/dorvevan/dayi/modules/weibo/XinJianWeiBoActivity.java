/*
 * Screen for composing and publishing a weibo post made of text with emotion image spans, #topic#
 * markers and @friend mentions, plus up to nine photos, a visibility profile and the current
 * location. onCreate makes this activity the listener for every control, and onClick dispatches on
 * the view that was tapped. onActivityResult adds photo thumbnails, whose tags hold file paths, or
 * mentioned friends. postWeiBoInfo gathers files, converted text, friend IDs, topics, coordinates
 * and a per-user publish count, then hands them to weiBo.faBuWeiBo with uploadHandler. That
 * handler shows a cancelable progress dialog, and on errorcode "0" it updates the stored count and
 * finishes with RESULT_OK; cancelling the dialog cancels the request through onCancel.
 */
package com.dorvevan.dayi.modules.weibo;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.enumclass.Profile;
import com.dorvevan.dayi.bean.entity.haoyou.FriendInfo;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.database.dayi.userinfo.UserInfoDAO;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.haoyou.AtListChooseActivity;
import com.dorvevan.dayi.modules.helper.PhotoHelper;
import com.dorvevan.dayi.modules.helper.imagechooser.MultiPhotoChooserActivity;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.modules.weibo.util.Util;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.weibo.WeiBo;
import com.dorvevan.dayi.network.weibo.WeiBoImpl;
import com.dorvevan.dayi.utils.QuitComfirmDialog;
import com.dorvevan.dayi.utils.emotion.EmotionListener;
import com.dorvevan.dayi.utils.emotion.EmotionPageAdapter;
import com.dorvevan.dayi.utils.emotion.EmotionPageFragment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.Header;

/**
 * One instance serves as the click, menu, long-click, emotion, touch and dialog-cancel listener,
 * so each callback must tell its sources apart by comparing views or dialogs.
 */
public class XinJianWeiBoActivity extends DaYiActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener, View.OnLongClickListener, EmotionListener, View.OnTouchListener, DialogInterface.OnCancelListener {
	private Button bt_profile;
	private EditText et_xinde;
	private TextView tv_geo, tv_publish, tv_return;
	private GridLayout gl_photos;
	/**
	 * Thumbnails in the order they appear in gl_photos; each view's tag holds the image path that
	 * postWeiBoInfo turns into an upload File.
	 */
	private ArrayList<ImageView> photos;
	private PopupMenu menu;
	private ImageButton ib_take_photo, ib_topic, ib_at, ib_emotion, ib_album;
	private RelativeLayout relative_layout;
	private ImageLoader imageLoader;
	private WeiBo weiBo;
	private Profile profile = Profile.Public;
	/**
	 * Path returned by PhotoHelper.takePicture for request 101; it is kept across recreation in
	 * onSaveInstanceState because the activity may be destroyed while the camera runs.
	 */
	private String cacheFilePath;
	/**
	 * Side length in pixels of each thumbnail cell: a quarter of the screen width, so a 1080 px
	 * wide screen gives 270.
	 */
	private int frame;
	private ViewPager vp_emotion;
	private ProgressDialog progressDialog;
	/**
	 * Handle of the upload in flight, used by onCancel to abort it.
	 */
	private RequestHandle requestHandle;
	private FriendInfo shareFriendInfo;
	private UserInfoDAO userInfo;
	/**
	 * Publish count read just before the upload; it is sent with the request and written back with
	 * isToday after success.
	 */
	private int countNum;
	private boolean isToday;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		weiBo = new WeiBoImpl(this);
		setContentView(R.layout.activity_weibo_xinjianweibo);
		frame = this.getResources().getDisplayMetrics().widthPixels / 4;
		imageLoader = ImageLoader.getInstance();
		photos = new ArrayList<ImageView>();
		et_xinde = (EditText) findViewById(R.id.et_xinde);
		gl_photos = (GridLayout) findViewById(R.id.gl_photos);
		ib_album = (ImageButton) findViewById(R.id.ib_album);
		ib_at = (ImageButton) findViewById(R.id.ib_at);
		ib_emotion = (ImageButton) findViewById(R.id.ib_emotion);
		ib_take_photo = (ImageButton) findViewById(R.id.ib_take_photo);
		ib_topic = (ImageButton) findViewById(R.id.ib_topic);
		tv_geo = (TextView) findViewById(R.id.tv_geo);
		tv_publish = (TextView) findViewById(R.id.tv_publish);
		tv_return = (TextView) findViewById(R.id.tv_return);
		bt_profile = (Button) findViewById(R.id.bt_profile);
		relative_layout = (RelativeLayout) findViewById(R.id.relative_layout);
		menu = new PopupMenu(this, bt_profile);
		menu.inflate(R.menu.profile);
		// With no known location tv_geo keeps its layout text, and postWeiBoInfo sends "0"
		// coordinates.
		if (User.getInstance().getLocation() != null) {
			tv_geo.setText(User.getInstance().getLocation().getAddrStr());
		}

		tv_publish.setOnClickListener(this);
		tv_return.setOnClickListener(this);
		bt_profile.setOnClickListener(this);
		ib_album.setOnClickListener(this);
		ib_at.setOnClickListener(this);
		ib_emotion.setOnClickListener(this);
		ib_take_photo.setOnClickListener(this);
		ib_topic.setOnClickListener(this);
		menu.setOnMenuItemClickListener(this);
		relative_layout.setOnClickListener(this);
		et_xinde.setOnTouchListener(this);

		vp_emotion = (ViewPager) findViewById(R.id.vp_emotion);
		vp_emotion.setAdapter(new EmotionPageAdapter(this.getSupportFragmentManager(), this));
		// Called after the adapter is set, so the pager is sized once it has pages.
		EmotionPageFragment.resetSize(vp_emotion);
		// listFriends and imm are declared further down; they are filled here, before any click or
		// result can use them.
		listFriends = new ArrayList<FriendInfo>();
		userInfo = new UserInfoDAO(this);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	public void onClick(View v) {
		// Leaving goes through a confirmation dialog; only its positive button finishes the
		// screen.
		if (v == tv_return) {
			new QuitComfirmDialog(this, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (which == DialogInterface.BUTTON_POSITIVE) {
						finish();
						overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
					}
				}
			});
		} else if (v == bt_profile) {
			// Every branch except ib_at hides the emotion pager first; ib_emotion toggles it
			// instead.
			vp_emotion.setVisibility(View.GONE);
			menu.show();
		} else if (v == tv_publish) {
			vp_emotion.setVisibility(View.GONE);
			postWeiBoInfo();
		} else if (v == ib_take_photo) {
			vp_emotion.setVisibility(View.GONE);
			// The limit is checked only here and for the album; each camera shot adds one
			// thumbnail in onActivityResult.
			if (photos.size() < 9) {
				cacheFilePath = PhotoHelper.takePicture(this, 101);
			} else {
				TextHelper.showToast(this, "最多传9张图片");
			}
		} else if (v == ib_album) {
			vp_emotion.setVisibility(View.GONE);

			// The picker receives the number of free slots as "maxsize", e.g. 6 photos already
			// present gives 3.
			if (9 - photos.size() > 0) {
				startActivityForResult(
						new Intent(this, MultiPhotoChooserActivity.class).putExtra("maxsize", 9 - photos.size()),
						117);
				TextHelper.showAnim(this);
			} else {
				TextHelper.showToast(this, "最多传9张图片");
			}
		} else if (v == ib_emotion) {
			// The keyboard is hidden only when the panel is visible, which is the case where the
			// next line closes it.
			if (vp_emotion.getVisibility() == View.VISIBLE) {
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 强制隐藏键盘
			}
			vp_emotion.setVisibility(vp_emotion.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		} else if (v == relative_layout) {
			vp_emotion.setVisibility(View.GONE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 强制隐藏键盘
		} else if (v == ib_at) {
			startActivityForResult(new Intent(this, AtListChooseActivity.class), 121);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} else if (v == ib_topic) {
			et_xinde.append("##");
			// The cursor lands between the two '#' characters, so typing fills in the topic.
			et_xinde.setSelection(et_xinde.getEditableText().length() - 1);
		}
	}

	public void postWeiBoInfo() {
		// Captured before the request so onSuccess can pass the same flag back to the DAO.
		isToday = userInfo.compareLastModify();
		// Empty text stops the post with a toast, even when photos are attached.
		if (!TextUtils.isEmpty(et_xinde.getEditableText())) {
			ArrayList<File> files = new ArrayList<File>(photos.size());
			for (Iterator<ImageView> iterator = photos.iterator(); iterator.hasNext();) {

				ImageView view = iterator.next();
				Uri uri = Uri.parse(String.valueOf(view.getTag()));
				String path = uri.getPath();
				File file = new File(path);
				files.add(file);
			}

			String longitude = "0", laction = "0";
			if (User.getInstance().getLocation() != null) {
				longitude = String.valueOf(User.getInstance().getLocation().getLongitude());
				laction = String.valueOf(User.getInstance().getLocation().getLatitude());
			}
			// Read immediately before the request so the same value is sent and later stored.
			countNum = userInfo.queryWeiBoPublishTime(User.getInstance().getUserId(this));
			// Arguments in order: files, text with emotions as [name], comma-joined friend IDs,
			// longitude, latitude, user id, profile, comma-joined topics, count, handler.
			requestHandle = weiBo.faBuWeiBo(files, getEditTextInfo(et_xinde.getEditableText()),
					getNameListString(Util.getNameListID(et_xinde.getEditableText().toString(), listFriends)), longitude,
					laction, User.getInstance().getUserId(this), profile, getHuaTiNameString(Util.parseTopic(et_xinde
							.getEditableText().toString())), countNum, uploadHandler);
		} else {
			Toast.makeText(this, "请填写心得信息", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Joins topics with commas and no trailing separator: {"a","b"} gives "a,b", and an empty
	 * array gives "".
	 */
	public String getHuaTiNameString(String[] huatiName) {
		String nameString = "";
		for (int i = 0; i < huatiName.length; i++) {
			if (i == 0) {
				nameString = "" + huatiName[i];
			} else {
				nameString += "," + huatiName[i];
			}
		}
		return nameString;
	}

	/**
	 * Same joining for friend IDs: [3, 7] gives "3,7", and an empty list gives "".
	 */
	public String getNameListString(List<Integer> nameList) {
		String nameString = "";
		for (int i = 0; i < nameList.size(); i++) {
			if (i == 0) {
				nameString = "" + nameList.get(i);
			} else {
				nameString += "," + nameList.get(i);
			}
		}
		return nameString;
	}

	private AsyncHttpResponseHandler uploadHandler = new AsyncHttpResponseHandler() {

		@Override
		public void onProgress(long bytesWritten, long totalSize) {
			// Progress is rounded up to two decimals before formatting as a percentage: 1 of 3
			// bytes gives 0.34, shown as "34%"; 512 of 2048 gives "25%".
			progressDialog.setMessage("正在上传……请稍后……"
					+ NumberFormat.getPercentInstance().format(
							new BigDecimal(bytesWritten).divide(new BigDecimal(totalSize), 2, RoundingMode.UP)));
		}

		@Override
		public void onStart() {
			// The dialog is cancelable and uses the activity as its cancel listener, so back or an
			// outside touch routes to onCancel.
			progressDialog = ProgressDialog.show(XinJianWeiBoActivity.this, null, "正在发布......请稍候......", false, true,
					XinJianWeiBoActivity.this);
			progressDialog.setCanceledOnTouchOutside(true);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			Log.d("test", new String(responseBody));
			progressDialog.dismiss();
			// Success is decided only by the JSON field "errorcode" being the string "0"; any
			// other value shows the failure toast and keeps the screen open.
			if (new Gson().fromJson(new String(responseBody), JsonObject.class).get("errorcode").getAsString()
					.equals("0")) {
				Toast.makeText(XinJianWeiBoActivity.this, "发布微博成功", Toast.LENGTH_SHORT).show();
				// The stored publish count changes only after a confirmed success, using the
				// values captured in postWeiBoInfo.
				userInfo.updateWeiBoPublishTime(User.getInstance().getUserId(XinJianWeiBoActivity.this), countNum,
						isToday);
				// Tells the launching screen a post was made before closing.
				setResult(RESULT_OK);
				finish();
			} else {
				Toast.makeText(XinJianWeiBoActivity.this, "发布微博失败", Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onFinish() {
			// Runs after success or failure; the null check covers a finish that arrives before
			// onStart created the dialog.
			if (progressDialog != null)
				progressDialog.dismiss();
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			error.printStackTrace();
			System.out.println("发布微博：" + statusCode);
			progressDialog.dismiss();
			Toast.makeText(XinJianWeiBoActivity.this, "网络异常，发布微博失败", Toast.LENGTH_SHORT).show();
		}
	};

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_all:
			// Each item stores the chosen profile and shows its name on the button; unknown ids
			// leave both unchanged.
			bt_profile.setText((profile = Profile.Public).name);
			break;
		case R.id.menu_friends:
			bt_profile.setText((profile = Profile.Friends).name);
			break;
		case R.id.menu_secret:
			bt_profile.setText((profile = Profile.Secret).name);
			break;
		case R.id.menu_identity:
			bt_profile.setText((profile = Profile.Registered).name);
			break;
		default:
			break;
		}
		return false;
	}

	private List<FriendInfo> listFriends;
	InputMethodManager imm;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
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
		// Only RESULT_OK is handled, so a cancelled camera, picker or friend chooser changes
		// nothing.
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			case 101:
				// The camera wrote to cacheFilePath, so that path is both displayed and stored as
				// the tag.
				ImageView iv1 = (ImageView) getLayoutInflater().inflate(R.layout.element_photo_thumb, gl_photos, false);
				ImageHelper.setShowMilldeImage(this, cacheFilePath, iv1);
				iv1.setTag(cacheFilePath);
				iv1.setOnLongClickListener(this);
				photos.add(iv1);
				gl_photos.addView(iv1, frame, frame);
				break;
			case 117:
				if (data != null) {
					// The picker returns file paths under "photos"; each is displayed through a
					// file Uri but tagged with the raw path.
					String[] resultImg = data.getStringArrayExtra("photos");
					for (String string : resultImg) {
						ImageView iv2 = (ImageView) getLayoutInflater().inflate(R.layout.element_photo_thumb,
								gl_photos, false);
						ImageHelper.setShowMilldeImage(this, Uri.fromFile(new File(string)).toString(), iv2);
						iv2.setTag(string);
						iv2.setOnLongClickListener(this);
						photos.add(iv2);
						gl_photos.addView(iv2, frame, frame);
					}
				}				
				break;
			case 121:
				// The friend is kept so Util.getNameListID can match the "@username" text to an ID
				// at post time.
				shareFriendInfo = (FriendInfo) data.getParcelableExtra("result");
				listFriends.add(shareFriendInfo);
				et_xinde.append("@" + shareFriendInfo.username);
				break;
			}
			break;
		}
	}

	/**
	 * Starts the camera writing into a file in the external cache directory and returns that path,
	 * or shows a toast and returns null when external storage is not mounted.
	 */
	private String takePicture(String fileName, int requestCode) {
		String path = null;
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			File file = new File(getExternalCacheDir(), fileName);
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(file)), requestCode);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			path = file.getPath();
		} else
			Toast.makeText(this, "请挂载SD卡", Toast.LENGTH_SHORT).show();
		return path;
	}

	@Override
	public boolean onLongClick(final View v) {
		// Only thumbnails in photos open the delete dialog; removing a thumbnail frees one of the
		// nine slots.
		if (photos.contains(v)) {
			new AlertDialog.Builder(this).setTitle("删除这张图片").setPositiveButton("删除", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					gl_photos.removeView(v);
					photos.remove(v);
				}
			}).setNegativeButton("取消", null).show();
		}
		return false;
	}

	@Override
	public void onEmotionChoose(View v, Emotion emotion) {
		// The name is appended as plain text first, then the whole text is rebuilt with an image
		// span over those last characters, and the cursor moves to the end.
		et_xinde.append(emotion.name);
		SpannableString ss = addImageTextView(et_xinde.getText(), v, emotion.name);
		et_xinde.setText(ss);
		et_xinde.setSelection(ss.length());		
	}

	public SpannableString addImageTextView(CharSequence text, View view, String viewname) {
		// The chosen view must be a RelativeLayout whose first child is the ImageView showing the
		// emotion.
		RelativeLayout rl = (RelativeLayout) view;
		ImageView iv = (ImageView) rl.getChildAt(0);
		SpannableString ss = new SpannableString(text);
		Drawable d = iv.getDrawable();
		// Bounds are set to the drawable's intrinsic size so the ImageSpan has a size to draw.
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		// The span covers the final name, e.g. text length 10 with a 2-char name spans [8,10); its
		// source is the name that getEditTextInfo matches.
		ss.setSpan(new ImageSpan(d, viewname), text.length() - viewname.length(), text.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ss;
	}

	/**
	 * Rebuilds the text sent to the server. Each character covered by an ImageSpan is swapped for
	 * "[name]" of the matching emotion, and the rest of that span is skipped. For example, a
	 * span over [4,6) sets i to 5, and the loop then resumes at 6. The cast assumes
	 * the text comes from an Editable, whose subSequence is a SpannableStringBuilder.
	 */
	public String getEditTextInfo(CharSequence text) {
		StringBuilder sb = new StringBuilder();
		Iterator<Emotion> iterator;
		for (int i = 0; i < text.length(); i++) {
			CharSequence _Sequence = text.subSequence(i, i + 1);
			// Spans are looked up on the one-character slice, so only a span covering character i
			// is found.
			ImageSpan[] imageSpans = ((SpannableStringBuilder) _Sequence).getSpans(0, text.length(), ImageSpan.class);
			if (imageSpans.length != 0) {
				iterator = Emotion.getEmotions().iterator();
				while (iterator.hasNext()) {
					Emotion next = iterator.next();
					// When no emotion name equals the span's source, nothing is appended for this
					// character.
					if (String.valueOf(next.name).equals(imageSpans[0].getSource())) {
						sb.append("[" + next.name + "]");
						i = ((Spannable) text).getSpanEnd(imageSpans[0]) - 1;
						break;
					}
				}
			} else {
				// Characters outside image spans are copied unchanged, one at a time.
				sb.append(_Sequence);
			}
		}
		return sb.toString();
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Any touch on the editor closes the emotion panel; returning false lets the EditText
		// still handle the touch for cursor and keyboard.
		vp_emotion.setVisibility(View.GONE);
		return false;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Only cancelling the upload dialog aborts the request; cancel(true) allows interrupting a
		// running transfer.
		if (dialog == progressDialog && requestHandle != null) {
			requestHandle.cancel(true);
		}
	}
}
