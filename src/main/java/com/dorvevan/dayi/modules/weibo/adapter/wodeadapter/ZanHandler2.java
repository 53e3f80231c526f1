/*
 * Handles the server reply to a like request for a post drawn by WodeAdapter2's counter row. On
 * errorcode "0" it increments heartnum and sets isgood on the WeiBo, then updates the like icon
 * and count only when the FunctionViewHolder's bound field still points to that WeiBo, which
 * getChildView sets on each bind. Other codes show the server message; failures are ignored.
 */
package com.dorvevan.dayi.modules.weibo.adapter.wodeadapter;

import android.content.Context;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.weibo.AllTwo;
import com.dorvevan.dayi.bean.entity.weibo.WeiBo;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import org.apache.http.Header;

public class ZanHandler2 extends DaYiHttpJsonResponseHandler<AllTwo> {

	private WodeAdapter2.FunctionViewHolder holder;
	private WeiBo weiBo;
	private Context context;

	public ZanHandler2(Context context, WodeAdapter2.FunctionViewHolder holder,
			WeiBo weiBo) {
		super();
		this.context = context;
		this.holder = holder;
		this.weiBo = weiBo;
	}

	/**
	 * Empty, so a failed request changes neither the post's counts nor the row.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,
			String rawJsonData, AllTwo errorResponse) {
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String rawJsonResponse, AllTwo response) {
		// The error code is compared as a string, so only the exact text "0" counts as success.
		if (response.errorcode.equals(String.valueOf(0))) {
			weiBo.heartnum++;
			// The row may have been recycled for another post while the request ran; only the
			// model is updated then, and the next bind shows the new count.
			if (holder.bound == weiBo) {
				holder.tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.haoyoudongtai_icon4_press, 0, 0, 0);
				holder.tv_dianzan.setText(String.valueOf(weiBo.heartnum));
			}
			weiBo.isgood = 1;

		} else {
			showMessage(context, response.message);
		}
	}
}
