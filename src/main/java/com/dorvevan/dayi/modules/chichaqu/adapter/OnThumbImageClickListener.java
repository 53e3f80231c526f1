/*
 * Click listener that converts a set of images into full-size URLs once, when it is constructed,
 * and on click starts ImageViewActivity2 with those URLs and the starting index. Two constructors
 * build the URLs from TuPian.imgbigurl through Global.ImgUrl_WeiBo. The third builds them from
 * plain strings through Global.ChiChaQu_PIC_Url.
 */
package com.dorvevan.dayi.modules.chichaqu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorvevan.dayi.bean.entity.weibo.TuPian;
import com.dorvevan.dayi.modules.kuaijiegongneng.ImageViewActivity2;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.Global;

import java.util.ArrayList;
import java.util.List;

/**
 * 点击缩略图时， 展示大图，可左右滑动的监听器
 */
public class OnThumbImageClickListener implements View.OnClickListener{

    /**
     * A new list filled in the constructor, so later changes to the source collection do not reach
     * it.
     */
    private List<String> imgUrls;
    private int position;
    private Context context;
    
    public OnThumbImageClickListener(TuPian[] tuPians, int position, Context context) {
		imgUrls = new ArrayList<String>(tuPians.length);
		for (TuPian tuPian : tuPians) {
			imgUrls.add(Global.ImgUrl_WeiBo(tuPian.imgbigurl));
		}
        this.position = position;
        this.context = context;
    }

    public OnThumbImageClickListener(List<TuPian> tuPians, int position, Context context) {
		imgUrls = new ArrayList<String>(tuPians.size());
		for (TuPian tuPian : tuPians) {
			imgUrls.add(Global.ImgUrl_WeiBo(tuPian.imgbigurl));
		}
        this.position = position;
        this.context = context;
    }
    
    /**
     * The context comes first here because a (List, int, Context) order would have the same
     * erasure as the List<TuPian> constructor and would not compile.
     */
    public OnThumbImageClickListener(Context mContext, List<String> imgList, int position) {
    	imgUrls = new ArrayList<String>(imgList.size());
    	for (String url : imgList) {
    		imgUrls.add(Global.ChiChaQu_PIC_Url(url));
    	}
    	this.context = mContext;
    	this.position = position;
	}

	@Override
    public void onClick(View v) {
        // An empty list does nothing. The activity starts from the clicked view's context, while
        // the stored context goes only to TextHelper.showAnim; position is passed on without a
        // range check.
        if (!imgUrls.isEmpty()) {
            v.getContext().startActivity(
                    new Intent(v.getContext(), ImageViewActivity2.class).putExtra("position", position).putExtra("photos",
                            imgUrls.toArray(new String[0])));
            TextHelper.showAnim(context);
        }
    }

}
