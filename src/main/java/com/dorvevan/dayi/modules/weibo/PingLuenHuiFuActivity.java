/*
 * Lets the user reply to one comment on a post, reusing the forward layout with the forwarded-post
 * block and the @ and topic buttons hidden. findView must run before init, since init uses the
 * views it binds. init reads the post and the comment from the intent, and adapterView shows the
 * commenter's avatar, name and content. Picking an emotion appends its name to the input under an
 * ImageSpan. On publish, getEditTextInfo turns spans back into "[name]" text, loadHuiFu sends the
 * reply, and handler closes the screen with RESULT_OK when the server answers errorcode "0".
 */
package com.dorvevan.dayi.modules.weibo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.bean.entity.weibo.PingLun;
import com.dorvevan.dayi.modules.guide.BaseActivity;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.weibo.WeiBo;
import com.dorvevan.dayi.network.weibo.WeiBoImpl;
import com.dorvevan.dayi.utils.emotion.EmotionListener;
import com.dorvevan.dayi.utils.emotion.EmotionPageAdapter;
import com.dorvevan.dayi.utils.emotion.EmotionPageFragment;

import java.io.IOException;

import org.apache.http.Header;

public class PingLuenHuiFuActivity extends BaseActivity implements View.OnClickListener,EmotionListener,View.OnTouchListener{
	
	private String userid;
	private TextView tv_return,tv_publish,bt_profile,tv_choose_name;
	private EditText et_xinde;
	private ImageButton ib_at,ib_emotion,ib_topic;
	private ImageView iv_touxiang_fabushijing;
	private com.dorvevan.dayi.bean.entity.weibo.WeiBo weibo;
	private PingLun pingLun;
	private View zhuanfainfo_layout;
	private TextView tv_title,tv_username,tv_weibo_content,tv_weibo_username;
	private String pingluen_content,pingluen_userid;
	private WeiBo weiBo;
	private Message message;
	private ViewPager vp_emotion;

