/*
 * Builds an IntentToClass for a caller and copies the user id, detail id and request code into it.
 * A null fragment selects the Activity-based launcher; otherwise the Fragment-based one is used.
 * Overloads without a code pass 0, so they never ask for a result.
 */
package com.dorvevan.dayi.modules.helper.factory;

import android.content.Context;
import android.support.v4.app.Fragment;

/**<pre>
 * 此类目的是抽离跳转内容界面的代码
 *
 * 因界面跳转要注意几个问题、所以封装成类便于复用。所注意的问题是：
 * 1.在调用startActivity之后是否要显示转场动画。
 * 2.这次跳转是是否需要返回结果
 * </pre>
 */
public class IntentFactory {
	
	public static IntentToClass createIntentToClass(Context context,String userid,String detalisId){
		return createIntentToClass(null, context, userid,detalisId, 0);
	}
	
	public static IntentToClass createIntentToClass(Fragment fragment,Context context,String userid,String detalisId){
		return createIntentToClass(fragment, context, userid,detalisId, 0);
	}
	
	/**
	 * For example, (frag, ctx, "u", "d", 5) gives a FragmentIntent whose result with code 5
	 * reaches frag, while (null, ctx, "u", "d", 5) gives an ActivityIntent whose result reaches
	 * the activity.
	 */
	public static IntentToClass createIntentToClass(Fragment fragment,Context context,String userid,String detalisId,int requestCode){
		IntentToClass itc;
		if(fragment==null){
			ActivityIntent intent=new ActivityIntent(context);
			itc=intent;
			intent.setUserid(userid);
			intent.setDetalisId(detalisId);
			intent.setRequestCode(requestCode);
		}else{
			FragmentIntent intent=new FragmentIntent(context, fragment);
			itc=intent;
			intent.setUserid(userid);
			intent.setDetalisId(detalisId);
			intent.setRequestCode(requestCode);
		}
		return itc;
	
	}
	
	public static IntentToClass createIntentToClass(Context context,String userid,String detalisId,int requestCode){
		return createIntentToClass(null, context, userid,detalisId, requestCode);
	}
	
}
