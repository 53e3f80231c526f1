/*
 * A plus/minus quantity control for one list item: two image buttons step an integer count, and a
 * text view shows it. Tapping the text opens an AddSubDialog, and the dialog's callback writes the
 * chosen number back. The accepted count lives in inputValue, bounded below by mBuyMin and above
 * by the smaller of mBuyMax and inventory. onNumberInput reads the text back, clamps it or raises
 * a warning, and passes accepted values with the adapter position to the change listener.
 * setCurrentNumber sets the count from outside and refreshes the button icons.
 */
package com.zaldenor.yigou.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsanor.withbiz.customview.AddSubDialog;
import com.zaldenor.yigou.R;

/**
 * 自定义加减数量控件
 */

public class ItemAddSubView extends LinearLayout implements View.OnClickListener {

    //购买数量限制
    private int mBuyMax = 50; //最大购买数量, 默认是50
    /**
     * Last accepted count; when onNumberInput reads a value above the cap, the text is reverted to
     * this value.
     */
    private int inputValue = 1; //输入的数量, 默认为1
    private int inventory = 50; //库存, 最大库存默认是50
    private int mBuyMin = 1; //最小购买数量, 默认是1
    private int mStep = 1; //步长, 默认为1
    /**
     * Sent back with every change callback and handed to the dialog, so the caller can tell which
     * adapter row changed.
     */
    private int mPosition = 0;//适配器中的位置

    private Context mContext;
    private ImageView subImage, addImage; //减号, 加号控件
    private TextView etInput;             //数字控件
    private OnChangeValueListener mOnChangeValueListener;
    private OnWarnListener mOnWarnListener;
    private AddSubDialog dialog;
    /**
     * Tapping the number opens the dialog only while this is true and a dialog exists.
     */
    boolean showDialog = true;

    public ItemAddSubView(Context context) {
        super(context);
        init(context, null,0);
    }

