/*
 * Edits the multi-valued identity field of a profile copy received as the Parcelable "data" extra,
 * with a visibility level for the change. Seven checkable options toggle independently, and the
 * set strings mirrors the labels currently checked, seeded in onCreate from the stored list.
 * Confirm always sends the set as a new list through updateTeaIdentity. On errorcode "0",
 * changeHandler replaces the stored list and returns the copy to the caller. The visibility comes
 * from the server's field8 unless the user has already picked one from the options menu, which
 * profileChosen records.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.gerenziliao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

public class ChaYouShenFenActivity extends DaYiActivity implements View.OnClickListener {

	private CheckedTextView ctv_aihaozhe, ctv_caigouyuan, ctv_jingying, ctv_shoucangzhe, ctv_touzizhe,
			ctv_xiaoshouzhe, ctv_xuqiu;
	private ImageView iv_return;
	private TextView tv_confirm, tv_profile;
	private List<CheckedTextView> viewlist;
	private GeRenXinXiList geRenXinXiList;
	/**
	 * Null until the permission reply or a menu pick sets it.
	 */
	private Profile profile;
	private boolean profileChosen;
	/**
	 * Labels of the checked options; as a set it holds a label listed twice in the stored data
	 * only once.
	 */
	private Set<String> strings;
	private WoDe woDe;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		woDe = new WoDeImpl(this);
		setContentView(R.layout.activity_gerenzhongxin_gerenziliao_chayoushenfen);
		viewlist = new ArrayList<CheckedTextView>();
		viewlist.add(ctv_aihaozhe = (CheckedTextView) findViewById(R.id.ctv_aihaozhe));
		viewlist.add(ctv_caigouyuan = (CheckedTextView) findViewById(R.id.ctv_caigouyuan));
		viewlist.add(ctv_jingying = (CheckedTextView) findViewById(R.id.ctv_jingying));
		viewlist.add(ctv_shoucangzhe = (CheckedTextView) findViewById(R.id.ctv_shoucangzhe));
		viewlist.add(ctv_touzizhe = (CheckedTextView) findViewById(R.id.ctv_touzizhe));
		viewlist.add(ctv_xiaoshouzhe = (CheckedTextView) findViewById(R.id.ctv_xiaoshouzhe));
		viewlist.add(ctv_xuqiu = (CheckedTextView) findViewById(R.id.ctv_xuqiu));
		iv_return = (ImageView) findViewById(R.id.iv_return);
		tv_confirm = (TextView) findViewById(R.id.tv_confirm);
		tv_profile = (TextView) findViewById(R.id.tv_profile);

		for (CheckedTextView checkedTextView : viewlist) {
			checkedTextView.setOnClickListener(this);
		}
		iv_return.setOnClickListener(this);
		tv_confirm.setOnClickListener(this);
		tv_profile.setOnClickListener(this);

		strings = new HashSet<String>();
		geRenXinXiList = getIntent().getParcelableExtra("data");
		// Each stored entry is trimmed and matched against every option label. Entries that match
		// no option are neither checked nor added, so the next save leaves them out.
		for (int i = 0; i < geRenXinXiList.teaidentity.size(); i++) {
			for (CheckedTextView checkedTextView : viewlist) {
				if (TextUtils.equals(geRenXinXiList.teaidentity.get(i).trim(), checkedTextView.getText())) {
					checkedTextView.setChecked(true);
					strings.add(geRenXinXiList.teaidentity.get(i).trim());
				}
			}
		}

		woDe.getUserQuanXian(User.getInstance().getUserId(this), new QuanXianHandler(this) {

			@Override
			public void loadProfile(QuanXianInfo quanXianInfo) {
				if (profileChosen) {
					return;
				}
				profile = Profile.parse(quanXianInfo.field8);
				tv_profile.setText(profile.name);
			}

		});

	}

	@Override
	public void onClick(View v) {
		// Any option toggles itself, then the set gains or loses its label to match the new state.
		// Option ids match no case in the switch below.
		if (v instanceof CheckedTextView) {
			((CheckedTextView) v).setChecked(!((CheckedTextView) v).isChecked());
			Log.v("xxx", ((CheckedTextView) v).getText().toString());
			if (((CheckedTextView) v).isChecked()) {
				strings.add(((CheckedTextView) v).getText().toString());
				Log.v("xxx", strings.toString());
			} else {
				strings.remove(((CheckedTextView) v).getText().toString());
				Log.v("xxx", strings.toString());
			}
		}

		switch (v.getId()) {
		case R.id.iv_return:
			finish();
			break;

		case R.id.tv_confirm:
			// There is no unchanged check here: the request goes out even when the selection
			// equals the stored list. Built from a HashSet, the list has no fixed order.
			woDe.updateTeaIdentity(User.getInstance().getUserId(this), new ArrayList<String>(strings),
					Type.Teaidentity, profile, changeHandler);
			break;

		case R.id.tv_profile:
			openOptionsMenu();
			break;

		}
	}

	private DaYiHttpJsonResponseHandler<XiuGaiGeRenXinXi> changeHandler = new DaYiHttpJsonResponseHandler<XiuGaiGeRenXinXi>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, XiuGaiGeRenXinXi response) {
			// Only errorcode "0" stores the selection and closes; other codes leave the screen
			// open with no message.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				geRenXinXiList.teaidentity = new ArrayList<String>(strings);
				setResult(Activity.RESULT_OK, new Intent().putExtra("data", geRenXinXiList));
				finish();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				XiuGaiGeRenXinXi errorResponse) {
			// A network or parse failure only shows a toast; the selection stays so the user can
			// try again.
			Toast.makeText(ChaYouShenFenActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.profile, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Four menu items map to Profile values. Picking one marks the level as chosen, so the
		// pending permission reply cannot replace it.
		switch (item.getItemId()) {

		case R.id.menu_all:
			profileChosen = true;
			profile = Profile.Public;
			tv_profile.setText(profile.name);
			break;
		case R.id.menu_friends:
			profileChosen = true;
			profile = Profile.Friends;
			tv_profile.setText(profile.name);
			break;
		case R.id.menu_identity:
			profileChosen = true;
			profile = Profile.Registered;
			tv_profile.setText(profile.name);
			break;
		case R.id.menu_secret:
			profileChosen = true;
			profile = Profile.Secret;
			tv_profile.setText(profile.name);
			break;
		}

		return super.onOptionsItemSelected(item);
	}

}
