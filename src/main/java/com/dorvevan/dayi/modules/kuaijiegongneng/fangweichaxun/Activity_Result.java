/*
 * Shows product details for a scanned code and also accepts a typed code for an authenticity
 * check. onCreate takes the scan text from the "result" extra, keeps its last six characters if
 * they are all digits, and sends them through ziShaHuChaXun. queryHandler parses the JSON reply
 * into ZiShaHuChanPinXinXi and fills the product fields only when errorcode equals STATUS_SUCCESS.
 * The confirm button sends the typed code through ziShaHuZhenWei, and authHandler opens
 * Activity_Authenticity with the reply's message. Both handlers parse the raw bytes with Gson
 * themselves and report bad JSON and network failures with different toasts.
 */
package com.dorvevan.dayi.modules.kuaijiegongneng.fangweichaxun;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.fangweichaxun.ZiShaHuChanPinXinXi;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.fangweichaxun.FangWeiChaXun;
import com.dorvevan.dayi.network.fangweichaxun.FangWeiChaXunImpl;

import org.apache.http.Header;

/**
 * 自沙壶查询 查询防伪查询结果
 */
public class Activity_Result extends DaYiActivity implements OnClickListener {
	private TextView tv_return;
	private TextView tv_chaxuen_num;
	private TextView tv_shangping_num;
	private TextView tv_shangping_name;
	private TextView tv_shangping_xilie;
	private TextView tv_shangping_jieshao;
	private TextView tv_shangping_miaoshu;
	private TextView tv_shangping_rongliang;
	private TextView tv_shangping_chandi;
	private TextView tv_shangping_niliao;
	private Button bt_confirm;
	private EditText et_code;
	private TextView tv_show_1;
	private TextView tv_show_phone;
	private TextView tv_show_email;
	private FangWeiChaXun fangWeiChaXun;
	/**
	 * Raw text from the "result" extra; it is displayed as-is until the extracted six-digit code
	 * replaces it.
	 */
	private String scanResult;
	/**
	 * Holds the most recent parsed product reply and is overwritten on every response, including
	 * replies whose errorcode is not a success.
	 */
	private ZiShaHuChanPinXinXi ziShaHuChanPinXinXi;
	private AsyncHttpResponseHandler queryHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] response) {
			try {
				// new String(response) decodes the body with the platform's default charset before
				// Gson parses it.
				ZiShaHuChanPinXinXi responseObj = new Gson().fromJson(
						new String(response), ZiShaHuChanPinXinXi.class);
				ziShaHuChanPinXinXi = responseObj;
				// Any other errorcode, or an empty body that Gson parses to null, leaves the
				// fields unchanged and shows no message.
				if (null != ziShaHuChanPinXinXi
						&& TextUtils.equals(ziShaHuChanPinXinXi.errorcode,
								STATUS_SUCCESS)) {
					tv_shangping_chandi.setText(ziShaHuChanPinXinXi.ProductPlace);
					tv_shangping_jieshao
							.setText(ziShaHuChanPinXinXi.ProductIntro);
					// The reply's message field fills the description view.
					tv_shangping_miaoshu.setText(ziShaHuChanPinXinXi.message);
					tv_shangping_name.setText(ziShaHuChanPinXinXi.ProductName);
					tv_shangping_niliao
							.setText(ziShaHuChanPinXinXi.ProductMudName);
					tv_shangping_num
							.setText(ziShaHuChanPinXinXi.ProductPassNo);
					tv_shangping_rongliang
							.setText(ziShaHuChanPinXinXi.ProductCapacity);
					tv_shangping_xilie
							.setText(ziShaHuChanPinXinXi.ProductVarietyName);
				}
			} catch (JsonSyntaxException e) {
				// Malformed JSON shows the load-failure toast, whereas a network failure below
				// shows the network-error toast.
				Toast.makeText(Activity_Result.this, R.string.load_data_failure,
						Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			Toast.makeText(Activity_Result.this, R.string.network_error,
					Toast.LENGTH_SHORT).show();
			error.printStackTrace();
		}
	};

	private AsyncHttpResponseHandler authHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] response) {
			try {
				// Parsed by hand with Gson, whereas Activity_Input receives a ready Message from a
				// typed handler; both lead to the same result screen.
				Message message = new Gson().fromJson(new String(response),
						Message.class);
				// A null parse, e.g. from an empty body, opens nothing and shows no message.
				if (null != message) {
					startActivity(new Intent(Activity_Result.this,
							Activity_Authenticity.class).putExtra("result",
							message.message));
					overridePendingTransition(android.R.anim.fade_in,
							android.R.anim.fade_out);
				}
			} catch (JsonSyntaxException e) {
				Toast.makeText(Activity_Result.this, R.string.load_data_failure,
						Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			Toast.makeText(Activity_Result.this, R.string.network_error,
					Toast.LENGTH_SHORT).show();
			error.printStackTrace();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fangWeiChaXun = new FangWeiChaXunImpl(this);
		setContentView(R.layout.activity_fangwei_chaxun_details);
		scanResult = getIntent().getStringExtra("result");
		bt_confirm = (Button) findViewById(R.id.bt_confirm);
		et_code = (EditText) findViewById(R.id.et_code);
		tv_return = (TextView) findViewById(R.id.iv_fanhui_shezhi);
		tv_chaxuen_num = (TextView) findViewById(R.id.tv_chaxuen_num);
		tv_shangping_chandi = (TextView) findViewById(R.id.tv_shangping_chandi);
		tv_shangping_jieshao = (TextView) findViewById(R.id.tv_shangping_jieshao);
		tv_shangping_miaoshu = (TextView) findViewById(R.id.tv_shangping_miaoshu);
		tv_shangping_name = (TextView) findViewById(R.id.tv_shangping_name);
		tv_shangping_niliao = (TextView) findViewById(R.id.tv_shangping_niliao);
		tv_shangping_num = (TextView) findViewById(R.id.tv_shangping_num);
		tv_shangping_rongliang = (TextView) findViewById(R.id.tv_shangping_rongliang);
		tv_shangping_xilie = (TextView) findViewById(R.id.tv_shangping_xilie);
		tv_show_1 = (TextView) findViewById(R.id.tv_show_1);
		tv_show_email = (TextView) findViewById(R.id.tv_show_email);
		tv_show_phone = (TextView) findViewById(R.id.tv_show_phone);
		// The help lines join inline labels with phone and email values taken from string
		// resources.
		tv_show_1.setText("如需帮助，请在上班时间直拨" + getString(R.string.hotline1));
		tv_show_phone.setText("客服热线：" + getString(R.string.hotline2));
		tv_show_email.setText("投诉邮箱：" + getString(R.string.tousuyouxiang));
		tv_chaxuen_num.setText(scanResult);
		tv_return.setOnClickListener(this);
		bt_confirm.setOnClickListener(this);
		// the query code is the last 6 characters of the scan result
		if (TextUtils.isEmpty(scanResult) || scanResult.length() < 6) {
			// A null or empty result, or one shorter than six characters, closes the screen before
			// any query is sent.
			finish();
		} else {
			String code = scanResult.substring(scanResult.length() - 6,
					scanResult.length());
			// e.g. a scan of ABC123456 gives the code 123456, which is all digits and is queried;
			// a scan of ABC12345X gives 12345X, so the screen closes.
			if (TextUtils.isDigitsOnly(code)) {
				// Replaces the raw scan text shown earlier with just the extracted code.
				tv_chaxuen_num.setText(code);
				fangWeiChaXun.ziShaHuChaXun(code, queryHandler);
			} else {
				finish();
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	@Override
	public void onClick(View v) {
		if (v == tv_return) {
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else if (v == bt_confirm) {
			if (TextUtils.isEmpty(et_code.getEditableText())) {
				Toast.makeText(this, "请输入防伪查询码", Toast.LENGTH_SHORT).show();
			} else {
				// Unlike Activity_Input, this sends the typed code as entered, without HTML
				// encoding.
				fangWeiChaXun.ziShaHuZhenWei(et_code.getEditableText()
						.toString(), authHandler);
			}
		}
	}
}
