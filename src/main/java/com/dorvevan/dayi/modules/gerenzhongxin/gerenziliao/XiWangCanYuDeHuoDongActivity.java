/*
 * Lets the user choose which of eight listed activities they want to take part in, and saves that
 * choice with a visibility Profile. The GeRenXinXiList parcel under "data" supplies the saved
 * list, which pre-checks matching options and seeds the activitys set. Each click then keeps the
 * set in step with the options. On confirm, the set goes to updateTeaHobby only if it differs from
 * the saved list. A success writes the set back into the parcel and returns it as the RESULT_OK
 * data. The Profile comes from the getUserQuanXian reply (field5) unless the user picked one from
 * the options menu first.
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

public class XiWangCanYuDeHuoDongActivity extends DaYiActivity implements View.OnClickListener {

	private CheckedTextView ctv_aixinjijingongyihuodong;
	private CheckedTextView ctv_chadaochayikecheng;
	private CheckedTextView ctv_chayouhui;
	private CheckedTextView ctv_dayibao;
	private CheckedTextView ctv_dayijianianhua;
	private CheckedTextView ctv_weibodengwangluozhutihudong;
	private CheckedTextView ctv_xinpinpinjianhui;
	private CheckedTextView ctv_zishakecheng;
	private ImageView iv_return;
	private TextView tv_confirm;
	private TextView tv_profile;
	/**
	 * Holds the eight options in display order; it is used only to match saved labels against
	 * option text in onCreate.
	 */
	private List<CheckedTextView> viewlist;
	/**
	 * The current selection. It holds saved strings exactly as loaded (untrimmed) or option text
	 * added by clicks, and is compared with the saved list on confirm.
	 */
	private Set<String> activitys;
	private Profile profile;
	/**
	 * Set by any menu pick so that a getUserQuanXian reply arriving later cannot overwrite the
	 * user's choice.
	 */
	private boolean profileChosen;

	private WoDe woDe;
	private GeRenXinXiList geRenXinXiList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		woDe = new WoDeImpl(this);
		setContentView(R.layout.activity_gerenzhongxin_gerenziliao_xiwangcanyudehuodong);	
		viewlist = new ArrayList<CheckedTextView>();
		ctv_aixinjijingongyihuodong = (CheckedTextView) findViewById(R.id.ctv_aixinjijingongyihuodong);
		ctv_aixinjijingongyihuodong.setOnClickListener(this);
		ctv_chadaochayikecheng = (CheckedTextView) findViewById(R.id.ctv_chadaochayikecheng);
		ctv_chadaochayikecheng.setOnClickListener(this);
		ctv_chayouhui = (CheckedTextView) findViewById(R.id.ctv_chayouhui);
		ctv_chayouhui.setOnClickListener(this);
		ctv_dayibao = (CheckedTextView) findViewById(R.id.ctv_dayibao);
		ctv_dayibao.setOnClickListener(this);
		ctv_dayijianianhua = (CheckedTextView) findViewById(R.id.ctv_dayijianianhua);
		ctv_dayijianianhua.setOnClickListener(this);
		ctv_weibodengwangluozhutihudong = (CheckedTextView) findViewById(R.id.ctv_weibodengwangluozhutihudong);
		ctv_weibodengwangluozhutihudong.setOnClickListener(this);
		ctv_xinpinpinjianhui = (CheckedTextView) findViewById(R.id.ctv_xinpinpinjianhui);
		ctv_xinpinpinjianhui.setOnClickListener(this);
		ctv_zishakecheng = (CheckedTextView) findViewById(R.id.ctv_zishakecheng);
		ctv_zishakecheng.setOnClickListener(this);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		tv_confirm = (TextView) findViewById(R.id.tv_confirm);
		tv_profile = (TextView) findViewById(R.id.tv_profile);
		iv_return.setOnClickListener(this);
		tv_confirm.setOnClickListener(this);
		tv_profile.setOnClickListener(this);

		viewlist.add(ctv_aixinjijingongyihuodong);
		viewlist.add(ctv_dayijianianhua);
		viewlist.add(ctv_chadaochayikecheng);
		viewlist.add(ctv_zishakecheng);
		viewlist.add(ctv_chayouhui);
		viewlist.add(ctv_xinpinpinjianhui);
		viewlist.add(ctv_weibodengwangluozhutihudong);
		viewlist.add(ctv_dayibao);
		
		activitys = new HashSet<String>();
		// The caller must pass the parcel under "data"; its activity list is read straight away
		// with no null check.
		geRenXinXiList = getIntent().getParcelableExtra("data");
		// Check the options whose label matches an activity already saved for the user
		for (int i = 0; i < geRenXinXiList.activity.size(); i++) {
			for (CheckedTextView view : viewlist) {
				// The saved entry is trimmed for matching, but the untrimmed original goes into
				// the set. For example, saved " A " checks option "A" and adds " A ", so an
				// untouched selection still equals the saved list on confirm.
				if(TextUtils.equals(geRenXinXiList.activity.get(i).trim(), view.getText())){
					view.setChecked(true);
					activitys.add(geRenXinXiList.activity.get(i));
				}
			}
		}
		
		// The reply is asynchronous, so loadProfile may run after the user has already picked from
		// the menu.
		woDe.getUserQuanXian(User.getInstance().getUserId(this), new QuanXianHandler(this) {

			@Override
			public void loadProfile(QuanXianInfo quanXianInfo) {
				if (profileChosen) {
					return;
				}
				profile = Profile.parse(quanXianInfo.field5);
				tv_profile.setText(profile.name);
			}
		});

	}

	@Override
	public void onClick(View v) {
		// The click flips the checked state, and the set is then updated to match the new state.
		if (v instanceof CheckedTextView) {
			((CheckedTextView) v).setChecked(!((CheckedTextView) v).isChecked());
			if(((CheckedTextView) v).isChecked()){
				activitys.add(((CheckedTextView) v).getText().toString());
			}else {
				// Removes both the plain label and any saved string that trims to it, since
				// onCreate may have added the untrimmed form.
				String label = ((CheckedTextView) v).getText().toString();
				activitys.remove(label);
				for (String saved : geRenXinXiList.activity) {
					if (TextUtils.equals(saved.trim(), label)) {
						activitys.remove(saved);
					}
				}
			}
			
		}

		// This switch also runs for option clicks; their ids fall through to default.
		switch (v.getId()) {
		case R.id.iv_return:
			this.finish();
			break;
		case R.id.tv_confirm:
			// Set equality ignores order and duplicates. Saved [A, B] against a selection of {B,
			// A} is equal, so the screen just closes and no request is sent.
			Set<String> temp = new HashSet<String>(geRenXinXiList.activity);
			if(temp.equals(activitys)){
				finish();
			}else {
				// The list order follows HashSet iteration, not display order.
				woDe.updateTeaHobby(User.getInstance().getUserId(this), new ArrayList<String>(activitys), Type.Activity, profile, changeActivity);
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
		switch (item.getItemId()) {
		case R.id.menu_secret:
			// Each menu branch records the pick, updates profile and shows its name.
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
	
	private DaYiHttpJsonResponseHandler<XiuGaiGeRenXinXi> changeActivity = new DaYiHttpJsonResponseHandler<XiuGaiGeRenXinXi>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, XiuGaiGeRenXinXi response) {
			// Only an errorcode of "0" counts as saved. Any other code leaves the screen open with
			// no message.
			if(TextUtils.equals(response.errorcode, String.valueOf(0))){
				// Copies the selection into the parcel so the caller receives the updated list.
				geRenXinXiList.activity = new ArrayList<String>(activitys);
				setResult(RESULT_OK, new Intent().putExtra("data", geRenXinXiList));
				finish();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				XiuGaiGeRenXinXi errorResponse) {
			// The screen stays open with the current selection, so confirm can be pressed again.
			showMessage(XiWangCanYuDeHuoDongActivity.this, "修改失败");
		}
	};
}
