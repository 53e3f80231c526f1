/*
 * Lets the user type an authenticity code by hand and checks it through
 * FangWeiChaXun.ziShaHuZhenWei; the message of a successful reply opens on Activity_Authenticity.
 * The scan button instead goes to CaptureActivity, passes on the "turn_page" extra this screen was
 * started with, and closes this screen. authHandler serves every confirm, so each non-null reply
 * opens a new result screen, while a failure only shows a toast.
 */
package com.dorvevan.dayi.modules.kuaijiegongneng.fangweichaxun;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.kuaijiegongneng.fangweichaxun.two_dimensional_code_test.CaptureActivity;
import com.dorvevan.dayi.network.fangweichaxun.FangWeiChaXun;
import com.dorvevan.dayi.network.fangweichaxun.FangWeiChaXunImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import org.apache.http.Header;

/**
 * 输入防伪查询码
 */
public class Activity_Input extends DaYiActivity implements OnClickListener {
	private Button bt_cancel;
	private Button bt_scanner;
	private Button bt_confirm;
	private EditText et_code;
	private FangWeiChaXun fangWeiChaXun;
	/**
	 * Replies arrive already parsed as Message; a null result is dropped without any message.
	 */
	private DaYiHttpJsonResponseHandler<Message> authHandler = new DaYiHttpJsonResponseHandler<Message>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, Message response) {
			if (null != response) {
				startActivity(new Intent(Activity_Input.this,
						Activity_Authenticity.class).putExtra("result",
						response.message));
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, Message errorResponse) {
			Toast.makeText(Activity_Input.this, R.string.load_data_failure,
					Toast.LENGTH_SHORT).show();
			throwable.printStackTrace();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The query client is created before the layout is set, so it exists before any button can
		// be pressed.
		fangWeiChaXun = new FangWeiChaXunImpl(this);
		setContentView(R.layout.activity_shoudongshuru);
		bt_cancel = (Button) findViewById(R.id.bt_cancel);
		bt_scanner = (Button) findViewById(R.id.bt_scanner);
		bt_confirm = (Button) findViewById(R.id.bt_confirm);
		et_code = (EditText) findViewById(R.id.et_code);
		bt_cancel.setOnClickListener(this);
		bt_scanner.setOnClickListener(this);
		bt_confirm.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	@Override
	public void onClick(View v) {
		if (v == bt_scanner) {
			startActivity(new Intent(this, CaptureActivity.class).putExtra(
					"turn_page", getIntent().getSerializableExtra("turn_page")));
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			// This screen closes after starting the scanner, so going back from the scanner does
			// not return here.
			finish();
		} else if (v == bt_cancel) {
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else if (v == bt_confirm) {
			// Empty input is rejected on the device before any request is made.
			if (TextUtils.isEmpty(et_code.getEditableText())) {
				Toast.makeText(this, "请输入防伪查询码", Toast.LENGTH_SHORT).show();
			} else {
				// The code is HTML-encoded before sending, so characters such as < and & go out as
				// entities; e.g. a&b is sent as a&amp;b.
				fangWeiChaXun.ziShaHuZhenWei(
						TextUtils.htmlEncode(et_code.getEditableText()
								.toString()), authHandler);
			}
		}
	}
}