    public ItemAddSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs,0);
    }

    public ItemAddSubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        // Inflating with this as root attaches the layout's children to this LinearLayout, so the
        // lookups below find the plus, minus and number views inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.my_add_sub_layout,this);
        subImage = view.findViewById(R.id.add_sub_view_sub);
        addImage = view.findViewById(R.id.add_sub_view_add);
        etInput = view.findViewById(R.id.add_sub_view_number);

        subImage.setOnClickListener(this);
        addImage.setOnClickListener(this);
        etInput.setOnClickListener(this);
        // One dialog is created per view and reused for every tap on the number.
        initAdialog();
    }

    private void initAdialog() {
        dialog = new AddSubDialog(mContext);
        dialog.setListener(new AddSubDialog.OnCallBackListener() {
            @Override
            public void onChangeValue(int number, int position) {
                // The dialog's number goes through onNumberInput to be validated and reported,
                // then setCurrentNumber re-applies inputValue and refreshes the icons. Example:
                // mBuyMax 50, inventory 20, number 30: the text reverts to the old count and the
                // inventory warning fires.
                etInput.setText(number + "");
                onNumberInput();
                setCurrentNumber(inputValue);
            }
        });
    }

    /**
     * 数量变化时被触发, 通知外面购买最新数量
     */
    private void onNumberInput() {
        // A text that is not an integer reads as mBuyMin, so an empty field is treated as the
        // minimum.
        int number = getInputNumber();
        /*
         * 输入数量比限制的最小数量还小, 恢复最小并通知外面
         * 输入数量大于限制的最大数量或库存, 给出相应提示
         * 输入数量在限制数量与库存范围内, 通知最新值
         */
        if (number < mBuyMin) {
            inputValue = mBuyMin;
            etInput.setText(inputValue + "");
            //输入数量恢复后, 通知外面
            if (mOnChangeValueListener != null) {
                mOnChangeValueListener.onChangeValue(inputValue, mPosition);
            }
        } else if (number > Math.min(mBuyMax, inventory)) {
            // Example: mBuyMax 50, inventory 30, value 40. Because 40 > 30, the previous count is
            // shown again, and since inventory < mBuyMax the inventory warning is sent rather than
            // the max-buy one.
            etInput.setText(inputValue + "");
            if (inventory < mBuyMax) {
                warningForInventory();
            } else {
                warningForBuyMax();
            }
        } else {
            inputValue = number;
            if (mOnChangeValueListener != null) {
                //输入在合适范围内, 通知外面
                mOnChangeValueListener.onChangeValue(number, mPosition);
            }
        }
    }


    /**
     * 超出最大购买数量提醒
     */
    private void warningForBuyMax() {
        if (mOnWarnListener != null) {
            mOnWarnListener.onWarningForBuyMax(mBuyMax);
        }
    }

    /**
     * 小于最小购买数量提醒
     */
    private void warningForBuyMin() {
        if (mOnWarnListener != null) {
            mOnWarnListener.onWarningForBuyMin(mBuyMin);
        }
    }

    /**
     * 库存不足提醒
     */
    private void warningForInventory() {
        if (mOnWarnListener != null) {
            mOnWarnListener.onWarningForInventory(inventory);
        }
    }

    /**
     * 对外提供的接口, 获取当前输入的数量
     * @return 当前输入的数量
     */
    public int getInputNumber() {
        try {
            // If parsing fails, the field is also overwritten with mBuyMin, so the next read
            // succeeds.
            return Integer.parseInt(etInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            etInput.setText(mBuyMin + "");
            return mBuyMin;
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.add_sub_view_sub) {
            // Minus only steps while the count is above the minimum; at the minimum it sends the
            // min warning instead.
            if (inputValue > mBuyMin) {
                inputValue -= mStep;
                etInput.setText(inputValue + "");
                onNumberInput();

                // The minus icon greys out when the count is exactly 1, whatever mBuyMin is.
                if (inputValue == 1) {
                    subImage.setImageResource(R.mipmap.icon_sub_un);
                }
            } else {
                warningForBuyMin();
            }

            // The plus icon state compares against mBuyMax only, not inventory.
            if (inputValue >= mBuyMax) {
                addImage.setImageResource(R.mipmap.icon_add_un);
            } else {
                addImage.setImageResource(R.mipmap.icon_add);
            }
        } else if (id == R.id.add_sub_view_add) {
            // Leaving a count of 1 re-activates the minus icon before stepping up.
            if (inputValue == 1) {
                subImage.setImageResource(R.mipmap.icon_sub);
            }
            // Example: inventory 10, mBuyMax 50: the count stops at 10, and further taps call
            // warningForInventory.
            if (inputValue < Math.min(mBuyMax, inventory)) {
                inputValue += mStep;
                etInput.setText(inputValue + "");
                onNumberInput();
            } else if (inventory < mBuyMax) {
                warningForInventory();
            } else {
                warningForBuyMax();
            }
            if (inputValue >= mBuyMax) {
                addImage.setImageResource(R.mipmap.icon_add_un);
            } else {
                addImage.setImageResource(R.mipmap.icon_add);
            }
        } else if (id == R.id.add_sub_view_number) {
            if(showDialog && dialog != null ){
                String number = etInput.getText().toString().trim();
                // Hands the dialog the row position and the count currently displayed.
                dialog.show(mPosition, Integer.parseInt(number));
            }
        }
    }

    /**
     * Clamps num into the range from mBuyMin to min(mBuyMax, inventory) without notifying the
     * listener. Example: num 80, mBuyMax 50, inventory 30 gives 30; num 0 with mBuyMin 1 gives 1.
     */
    public ItemAddSubView setCurrentNumber(int num) {
        if(num < mBuyMin){
            inputValue = mBuyMin;
        }else{
            inputValue = Math.min(Math.min(mBuyMax, inventory), num);
        }
        if (inputValue == 1) {
            subImage.setImageResource(R.mipmap.icon_sub_un);
        } else {
            subImage.setImageResource(R.mipmap.icon_sub);
        }

        if (inputValue >= mBuyMax) {
            addImage.setImageResource(R.mipmap.icon_add_un);
        } else {
            addImage.setImageResource(R.mipmap.icon_add);
        }
        etInput.setText(inputValue + "");
        return this;
    }

    /**
     * 设置限制最大购买数量
     *
     * @param maxBuyNum 最大购买数量(不设置, 则默认50)
     * @return 控件本身
     */
    public ItemAddSubView setMaxBuyNum(int maxBuyNum) {
        // Only stores the limit; the icons and the shown count follow it from the next
        // setCurrentNumber or tap.
        mBuyMax = maxBuyNum;
        return this;
    }

    /**
     * 设置数量变化监听
     *
     * @param chageValueListener 接口
     * @return 控件本身
     */
    public ItemAddSubView setOnMyChangeValueListener(OnChangeValueListener chageValueListener) {
        mOnChangeValueListener = chageValueListener;
        return this;
    }

    /**
     * 设置警告监听
     *
     * @param onWarnListener 接口
     * @return 控件本身
     */
    public ItemAddSubView setOnWarnListener(OnWarnListener onWarnListener) {
        mOnWarnListener = onWarnListener;
        return this;
    }

    /**
     * 在适配器中的位置
     *
     * @param index 位置
     * @return 控件本身
     */
    public ItemAddSubView setPosition(int index) {
        // Keeps the row index for the change callback and the dialog.
        mPosition = index;
        return this;
    }


    /**
     * 数量变化监听接口
     */
    public interface OnChangeValueListener {
        void onChangeValue(int value, int position);
    }

    /**
     * 警告监听接口
     */
    public interface OnWarnListener {

        /**
         * 超出最大限制
         * @param max
         */
        void onWarningForBuyMax(int max);

        /**
         * 小于最小购买数量提醒
         *
         * @param min
         */
        void onWarningForBuyMin(int min);

        /**
         * 库存不足警告
         * @param inventory
         */
        void onWarningForInventory(int inventory);
    }

    /**
     * Lets the caller stop the number tap from opening the dialog.
     */
    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }


}
