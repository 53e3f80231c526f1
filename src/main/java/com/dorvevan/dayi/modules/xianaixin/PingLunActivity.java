/*
 * Collects a star rating and comment text for an activity and posts them through TeaDaoYuan. On a
 * success code it sets RESULT_OK and closes, so the caller can reload. Any other outcome shows a
 * message and keeps the screen open for another try.
 */
package com.dorvevan.dayi.modules.xianaixin;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.teadaoyuan.TeaDaoYuan;
import com.dorvevan.dayi.network.teadaoyuan.TeaDaoYuanImpl;

import org.apache.http.Header;

public class PingLunActivity extends DaYiActivity implements android.view.View.OnClickListener{
	private ImageView iv_return; 
	private TextView tv_wancheng;
	private RatingBar rb_pingfen;
	private EditText et_content;
	private int activityid, catalogid;
	private TeaDaoYuan TeaDaoYuan;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teadaoyuan_pingluen_view);
		// The caller must supply int extras "activityid" and "id"; "id" becomes catalogid.
		Bundle bundle = getIntent().getExtras();
		activityid = bundle.getInt("activityid");
		catalogid = bundle.getInt("id");
		TeaDaoYuan = new TeaDaoYuanImpl(this);
		iv_return=(ImageView) findViewById(R.id.btBack);
		iv_return.setOnClickListener(this);
		tv_wancheng=(TextView) findViewById(R.id.btWancheng);
		tv_wancheng.setOnClickListener(this);
		rb_pingfen = (RatingBar) findViewById(R.id.rb_pingfen);
		et_content = (EditText) findViewById(R.id.et_content);
	}
	
	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} else if (v == tv_wancheng) {
			String content = et_content.getEditableText().toString();
			// Only empty text is refused; whitespace-only text passes because isEmpty doesn't
			// trim.
			if (TextUtils.isEmpty(content)) {
				TextHelper.showToast(this, "请输入评论内容");
			} else {
				// The float rating is sent as text, so 3.5 stars gives "3.5" and 3 stars gives
				// "3.0".
				TeaDaoYuan.videoDataPingLuen(User.getInstance().getUserId(this), String.valueOf(activityid), content, String.valueOf(catalogid), String.valueOf(rb_pingfen.getRating()), new ResultResponseHandler(this, false));
			}
		}
	}
	
	private final class ResultResponseHandler extends GsonHttpResponseHandler<Message>{
		public ResultResponseHandler(Context context, boolean needCache) {
			super(context, Message.class, needCache);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Message errorResponse) {
			throwable.printStackTrace();
			// The screen stays open with the typed text, so the user can submit again.
			showMessage(PingLunActivity.this, R.string.network_error);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message response, boolean fromCache) {
			// Success is errorcode "0".
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) 
			{
				// Set before finish so the caller's onActivityResult receives RESULT_OK.
				PingLunActivity.this.setResult(RESULT_OK);
				showMessage(PingLunActivity.this, "评论成功");
				PingLunActivity.this.finish();
			} 
			else 
			{
				showMessage(PingLunActivity.this, response.message);
			}
		}
	}
}
