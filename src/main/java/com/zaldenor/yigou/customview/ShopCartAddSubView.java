/*
 * Quantity stepper with minus and plus icons around a number; tapping the number opens an
 * AddSubForGoodsDialog for typed entry. inputValue holds the count, and each change from the
 * buttons or dialog is reported to OnChangeValueListener with mPosition so a list adapter can tell
 * rows apart. The upper bound is mBuyMax, narrowed to mExchangeMax when that is positive, and the
 * lower bound is mBuyMin. After every change the icons are swapped to show whether another step
 * each way is possible. The change paths call the listener directly, so setOnMyChangeValueListener
 * must run before the user can touch the view.
 */
package com.zaldenor.yigou.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalsanor.withbiz.customview.AddSubForGoodsDialog;
import com.zaldenor.yigou.R;

/**
 * The type Shop cart addsub view.
 */
public class ShopCartAddSubView extends LinearLayout implements View.OnClickListener {
    private ImageView subImage;
    private ImageView addImage;
    /**
     * Shows the count; inputValue is kept equal to its text, and the dialog is opened with the
     * value parsed from it.
     */
    private TextView etInput;

    private Context mContext = null;
    private OnChangeValueListener mOnChangeValueListener;
    private int mBuyMax = 50;    //默认最大的购买个数
    private int mExchangeMax = 0;   //兑换商品的最大数量，大于0时生效
    /**
     * Current count; stays within the bounds when set through setCurrentNumber or the buttons.
     */
    private int inputValue = 1;
    private int mBuyMin = 1;
    private int mStep = 1;   //增量
    private int mPosition = 0;  //商品的位置
    private AddSubForGoodsDialog dialog;
    /**
     * When false, minus and plus taps return early; tapping the number still opens the dialog.
     */
    private boolean enablePlusReduce = true;
    private String defaultTitle = "修改购买数量";

    /**
     * Instantiates a new Shop cart addsub view.
     *
     * @param context the context
     */
    public ShopCartAddSubView(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new Shop cart addsub view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public ShopCartAddSubView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Instantiates a new Shop cart addsub view.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public ShopCartAddSubView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        View view = LayoutInflater.from(context).inflate(R.layout.shop_cart_addsub_view, this);

        subImage = view.findViewById(R.id.add_sub_view_sub);
        addImage = view.findViewById(R.id.add_sub_view_add);
        etInput = view.findViewById(R.id.add_sub_view_number);

        subImage.setOnClickListener(this);
        addImage.setOnClickListener(this);
        etInput.setOnClickListener(this);

        // One dialog per view, reused on every number tap.
        dialog = new AddSubForGoodsDialog(mContext, defaultTitle);
        dialog.setListener((value, position) -> {

            etInput.setText("" + value);
            // Parsed back from the text just set, so inputValue matches what is displayed.
            inputValue = Integer.parseInt(etInput.getText().toString().trim());

            if (inputValue > mBuyMin) {
                subImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.sub_available));
            } else {
                subImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.sub_inavailable));
            }

            if (inputValue >= mBuyMax) {
                addImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.add_inavailable));
            } else {
                addImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.add_available));
            }
            mOnChangeValueListener.onChangeValue(inputValue, mPosition);
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.add_sub_view_sub) {
            if (!enablePlusReduce) {
                return;
            }
            // Decrements only above the minimum; with step and minimum 1, a count of 2 becomes 1
            // and is reported, while at 1 nothing changes and no report is made, though icons are
            // still refreshed.
            if (inputValue > mBuyMin) {
                inputValue -= mStep;
                etInput.setText("" + inputValue);
                mOnChangeValueListener.onChangeValue(inputValue, mPosition);
            }

            if (inputValue > mBuyMin) {
                subImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.sub_available));
            } else {
                subImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.sub_inavailable));
            }

            // Effective limit: mExchangeMax 0 gives mBuyMax (default 50); mExchangeMax 10 gives
            // min(10, 50) = 10.
            if (inputValue >= (mExchangeMax > 0 ? Math.min(mExchangeMax, mBuyMax) : mBuyMax)) {
                addImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.add_inavailable));
            } else {
                addImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.add_available));
            }

        } else if (id == R.id.add_sub_view_add) {
            if (!enablePlusReduce) {
                return;
            }
            // Increments only below the effective limit, so a tap at the limit reports nothing.
            if (inputValue < (mExchangeMax > 0 ? Math.min(mExchangeMax, mBuyMax) : mBuyMax)) {
                inputValue += mStep;
                etInput.setText("" + inputValue);
                mOnChangeValueListener.onChangeValue(inputValue, mPosition);
            }

            if (inputValue > mBuyMin) {
                subImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.sub_available));
            } else {
                subImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.sub_inavailable));
            }

            if (inputValue >= (mExchangeMax > 0 ? Math.min(mExchangeMax, mBuyMax) : mBuyMax)) {
                addImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.add_inavailable));
            } else {
                addImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.add_available));
            }

        } else if (id == R.id.add_sub_view_number) {
            if (dialog != null) {
                String value = etInput.getText().toString().trim();
                // Both limits are handed over on each open because they may differ from the last
                // time.
                dialog.setBuyMax(mBuyMax);
                dialog.setExchangeMax(mExchangeMax);
                dialog.show(mPosition, Integer.parseInt(value));
            }
        }
    }

    /**
     * Sets on my change value listener.
     *
     * @param onChangeValueListener the on change value listener
     * @return the on my change value listener
     */
    public ShopCartAddSubView setOnMyChangeValueListener(OnChangeValueListener onChangeValueListener) {
        mOnChangeValueListener = onChangeValueListener;
        return this;
    }

    /**
     * Sets current number.
     *
     * @param number the number
     * @return the current number
     */
    public ShopCartAddSubView setCurrentNumber(int number) {
        // Clamps without notifying the listener: with mBuyMax 50 and mExchangeMax 0, 80 becomes 50
        // and 0 becomes mBuyMin (1).
        if (number < mBuyMin) {
            this.inputValue = mBuyMin;
        } else {                      //选择上限和传入数量中较小的值
            this.inputValue = Math.min(mExchangeMax > 0 ? Math.min(mExchangeMax, mBuyMax) : mBuyMax, number);
        }

        // Equality suffices because the value was just clamped to at least mBuyMin.
        if (this.inputValue == this.mBuyMin) {
            //已经最少了，-显示为不可用
            subImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.sub_inavailable));
        } else {
            subImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.sub_available));
        }

        //已达上限，+显示为不可用
        if (this.inputValue >= (mExchangeMax > 0 ? Math.min(mExchangeMax, mBuyMax) : mBuyMax)) {
            addImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.add_inavailable));
        } else {
            addImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.add_available));
        }

        subImage.setClickable(true);
        addImage.setClickable(true);
        // Text is updated last, after both icons reflect the clamped value.
        etInput.setText("" + inputValue);
        return this;
    }

    /**
     * Sets position.
     *
     * @param position the position
     * @return the position
     */
    public ShopCartAddSubView setPosition(int position) {
        // Passed back with every change so a shared listener knows which row changed.
        mPosition = position;
        return this;
    }

    /**
     * Sets toast string.
     *
     * @param toastString the toast string
     * @return the toast string
     */
    public ShopCartAddSubView setToastString(String toastString) {
        // Forwarded to the dialog only.
        if (dialog != null) {
            dialog.setToastString(toastString);
        }
        return this;
    }

    /**
     * The interface On change value listener.
     */
    public interface OnChangeValueListener {
        /**
         * On change value.
         *
         * @param value    the value
         * @param position the position
         */
        void onChangeValue(int value, int position);
    }

}
