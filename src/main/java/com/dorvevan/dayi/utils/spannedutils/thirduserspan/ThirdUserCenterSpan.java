/*
 * A clickable span that opens ThirdDongTaiActivity with the user id under the "uid" extra, using a
 * fade transition. A null or empty id makes the click do nothing.
 */
package com.dorvevan.dayi.utils.spannedutils.thirduserspan;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dorvevan.dayi.modules.gerenzhongxin_third.ThirdDongTaiActivity;

/**
 * 
 *<p>跳转到用户中心的每个@用户的ClickSpan</p>
 */
public class ThirdUserCenterSpan extends ClickableSpan {
	private Activity activity;

	private String userid;

	public ThirdUserCenterSpan(Activity activity, String userid) {
		this.activity = activity;
		this.userid = userid;
	}

	@Override
	public void onClick(View widget) {
		if (!TextUtils.isEmpty(userid)) {
			Intent intent = new Intent(activity, ThirdDongTaiActivity.class)
			.putExtra("uid", userid);
			activity.startActivity(intent);
			activity.overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}

	}
}
