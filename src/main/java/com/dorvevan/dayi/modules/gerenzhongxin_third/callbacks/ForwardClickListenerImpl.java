/*
 * Click listener that opens the forward screen for one feed item, chosen by info.typer. It works
 * like the comment listener but passes Page.ZHUANFA as turn_page. For typer 0, ZhuanFaActivity
 * gets the item as a WeiBo parcelable, its first image or an empty string, and the type flag. For
 * typer 1, RiZhiZhuanFaActivity gets the item directly, and other typer values are ignored.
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

/**
 * 设置 转发 监听器
 * 
 * <p>
 * 这个实现仅依赖于Activity和DongTaiListInfo
 */
public class ForwardClickListenerImpl implements View.OnClickListener {
	private Activity activity;
	private DongTaiListInfo info;

	public ForwardClickListenerImpl(Activity activity, DongTaiListInfo info) {
		this.activity = activity;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		switch (info.typer) {
		case 0:
			// 直接调转发
			Intent toZhuanfa = new Intent(activity, ZhuanFaActivity.class);
			toZhuanfa.putExtra("type", true);// true表示转发
			toZhuanfa.putExtra("turn_page", Page.ZHUANFA);
			// The image extra is always present, with an empty string when the list is null or has
			// no entries.
			if (info.messageImg != null) {
				toZhuanfa.putExtra(
						"weibo_img", info.messageImg
								.isEmpty() ? "" : info.messageImg.get(0));
			} else {
				toZhuanfa.putExtra("weibo_img",
						"");
			}

			Bundle b = new Bundle();
			// The forward screen reads the item from the data key in the form convert2WeiBo
			// returns.
			b.putParcelable("data", info.convert2WeiBo());
			toZhuanfa.putExtras(b);

			activity.startActivity(toZhuanfa);
			activity.overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);

			break;
		case 1:

			Intent intent = new Intent(activity, RiZhiZhuanFaActivity.class);
			intent.putExtra("name", Page.DONGTAI);
			intent.putExtra("turn_page",
					Page.ZHUANFA);
			// The whole item is passed, so DongTaiListInfo must be Serializable or Parcelable for
			// this putExtra call.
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
