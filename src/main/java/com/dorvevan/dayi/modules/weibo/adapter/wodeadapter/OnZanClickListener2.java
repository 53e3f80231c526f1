/*
 * Does the same as OnZanClickListener for a WodeAdapter2.FunctionViewHolder, routing the reply to
 * QuXiaoZanHandler2 or ZanHandler2.
 */
package com.dorvevan.dayi.modules.weibo.adapter.wodeadapter;

import android.view.View;

import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.bean.entity.weibo.WeiBo;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.weibo.WeiBoImpl;

public class OnZanClickListener2 implements View.OnClickListener {
	private WodeAdapter2.FunctionViewHolder holder;
	private WeiBo weiBo;
	private RequestHandle requestHandle;

	public OnZanClickListener2(WeiBo weiBo, WodeAdapter2.FunctionViewHolder holder) {
		this.weiBo = weiBo;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// Drops clicks while this listener's previous request is still unfinished.
		if(requestHandle == null || requestHandle.isFinished()){
		// Values of 1 or more send quXiaoZan; 0 sends zan.
		if (weiBo.isgood >= 1) {
			requestHandle = new WeiBoImpl(v.getContext()).quXiaoZan(User
					.getInstance().getUserId(v.getContext()),
					String.valueOf(weiBo.microblogid), new QuXiaoZanHandler2(v
							.getContext(), holder, weiBo));
		} else {
			requestHandle = new WeiBoImpl(v.getContext()).zan(User.getInstance()
					.getUserId(v.getContext()), String
					.valueOf(weiBo.microblogid), new ZanHandler2(v.getContext(),
					holder, weiBo));
		}
		}
	}

}
