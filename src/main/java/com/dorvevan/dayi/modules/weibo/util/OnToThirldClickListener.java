/*
 * Click listener that opens the current user's profile screen, or the dynamic screen for another
 * user id passed as "uid", with a fade between screens. Built with isMy set to true, it ignores
 * clicks.
 */
package com.dorvevan.dayi.modules.weibo.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dorvevan.dayi.modules.gerenzhongxin.gerenziliao.GeRenZiLiaoActivity;
import com.dorvevan.dayi.modules.gerenzhongxin_third.other_version.ThirdDongTaiActivity;
import com.dorvevan.dayi.network.User;

/**
 * @Description:跳转到其他人动态以及私人动态的listener 如果是个人动态则不会进行跳转
 */
public class OnToThirldClickListener implements View.OnClickListener{
	private Context context;
	/**点击的用户ID*/
	private String userid;
	/**是否是自己*/
	private boolean isMy ;
	/**
	 * The two-argument form leaves isMy false, so clicks always try to navigate.
	 */
	public OnToThirldClickListener(Context context,String userid){
		this.context = context;
		this.userid = userid;
	}
	public OnToThirldClickListener(Context context,String userid,boolean isMy){
		this.context = context;
		this.userid = userid;
		this.isMy = isMy;
	}
	/**
	 * 跳转到其他人动态，如果是自己则打开自己的个人资料
	 */
	private void toIntentThirdDongTai(Context context,String otherid){
		// A null context or an empty id makes the click do nothing.
		if(context!=null && !TextUtils.isEmpty(otherid)){
			// Comparing with the signed-in user's stored id picks which screen opens.
			if(TextUtils.equals(otherid, User.getInstance().getUserId(context))){
				context.startActivity(new Intent(context, GeRenZiLiaoActivity.class));
			}else{
				Intent toThird = new Intent(context,ThirdDongTaiActivity.class);
				toThird.putExtra("uid", otherid);
				context.startActivity(toThird);
			}
			showAnim(context);
		}
	}
	private void showAnim(Context context){
		// Called right after startActivity, as overridePendingTransition requires; a context that
		// is not an Activity keeps the default transition.
		if(context!=null && context instanceof Activity){
			((Activity)context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}
	@Override
	public void onClick(View view) {
		if(!isMy){
			toIntentThirdDongTai(context, userid);
		}
	}
}
