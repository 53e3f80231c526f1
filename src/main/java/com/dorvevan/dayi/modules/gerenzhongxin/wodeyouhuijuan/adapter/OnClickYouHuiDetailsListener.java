/*
 * Click listener that opens the coupon detail screen for one coupon, putting the int id into the
 * intent as a String under the key "id", then runs TextHelper.showAnim on the same context.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodeyouhuijuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorvevan.dayi.modules.chichaqu.youhui.YouHuiDetailsActivity;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;

public class OnClickYouHuiDetailsListener implements View.OnClickListener {
	private final Context context;
	private final int youhuiId;

	public OnClickYouHuiDetailsListener(Context context, int youhuiId) {
		this.context = context;
		this.youhuiId = youhuiId;
	}

	@Override
	public void onClick(View v) {
		// String.valueOf turns the id into text, e.g. 42 becomes "42", so the extra is not an int
		// extra.
		context.startActivity(new Intent(context, YouHuiDetailsActivity.class).putExtra("id", String.valueOf(youhuiId)));
		TextHelper.showAnim(context);
	}
}
