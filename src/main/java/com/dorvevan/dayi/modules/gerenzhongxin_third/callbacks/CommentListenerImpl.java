/*
 * Click listener that opens the comment screen for one feed item, picking the screen by
 * info.typer. Typer 0 opens ZhuanFaActivity with the item as a WeiBo parcelable plus its first
 * image. Typer 1 opens RiZhiZhuanFaActivity with the item itself. Both pass Page.PINGLUEN as
 * turn_page and fade in, and any other typer does nothing.
 */
package com.dorvevan.dayi.modules.gerenzhongxin_third.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.bean.entity.wode.DongTaiListInfo;
import com.dorvevan.dayi.modules.rizhi.RiZhiZhuanFaActivity;
import com.dorvevan.dayi.modules.weibo.ZhuanFaActivity;

public class CommentListenerImpl implements View.OnClickListener {

	private Activity activity;
	private DongTaiListInfo info;

	public CommentListenerImpl(Activity activity, DongTaiListInfo info) {
		this.activity = activity;
		this.info = info;
	}

	@Override
	public void onClick(View v) {

		switch (info.typer) {
		case 0:
			Intent toPingluen = new Intent(activity, ZhuanFaActivity.class);
			toPingluen.putExtra("turn_page", Page.PINGLUEN);
			// weibo_img is always set: the first image when there is one, otherwise an empty
			// string for a null or empty list.
			if (info.messageImg != null) {
				toPingluen.putExtra(
						"weibo_img", info.messageImg
								.isEmpty() ? "" : info.messageImg.get(0));
			} else {
				toPingluen.putExtra(
						"weibo_img", "");
			}
			Bundle b = new Bundle();
			// The comment screen reads the item from the data key in the form convert2WeiBo
			// produces, not as a DongTaiListInfo.
			b.putParcelable("data", info.convert2WeiBo());
			toPingluen.putExtras(b);

			activity.startActivity(toPingluen);
			activity.overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			break;
		case 1:
			Intent intent = new Intent(activity, RiZhiZhuanFaActivity.class);
			intent.putExtra("turn_page", Page.PINGLUEN);
			intent.putExtra("name", Page.DONGTAI);
			// Here the item itself goes under data, so DongTaiListInfo must be Serializable or
			// Parcelable for putExtra to accept it.
			intent.putExtra("data", info);
			activity.startActivity(intent);
			activity.overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			break;
		default:
			break;
		}
	}

}
