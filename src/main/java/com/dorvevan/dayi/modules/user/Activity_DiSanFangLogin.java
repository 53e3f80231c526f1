/*
 * Registers a new account tied to an external login identity, or hands off to binding an existing
 * account. init rebuilds a Register from intent extras: the external id, the login type, and form
 * values carried back together with a picked area and address. It closes the screen if no login
 * type is found. Getting an SMS code takes two requests: yanZheng checks the username and phone,
 * and only on errorcode "0" does yanZhangHandler call getAuthCode, whose reply authHandler keeps.
 * zhucheGuanlian checks the form locally, including the typed code against that reply, then sends
 * register3rd$Binding, and guanlianHandler turns success into a logged-in session.
 */
package com.dorvevan.dayi.modules.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.bean.entity.dengluzhuce.DiQu;
import com.dorvevan.dayi.bean.entity.dengluzhuce.GetAuthCode;
import com.dorvevan.dayi.bean.entity.dengluzhuce.HuoQuDiQuLieBiao;
import com.dorvevan.dayi.bean.entity.dengluzhuce.Register;
import com.dorvevan.dayi.bean.entity.dengluzhuce.Register2;
import com.dorvevan.dayi.bean.entity.dengluzhuce.YanZheng;
import com.dorvevan.dayi.bean.entity.enumclass.Auth3rdType;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.guide.BaseActivity;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCe;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCeImpl;
import com.dorvevan.dayi.umeng.UmengType;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import org.apache.http.Header;

/**
 * 第三方登录，然后用第三方的用户主此来注册新的大艺用户
 */
public class Activity_DiSanFangLogin extends BaseActivity implements View.OnClickListener{
	private ImageView iv_return;
	private EditText et_phone,et_username,et_password1,et_password2,et_duanxing_yanzhen;
	private TextView tv_getyanzhengma,tv_address,btLook_xieyi,tv_tishi_content,tv_title;
	private Button zhuche_guanlian;
	private Button bt_guanlian;
	private CheckBox cb_choose;
	/** 用来保存获取的短信验证码 */
	private GetAuthCode getAuthCode;

	/** 请求处理 */
	private RequestHandle requestHandle;
	/**行政区列表*/
	private ArrayList<DiQu> diQus;
	/**详细地址*/
	private String address;
	/**
	 * Holds the external id, the login type, the residence parts and the form values; it is filled
	 * in init and written before each hand-off to the area picker or the binding request.
	 */
	private Register register;
	private DengLuZhuCe dengLuZhuCe;

	/**
	 * The resend lockout lasts 60 000 ms; with TICK_TIME at 1000 the label counts down about once
	 * per second.
	 */
	private static final long TOTAL_TIME = 1000 * 60;
	/**进度倒计时*/
	private static final long TICK_TIME = 1000;
	
	/**
	 * 短信验证码发送请求后按钮的倒计时变化和点击事件设置
	 */
	private CountDownTimer countTime = new CountDownTimer(TOTAL_TIME,TICK_TIME){
		
		// Converts the remaining milliseconds to whole seconds, rounding half up: 59 500 ms gives
		// 59.5 and then 60. The label stays unclickable for the whole countdown.
		@Override
		public void onTick(long millisUntilFinished) {
			if (tv_getyanzhengma != null) {
				tv_getyanzhengma.setClickable(false);
				tv_getyanzhengma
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
			if (tv_getyanzhengma != null) {
				tv_getyanzhengma.setClickable(true);
				tv_getyanzhengma.setText("重新发送");
			}
		}

	};
	
	/**
	 * The countdown starts when the request starts, not when the reply arrives, so the label is
	 * locked even while waiting.
	 */
	private AsyncHttpResponseHandler authHandler = new AsyncHttpResponseHandler() {

		@Override
		public void onStart() {
			countTime.start();
		};

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				getAuthCode = new Gson().fromJson(new String(responseBody),GetAuthCode.class);
				// The reply is kept whatever its errorcode; a non-zero code only adds a toast with
				// the server message.
				if (getAuthCode != null&& !getAuthCode.errorcode.equals(String.valueOf(0))) {
					toast(getAuthCode.message);
				}
			} catch (JsonSyntaxException e) {
				toast(getString(R.string.load_data_failure));
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			// CountDownTimer.cancel does not run onFinish, so onFinish is called directly to
			// unlock the label at once after a network failure.
			countTime.cancel();
			countTime.onFinish();
			toast(getString(R.string.network_error));
			error.printStackTrace();
		}
	};

