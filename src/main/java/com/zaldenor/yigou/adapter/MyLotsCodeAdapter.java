/*
 * Lists groups of lottery codes. Each row shows a product name and batch when the group's type is
 * 0, and otherwise a fixed text with an empty subtitle. Below that, it adds one MyLotsView per
 * code to a LinearLayout at bind time. setData replaces the list and rebinds everything, and the
 * count is zero until it is called.
 */
package com.zaldenor.yigou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenor.yigou.R;
import com.zaldenor.yigou.bean.LotteryCodes;
import com.zaldenor.yigou.customview.MyLotsView;

import java.util.ArrayList;
import java.util.List;

public class MyLotsCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<LotteryCodes.UseCodeBean> mList;

    public MyLotsCodeAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder is cast to MyViewHolder because onCreateViewHolder only ever creates that
        // type.
        LotteryCodes.UseCodeBean bean = mList.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Holders are recycled, so the code views from the row's previous binding must be cleared.
        // Otherwise they would pile up under the new ones.
        myViewHolder.ll_my_lots_status.removeAllViews();
        // Every type other than 0 shows the fixed text. Clearing the subtitle stops a recycled row
        // from keeping an old batch.
        if (bean.type == 0) {
            myViewHolder.tv_goods_name.setText(bean.productName);
            myViewHolder.tv_goods_sub_name.setText(bean.productBatch);
        } else {
            myViewHolder.tv_goods_name.setText("未使用");
            myViewHolder.tv_goods_sub_name.setText("");
        }
        ArrayList<LotteryCodes.Bean> code = bean.code;
        // A null or empty code list leaves the container empty. A group with three codes gets
        // three MyLotsView children, in list order.
        if (code != null && code.size() > 0) {
            for (LotteryCodes.Bean bean1 : bean.code) {
                // A new view is built for every code on every bind; child views are not reused
                // across bindings.
                MyLotsView myLotsView = new MyLotsView(mContext);
                myLotsView.setData(bean1);
                myViewHolder.ll_my_lots_status.addView(myLotsView);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_goods_lots, parent, false);
        return new MyViewHolder(view);
    }

    public void setData(ArrayList<LotteryCodes.UseCodeBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_goods_name;
        TextView tv_goods_sub_name;
        LinearLayout ll_my_lots_status;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_goods_sub_name = itemView.findViewById(R.id.tv_goods_sub_name);
            ll_my_lots_status = itemView.findViewById(R.id.ll_my_lots_status);
        }
    }
}
