/*
 * Form for replying to a comment. It posts the typed text, with the current user's id and the
 * comment id from the "id" extra, through ChichaQu. On success it closes with RESULT_OK. The
 * finish button is disabled while a request is in flight and enabled again in both the success and
 * failure callbacks. Cancel asks for confirmation before closing.
 */
package com.dorvevan.dayi.modules.chichaqu;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.chichaqu.ChiChaQuImpl;
import com.dorvevan.dayi.network.chichaqu.ChichaQu;
import com.dorvevan.dayi.utils.QuitComfirmDialog;

import org.apache.http.Header;

public class ChiChaQuHuiFuActivity extends DaYiActivity implements View.OnClickListener {

	private EditText et_content;
	private TextView tv_quxiao;
	private TextView tv_wancheng;

	private ChichaQu chichaQu;
	private String commentid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chichaqu_huifu);

		// The intent must carry extras with "id"; if it has no extras, getExtras returns null and
		// this line throws.
		commentid = getIntent().getExtras().getString("id");

		chichaQu = new ChiChaQuImpl(this);

		tv_quxiao = (TextView) findViewById(R.id.tv_quxiao);
		tv_quxiao.setOnClickListener(this);

		tv_wancheng = (TextView) findViewById(R.id.tv_wancheng);
		tv_wancheng.setOnClickListener(this);

		et_content = (EditText) findViewById(R.id.et_content);
	}

	@Override
	public void onClick(View v) {
		if (v == tv_quxiao) {
			new QuitComfirmDialog(ChiChaQuHuiFuActivity.this, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Only the positive button closes the form; any other choice leaves the typed
					// text in place.
					if (which == DialogInterface.BUTTON_POSITIVE) {
						finish();
						overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
					}
				}
			});
		} else if (v == tv_wancheng) {
			// Only empty text is rejected; text made only of spaces passes and is sent.
			if (TextUtils.isEmpty(et_content.getEditableText())) {
				Toast.makeText(this, "回复不能为空", Toast.LENGTH_SHORT).show();
			} else {
				// Blocks a second tap from sending a duplicate reply while the first request is
				// pending.
				tv_wancheng.setClickable(false);
				chichaQu.chiChaQu$HuiFuPingLuen(User.getInstance().getUserId(this), commentid, String.valueOf(et_content.getEditableText()),
						new ResultResponseHandler(this, false));
			}
		}

	}

	private final class ResultResponseHandler extends GsonHttpResponseHandler<Message> {
		public ResultResponseHandler(Context context, boolean isCache) {
			super(context, Message.class, isCache);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable e, String rawJsonData, Message errorResponse) {
			e.printStackTrace();
			showMessage(ChiChaQuHuiFuActivity.this, R.string.network_error);
			tv_wancheng.setClickable(true);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message response, boolean fromCache) {
			// Success means errorcode equals the string "0". Any other value, including null,
			// shows the server's message and keeps the form open so the user can retry.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				showMessage(ChiChaQuHuiFuActivity.this, "回复成功");
				// Lets the screen that opened this one see that a reply was posted.
				setResult(RESULT_OK);
				finish();
			} else {
				showMessage(ChiChaQuHuiFuActivity.this, response.message);
			}
			tv_wancheng.setClickable(true);
		}

	}
}
