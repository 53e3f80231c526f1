/*
 * Lets the user forward or comment on a log entry reached from one of four source screens. init
 * reads the mode and the source entry from the launching intent, and adapterView shows that entry
 * and sets the labels. The publish click sends the typed text through riZhi.pingLunRiZhi, and the
 * shared handler receives the reply. The string flags commentState, iszhuanfa and publishType are
 * changed by the checkbox and the visibility menu, then read when sending. Emoticons picked from
 * the pager are inserted as image spans, and getEditTextInfo turns them back into bracketed names
 * before the text is sent.
 */
package com.dorvevan.dayi.modules.rizhi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.bean.entity.enumclass.Profile;
import com.dorvevan.dayi.bean.entity.rizhi.RiZhiGuangChangInfo;
import com.dorvevan.dayi.bean.entity.rizhi.RiZhiXiangQingInfo;
import com.dorvevan.dayi.bean.entity.rizhi.WoDeRiZhiInfo;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.bean.entity.weibo.At;
import com.dorvevan.dayi.bean.entity.weibo.ContentTitle;
import com.dorvevan.dayi.bean.entity.wode.DongTaiListInfo;
import com.dorvevan.dayi.modules.guide.BaseActivity;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.rizhi.RiZhi;
import com.dorvevan.dayi.network.rizhi.RiZhiImpl;
import com.dorvevan.dayi.utils.QuitComfirmDialog;
import com.dorvevan.dayi.utils.emotion.EmotionListener;
import com.dorvevan.dayi.utils.emotion.EmotionPageAdapter;
import com.dorvevan.dayi.utils.emotion.EmotionPageFragment;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.Header;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

/**
 * Screen for forwarding (mode 0) or commenting on (mode 1) a log entry, with an optional "also
 * comment / also forward" checkbox and a visibility choice.
 */
