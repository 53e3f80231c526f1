/*
 * Opens WeiBoZhengWenActivity with the user id under "data_userid" and the post id under
 * "data_weiboid", then plays the transition animation; a null or non-Activity context does
 * nothing.
 */
package com.dorvevan.dayi.modules.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dorvevan.dayi.modules.weibo.WeiBoZhengWenActivity;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;

public class IntentDetalisHelper {
	public static void toWeiboDetails(Context context,String userid,String newsId) {
		if (context!=null&& context instanceof Activity) {
			((Activity) context).startActivity(new Intent(context,
					WeiBoZhengWenActivity.class)
					.putExtra("data_userid", userid)
					.putExtra("data_weiboid", newsId));
			TextHelper.showAnim(context);
		}
	}
}
