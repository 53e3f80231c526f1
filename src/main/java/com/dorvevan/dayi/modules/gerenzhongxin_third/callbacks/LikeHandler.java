/*
 * Handles the reply to a like or unlike request for one feed item. On success it flips the item's
 * like flag and heart count in place and redraws the TextView. As with CollectHandler, the action
 * sent is worked out from info.isZan when the reply arrives.
 */
package com.dorvevan.dayi.modules.gerenzhongxin_third.callbacks;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.bean.entity.wode.DongTaiListInfo;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import org.apache.http.Header;

public class LikeHandler extends DaYiHttpJsonResponseHandler<Message> {

	private Context context;
	private DongTaiListInfo info;
	private TextView tv_zan;

	public LikeHandler(Context context, DongTaiListInfo info, TextView tv_zan) {
		this.context = context;
		this.info = info;
		this.tv_zan = tv_zan;
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers,
			Throwable throwable, String rawJsonData, Message errorResponse) {
		showMessage(context, R.string.network_error);
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String rawJsonResponse, Message response) {
		if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
			// A flag below 1 means not yet liked: heartnum 9 becomes 10 with the pressed icon and
			// flag 1. Otherwise 10 drops to 9 with the plain icon and flag 0.
			if (info.isZan < 1) {
				tv_zan.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.haoyoudongtai_icon4_press, 0, 0, 0);
				tv_zan.setText(String.valueOf(++info.heartnum));
				info.isZan = 1;
			} else {
				tv_zan.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.haoyoudongtai_icon_dianzan, 0, 0, 0);
				tv_zan.setText(String.valueOf(--info.heartnum));
				info.isZan = 0;
			}
		}
		
		// The server message is shown whether or not the errorcode was "0".
		showMessage(context, response.message);
	}

}
