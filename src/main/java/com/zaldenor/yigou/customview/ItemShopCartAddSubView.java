/*
 * A cart quantity stepper: the constructor reads padding, text size and size values from the
 * AddSubView attributes, then inflates the layout and applies them. The upper cap is mBuyMax, or
 * the smaller of mBuyMax and mExchangeMax when mExchangeMax is positive; this same expression is
 * recomputed in the dialog callback, in both click branches and in setCurrentNumber. Plus and
 * minus taps step inputValue and report it with the position to the change listener. A tap on the
 * number opens AddSubForGoodsDialog with the current caps, and its callback writes the chosen
 * count back. enablePlusReduce, enableDialog and showDialog gate the taps; setCurrentNumberBeZero
 * shows 0 and disables them until setCurrentNumber turns them back on.
 */
package com.zaldenor.yigou.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalsanor.withbiz.customview.AddSubForGoodsDialog;
import com.zaldenor.yigou.R;

/**
 * 自定义加减数量控件
 */

public class ItemShopCartAddSubView extends LinearLayout implements View.OnClickListener {

    //购买数量限制
    private int mBuyMax = 50;      //最大购买数量, 默认是50
    /**
     * Zero or less means no exchange limit; only a positive value narrows the cap.
     */
    private int mExchangeMax = 0;     // 可兑换数量
    private int inputValue = 1;   //输入的数量, 默认为1
    private int mBuyMin = 1;      //最小购买数量, 默认是1
    private int mStep = 1;        //步长, 默认为1
    private int mPosition = 0;    //适配器中的位置

    private Context mContext;
    private ImageView subImage, addImage; //减号, 加号控件
    private TextView  etInput;             //数字控件
    private OnChangeValueListener mOnChangeValueListener;
    private AddSubForGoodsDialog dialog;
    /**
     * setCurrentNumberBeZero clears this and setCurrentNumber sets it again.
     */
    boolean showDialog = true;

    private boolean enablePlusReduce = true;    // 是否可点击加减
    private boolean enableDialog = true;        // 是否可点击数量，即是否弹出修改数量弹窗
    /**
     * Passed to the dialog when it is built in init; later changes go through setDefaultTitle.
     */
    private String defaultTitle = "修改购买数量";    //弹窗标题

    //原来的样式
    private int addSub_paddingTop, addSub_paddingLeft, addSub_paddingRight, addSub_paddingBottom;
    /**
     * These size fields hold pixel values read in the constructor; init applies them, so they must
     * be filled before init runs.
     */
    private float addSub_textSize;
    private int number_paddingTop, number_paddingLeft, number_paddingRight, number_paddingBottom;
    private float number_textSize;
    private int number_layout_height, number_layout_width;
    /**
     * Lets init override the number view's height only when the attribute was actually given,
     * leaving the layout's own height otherwise.
     */
    private boolean number_layout_height_set;

    public ItemShopCartAddSubView(Context context) {
        // The shorter constructors chain to the three-argument one, so attribute reading and init
        // always run.
        this(context, null);
    }

    public ItemShopCartAddSubView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemShopCartAddSubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // getDimensionPixelSize returns the given default unchanged, so the defaults are raw
        // pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddSubView);
        addSub_textSize = typedArray.getDimensionPixelSize(R.styleable.AddSubView_addSub_textSize, 50);
        addSub_paddingTop = typedArray.getDimensionPixelSize(R.styleable.AddSubView_addSub_paddingTop, 0);
        addSub_paddingLeft = typedArray.getDimensionPixelSize(R.styleable.AddSubView_addSub_paddingLeft, 0);
        addSub_paddingBottom = typedArray.getDimensionPixelSize(R.styleable.AddSubView_addSub_paddingBottom, 0);
        addSub_paddingRight = typedArray.getDimensionPixelSize(R.styleable.AddSubView_addSub_paddingRight, 0);
        // Applied later with COMPLEX_UNIT_PX, so the default 14 means 14 pixels.
        number_textSize = typedArray.getDimensionPixelSize(R.styleable.AddSubView_number_textSize, 14);
        number_paddingTop = typedArray.getDimensionPixelSize(R.styleable.AddSubView_number_paddingTop, 0);
        number_paddingLeft = typedArray.getDimensionPixelSize(R.styleable.AddSubView_number_paddingLeft, 0);
        number_paddingBottom = typedArray.getDimensionPixelSize(R.styleable.AddSubView_number_paddingBottom, 0);
        number_paddingRight = typedArray.getDimensionPixelSize(R.styleable.AddSubView_number_paddingRight, 0);
        number_layout_height = typedArray.getDimensionPixelSize(R.styleable.AddSubView_number_layout_height, 18);
        number_layout_height_set = typedArray.hasValue(R.styleable.AddSubView_number_layout_height);
        number_layout_width = typedArray.getDimensionPixelSize(R.styleable.AddSubView_number_layout_width, 35);
        // The typed array is recycled once every value has been copied into a field.
        typedArray.recycle();

