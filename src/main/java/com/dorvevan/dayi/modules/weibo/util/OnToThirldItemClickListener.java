/*
 * Item-click form of the same navigation: a subclass maps a list position to a user id, and a
 * click opens the current user's profile or that user's dynamic screen, fading between the two
 * screens.
 */
package com.dorvevan.dayi.modules.weibo.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dorvevan.dayi.modules.gerenzhongxin.gerenziliao.GeRenZiLiaoActivity;
import com.dorvevan.dayi.modules.gerenzhongxin_third.other_version.ThirdDongTaiActivity;
import com.dorvevan.dayi.network.User;

/**
 * 跳转到其他人动态 如果是自己则打开自己的个人资料
 */
public abstract class OnToThirldItemClickListener implements AdapterView.OnItemClickListener{
	
	/**
	 * 跳转到其他人动态，如果是自己则打开自己的个人资料
	 */
	private void toIntentThirdDongTai(Context context,String otherid){
		if(context!=null && !TextUtils.isEmpty(otherid)){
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
		if(context!=null && context instanceof Activity){
			((Activity)context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Uses the AdapterView's own context; a null or empty id from getUserId skips navigation.
		toIntentThirdDongTai(adapterView.getContext(), getUserId(position));
	}
	
	/**
	 * Receives the raw adapter position, which includes any header rows the list adds.
	 */
	public abstract String getUserId(int pos);
}
