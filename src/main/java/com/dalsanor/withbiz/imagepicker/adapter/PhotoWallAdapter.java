/*
 * Backs a grid of image Uris where each cell shows a thumbnail and a tick icon, letting the user
 * pick up to mMaxImage images. The selection is kept in two places: selectionMap flags chosen
 * positions in imagePathList, and imageList holds the chosen Uris in the order they were ticked.
 * The tick listener installed in getView updates both together, and clearSelectionMap empties
 * both. Tapping a thumbnail opens a full-screen preview activity with a fade transition. Callers
 * read the picks through getSelectImages or getSelectionMap, which return the live structures
 * rather than copies.
 */
package com.dalsanor.withbiz.imagepicker.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.imagepicker.activity.ReviewImageActivity;
import com.torvomex.glideConfig.GlideApp;
import com.torvomex.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 图片选择适配器
 */
public class PhotoWallAdapter extends BaseAdapter {

    /**
     * Source Uris in display order; their indices are the keys of selectionMap, so reordering this
     * list without clearing the selection would change which items appear ticked.
     */
    private ArrayList<Uri> imagePathList = null;
    /**
     * Chosen Uris in tick order; an untick removes the first entry equal to the item, so with
     * duplicate Uris only one copy goes per untick.
     */
    private ArrayList<Uri> imageList = new ArrayList<>();
    private Context context;
    /**
     * 保存选中的图片数据（处于选中状态为true）
     */
    private SparseBooleanArray selectionMap;
    /**
     * Upper bound on ticked items; with 0 or less every new tick is refused with the toast, since
     * the count is always at least 0.
     */
    private int mMaxImage;

    public PhotoWallAdapter(Context context, ArrayList<Uri> imagePathList, int mMaxImage) {
        this.context = context;
        this.imagePathList = imagePathList;
        this.mMaxImage = mMaxImage;
        selectionMap = new SparseBooleanArray();
    }

    /**
     * Counts positions inside imagePathList whose flag is true; an untick stores false instead of
     * removing the key, so the map's size alone would overcount.
     */
    private int getSelectSize(){
        if (selectionMap.size() == 0){
            return 0;
        } else {
            ArrayList<Uri> imageList = new ArrayList<>();
            for (int i = 0; i < imagePathList.size(); i++) {
                boolean select = selectionMap.get(i);
                if (select) {
                    imageList.add(imagePathList.get(i));
                }
            }
            return imageList.size();
        }
    }

    /**
     * Resets both selection records together so they stay in step; rows already on screen keep
     * their tick icons until they are bound again, e.g. after notifyDataSetChanged.
     */
    public void clearSelectionMap(){
        imageList.clear();
        selectionMap.clear();
    }

    @Override
    public int getCount() {
        return imagePathList == null ? 0 : imagePathList.size();
    }

    @Override
    public Uri getItem(int position) {
        return imagePathList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Position and item are captured on each bind so the listeners installed below act on the
        // row now shown, even when the view was recycled from another position.
        final int finalPosition = position;
        final Uri finalItem = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.photo_wall_item, null);
            holder = new ViewHolder();
            holder.imageView = convertView.findViewById(R.id.photo_wall_item_photo);
            holder.checkBox = convertView.findViewById(R.id.photo_wall_item_cb);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The icon is set on every bind because a recycled view may still show the previous row's
        // tick state.
        if (selectionMap.get(finalPosition)) {
            holder.checkBox.setImageResource(R.mipmap.e3_circle_sel);
        } else {
            holder.checkBox.setImageResource(R.mipmap.e3_circlel);
        }
        holder.checkBox.setOnClickListener(v -> {
            // Untick: the flag becomes false and the matching Uri leaves imageList, keeping both
            // records in step.
            if (selectionMap.get(finalPosition)) {
                selectionMap.put(finalPosition, false);
                for (int i = 0; i < imageList.size(); i++) {
                    if (imageList.get(i).equals(finalItem)) {
                        imageList.remove(i);
                        break;
                    }
                }
                holder.checkBox.setImageResource(R.mipmap.e3_circlel);
            } else {
                // Ticking is refused once the count reaches the limit; e.g. with mMaxImage 9 and
                // nine items ticked, a tenth tap only shows the toast and changes nothing.
                if (getSelectSize() >= mMaxImage){
                    ToastUtil.toastShow(context, "最多可添加" +mMaxImage + "张图片");
                } else {
                    selectionMap.put(finalPosition, true);
                    imageList.add(finalItem);
                    holder.checkBox.setImageResource(R.mipmap.e3_circle_sel);
                }
            }
        });
        // The context must be an Activity, because the transition call in this handler casts it.
        holder.imageView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ReviewImageActivity.class);
            intent.putExtra("image_path", finalItem.toString());
            context.startActivity(intent);
            //设置Activity切换动画 渐变
            ((Activity)context).overridePendingTransition(R.anim.my_alpha_action, R.anim.my_alpha_finish);
        });
        // Placeholder and error image are the same default, so a failed load looks the same as one
        // still in progress.
        GlideApp.with(context)
                .load(finalItem)
                .dontAnimate()
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .into(holder.imageView);
        return convertView;
    }

    /**
     * 获取选中的图片
     */
    public ArrayList<Uri> getSelectImages() {
        // Returns the adapter's own list, so changes made by the caller alter the selection
        // record.
        return imageList;
    }

    public SparseBooleanArray getSelectionMap() {
        return selectionMap;
    }

    private class ViewHolder {
        ImageView imageView;
        ImageView checkBox;
    }
}
