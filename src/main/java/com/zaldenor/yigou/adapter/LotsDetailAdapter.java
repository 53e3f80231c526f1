/*
 * Shows a list of lottery codes, one row per code, with each row's size depending on how many
 * codes the list holds. With exactly one code the row is tall, its text is large, the divider
 * shows and the two inner blocks split 75/25; with more codes every row is compact and splits
 * 70/30. setData supplies the list and forces a full rebind, and until then the item count is
 * zero. onCreateViewHolder inflates item_lots, MyViewHolder looks up the views once, and
 * onBindViewHolder fills the code text and a label chosen by the code's type.
 */
package com.zaldenor.yigou.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsanor.withbiz.utils.AppUtils;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.bean.LotteryCodes;

import java.util.ArrayList;
import java.util.List;

public class LotsDetailAdapter extends RecyclerView.Adapter<LotsDetailAdapter.MyViewHolder> {
    /**
     * Used for inflating rows and converting dp sizes to pixels.
     */
    private Context mContext;
    private List<LotteryCodes.Bean> mList;

    public LotsDetailAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Stores the given list itself rather than a copy. notifyDataSetChanged rebinds every visible
     * row, which matters because each row's layout depends on the total count.
     */
    public void setData(ArrayList<LotteryCodes.Bean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The position comes from getItemCount, so mList is non-null and the index is in range
        // here.
        LotteryCodes.Bean bean = mList.get(position);
        // Concatenating with an empty string turns code into text whatever its declared type.
        holder.tv_lots_code_value.setText("" + bean.code);
        // Each layout params object is fetched once, changed in the branch below, and set back on
        // its view after the branch.
        ViewGroup.LayoutParams params = holder.cl_item_lots.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The casts assume these views sit inside a ConstraintLayout in item_lots; any other
        // parent would throw ClassCastException.
        ViewGroup.MarginLayoutParams params1 = (ConstraintLayout.LayoutParams) holder.tv_lots_code_des.getLayoutParams();
        ViewGroup.LayoutParams params2 = holder.iv_lots_detail_icon.getLayoutParams();
        ConstraintLayout.LayoutParams params3 = (ConstraintLayout.LayoutParams) holder.cl_lots_1.getLayoutParams();
        ConstraintLayout.LayoutParams params4 = (ConstraintLayout.LayoutParams) holder.cl_lots_2.getLayoutParams();
        // The choice depends on the total count, not the position. For example, one code gives a
        // 73dp row with 25sp text, while three codes give three 52.5dp rows with 15sp text.
        if (getItemCount() == 1) {
            params.height = AppUtils.dip2px(mContext, 73);
            holder.tv_lots_code_value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
            holder.tv_lots_code_des.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            params1.setMargins(AppUtils.dip2px(mContext, 18), AppUtils.dip2px(mContext, 12), 0, 0);
            // The icon is 37.5dp square in both branches; only the margins, text sizes, divider
            // and split differ.
            params2.height = AppUtils.dip2px(mContext, 37.5f);
            params2.width = AppUtils.dip2px(mContext, 37.5f);
            holder.view_divide.setVisibility(View.VISIBLE);
            // The two percentages add up to 1 in both branches, so the blocks fill the row width
            // together.
            params3.matchConstraintPercentWidth = 0.75f;
            params4.matchConstraintPercentWidth = 0.25f;
        } else {
            params.height = AppUtils.dip2px(mContext, 52.5f);
            holder.tv_lots_code_value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            holder.tv_lots_code_des.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            params1.setMargins(AppUtils.dip2px(mContext, 10), AppUtils.dip2px(mContext, 10), 0, 0);
            params2.height = AppUtils.dip2px(mContext, 37.5f);
            params2.width = AppUtils.dip2px(mContext, 37.5f);
            holder.view_divide.setVisibility(View.GONE);
            params3.matchConstraintPercentWidth = 0.7f;
            params4.matchConstraintPercentWidth = 0.3f;
        }

        // Setting the params back makes each view lay itself out again; changing the fields alone
        // would not trigger a relayout.
        holder.cl_lots_1.setLayoutParams(params3);
        holder.cl_lots_2.setLayoutParams(params4);
        holder.iv_lots_detail_icon.setLayoutParams(params2);
        holder.cl_item_lots.setLayoutParams(params);
        holder.tv_lots_code_des.setLayoutParams(params1);
        // Type 2 gets the first label, and every other type value, including 0, gets the second.
        if (bean.type == 2) {
            holder.tv_lots_code_des.setText("专场抽签码");
        } else {
            holder.tv_lots_code_des.setText("通用抽签码");
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_lots, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Caches the row's views so findViewById runs once per inflated row instead of on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_lots_code_value;
        TextView tv_lots_code_des;
        ConstraintLayout cl_item_lots;
        ImageView iv_lots_detail_icon;
        View view_divide;
        ConstraintLayout cl_lots_1;
        ConstraintLayout cl_lots_2;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_lots_code_value = itemView.findViewById(R.id.tv_lots_code_value);
            tv_lots_code_des = itemView.findViewById(R.id.tv_lots_code_des);
            cl_item_lots = itemView.findViewById(R.id.cl_item_lots);
            iv_lots_detail_icon = itemView.findViewById(R.id.iv_lots_detail_icon);
            view_divide = itemView.findViewById(R.id.view_divide);
            cl_lots_1 = itemView.findViewById(R.id.cl_lots_1);
            cl_lots_2 = itemView.findViewById(R.id.cl_lots_2);
        }
    }
}
