/*
 * Handles the delete reply. A network failure shows the network_error string. A reply with
 * errorcode "0" calls OnItemRemove with the position given at construction, and the server message
 * is shown in every reply case.
 */
package com.dorvevan.dayi.modules.weibo.adapter.wodeadapter;

import android.content.Context;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import org.apache.http.Header;

public class ShanChuHandler extends DaYiHttpJsonResponseHandler<Message>{

	private Context context ;
	private int position ;
	private OnItemRemove onItemRemove;
	
	public ShanChuHandler(Context context, int position, OnItemRemove onItemRemove){
		this.context = context;
		this.position = position;
		this.onItemRemove = onItemRemove;
	}
	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,
			String rawJsonData, Message errorResponse) {
		showMessage(context, R.string.network_error);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String rawJsonResponse, Message response) {
		if(response.errorcode.equals(String.valueOf(0))){
			// The callback is optional: when it is null, nothing is removed, but the message is
			// still shown.
			if(onItemRemove != null){
				onItemRemove.onItemRemove(position);
			}
		}
		showMessage(context, response.message);
	}
	/**
	 * Receives the stored index only after the server confirms the deletion.
	 */
	interface OnItemRemove{
		void onItemRemove(int index);
	}

}
