/*
 * Click listener that likes or unlikes one feed item through one of three APIs chosen by
 * info.typer: 0 WeiBo, 1 RiZhi, 2 SuiShouPai. WeiBo and SuiShouPai have separate like and unlike
 * calls picked by info.isZan, while RiZhi takes one call with a 0 or 1 mode. Every request gets a
 * new LikeHandler over the same item and TextView, which flips the flag and count on success, and
 * other typer values do nothing.
 */
package com.dorvevan.dayi.modules.gerenzhongxin_third.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorvevan.dayi.bean.entity.wode.DongTaiListInfo;
import com.dorvevan.dayi.network.rizhi.RiZhi;
import com.dorvevan.dayi.network.rizhi.RiZhiImpl;
import com.dorvevan.dayi.network.suishoupai.SuiShouPai;
import com.dorvevan.dayi.network.suishoupai.SuiShouPaiImpl;
import com.dorvevan.dayi.network.weibo.WeiBo;
import com.dorvevan.dayi.network.weibo.WeiBoImpl;

public class LikeListenerImpl implements View.OnClickListener {
	private DongTaiListInfo info;
	private TextView tv_zan;

	private String userId;
	private final RiZhi riZhi;
	private final SuiShouPai suiShouPai;
	private final WeiBo weiBo;

	public LikeListenerImpl(DongTaiListInfo info, TextView tv_zan, String userId) {
		this.info = info;
		this.tv_zan = tv_zan;
		this.userId = userId;
		// The three API helpers are built once from the TextView's context.
		riZhi = new RiZhiImpl(tv_zan.getContext());
		suiShouPai = new SuiShouPaiImpl(tv_zan.getContext());
		weiBo = new WeiBoImpl(tv_zan.getContext());
	}

	@Override
	public void onClick(View v) {
		Context context = v.getContext();
		// isZan changes only inside the handler, so clicks made before a reply arrives all send
		// the same action.
		switch (info.typer) {
		case 0:
			// 微博
			if (info.isZan < 1) {
				weiBo.zan(userId, String.valueOf(info.newsId), new LikeHandler(
						context, info, tv_zan));
			} else {
				weiBo.quXiaoZan(userId, String.valueOf(info.newsId),
						new LikeHandler(context, info, tv_zan));
			}
			break;
		// Mode 0 asks for a like when the item is not yet liked, and 1 asks for an unlike.
		case 1:
			// 日志
			riZhi.riZhiZanByTypeM(userId, info.newsId, info.isZan < 1 ? 0 : 1,
					new LikeHandler(context, info, tv_zan));
			break;
		case 2:
			// 随手拍
			if (info.isZan < 1) {
				suiShouPai.zan(userId, String.valueOf(info.newsId),
						new LikeHandler(context, info, tv_zan));
			} else {
				suiShouPai.quXiaoZan(userId, String.valueOf(info.newsId),
						new LikeHandler(context, info, tv_zan));
			}
			break;
		default:
			break;
		}
	}

}
