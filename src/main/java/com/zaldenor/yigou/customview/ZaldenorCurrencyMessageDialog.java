/*
 * Wraps a plain Dialog showing two voucher amounts: what the current order earns and what the
 * wallet can spend now. The constructor inflates the layout, pins the window to the bottom at full
 * screen width and fills in the text, so show only has to display it.
 */
package com.zaldenor.yigou.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldenor.yigou.R;
import com.torvomex.utils.CommonAppUtils;
import com.torvomex.utils.Utils;

public class ZaldenorCurrencyMessageDialog {
    //上下文
    public Context context;
    //布局
    View view;
    //实际的Dialog
    public Dialog mDialog;

    //当前订单可获得受益券
    private TextView current_order_price;
    //此刻钱包可用优购币
    private TextView zaldenor_currency_num;
    //关闭按钮
    private ImageView edit_layout_finish;

    /**
     * Both amounts are stored before the constructor calls initView, because initView formats them
     * into the labels.
     */
    private double totalYC = 0.0;
    private double remainYC = 0.0;


    public ZaldenorCurrencyMessageDialog(Context context, double totalYC, double remainYC) {
        this.context = context;
        this.totalYC = totalYC;
        this.remainYC = remainYC;
        view = LayoutInflater.from(context).inflate(R.layout.zaldenor_currency_message_dialog_layout, null);
        mDialog = new Dialog(context, R.style.dialog);
        mDialog.setContentView(view);
        // Touching outside closes the dialog, as does the close icon wired in initView.
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        int screenWidth = CommonAppUtils.getDeviceWith(context);
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = screenWidth;
        lp.gravity = Gravity.BOTTOM;
        mDialog.getWindow().setAttributes(lp);
        initView();
    }


    private void initView() {
        current_order_price = view.findViewById(R.id.current_order_price);
        zaldenor_currency_num = view.findViewById(R.id.zaldenor_currency_num);
        edit_layout_finish = view.findViewById(R.id.edit_layout_finish);


        // Both amounts go through the same money formatter; only the order amount gets the voucher
        // suffix.
        current_order_price.setText(Utils.formatMoneyDouble(totalYC) + "受益券");
        zaldenor_currency_num.setText(Utils.formatMoneyDouble(remainYC));

        edit_layout_finish.setOnClickListener(view -> dismiss());
    }


    public void dismiss() {
        mDialog.dismiss();
    }


    public void show() {
        // The isShowing check makes repeated calls do nothing while the dialog is visible.
        if (!mDialog.isShowing()) {


            mDialog.show();
        }
    }
}
