/*
 * Lets the user write a comment with a star rating and submit it. init reads the course id and
 * catalog id from the launching intent. The finish button sends the text, the rating, the current
 * user id and both ids through videoDataPingLuen. The response handler closes the screen with
 * RESULT_OK when the server reports error code 0.
 */
package com.dorvevan.dayi.modules.teadaoyuan;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.modules.guide.BaseActivity;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.teadaoyuan.TeaDaoYuan;
import com.dorvevan.dayi.network.teadaoyuan.TeaDaoYuanImpl;

import org.apache.http.Header;

public class PingLuenActivity extends BaseActivity implements View.OnClickListener{
	private View btBack,btWancheng;
	private EditText et_content;
	private RatingBar  rb_pingfen; 
	/**接口*/
	private TeaDaoYuan TeaDaoYuan;
	/**
	 * 课程id
	 */
	private String courseid;
	/**
	 * 目录id
	 */
	private String catalogid;
	@Override
	public void findView() {
		setContentView(R.layout.teadaoyuan_pingluen_view);
		btBack = findViewById(R.id.btBack); 
		btWancheng = findViewById(R.id.btWancheng);
		et_content = (EditText) findViewById(R.id.et_content);
		rb_pingfen = (RatingBar)findViewById(R.id.rb_pingfen);
	} 

	@Override
	public void init() {
		TeaDaoYuan = new TeaDaoYuanImpl(this);
		// Extra "id" holds the course id; getStringExtra yields null when the extra is missing,
		// and that null is sent as it is.
		courseid = getIntent().getStringExtra("id");
		catalogid = getIntent().getStringExtra("catalogid");
	} 

	@Override
	public void registeredEvents() {
		btBack.setOnClickListener(this);
		btWancheng.setOnClickListener(this);
	} 

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btBack:
			finish();
			break;
		case R.id.btWancheng:
			String content  = et_content.getEditableText().toString();
			// Only null or zero-length text is rejected; text made only of spaces passes and is
			// sent.
			if(TextUtils.isEmpty(content)){
				TextHelper.showToast(this, "请输入评论内容");
				return;
			}
			// The rating goes out as a float string, so four stars becomes "4.0" and three and a
			// half becomes "3.5".
			TeaDaoYuan.videoDataPingLuen(User.getInstance().getUserId(this), courseid, content, catalogid,String.valueOf(rb_pingfen.getRating()), handler);
			break;
		default:
			break;
		} 
	}
	private GsonHttpResponseHandler<Message> handler = new GsonHttpResponseHandler<Message>(this, Message.class){
		public void onStart() {
			System.out.println(getRequestURI().toString());
		};
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, 
				Message response, boolean fromCache) {
			System.out.println(rawJsonResponse);
			// The screen closes only when errorcode equals the string "0", but the server message
			// is shown in every success callback, whether or not the screen closed.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				PingLuenActivity.this.setResult(RESULT_OK);
				PingLuenActivity.this.finish();
			}
			showMessage(PingLuenActivity.this.context(), response.message);
		};
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, 
				String rawJsonData, Message errorResponse) {
			showMessage(PingLuenActivity.this.context(), R.string.network_error);
		}
	}; 
}
