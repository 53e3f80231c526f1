/*
 * Second registration step: requests a verification code for the phone in the passed Register,
 * then checks the typed code and passwords locally before submitting registration. Each code
 * request starts a 60-second countdown on the resend label when it begins, and a failed request
 * stops it at once. The typed code is compared against the authcode the server sent back. After
 * successful registration it runs the returned script in an off-screen WebView and stores the user
 * id, name, login details and phone. It then starts push under that id, opens the photo upload
 * screen, closes itself and records an analytics event.
 */
package com.dorvevan.dayi.modules.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.dengluzhuce.GetAuthCode;
import com.dorvevan.dayi.bean.entity.dengluzhuce.Register;
import com.dorvevan.dayi.bean.entity.dengluzhuce.Register2;
import com.dorvevan.dayi.database.dayi.userinfo.UserInfoDAO;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCe;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;

/**
 * 注册页面
 * 
 */
public class Activity_AuthCode extends DaYiActivity implements View.OnClickListener {
	/** 60s = 60000ms */
	private static final long RETRY_TIME = 1000 * 60L;
	/** 1s = 1000ms */
	private static final long MESSAGE_TIME = 1000L;
	/** 网络请求接口 */
	private DengLuZhuCe dengLuZhuCe;
	/** 注册信息 */
	private Register register;
	/** 注册结果 */
	private Register2 register2;
	/** 获取验证码信息 */
	private GetAuthCode getAuthCode;

	// ************************全局控件*********************
	/** ImageView 返回 */
	private ImageView iv_return;
	/** TextView 重新获取验证码 */
	private TextView tv_request;
	/** EditText 验证码 */
	private EditText et_authcode;
	/** EditText 输入密码 */
	private EditText et_password;
	/** EditText 重复输入密码 */
	private EditText et_password_repeat;
	/** Button 完成 */
	private Button bt_confirm;

	// ***************************生命周期****************************
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dengLuZhuCe = new DengLuZhuCeImpl(this);
		setContentView(R.layout.activity_duanxinyanzheng);
		// The Register built on the previous screen must arrive as "data"; its telephone is used
		// at once below.
		register = getIntent().getParcelableExtra("data");

		bt_confirm = (Button) findViewById(R.id.bt_confirm);
		bt_confirm.setOnClickListener(this);
		et_authcode = (EditText) findViewById(R.id.et_authcode);
		et_password = (EditText) findViewById(R.id.et_password);
		et_password_repeat = (EditText) findViewById(R.id.et_password_repeat);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		tv_request = (TextView) findViewById(R.id.tv_request);
		tv_request.setOnClickListener(this);

