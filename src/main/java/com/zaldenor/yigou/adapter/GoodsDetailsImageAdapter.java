/*
 * RecyclerView adapter that shows one image row per AttachInfo. Each row inflates
 * item_goos_images. On bind it converts the entry's URL with GlideUtilKt.toImageUrl and loads it
 * fit-center, with default_image as placeholder and error image. setList swaps in a new list and
 * refreshes every row.
 */
package com.zaldenor.yigou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsanor.withbiz.bean.AttachInfo;
import com.dalsanor.withbiz.utils.GlideUtilKt;
import com.zaldenor.yigou.R;
import com.torvomex.glideConfig.GlideApp;

import java.util.List;

public class GoodsDetailsImageAdapter extends RecyclerView.Adapter<GoodsDetailsImageAdapter.MyViewHolder> {

    private Context mContext;
    private List<AttachInfo> mList;

    public GoodsDetailsImageAdapter(Context context, List<AttachInfo> list) {
        this.mContext = context;
        this.mList = list;
    }


    @Override
    public int getItemCount() {
        // The list must not be null, because neither the constructor nor setList checks it.
        return mList.size();
    }

    public void setList(List<AttachInfo> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String url1="";
        // A null entry leaves the url empty rather than dereferencing it; the load still runs.
        if(mList.get(position)!=null){
            url1  = GlideUtilKt.toImageUrl(mList.get(position).getURL());
        }
        // Loads with the context given to the constructor, not the holder's view context.
        GlideApp.with(mContext)
                .load(url1)
                .fitCenter()
                .dontAnimate()
                .error(R.mipmap.default_image)
                .placeholder(R.mipmap.default_image)
                .into(holder.item_goods_image);
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goos_images, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView item_goods_image;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The image view is looked up once per holder, so binding does not repeat
            // findViewById.
            item_goods_image=itemView.findViewById(R.id.item_goods_image)
                    ;

        }
    }
}
