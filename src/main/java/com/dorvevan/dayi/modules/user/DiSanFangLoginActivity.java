/*
 * Links a QQ, Sina or Douban login to an existing account, using a username and password typed on
 * this screen. init reads the third-party uid from the "id" extra and the login type from the
 * "turn_page" extra. initView styles views that findView looked up, so findView must run before
 * init. The button checks the fields and then sends them to login3rdBinding. A successful reply
 * stores the user id and name, starts push work, broadcasts the finish action and opens
 * MainActivity.
 */
package com.dorvevan.dayi.modules.user;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.dengluzhuce.Login;
import com.dorvevan.dayi.bean.entity.enumclass.Auth3rdType;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.guide.BaseActivity;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCe;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCeImpl;
import com.dorvevan.dayi.umeng.UmengType;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import java.io.Serializable;

import org.apache.http.Header;

/**
 * 
 *第三方登录，在这里完成关联
 */
public class DiSanFangLoginActivity extends BaseActivity implements
		View.OnClickListener {

	private EditText user_name;
	private EditText user_pw;
	private Button over_button;
	private ImageView iv_return;
	private TextView remind_info;
	private TextView forget_pw;
	private TextView tv_title;

	private DengLuZhuCe dengLuZhuCe;
	/**
	 * Sent as the third-party uid in the binding request; it is null if the starting Intent has no
	 * "id" extra.
	 */
	private String login_uid;
	/**
	 * Stays null when "turn_page" is missing or is not a UmengType; in that case initView never
	 * runs and Auth3rdType.transfer later receives null.
	 */
	private UmengType umengType;

	private DaYiHttpJsonResponseHandler<Login> handler = new DaYiHttpJsonResponseHandler<Login>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, Login response) {
			if (TextUtils.equals(response.errorcode, DiSanFangLoginActivity.STATUS_SUCCESS)) {
				// The id is stored first because PushManager.startWork below reads it back through
				// getUserId.
				User.getInstance().setUserId(
						DiSanFangLoginActivity.this, response.uid);
				User.getInstance().setUserName(
						DiSanFangLoginActivity.this,
						user_name.getEditableText().toString());
				PushManager.startWork(context(), 1,
						User.getInstance().getUserId(context()));
				// This is the same action the avatar screen broadcasts before it opens the main
				// page.
				sendBroadcast(new Intent(
						getPackageName() + "finish"));
				// FLAG_ACTIVITY_SINGLE_TOP reuses MainActivity if it is already on top of the
				// stack instead of starting a second copy.
				startActivity(new Intent(context(), MainActivity.class)
						.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
			} else {
				// A failure code from the server shows its message, and the user stays on this
				// screen to retry.
				toast(response.message);
			}

		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, Login errorResponse) {
			// Covers transport and parse failures; the server message is not shown here.
			toast(getString(R.string.network_error));
			throwable.printStackTrace();
		}
	};

	@Override
	public void findView() {
		setContentView(R.layout.activity_disanfang_login);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		user_name = (EditText) findViewById(R.id.user_name);
		user_pw = (EditText) findViewById(R.id.user_pw);
		remind_info = (TextView) findViewById(R.id.remind_info);
		forget_pw = (TextView) findViewById(R.id.forget_pw);
		tv_title = (TextView) findViewById(R.id.tv_title);
		over_button = (Button) findViewById(R.id.over_button);
	}


	@Override
	public void registeredEvents() {
		over_button.setOnClickListener(this);
		forget_pw.setOnClickListener(this);
		iv_return.setOnClickListener(this);
	}

	@Override
	public void init() {
		dengLuZhuCe = new DengLuZhuCeImpl(this);
		Intent intent = getIntent();
		login_uid = intent.getStringExtra("id");
		Serializable type = intent.getSerializableExtra("turn_page");
		// instanceof is false for null, so a missing extra skips initView safely.
		if (type instanceof UmengType) {
			umengType = (UmengType) type;
			initView(umengType);
		}

	}

	private void initView(UmengType umengType) {
		// ORing in the flag adds an underline while keeping the paint's existing flags.
		forget_pw.getPaint().setFlags(forget_pw.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

		switch (umengType) {
		case QQ:
			tv_title.setText("QQ登录");
			remind_info.setText("关联后，您的QQ账号和吃茶去账号都可以登录吃茶去");
			break;
		case SINA:
			tv_title.setText("新浪登录");
			remind_info.setText("关联后，您的新浪账号和吃茶去账号都可以登录吃茶去");
			break;
		case DOUBAN:
			tv_title.setText("豆瓣登录");
			remind_info.setText("关联后，您的豆瓣账号和吃茶去账号都可以登录吃茶去");
			break;
		// Any other type leaves the title and hint text as the layout defines them.
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.iv_return:
			finish();
			showAnim();
			break;
		case R.id.over_button:
			otherLogin();
			break;
		case R.id.forget_pw: // 忘记密码
			startActivity(new Intent(this, Activity_ForgetPassword.class)
					.putExtra("title", "忘记密码"));
			showAnim();// 进入动画
			break;
		default:
			break;
		}

	}

	private void otherLogin() {
		String username = user_name.getEditableText().toString();
		String user_password = user_pw.getEditableText().toString();

		// The username is checked before the password, so an empty name is reported first when
		// both fields are empty.
		if (TextUtils.isEmpty(username)) {
			toast("请输入用户名");
		} else if (TextUtils.isEmpty(user_password)) {
			toast("请输入密码");
		} else {
			dengLuZhuCe.login3rdBinding(username, user_password, login_uid,
					Auth3rdType.transfer(umengType), handler);
		}
	}
}
