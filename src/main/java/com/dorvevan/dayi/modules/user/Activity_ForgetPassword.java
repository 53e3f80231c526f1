/*
 * Lets a user prove control of a phone number before moving on to a password reset. Tapping
 * tv_request sends getAuthCode for the typed phone. authHandler starts the resend countdown when
 * the request starts and keeps the parsed reply. bt_next compares the typed code and the current
 * phone with that reply's authcode and tel; only on a match does it open Activity_ResetPassword
 * with the tel. The screen title comes from the "title" extra.
 */
package com.dorvevan.dayi.modules.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.dengluzhuce.GetAuthCode;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCe;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCeImpl;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.http.Header;

/**
 * 忘记密码，发送验证码
 *
 */
public class Activity_ForgetPassword extends DaYiActivity implements View.OnClickListener {
	
	/**获取验证码的请求间隔*/
	private static final long RETRY_TIME = 1000 * 60;
	/**倒计时间隔*/
	private static final long MESSAGE_TIME = 1000;
	private TextView tv_title,tv_request;
	private ImageView iv_return;
	private EditText et_authcode,et_phone;
	private Button bt_next;
	/**
	 * Holds the last parsed code reply; it stays null until a request succeeds, which bt_next
	 * treats as needing a new code.
	 */
	private GetAuthCode getAuthCode;
	private DengLuZhuCe dengLuZhuCe;
	
	/**
	 * 短信验证码发送请求后按钮的倒计时变化和点击事件设置
	 */
	private CountDownTimer countDownTimer = new CountDownTimer(RETRY_TIME,MESSAGE_TIME){
		@Override
		public void onTick(long millisUntilFinished) {
			if (tv_request != null) {
				tv_request.setClickable(false);
				tv_request
						.setText(new StringBuilder()
								.append(new BigDecimal(millisUntilFinished)
										.divide(new BigDecimal(1000), 0,
												RoundingMode.HALF_UP)
										.toString()).append("秒后重试")
								.toString());
			}		
		}
		@Override
		public void onFinish() {
			if (tv_request != null) {
				tv_request.setClickable(true);
				tv_request.setText("重新发送");
			}
				
		}
	};
	
	private AsyncHttpResponseHandler authHandler = new AsyncHttpResponseHandler() {

		@Override
		public void onStart() {
			countDownTimer.start();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				getAuthCode = new Gson().fromJson(new String(responseBody),GetAuthCode.class);
				// The reply is kept whatever its errorcode; a non-zero code only adds a toast with
				// the server message.
				if (getAuthCode != null&& !getAuthCode.errorcode.equals(String.valueOf(0))) {
					Toast.makeText(
							Activity_ForgetPassword.this,
							getAuthCode.message,
							Toast.LENGTH_SHORT).show();
				}
			} catch (JsonSyntaxException e) {
				Toast.makeText(
						Activity_ForgetPassword.this,
						R.string.load_data_failure,
						Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			// cancel does not run onFinish, so onFinish is called directly to make the label
			// clickable again right away.
			countDownTimer.cancel();
			countDownTimer.onFinish();
			Toast.makeText(
					Activity_ForgetPassword.this,
					R.string.network_error,
					Toast.LENGTH_SHORT).show();
			error.printStackTrace();
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dengLuZhuCe = new DengLuZhuCeImpl(this);
		setContentView(R.layout.activity_wangjimima);
		et_authcode = (EditText) findViewById(R.id.et_authcode);
		et_phone = (EditText) findViewById(R.id.et_phone);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		tv_request = (TextView) findViewById(R.id.tv_request);
		tv_request.setOnClickListener(this);
		bt_next = (Button) findViewById(R.id.bt_next);
		bt_next.setOnClickListener(this);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText(getIntent().getStringExtra("title"));
		tv_request.setText("获取验证码");
	}
	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}else if (v == tv_request) {
			if (TextUtils.isEmpty(et_phone.getEditableText())) {
				Toast.makeText(
						this,
						"请输入手机号码",
						Toast.LENGTH_SHORT).show();
				return;
			}
			dengLuZhuCe.getAuthCode(et_phone.getEditableText().toString(), authHandler);
		}else if (v == bt_next) {
			if (TextUtils.isEmpty(et_authcode.getEditableText())) {
				Toast.makeText(
						this,
						"请输入验证码",
						Toast.LENGTH_SHORT).show();
				return;
			}
			// A reply without an authcode cannot be matched, so the user is asked to request a new
			// code.
			if (getAuthCode == null || TextUtils.isEmpty(getAuthCode.authcode)) {
				Toast.makeText(
						this,
						"请重新获取验证码",
						Toast.LENGTH_SHORT).show();
				return;
			}
			// Both checks must pass: the phone field must still equal the reply's tel, so changing
			// the number after requesting a code gives a mismatch.
			if (TextUtils.equals(et_authcode.getEditableText(), getAuthCode.authcode)
					&& TextUtils.equals(et_phone.getEditableText(),getAuthCode.tel)) {
				startActivity(new Intent(this,Activity_ResetPassword.class)
				.putExtra("tel",getAuthCode.tel));
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}else {
				Toast.makeText(
						this,
						"验证码错误",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	protected void onDestroy() {
		// Stops ticks from reaching the label once the screen is gone.
		countDownTimer.cancel();
		super.onDestroy();
	}
}