        // init comes after attribute reading because it applies those values to the inflated
        // views.
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.shop_cart_add_sub_layout, this);
        subImage = view.findViewById(R.id.add_sub_view_sub);
        addImage = view.findViewById(R.id.add_sub_view_add);
        etInput = view.findViewById(R.id.add_sub_view_number);

        subImage.setOnClickListener(this);
        addImage.setOnClickListener(this);
        etInput.setOnClickListener(this);
        dialog = new AddSubForGoodsDialog(mContext,defaultTitle);
        dialog.setListener((number, position) -> {
            etInput.setText(number + "");
            // Reads the count back from the text just written, so inputValue equals the dialog's
            // number.
            inputValue = Integer.parseInt(etInput.getText().toString().trim());

            // Minus is shown active only while the count is above mBuyMin.
            if (inputValue > mBuyMin) {
                subImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.sub_available));
            } else {
                subImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.sub_inavailable));
            }

            // This check uses the exchange-adjusted cap, as the click paths do.
            int buyNumber = (mExchangeMax > 0) ? Math.min(mExchangeMax, mBuyMax) : mBuyMax;
            if (inputValue >= buyNumber) {
                addImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.add_inavailable));
            } else {
                addImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.add_available));
            }
            // Called with no null check, so setOnMyChangeValueListener must be called before any
            // tap or dialog result.
            mOnChangeValueListener.onChangeValue(inputValue, mPosition);
        });

        //原来的样式
        subImage.setPadding(addSub_paddingLeft, addSub_paddingTop, addSub_paddingRight, addSub_paddingBottom);
        addImage.setPadding(addSub_paddingLeft, addSub_paddingTop, addSub_paddingRight, addSub_paddingBottom);
        etInput.setPadding(number_paddingLeft, number_paddingTop, number_paddingRight, number_paddingBottom);
        etInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, number_textSize);
        // The number view's params are cast to LinearLayout params. Its width is always replaced
        // (default 35 px), and its height only when the attribute was set.
        LinearLayout.LayoutParams layoutParams_etInput = (LayoutParams) etInput.getLayoutParams();
        layoutParams_etInput.width = number_layout_width;
        if (number_layout_height_set) {
            layoutParams_etInput.height = number_layout_height;
        }
        etInput.setLayoutParams(layoutParams_etInput);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.add_sub_view_sub) {
            // When plus/minus is disabled, taps change neither the count nor the icons.
            if (!enablePlusReduce) {
                return;
            }
            // Example: mBuyMin 1, step 1, count 2: the tap gives 1 and is reported, then the minus
            // icon turns inactive below.
            if (inputValue > mBuyMin) {
                inputValue -= mStep;
                etInput.setText(inputValue + "");
                mOnChangeValueListener.onChangeValue(inputValue, mPosition);
            }

            if (inputValue > mBuyMin) {
                subImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.sub_available));
            } else {
                subImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.sub_inavailable));
            }

            // Example: mBuyMax 50, mExchangeMax 3 gives a cap of 3; mExchangeMax 0 gives 50.
            int buyNumber = (mExchangeMax > 0) ? Math.min(mExchangeMax, mBuyMax) : mBuyMax;
            if (inputValue >= buyNumber) {
                addImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.add_inavailable));
            } else {
                addImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.add_available));
            }
        } else if (id == R.id.add_sub_view_add) {
            if(!enablePlusReduce){
                return;
            }
            int buyNumber = (mExchangeMax > 0) ? Math.min(mExchangeMax, mBuyMax) : mBuyMax;
            // At the cap the tap changes nothing and sends no warning; only the icons are
            // refreshed.
            if (inputValue < buyNumber) {
                inputValue += mStep;
                etInput.setText(inputValue + "");
                mOnChangeValueListener.onChangeValue(inputValue, mPosition);
            }

            if (inputValue > mBuyMin) {
                subImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.sub_available));
            } else {
                subImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.sub_inavailable));
            }

            // Recomputed from the same fields after the step, so it matches the value above.
            buyNumber = (mExchangeMax > 0) ? Math.min(mExchangeMax, mBuyMax) : mBuyMax;
            if (inputValue >= buyNumber) {
                addImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.add_inavailable));
            } else {
                addImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.add_available));
            }
        } else if (id == R.id.add_sub_view_number) {
            if (!enableDialog) {
                return;
            }
            if (showDialog && dialog != null) {
                String number = etInput.getText().toString().trim();
                // The dialog gets the current caps before each show, so its limits follow any
                // setter calls since the last tap.
                dialog.setBuyMax(mBuyMax);
                dialog.setExchangeMax(mExchangeMax);
                // Hands the dialog the row position and the count currently displayed.
                dialog.show(mPosition, Integer.parseInt(number));
            }
        }
    }

    /**
     * Clamps into the range from mBuyMin to the exchange-adjusted cap without notifying the
     * listener. Example: mBuyMin 1, mBuyMax 50, mExchangeMax 5, currentNumber 8 gives 5 and an
     * inactive plus icon.
     */
    public ItemShopCartAddSubView setCurrentNumber(int currentNumber) {
        if (currentNumber < mBuyMin) {
            inputValue = mBuyMin;
        } else {
            int max = (mExchangeMax > 0) ? Math.min(mExchangeMax, mBuyMax) : mBuyMax;
            inputValue = Math.min(max, currentNumber);
        }

        // Minus is inactive exactly at mBuyMin, matching the click paths, which check for a count
        // above it.
        if (inputValue == mBuyMin) {
            subImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.sub_inavailable));
        } else {
            subImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.sub_available));
        }

        int max = (mExchangeMax > 0) ? Math.min(mExchangeMax, mBuyMax) : mBuyMax;
        if (inputValue >= max) {
            addImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.add_inavailable));
        } else {
            addImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.add_available));
        }
        // Undoes setCurrentNumberBeZero: the dialog and both buttons become usable again.
        showDialog = true;
        subImage.setClickable(true);
        addImage.setClickable(true);
        etInput.setText(inputValue + "");
        return this;
    }

    /**
     * Shows 0 without touching inputValue, so a later setCurrentNumber or dialog result replaces
     * it.
     */
    public ItemShopCartAddSubView setCurrentNumberBeZero() {
        etInput.setText("0");
        showDialog = false;
        subImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.sub_inavailable));
        // Non-clickable buttons no longer deliver taps to onClick, so the count cannot be stepped
        // from 0.
        subImage.setClickable(false);
        addImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.add_inavailable));
        addImage.setClickable(false);
        return this;
    }

    /**
     * 设置限制最大购买数量
     *
     * @param maxBuyNum 最大购买数量(不设置, 则默认50)
     * @return 控件本身
     */
    public ItemShopCartAddSubView setMaxBuyNum(int maxBuyNum) {
        // Only stores the limit; the icons follow it from the next setCurrentNumber or tap.
        mBuyMax = maxBuyNum;
        return this;
    }

    /**
     * 设置可兑换数量
     *
     * @param num 可兑换数量
     * @return 控件本身
     */
    public ItemShopCartAddSubView setMaxExchangeNum(int num) {
        // A positive value narrows the cap to min(mExchangeMax, mBuyMax) everywhere it is
        // computed.
        mExchangeMax = num;
        return this;
    }

    /**
     * 设置数量变化监听
     *
     * @param chageValueListener 接口
     * @return 控件本身
     */
    public ItemShopCartAddSubView setOnMyChangeValueListener(OnChangeValueListener chageValueListener) {
        mOnChangeValueListener = chageValueListener;
        return this;
    }

    /**
     * 在适配器中的位置
     *
     * @param index 位置
     * @return 控件本身
     */
    public ItemShopCartAddSubView setPosition(int index) {
        mPosition = index;
        return this;
    }

    /**
     * 设置最小购买数量
     *
     * @param minBuyNum 最小购买数量, 不设置, 默认最小是1
     * @return 控件本身
     */
    public ItemShopCartAddSubView setMinBuyNum(int minBuyNum) {
        // Sets the floor used by the minus taps, the dialog callback and setCurrentNumber.
        mBuyMin = minBuyNum;
        return this;
    }


    /**
     * 数量变化监听接口
     */
    public interface OnChangeValueListener {
        void onChangeValue(int value, int position);
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    /**
     * Sets both icons by the flag alone, not by the count, so enabling shows both active even at a
     * limit until the next tap or setCurrentNumber.
     */
    public void setEnablePlusReduce(boolean enable) {
        this.enablePlusReduce = enable;
        if (enable) {
            subImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.sub_available));
            addImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.add_available));
        } else {
            subImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.sub_inavailable));
            addImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.add_inavailable));
        }
    }

    /**
     * Changes only the plus icon; inputValue and tap handling are left as they are.
     */
    public void setPlusState(boolean canClick) {
        if (canClick) {
            addImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.add_available));
        } else {
            addImage.setImageDrawable(ContextCompat.getDrawable(mContext, com.dalsanor.withbiz.R.mipmap.add_inavailable));
        }
    }

    /**
     * Besides gating the dialog, the number's text color changes to show the state.
     */
    public void setEnableDialog(boolean enableDialog) {
        this.enableDialog = enableDialog;
        if (enableDialog) {
            etInput.setTextColor(Color.parseColor("#ff4b4b4b"));
        } else {
            etInput.setTextColor(Color.parseColor("#B2B2B2"));
        }
    }

    /**
     * Updates the stored title and also the dialog already built in init.
     */
    public void setDefaultTitle(String title) {
        this.defaultTitle = title;
        if(dialog!=null){
            dialog.setTitle(defaultTitle);
        }
    }

    /**
     * Forwarded to the dialog; returns this for chaining.
     */
    public ItemShopCartAddSubView setToastString(String toastString) {
        if (dialog != null) {
            dialog.setToastString(toastString);
        }
        return this;
    }
}
