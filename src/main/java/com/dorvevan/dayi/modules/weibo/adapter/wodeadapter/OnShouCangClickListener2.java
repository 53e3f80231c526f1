/*
 * Does the same as OnShouCangClickListener for a WodeAdapter2.FunctionViewHolder. It sends
 * quXiaoShouCang or shouCang for this WeiBo and hands the reply to the matching handler2 class,
 * which updates the count, the flag and the holder.
 */
package com.dorvevan.dayi.modules.weibo.adapter.wodeadapter;

import android.view.View;

import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.bean.entity.weibo.WeiBo;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.weibo.WeiBoImpl;

public class OnShouCangClickListener2 implements View.OnClickListener {
	private WodeAdapter2.FunctionViewHolder holder;
	private WeiBo weiBo;
	private RequestHandle requestHandle;

	public OnShouCangClickListener2(WodeAdapter2.FunctionViewHolder holder, WeiBo weiBo) {
		this.holder = holder;
		this.weiBo = weiBo;
	}

	@Override
	public void onClick(View v) {
		// Skips the click while an earlier request from this listener is unfinished, so the flag
		// read below matches the last completed reply.
		if(requestHandle == null || requestHandle.isFinished()){
		// Any value of 1 or more counts as set and sends quXiaoShouCang; 0 sends shouCang.
		if (weiBo.isCollection >= 1) {
			requestHandle = new WeiBoImpl(v.getContext()).quXiaoShouCang(User
					.getInstance().getUserId(v.getContext()), String
					.valueOf(weiBo.microblogid), new QuXiaoShouCangHandler2(v
					.getContext(), holder, weiBo));
		} else {
			requestHandle = new WeiBoImpl(v.getContext()).shouCang(User
					.getInstance().getUserId(v.getContext()), String
					.valueOf(weiBo.microblogid), new ShouCangHandler2(v
					.getContext(), holder, weiBo));
		}
		}
	}
}
