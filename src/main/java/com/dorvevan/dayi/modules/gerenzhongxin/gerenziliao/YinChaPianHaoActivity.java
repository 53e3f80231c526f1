/*
 * Lets the user pick tea preferences from seven checkable labels and choose who may see them. The
 * incoming record's teaHobby entries are trimmed and matched against each label's text to
 * pre-check them. The set "list" mirrors whatever is checked, and each click toggles a label and
 * the set together. A permission request supplies the starting visibility unless the options menu
 * has already set one, which profileChosen tracks. Confirm sends the set with Type.Teahobby and
 * the chosen profile. When the server returns errorcode "0", the record's teaHobby is replaced by
 * the set and returned as "data" with RESULT_OK.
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
import android.widget.RelativeLayout;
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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.http.Header;

public class YinChaPianHaoActivity extends DaYiActivity implements
		View.OnClickListener {

	private ImageView iv_return;
	private CheckedTextView ctv_bingcha, ctv_daipaocha, ctv_sancha,
			ctv_shengcha, ctv_shucha, ctv_tuocha, ctv_zhauncha;
	private TextView tv_confirm, tv_profile;
	private GeRenXinXiList geRenXinXiList;
	private RelativeLayout rl_profile;
	private WoDe woDe;
	/**
	 * Holds the text of each checked label. Being a HashSet, a hobby that appears twice is kept
	 * once, and the order of the list sent to the server is not fixed.
	 */
	private Set<String> list;
	/**
	 * Lists the labels in the order they are added below. It is used only to match incoming
	 * hobbies to labels.
	 */
	private List<CheckedTextView> viewlist;
	/**
	 * The visibility sent with confirm. It has no initializer, so it stays null until the
	 * permission response or a menu choice sets it.
	 */
	private Profile profile;
	/**
	 * Any menu choice sets this, so a permission response that arrives later won't overwrite the
	 * user's pick.
	 */
	private boolean profileChosen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		woDe = new WoDeImpl(this);
		setContentView(R.layout.activity_gerenzhongxin_gerenziliao_yinchapianhao);

		viewlist = new ArrayList<CheckedTextView>();

		viewlist.add(ctv_bingcha = (CheckedTextView) findViewById(R.id.ctv_bingcha));

		viewlist.add(ctv_daipaocha = (CheckedTextView) findViewById(R.id.ctv_daipaocha));

		viewlist.add(ctv_sancha = (CheckedTextView) findViewById(R.id.ctv_sancha));

		viewlist.add(ctv_shengcha = (CheckedTextView) findViewById(R.id.ctv_shengcha));
		viewlist.add(ctv_shucha = (CheckedTextView) findViewById(R.id.ctv_shucha));
		viewlist.add(ctv_tuocha = (CheckedTextView) findViewById(R.id.ctv_tuocha));

		viewlist.add(ctv_zhauncha = (CheckedTextView) findViewById(R.id.ctv_zhauncha));
		iv_return = (ImageView) findViewById(R.id.iv_return);
		rl_profile = (RelativeLayout) findViewById(R.id.rl_profile);
		tv_confirm = (TextView) findViewById(R.id.tv_confirm);
		tv_profile = (TextView) findViewById(R.id.tv_profile);
		iv_return.setOnClickListener(this);
		ctv_bingcha.setOnClickListener(this);
		ctv_daipaocha.setOnClickListener(this);
		ctv_sancha.setOnClickListener(this);
		ctv_shengcha.setOnClickListener(this);
		ctv_shucha.setOnClickListener(this);
		ctv_tuocha.setOnClickListener(this);
		ctv_zhauncha.setOnClickListener(this);
		rl_profile.setOnClickListener(this);
		tv_confirm.setOnClickListener(this);
		tv_profile.setOnClickListener(this);
		list = new HashSet<String>();
		geRenXinXiList = getIntent().getParcelableExtra("data");
		// Without the record there is nothing to pre-check or return, so the screen closes.
		if (geRenXinXiList == null) {
			finish();
		} else {
			int i = 0;
			// Each stored hobby is compared with every label. For example, " X " trims to "X" and
			// checks the label whose text is "X". An entry that matches no label never enters the
			// set, so the next confirm sends the list without it.
			for (i = 0; i < geRenXinXiList.teaHobby.size(); i++) {
				for (CheckedTextView view : viewlist) {
					if (TextUtils.equals(geRenXinXiList.teaHobby.get(i).trim(),
							view.getText())) {
						view.setChecked(true);
						list.add(geRenXinXiList.teaHobby.get(i).trim());
					}
				}

			}
		}
		// Loads the current visibility asynchronously, and QuanXianHandler hands the result to
		// loadProfile.
		woDe.getUserQuanXian(User.getInstance().getUserId(this),
				new QuanXianHandler(this) {

					@Override
					public void loadProfile(QuanXianInfo quanXianInfo) {
						if (profileChosen) {
							return;
						}
						// The visibility of tea preferences is read from field3 of the permission
						// info.
						profile = Profile.parse(quanXianInfo.field3);
						tv_profile.setText(profile.name);
					}
				});

	}

	private DaYiHttpJsonResponseHandler<XiuGaiGeRenXinXi> updateTeaHobby = new DaYiHttpJsonResponseHandler<XiuGaiGeRenXinXi>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, XiuGaiGeRenXinXi response) {
			if (TextUtils.equals(response.errorcode, String
					.valueOf(0))) {

				showMessage(YinChaPianHaoActivity.this, "修改成功");
				// The new list is built from the set, not from the checkboxes, and its order
				// follows the HashSet's iteration.
				geRenXinXiList.teaHobby = new ArrayList<String>(list);
				setResult(RESULT_OK, new Intent().putExtra("data",
						geRenXinXiList));
				finish();
			}

		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				XiuGaiGeRenXinXi errorResponse) {
			showMessage(YinChaPianHaoActivity.this, "修改失败");
		}
	};

	@Override
	public void onClick(View v) {
		// Every CheckedTextView on this screen is a hobby label, so the toggle runs before the
		// switch and their ids fall through to the default case.
		if (v instanceof CheckedTextView) {
			((CheckedTextView) v).setChecked(!((CheckedTextView) v).isChecked());
			if (((CheckedTextView) v).isChecked()) {
				list.add(((CheckedTextView) v).getText().toString());
			} else {
				list.remove(((CheckedTextView) v).getText().toString());
			}
		}
		switch (v.getId()) {
		case R.id.iv_return:
			finish();
			break;

		case R.id.tv_confirm:
			// A copy of the set is sent, so toggles made while the request is running don't change
			// the list already passed.
			woDe.updateTeaHobby(User.getInstance().getUserId(this),
					new ArrayList<String>(list), Type.Teahobby,
					profile, updateTeaHobby);
			break;
		case R.id.rl_profile:
		case R.id.tv_profile:
			// Both the row and its label open the same menu, which is inflated from
			// R.menu.profile.
			openOptionsMenu();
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
		// Each known item fixes the profile, shows its name and sets profileChosen. Any other item
		// changes nothing.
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
		return super.onOptionsItemSelected(item);
	}
}
