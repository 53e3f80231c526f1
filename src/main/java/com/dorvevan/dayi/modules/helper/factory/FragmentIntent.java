/*
 * Performs the same three launches as ActivityIntent, but for callers inside a support Fragment.
 * The context must be a FragmentActivity, or nothing happens. With a request code of 0 the host
 * activity starts the screen directly. Any other code goes through startActivityFromFragment, so
 * the result is delivered back to the stored fragment.
 */
package com.dorvevan.dayi.modules.helper.factory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.dorvevan.dayi.modules.rizhi.RiZhiXiangQingActivity;
import com.dorvevan.dayi.modules.suishoupai.Activity_SuiShouPaiXiangQing;
import com.dorvevan.dayi.modules.weibo.WeiBoZhengWenActivity;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;

final class FragmentIntent implements IntentToClass {
	private Context context;
	private String detalisId;
	private String userid;
	/**
	 * Used only on the nonzero request code branch, as the receiver of the result.
	 */
	private Fragment fragment;
	private int requestCode;
	
	public FragmentIntent(Context context,Fragment fragment){
		this.context=context;
		this.fragment=fragment;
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
		// startActivityFromFragment is defined on FragmentActivity, so a plain Activity context
		// launches nothing here, unlike in ActivityIntent.
		if(context!=null&&context instanceof FragmentActivity){
			// A zero code bypasses the fragment. A nonzero code is routed through it, and the
			// support library requires that code to fit in its lower 16 bits.
			if(requestCode==0) {
				((Activity)context)
				.startActivity(new Intent(context,WeiBoZhengWenActivity.class)
				.putExtra("data_userid", userid)
				.putExtra("data_weiboid", detalisId));
			}else{
				((FragmentActivity)context)
				.startActivityFromFragment(
						fragment,
						new Intent(context,WeiBoZhengWenActivity.class)
						.putExtra("data_userid", userid)
						.putExtra("data_weiboid", detalisId),
						requestCode
						);
			}
			TextHelper.showAnim(context);
		}
	}

	@Override
	public void toRiZiDetails() {
		// Passes only "id", as ActivityIntent does for the same screen.
		if(context!=null&&context instanceof FragmentActivity){
			if(requestCode==0) {
				((Activity)context)
				.startActivity(new Intent(context, RiZhiXiangQingActivity.class)
				.putExtra("id", detalisId));
			}else{
				((FragmentActivity)context)
				.startActivityFromFragment(fragment,
						new Intent(context,RiZhiXiangQingActivity.class)
				.putExtra("id", detalisId), requestCode);
			}
			TextHelper.showAnim(context);
		}
	}

	@Override
	public void toSuiShouPaiDetails() {
		if(context!=null&&context instanceof FragmentActivity){
			if(requestCode==0) {
				((Activity)context)
				.startActivity(new Intent(context,Activity_SuiShouPaiXiangQing.class)
				.putExtra("uid", userid)
				.putExtra("picid", detalisId));
			}else{
				((FragmentActivity)context)
				.startActivityFromFragment(
						fragment,
						new Intent(context,Activity_SuiShouPaiXiangQing.class)
						.putExtra("uid", userid)
						.putExtra("picid", detalisId),
						requestCode
						);
			}
			TextHelper.showAnim(context);
		}
	}
	
}
