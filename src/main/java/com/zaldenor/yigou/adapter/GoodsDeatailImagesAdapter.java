/*
 * Pages one center-cropped image per AttachInfo in a ViewPager. Each page loads the entry's url
 * plus a size suffix through Glide, with one placeholder for both loading and error. A tap reports
 * the page position to an optional listener. setImages swaps the list, and because getItemPosition
 * returns POSITION_NONE, the refresh rebuilds every page.
 */
package com.zaldenor.yigou.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.dalsanor.withbiz.bean.AttachInfo;
import com.dalsanor.withbiz.utils.AppUtils;
import com.zaldenor.yigou.R;
import com.torvomex.glideConfig.GlideApp;
import com.torvomex.utils.CommonAppUtils;

import java.util.List;

public class GoodsDeatailImagesAdapter extends PagerAdapter {


    // 数据源
    private List<AttachInfo> imgs;

    /**
     * Used as both the placeholder and the error image; the two-argument constructor replaces it.
     */
    private int placeholderResourceId = R.mipmap.goods_default_big;

    public GoodsDeatailImagesAdapter(List<AttachInfo> imgs) {
        this.imgs = imgs;
    }

    public GoodsDeatailImagesAdapter(List<AttachInfo> imgs, int placeholderResourceId) {
        this.imgs = imgs;
        this.placeholderResourceId = placeholderResourceId;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages, so instantiateItem is never called for it.
        if (imgs != null && imgs.size() > 0) {
            return imgs.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView img = new ImageView(container.getContext());
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A null entry leaves the url empty instead of dereferencing it.
        String url1="";
        if(imgs.get(position)!=null){
            // The device width is passed for both arguments when building the suffix.
            String imgEndStr =  AppUtils.getImageEndStr(CommonAppUtils.getDeviceWith(container.getContext())
                    ,CommonAppUtils.getDeviceWith(container.getContext()));
            url1 = imgs.get(position).url + imgEndStr;
        }
        GlideApp.with(container.getContext())
                .load(url1)
                .placeholder(placeholderResourceId) // 占位图
                .error(placeholderResourceId) // 错误占位图
                .dontAnimate()
                .into(img);
        container.addView(img);

        // The final position is captured per page, and the listener is read at click time, so one
        // set after pages exist still receives clicks.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, v);
                }
            }
        });

        return img;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate all pages on notifyDataSetChanged,
        // which setImages depends on.
        return POSITION_NONE;
    }

    // 刷新
    public void setImages(List<AttachInfo> imgs) {
        this.imgs = imgs;
        notifyDataSetChanged();
    }


    ///////////////////////////////////////////////////////////////////////////
    // 设置Item点击监听
    ///////////////////////////////////////////////////////////////////////////

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * Null until setOnClickListener is called, and taps are ignored while it is null.
     */
    private OnItemClickListener listener;

    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
