/*
 * Composes and publishes a post that joins the topic whose id arrives in the "id" intent extra.
 * The user types text with inline emotion images and @-mentions, adds photos from the camera or
 * gallery, and picks a visibility level. findView, registeredEvents and init set up the views,
 * listeners, the WeiBo client and the topic id. onActivityResult handles request codes 101
 * (camera), 117 (gallery) and 121 (friend chooser), filling the shared photos list, the gl_photos
 * grid and listFriends. postWeiBoInfo reads all of these when the user publishes, and
 * uploadHandler reports the upload result and closes the screen on success.
 */
package com.dorvevan.dayi.modules.weibo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.enumclass.Profile;
import com.dorvevan.dayi.bean.entity.haoyou.FriendInfo;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.modules.guide.BaseActivity;
import com.dorvevan.dayi.modules.haoyou.AtListChooseActivity;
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
import java.util.List;

import org.apache.http.Header;

public class XinJianHuaTiActivity extends BaseActivity implements
		View.OnClickListener, View.OnTouchListener, EmotionListener,
		View.OnLongClickListener, PopupMenu.OnMenuItemClickListener {
	/**
	 * Path of the camera output file, set before the camera starts; it is saved in
	 * onSaveInstanceState so the 101 result can still find the file if the activity is recreated
	 * while the camera runs.
	 */
	private String cacheFilePath;
	private ImageButton ib_topic, ib_emotion;
	private Button bt_profile;
	private PopupMenu menu;
	private TextView tv_publish, tv_return, tv_geo, tv_title;
	private EditText et_xinde;
	private ImageLoader imageLoader;

	private ImageButton ib_take_photo, ib_album, ib_at;
	private GridLayout gl_photos;
	/**
	 * Side length in pixels of each square thumbnail, a quarter of the screen width; for example,
	 * a 1080 px wide screen gives 270 px thumbnails.
	 */
	private int frame;
	/**
	 * Thumbnails in the order they were added; each view's tag holds the image file path that
	 * postWeiBoInfo turns into an upload file, and deletion removes a view from both this list and
	 * gl_photos.
	 */
	private ArrayList<ImageView> photos;
	private RelativeLayout relative_layout;
	private ViewPager vp_emotion;
	private FriendInfo shareFriendInfo;// 好友对象

	// 发布话题
	private String topicid;

	/**
	 * 上传文章图片的回调
	 */
	private AsyncHttpResponseHandler uploadHandler = new AsyncHttpResponseHandler() {

		@Override
		public void onProgress(long bytesWritten, long totalSize) {
			// BigDecimal division rounds up to two decimals before percent formatting; for
			// example, 333 of 1000 bytes gives 0.34, shown as 34%.
			progressDialog.setMessage("正在上传……请稍后……"
					+ NumberFormat.getPercentInstance().format(
							new BigDecimal(bytesWritten).divide(
									new BigDecimal(totalSize), 2,
									RoundingMode.UP)));
		}

		@Override
		public void onStart() {
			// The progress dialog is created here, and onProgress, onSuccess and onFailure all use
			// this instance.
			progressDialog = ProgressDialog.show(XinJianHuaTiActivity.this
					.context(), null, "正在发布......请稍候......");
			Log.d("test", getRequestURI().toString());
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			System.out.println(new String(responseBody));
			Log.d("test", new String(responseBody));
			progressDialog.dismiss();
			// Only an "errorcode" of "0" counts as success and closes the screen; any other value
			// leaves the screen open with the content intact, so the user can publish again.
			JsonObject result = new Gson().fromJson(new String(responseBody),
					JsonObject.class);
			if (result.get("errorcode").getAsString().equals("0")) {
				toast("发布话题成功");
				finish();
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
			} else {
				toast("发布话题失败");
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			error.printStackTrace();
			progressDialog.dismiss();
			toast("网络异常，发布话题失败");
		}
	};

	private ProgressDialog progressDialog;// 进度条

	private WeiBo weiBo;
	/**
	 * Visibility sent with the post as its numeric profile field; it starts as Public and changes
	 * only in onMenuItemClick.
	 */
	private Profile profile = Profile.Public;// 公开还是私密等等

	// 话题个数
	private String huaTiCount = "1";

	/**
	 * Friends picked through the @ chooser, in pick order; at publish time this list and the text
	 * are passed to Util.getNameListID to build the mentioned-user ids.
	 */
	private List<FriendInfo> listFriends=new ArrayList<FriendInfo>();

	@Override
	public void findView() {
		setContentView(R.layout.activity_weibo_xinjianweibo);
		frame = getResources().getDisplayMetrics().widthPixels / 4;
		imageLoader = ImageLoader.getInstance();
		photos = new ArrayList<ImageView>();
		et_xinde = (EditText) findViewById(R.id.et_xinde);
		gl_photos = (GridLayout) findViewById(R.id.gl_photos);
		ib_album = (ImageButton) findViewById(R.id.ib_album);
		ib_at = (ImageButton) findViewById(R.id.ib_at);
		ib_emotion = (ImageButton) findViewById(R.id.ib_emotion);
		ib_take_photo = (ImageButton) findViewById(R.id.ib_take_photo);
		ib_topic = (ImageButton) findViewById(R.id.ib_topic);
		ib_topic.setVisibility(View.INVISIBLE);
		tv_geo = (TextView) findViewById(R.id.tv_geo);
		tv_publish = (TextView) findViewById(R.id.tv_publish);
		tv_return = (TextView) findViewById(R.id.tv_return);
		bt_profile = (Button) findViewById(R.id.bt_profile);
		relative_layout = (RelativeLayout) findViewById(R.id.relative_layout);
		menu = new PopupMenu(this, bt_profile);
		menu.inflate(R.menu.profile);
		// The location may be null, for example before a fix is available; the address label then
		// keeps its layout text.
		if (User.getInstance().getLocation() != null) {
			tv_geo.setText(User.getInstance().getLocation().getAddrStr());
		}
		vp_emotion = (ViewPager) findViewById(R.id.vp_emotion);
		vp_emotion.setAdapter(new EmotionPageAdapter(
				getSupportFragmentManager(), this));
		EmotionPageFragment.resetSize(vp_emotion);
		tv_title = (TextView) findViewById(R.id.tv_title);
	}

	@Override
	public void registeredEvents() {
		tv_publish.setOnClickListener(this);
		tv_return.setOnClickListener(this);
		bt_profile.setOnClickListener(this);
		ib_album.setOnClickListener(this);
		ib_at.setOnClickListener(this);
		ib_emotion.setOnClickListener(this);
		ib_take_photo.setOnClickListener(this);
		ib_topic.setOnClickListener(this);
		relative_layout.setOnClickListener(this);
		et_xinde.setOnTouchListener(this);
		menu.setOnMenuItemClickListener(this);
	}

	@Override
	public void init() {
		weiBo = new WeiBoImpl(this);
		tv_title.setText("参与话题");
		topicid = getIntent().getStringExtra("id");
	}

	@Override
	public void onClick(View v) {
		// Views are matched by identity; most branches hide the emotion pager before acting.
		if (v == tv_return) {
			new QuitComfirmDialog(this,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (which == DialogInterface.BUTTON_POSITIVE) {
								finish();
								overridePendingTransition(
										android.R.anim.fade_in,
										android.R.anim.fade_out);
							}
						}

					});
		} else if (v == bt_profile) {
			vp_emotion.setVisibility(View.GONE);
			menu.show();
		} else if (v == tv_publish) {
			vp_emotion.setVisibility(View.GONE);
			postWeiBoInfo();
		} else if (v == ib_take_photo) {
			vp_emotion.setVisibility(View.GONE);
			// takePicture returns null when external storage is not mounted, and in that case no
			// camera is started.
			cacheFilePath = takePicture(System.currentTimeMillis() + ".jpg",
					101);
		} else if (v == ib_album) {
			vp_emotion.setVisibility(View.GONE);
			startActivityForResult(Intent.createChooser(new Intent(
					Intent.ACTION_GET_CONTENT).setType("image/*"), "新建话题"), 117);
			showAnim();
		} else if (v == ib_emotion) {

			// The emotion button only toggles the pager and leaves the keyboard as it is.
			vp_emotion
					.setVisibility(vp_emotion.getVisibility() == View.VISIBLE ? View.GONE
							: View.VISIBLE);
		} else if (v == relative_layout) {
			vp_emotion.setVisibility(View.GONE);
			// Tapping the background hides both the emotion pager and the soft keyboard.
			InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		} else if (v == ib_at) {
			startActivityForResult(new Intent(this, AtListChooseActivity.class),
					121);
			showAnim();
		}
	}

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
	public void onBackPressed() {
		super.onBackPressed();
		showAnim();
	}

	// 发布发送信息
	public void postWeiBoInfo() {

		// Publishing requires non-empty text; photos on their own are not enough.
		if (et_xinde.getEditableText().toString().length() != 0) {
			ArrayList<File> files = new ArrayList<File>(photos.size());
			for (ImageView img : photos) {
				files.add(new File(img.getTag() + ""));
			}
			// Without a location, longitude and latitude are both sent as "0".
			String longitude = "0";
			String laction = "0";
			if (User.getInstance().getLocation() != null) {
				longitude = User.getInstance().getLocation().getLongitude()
						+ "";
				laction = User.getInstance().getLocation().getLatitude() + "";
			}

			// Arguments go in this order: photo files, text with emotions flattened to bracket
			// tags, comma-joined mentioned ids, longitude, latitude, user id, topic id, visibility
			// code, topic count and the response handler.
			weiBo.huaTi$CanYuHuaTi(
					files,
					getEditTextInfo(et_xinde.getEditableText()),
					getNameListString(Util.getNameListID(et_xinde.getEditableText().toString(),  listFriends)),
					longitude,
					laction,
					User.getInstance().getUserId(this),
					topicid,
					profile.profile + "",
					huaTiCount,
					uploadHandler);

		} else {
			Toast.makeText(XinJianHuaTiActivity.this, "请填写心得信息", Toast.LENGTH_SHORT)
					.show();
		}

	}

	/**
	 * 获得idlist
	 * 
	 * @param nameList
	 * @return
	 */
	public String getNameListString(List<Integer> nameList) {

		// Joins the ids with commas and no trailing comma; for example, [12, 7, 30] gives
		// "12,7,30", and an empty list gives an empty string.
		String nameString = "";

		for (int i = 0; i < nameList.size(); i++) {

			if (i == 0) {

				nameString = "" + nameList.get(i);

			} else {

				nameString = nameString + "," + nameList.get(i);

			}

		}

		return nameString;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled, so a cancelled camera, gallery or chooser leaves every list
		// and view unchanged.
		switch (resultCode) {
		case Activity.RESULT_OK:
			// The thumbnail is inflated with gl_photos as parent only for layout params and is
			// attached only by a branch that succeeds; the 121 branch never uses it.
			ImageView iv = (ImageView) getLayoutInflater().inflate(
					R.layout.element_photo_thumb, gl_photos, false);
			switch (requestCode) {
			case 101:// 拍照
				// The camera wrote to cacheFilePath because takePicture passed it as EXTRA_OUTPUT,
				// so the same path serves as the display URI and the upload tag.
				imageLoader.displayImage(
						Uri.fromFile(new File(cacheFilePath)).toString(), iv);
				iv.setTag(cacheFilePath);
				iv.setOnLongClickListener(this);
				photos.add(iv);
				gl_photos.addView(iv, frame, frame);
				break;
			case 117:// 相册：
				imageLoader.displayImage(data.getDataString(), iv);
				Uri uri = data.getData();
				// The gallery returns a content URI, which is resolved to a file path through the
				// MediaStore DATA column, because the upload needs a real file.
				Cursor cursor = managedQuery(uri,
						new String[] { MediaStore.Images.Media.DATA }, null,
						null, null);
				String imgPath = null;
				if (cursor != null && cursor.moveToFirst()) {
					int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
					if (column >= 0) {
						imgPath = cursor.getString(column);
					}
				}
				// If no path can be resolved, the thumbnail is never added and the gallery pick is
				// dropped.
				if (imgPath == null) {
					break;
				}
				Log.d("phone:", imgPath);
				iv.setTag(imgPath);
				iv.setOnLongClickListener(this);
				photos.add(iv);
				gl_photos.addView(iv, frame, frame);
				break;

			case 121:
				 // The chosen friend arrives under the "result" extra and is recorded twice: in
				 // listFriends for id lookup and as "@username" text in the editor.
				 shareFriendInfo = data.getParcelableExtra("result");
					System.out.println(shareFriendInfo.uid);
					listFriends.add(shareFriendInfo);
				et_xinde.append("@" + shareFriendInfo.username);
				break;
			}
		}
	}

	/**
	 * 拍照存入外部缓存目录，返回该文件路径
	 * 
	 * @param fileName
	 *            文件名
	 */
	private String takePicture(String fileName, int requestCode) {
		String filePath = null;
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			// The file is created in the app's external cache directory under the name chosen by
			// the caller, and its path is returned whether or not the camera later saves an image.
			File file = new File(getExternalCacheDir(), fileName);
			startActivityForResult(new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
					MediaStore.EXTRA_OUTPUT, Uri.fromFile(file)), requestCode);
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			filePath = file.getPath();
			Log.d("file.path==", file.getPath());
		} else {
			Toast.makeText(this, "请挂载SD卡", Toast.LENGTH_SHORT).show();
		}
		return filePath;
	}

	/**
	 * 长按删除图片
	 */
	@Override
	public boolean onLongClick(View v) {
		// Only views in photos react; the dialog removes the view from both the grid and the list,
		// so the upload set matches what is shown.
		if (photos.contains(v)) {
			new AlertDialog.Builder(this).setTitle("删除这张图片").setPositiveButton(
					"删除", new DialogInterface.OnClickListener() {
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
		// The emotion name is appended as plain text at the end, whatever the cursor position;
		// addImageTextView then covers those last characters with the image, and setSelection
		// moves the cursor back to the end because setText resets it.
		et_xinde.append(emotion.name);
		SpannableString ss = addImageTextView(et_xinde.getText(), v,
				emotion.name);
		et_xinde.setText(ss);
		et_xinde.setSelection(ss.length());
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false lets the EditText still handle the touch normally, for focus and cursor
		// placement.
		vp_emotion.setVisibility(View.GONE);
		return false;
	}

	/**
	 * 在spanableString中将用户选择的表情图片和文本拼装
	 * 
	 * @param content
	 *            编辑框中原有的内容
	 * @param view
	 *            选择的表情view
	 * @param viewname
	 *            表情编号
	 * @return 表情和内容完整spannableString
	 */
	public SpannableString addImageTextView(CharSequence content, View view,
			String viewname) {
		// 获取用户描点的表情
		RelativeLayout rl = (RelativeLayout) view;
		// 获得当前内容的长度
		int length = content.length();
		// 获取RelativeLayout中的表情图片
		System.out.println("rlchilde.size==" + rl.getChildCount());
		// The first child of the tapped emotion cell is taken as the ImageView whose drawable is
		// reused for the span.
		ImageView iv = (ImageView) rl.getChildAt(0);
		// 表情标签长度
		int piclength = viewname.length();
		// 从当前所在的位置开始
		int start = length - piclength;

		SpannableString ss = new SpannableString(content);
		Drawable d = iv.getDrawable();
		// Bounds must be set here because the span draws the drawable at its bounds; the intrinsic
		// size is used.
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		// The emotion name is stored as the span source, which getEditTextInfo compares against
		// Emotion.getEmotions().
		ImageSpan span = new ImageSpan(d, viewname);
		// 设置图片标签的范围并加到内容中
		ss.setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ss;
	}

	/**
	 * 获取EditText中的文本和表情标签
	 * 
	 * @return StringBuilder
	 */
	public String getEditTextInfo(CharSequence text) {
		StringBuilder stringBuilder = new StringBuilder();
		// Walks the text one character at a time; a character under an ImageSpan whose source
		// matches an emotion name becomes "[name]", and other characters are copied as they are.
		for (int i = 0; i < text.length(); i++) {
			CharSequence info = text.subSequence(i, i + 1);
			// The cast relies on the text being a SpannableStringBuilder, whose subSequence keeps
			// the spans over that character.
			ImageSpan[] isps = ((SpannableStringBuilder) info)
					.getSpans(0, text.length(), ImageSpan.class);
			if (isps.length != 0) {
				for (Emotion emotion : Emotion.getEmotions()) {
					if ((emotion.name + "").equals(isps[0].getSource())) {
						stringBuilder.append("[" + emotion.name + "]");
						// 跳过表情占用的其余字符
						i = ((Spanned) text).getSpanEnd(isps[0]) - 1;
						break;
					}
				}
			} else {
				stringBuilder.append(info);
			}
		}
		return stringBuilder.toString();
	}

	/**
	 * 设置公开程度
	 */
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Stores the chosen Profile and shows its name on the button; unknown item ids leave the
		// visibility unchanged.
		switch (item.getItemId()) {
		case R.id.menu_all:
			bt_profile.setText((profile = Profile.Public).name);
			break;
		case R.id.menu_friends:
			bt_profile.setText((profile = Profile.Friends).name);
			break;
		case R.id.menu_identity:
			bt_profile.setText((profile = Profile.Registered).name);
			break;
		}
		return false;
	}

}
