/*
 * Screen for sending a friend request, with an optional greeting, to the user whose id arrives in
 * the "uid" extra. BaseActivity's findView, registeredEvents and init hooks set the layout, wire
 * the two buttons, and prepare the default greeting and the HaoYou helper. The send button posts
 * the request, and the handler closes the screen with RESULT_OK when the server accepts it.
 */
package com.dorvevan.dayi.modules.gerenzhongxin_third.addfriend;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.modules.guide.BaseActivity;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.haoyou.HaoYou;
import com.dorvevan.dayi.network.haoyou.HaoYouImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import org.apache.http.Header;

public class AddFriendActivity extends BaseActivity implements View.OnClickListener {
	private View btBack;
	private View btSend;
	private EditText et_name;
	/**
	 * message is the default greeting, also shown as the field's hint; otherid is the target
	 * user's id.
	 */
	private String message, otherid;
	private HaoYou haoYou;

	
	@Override
	public void findView() {
		setContentView(R.layout.add_friend_view);
		btBack = findViewById(R.id.iv_return);
		btSend = findViewById(R.id.tv_send);
		et_name = (EditText)findViewById(R.id.et_name);
		
	}

	@Override
	public void registeredEvents() {
		btBack.setOnClickListener(this);
		btSend.setOnClickListener(this);

	}

	@Override
	public void init() {
		message = "我是"+User.getInstance().getUserName(this);
		et_name.setHint(message);
		haoYou = new HaoYouImpl(this);
		otherid = getIntent().getStringExtra("uid");
	}

	@Override
	public void onClick(View v) {
		if(v == btBack){
			finish();
		}else if(v == btSend){
			String text = message;
			// An empty field sends the default greeting, so a request never goes out blank; for a
			// user named X the text is 我是X.
			if(!TextUtils.isEmpty(et_name.getEditableText())){
				text = et_name.getEditableText().toString();
			}
			
			haoYou.tianJiaHaoYou(text, User.getInstance().getUserId(this), 
					otherid, handler);
		}

	}
	
	private DaYiHttpJsonResponseHandler<Message> handler = new DaYiHttpJsonResponseHandler<Message>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message response) {
			// On success the result is set before finish, so the caller's onActivityResult sees
			// RESULT_OK. The server message is shown in both cases, even after finish.
			if(TextUtils.equals(response.errorcode, AddFriendActivity.STATUS_SUCCESS)){
				setResult(Activity.RESULT_OK);
				finish();
			}
			showMessage(context(), response.message);
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, Message errorResponse) {
			showMessage(context(), R.string.network_error);
		}
	};
}
