/*
 * Wraps a Dialog that lets the user pick a quantity with minus and plus buttons or by typing, then
 * reports the confirmed number together with a caller-given position. show(position, buyNum) seeds
 * the field and opens the dialog. Every text change, whether typed or set by the buttons, passes
 * through afterTextChanged, which clamps the value to mBuyMax and swaps the enabled and disabled
 * button icons. The yes button hands the value to the listener given to setListener, so that
 * listener must be set before the user confirms.
 */
package com.dalsanor.withbiz.customview;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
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

import com.dalsanor.withbiz.R;
import com.torvomex.utils.CommonAppUtils;
import com.torvomex.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class AddSubDialog implements View.OnClickListener, TextWatcher {
    /**
     * Upper bound for the plus button and the text clamp; it is public, so callers may change it
     * before showing.
     */
    public int mBuyMax = 50;
    public TextView positive, negative, tv_title_promo;
    public String maxPromo = "";
    public Dialog mDialog;
    /**
     * Last confirmed quantity; show seeds it, and it changes only when the yes button accepts a
     * value.
     */
    public int mCurretValue = 1;
    private Context mContext;
    private int inputValue = 1;//当前购买量
    private int mBuyMin = 1;
    private int mStep = 1;
    /**
     * Index passed back unchanged to the listener along with the quantity.
     */
    private int mPosition = 0;
    private ImageView subImage, addImage;
    private EditText etInput;
    private String titlePromo = "";


    public AddSubDialog(Context pContext) {
        mContext = pContext;
        View view = LayoutInflater.from(pContext).inflate(R.layout.add_sub_dialog_layout, null);
        mDialog = new Dialog(pContext, R.style.dialog);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // Dialog width is the screen width minus dip2px(96).
        lp.width = CommonAppUtils.getDeviceWith(mContext) - CommonAppUtils.dip2px(mContext, 96);
        dialogWindow.setAttributes(lp);

        positive = view.findViewById(R.id.yes);
        negative = view.findViewById(R.id.no);
        subImage = view.findViewById(R.id.add_sub_view_sub);
        addImage = view.findViewById(R.id.add_sub_view_add);
        etInput = view.findViewById(R.id.add_sub_view_number);
        tv_title_promo = view.findViewById(R.id.tv_title_promo);

        positive.setOnClickListener(this);
        subImage.setOnClickListener(this);
        addImage.setOnClickListener(this);
        negative.setOnClickListener(this);
        etInput.addTextChangedListener(this);

        //赋值提示字符串
        maxPromo = mContext.getString(R.string.goods_num_Max);
        titlePromo = mContext.getString(R.string.update_shoppingCart_num);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps the cursor after the last character, including after the setText calls made below.
        etInput.setSelection(etInput.getText().toString().trim().length());
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field sets inputValue to -1, which the yes button's range check rejects, so
        // confirming with a cleared field does nothing.
        if (s.toString().trim().isEmpty()) {
            //当文本输入框没有内容的时候，让他变成不可用状态
            inputValue = -1;
            subImage.setImageResource(R.mipmap.icon_sub_un);
        } else {
            String st = s.toString();
            inputValue = Integer.valueOf(s.toString().trim());
            // A leading zero, as in 0 or 07, is replaced by 1; that setText runs this watcher
            // again on the new text.
            if (st.startsWith("0")) {
                etInput.setText("1");
            }
            //add 功能
            if (inputValue == mBuyMax) {
                addImage.setImageResource(R.mipmap.icon_add_un);
            } else {
                addImage.setImageResource(R.mipmap.icon_add);
            }
            // Above the limit the text is reset to mBuyMax, which re-enters the watcher before the
            // toast shows. For example, typing 80 with a limit of 50 leaves 50 in the field and
            // the plus icon disabled.
            if (inputValue > mBuyMax) {
                etInput.setText("" + mBuyMax);
                ToastUtil.toastShow(mContext, maxPromo);
                addImage.setImageResource(R.mipmap.icon_add_un);
            } else if (inputValue <= mBuyMin) {
                subImage.setImageResource(R.mipmap.icon_sub_un);
            } else {
                subImage.setImageResource(R.mipmap.icon_sub);
            }
        }
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * Hides the keyboard for the given Activity's focused view; any exception, such as the one
     * raised when no view has focus, is caught and printed.
     */
    public void dismissSoftKeyboard(Activity pActivity) {
        try {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(pActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View pView) {
        int i = pView.getId();
        if (i == R.id.add_sub_view_sub) {//减一件
            // At or below the minimum only the icon changes; otherwise the new text goes through
            // afterTextChanged, which refreshes both icons.
            if (inputValue <= mBuyMin) {
                subImage.setImageResource(R.mipmap.icon_sub_un);
            } else {
                inputValue = inputValue - mStep;
                etInput.setText("" + inputValue);
            }
        } else if (i == R.id.add_sub_view_add) {//加一件
            // Stepping up from 1 re-enables the minus icon.
            if (inputValue == 1) {
                subImage.setImageResource(R.mipmap.icon_sub);
            }
            // From 49 with a limit of 50 the value becomes 50 and plus is disabled; at the limit
            // the value does not change.
            if (inputValue < mBuyMax) {
                inputValue = inputValue + mStep;
                etInput.setText("" + inputValue);
                if (inputValue >= mBuyMax) {
                    addImage.setImageResource(R.mipmap.icon_add_un);
                } else {
                    addImage.setImageResource(R.mipmap.icon_add);
                }
            } else {
                addImage.setImageResource(R.mipmap.icon_add_un);
            }
        } else if (i == R.id.yes) {
            // Only values from 1 to 50 are accepted; any other value keeps the dialog open and the
            // listener is not called.
            if (inputValue > 0 && inputValue <= 50) {
                dismiss();
                mCurretValue = inputValue;
                listener.onChangeValue(mCurretValue, mPosition);
            }
        } else if (i == R.id.no) {
            dismiss();
        }
    }

    public void setTitlePromoStr(String titlePromoStr) {
        titlePromo = titlePromoStr;
        tv_title_promo.setText(titlePromo);
    }

    /**
     * Setting the text runs the watcher, so the icons match buyNum before the dialog appears.
     */
    public void show(int pPosition, int buyNum) {
        mPosition = pPosition;
        inputValue = buyNum;
        mCurretValue = buyNum;
        etInput.setText("" + buyNum);

        etInput.setFocusable(true);
        etInput.requestFocus();
        // Restricts typing to digits.
        etInput.setKeyListener(new DigitsKeyListener());
        // mContext must be an Activity here; nothing is shown once that Activity is destroyed.
        if (!((Activity) mContext).isDestroyed()) {
            mDialog.show();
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
    }

    private OnCallBackListener listener;

    public void setListener(OnCallBackListener pListener) {
        listener = pListener;
    }

    /**
     * Receives the confirmed quantity and the position given to show.
     */
    public interface OnCallBackListener {
        void onChangeValue(int pQuantity, int pos);
    }

}
