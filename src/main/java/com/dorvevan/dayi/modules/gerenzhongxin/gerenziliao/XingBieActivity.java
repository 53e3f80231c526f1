/*
 * Lets the user pick one of three mutually exclusive gender options and save it with a visibility
 * Profile. The parcel under "data" gives the current sex value, and the matching option is
 * preselected through performClick, so the same onClick path sets the checked states. Profile
 * starts as Public and is replaced by the getUserQuanXian reply (its gender field) unless the user
 * has already chosen from the options menu. Confirm writes code 1, 2 or 0 into the parcel and
 * sends it via xiuGaiGeRenXinXi. On an errorcode of "0" the parcel is returned as the RESULT_OK
 * data.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.gerenziliao;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.enumclass.Profile;
import com.dorvevan.dayi.bean.entity.enumclass.Type;
import com.dorvevan.dayi.bean.entity.wode.GeRenXinXiList;
import com.dorvevan.dayi.bean.entity.wode.QuanXianInfo;
import com.dorvevan.dayi.bean.entity.wode.XiuGaiGeRenXinXi;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.suishoupai.wode.Gender;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import org.apache.http.Header;

public class XingBieActivity extends DaYiActivity implements View.OnClickListener {
	private ImageView iv_return;
	private TextView tv_confirm;
	private TextView tv_profile;

	private RadioGroup rg;
	/**
	 * Index 0, 1 and 2 map to sex codes 1, 2 and 0 in onClick.
	 */
	private CheckedTextView[] ctvs;
	private WoDe woDe;
	/**
	 * Stays Public until the reply or a menu pick replaces it.
	 */
	private Profile profile = Profile.Public;
	/**
	 * Set by any menu pick so a later reply does not overwrite the user's choice.
	 */
	private boolean profileChosen;
	private GeRenXinXiList geRenXinXiList;

	private DaYiHttpJsonResponseHandler<XiuGaiGeRenXinXi> handler = new DaYiHttpJsonResponseHandler<XiuGaiGeRenXinXi>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawData,
				XiuGaiGeRenXinXi data) {
			// Only errorcode "0" is treated as saved; other codes close nothing and show no
			// message.
			if (TextUtils.equals(data.errorcode, String.valueOf(0))) {
				Toast.makeText(XingBieActivity.this, "修改成功",
						Toast.LENGTH_SHORT).show();
				// The parcel's sex was already set in onClick before the request, so it is
				// returned as is.
				setResult(RESULT_OK, new Intent().putExtra("data", geRenXinXiList));
				finish();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable,
				String rawData, XiuGaiGeRenXinXi data) {
			Toast.makeText(XingBieActivity.this, "修改失败",
					Toast.LENGTH_SHORT).show();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		woDe = new WoDeImpl(this);
		setContentView(R.layout.activity_gerenzhongxin_gerenziliao_xingbie);
		ctvs = new CheckedTextView[3];

		iv_return = (ImageView) findViewById(R.id.iv_return);
		tv_confirm = (TextView) findViewById(R.id.tv_confirm);
		tv_profile = (TextView) findViewById(R.id.tv_profile);
		rg = (RadioGroup) findViewById(R.id.rg_gender);
		// The options are looked up inside rg; onClick relies on their parent being rg to treat
		// them as a group.
		ctvs[0] = (CheckedTextView) rg.findViewById(R.id.ctv_nan);
		ctvs[0].setOnClickListener(this);
		ctvs[1] = (CheckedTextView) rg.findViewById(R.id.ctv_nv);
		ctvs[1].setOnClickListener(this);
		ctvs[2] = (CheckedTextView) rg.findViewById(R.id.ctv_secret);
		ctvs[2].setOnClickListener(this);

		iv_return.setOnClickListener(this);
		tv_confirm.setOnClickListener(this);
		tv_profile.setOnClickListener(this);
		geRenXinXiList = getIntent().getParcelableExtra("data");
		// performClick goes through onClick, so exactly one option ends up checked. The default
		// branch leaves all three unchecked, and confirm then sends nothing.
		switch (Gender.parse(geRenXinXiList.sex)) {
		case Male:
			ctvs[0].performClick();
			break;
		case Female:
			ctvs[1].performClick();
			break;
		case Secret:
			ctvs[2].performClick();
			break;

		default:
			break;
		}
		
		woDe.getUserQuanXian(User.getInstance().getUserId(this), new QuanXianHandler(this) {
			
			@Override
			public void loadProfile(QuanXianInfo quanXianInfo) {
				if (profileChosen) {
					return;
				}
				profile = Profile.parse(quanXianInfo.gender);
				tv_profile.setText(profile.name);
			}
		});
	}

	@Override
	public void onClick(View v) {
		// The gender options behave like radio buttons
		if (v.getParent() == rg) {
			for (CheckedTextView checkedTextView : ctvs) {
				checkedTextView.setChecked(v == checkedTextView);
			}
		}

		switch (v.getId()) {
		case R.id.iv_return:
			this.finish();
			break;
		case R.id.tv_confirm:
			// The parcel is updated before the request but is only handed back to the caller on
			// success. If nothing is checked, confirm does nothing.
			if (ctvs[0].isChecked()) {
				geRenXinXiList.sex = 1;
				int value = 1;
				woDe.xiuGaiGeRenXinXi(User.getInstance().getUserId(this),
						String.valueOf(value), Type.Sex, profile, handler);
			} else if (ctvs[1].isChecked()) {
				geRenXinXiList.sex = 2;
				int value = 2;
				woDe.xiuGaiGeRenXinXi(User.getInstance().getUserId(this),
						String.valueOf(value), Type.Sex, profile, handler);
			} else if (ctvs[2].isChecked()) {
				geRenXinXiList.sex = 0;
				int value = 0;
				woDe.xiuGaiGeRenXinXi(User.getInstance().getUserId(this),
						String.valueOf(value), Type.Sex, profile, handler);
			}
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
		// Each menu branch records the pick, updates profile and shows its name.
		switch (item.getItemId()) {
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
