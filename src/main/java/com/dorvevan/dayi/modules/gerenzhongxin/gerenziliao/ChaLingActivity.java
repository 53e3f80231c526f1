/*
 * Edits the teaching-years field of a profile copy passed in as the Parcelable "data" extra, along
 * with the visibility level sent with the change. onCreate checks the option whose text equals the
 * stored value and asks the server for the current visibility. The four options inside
 * ll_container act as a single choice, and the options menu can override the visibility. Confirm
 * closes without a request when the choice is unchanged; otherwise it sends the value through
 * xiuGaiGeRenXinXi, and changeChaLing hands the updated copy back as the result. The profileChosen
 * flag stops a late permission reply from replacing a level the user already picked.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.gerenziliao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import java.util.List;

import org.apache.http.Header;

public class ChaLingActivity extends DaYiActivity implements View.OnClickListener {

	private CheckedTextView ctv_fiveToten, ctv_oneTothree, ctv_overTen, ctv_threeTofive;
	private ImageView iv_return;
	private RelativeLayout rl_profile;
	private TextView tv_confirm, tv_profile;
	private LinearLayout ll_container;
	private List<CheckedTextView> viewlist;
	private GeRenXinXiList geRenXinXiList;
	/**
	 * The pending value, compared with the stored one on confirm.
	 */
	private String teayears;

	/**
	 * Visibility sent with the change; null until the permission reply arrives or a menu item is
	 * picked.
	 */
	private Profile profile;
	private boolean profileChosen;
	private WoDe woDe;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		woDe = new WoDeImpl(this);
		setContentView(R.layout.activity_gerenzhongxin_gerenziliao_chaling);
		viewlist = new ArrayList<CheckedTextView>();
		viewlist.add(ctv_fiveToten = (CheckedTextView) findViewById(R.id.ctv_fiveToten));
		viewlist.add(ctv_oneTothree = (CheckedTextView) findViewById(R.id.ctv_oneTothree));
		viewlist.add(ctv_overTen = (CheckedTextView) findViewById(R.id.ctv_overTen));
		viewlist.add(ctv_threeTofive = (CheckedTextView) findViewById(R.id.ctv_threeTofive));
		ctv_fiveToten = (CheckedTextView) findViewById(R.id.ctv_fiveToten);
		ctv_oneTothree = (CheckedTextView) findViewById(R.id.ctv_oneTothree);
		ctv_overTen = (CheckedTextView) findViewById(R.id.ctv_overTen);
		ctv_threeTofive = (CheckedTextView) findViewById(R.id.ctv_threeTofive);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		rl_profile = (RelativeLayout) findViewById(R.id.rl_profile);
		tv_confirm = (TextView) findViewById(R.id.tv_confirm);
		tv_profile = (TextView) findViewById(R.id.tv_profile);
		ll_container = (LinearLayout) findViewById(R.id.ll_container);

		ctv_oneTothree.setOnClickListener(this);
		ctv_threeTofive.setOnClickListener(this);
		ctv_fiveToten.setOnClickListener(this);
		ctv_overTen.setOnClickListener(this);
		iv_return.setOnClickListener(this);
		tv_confirm.setOnClickListener(this);
		rl_profile.setOnClickListener(this);
		tv_profile.setOnClickListener(this);

		geRenXinXiList = getIntent().getParcelableExtra("data");
		// The pending value starts as the stored one, untrimmed, so confirming without picking an
		// option takes the close-without-request path.
		teayears = geRenXinXiList.teayear.toString();
		for (CheckedTextView view : viewlist) {
			// The trimmed stored text must equal an option's label exactly; if none matches, no
			// option starts checked.
			view.setChecked(TextUtils.equals(geRenXinXiList.teayear.trim(), ((CheckedTextView) view).getText()));
		}

		woDe.getUserQuanXian(User.getInstance().getUserId(this), new QuanXianHandler(this) {

			@Override
			public void loadProfile(QuanXianInfo quanXianInfo) {
				// The reply can arrive after the user has already chosen from the menu; returning
				// here keeps that choice.
				if (profileChosen) {
					return;
				}
				profile = Profile.parse(quanXianInfo.field4);
				tv_profile.setText(profile.name);
			}

		});
	}

	@Override
	public void onClick(View v) {

		// Only the four options sit in ll_container: the clicked one is checked, the other three
		// are cleared, and its label becomes the pending value. Their ids match no case below, so
		// nothing else runs for them.
		if (v.getParent() == ll_container) {
			for (CheckedTextView checkedTextView : viewlist) {
				checkedTextView.setChecked(v == checkedTextView);
			}
			if (((CheckedTextView) v).isChecked()) {
				teayears = ((CheckedTextView) v).getText().toString();
			}
		}

		switch (v.getId()) {

		case R.id.iv_return:
			finish();
			break;

		case R.id.tv_confirm:
			// TextUtils.equals accepts nulls and compares content, so an unchanged choice just
			// closes the screen.
			if (TextUtils.equals(geRenXinXiList.teayear, teayears)) {
				finish();
			} else {
				woDe.xiuGaiGeRenXinXi(User.getInstance().getUserId(this), teayears, Type.Teayear, profile,
						changeChaLing);
			}
			break;
		case R.id.rl_profile:
		// Both the row and its label open the menu built in onCreateOptionsMenu.
		case R.id.tv_profile:
			openOptionsMenu();
			break;
		}
	}

	/**
	 * Only errorcode "0" updates the local copy and returns it. Any other code, or a failure (which
	 * shows a message), leaves the screen open with nothing changed.
	 */
	private DaYiHttpJsonResponseHandler<XiuGaiGeRenXinXi> changeChaLing = new DaYiHttpJsonResponseHandler<XiuGaiGeRenXinXi>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, XiuGaiGeRenXinXi response) {
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				geRenXinXiList.teayear = teayears;
				showMessage(ChaLingActivity.this, "修改成功");
				// The result reuses the "data" key the caller sent, now carrying the new value.
				setResult(Activity.RESULT_OK, new Intent().putExtra("data", geRenXinXiList));
				finish();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				XiuGaiGeRenXinXi errorResponse) {
			showMessage(ChaLingActivity.this, "修改失败");
		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.profile, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Each of the four items stores its Profile, shows its name and sets profileChosen; any
		// other id leaves profile as it was. The super call decides the return value.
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
