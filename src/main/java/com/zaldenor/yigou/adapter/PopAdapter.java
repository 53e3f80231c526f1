/*
 * Shows promotions or services, each with a title, content text and an icon loaded through
 * GlideLoadImg using the service_icon resource. Only the final row shows an extra spacer view.
 * setList supplies the list and triggers a full rebind. The dialog passed to the constructor is
 * kept in a field.
 */
package com.zaldenor.yigou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsanor.withbiz.utils.GlideUtilKt;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.bean.GoodDetail;
import com.zaldenor.yigou.customview.MyPopDialog;

import java.util.List;

public class PopAdapter extends RecyclerView.Adapter<PopAdapter.MyViewHolder> {
    private List<GoodDetail.PromotionOrService> mList;
    private Context mContext;
    MyPopDialog myPopDialog;

    public PopAdapter(Context context, MyPopDialog myPopDialog) {
        this.mContext = context;
        this.myPopDialog = myPopDialog;
    }

    @Override
    public int getItemCount() {
        // mList starts null and is not checked here, so setList must run before the RecyclerView
        // first asks for the count.
        return mList.size();
    }

    public void setList(List<GoodDetail.PromotionOrService> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PopAdapter.MyViewHolder holder, int position) {
        holder.popWin_promotion_title.setText(mList.get(position).title);
        String content = mList.get(position).content;
        // The icon URL and service_icon are both handed to GlideLoadImg for this holder's
        // ImageView.
        GlideUtilKt.GlideLoadImg(mContext, holder.iv_icon, mList.get(position).iconUrl, R.mipmap.service_icon);
        holder.popWin_promotion_content.setText(content);

        // For four items, only position 3 shows empty_view. Setting GONE on every other row stops
        // a recycled holder from carrying the spacer to a non-final position.
        if (position == mList.size() - 1) {
            holder.empty_view.setVisibility(View.VISIBLE);
        } else {
            holder.empty_view.setVisibility(View.GONE);
        }

    }

    @Override
    public PopAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_layout, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView popWin_promotion_content;
        TextView popWin_promotion_title;
        ImageView iv_icon;
        View empty_view;

        public MyViewHolder(View itemView) {
            super(itemView);
            popWin_promotion_content = itemView.findViewById(R.id.popWin_promotion_content);
            popWin_promotion_title = itemView.findViewById(R.id.popWin_promotion_title);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            empty_view = itemView.findViewById(R.id.empty_view);
        }
    }
}
