/*
 * Lets the user write a reply to one comment on a log and send it to the server. init needs the
 * views that findView looks up, and it reads the target comment from the Intent's "data" extra and
 * the log id from "name". When a comment is present, adapterView fills the header with the
 * commenter's avatar, name and text. Tapping an emotion cell inserts its name into the editor
 * under an image span. On publish, getEditTextInfo turns those spans back into "[name]" tokens,
 * and loadHuiFu sends the text through RiZhi with handler, which closes the screen once the server
 * returns error code "0".
 */
package com.dorvevan.dayi.modules.rizhi;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.rizhi.PingLunInfo;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.modules.guide.BaseActivity;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.rizhi.RiZhi;
import com.dorvevan.dayi.network.rizhi.RiZhiImpl;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;
import com.dorvevan.dayi.utils.QuitComfirmDialog;
import com.dorvevan.dayi.utils.emotion.EmotionListener;
import com.dorvevan.dayi.utils.emotion.EmotionPageAdapter;
import com.dorvevan.dayi.utils.emotion.EmotionPageFragment;

import java.io.IOException;

import org.apache.http.Header;

public class RiZhiHuiFuActivity extends BaseActivity implements View.OnClickListener,
		EmotionListener, View.OnTouchListener {

	private EditText et_xinde;
	private TextView bt_profile;
	private TextView tv_publish;
	private TextView tv_return;
	private TextView tv_title;
	private TextView tv_username;
	private TextView tv_weibo_content;
	private TextView tv_weibo_username;
	private TextView tv_choose_name;

	private ViewPager vp_emotion;
	private ImageButton ib_emotion;

	private String userid;
	private String username;
	/**
	 * Log id read from the "name" extra; it is 0 when the extra is absent.
	 */
	private int bloId;
	private ImageView iv_touxiang_fabushijing;
	private PingLunInfo pingLunInfo;
	private Message message;
	private RiZhi riZhi;
	private RelativeLayout ischeck_layout;// 添加好友同步提示布局
	private LinearLayout zhuanfainfo_layout;// 被转发的信息布局
	private String rizhi_content;
	private String rizhi_userid;
	private String rizhi_id;

	@Override
	public void findView() {
		setContentView(R.layout.activity_rizhi_zhuanfa);
		bt_profile = (TextView) findViewById(R.id.bt_profile);

		et_xinde = (EditText) findViewById(R.id.et_xinde);
		ib_emotion = (ImageButton) findViewById(R.id.ib_emotion);

		iv_touxiang_fabushijing = (ImageView) findViewById(R.id.iv_touxiang_fabushijing);

		tv_choose_name = (TextView) findViewById(R.id.tv_choose_name);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_publish = (TextView) findViewById(R.id.tv_publish);
		tv_return = (TextView) findViewById(R.id.tv_return);

		tv_username = (TextView) findViewById(R.id.tv_username);
		tv_weibo_content = (TextView) findViewById(R.id.tv_weibo_content);
		tv_weibo_username = (TextView) findViewById(R.id.tv_weibo_username);
		zhuanfainfo_layout = (LinearLayout) findViewById(R.id.zhuanfainfo_layout);

		vp_emotion = (ViewPager) findViewById(R.id.vp_emotion);// 表情的Viewpager
		ischeck_layout = (RelativeLayout) findViewById(R.id.ischeck_layout);// 同步选择布局
	}

	@Override
	public void registeredEvents() {
		tv_return.setOnClickListener(this);
		tv_publish.setOnClickListener(this);
		bt_profile.setOnClickListener(this);
		ib_emotion.setOnClickListener(this);
		tv_choose_name.setOnClickListener(this);
		et_xinde.setOnTouchListener(this);
	}

	@Override
	public void init() {
		riZhi = new RiZhiImpl(this);/*自定义的日志处理器*/
		// 将Pager装载fragment添加到指定的view中
		vp_emotion.setAdapter(new EmotionPageAdapter(getSupportFragmentManager(), this));
		// 重新设置emotion的大小
		EmotionPageFragment.resetSize(vp_emotion);
		userid = User.getInstance().getUserId(this);
		
		username = User.getInstance().getUserName(this);

		Intent data = getIntent();

		zhuanfainfo_layout.setVisibility(View.GONE);
		// Both sections stay hidden on this screen, and nothing here shows them again.
		ischeck_layout.setVisibility(View.GONE);

		bloId = data.getIntExtra("name", 0);
		pingLunInfo = (PingLunInfo) data.getParcelableExtra("data");

		// Without a comment the header stays empty, and loadHuiFu later refuses to send.
		if (pingLunInfo != null) {
			adapterView();
		}
	}

	/**
	 * 将评论的回复信息显示在UI上
	 */
	private void adapterView() {
		rizhi_content = pingLunInfo.message;
		rizhi_userid = pingLunInfo.uid;

		DisplayImageOptions options =
		new DisplayImageOptions.Builder().cacheInMemory(true)
		.cacheOnDisk(true).resetViewBeforeLoading(true)
		.displayer(FadeRoundDisplayer.getDefaultInstance(this)).build();
		ImageLoader.getInstance().displayImage(
				Global.Avatar_Url(this, String.valueOf(rizhi_userid),
						Global.IconType.Middle), iv_touxiang_fabushijing, options);

		if (rizhi_content != null && rizhi_content.length() != 0) {
			// The HTML is reduced to plain text before Emotion.formatText gets it. If that call
			// throws IOException, the rendered HTML is shown without emotion formatting.
			CharSequence charSequence = Html.fromHtml(rizhi_content);
			try {
				tv_weibo_content.setText(Emotion.formatText(this,
						charSequence.toString()));
			} catch (IOException e) {
				e.printStackTrace();
				tv_weibo_content.setText(Html.fromHtml(rizhi_content));
			}
		}
		tv_title.setText("回复评论");
		tv_username.setText(pingLunInfo.username);
	}

	/**
	 * 加载回复数据
	 */
	private void loadHuiFu() {
		if (pingLunInfo == null) {
			toast("当前评论为空");
			return;
		}

		// Converted from the editor's spans, so emotions travel as "[name]" text rather than as
		// images.
		String contents = getEditTextInfo(et_xinde.getText()); // 获得当前输入的内容
		if (TextUtils.isEmpty(contents)) {
			toast("回复不能为空，请添加评论心得");
			return;
		}
		// The reply targets the comment's cid within log bloId, and the "blogid" and "1" literals
		// are passed unchanged on every reply. handler receives the outcome asynchronously.
		riZhi.huiFuPingLun(userid, pingLunInfo.username,
				pingLunInfo.cid,// 回复的评论id
				String.valueOf(bloId),
				"blogid",
				String.valueOf(1),
				contents, handler);// 回调函数
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.tv_return:
			new QuitComfirmDialog(this,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Only the positive button closes the screen; any other choice keeps
							// the draft open.
							if (which == DialogInterface.BUTTON_POSITIVE) {
								finish();
								overridePendingTransition(
										android.R.anim.fade_in,
										android.R.anim.fade_out);
							}
						}
					});
			break;

		case R.id.ib_emotion:
			vp_emotion.setVisibility(vp_emotion.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);// 设置表情Pager，显示隐藏
			break;
		
		
		// 发布按钮
		case R.id.tv_publish:
			loadHuiFu();
			break;
		}
	}

	@Override
	public void onEmotionChoose(View view, Emotion emotion) {
		// The name is appended first so that the span built next can cover exactly the last
		// name.length() characters.
		et_xinde.append(emotion.name);// 选中的文本显示在输入框中
		SpannableString spanString = addImageTextView(et_xinde.getText(),
				view, emotion.name);
		et_xinde.setText(spanString);
		et_xinde.setSelection(spanString.length());
	}

	public SpannableString addImageTextView(CharSequence text, View view,
			String name) {
		RelativeLayout imageTextView = (RelativeLayout) view;
		System.out.println("rlchilde.size=="
				+ imageTextView.getChildCount());
		// Expects the tapped cell to be a RelativeLayout whose first child is the ImageView
		// holding the emotion picture; that drawable is reused for the span.
		ImageView sampleDrawable = (ImageView) imageTextView.getChildAt(0);
		SpannableString editTextSpan = new SpannableString(text);
		Drawable drawable = sampleDrawable.getDrawable();
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight());
		ImageSpan imageSpan = new ImageSpan(drawable, name);
		// The span covers the trailing name: for a text of length 10 ending in a 3-character name,
		// it covers 7 to 10. The name is stored as the span's source so getEditTextInfo can
		// recognise it later.
		editTextSpan.setSpan(imageSpan, text.length() - name.length(),
				text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return editTextSpan;
	}

	/**
	 * 获取EditText输入的内容
	 * 
	 * @return String 编辑框内容
	 **/
	public String getEditTextInfo(CharSequence text) {
		StringBuilder content = new StringBuilder();

		// Walks the text one character at a time. text must be the editor's Editable, because each
		// one-character slice is cast to SpannableStringBuilder and text itself is cast to
		// Spanned.
		for (int i = 0; i < text.length(); i++) {
			CharSequence word = text.subSequence(i, i + 1);
			ImageSpan[] imageSpans = ((SpannableStringBuilder) word)
					.getSpans(0, text.length(), ImageSpan.class);
			// A character starts an emotion only if a span begins exactly here and still covers
			// its full source name. If the user has deleted part of the name, the span fails the
			// length check and the remaining characters are copied as plain text.
			if (imageSpans.length != 0
					&& ((Spanned) text).getSpanStart(imageSpans[0]) == i
					&& ((Spanned) text).getSpanEnd(imageSpans[0]) - i == String
							.valueOf(imageSpans[0].getSource()).length()) { // 添加为表情：[name]
				for (Emotion emotion : Emotion.getEmotions()) {
					if (String.valueOf(emotion.name).equals(
							imageSpans[0].getSource())) {
						content.append("[" + emotion.name + "]");
						// Skips the rest of the name. With the loop's own increment, a 2-character
						// name at index 4 resumes at index 6.
						i += emotion.name.length() - 1;
						break;
					}
				}
			} else {
				content.append(word);
			}
		}

		// 返回基于输入的字符串
		return content.toString();
	}

	/**
	 * 触摸编辑框的时候，隐藏掉表情（解决用户不关闭表情又要点击编辑框的情况）
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		// Hides the emotion pager whenever the editor is touched. Returning false lets the
		// EditText still handle the touch itself.
		vp_emotion.setVisibility(View.GONE);

		return false;
	}

	private AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			System.out.println(new String(responseBody));
			try {
				// The body is parsed as a Message, and errorcode is compared with the string "0".
				// Any other value shows the server's message.
				message = new Gson()
						.fromJson(new String(responseBody), Message.class);
				// If parsing yields null, no toast is shown and the screen stays open.
				if (message != null) {
					if (message.errorcode.equals("0")) {
						toast("回复成功");
						// The reply screen closes only after the server confirms success.
						RiZhiHuiFuActivity.this.finish();
						showAnim();
					} else {
						toast("回复失败:" + message.message);
					}
				}
			} catch (JsonSyntaxException e) {
				// A body that is not valid JSON shows the generic load-failure message.
				toast(getString(R.string.load_data_failure));
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			// Network or HTTP errors only show a toast, and the draft stays in the editor so the
			// user can send again.
			toast(R.string.network_error);
			error.printStackTrace();
		}
	};
}
