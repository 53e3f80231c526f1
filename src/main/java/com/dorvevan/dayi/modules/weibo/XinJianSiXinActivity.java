/*
 * Composes and sends a private message to a single user whose id and display name come from the
 * "uid" and "name" intent extras. The text, with inline emotion images, is flattened by
 * TextHelper.getEditTextInfo and sent through WoDe.faSongSiXin. An errorcode of "0" returns
 * RESULT_OK and closes the screen; any other code shows the server's message. The emotion pager is
 * toggled by its button and hidden when the text field is touched.
 */
package com.dorvevan.dayi.modules.weibo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.modules.guide.BaseActivity;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.QuitComfirmDialog;
import com.dorvevan.dayi.utils.emotion.EmotionListener;
import com.dorvevan.dayi.utils.emotion.EmotionPageAdapter;
import com.dorvevan.dayi.utils.emotion.EmotionPageFragment;

import org.apache.http.Header;

public class XinJianSiXinActivity extends BaseActivity implements View.OnClickListener, EmotionListener,View.OnTouchListener{
private WoDe woDe;
	private View iv_emotion;
	private View btBack;
	private View btFasong;
	private TextView tv_title;
	private EditText et_content;
	// 传入的用户id与显示的名字
	private String otheruserid;
	private String othername;
	
	private ViewPager vp_emotion;
	@Override
	public void findView() {
		setContentView(R.layout.xinjiansixin_view);
		
		iv_emotion = findViewById(R.id.ib_emotion);
		btBack = findViewById(R.id.btBack);
		btFasong = findViewById(R.id.btFasong);
		tv_title=(TextView)findViewById(R.id.tv_title);
		et_content=(EditText)findViewById(R.id.et_content);
		vp_emotion = (ViewPager) findViewById(R.id.vp_emotion);
		vp_emotion.setAdapter(new EmotionPageAdapter(getSupportFragmentManager(), this));
		EmotionPageFragment.resetSize(vp_emotion);
		
		
		
	}

	@Override
	public void registeredEvents() {
		iv_emotion.setOnClickListener(this);
		btBack.setOnClickListener(this);
		btFasong.setOnClickListener(this);
		et_content.setOnTouchListener(this);
	}

	@Override
	public void init() {
		woDe = new WoDeImpl(this);
		otheruserid=getIntent().getStringExtra("uid");
		othername=getIntent().getStringExtra("name");
		// Without a name extra, the title keeps its layout text.
		if(!TextUtils.isEmpty(othername)){
			tv_title.setText(othername);
		}
	}

	// 发送私信
	private void loadFasong() {
		// Empty text is refused before any request is made.
		if (TextUtils.isEmpty(et_content.getEditableText().toString())) {
			
			toast("请输入私信内容");
		} else {
			
			woDe.faSongSiXin(User.getInstance().getUserId(XinJianSiXinActivity.this),
					TextHelper.getEditTextInfo(et_content.getEditableText()),
					otheruserid,
					new DaYiHttpJsonResponseHandler<Message>() {

						@Override
						public void onFailure(int statusCode, Header[] headers,
								Throwable throwable, String jsonData,
								Message errorResponse) {
							// A network failure shows an error and keeps the text, so the user can
							// send again.
							showMessage(XinJianSiXinActivity.this.context(), R.string.network_error);
							throwable.printStackTrace();

						}

						@Override
						public void onSuccess(int statusCode, Header[] headers,
								String jsonData, Message response) {
							if (response.errorcode.equals("0")) {

								toast("发送成功");
								// RESULT_OK tells the launching activity that the message was
								// sent.
								setResult(Activity.RESULT_OK);// 设置返回数据
								finish();
								showAnim();

							} else {
								toast(response.message);
							}
						}

					});

		}

	}

	

	@Override
	public void onClick(View v) {
		
		// Clicks are dispatched by view id rather than by view identity.
		switch (v.getId()) {
		case R.id.ib_emotion:
			vp_emotion.setVisibility(vp_emotion.getVisibility() == View.VISIBLE ? View.GONE
					: View.VISIBLE);
			break;
		case R.id.btBack:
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
			break;
		case R.id.btFasong:
			loadFasong();
			break;
		default:
			break;
		}

	}
	@Override
	public void onEmotionChoose(View v, Emotion emotion) {
		// Appends the emotion name at the end, then has TextHelper cover those last characters
		// with its image; setSelection restores the cursor, which setText resets.
		et_content.append(emotion.name);
		SpannableString ss = TextHelper.addImageTextView(et_content.getText(), v,
				emotion.name);
		et_content.setText(ss);
		et_content.setSelection(ss.length());
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false lets the EditText still receive the touch for focus and cursor
		// placement.
		vp_emotion.setVisibility(View.GONE);
		return false;
	}
}
