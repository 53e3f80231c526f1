/*
 * Handles the reply to quXiaoShouCang for a WodeAdapter.ViewHolder. When errorcode is "0", it
 * lowers collectionnum, resets isCollection and redraws tv_shoucang if the holder still shows this
 * WeiBo. For any other code it shows the server message.
 */
package com.dorvevan.dayi.modules.weibo.adapter.wodeadapter;

import android.content.Context;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.weibo.AllTwo;
import com.dorvevan.dayi.bean.entity.weibo.WeiBo;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import org.apache.http.Header;

public class QuXiaoShouCangHandler extends
		DaYiHttpJsonResponseHandler<AllTwo> {
	private Context context;
	private WodeAdapter.ViewHolder holder;
	private WeiBo weiBo;

	public QuXiaoShouCangHandler(Context context, WodeAdapter.ViewHolder holder,
			WeiBo weiBo) {
		this.context = context;
		this.holder = holder;
		this.weiBo = weiBo;
	}

	/**
	 * A failed request changes nothing, so the count and the flag stay as they were.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers,
			Throwable throwable, String rawJsonData, AllTwo errorResponse) {

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String rawJsonResponse, AllTwo response) {
		if (response.errorcode.equals(String.valueOf(0))) {
			// For example, collectionnum 5 becomes 4, and "4" is shown if the holder matches.
			weiBo.collectionnum--;
			// This is a reference check: a holder now bound to another WeiBo keeps its views,
			// while the model is still updated.
			if (holder.bound == weiBo) {
				holder.tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.haoyoudongtai_icon_shoucang, 0, 0, 0);
				holder.tv_shoucang.setText(String.valueOf(weiBo.collectionnum));
			}
			// Setting this to 0 makes the next click take the shouCang branch.
			weiBo.isCollection = 0;
		} else {
			showMessage(context, response.message);
		}
	}

}
