/*
 * Base list adapter that shows one blank Space row when its data is empty, and otherwise hands row
 * views to subclasses through getFixView.
 */
package com.dorvevan.dayi.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Space;

import java.util.List;

/**
 * 基本适配器.
 */
public abstract class DaYiBaseAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<? extends T> mData;

    public DaYiBaseAdapter(Context context, List<? extends T> mData) {
        this.mContext = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // An empty list reports one row so that the placeholder Space is drawn; getItem returns
        // null for that row.
        return mData.isEmpty() ? 1 :mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.isEmpty() ? null : mData.get(position);
    }

    /**
     * Ids come from the item's hashCode, so equal items share an id and the empty placeholder gets
     * 0.
     */
    @Override
    public long getItemId(int position) {
        //这里返回T的hash确保每次变化都能获取
        return getItem(position) == null ? 0 : getItem(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return mData.isEmpty() ? new Space(mContext) :  getFixView(position,convertView,parent);
    }

    /**
     * Called only when the data is non-empty, with positions below mData.size().
     */
    public  abstract View getFixView(int position, View convertView, ViewGroup parent);

}
