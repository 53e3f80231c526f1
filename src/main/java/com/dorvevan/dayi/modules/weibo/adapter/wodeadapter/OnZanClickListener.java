/*
 * On click, toggles a WeiBo's isgood state with the server. It sends quXiaoZan or zan with the
 * current user id and microblogid, and the handler updates heartnum, isgood and the holder's
 * tv_dianzan.
 */
package com.dorvevan.dayi.modules.weibo.adapter.wodeadapter;

import android.view.View;

import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.bean.entity.weibo.WeiBo;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.weibo.WeiBoImpl;

public class OnZanClickListener implements View.OnClickListener {
	private WodeAdapter.ViewHolder holder;
	private WeiBo weiBo;
	private RequestHandle requestHandle;

	public OnZanClickListener(WeiBo weiBo, WodeAdapter.ViewHolder holder) {
		this.weiBo = weiBo;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// Only one request per listener runs at a time; clicks during an unfinished request are
		// dropped.
		if(requestHandle == null || requestHandle.isFinished()){
		// For example, isgood 1 sends quXiaoZan and 0 sends zan. The handler then resets the flag,
		// so the next click reverses it.
		if (weiBo.isgood >= 1) {
			requestHandle = new WeiBoImpl(v.getContext()).quXiaoZan(User
					.getInstance().getUserId(v.getContext()),
					String.valueOf(weiBo.microblogid), new QuXiaoZanHandler(v
							.getContext(), holder, weiBo));
		} else {
			requestHandle = new WeiBoImpl(v.getContext()).zan(User.getInstance()
					.getUserId(v.getContext()), String
					.valueOf(weiBo.microblogid), new ZanHandler(v.getContext(),
					holder, weiBo));
		}
		}
	}
}
