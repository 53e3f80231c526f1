/*
 * Deletes a WeiBo in two steps. A view click shows a confirmation dialog, and its positive button
 * sends the delete request by weiboid. The request carries a ShanChuHandler that reports the
 * position stored at construction back through OnItemRemove.
 */
package com.dorvevan.dayi.modules.weibo.adapter.wodeadapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.dorvevan.dayi.network.weibo.WeiBo;
import com.dorvevan.dayi.network.weibo.WeiBoImpl;

/**
 * Serves as both the view listener and the dialog listener, so the dialog's button press comes
 * back into this same object.
 */
public class OnShanChuClickListener implements android.view.View.OnClickListener, 
	android.content.DialogInterface.OnClickListener {
	private Context context;
	private String weiboid;
	private int position;
	private ShanChuHandler.OnItemRemove onItemRemove ;
	private final WeiBo weiBo ;

	public OnShanChuClickListener(Context context, String weiboid, int position, ShanChuHandler.OnItemRemove onItemRemove){
		this.context = context;
		this.weiboid = weiboid;
		this.position = position;
		this.onItemRemove = onItemRemove;
		// The network client is built once per listener and reused for each confirmed delete.
		weiBo = new WeiBoImpl(context);
	}
	

	@Override
	public void onClick(View v) {
		// The negative button has a null listener, so cancelling only dismisses the dialog.
		new AlertDialog.Builder(v.getContext()).setTitle("确定要删除微博？")
		.setPositiveButton("确定", this).setNegativeButton("取消", null)
		.show();
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only BUTTON_POSITIVE starts a request; any other button code does nothing.
		switch(which){
		case DialogInterface.BUTTON_POSITIVE:
			weiBo.shanChuWeiBo(weiboid,  new ShanChuHandler(context, position, onItemRemove)) ;
			break;
			
		}
		
	}

}
