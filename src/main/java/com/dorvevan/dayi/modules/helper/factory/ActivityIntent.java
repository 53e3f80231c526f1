/*
 * Opens one of three detail screens from a plain Activity context, passing the stored user id and
 * detail id as intent extras. IntentFactory fills the ids and request code through the setters
 * before any launch method is called. A request code of 0 starts the screen without a result; any
 * other value uses startActivityForResult with that code. Each launch method does nothing when the
 * context is not an Activity, and after a launch it calls TextHelper.showAnim on the same context.
 */
package com.dorvevan.dayi.modules.helper.factory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dorvevan.dayi.modules.rizhi.RiZhiXiangQingActivity;
import com.dorvevan.dayi.modules.suishoupai.Activity_SuiShouPaiXiangQing;
import com.dorvevan.dayi.modules.weibo.WeiBoZhengWenActivity;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;

final class ActivityIntent implements IntentToClass {
	private Context context;
	private String detalisId;
	private String userid;
	/**
	 * Left unset, this stays 0, which selects the plain startActivity branch.
	 */
	private int requestCode;
	
	public ActivityIntent(Context context){
		this.context=context;
	}
	
	public void setDetalisId(String detalisId) {
		this.detalisId = detalisId;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
	
	public void setRequestCode(int requestCode) {
		this.requestCode = requestCode;
	}

	@Override
	public void toWeiBoDetalis() {
		// The cast below needs an Activity, so an application or service context launches nothing
		// and shows no animation.
		if(context!=null&&context instanceof Activity){
			if(requestCode==0) {
				((Activity)context)
				.startActivity(new Intent(context,WeiBoZhengWenActivity.class)
				.putExtra("data_userid", userid)
				.putExtra("data_weiboid", detalisId));
			}else{
				((Activity)context)
				.startActivityForResult(new Intent(context,WeiBoZhengWenActivity.class)
				.putExtra("data_userid", userid)
				.putExtra("data_weiboid", detalisId),requestCode);
			}
			TextHelper.showAnim(context);
		}
	}

	@Override
	public void toRiZiDetails() {
		if(context!=null&&context instanceof Activity){
			// This screen gets only the detail id under "id"; the user id is not passed.
			if(requestCode==0) {
				((Activity)context)
				.startActivity(new Intent(context,RiZhiXiangQingActivity.class)
				.putExtra("id", detalisId));
			}else{
				((Activity)context)
				.startActivityForResult(new Intent(context,RiZhiXiangQingActivity.class)
				.putExtra("id", detalisId),requestCode);
			}
			TextHelper.showAnim(context);
		}
	}

	@Override
	public void toSuiShouPaiDetails() {
		if(context!=null&&context instanceof Activity){
			if(requestCode==0) {
				((Activity)context)
				.startActivity(new Intent(context,Activity_SuiShouPaiXiangQing.class)
				.putExtra("uid", userid)
				.putExtra("picid", detalisId));
			}else{
				((Activity)context)
				.startActivityForResult(new Intent(context,Activity_SuiShouPaiXiangQing.class)
				.putExtra("uid", userid)
				.putExtra("picid", detalisId),requestCode);
			}
			TextHelper.showAnim(context);
		}
	}

}
