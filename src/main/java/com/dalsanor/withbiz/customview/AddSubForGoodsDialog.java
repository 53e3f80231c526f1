/*
 * Shows a quantity dialog in which minus and plus buttons and a digit field all feed
 * afterTextChanged, which clamps the value and toggles the button icons. mBuyMax always applies,
 * and mExchangeMax also applies when it is positive and below mBuyMax; each limit has its own
 * toast, and checkMultiClick lets at most one toast through every two seconds. The constructor
 * sets the title and builds the yes and no backgrounds. setBuyMax, setExchangeMax and
 * setToastString change the rules, show(position, buyNum) opens the dialog, and the yes button
 * passes the value and position to the listener given to setListener.
 */
package com.dalsanor.withbiz.customview;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.utils.AppUtils;
import com.torvomex.utils.CommonAppUtils;
import com.torvomex.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class AddSubForGoodsDialog implements View.OnClickListener, TextWatcher {
    public Dialog mDialog;
    private Context mContext;
    public TextView positive;
    private final TextView tvTitle;
    public TextView negative;
    private int mBuyMax = 50;
    /**
     * 0 means no exchange limit; a value at or above mBuyMax leaves only mBuyMax in force.
     */
    private int mExchangeMax = 0;
    private int inputValue = 1;//当前购买量
    private int mBuyMin = 1;
    private int mStep = 1;
    private int mPosition = 0;
    public int mCurretValue = 1;
    private ImageView subImage, addImage;
    private EditText etInput;
    /**
     * Toast text for exceeding mBuyMax; it defaults to a resource string and can be replaced with
     * setToastString.
     */
    private String toastString;
    /**
     * Time in ms of the last toast that checkMultiClick allowed; starting at 0 lets the first one
     * through.
     */
    private long triggerLastTime = 0;

    public AddSubForGoodsDialog(Context pContext, String title) {
        mContext = pContext;
        LayoutInflater inflater = LayoutInflater.from(pContext);
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.add_sub_for_goods_dialog_layout, null);
        mDialog = new Dialog(pContext, R.style.dialog);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);

        // Dialog width is the screen width minus dip2px(96).
        lp.width = CommonAppUtils.getDeviceWith(mContext) - CommonAppUtils.dip2px(mContext, 96);
        dialogWindow.setAttributes(lp);
        //赋值提示字符串
        toastString = mContext.getString(R.string.goods_num_Max);


        positive = view.findViewById(R.id.yes);
        negative = view.findViewById(R.id.no);
        tvTitle = view.findViewById(R.id.tv_title);
        subImage = view.findViewById(R.id.add_sub_view_sub);
        addImage = view.findViewById(R.id.add_sub_view_add);
        etInput = view.findViewById(R.id.add_sub_view_number);

        positive.setOnClickListener(this);
        subImage.setOnClickListener(this);
        addImage.setOnClickListener(this);
        negative.setOnClickListener(this);
        etInput.addTextChangedListener(this);

        // 创建一个Drawable
        int radiusStandard = 15;
        int borderThickness = 0;
        int borderColor = Color.parseColor("#EC4155");
        int backgroundColor = Color.parseColor("#EC4155");
        positive.setBackground(AppUtils.setShape(mContext, radiusStandard, borderThickness, borderColor, backgroundColor));

        ////创建未选取的背景
        borderThickness = 1;
        borderColor = Color.parseColor("#EC4155");
        backgroundColor = 0xffffffff;
        negative.setBackground(AppUtils.setShape(mContext, radiusStandard, borderThickness, borderColor, backgroundColor));

        tvTitle.setText(title);
    }

    /**
     * Returns true only if at least 2000 ms have passed since the last true, and then records the
     * time. With the last true at 10000, a call at 11500 returns false and a call at 12000 returns
     * true.
     */
    private boolean checkMultiClick() {
        long triggerTime = System.currentTimeMillis();
        if (triggerTime - triggerLastTime >= 2000) {
            triggerLastTime = triggerTime;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps the cursor after the last character, including after the setText calls made in the
        // watcher.
        etInput.setSelection(etInput.getText().toString().trim().length());
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field sets inputValue to -1, which the yes button's range check rejects.
        if (s.toString().trim().isEmpty()) {
            //当文本输入框没有内容的时候，让他变成不可用状态
            inputValue = -1;
            subImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.sub_inavailable));
        } else {
            String st = s.toString();
            // Text longer than five characters is cut to its first four before parsing, so 123456
            // becomes 1234; text of up to five characters is parsed whole.
            if (st.length() > 5) {
                st = st.substring(0, 4);
            }
            inputValue = Integer.parseInt(st);

            // A leading zero is replaced by 1; that setText runs this watcher again on the new
            // text.
            if (st.startsWith("0")) {
                etInput.setText("1");
            }
            //add 功能
            if (inputValue == mBuyMax) {
                addImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.add_inavailable));
            } else {
                addImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.add_available));
            }
            //增加限购
            if (mExchangeMax >= mBuyMax) {
                if (inputValue > mBuyMax) {
                    etInput.setText("" + mBuyMax);
                    if (checkMultiClick()) {
                        ToastUtil.toastShow(mContext, toastString);
                    }
                    addImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.add_inavailable));
                    // Returning skips the minus icon update, because the nested setText has
                    // already run this watcher on the clamped text.
                    return;
                }

            } else {
                // Otherwise a positive exchange limit is checked first: with limits 50 and 10,
                // typing 20 resets the field to 10 and shows the exchange toast. With an exchange
                // limit of 0, only the buy check below applies.
                if (mExchangeMax > 0 && inputValue > mExchangeMax) {
                    etInput.setText("" + mExchangeMax);
                    if (checkMultiClick()) {
                        ToastUtil.toastShow(mContext, mContext.getString(R.string.goods_exchange_num_Max));
                    }
                    addImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.add_inavailable));
                    return;
                }
                if (inputValue > mBuyMax) {
                    etInput.setText("" + mBuyMax);
                    if (checkMultiClick()) {
                        ToastUtil.toastShow(mContext, toastString);
                    }
                    addImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.add_inavailable));
                    return;
                }
            }

            if (inputValue <= mBuyMin) {
                subImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.sub_inavailable));
            } else {
                subImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.sub_available));
            }
        }
    }

    public void dismiss() {
        mDialog.dismiss();
    }


    @Override
    public void onClick(View pView) {
        int i = pView.getId();
        if (i == R.id.add_sub_view_sub) {//减一件
            // At or below the minimum only the icon changes; otherwise the new text goes through
            // the watcher, which refreshes the icons.
            if (inputValue <= mBuyMin) {
                subImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.sub_inavailable));
            } else {
                inputValue = inputValue - mStep;
                etInput.setText("" + inputValue);
            }
        } else if (i == R.id.add_sub_view_add) {//加一件
            // Stepping up from 1 re-enables the minus icon.
            if (inputValue == 1) {
                subImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.sub_available));
            }
            // Plus checks only mBuyMax, and the watcher undoes any step past a smaller exchange
            // limit. For example, 10 with an exchange limit of 10 becomes 11 in the field and is
            // immediately reset to 10.
            if (inputValue < mBuyMax) {
                inputValue = inputValue + mStep;
                etInput.setText("" + inputValue);
                if (inputValue >= mBuyMax) {
                    addImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.add_inavailable));
                } else {
                    addImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.add_available));
                }
            } else {
                addImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.add_inavailable));
            }
        } else if (i == R.id.yes) {
            // Accepts values from 1 to mBuyMax; -1 from an empty field keeps the dialog open and
            // skips the listener.
            if (inputValue > 0 && inputValue <= mBuyMax) {
                dismiss();
                mCurretValue = inputValue;
                listener.onChangeValue(mCurretValue, mPosition);
            }
        } else if (i == R.id.no) {
            dismiss();
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * The dialog is shown first and the text seeded afterwards, which runs the watcher and sets
     * the icons for buyNum.
     */
    public void show(int pPosition, int buyNum) {
        mPosition = pPosition;
        inputValue = buyNum;
        mCurretValue = buyNum;
        mDialog.show();
        etInput.setText("" + buyNum);

        etInput.setFocusable(true);
        etInput.requestFocus();
        // Restricts typing to digits.
        etInput.setKeyListener(new DigitsKeyListener());

        // The keyboard is requested 100 ms later on the Timer's thread, and the timer cancels
        // itself after that single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) etInput.getContext().getSystemService(Service.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etInput, 0);
                timer.cancel();
            }
        }, 100);
    }

    private OnCallBackListener listener;

    public void setListener(OnCallBackListener pListener) {
        listener = pListener;
    }

    public void setToastString(String toastString) {
        this.toastString = toastString;
    }

    /**
     * Receives the confirmed quantity and the position given to show.
     */
    public interface OnCallBackListener {
        void onChangeValue(int pQuantity, int pos);
    }

    /**
     * The new limit affects clamping, the plus button and the yes range from the next text change
     * or click onward; icons that are already drawn are not refreshed here.
     */
    public void setBuyMax(int pBuyMax) {
        mBuyMax = pBuyMax;
    }

    /**
     * Passing 0 turns the exchange limit off.
     */
    public void setExchangeMax(int pExchangeMax) {
        mExchangeMax = pExchangeMax;
    }
}
