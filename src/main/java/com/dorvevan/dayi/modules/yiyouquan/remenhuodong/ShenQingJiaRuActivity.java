/*
 * Lets the user submit a join request with a free-text reason, either for an activity or for a
 * local group, depending on the "type" extra. onCreate reads the target id, name and type from the
 * launching intent and wires the back icon and submit button to onClick. onClick sends the reason
 * through the YiYouQuan network interface and passes one of two response handlers held in fields.
 * Each handler treats errorcode "0" as success, returns RESULT_OK to the caller and closes the
 * screen. Otherwise it shows the server's message or a toast.
 */
package com.dorvevan.dayi.modules.yiyouquan.remenhuodong;

import android.os.Bundle;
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
import com.dorvevan.dayi.bean.entity.yiyouquan.CanJiaHuoDong;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuan;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuanImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import org.apache.http.Header;

public class ShenQingJiaRuActivity extends DaYiActivity implements
		View.OnClickListener {

	private ImageView iv_return;
	private EditText et_yuanyin;
	private Button bt_tijiaoshenqing;
	private TextView tv_shenqingbiaoti;
	/**
	 * Target id sent to the server. Below it, type selects the request: 0 means the activity
	 * signup call and 1 means the group join call.
	 */
	private int activityid;
	private int type;
	private String name;
	private String message1;
	private YiYouQuan yiYouQuan;
	private CanJiaHuoDong canJiaHuoDong;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created here, before any click can reach onClick, which uses it unconditionally.
		yiYouQuan = new YiYouQuanImpl(this);
		setContentView(R.layout.activity_remenhuodong_shenqingjiaru);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		// Callers must start this screen with extras. Bundle.getInt returns 0 for a missing key,
		// so a missing "type" falls into the activity signup path.
		Bundle bundle = getIntent().getExtras();
		activityid = bundle.getInt("activityid");
		name = bundle.getString("name");
		type = bundle.getInt("type");
		et_yuanyin = (EditText) findViewById(R.id.et_yuanyin);
		bt_tijiaoshenqing = (Button) findViewById(R.id.bt_tijiaoshengqing);
		bt_tijiaoshenqing.setOnClickListener(this);
		tv_shenqingbiaoti = (TextView) findViewById(R.id.tv_shenqingbiaoti);
		// The fixed prefix is joined with the name from the extras, so a missing "name" shows as
		// "null" after it.
		tv_shenqingbiaoti.setText("申请加入" + name);
	}

	@Override
	public void onClick(View v) {
		if (v == bt_tijiaoshenqing) {
			message1 = et_yuanyin.getText().toString();
			// Any type other than 0 or 1 makes the submit button do nothing. An empty reason is
			// still sent as is.
			if (type == 0) {
				yiYouQuan.canJiaHuoDong(User.getInstance().getUserId(this),
						activityid, User.getInstance().getUserName(this),
						message1, canjiahuodonghandler);
			} else if (type == 1) {
				// Unlike canJiaHuoDong, this call takes the user name before the target id.
				yiYouQuan.jiaRuTongChengHui(
						User.getInstance().getUserId(this),
						User.getInstance().getUserName(this), activityid,
						message1, jiaruquanziHandler);
			}
		} else if (v == iv_return) {
			// The fade animation is applied right after finish so the screen closes with a fade
			// rather than the default transition.
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
	}
	
	/**
	 * Field initializers run at construction, before onCreate, so both handlers already exist by
	 * the time onClick can pass them.
	 */
	private DaYiHttpJsonResponseHandler<CanJiaHuoDong> canjiahuodonghandler = new DaYiHttpJsonResponseHandler<CanJiaHuoDong>(){
		
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, CanJiaHuoDong response) {
			// TextUtils.equals returns false, rather than throwing, when errorcode is null, so
			// that case falls to the message branch.
			if(TextUtils.equals(response.errorcode, String.valueOf(0))){
                showMessage(ShenQingJiaRuActivity.this, "报名成功");
                setResult(RESULT_OK);
                finish();
			}else{
				showMessage(ShenQingJiaRuActivity.this, response.message);
			}
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				CanJiaHuoDong errorResponse) {
			showMessage(ShenQingJiaRuActivity.this, R.string.network_error);
		}
	};
	
	
	private AsyncHttpResponseHandler jiaruquanziHandler = new AsyncHttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				// The raw body is parsed by hand here and stored in the canJiaHuoDong field. Gson
				// returns null for an empty body, and then nothing is shown and the screen stays
				// open.
				canJiaHuoDong = new Gson().fromJson(new String(responseBody),
						CanJiaHuoDong.class);
				if (canJiaHuoDong != null) {
					if (canJiaHuoDong.errorcode.equals(String.valueOf(0))) {
						Toast.makeText(ShenQingJiaRuActivity.this, "申请已递交成功",
								Toast.LENGTH_SHORT).show();
						setResult(RESULT_OK);
						finish();
						overridePendingTransition(android.R.anim.fade_in,
								android.R.anim.fade_out);
					} else {
						Toast.makeText(ShenQingJiaRuActivity.this,
								canJiaHuoDong.message, Toast.LENGTH_SHORT)
								.show();
					}
				}
			} catch (JsonSyntaxException e) {
				// Malformed JSON gets a load-failure toast, not the network-error one used in
				// onFailure.
				Toast.makeText(ShenQingJiaRuActivity.this,
						R.string.load_data_failure, Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}

		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
				Throwable error) {
			Toast.makeText(ShenQingJiaRuActivity.this, R.string.network_error,
					Toast.LENGTH_SHORT).show();
		}

	};
}
