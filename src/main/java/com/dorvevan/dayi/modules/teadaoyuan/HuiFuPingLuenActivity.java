/*
 * Lets the user write a reply to the comment whose id is in the "id" extra and post it. On
 * errorcode "0" the screen sets RESULT_OK and finishes, which DataDetailsActivity's request 142
 * uses to reload its comment list; on any other result the screen stays open with the server
 * message shown.
 */
package com.dorvevan.dayi.modules.teadaoyuan;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.modules.guide.BaseActivity;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.teadaoyuan.TeaDaoYuan;
import com.dorvevan.dayi.network.teadaoyuan.TeaDaoYuanImpl;

import org.apache.http.Header;

public class HuiFuPingLuenActivity extends BaseActivity implements View.OnClickListener {

	private View btBack;
	private TextView tv_title;
	// 完成
	private View btWancheng;
	/** 评论内容 */
	private EditText et_content;
	private View rl_1;
	private View ll_1;

	private TeaDaoYuan teaDaoYuan;
	/**
	 * Comment id passed in by the caller; sent unchanged with the reply.
	 */
	private String commentid;
	@Override
	public void findView() {
		setContentView(R.layout.teadaoyuan_pingluen_view);
		{// 分割线
			ll_1 = findViewById(R.id.ll_1);
			rl_1 = findViewById(R.id.rl_1);
			tv_title = (TextView) findViewById(R.id.tv_title);
			et_content = (EditText) findViewById(R.id.et_content);
			btBack = findViewById(R.id.btBack);
			btWancheng = findViewById(R.id.btWancheng);
		}// 分割线

	}

	@Override
	public void registeredEvents() {
		btBack.setOnClickListener(this);
		btWancheng.setOnClickListener(this);

	}

	@Override
	public void init() {
		// These two sections of the layout are hidden for replies, leaving the title and text
		// field.
		ll_1.setVisibility(View.GONE);
		rl_1.setVisibility(View.GONE);
		tv_title.setText("回复评论");
		commentid = getIntent().getStringExtra("id");
		teaDaoYuan = new TeaDaoYuanImpl(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btBack:
			finish();
			break;
			
		case R.id.btWancheng:
			String content = et_content.getEditableText().toString();
			// Only an empty string is rejected; whitespace-only text is still sent.
			if (TextUtils.isEmpty(content)) {
				toast("请输入回复内容");
			} else {
				// The outcome arrives in handler; the screen stays open until the server accepts
				// the reply.
				teaDaoYuan.videoDataHuiFuPingLuen(User.getInstance().getUserId(this), commentid, content, handler);
			}
			break;

		default:
			break;
		}
	}
	
	private GsonHttpResponseHandler<Message> handler = new GsonHttpResponseHandler<Message>(HuiFuPingLuenActivity.this, Message.class) {

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message response,
				boolean fromCache) {
			// Only errorcode "0" closes the screen with RESULT_OK; other codes leave the text in
			// place so the user can retry.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				HuiFuPingLuenActivity.this.setResult(RESULT_OK);
				HuiFuPingLuenActivity.this.finish();
			} 
			// The server message is shown on both accepted and rejected replies.
			showMessage(HuiFuPingLuenActivity.this.context(), response.message);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				Message errorResponse) {
			showMessage(HuiFuPingLuenActivity.this.context(), R.string.network_error);
		}
	};

}
