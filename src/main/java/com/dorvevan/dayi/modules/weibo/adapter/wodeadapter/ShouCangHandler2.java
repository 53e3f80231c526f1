/*
 * Handles the shouCang reply for a WodeAdapter2.FunctionViewHolder. When errorcode is "0", it
 * increments collectionnum, sets isCollection and refreshes tv_shoucang only when the holder still
 * references this WeiBo. Otherwise it shows the server message.
 */
package com.dorvevan.dayi.modules.weibo.adapter.wodeadapter;

import android.content.Context;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.weibo.AllTwo;
import com.dorvevan.dayi.bean.entity.weibo.WeiBo;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import org.apache.http.Header;

public class ShouCangHandler2 extends DaYiHttpJsonResponseHandler <AllTwo> {
	private Context context;
	private WodeAdapter2.FunctionViewHolder holder;
	private WeiBo weiBo;

	public ShouCangHandler2(Context context, WodeAdapter2.FunctionViewHolder holder, WeiBo weiBo) {
		this.context = context;
		this.holder = holder;
		this.weiBo = weiBo;
	}

	/**
	 * A failure produces no model or view change.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers,
			Throwable throwable, String rawJsonData, AllTwo errorResponse) {

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String rawJsonResponse, AllTwo response) {
		if (response.errorcode.equals(String.valueOf(0))) {
			// Incremented before the text is set, so the view shows the new count, for example 0
			// becomes 1.
			weiBo.collectionnum++;
			// Identity check that avoids redrawing a holder now bound to another WeiBo.
			if (holder.bound == weiBo) {
				holder.tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.grzx_btnicon_guanzhu, 0, 0, 0);
				holder.tv_shoucang.setText(String.valueOf(weiBo.collectionnum));
			}
			// A flag of 1 routes the next click in OnShouCangClickListener2 to quXiaoShouCang.
			weiBo.isCollection = 1;
		} else {
			showMessage(context, response.message);
		}
	}

}
