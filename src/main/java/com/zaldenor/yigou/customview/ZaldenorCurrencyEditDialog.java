/*
 * Shows a bottom-anchored dialog where the user types how many vouchers to spend on an order. The
 * amount is capped at the smaller of two balances passed in through newInstance. initView reads
 * those arguments, fills the field and opens the keyboard, and onTextChanged rewrites each edit
 * into a valid amount, enabling confirm only for positive values. Cancel, confirm, the close icon
 * and the keyboard hiding all dismiss the dialog and hand the field's amount to
 * OnEditDialogCallBack. The amountReported flag keeps that report to one per dialog.
 */
package com.zaldenor.yigou.customview;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.utils.DYAgentUtils;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.utils.SoftKeyBoardListener;
import com.torvomex.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义编辑框dialog
 */

public class ZaldenorCurrencyEditDialog extends DialogFragment implements View.OnClickListener, TextWatcher {
    private OnEditDialogCallBack onEditDialogCallBack;
    /**
     * Set by whichever close path reports first; the keyboard-hide listener checks it, so
     * dismissDialog followed by the keyboard going away does not call the callback twice.
     */
    private boolean amountReported = false;
    private EditText editText_currency;
    private TextView editText_currency_max_des;
    private TextView editText_currency_cancle;
    private TextView editText_currency_confirm;
    private ImageView edit_layout_finish;
    /**
     * Together with userYestaecurrencyCount this sets the cap: the field never keeps more than the
     * smaller of the two, so balances of 30 and 20 allow at most 20.
     */
    private double availableCount = 0;//可用优购币

    private LinearLayout currency_edit_top_layout;
    private TextView title_des;

    private String tips;
    private String jumpUrl;


    //user表的优购币
    private double userYestaecurrencyCount = 0;


