/*
 * A clickable span that opens HuaTiXiangQingActivity with its HuaTi under the "topic" extra, using
 * a fade transition. If the HuaTi is null, a click does nothing.
 */
package com.dorvevan.dayi.utils.spannedutils;

import android.app.Activity;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dorvevan.dayi.bean.entity.weibo.HuaTi;
import com.dorvevan.dayi.modules.weibo.HuaTiXiangQingActivity;

public class TopicSpan extends ClickableSpan {
	private Activity activity;

	private HuaTi huaTi;

	public TopicSpan(Activity activity, HuaTi huaTi) {
		this.activity = activity;
		this.huaTi = huaTi;
	}

	@Override
	public void onClick(View widget) {
		if (huaTi != null) {
			Intent intent = new Intent(activity, HuaTiXiangQingActivity.class)
					.putExtra("topic", huaTi);
			activity.startActivity(intent);
			activity.overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}

	}

}
