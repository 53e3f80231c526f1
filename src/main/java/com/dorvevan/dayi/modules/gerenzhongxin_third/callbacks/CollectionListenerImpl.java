/*
 * Click listener that collects or uncollects one feed item, choosing the API by info.typer. Typer
 * 0 uses WeiBo, with separate collect and uncollect calls picked by info.isCollection. Typer 1
 * uses RiZhi, with one call carrying a mode flag, and any other typer does nothing. Each request
 * gets a new CollectHandler over the same item and TextView, which updates both when the reply
 * arrives.
 */
package com.dorvevan.dayi.modules.gerenzhongxin_third.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorvevan.dayi.bean.entity.wode.DongTaiListInfo;
import com.dorvevan.dayi.network.rizhi.RiZhi;
import com.dorvevan.dayi.network.rizhi.RiZhiImpl;
import com.dorvevan.dayi.network.weibo.WeiBo;
import com.dorvevan.dayi.network.weibo.WeiBoImpl;

public class CollectionListenerImpl implements View.OnClickListener {

	private DongTaiListInfo info;
	private TextView tv_collection;

	private String userId;

	private final RiZhi riZhi;
	private final WeiBo weiBo;

	public CollectionListenerImpl(DongTaiListInfo info, TextView tv_collection,
			String userId) {
		this.info = info;
		this.tv_collection = tv_collection;
		this.userId = userId;
		// Both API helpers are built once from the TextView's context, while each handler gets the
		// clicked view's context.
		riZhi = new RiZhiImpl(tv_collection.getContext());
		weiBo = new WeiBoImpl(tv_collection.getContext());
	}

	@Override
	public void onClick(View v) {
		Context context = v.getContext();
		switch (info.typer) {
		case 0:
			// 微博
			if (info.isCollection < 1) {
				weiBo.shouCang(userId, String.valueOf(info.newsId),
						new CollectHandler(context, info, tv_collection));
			} else {
				weiBo.quXiaoShouCang(userId, String.valueOf(info.newsId),
						new CollectHandler(context, info, tv_collection));
			}
			break;
		// Mode 0 is sent when the item is not yet collected and 1 otherwise, together with the
		// title, body and author id.
		case 1:
			// 日志
			riZhi.riShouCByTypeM(userId, info.newsId, info.isCollection < 1 ? 0
					: 1, info.messageTitle, info.message,
					String.valueOf(info.userid), new CollectHandler(context,
							info, tv_collection));
			break;
		default:
			break;
		}
	}

}
