/*
 * Pages through views built by the caller: instantiateItem attaches the stored view itself,
 * destroyItem detaches it, and identity in isViewFromObject links the two. setImgs replaces the
 * list and notifies, and POSITION_NONE makes the pager rebuild every page.
 */
package com.zaldenor.yigou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class LogisticsDialogAdapter extends PagerAdapter {

    private List<View> mList;
    private Context mContext;

    public LogisticsDialogAdapter(Context mContext){
        this.mContext = mContext;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if(mList != null && mList.size() > 0)
            return mList.size();
        else
            return 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Each view must have no parent when its page is built, because addView rejects a view
        // that is already attached.
        container.addView(mList.get(position));
        return mList.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, Object object) {
        return view == object;
    }

    public void setImgs(List<View> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }
}
