/*
 * Edits the user's QQ number and saves it with a visibility Profile. The parcel under "data"
 * supplies the current number shown in et_value, and the screen closes if no parcel was passed.
 * Confirm sends the field text via xiuGaiGeRenXinXi with Type.QQ. The profile comes from the
 * getUserQuanXian reply (its qq field), a menu pick, or Friends when neither has set it yet. On an
 * errorcode of "0", the sent text is stored in the parcel and returned as the RESULT_OK data.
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

public class XiuGaiQQHaoActivity extends DaYiActivity implements View.OnClickListener {

	private ImageView iv_return;
	private ImageView iv_quxiao;
	private TextView tv_confirm;
	private EditText et_value;
	private TextView tv_profile;
	private Profile profile;
	private boolean profileChosen;
	/**
	 * The text captured at confirm, kept so the success callback stores what was actually sent
	 * even if the field changed meanwhile.
	 */
	private String sentValue;
	private WoDe woDe;
	private GeRenXinXiList geRenXinXiList;


	private DaYiHttpJsonResponseHandler<XiuGaiGeRenXinXi> changeQQ = new DaYiHttpJsonResponseHandler<XiuGaiGeRenXinXi>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawData,
				XiuGaiGeRenXinXi data) {
			// Only errorcode "0" updates the parcel and closes the screen.
			if(TextUtils.equals(data.errorcode, String.valueOf(0))){
				// The number that was sent is what gets stored and returned.
				geRenXinXiList.qq = sentValue;
				showMessage(XiuGaiQQHaoActivity.this, "修改成功");
				setResult(RESULT_OK, new Intent().putExtra("data", geRenXinXiList));
				finish();
			}
			// Runs on every successful reply. For a non-"0" code it puts the stored number back in
			// the field, which discards the user's edit.
			et_value.setText(geRenXinXiList.qq);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable,
				String rawData, XiuGaiGeRenXinXi data) {
			// The field keeps the user's text, so confirm can be pressed again.
			showMessage(XiuGaiQQHaoActivity.this, "修改失败");
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		woDe = new WoDeImpl(this);
		setContentView(R.layout.activity_gerenzhongxin_gerenziliao_xiugaiqqhao);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_quxiao = (ImageView) findViewById(R.id.iv_quxiao);
		tv_confirm = (TextView) findViewById(R.id.tv_confirm);
		et_value = (EditText) findViewById(R.id.et_value);
		tv_profile = (TextView) findViewById(R.id.tv_profile);

		iv_return.setOnClickListener(this);
		iv_quxiao.setOnClickListener(this);
		tv_confirm.setOnClickListener(this);
		tv_profile.setOnClickListener(this);
		geRenXinXiList = getIntent().getParcelableExtra("data");
		// finish only schedules the close; the rest of onCreate, including the request below,
		// still runs.
		if(geRenXinXiList == null){
			this.finish();
		}else {
			et_value.setText(geRenXinXiList.qq);
		}

		woDe.getUserQuanXian(User.getInstance().getUserId(this), new QuanXianHandler(this) {
			
			@Override
			public void loadProfile(QuanXianInfo quanXianInfo) {
				// Set by any menu pick so a later reply does not overwrite the user's choice.
				if (profileChosen) {
					return;
				}
				profile = Profile.parse(quanXianInfo.qq);
				tv_profile.setText(profile.name);
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Applies the fade transition on every click, whichever view was clicked.
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
		switch (v.getId()) {
		case R.id.iv_return:
			this.finish();
			break;
		case R.id.iv_quxiao:
			// Clears only the field; nothing is sent until confirm.
			et_value.setText(null);
			break;
		case R.id.tv_confirm:
			// The text is sent unchanged, empty input included.
			sentValue = et_value.getEditableText().toString();
			woDe.xiuGaiGeRenXinXi(User.getInstance().getUserId(this),
					sentValue, Type.QQ,
					profile != null ? profile : Profile.Friends,
					changeQQ);
			break;
		case R.id.tv_profile:
			this.openOptionsMenu();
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
		switch (item.getItemId()) {
		// Each menu branch records the pick, updates profile and shows its name.
		case R.id.menu_secret:
			profileChosen = true;
			tv_profile.setText((profile = Profile.Secret).name);
			break;
		case R.id.menu_identity:
			profileChosen = true;
			tv_profile.setText((profile = Profile.Registered).name);
			break;
		case R.id.menu_friends:
			profileChosen = true;
			tv_profile.setText((profile = Profile.Friends).name);
			break;
		case R.id.menu_all:
			profileChosen = true;
			tv_profile.setText((profile = Profile.Public).name);
			break;

		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
