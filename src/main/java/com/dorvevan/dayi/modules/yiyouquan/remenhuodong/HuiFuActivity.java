/*
 * Lets the user write a comment or reply for an activity and posts it under the current user's id
 * and name. onCreate reads "tid", "type" and "message" from the extras. type 1 leaves the prefix
 * line empty; any other type shows the message as a prefix. On a successful post the screen sets
 * RESULT_OK and finishes, so the caller can reload. The back button asks for confirmation before
 * closing.
 */
package com.dorvevan.dayi.modules.yiyouquan.remenhuodong;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.yiyouquan.CanJiaHuoDong;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuan;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuanImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.QuitComfirmDialog;

import org.apache.http.Header;

public class HuiFuActivity extends DaYiActivity implements View.OnClickListener {
	private ImageView iv_return;
	private Button bt_dianping;
	private TextView tv_biaoti, tv_title;
	private EditText et_pinglun;
	private YiYouQuan yiYouQuan;
	private int tid;
	/**
	 * 1 marks a top-level comment; the caller also passes 2 for a reply.
	 */
	private int type;
	private ProgressDialog progressDialog;
	private String message;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		yiYouQuan = new YiYouQuanImpl(this);
		setContentView(R.layout.activity_huifu);

		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		bt_dianping = (Button) findViewById(R.id.bt_dianping);
		bt_dianping.setOnClickListener(this);
		tv_biaoti = (TextView) findViewById(R.id.tv_biaoti);
		tv_title = (TextView) findViewById(R.id.tv_title);
		et_pinglun = (EditText) findViewById(R.id.et_pinglun);

		Bundle bundle = getIntent().getExtras();
		tid = bundle.getInt("tid");
		type = bundle.getInt("type");
		message = bundle.getString("message");
		// tv_title holds the reply prefix, and onClick later branches on whether it is empty, not
		// on type.
		if (type == 1) {
			tv_title.setText(null);
			tv_biaoti.setText("点评");
		} else {
			tv_title.setText(message);
			tv_biaoti.setText("回复");
		}
	}

	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			// The dialog only finishes the screen when the positive button is pressed; other
			// choices keep the draft.
			new QuitComfirmDialog(this, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (which == DialogInterface.BUTTON_POSITIVE) {
						finish();
						overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
					}
				}
			});
		} else if (v == bt_dianping) {
			// An empty input posts nothing and shows a toast; whitespace alone counts as
			// non-empty.
			if (TextUtils.isEmpty(et_pinglun.getEditableText())) {
				Toast.makeText(this, "评论不能为空", Toast.LENGTH_SHORT).show();
			} else {
				if (TextUtils.isEmpty(tv_title.getText())) {
					progressDialog = ProgressDialog.show(this, "正在评论", "请稍候,正在发送数据");
					yiYouQuan.woYaoDianPing(String.valueOf(tid), et_pinglun.getEditableText().toString(), User.getInstance().getUserId(this),
							User.getInstance().getUserName(this), woYaoDianPingHandler);
				} else {
					progressDialog = ProgressDialog.show(this, "正在评论", "请稍候,正在发送数据");
					// The prefix is joined straight onto the text: a prefix of "回复 A:" and the
					// input "hi" send "回复 A:hi".
					yiYouQuan.woYaoDianPing(String.valueOf(tid), tv_title.getText() + et_pinglun.getEditableText().toString(), User.getInstance()
							.getUserId(this), User.getInstance().getUserName(this), woYaoDianPingHandler);
				}
			}
		}
	}

	private DaYiHttpJsonResponseHandler<CanJiaHuoDong> woYaoDianPingHandler = new DaYiHttpJsonResponseHandler<CanJiaHuoDong>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, CanJiaHuoDong response) {
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				progressDialog.dismiss();
				showMessage(HuiFuActivity.this, "点评回复成功");
				// RESULT_OK tells the caller to reload its comment list; any other outcome leaves
				// the result unset.
				setResult(RESULT_OK);
				finish();
			} else {
				progressDialog.dismiss();
				// On an error the screen stays open with the text kept, so the user can send
				// again.
				showMessage(HuiFuActivity.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, CanJiaHuoDong errorResponse) {
			// The dialog shown before the request is dismissed on all three outcomes.
			progressDialog.dismiss();
			showMessage(HuiFuActivity.this, R.string.network_error);
		}
	};
}
