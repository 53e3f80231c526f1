/*
 * Handles the quXiaoZan reply for a WodeAdapter2.FunctionViewHolder. When errorcode is "0", it
 * decrements heartnum, resets isgood and refreshes tv_dianzan only for a holder still bound to
 * this WeiBo. Any other code shows the server message.
 */
package com.dorvevan.dayi.modules.weibo.adapter.wodeadapter;

import android.content.Context;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.weibo.AllTwo;
import com.dorvevan.dayi.bean.entity.weibo.WeiBo;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import org.apache.http.Header;

public class QuXiaoZanHandler2 extends DaYiHttpJsonResponseHandler<AllTwo> {
	private Context context;
	private WodeAdapter2.FunctionViewHolder holder;
	private WeiBo weiBo;

	public QuXiaoZanHandler2(Context context, WodeAdapter2.FunctionViewHolder holder, WeiBo weiBo) {
		this.context = context;
		this.holder = holder;
		this.weiBo = weiBo;
	}

	/**
	 * No change is made on failure.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers,
			Throwable throwable, String rawJsonData, AllTwo errorResponse) {

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String rawJsonResponse, AllTwo response) {
		if (response.errorcode.equals(String.valueOf(0))) {
			// Decremented before the text is set, so the view shows the new count, for example 1
			// becomes 0.
			weiBo.heartnum--;
			// Reference check that skips a holder now bound to a different WeiBo.
			if (holder.bound == weiBo) {
				holder.tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.haoyoudongtai_icon_dianzan, 0, 0, 0);
				holder.tv_dianzan.setText(String.valueOf(weiBo.heartnum));
			}
			// With isgood at 0, OnZanClickListener2 sends zan next time.
			weiBo.isgood = 0;
		} else {
			showMessage(context, response.message);
		}
	}

}
