/*
 * On click, opens ZhuanFaActivity in Page.ZHUANFA mode for one WeiBo. It passes a boolean "type"
 * flag, an image value from TextHelper and the WeiBo as a Parcelable, then fades between
 * activities.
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

public class OnZhuanFaClickListener implements View.OnClickListener{
		private Activity activity;
		private WeiBo weiBo;
	
		public OnZhuanFaClickListener(Activity activity, WeiBo weiBo) {
			this.activity = activity;
			this.weiBo = weiBo;
		}
	
		@Override
		public void onClick(View v) {
			Intent toZhuanfa = new Intent(activity, ZhuanFaActivity.class);
			// "type" is set only here and not by OnPingLunClickListener, which opens the same
			// activity.
			toZhuanfa.putExtra("type", true);
			toZhuanfa.putExtra("turn_page", Page.ZHUANFA);
			toZhuanfa.putExtra("weibo_img", TextHelper.getWeiboImg(weiBo));
			Bundle bundle = new Bundle();
			bundle.putParcelable("data", weiBo);
			toZhuanfa.putExtras(bundle);
			activity.startActivity(toZhuanfa);
			// This must follow startActivity directly so the fade replaces this transition's
			// animation.
			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}

}