		// The first code is requested as soon as the screen opens; the handler's onStart begins
		// the countdown.
		dengLuZhuCe.getAuthCode(register.telephone, authHandler);
	}

	@Override
	protected void onDestroy() {
		// Cancelled so pending ticks do not touch the label after the screen is gone.
		countDownTimer.cancel();
		super.onDestroy();
	}

	// **************************全局监听*********************
	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			// With FLAG_ACTIVITY_CLEAR_TOP, an Activity_Register below this screen in the task is
			// brought back and this screen is closed.
			startActivity(new Intent(this, Activity_Register.class)
					.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else if (v == tv_request) {
			// The label is not clickable during the countdown, so a resend is only possible after
			// it ends or after a failed request.
			dengLuZhuCe.getAuthCode(register.telephone, authHandler);
		} else if (v == bt_confirm) {
			// Checks run in order and stop at the first failure with a toast; the code must match
			// the server's authcode exactly as text.
			if (TextUtils.isEmpty(et_authcode.getEditableText()))
				Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
			else if (TextUtils.isEmpty(et_password.getEditableText()))
				Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
			else if (TextUtils.isEmpty(et_password_repeat.getEditableText()))
				Toast.makeText(this, "请输入确认密码", Toast.LENGTH_SHORT).show();
			else if (!TextUtils.equals(et_password.getEditableText(),
					et_password_repeat.getEditableText()))
				Toast.makeText(this, "请重新确认密码", Toast.LENGTH_SHORT).show();
			else if (getAuthCode == null
					|| TextUtils.isEmpty(getAuthCode.authcode))
				Toast.makeText(this, "请重新获取验证码", Toast.LENGTH_SHORT).show();
			else if (!TextUtils.equals(et_authcode.getEditableText(),
					getAuthCode.authcode))
				Toast.makeText(this, "验证码输入错误", Toast.LENGTH_SHORT).show();
			else {
				// Copied into register because the success handler later saves register.password
				// to the local database.
				register.password = et_password.getEditableText().toString();
				register.repeatpassword = et_password_repeat.getEditableText()
						.toString();
				dengLuZhuCe.register(register.username, register.password,
						register.repeatpassword, register.telephone,
						register.resideprovince, register.residecity,
						register.residedist, register.residecommunity,
						register.residesuite, registerHandler);
			}
		}
	}

	// ***************************倒计时处理器*************************
	private CountDownTimer countDownTimer = new CountDownTimer(RETRY_TIME,
			MESSAGE_TIME) {

		@Override
		public void onTick(long millisUntilFinished) {
			if (tv_request != null) {
				tv_request.setClickable(false);
				// Remaining seconds are millis divided by 1000, rounded half up: 59600 ms gives
				// 60, 58400 ms gives 58, shown before "秒后重试".
				tv_request.setText(new StringBuilder(
						String.valueOf(new BigDecimal(millisUntilFinished)
								.divide(new BigDecimal(MESSAGE_TIME), 0,
										RoundingMode.HALF_UP).toString()))
						.append("秒后重试").toString());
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

	// ***************************网络监听*****************************
	/** 验证码格式处理 */
	private DaYiHttpJsonResponseHandler<GetAuthCode> authHandler = new DaYiHttpJsonResponseHandler<GetAuthCode>() {

		@Override
		public void onStart() {
			// Runs when each request begins, so every resend restarts the full 60 seconds; the
			// label is disabled on the first tick.
			countDownTimer.start();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, GetAuthCode response) {
			// Kept even when errorcode is not "0"; the confirm check then relies on authcode being
			// empty to ask for a new code.
			getAuthCode = response;
			if (!TextUtils.equals(response.errorcode, String.valueOf(0)))
				showMessage(Activity_AuthCode.this, response.message);

		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				GetAuthCode errorResponse) {
			// cancel does not call onFinish, so it is called directly to re-enable resending right
			// away.
			countDownTimer.cancel();
			countDownTimer.onFinish();
			Toast.makeText(Activity_AuthCode.this, R.string.network_error,
					Toast.LENGTH_SHORT).show();
		}
	};
	/** 注册响应 */
	private AsyncHttpResponseHandler registerHandler = new AsyncHttpResponseHandler() {

		@SuppressLint("SetJavaScriptEnabled")
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			try {
				// The body is decoded with the platform default charset; a reply whose errorcode
				// is not "0" leaves the screen unchanged with no message.
				register2 = new Gson().fromJson(new String(responseBody),
						Register2.class);
				if (register2 != null
						&& register2.errorcode.equals(String.valueOf(0))) {
					// The WebView is never attached to a layout; it exists only to run the
					// returned script with JavaScript enabled.
					WebView webview = new WebView(Activity_AuthCode.this);
					webview.getSettings().setJavaScriptEnabled(true);
					webview.loadDataWithBaseURL("", register2.js, null, "utf-8", null);

					// The id stored here is read back from User below when push is started.
					User.getInstance().setUserId(Activity_AuthCode.this, register2.uid);
					User.getInstance().setUserName(Activity_AuthCode.this,
							register.username);

					UserInfoDAO userInfoDAO = new UserInfoDAO(Activity_AuthCode.this);
					userInfoDAO.updateUserLoginInfo(String.valueOf(register2.uid),
							register.username, register.password, false);
					userInfoDAO.updatePhoneNum(String.valueOf(register2.uid),
							register.telephone);
					
					PushManager.startWork(Activity_AuthCode.this, 1,
							User.getInstance().getUserId(Activity_AuthCode.this));

					startActivity(new Intent(Activity_AuthCode.this, Activity_UploadPhoto.class));
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
					// Finishing after starting the upload screen keeps back from returning here;
					// the analytics event below still runs because finish does not end this
					// method.
					Activity_AuthCode.this.finish();
					
					//友盟统计渠道
					Map<String, String> map = new HashMap<String, String>();
					map.put("plantform", "mobilephone");
					MobclickAgent.onEvent(Activity_AuthCode.this, "user_register_source", map);
					
				}
			} catch (JsonSyntaxException ex) {
				Toast.makeText(Activity_AuthCode.this,
						R.string.load_data_failure, Toast.LENGTH_SHORT).show();
				ex.printStackTrace();
			}

		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			// Network failures only print the trace and toast; the user can press confirm again.
			error.printStackTrace();
			Toast.makeText(Activity_AuthCode.this, R.string.network_error,
					Toast.LENGTH_SHORT).show();
		}
	};
}
