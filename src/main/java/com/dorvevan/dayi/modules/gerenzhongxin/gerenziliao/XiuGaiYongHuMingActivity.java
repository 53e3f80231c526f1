/*
 * Lets the user edit their username. The caller passes the current profile record as the "data"
 * Parcelable extra, and its username pre-fills the text box. Confirm sends the typed text through
 * WoDe.xiuGaiGeRenXinXi with Type.Username and a fixed Profile.Public visibility. The response
 * handler writes that text back into the same record, returns it as "data" with RESULT_OK and
 * closes the screen.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.gerenziliao;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.enumclass.Profile;
import com.dorvevan.dayi.bean.entity.enumclass.Type;
import com.dorvevan.dayi.bean.entity.wode.GeRenXinXiList;
import com.dorvevan.dayi.bean.entity.wode.XiuGaiGeRenXinXi;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import org.apache.http.Header;

public class XiuGaiYongHuMingActivity extends DaYiActivity implements
		View.OnClickListener {
	private ImageView iv_return, iv_quxiao_xiugaiyonghuming;
	private TextView tv_confirm;
	private EditText et_yonghuming_xiugaiyonghuming;
	private GeRenXinXiList geRenXinXiList;
	private WoDe woDe;
	/**
	 * Holds the text as it was at the moment of confirm. The success handler reads this rather
	 * than the EditText, so edits made while the request is running don't reach the returned
	 * record.
	 */
	private String submittedUsername;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		woDe = new WoDeImpl(this);
		setContentView(R.layout.activity_gerenzhongxin_gerenziliao_xiugaiyonghuming);
		et_yonghuming_xiugaiyonghuming = (EditText) findViewById(R.id.et_yonghuming_xiugaiyonghuming);
		iv_quxiao_xiugaiyonghuming = (ImageView) findViewById(R.id.iv_quxiao_xiugaiyonghuming);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		tv_confirm = (TextView) findViewById(R.id.tv_confirm);
		iv_return.setOnClickListener(this);
		iv_quxiao_xiugaiyonghuming.setOnClickListener(this);
		tv_confirm.setOnClickListener(this);
		// The record is both the source of the initial name and the object handed back on success,
		// so it must be present under "data".
		geRenXinXiList = getIntent().getParcelableExtra("data");
		et_yonghuming_xiugaiyonghuming.setText(geRenXinXiList.username);
	}

	/**
	 * One handler instance serves every confirm click, so repeated clicks all report through the
	 * same callbacks.
	 */
	private DaYiHttpJsonResponseHandler<XiuGaiGeRenXinXi> xiuGaiUserName = new DaYiHttpJsonResponseHandler<XiuGaiGeRenXinXi>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, XiuGaiGeRenXinXi response) {
			// Only errorcode "0" counts as success. Any other code leaves the screen open with no
			// message.
			if (TextUtils.equals(response.errorcode, String
					.valueOf(0))) {
				// The result holds the name that was sent with the request.
				geRenXinXiList.username = submittedUsername;
				showMessage(XiuGaiYongHuMingActivity.this, "修改成功");
				// The caller gets the changed record back in its onActivityResult under the same
				// "data" key it passed in.
				setResult(RESULT_OK, new Intent().putExtra("data",
						geRenXinXiList));

				finish();
			}

		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				XiuGaiGeRenXinXi errorResponse) {
			showMessage(XiuGaiYongHuMingActivity.this, "修改失败");
		}
	};

	@Override
	public void onClick(View v) {
		// Views are compared by identity against the fields set in onCreate rather than by id.
		if (v == iv_return) {
			finish();
		} else if (v == iv_quxiao_xiugaiyonghuming) {
			// This only clears the box. Nothing reaches the server until confirm is pressed.
			et_yonghuming_xiugaiyonghuming.setText(null);
		} else if (v == tv_confirm) {
			// The text is sent exactly as typed, without trimming, so an empty box sends an empty
			// string.
			submittedUsername = et_yonghuming_xiugaiyonghuming.getEditableText()
					.toString();
			woDe.xiuGaiGeRenXinXi(User.getInstance().getUserId(this),
					submittedUsername, Type.Username, Profile.Public,
					xiuGaiUserName);
		}

	}
}
