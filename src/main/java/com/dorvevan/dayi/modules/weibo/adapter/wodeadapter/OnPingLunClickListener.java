/*
 * On click, opens ZhuanFaActivity for one WeiBo. It passes a page code, an image value from
 * TextHelper and the WeiBo itself as a Parcelable, then replaces the default activity animation
 * with a fade.
 */
package com.dorvevan.dayi.modules.weibo.adapter.wodeadapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.bean.entity.weibo.WeiBo;
import com.dorvevan.dayi.modules.weibo.ZhuanFaActivity;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;

public class OnPingLunClickListener implements View.OnClickListener {

	private Activity activity;
	private WeiBo weiBo;

	public OnPingLunClickListener(Activity activity, WeiBo weiBo) {
		this.activity = activity;
		this.weiBo = weiBo;
	}

	@Override
	public void onClick(View v) {
		Intent toPingluen = new Intent(activity, ZhuanFaActivity.class);
		// Page.PINGLUEN selects this mode, while OnZhuanFaClickListener opens the same activity
		// with Page.ZHUANFA.
		toPingluen.putExtra("turn_page", Page.PINGLUEN);
		toPingluen.putExtra("weibo_img", TextHelper.getWeiboImg(weiBo));
		Bundle bundle = new Bundle();
		// The WeiBo travels as a Parcelable under "data", merged into the intent extras by
		// putExtras.
		bundle.putParcelable("data", weiBo);
		toPingluen.putExtras(bundle);
		activity.startActivity(toPingluen);
		// This has to run right after startActivity for the fade to apply to this transition.
		activity.overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

}