	/**
	 * 处理验证码请求的句柄
	 * */
	private DaYiHttpJsonResponseHandler<YanZheng> yanZhangHandler = new DaYiHttpJsonResponseHandler<YanZheng>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,	String rawJsonResponse, YanZheng response) {
			// Only a passed check leads to the SMS request for the phone now in the field; any
			// other errorcode shows the server message and no code is sent.
			if (TextUtils.equals(response.errorcode,String.valueOf(0))) {
				dengLuZhuCe.getAuthCode(et_phone.getEditableText().toString(),authHandler);
			} else {
				showMessage(Activity_DiSanFangLogin.this,response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,	Throwable error, String rawJsonData, YanZheng errorResponse) {
			toast(getString(R.string.network_error));
		}
	};
	
	/**
	 * 处理关联请求的句柄
	 * */
	private DaYiHttpJsonResponseHandler<Register2> guanlianHandler = new DaYiHttpJsonResponseHandler<Register2>() {
		@Override
		@SuppressLint("SetJavaScriptEnabled")
		public void onSuccess(int statusCode, Header[] headers,	String rawJsonResponse, Register2 response) {
			// On errorcode "0", the reply's js is run in an unattached WebView with JavaScript on.
			// The returned uid and the typed username become the current user, push work starts
			// for that uid, and a broadcast whose action is the package name plus "finish" is sent
			// before MainActivity opens.
			if (TextUtils.equals(response.errorcode,String.valueOf(0))) {
				final WebView webView = new WebView(Activity_DiSanFangLogin.this);
				webView.getSettings().setJavaScriptEnabled(true);
				final String js = response.js;
				webView.loadDataWithBaseURL(null,  js, null, null, null);
				User.getInstance().setUserId(Activity_DiSanFangLogin.this, response.uid);
				User.getInstance().setUserName(Activity_DiSanFangLogin.this, et_username.getEditableText().toString());
				PushManager.startWork(Activity_DiSanFangLogin.this,1,User.getInstance().getUserId(Activity_DiSanFangLogin.this));
				Activity_DiSanFangLogin.this.sendBroadcast(new Intent(getPackageName()+"finish"));
				startActivity(new Intent(context(),MainActivity.class)
						.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			} else {
				showMessage(Activity_DiSanFangLogin.this,response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,	Throwable error, String rawJsonData, Register2 errorResponse) {
			toast(getString(R.string.network_error));
		}
	};
	
	private DaYiHttpJsonResponseHandler<HuoQuDiQuLieBiao> areaHandler = new DaYiHttpJsonResponseHandler<HuoQuDiQuLieBiao>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,	String rawJsonResponse, HuoQuDiQuLieBiao response) {
			// Before going to the area picker, the typed values are copied into register and
			// passed as "message", the extra that init reads back into the fields. The area list
			// and Page.REGISTER3RD go along as "list" and "turn_page".
			if (TextUtils.equals(response.errorcode,String.valueOf(0))) {
				register.username = et_username.getEditableText().toString();
				register.telephone = et_phone.getEditableText().toString();
				register.password = et_password1.getEditableText().toString();
				register.repeatpassword = et_password2.getEditableText().toString();
				startActivity(new Intent(Activity_DiSanFangLogin.this,Activity_AreaPick.class)
				.putExtra("turn_page",Page.REGISTER3RD)
				.putExtra("list", response.list)
				.putExtra("message",register)
				.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			} else {
				showMessage(Activity_DiSanFangLogin.this,response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,	Throwable error, String rawJsonData, HuoQuDiQuLieBiao errorResponse) {
			toast(getString(R.string.network_error));
		}
	};

	@Override
	protected void onDestroy() {
		// Stops pending ticks so the timer no longer updates this screen's label after it is
		// destroyed.
		countTime.cancel();
		super.onDestroy();
	}

	@Override
	public void findView() {
		setContentView(R.layout.login_disanfang_view);
		bt_guanlian = (Button) findViewById(R.id.bt_guanlian);
		zhuche_guanlian = (Button) findViewById(R.id.zhuche_guanlian);
		cb_choose = (CheckBox) findViewById(R.id.cb_choose);
		et_duanxing_yanzhen = (EditText) findViewById(R.id.et_duanxing_yanzhen);
		et_password1 = (EditText) findViewById(R.id.et_password1);
		et_password2 = (EditText) findViewById(R.id.et_password2);
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_username = (EditText) findViewById(R.id.et_username);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		btLook_xieyi = (TextView) findViewById(R.id.btLook_xieyi);
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_getyanzhengma = (TextView) findViewById(R.id.tv_getyanzhengma);
		tv_tishi_content = (TextView) findViewById(R.id.tv_tishi_content);
		tv_title = (TextView) findViewById(R.id.tv_title);
	}

	@Override
	public void registeredEvents() {
		iv_return.setOnClickListener(this);
		tv_getyanzhengma.setOnClickListener(this);
		tv_address.setOnClickListener(this);
		zhuche_guanlian.setOnClickListener(this);
		bt_guanlian.setOnClickListener(this);
		btLook_xieyi.setOnClickListener(this);
	}

	@Override
	public void init() {
		dengLuZhuCe = new DengLuZhuCeImpl(this);
		Intent data = getIntent();
		diQus = data.getParcelableArrayListExtra("area");
		address = data.getStringExtra("address");
		// Areas are shown only when both the list and the address are non-empty; for example,
		// areas A and B with address X give "A\tB\t\nX".
		if (diQus != null && !diQus.isEmpty() && !TextUtils.isEmpty(address)) {
			for (DiQu diQu : diQus) {
				tv_address.append(diQu.name + "\t");
			}
			tv_address.append("\n"+address);
		}
		// A Register in "message" means the user came back with values saved by areaHandler, so
		// the form is refilled; otherwise a fresh one is made.
		register = getIntent().getParcelableExtra("message");
		if (register != null) {
			et_phone.setText(register.telephone);
			et_username.setText(register.username);
			et_password1.setText(register.password);
			et_password2.setText(register.repeatpassword);
		} else {
			register = new Register();
		}
		// The id and type extras only fill gaps, so values already present in a restored Register
		// win.
		if (register.uid3rd == null) {
			register.uid3rd = data.getStringExtra("id");
		}
		if (register.umengType == null) {
			Serializable serializable = data.getSerializableExtra("title");
			if (serializable instanceof UmengType) {
				register.umengType = (UmengType) serializable;
			}
		}
		// Without a login type the screen can neither label itself nor bind an account, so it
		// closes.
		if (register.umengType !=null) {
			initView(register.umengType);
		}else {
			finish();
		}
	}

	private void initView(UmengType umengType){
		// Sets the title and greeting for each known login type; any other type leaves the
		// layout's text as it is.
		switch (umengType) {
		case QQ:
			tv_title.setText("QQ登录");
			tv_tishi_content.setText("亲爱的QQ用户");
			break;
		case SINA:
			tv_title.setText("新浪登录");
			tv_tishi_content.setText("亲爱的新浪用户");
			break;
		case DOUBAN:
			tv_title.setText("豆瓣登录");
			tv_tishi_content.setText("亲爱的豆瓣用户");
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_return:
			finish();
			showAnim();
			break;
		case R.id.tv_address:
			// A new area request is sent only when none is outstanding, so repeated taps do not
			// start duplicate requests.
			if (requestHandle == null || requestHandle.isFinished()) {
				requestHandle = dengLuZhuCe.huoQuDiQuLieBiao(String.valueOf(0),areaHandler);
			}
			break;
		case R.id.tv_getyanzhengma:
			if (TextUtils.isEmpty(et_username.getEditableText())) {
				toast("请输入用户名");
				return;
			}
			if (TextUtils.isEmpty(et_phone.getEditableText())) {
				toast("请正确输入电话号码");
				return;
			}
			// This is the first step of getting a code; the SMS itself is requested by
			// yanZhangHandler after the server accepts this check.
			dengLuZhuCe.yanZheng(et_username.getEditableText().toString(),et_phone.getEditableText().toString(),yanZhangHandler);
			break;
		case R.id.btLook_xieyi:
			toast("暂无用户协议");
			break;
		case R.id.zhuche_guanlian:
			if (cb_choose.isChecked()) {
				zhucheGuanlian();
			}else {
				toast("亲，你还没有阅读协议");
			}
			break;
		case R.id.bt_guanlian:
			// Hands the external id and the login type to the screen that binds an existing
			// account.
			startActivity(new Intent(this,DiSanFangLoginActivity.class)
			.putExtra("id",register.uid3rd)
			.putExtra("turn_page",register.umengType));
			showAnim();
			break;
		default:
			break;
		}
	}

	/**
	 * The checks run in order and stop at the first failure with a toast: required fields,
	 * matching passwords, a code equal to the last received authcode, and a filled address. Only
	 * then is the request built.
	 */
	private void zhucheGuanlian() {
		if (TextUtils.isEmpty(et_username.getEditableText())) {
			toast("请输入用户名");
			return;
		}
		if (TextUtils.isEmpty(et_phone.getEditableText())) {
			toast("请输入电话号码");
			return;
		}
		if (TextUtils.isEmpty(et_password1.getEditableText())) {
			toast("请设置密码");
			return;
		}
		if (TextUtils.isEmpty(et_password2.getEditableText())) {
			toast("请确认密码");
			return;
		}
		if (!TextUtils.equals(et_password1.getEditableText(), et_password2.getEditableText())) {
			toast("输入的两次密码不一样");
			return;
		}
		if (TextUtils.isEmpty(et_duanxing_yanzhen.getEditableText())) {
			toast("请输入验证码");
			return;
		}
		// The code is compared with the one last returned to this device, so no request is sent
		// when they differ; a missing reply counts as a wrong code.
		if (getAuthCode == null || !TextUtils.equals(et_duanxing_yanzhen.getEditableText(), getAuthCode.authcode)) {
			toast("验证码输入错误");
			return;
		}
		if (TextUtils.isEmpty(tv_address.getText())) {
			toast("请选择居住地");
			return;
		}
		// Area entries fill province, city, district and community by position. Entries past the
		// fourth are ignored; with three entries, the community keeps whatever register already
		// held.
		for (int i = 0; i < diQus.size(); i++) {
			switch (i) {
			case 0:
				register.resideprovince = diQus.get(i).name;
				break;
			case 1:
				register.residecity = diQus.get(i).name;
				break;
			case 2:
				register.residedist = diQus.get(i).name;
				break;
			case 3:
				register.residecommunity = diQus.get(i).name;
				break;
			}
		}
		register.residesuite = address;
		dengLuZhuCe.register3rd$Binding(et_username.getEditableText()
				.toString(), 
				register.uid3rd, 
				Auth3rdType.transfer(register.umengType),
				et_password1.getEditableText().toString(), 
				et_password2.getEditableText().toString(), 
				et_phone.getEditableText().toString(),
				register.resideprovince, 
				register.residecity, 
				register.residedist,
				register.residecommunity, 
				register.residesuite, 
				guanlianHandler);
	}
}
