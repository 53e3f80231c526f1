/*
 * Opens AddFriendActivity for a given user id with startActivityForResult. It works either as a
 * click listener that holds its own arguments or through the static helper. The context must be an
 * Activity because it is cast for the result call, and the caller's onActivityResult receives the
 * requestCode it supplied.
 */
package com.dorvevan.dayi.modules.gerenzhongxin_third.addfriend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorvevan.dayi.modules.weibo.util.TextHelper;

public class OnClickIntentAddFriendListener implements View.OnClickListener {
	private Context context;
	private String otherid;
	private int requestCode;
	
	public OnClickIntentAddFriendListener(Context context,
			String otherid, int requestCode) {
		this.context = context;
		this.otherid = otherid;
		this.requestCode = requestCode;
	}
	
	public static void intent2addFriend(Context context,String otherid, int requestCode){
		Intent intent = new Intent(context, AddFriendActivity.class);
		// "uid" is the extra AddFriendActivity reads in init.
		intent.putExtra("uid", otherid);
		((Activity)context).startActivityForResult(intent,requestCode);
		TextHelper.showAnim(context);
	}

	@Override
	public void onClick(View v) {
		
		intent2addFriend(context, otherid, requestCode);
	}

}