    /**
     * Packs every value into the fragment arguments, which initView reads back; current_count is
     * the amount to prefill, and 0 leaves the field empty.
     */
    public static ZaldenorCurrencyEditDialog newInstance(String tips, String jumpUrl, double availableCount, double userYestaecurrencyCount, double current_count) {
        ZaldenorCurrencyEditDialog dialog = new ZaldenorCurrencyEditDialog();
        Bundle args = new Bundle();
        args.putDouble("availableCount", availableCount);
        args.putDouble("userYestaecurrencyCount", userYestaecurrencyCount);
        args.putDouble("current_count", current_count);
        args.putString("tips", tips);
        args.putString("jumpUrl", jumpUrl);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog itself is built, so that the no-title theme
        // takes effect.
        setStyle(STYLE_NO_TITLE, R.style.DialogActivityTheme);
        // A dialog the system re-creates (turn, restore) has lost onEditDialogCallBack, which
        // cannot be saved, so it is closed, and listens to no keyboard, rather than crash when it
        // reports an amount.
        if (savedInstanceState != null) {
            dismiss();
            return;
        }
        onKeyBoardListener();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //inflate加载布局
        View view = inflater.inflate(R.layout.zaldenor_currency_edit_layout, container, false);
        //初始化布局控件
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        //链接布局设置样式
        Window window = getDialog().getWindow();
        // The transparent background lets the layout's own shape show; the window is then pinned
        // to the bottom at full width and content height.
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();


        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;


        window.setAttributes(params);
        /**
         *  SOFT_INPUT_STATE_UNCHANGED：保持软键盘原窗口状态，不改变。
         *  SOFT_INPUT_STATE_HIDDEN：隐藏状态。
         *  SOFT_INPUT_STATE_ALWAYS_HIDDEN：系统显示窗口时，键盘总是隐藏。
         *  SOFT_INPUT_STATE_VISIBLE：显示状态。
         *  SOFT_INPUT_STATE_ALWAYS_VISIBLE ：显示状态（显示）
         *  SOFT_INPUT_ADJUST_PAN：当打开软件盘的时候和标题一块往上移动，覆盖要输入的内容；
         *  SOFT_INPUT_ADJUST_RESIZE：当打开软件盘的时候依然显示标题和输入框，整个屏幕（不包括软件盘）往上移动；
         */
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void initView(View view) {
        // Reads the values newInstance stored; a missing double falls back to 0.
        availableCount = getArguments().getDouble("availableCount", 0);
        userYestaecurrencyCount = getArguments().getDouble("userYestaecurrencyCount", 0);
        tips = getArguments().getString("tips");
        jumpUrl = getArguments().getString("jumpUrl");
        double current_count = getArguments().getDouble("current_count", 0);

        editText_currency = view.findViewById(R.id.editText_currency);
        editText_currency_max_des = view.findViewById(R.id.editText_currency_max_des);
        editText_currency_cancle = view.findViewById(R.id.editText_currency_cancle);
        editText_currency_confirm = view.findViewById(R.id.editText_currency_confirm);
        edit_layout_finish = view.findViewById(R.id.edit_layout_finish);

        currency_edit_top_layout = view.findViewById(R.id.currency_edit_top_layout);
        title_des = view.findViewById(R.id.title_des);

        // The banner is hidden only when both tips and jumpUrl are empty; with only jumpUrl given,
        // it shows with empty text but still opens the link.
        if (TextUtils.isEmpty(tips) && TextUtils.isEmpty(jumpUrl)) {
            currency_edit_top_layout.setVisibility(View.GONE);
        } else {
            currency_edit_top_layout.setVisibility(View.VISIBLE);
            title_des.setText(tips);
        }

        currency_edit_top_layout.setOnClickListener(this);
        edit_layout_finish.setOnClickListener(this);
        editText_currency_cancle.setOnClickListener(this);
        editText_currency_confirm.setOnClickListener(this);

        // The watcher is attached before the field is prefilled below, so the prefill passes
        // through onTextChanged and sets the confirm button's state, grey for an empty field.
        editText_currency.addTextChangedListener(this);

        // The displayed maximum uses the same cap that onTextChanged enforces.
        String mdes = "本次订单可使用<font color='#EC4155'> " + Utils.formatMoneyDouble(Math.min(availableCount, userYestaecurrencyCount)) + "</font> 受益券";
        editText_currency_max_des.setText(Html.fromHtml(mdes));
        if (current_count == 0) {
            editText_currency.setText("");
        } else {
            editText_currency.setText("" + Utils.formatMoneyDouble(current_count));
        }

        // The cursor goes to the end so typing appends to the prefilled amount.
        editText_currency.setSelection(editText_currency.getText().length());

        editText_currency.setFocusable(true);
        editText_currency.requestFocus();

        // The keyboard is requested after a 120 ms delay on the Timer's own thread; flag 2 is
        // InputMethodManager.SHOW_FORCED, and the timer cancels itself after its single run.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText_currency.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText_currency, 2);
                timer.cancel();
            }
        }, 120);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel clears the field first, so dismissDialog reports 0 to the callback.
        if (id == R.id.editText_currency_cancle) {
            DYAgentUtils.sendData(getContext(), "sc_js_syq_bsydk", null);
            editText_currency.setText("");
            dismissDialog();
        } else if (id == R.id.editText_currency_confirm) {
            // The amount is parsed here only for the analytics event, with an empty field counting
            // as 0; dismissDialog reads the field again for the callback.
            String s = editText_currency.getText().toString().trim();
            double currency = 0;
            if (!TextUtils.isEmpty(s)) {
                currency = Double.parseDouble(s);
            }

            // Copied into an effectively final local so the lambda can capture it.
            double finalCurrency = currency;
            DYAgentUtils.sendData(getContext(), "sc_js_syq_sydk", data -> {
                data.put("amount", String.valueOf(finalCurrency));
                return null;
            });
            dismissDialog();
        } else if (id == R.id.edit_layout_finish) {
            dismissDialog();
        } else if (id == R.id.currency_edit_top_layout) {
            ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                    .withString("weburl", jumpUrl)
                    .navigation();
        }
    }

    /**
     * 关闭dialog
     */
    private void dismissDialog() {
        // The flag is set before dismissing and hiding the keyboard, so a keyboard-hide callback
        // that follows returns without reporting again.
        amountReported = true;
        dismissSoftKeyboard();
        dismiss();
        // The view still holds its text after dismiss; an empty value reports 0, otherwise the
        // parsed number, so "12.5" gives 12.5.
        String s = editText_currency.getText().toString().trim();
        double currency = 0;
        if (!TextUtils.isEmpty(s)) {
            currency = Double.parseDouble(s);
        }
        // Precondition: setOnEditDialogCallBack must have been called before this point.
        onEditDialogCallBack.setEditDialogCallBack(currency);
    }

    /**
     * 隐藏软键盘
     */
    private void dismissSoftKeyboard() {
        // Any failure here, such as no attached activity or no focused view, is caught and
        // printed, so the dismiss and the report still go ahead.
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each rewrite below calls setText, which re-enters this method with the new text, so each
        // branch returns and lets that second pass finish the checks. A leading dot gets a zero:
        // "." becomes "0." and ".5" becomes "0.5"; the cursor is moved only in the two-character
        // case.
        if (s.toString().startsWith(".")) {//第一位不能输入.
            String message = "0" + s;
            editText_currency.setText(message);
            if (message.toString().length() == 2) {
                editText_currency.setSelection(editText_currency.getText().length());
            }
            return;
        }
        // A leading zero not followed by a dot is dropped: "05" becomes "5", while "0.5" stays.
        if (s.toString().startsWith("0") && s.toString().length() > 1
                && !s.toString().substring(1, 2).equals(".")) {//输入的第一位是0,第二位必须为小数点
            String message = s.toString().substring(1);
            editText_currency.setText(message);
            editText_currency.setSelection(editText_currency.getText().length());
            return;
        }
        // Keeps at most two digits after the dot: in "1.234" the dot is at index 1 and 5-1-1=3 >
        // 2, so the text is cut at index 1+3, giving "1.23".
        if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {//.后面最多有两位小数
            CharSequence message = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
            editText_currency.setText(message);
            editText_currency.setSelection(editText_currency.getText().length());
            return;
        }

        // An empty or blank field disables confirm and is not parsed.
        if (TextUtils.isEmpty(s.toString().trim())) {
            editText_currency_confirm.setBackgroundResource(R.drawable.bg_dialog_edit_gray);
            editText_currency_confirm.setEnabled(false);
            return;
        }

        double inputNum = Double.parseDouble(s.toString().trim());

        // Above the cap, the field is replaced with the formatted cap, so caps of 30 and 20 turn
        // "25" into the formatted 20. That setText re-enters this method, and this call then
        // carries on below without returning.
        if (inputNum > Math.min(availableCount, userYestaecurrencyCount)) {
            String maxCurrency = Utils.formatMoneyDouble(Math.min(availableCount, userYestaecurrencyCount));
            editText_currency.setText(maxCurrency + "");
            editText_currency.setSelection(editText_currency.getText().length());
        }

        // Reads the field again instead of using inputNum, because it may just have been capped;
        // confirm is enabled only above 0, so "0" or "0.00" stays grey.
        double currencyValue = Double.parseDouble(editText_currency.getText().toString().trim());

        if (currencyValue > 0) {
            editText_currency_confirm.setBackgroundResource(R.drawable.bg_dialog_edit_green);
            editText_currency_confirm.setEnabled(true);
        } else {
            editText_currency_confirm.setBackgroundResource(R.drawable.bg_dialog_edit_gray);
            editText_currency_confirm.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 回调
     */
    public interface OnEditDialogCallBack {
        /**
         * Receives the amount from the field, 0 when it was empty or cleared by cancel.
         */
        void setEditDialogCallBack(double currency);
    }

    /**
     * Must be called after newInstance and before the dialog can close, because dismissDialog and
     * the keyboard-hide listener both call this callback directly.
     */
    public void setOnEditDialogCallBack(OnEditDialogCallBack onEditDialogCallBack) {
        this.onEditDialogCallBack = onEditDialogCallBack;
    }

    /**
     * 监听软键盘，隐藏时关闭dialog
     */
    private void onKeyBoardListener() {
        // When the keyboard hides, this closes the dialog and reports the current amount in the
        // same way as dismissDialog, but without hiding the keyboard, which is already gone. The
        // amount is reported once per dialog, so a hide after dismissDialog reports nothing.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                //软键盘隐藏
                if (amountReported) {
                    return;
                }
                amountReported = true;
                dismiss();
                String s = editText_currency.getText().toString().trim();
                double currency = 0;
                if (!TextUtils.isEmpty(s)) {
                    currency = Double.parseDouble(s);
                }
                onEditDialogCallBack.setEditDialogCallBack(currency);
            }
        });
    }


}
