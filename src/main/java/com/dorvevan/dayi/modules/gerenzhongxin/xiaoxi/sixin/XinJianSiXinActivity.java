/*
 * Screen for writing one private message to the user whose id arrives in the "uid" intent extra. A
 * send tap checks that the text is not empty and that no earlier send is still running, then
 * submits the message through WoDe. On an errorcode of "0" it clears the text, hides the keyboard
 * and closes. The server's message is shown whether or not the send succeeded.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi.sixin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import org.apache.http.Header;

public class XinJianSiXinActivity extends DaYiActivity implements View.OnClickListener {

	private ImageView iv_return;
	private TextView tv_send;
	private TextView tv_title;
	private EditText et_message;

	private WoDe woDe;
	/**
	 * Read once in onCreate from the launching intent and passed unchanged to every send request.
	 */
	private String otherUserId;
	/**
	 * Holds the most recent send request so a new send can be refused while it is still running.
	 */
	private RequestHandle requestHandle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		woDe = new WoDeImpl(this);
		setContentView(R.layout.activity_pm1);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		tv_send = (TextView) findViewById(R.id.tv_send);
		tv_title = (TextView) findViewById(R.id.tv_title);
		et_message = (EditText) findViewById(R.id.et_sixin);

		tv_send.setOnClickListener(this);
		iv_return.setOnClickListener(this);
		otherUserId = getIntent().getStringExtra("uid");
	}

	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			finish();
		} else if (v == tv_send) {
			if (TextUtils.isEmpty(et_message.getEditableText())) {
				Toast.makeText(this, "请输入内容！", Toast.LENGTH_SHORT).show();
			} else if (requestHandle == null || requestHandle.isFinished()) {
				requestHandle = woDe.faSongSiXin(User.getInstance().getUserId(this), et_message.getText().toString(), otherUserId, sendHandler);
			}
		}

	}

	private DaYiHttpJsonResponseHandler<Message> sendHandler = new DaYiHttpJsonResponseHandler<Message>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message response) {
			// Only errorcode "0" counts as success, and only then is the screen closed.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// Clearing the text and hiding the keyboard happen before finish.
				et_message.setText(null);
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_message.getWindowToken(),
						0);
				XinJianSiXinActivity.this.finish();
			}
			// Runs outside the success check, so the server's message text is shown for rejected
			// sends as well as accepted ones.
			showMessage(XinJianSiXinActivity.this, response.message);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Message errorResponse) {
			// A transport or parse failure keeps the screen and the typed text, so the user can
			// tap send again.
			Toast.makeText(XinJianSiXinActivity.this, "发送失败，请检查网络！", Toast.LENGTH_SHORT).show();
		}
	};
}
