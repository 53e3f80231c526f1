/*
 * Click listener that opens the teahouse detail screen, passing the teahouseid given at
 * construction as an int extra under the key "teahouseid", then runs TextHelper.showAnim on the
 * same context.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodeyouhuijuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorvevan.dayi.modules.chichaqu.ChaZhuangXiangQingActivity;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;

public class OnClickTeaDetaislListener implements View.OnClickListener {
	private final Context context;
	private final int teahouseid;

	public OnClickTeaDetaislListener(Context context, int teahouseid) {
		this.context = context;
		this.teahouseid = teahouseid;
	}

	@Override
	public void onClick(View v) {
		// The context must be able to start activities; the id is fixed per listener instance.
		context.startActivity(new Intent(context, ChaZhuangXiangQingActivity.class).putExtra("teahouseid", teahouseid));
		TextHelper.showAnim(context);
	}
}