public class RiZhiZhuanFaActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, PopupMenu.OnMenuItemClickListener, EmotionListener,
		View.OnTouchListener {

	private TextView tv_return; // 取消
	private TextView tv_publish; // 发布
	private TextView tv_title; // 标题
	private EditText et_xinde; // 输入框
	private ImageButton ib_emotion; // 表情按钮
	private ImageView iv_touxiang_fabushijing; // 转发日志中的图片
	private TextView tv_username; // 我的昵称
	private ViewPager vp_emotion; // 表情viewpager
	private LinearLayout zhuanfainfo_layout; // 转发的标题、头像及日志内容

	/* 转发、评论checkbox及隐私权限 */
	private RelativeLayout ischeck_layout;
	private TextView bt_profile;
	private TextView tv_choose_name;
	private CheckBox cb_choose;
	private PopupMenu menu;
	private Profile profile = Profile.Public;
	/**
	 * "0" while the checkbox is checked and "1" while it is not; forward mode sends it, and "0"
	 * also makes empty text rejected.
	 */
	private String commentState = "1"; // 是否同时评论给某某某
	/**
	 * Always holds the same value as commentState, but only comment mode sends it.
	 */
	private String iszhuanfa = "1"; // 本是否是转发
	/**
	 * Menu order maps to codes: Public "0", Friends "1", Registered "2", Secret "3"; it is sent
	 * with both forwards and comments.
	 */
	private String publishType = "0"; // 转发、评论的隐私权限
	private Message message;
	/**
	 * 0 means forward and 1 means comment, set in init; any other value leaves the title, labels
	 * and publish click doing nothing.
	 */
	private int mode = 0; // 标记转发、评论请看

	/* 转发、评论的用户详细信息 */
	private String rizhi_userid;
	private String rizhi_id;
	private String user_content = "";
	private String rizhi_username;
	private String rizhi_content;
	private LinearLayout linear_layout;

	private InputMethodManager imm; // 软键盘
	private RiZhi riZhi;
	private String userid;

	/**
	 * Shared by both publish paths; the body is parsed as a Message and errorcode "0" means
	 * success, which returns RESULT_OK to the caller and closes the screen.
	 */
	private AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			System.out.println(new String(responseBody));
			try {
				message = new Gson().fromJson(new String(responseBody), Message.class);
				// A null parse result shows nothing and leaves the screen open.
				if (message != null) {
					if (message.errorcode.equals("0")) {
						setResult(RESULT_OK);
						if (mode == 0) {
							toast("转发成功");
						} else if (mode == 1) {
							toast("评论成功");
						}
						finish();
						showAnim();
					} else {
						// The server's message text is appended so the user sees why the request
						// was refused; the screen stays open for another try.
						if (mode == 0) {
							toast("转发失败:" + message.message);
						} else if (mode == 1) {
							toast("评论失败:" + message.message);
						}
					}
				}

			} catch (JsonSyntaxException e) {
				toast(getString(R.string.load_data_failure));
				e.printStackTrace();
			}

		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			// Transport-level failure (no response or an error status) gets a generic network
			// toast, separate from server-side refusals.
			toast(R.string.network_error);
			error.printStackTrace();
		}

	};

	@Override
	public void findView() {
		// The layout must be set before any findViewById call, or every lookup returns null.
		setContentView(R.layout.activity_rizhi_zhuanfa);
		bt_profile = (TextView) findViewById(R.id.bt_profile); // 权限
		cb_choose = (CheckBox) findViewById(R.id.cb_choose); // 选择复选框
		et_xinde = (EditText) findViewById(R.id.et_xinde);
		ib_emotion = (ImageButton) findViewById(R.id.ib_emotion);
		iv_touxiang_fabushijing = (ImageView) findViewById(R.id.iv_touxiang_fabushijing);
		tv_choose_name = (TextView) findViewById(R.id.tv_choose_name); // 选择，给谁转发
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_publish = (TextView) findViewById(R.id.tv_publish);
		tv_return = (TextView) findViewById(R.id.tv_return);
		tv_username = (TextView) findViewById(R.id.tv_username);
		tv_weibo_content = (TextView) findViewById(R.id.tv_weibo_content);
		tv_weibo_username = (TextView) findViewById(R.id.tv_weibo_username);
		zhuanfainfo_layout = (LinearLayout) findViewById(R.id.zhuanfainfo_layout);// 转发布局
		vp_emotion = (ViewPager) findViewById(R.id.vp_emotion);
		ischeck_layout = (RelativeLayout) findViewById(R.id.ischeck_layout); // 可见范围、权限、是否给谁转发布局
		linear_layout = (LinearLayout) findViewById(R.id.linear_layout);
	}

	@Override
	public void registeredEvents() {
		tv_return.setOnClickListener(this);
		tv_publish.setOnClickListener(this);
		bt_profile.setOnClickListener(this);
		ib_emotion.setOnClickListener(this);
		cb_choose.setOnCheckedChangeListener(this);
		tv_choose_name.setOnClickListener(this);
		et_xinde.setOnTouchListener(this);
		linear_layout.setOnClickListener(this);
	}

	@Override
	public void init() {
		riZhi = new RiZhiImpl(this);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Passing this as the listener routes each emoticon tap to onEmotionChoose.
		vp_emotion.setAdapter(new EmotionPageAdapter(getSupportFragmentManager(), this)); // 设置表情
		EmotionPageFragment.resetSize(vp_emotion); // 设置表情的宽、高
		// The current user's id is the first argument of every publish request.
		userid = User.getInstance().getUserId(this);

		/* 获得传过来的数据 */
		Intent data = getIntent();
		// turn_page must be present; it picks the mode before adapterView() reads it.
		if (data.getSerializableExtra("turn_page").equals(Page.ZHUANFA)) {
			mode = 0;
			zhuanfainfo_layout.setVisibility(View.VISIBLE);
		} else if (data.getSerializableExtra("turn_page").equals(Page.PINGLUEN)) {
			mode = 1;
			zhuanfainfo_layout.setVisibility(View.GONE);
		}

		/* 根据不同的进入页，动态获取转发、评论的用户信息 */
		if (data.getSerializableExtra("name").equals(Page.GUANGCHANG_RIZHI)) {
			RiZhiGuangChangInfo riZhiGuangChangInfo = data.getParcelableExtra("data");
			rizhi_content = riZhiGuangChangInfo.blogdetail;
			rizhi_id = String.valueOf(riZhiGuangChangInfo.blogid);
			rizhi_userid = String.valueOf(riZhiGuangChangInfo.userid);
			rizhi_username = riZhiGuangChangInfo.username;
		} else if (data.getSerializableExtra("name").equals(Page.WODE_RIZHI)) {
			WoDeRiZhiInfo woDeRiZhiInfo = data.getParcelableExtra("data");
			rizhi_content = woDeRiZhiInfo.blogdetail;
			rizhi_id = String.valueOf(woDeRiZhiInfo.blogid);
			rizhi_userid = String.valueOf(woDeRiZhiInfo.userid);
			rizhi_username = woDeRiZhiInfo.username;
		} else if (data.getSerializableExtra("name").equals(Page.DETAIL_RIZHI)) {
			RiZhiXiangQingInfo riZhiDetailInfo = data.getParcelableExtra("data");
			rizhi_content = riZhiDetailInfo.blogdetail;
			rizhi_id = String.valueOf(riZhiDetailInfo.blogid);
			rizhi_userid = String.valueOf(riZhiDetailInfo.userid);
			rizhi_username = riZhiDetailInfo.username;
		} else if (data.getSerializableExtra("name").equals(Page.DONGTAI)) {
			DongTaiListInfo dongTaiListInfo = data.getParcelableExtra("data");
			rizhi_content = dongTaiListInfo.messageTitle;
			rizhi_id = String.valueOf(dongTaiListInfo.newsId);
			rizhi_userid = String.valueOf(dongTaiListInfo.userid);
			rizhi_username = dongTaiListInfo.username;
		}

		// Must run after mode and the rizhi_* fields are set, since it reads both.
		adapterView(); // 设置转发、评论view
		// Anchored to bt_profile, so the list opens under the visibility button; picks go to
		// onMenuItemClick.
		menu = new PopupMenu(this, bt_profile); // 设置权限列表
		menu.inflate(R.menu.profile);
		menu.setOnMenuItemClickListener(this);
	}

	private TextView tv_weibo_content;
	private TextView tv_weibo_username;

	/**
	 * 拼接字符串
	 */
	private String faBuNeiRong(ContentTitle contentTitle) {
		// Appends ",username" for each mention whose userid is not -1. Example: content "hi" with
		// users A (id 5) and B (id -1) gives "hi,A".
		String mentions = "";
		if (!contentTitle.userList.isEmpty()) {
			for (int i = 0; i < contentTitle.userList.size(); i++) {
				At at = contentTitle.userList.get(i);
				if (at.userid != -1) {
					mentions = mentions + "," + contentTitle.userList.get(i).username;
				}

			}
			return contentTitle.content + mentions;
		} else {
			return contentTitle.content;
		}
	}

	/**
	 * 设置转发、评论页面数据
	 */
	private void adapterView() {
		// The fade-in lasts the platform's long animation time; the stub image covers loading,
		// failure and empty URIs.
		BitmapDisplayer bitmapDisplay = new FadeInBitmapDisplayer(getResources().getInteger(android.R.integer.config_longAnimTime));
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(R.drawable.stub)
				.showImageOnFail(R.drawable.stub).showImageOnLoading(R.drawable.stub).resetViewBeforeLoading(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).displayer(bitmapDisplay).build();

		tv_username.setText(User.getInstance().getUserName(this)); // 设置用户名称
		// For null or empty content, the content view and thumbnail are left as the layout set
		// them.
		if (!TextUtils.isEmpty(rizhi_content)) {
			// Turns emoticon image tags into bracket form: the tag prefix becomes "[" and the
			// closing ".gif\">" becomes "]", so a tag for "smile" becomes "[smile]" for
			// Emotion.formatText to render.
			rizhi_content = rizhi_content.replace("<img alt='' src=\"http://www.site.example/sns/addons/theme/stv1/_static/image/expression/miniblog/",
					"[");
			rizhi_content = rizhi_content.replace(".gif\">", "]");
			String img = null;
			try {
				// The first img left after the emoticon replacement supplies the thumbnail; with
				// none, get(0) throws, img becomes "" and the loader shows the empty-URI stub.
				Document doc = Jsoup.parse(rizhi_content);
				Elements elements = doc.select("img");
				img = elements.get(0).attr("src");
			} catch (Exception e) {
				img = "";
				e.printStackTrace();
			} finally {
				ImageLoader.getInstance().displayImage(img, iv_touxiang_fabushijing, options);
			}

			// Jsoup.clean keeps only simple text tags, then Html.fromHtml decodes entities, giving
			// plain text; if emoticon formatting fails, the raw HTML is shown instead.
			String conten = Html.fromHtml(Jsoup.clean(rizhi_content, Whitelist.simpleText())).toString();
			try {
				tv_weibo_content.setText(Emotion.formatText(this, conten));
			} catch (IOException e) {
				e.printStackTrace();
				tv_weibo_content.setText(Html.fromHtml(rizhi_content));
			}
		}

		tv_weibo_username.setText(rizhi_username); // 设置转发用户的昵称
		// Forward mode offers "also comment"; comment mode offers "also forward" and hides the
		// visibility button until that box is checked.
		if (mode == 0) {
			tv_title.setText("转发日志");
			tv_choose_name.setText("同时给" + rizhi_username + "评论");
		} else if (mode == 1) {
			tv_title.setText("评论日志");
			tv_choose_name.setText("同时转发" + rizhi_username + "的日志");
			bt_profile.setVisibility(View.GONE);
		}
	}

	/**
	 * 加载转发日志信息
	 */
	private void loadZhuanFa() {

		// Text is required only when the checkbox is checked (commentState "0"); a plain forward
		// may be sent empty.
		user_content = getEditTextInfo(et_xinde.getText());
		System.out.println("转发信息===" + user_content);
		if (commentState.equals("0") && TextUtils.isEmpty(user_content)) {
			toast("请添加转发心得");
		} else {
			// Forward mode sends "0" in the sixth argument and commentState in the seventh;
			// comment mode swaps these roles.
			riZhi.pingLunRiZhi(userid, rizhi_id, rizhi_userid, user_content, rizhi_username, String.valueOf(0), commentState, publishType, handler);
		}

	}

	/**
	 * 加载评论日志信息
	 */
	private void loadPingLun() {
		// Comments always need text, whatever the checkbox says.
		user_content = getEditTextInfo(et_xinde.getText());
		if (TextUtils.isEmpty(user_content)) {
			toast("评论不能为空，请添加评论心得");
		} else {
			// Sends iszhuanfa in the sixth argument and "0" in the seventh, the mirror of
			// loadZhuanFa.
			riZhi.pingLunRiZhi(userid, rizhi_id, rizhi_userid, user_content, rizhi_username, iszhuanfa, String.valueOf(0), publishType, handler);

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_return: // 关闭按钮
			/* 退出提示对话框 */
			new QuitComfirmDialog(this, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Only the positive button closes the screen; any other button just dismisses
					// the dialog.
					if (which == DialogInterface.BUTTON_POSITIVE) {
						finish();
						overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
					}
				}

			});
			break;
		case R.id.tv_publish: // 发布按钮
			if (mode == 0) {
				loadZhuanFa();
			} else if (mode == 1) {
				loadPingLun();
			}
			break;
		case R.id.bt_profile: // 权限按钮
			vp_emotion.setVisibility(View.GONE);
			menu.show();
			break;
		/* 选择，给谁转发 */
		case R.id.tv_choose_name:
			// Acts as a toggle: commentState "1" means the box is unchecked, so it gets checked,
			// and the resulting onCheckedChanged flips the state.
			if (commentState.equals("1")) {
				cb_choose.setChecked(true);
			} else if (commentState.equals("0")) {
				cb_choose.setChecked(false);
			}

			break;
		case R.id.ib_emotion: // 表情
			// 隐藏软键盘
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			// The keyboard is hidden first so it and the emoticon pager never show together.
			if (vp_emotion.getVisibility() == View.VISIBLE) {
				vp_emotion.setVisibility(View.GONE);
			} else {
				vp_emotion.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.linear_layout: // 取消表情
			vp_emotion.setVisibility(View.GONE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			break;
		default:
			break;
		}
	}

	/**
	 * checkbox选择
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Both flags always move together; checked sets "0", unchecked sets "1".
		if (buttonView == cb_choose) {
			if (isChecked) {
				commentState = "0"; // 同时评论
				iszhuanfa = "0";
				// In comment mode the visibility button is shown only while "also forward" is
				// checked, because only a forward needs a visibility choice.
				if (mode == 1) {
					bt_profile.setVisibility(View.VISIBLE);
				}
			} else {
				commentState = "1";
				iszhuanfa = "1";// 同时转发
				if (mode == 1) {
					bt_profile.setVisibility(View.GONE);
				}

			}
		}
	}

	/**
	 * 权限列表选择
	 */
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Each item sets the Profile, its label on the button, and the publishType code sent with
		// the next publish.
		switch (item.getItemId()) {
		case R.id.menu_all:
			profile = Profile.Public;
			bt_profile.setText(profile.name);
			publishType = "0";
			break;
		case R.id.menu_friends:
			profile = Profile.Friends;
			bt_profile.setText(profile.name);
			publishType = "1";
			break;
		case R.id.menu_identity:
			profile = Profile.Registered;
			bt_profile.setText(profile.name);
			publishType = "2";
			break;
		case R.id.menu_secret:
			profile = Profile.Secret;
			bt_profile.setText(profile.name);
			publishType = "3";
			break;
		}
		return false;
	}

	@Override
	public void onEmotionChoose(View v, Emotion emotion) {
		Log.d("test", emotion.name);
		try {
			// An asset read failure is only logged and nothing is inserted.
			et_xinde.append(addImageTextView(et_xinde, emotion));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a span over the emotion's name whose image is read from assets at emotion.path and
	 * sized to a square of the view's text size. The span's source is the name, which
	 * getEditTextInfo matches to recover "[name]". The stream is closed in finally even if
	 * decoding throws.
	 */
	public CharSequence addImageTextView(TextView cc, Emotion emotion) throws IOException {
		SpannableStringBuilder ssb = new SpannableStringBuilder(emotion.name);
		InputStream is = getAssets().open(emotion.path);
		BitmapDrawable bd;
		try {
			bd = new BitmapDrawable(getResources(), is);
		} finally {
			is.close();
		}
		bd.setBounds(0, 0, (int) cc.getTextSize(), (int) cc.getTextSize());
		ImageSpan span = new ImageSpan(bd, emotion.name, ImageSpan.ALIGN_BASELINE);
		ssb.setSpan(span, 0, emotion.name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return ssb;
	}

	/**
	 * 获取表情
	 * 
	 * @param v
	 * @param view
	 * @param vviewName
	 * @return
	 */
	public SpannableString addImageTextView(CharSequence v, View view, String vviewName) {

		// Expects a RelativeLayout whose first child is an ImageView; its drawable is drawn at
		// twice its intrinsic size over the last vviewName.length() characters of v. Example: v
		// "ab[x]" with vviewName "[x]" spans indexes 2 to 5.
		RelativeLayout rl = (RelativeLayout) view;
		System.out.println("rlchilde.size==" + rl.getChildCount());
		ImageView iv = (ImageView) rl.getChildAt(0);

		SpannableString ss = new SpannableString(v);
		Drawable d = iv.getDrawable();
		d.setBounds(0, 0, d.getIntrinsicWidth() * 2, d.getIntrinsicHeight() * 2);
		ss.setSpan(new ImageSpan(d, vviewName), v.length() - vviewName.length(), v.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		return ss;
	}

	/**
	 * 修改后edittext输入
	 * 
	 * @param content
	 * @return
	 */
	public String getEditTextInfo(CharSequence content) {
		// Copies characters that have no ImageSpan; a character under a span whose source equals
		// an emotion name becomes "[name]". Example: "hi" followed by a 2-character span named
		// "ab" gives "hi[ab]". A spanned character with no matching emotion adds nothing.
		StringBuilder temp = new StringBuilder();
		for (int i = 0; i < content.length(); i++) {
			CharSequence subtemp = content.subSequence(i, i + 1);
			// The one-character subsequence keeps the spans that cover that character, so an empty
			// result means plain text.
			ImageSpan[] spans = ((SpannableStringBuilder) subtemp).getSpans(0, content.length(), ImageSpan.class);
			if (spans.length == 0) {
				temp.append(subtemp);
			} else {
				for (Emotion emotion : Emotion.getEmotions()) {
					if (String.valueOf(emotion.name).equals(spans[0].getSource())) {
						temp.append("[" + emotion.name + "]");
						// Skips the rest of the characters the span covers; with a 2-char span, i
						// moves 1 here and 1 in the loop.
						i = ((Spanned) content).getSpanEnd(spans[0]) - 1;
						break;
					}
				}
			}

		}
		return temp.toString();
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Touching the input hides the emoticon pager; returning false lets the EditText still
		// take focus and place the cursor.
		vp_emotion.setVisibility(View.GONE);
		return false;
	}
}
