/*
 * Handles the reply to a collect or uncollect request for one feed item. On success it flips the
 * item's collected flag and count in place and redraws the TextView to match. It does not know
 * which action was sent and works it out from info.isCollection, so that flag must not change
 * between sending the request and getting the reply.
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

public class CollectHandler extends DaYiHttpJsonResponseHandler<Message>{

	private Context context;
	private DongTaiListInfo info;
	private TextView tv_collection;

	public CollectHandler(Context context,
			DongTaiListInfo info, TextView tv_collection) {
		this.context = context;
		this.info = info;
		this.tv_collection = tv_collection;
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
			// A flag below 1 means the item was not collected, so success means it now is: a count
			// of 4 becomes 5 with the followed icon and flag 1. Otherwise 5 drops to 4 and the
			// flag becomes 0.
			if (info.isCollection < 1) {
				tv_collection.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.grzx_btnicon_guanzhu, 0, 0, 0);
				tv_collection.setText(String
						.valueOf(++info.collectionnum));
				info.isCollection = 1;
			} else {
				tv_collection
						.setCompoundDrawablesWithIntrinsicBounds(
								R.drawable.haoyoudongtai_icon_shoucang,
								0, 0, 0);
				tv_collection.setText(String
						.valueOf(--info.collectionnum));
				info.isCollection = 0;
			}
		}
		
		// The server message is shown for success and error codes alike.
		showMessage(context, response.message);
	}

}
