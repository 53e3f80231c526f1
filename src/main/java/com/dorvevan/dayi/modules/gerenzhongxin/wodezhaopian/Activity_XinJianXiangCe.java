/*
 * Screen for creating a new album with a name and a visibility level. A popup menu anchored on the
 * visibility label sets the profile field and its shown name. Confirm sends the name and
 * profile.profile to chuangJianXiangCe. When errorcode is "0", XinJianHandler opens the new
 * album's detail screen with the returned id and name and closes this one; either way it shows the
 * server message.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodezhaopian;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.enumclass.Profile;
import com.dorvevan.dayi.bean.entity.wode.ChuangJianXiangCe;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import org.apache.http.Header;

/**
 * 新建相册
 */
public class Activity_XinJianXiangCe extends DaYiActivity implements
		View.OnClickListener, PopupMenu.OnMenuItemClickListener {

	private EditText et_album_name;
	private ImageView iv_return;
	private TextView tv_confirm, tv_anybody;
	private RelativeLayout rl_profile;
	private PopupMenu popupMenu;
	/**
	 * Public is the default, so an album created without opening the menu uses it; onMenuItemClick
	 * replaces it.
	 */
	private Profile profile = Profile.Public;

	private WoDe woDe;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		woDe = new WoDeImpl(this);
		setContentView(R.layout.activity_xinjianxiangce);
		et_album_name = (EditText) findViewById(R.id.et_album_name);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		tv_confirm = (TextView) findViewById(R.id.tv_confirm);
		rl_profile = (RelativeLayout) findViewById(R.id.rl_profile);
		tv_anybody = (TextView) findViewById(R.id.tv_anybody);

		rl_profile.setOnClickListener(this);
		iv_return.setOnClickListener(this);
		tv_confirm.setOnClickListener(this);

		// The label shows the default profile before any menu choice.
		tv_anybody.setText(profile.name);
		popupMenu = new PopupMenu(this, tv_anybody);
		popupMenu.inflate(R.menu.profile);
		popupMenu.setOnMenuItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			finish();
		} else if (v == tv_confirm) {
			// An empty name is rejected locally and no request is made.
			if (TextUtils.isEmpty(et_album_name.getText())) {
				Toast.makeText(this, "请输入相册名称", Toast.LENGTH_SHORT).show();
			} else {
				woDe.chuangJianXiangCe(User.getInstance().getUserId(this),
						et_album_name.getEditableText().toString(),
						profile.profile, XinJianHandler);
			}
		} else if (v == rl_profile) {
			popupMenu.show();
		}
	}

	private DaYiHttpJsonResponseHandler<ChuangJianXiangCe> XinJianHandler = new DaYiHttpJsonResponseHandler<ChuangJianXiangCe>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, ChuangJianXiangCe response) {
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// The detail screen gets the id and name returned by the server, not the typed
				// text.
				startActivity(new Intent(Activity_XinJianXiangCe.this,
						Activity_XinJianXiangCe_XiangQing.class).putExtra(
						"photoAlbumid", response.photoAlbumid).putExtra(
						"title", response.photoAlbumName));
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
				// Finishing after startActivity means going back from the new album skips this
				// form.
				finish();
			}
			// Also runs for error codes other than "0", so the server's reason reaches the user.
			showMessage(Activity_XinJianXiangCe.this, response.message);

		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				ChuangJianXiangCe errorResponse) {
			// A failed request gets a fixed retry prompt instead of a server message.
			Toast.makeText(Activity_XinJianXiangCe.this, "创建相册失败，请重试", Toast.LENGTH_SHORT).show();
		}

	};

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_all:
			// Each branch sets profile and its label in one step, keeping the shown text and the
			// value sent on confirm in step; for example, menu_friends makes the next request
			// carry Profile.Friends.profile.
			tv_anybody.setText((profile = Profile.Public).name);
			break;

		case R.id.menu_identity:
			tv_anybody.setText((profile = Profile.Registered).name);
			break;

		case R.id.menu_friends:
			tv_anybody.setText((profile = Profile.Friends).name);
			break;

		case R.id.menu_secret:
			tv_anybody.setText((profile = Profile.Secret).name);
			break;
		}
		// Returns false after every choice.
		return false;
	}
}
