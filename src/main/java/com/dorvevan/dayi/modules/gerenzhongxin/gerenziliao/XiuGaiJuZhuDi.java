/*
 * Lets the user change their place of residence and who may see it, then saves both to the server.
 * Tapping the area fetches an area list and opens AreaPickActivity2. The picked path comes back,
 * on the launching intent or a new one, into diQus, which confirm requires before it calls
 * updateLive with the text field and the chosen Profile. Visibility starts as Friends and is
 * replaced by the server's residecity permission when that arrives, but not once the user has
 * picked from the options menu. On success the updated data goes back as the "data" result.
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
import android.widget.Toast;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.dengluzhuce.DiQu;
import com.dorvevan.dayi.bean.entity.dengluzhuce.HuoQuDiQuLieBiao;
import com.dorvevan.dayi.bean.entity.enumclass.Profile;
import com.dorvevan.dayi.bean.entity.wode.GeRenXinXiList;
import com.dorvevan.dayi.bean.entity.wode.QuanXianInfo;
import com.dorvevan.dayi.bean.entity.wode.XiuGaiGeRenXinXi;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCe;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCeImpl;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import org.apache.http.Header;

import java.util.ArrayList;

/**
 * Edits where the user lives: the area, picked level by level in AreaPickActivity2 (which comes
 * back here with the chosen path as "result"), and the community's name.
 */
public class XiuGaiJuZhuDi extends DaYiActivity implements View.OnClickListener {
	private TextView tv_area, tv_confirm, tv_profile;
	private ImageView iv_return;
	private EditText et_value;
	private WoDe woDe;
	private DengLuZhuCe dengLuZhuCe;
	/**
	 * Shown until the permission info arrives or the user picks from the menu, and sent as is by
	 * updateLive.
	 */
	private Profile profile = Profile.Friends;
	/**
	 * Set by any menu pick, so a permission reply that arrives after the pick does not undo it.
	 */
	private boolean profileChosen;
	private GeRenXinXiList geRenXinXiList;
	/**
	 * Null until the picker returns a non-empty path; confirm refuses to save while it is null or
	 * empty.
	 */
	private ArrayList<DiQu> diQus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		woDe = new WoDeImpl(this);
		dengLuZhuCe = new DengLuZhuCeImpl(this);
		setContentView(R.layout.older_activity_xiugaijuzhudi);
		((TextView) findViewById(R.id.tv_title)).setText("修改居住地");
		tv_area = (TextView) findViewById(R.id.tv_area);
		tv_confirm = (TextView) findViewById(R.id.tv_confirm);
		tv_profile = (TextView) findViewById(R.id.tv_profile);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		et_value = (EditText) findViewById(R.id.et_value);
		tv_area.setOnClickListener(this);
		tv_confirm.setOnClickListener(this);
		tv_profile.setOnClickListener(this);
		iv_return.setOnClickListener(this);
		// May be null; the area text then falls back to the prompt, and no result data is updated
		// on success.
		geRenXinXiList = getIntent().getParcelableExtra("data");
		tv_area.setText(geRenXinXiList != null && !TextUtils.isEmpty(geRenXinXiList.address) ? geRenXinXiList.address
				: "请选择地区");
		tv_profile.setText(profile.name);
		// Reads a "result" already present on the launching intent; later picks arrive through
		// onNewIntent.
		showResult(getIntent());
		woDe.getUserQuanXian(User.getInstance().getUserId(this), new QuanXianHandler(this) {
			@Override
			public void loadProfile(QuanXianInfo quanXianInfo) {
				if (profileChosen) {
					return;
				}
				// Profile.parse turns the server's int permission into a Profile.
				profile = Profile.parse(quanXianInfo.residecity);
				tv_profile.setText(profile.name);
			}
		});
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without this the pick would be lost, since a reused activity's getIntent() still returns
		// its old intent.
		showResult(intent);
	}

	/** The area picker comes back here with the chosen areas, from the top level down. */
	private void showResult(Intent intent) {
		ArrayList<DiQu> result = intent.getParcelableArrayListExtra("result");
		if (result != null && !result.isEmpty()) {
			diQus = result;
			// DiQu.path builds the shown text from the whole list, and that text later becomes the
			// saved address.
			tv_area.setText(DiQu.path(diQus));
		}
	}

	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			finish();
		} else if (v == tv_area) {
			// Each tap fetches the list again, and the picker opens only from the reply.
			dengLuZhuCe.huoQuDiQuLieBiao("0", areaHandler);
		} else if (v == tv_profile) {
			openOptionsMenu();
		} else if (v == tv_confirm) {
			if (diQus == null || diQus.isEmpty()) {
				Toast.makeText(this, "请选择地区", Toast.LENGTH_SHORT).show();
				return;
			}
			woDe.updateLive(User.getInstance().getUserId(this), diQus, et_value.getEditableText().toString(), profile,
					handler);
		}
	}

	private final DaYiHttpJsonResponseHandler<HuoQuDiQuLieBiao> areaHandler = new DaYiHttpJsonResponseHandler<HuoQuDiQuLieBiao>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, HuoQuDiQuLieBiao response) {
			// Only an errorcode of "0" counts as success; a null errorcode does not match, so the
			// server's message is shown.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// The fetched list is passed as "area" and the profile data as "data".
				startActivity(new Intent(XiuGaiJuZhuDi.this, AreaPickActivity2.class).putExtra("area", response.list)
						.putExtra("data", geRenXinXiList));
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			} else {
				showMessage(XiuGaiJuZhuDi.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				HuoQuDiQuLieBiao errorResponse) {
			showMessage(XiuGaiJuZhuDi.this, R.string.network_error);
		}
	};

	private final DaYiHttpJsonResponseHandler<XiuGaiGeRenXinXi> handler = new DaYiHttpJsonResponseHandler<XiuGaiGeRenXinXi>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, XiuGaiGeRenXinXi response) {
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				showMessage(XiuGaiJuZhuDi.this, "修改成功");
				if (geRenXinXiList != null)
					geRenXinXiList.address = tv_area.getText().toString();
				// Sent even when geRenXinXiList is null, in which case "data" holds null.
				setResult(RESULT_OK, new Intent().putExtra("data", geRenXinXiList));
				finish();
			} else {
				showMessage(XiuGaiJuZhuDi.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				XiuGaiGeRenXinXi errorResponse) {
			showMessage(XiuGaiJuZhuDi.this, R.string.network_error);
		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.profile, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_all:
			profileChosen = true;
			profile = Profile.Public;
			break;
		case R.id.menu_friends:
			profileChosen = true;
			profile = Profile.Friends;
			break;
		case R.id.menu_identity:
			profileChosen = true;
			profile = Profile.Registered;
			break;
		case R.id.menu_secret:
			profileChosen = true;
			profile = Profile.Secret;
			break;
		// Other items leave profile and profileChosen as they were, though the label below is
		// still refreshed.
		default:
			break;
		}
		tv_profile.setText(profile.name);
		return super.onOptionsItemSelected(item);
	}
}
