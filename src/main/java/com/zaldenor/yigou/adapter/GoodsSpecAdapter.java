/*
 * Shows a product's spec options as selectable chips followed by a quantity stepper row, and
 * broadcasts the chosen spec and count over RxBus under SELECT_GOOD_SPEC, with arg1 as the
 * selected index and arg2 as the quantity. setGoodsDetail supplies the list and must run before
 * the RecyclerView binds, since getItemCount reads mList directly. mSelectedPos and number are
 * shared by the chip click handler, the stepper callback and setNumber. Entries with itemType 2
 * get the stepper and every other type gets a chip, and the click code expects the stepper to be
 * the last entry.
 */
package com.zaldenor.yigou.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsanor.withbiz.constants.RXBusCodeConstants;
import com.dalsanor.withbiz.utils.AppUtils;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.bean.GoodDetail;
import com.zaldenor.yigou.bean.MemberInfo;
import com.zaldenor.yigou.customview.ItemShopCartAddSubView;
import com.torvomex.RxBus.RxBus;

import java.util.List;

public class GoodsSpecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private GoodDetail gd;
    private Context mContext;
    private RecyclerView mRecyclerView;
    private MemberInfo info;
    private List<GoodDetail.Spec> mList;
    /**
     * Purchase quantity shared by the stepper and chip clicks; it starts at 1 and is reapplied to
     * the stepper on each rebind.
     */
    int number = 1;
    /**
     * Upper bound for the stepper's exchange count, used only when isLimited is set and the
     * selected spec's coinState is 2 or 3; a value of 0 or below is raised to 1 at bind time.
     */
    int mCoinEnoughNum = 0;

    private int mSelectedPos = 0; // default choose First

    /**
     * Changes the disabled rule so that a spec with state 0 stays selectable, and turns on the
     * coin-based exchange cap.
     */
    boolean isLimited;

    public GoodsSpecAdapter(Context context, RecyclerView recyclerView) {
        this(context, recyclerView, false);
    }

    public GoodsSpecAdapter(Context mContext, RecyclerView mRecyclerView, boolean isLimited) {
        this.mContext = mContext;
        this.mRecyclerView = mRecyclerView;
        this.isLimited = isLimited;
    }

    public void setCoinEnoughNum(int num) {
        mCoinEnoughNum = num;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView item_goodsSpec_spec;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            item_goodsSpec_spec = itemView.findViewById(R.id.item_goodsSpec_spec);
        }
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {
        ItemShopCartAddSubView good_detail_add;

        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
            good_detail_add = itemView.findViewById(R.id.good_detail_add);
        }
    }

    /**
     * Points mSelectedPos at the last entry whose isChecked is set; with no checked entry or an
     * empty list it keeps its previous value, which is 0 on a fresh adapter.
     */
    private void setSelectedData() {
        if (null != mList && mList.size() > 0)
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isChecked)
                    mSelectedPos = i;
            }
    }

    /* 点击事件的监听器 */
    private OnItemClickListener onItemClickListener;

    /* 提供给外部调用的对外方法 */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /* 提供被点击后出发监听器事件的接口 */
    public interface OnItemClickListener {
        /* poition 代表被点击项的位置 */
        void onClick(View view, int poition);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // itemType 2 selects the quantity layout in onCreateViewHolder; any other value gets a
        // spec chip.
        return mList.get(position).itemType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A spec is disabled when isOutStore is 1 and state is not 2, or when state is 0 and
        // isLimited is false; for example isOutStore 1 with state 2 stays enabled, while state 0
        // without isLimited is disabled even when in store.
        boolean isDisabled = (mList.get(position).isOutStore == 1 &&
                mList.get(position).state != 2) ||
                (mList.get(position).state == 0 && !isLimited);
        if (mList.get(position).itemType == 2) {
            final AddViewHolder addViewHolder = (AddViewHolder) holder;
            addViewHolder.good_detail_add.setCurrentNumber(number);
            ItemShopCartAddSubView itemView = addViewHolder.good_detail_add
                    .setPosition(position)
                    .setCurrentNumber(number)
                    .setToastString("该商品单笔订单最多购买50份")
                    .setOnMyChangeValueListener((currentNumber, index) -> {
                        // Each stepper change posts the current selection with the new count, and
                        // keeps the count in number so later rebinds and chip clicks reuse it
                        // instead of resetting it.
                        Message message = Message.obtain();
                        message.arg1 = mSelectedPos;
                        message.arg2 = currentNumber;
                        number = currentNumber;
                        RxBus.getRxBus().post(RXBusCodeConstants.SELECT_GOOD_SPEC, message);
                    });
            // A limitNum of 0 is written back into the shared GoodDetail as 50, matching the toast
            // text; a negative limitNum leaves the stepper without a buy cap.
            if (gd.limitNum == 0) {
                gd.limitNum = 50;
            }
            if (gd.limitNum > 0) {
                itemView.setMaxBuyNum(gd.limitNum);
            }
            // The exchange cap follows the currently selected spec, not the stepper row's own
            // position.
            if (isLimited && (mList.get(mSelectedPos).coinState == 2 || mList.get(mSelectedPos).coinState == 3)) {
                if (mCoinEnoughNum <= 0) {
                    mCoinEnoughNum = 1;
                }
                itemView.setMaxExchangeNum(mCoinEnoughNum);
            }
            // When the selected spec is disabled the stepper is forced to zero; otherwise it shows
            // number.
            if ((mList.get(mSelectedPos).isOutStore == 1 &&
                    mList.get(mSelectedPos).state != 2) ||
                    (mList.get(mSelectedPos).state == 0 && !isLimited)) {
                itemView.setCurrentNumberBeZero();
            } else {
                itemView.setCurrentNumber(number);
            }
        } else {
            //设置内容
            final MyViewHolder myholder = (MyViewHolder) holder;
            myholder.item_goodsSpec_spec.setText(mList.get(position).content);
            // With exactly two entries the single chip is drawn as selected whenever it is
            // enabled, whatever isChecked says, and the click handler below ignores taps in this
            // case.
            if (mList.size() == 2) {
                if (isDisabled) {
                    myholder.item_goodsSpec_spec.setBackground(AppUtils.setShape(mContext, 15, 0,
                            Color.TRANSPARENT, Color.parseColor("#F5F5F5")));
                    myholder.item_goodsSpec_spec.setTextColor(ContextCompat.getColor(mContext, R.color.color_ACACAC));
                    // setFlags replaces all paint flags with strike-through plus anti-alias, while
                    // the enabled branches clear only the strike-through bit so a recycled view
                    // does not keep it.
                    myholder.item_goodsSpec_spec.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                } else {
                    myholder.item_goodsSpec_spec.setBackground(AppUtils.setShape(mContext, 15, 1, ContextCompat.getColor(mContext, R.color.themColor), Color.parseColor("#FFE7EA")));
                    myholder.item_goodsSpec_spec.setTextColor(ContextCompat.getColor(mContext, R.color.themColor));
                    myholder.item_goodsSpec_spec.setPaintFlags(myholder.item_goodsSpec_spec.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                }
            } else {
                if (mList.get(position).isChecked) {
                    if (isDisabled) {
                        myholder.item_goodsSpec_spec.setBackground(AppUtils.setShape(mContext, 15, 0,
                                Color.TRANSPARENT, Color.parseColor("#F5F5F5")));
                        myholder.item_goodsSpec_spec.setTextColor(ContextCompat.getColor(mContext, R.color.color_ACACAC));
                        myholder.item_goodsSpec_spec.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    } else {
                        myholder.item_goodsSpec_spec.setBackground(AppUtils.setShape(mContext, 15, 1, ContextCompat.getColor(mContext, R.color.themColor), Color.parseColor("#FFE7EA")));
                        myholder.item_goodsSpec_spec.setTextColor(ContextCompat.getColor(mContext, R.color.themColor));
                        myholder.item_goodsSpec_spec.setPaintFlags(myholder.item_goodsSpec_spec.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    }
                } else {
                    if (isDisabled) {
                        myholder.item_goodsSpec_spec.setBackground(AppUtils.setShape(mContext, 15, 0,
                                Color.TRANSPARENT, Color.parseColor("#F5F5F5")));
                        myholder.item_goodsSpec_spec.setTextColor(ContextCompat.getColor(mContext, R.color.color_ACACAC));
                        myholder.item_goodsSpec_spec.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    } else {
                        // Unchecked, enabled chips get the plain grey fill with dark text and no
                        // border.
                        myholder.item_goodsSpec_spec.setBackground(AppUtils.setShape(mContext, 15, 0, Color.TRANSPARENT, Color.parseColor("#F5F5F5")));
                        myholder.item_goodsSpec_spec.setTextColor(ContextCompat.getColor(mContext, R.color.color_474747));
                        myholder.item_goodsSpec_spec.setPaintFlags(myholder.item_goodsSpec_spec.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    }
                }
            }

            //设置点击事件
            myholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only an enabled chip in a list whose size is not two reacts; the condition
                    // is the negation of the disabled rule, checked for the position captured at
                    // bind time.
                    if (mList.size() != 2
                            && (mList.get(position).isOutStore != 1 || mList.get(position).state == 2)
                            && (mList.get(position).state != 0 || isLimited)) {
                        //取消上次选中的样式
                        final MyViewHolder holder = (MyViewHolder) mRecyclerView.findViewHolderForLayoutPosition(mSelectedPos);
                        // The previous chip is restyled directly when its holder is on screen;
                        // otherwise notifyItemChanged queues a rebind, which runs after its
                        // isChecked flag has been cleared below.
                        if (holder != null) {
                            if ((mList.get(mSelectedPos).isOutStore == 1 &&
                                    mList.get(mSelectedPos).state != 2) ||
                                    (mList.get(mSelectedPos).state == 0 && !isLimited)) {
                                holder.item_goodsSpec_spec.setBackground(AppUtils.setShape(mContext, 15, 0, Color.TRANSPARENT, Color.parseColor("#F5F5F5")));
                                holder.item_goodsSpec_spec.setTextColor(ContextCompat.getColor(mContext, R.color.color_ACACAC));
                                holder.item_goodsSpec_spec.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            } else {
                                holder.item_goodsSpec_spec.setBackground(AppUtils.setShape(mContext, 15, 0, Color.TRANSPARENT, Color.parseColor("#F5F5F5")));
                                holder.item_goodsSpec_spec.setTextColor(ContextCompat.getColor(mContext, R.color.color_474747));
                            }
                        }else {
                            notifyItemChanged(mSelectedPos);
                        }
                        // Clearing the old flag before setting the new one keeps a single checked
                        // entry, and clicking the chip that is already selected clears and then
                        // sets the same flag.
                        mList.get(mSelectedPos).isChecked = false;
                        //设置当前选中
                        mSelectedPos = position;
                        mList.get(mSelectedPos).isChecked = true;

                        //设置自己的样式
                        myholder.item_goodsSpec_spec.setBackground(AppUtils.setShape(mContext, 15, 1, ContextCompat.getColor(mContext, R.color.themColor), Color.parseColor("#FFE7EA")));
                        myholder.item_goodsSpec_spec.setTextColor(ContextCompat.getColor(mContext, R.color.themColor));

                        // onItemClickListener must be set before any enabled chip is tapped, as it
                        // is called without a null check.
                        onItemClickListener.onClick(v, position);

                        // The stepper holder is looked up at the last position, so a quantity row
                        // anywhere else would make this cast fail.
                        final AddViewHolder addViewHolder = (AddViewHolder)
                                mRecyclerView.findViewHolderForLayoutPosition(mList.size() - 1);

                        if (addViewHolder != null && addViewHolder.good_detail_add != null) {
                            addViewHolder.good_detail_add.setCurrentNumber(number);
                        }

                        // arg1 carries the new selection, which was just marked checked, and arg2
                        // carries the kept quantity.
                        Message message = Message.obtain();
                        if (mList.get(position).isChecked)
                            message.arg1 = position;
                        message.arg2 = number;
                        RxBus.getRxBus().post(RXBusCodeConstants.SELECT_GOOD_SPEC, message);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // View type 2 gets the quantity stepper layout; every other type gets a spec chip.
        if (viewType == 2) {
            view = LayoutInflater.from(mContext).inflate(R.layout.goods_spec__quantity, parent, false);
            return new AddViewHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_spec, parent, false);
            return new MyViewHolder(view);
        }
    }


    /**
     * gd.spec becomes the backing list by reference, so isChecked changes made here are visible
     * through the GoodDetail, and binding may also rewrite its limitNum.
     */
    public void setGoodsDetail(GoodDetail gd) {
        this.mList = gd.spec;
        this.gd = gd;
        setSelectedData();
        notifyDataSetChanged();
    }

    /**
     * Rebinds only the last entry, which is expected to be the stepper row, so the new count
     * appears without redrawing the chips.
     */
    public void setNumber(int number) {
        this.number = number;
        notifyItemChanged(getItemCount() - 1);
    }
}
