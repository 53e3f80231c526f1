/*
 * Edits the user's real name and who may see it. The realname from the "data" record pre-fills the
 * box. A permission request supplies the starting visibility unless the options menu has already
 * chosen one. Confirm stores the typed text in sentValue and sends it with Type.Realname and the
 * current profile. When the server returns errorcode "0", the record's realname becomes sentValue
 * and the record is returned as "data" with RESULT_OK.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.gerenziliao;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.enumclass.Profile;
import com.dorvevan.dayi.bean.entity.enumclass.Type;
import com.dorvevan.dayi.bean.entity.wode.GeRenXinXiList;
import com.dorvevan.dayi.bean.entity.wode.QuanXianInfo;
import com.dorvevan.dayi.bean.entity.wode.XiuGaiGeRenXinXi;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import org.apache.http.Header;

public class ZhenShiXingMingActivity extends DaYiActivity implements
		View.OnClickListener {
	private ImageView iv_return;
	private TextView tv_confirm, tv_profile;
	private EditText et_xingming_zhenshixingming;
	private ImageView iv_quxiao_zhenshixingming;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		woDe = new WoDeImpl(this);
		setContentView(R.layout.activity_gerenzhongxin_gerenziliao_zhenshixingming);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		tv_confirm = (TextView) findViewById(R.id.tv_confirm);
		tv_profile = (TextView) findViewById(R.id.tv_profile);
		et_xingming_zhenshixingming = (EditText) findViewById(R.id.et_xingming_zhenshixingming);
		iv_quxiao_zhenshixingming = (ImageView) findViewById(R.id.iv_quxiao_zhenshixingming);
		iv_return.setOnClickListener(this);
		iv_quxiao_zhenshixingming.setOnClickListener(this);
		tv_confirm.setOnClickListener(this);
		tv_profile.setOnClickListener(this);
		// The record must be present, because the next line reads realname from it and the success
		// handler returns it.
		geRenXinXiList = getIntent().getParcelableExtra("data");
		et_xingming_zhenshixingming.setText(geRenXinXiList.realname);
		// The visibility arrives asynchronously, so until the response lands, profile keeps its
		// Public default.
		woDe.getUserQuanXian(User.getInstance().getUserId(this),
				new QuanXianHandler(this) {

					@Override
					public void loadProfile(QuanXianInfo quanXianInfo) {
						// The visibility comes from the realname field of the permission info. A
						// menu choice made before this response arrives is kept.
						if (profileChosen) {
							return;
						}
						profile = Profile.parse(quanXianInfo.realname);
						tv_profile.setText(profile.name);
					}
				});

	}

	private DaYiHttpJsonResponseHandler<XiuGaiGeRenXinXi> ChangeRealNameHandler = new DaYiHttpJsonResponseHandler<XiuGaiGeRenXinXi>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, XiuGaiGeRenXinXi response) {
			// Only errorcode "0" is treated as success. The updated name is the one that was
			// sent.
			if (TextUtils.equals(response.errorcode, String
					.valueOf(0))) {
				showMessage(ZhenShiXingMingActivity.this, "修改成功");
				geRenXinXiList.realname = sentValue;
				setResult(RESULT_OK, new Intent().putExtra("data",
						geRenXinXiList));
				finish();
			}

		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				XiuGaiGeRenXinXi errorResponse) {
			// Only this callback shows a failure message. A non-zero errorcode that reaches
			// onSuccess shows nothing and leaves the screen open.
			showMessage(ZhenShiXingMingActivity.this, "修改失败");
		}
	};
	private WoDe woDe;
	private GeRenXinXiList geRenXinXiList;
	/**
	 * Starts as Public, so a confirm made before the permission response or any menu choice sends
	 * Public.
	 */
	private Profile profile = Profile.Public;
	/**
	 * Becomes true on any menu choice and stays true for the life of the screen.
	 */
	private boolean profileChosen;
	/**
	 * Holds the text from the last confirm click, which the success handler copies into the
	 * record.
	 */
	private String sentValue;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_return:
			finish();
			break;

		case R.id.tv_confirm:
			// The text is sent untrimmed, so an empty box sends an empty string.
			sentValue = et_xingming_zhenshixingming.getEditableText().toString();
			woDe.xiuGaiGeRenXinXi(User.getInstance().getUserId(this),
					sentValue,
					Type.Realname,
					profile, ChangeRealNameHandler);
			break;
		// Only the label opens the menu. No row on this screen has a listener.
		case R.id.tv_profile:
			openOptionsMenu();
			break;

		case R.id.iv_quxiao_zhenshixingming:
			// This clears only the local box. The server copy changes only through confirm.
			et_xingming_zhenshixingming.setText(null);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.profile, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The items map as follows: menu_all to Public, menu_friends to Friends, menu_identity to
		// Registered and menu_secret to Secret. Each one also sets profileChosen so a later
		// permission response is ignored.
		switch (item.getItemId()) {
		case R.id.menu_all:
			profileChosen = true;
			tv_profile.setText((profile = Profile.Public).name);
			break;
		case R.id.menu_friends:
			profileChosen = true;
			tv_profile.setText((profile = Profile.Friends).name);
			break;
		case R.id.menu_identity:
			profileChosen = true;
			tv_profile.setText((profile = Profile.Registered).name);
			break;
		case R.id.menu_secret:
			profileChosen = true;
			tv_profile.setText((profile = Profile.Secret).name);
			break;
		default:
			break;
		}
		// The superclass result is returned whether or not an item matched.
		return super.onOptionsItemSelected(item);
	}
}