	@Override
	public void onClick(View v) {
		// The profile, topic, @ and name views are registered too, but fall to default and do
		// nothing.
		switch (v.getId()) {
		case R.id.tv_return:
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out );
			break;
		case R.id.ib_emotion:
			// 显示或隐藏表情界面
			vp_emotion.setVisibility(vp_emotion.getVisibility() == View.VISIBLE ? View.GONE
					: View.VISIBLE);
			break;
		case R.id.tv_publish:
			loadHuiFu();
			break;

		default:
			break;
		}
	}

	@Override
	public void findView() {
		setContentView(R.layout.activity_weibo_zhuanfa);
		bt_profile = (TextView)findViewById(R.id.bt_profile);
		et_xinde = (EditText)findViewById(R.id.et_xinde);
		ib_at = (ImageButton)findViewById(R.id.ib_at);
		ib_emotion = (ImageButton)findViewById(R.id.ib_emotion);
		ib_topic = (ImageButton)findViewById(R.id.ib_topic);
		iv_touxiang_fabushijing = (ImageView)findViewById(R.id.iv_touxiang_fabushijing);
		tv_choose_name = (TextView)findViewById(R.id.tv_choose_name);
		tv_title = (TextView)findViewById(R.id.tv_title);
		tv_publish = (TextView)findViewById(R.id.tv_publish);
		tv_return = (TextView)findViewById(R.id.tv_return);
		tv_username = (TextView)findViewById(R.id.tv_username);
		tv_weibo_content = (TextView)findViewById(R.id.tv_weibo_content);
		tv_weibo_username = (TextView)findViewById(R.id.tv_weibo_username);
		zhuanfainfo_layout = findViewById(R.id.view_1);
		vp_emotion = (ViewPager) findViewById(R.id.vp_emotion);
		
	}
	@Override
	public void registeredEvents() {
		tv_return.setOnClickListener(this);
		tv_publish.setOnClickListener(this);
		bt_profile.setOnClickListener(this);
		ib_topic.setOnClickListener(this);
		ib_at.setOnClickListener(this);
		ib_emotion.setOnClickListener(this);
		tv_choose_name.setOnClickListener(this);
		et_xinde.setOnTouchListener(this);
		
	}
	@Override
	public void init() {
		weiBo = new WeiBoImpl(this);
		vp_emotion.setAdapter(new EmotionPageAdapter(
				getSupportFragmentManager(), this));
			// 调整表情大小位置
			EmotionPageFragment
					.resetSize(vp_emotion);
		userid = User.getInstance().getUserId(this);
		Intent data = getIntent();
		zhuanfainfo_layout.setVisibility(View.GONE);
		ib_at.setVisibility(View.GONE);
		ib_topic.setVisibility(View.GONE);
		// The post arrives under "name" and the comment under "data"; loadHuiFu reads fields of
		// both, so a caller that passes a comment must pass the post as well.
		weibo = data.getParcelableExtra("name");
		pingLun = data.getParcelableExtra("data");
		// With no comment the header stays as the layout left it, and publishing only shows a
		// toast.
		if (pingLun!=null) {
			adapterView();
		}
	
	}
	private void adapterView(){
		pingluen_content = pingLun.content;
		pingluen_userid = String.valueOf(pingLun.uid);
		ImageHelper.setShowImage(Global.Avatar_Url(this, String.valueOf(pingluen_userid), Global.IconType.Middle),iv_touxiang_fabushijing);
		tv_weibo_username.setText(pingLun.username);
		if(!TextUtils.isEmpty(pingluen_content)){
			// fromHtml strips the markup and toString drops its spans, so formatText gets plain
			// text to turn emotion codes into images.
			CharSequence sequence = Html.fromHtml(pingluen_content);
			try {
				tv_weibo_content.setText(Emotion.formatText(this, sequence.toString()));
			} catch (IOException e) {
				e.printStackTrace();
				// If formatting fails, the HTML-rendered text is shown without emotion images;
				// empty content leaves the view untouched.
				tv_weibo_content.setText(Html.fromHtml(pingluen_content));
			}
		}
		tv_title.setText("回复评论");
		tv_username.setText(User.getInstance().getUserName(this));
	}
	private void loadHuiFu(){
		if (pingLun == null) {
			toast("当前评论为空");
		}else {
			String content = getEditTextInfo(et_xinde.getText());
			if (TextUtils.isEmpty(content)) {
				toast("回复不能为空，请添加评论心得");
			}else {
				// Argument order is the comment's feed id, commenter id and name, the post id and
				// author id, the reply text, and the current user's id.
				weiBo.weiBo$PingLuenHuiFu(String.valueOf(pingLun.feedId), String.valueOf(pingLun.uid), pingLun.username, String.valueOf(weibo.microblogid), 
						String.valueOf(weibo.userid), content, userid, handler);
			}
		}
	}
	
	private AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {

		
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			System.out.println(new String(responseBody));
			try {
				message =new Gson().fromJson(new String(responseBody), Message.class);
				// A body that parses to null shows no toast and leaves the screen open.
				if(message!=null){
					if(message.errorcode.equals("0")){
						toast("回复成功");
						// The result is set before finish so the caller receives RESULT_OK.
						setResult(RESULT_OK);
						finish();
						showAnim();
					}else{
						toast("回复失败:"+message.message);
					}
				}
			} catch (JsonSyntaxException e) {
				toast(getString(R.string.load_data_failure));
				e.printStackTrace();
			}
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			toast(R.string.network_error);
			error.printStackTrace();
		}
	};
	@Override
	public void onEmotionChoose(View v, Emotion emotion) {
		Log.d("test",emotion.name);
		// The name is appended first so that addImageTextView can cover exactly the last
		// name.length() characters. For example, "hi" plus "smile" gives "hismile", with the span
		// over [2,7).
		et_xinde.append(emotion.name);
		SpannableString ss = addImageTextView(et_xinde.getText(), v, emotion.name);
		// setText replaces the content, so the cursor is moved back to the end after it.
		et_xinde.setText(ss);
		et_xinde.setSelection(ss.length());
	}
	public SpannableString addImageTextView(CharSequence charSequence, View view,String viewname){
		// Expects the picker cell to be a RelativeLayout whose first child is the emotion
		// ImageView.
		RelativeLayout rl = (RelativeLayout) view;
		System.out.println("rlchilde.size==" + rl.getChildCount());
		ImageView iv = (ImageView) rl.getChildAt(0);
		SpannableString spannableString = new SpannableString(charSequence);
		Drawable drawable = iv.getDrawable();
		// An ImageSpan draws within the drawable's bounds, so they are set to its intrinsic size
		// here.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight());
		// The emotion name becomes the span source, which getEditTextInfo compares against the
		// emotion list.
		ImageSpan imageSpan = new ImageSpan(drawable, viewname);
		spannableString.setSpan(imageSpan, charSequence.length()
				- viewname.length(), charSequence.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}
	/**
	 * Rebuilds plain text from the edit text. A character carrying an ImageSpan becomes "[name]"
	 * for the emotion whose name equals the span source. Such a character is dropped when no
	 * emotion matches. For example, a span over [2,5) resumes the loop at index 5.
	 */
	public String getEditTextInfo(CharSequence charSequence){
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < charSequence.length(); i++) {
			CharSequence subSequence = charSequence.subSequence(i,
					i + 1);
			// The cast holds because subSequence of the EditText's SpannableStringBuilder is
			// itself a SpannableStringBuilder.
			ImageSpan[] spans = ((SpannableStringBuilder) subSequence)
					.getSpans(0, charSequence.length(),
							ImageSpan.class);
			if (spans.length != 0) {
				out: for (Emotion emotion : Emotion
						.getEmotions()) {
					if ((String.valueOf(emotion.name)).equals(spans[0]
							.getSource())) {
						sb.append("["+emotion.name+"]");
						// skip the remaining characters of the span; the loop adds one more
						i = ((Spannable) charSequence).getSpanEnd(spans[0]) - 1;
						// This exits only the emotion search; the outer loop goes on from the
						// span's last character.
						break out;
					}
				}
			}else{
				// Characters without a span are copied as they are.
				sb.append(subSequence);
			}
		}
		return sb.toString();
	}
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		vp_emotion.setVisibility(View.GONE);
		// Returning false lets the EditText still handle the touch for focus, cursor and keyboard.
		return false;
	}

}
