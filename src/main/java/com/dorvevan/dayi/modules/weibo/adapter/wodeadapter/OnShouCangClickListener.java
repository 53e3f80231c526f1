/*
 * On click, toggles a WeiBo's isCollection state with the server. It sends either quXiaoShouCang
 * or shouCang with the current user id and microblogid, and the matching handler updates the
 * counter, the flag and the holder's views.
 */
package com.dorvevan.dayi.modules.weibo.adapter.wodeadapter;

import android.view.View;

import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.bean.entity.weibo.WeiBo;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.weibo.WeiBoImpl;

public class OnShouCangClickListener implements View.OnClickListener {
	private WodeAdapter.ViewHolder holder;
	private WeiBo weiBo;
	private RequestHandle requestHandle;

	public OnShouCangClickListener(WodeAdapter.ViewHolder holder, WeiBo weiBo) {
		this.holder = holder;
		this.weiBo = weiBo;
	}

	@Override
	public void onClick(View v) {
		// A click while the previous request is still running is ignored, so each listener has at
		// most one request in flight.
		if(requestHandle == null || requestHandle.isFinished()){
		// For example, isCollection 1 takes this branch and 0 the other. The handler then flips
		// the flag, so the next click goes the opposite way.
		if (weiBo.isCollection >= 1) {
			requestHandle = new WeiBoImpl(v.getContext()).quXiaoShouCang(User
					.getInstance().getUserId(v.getContext()), String
					.valueOf(weiBo.microblogid), new QuXiaoShouCangHandler(v
					.getContext(), holder, weiBo));
		} else {
			requestHandle = new WeiBoImpl(v.getContext()).shouCang(User
					.getInstance().getUserId(v.getContext()), String
					.valueOf(weiBo.microblogid), new ShouCangHandler(v
					.getContext(), holder, weiBo));
		}
		}
	}
}
