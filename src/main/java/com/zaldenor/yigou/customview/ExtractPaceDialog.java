/*
 * Bottom-anchored dialog that shows self-pickup details (contact name, phone, region line and
 * address) from a BuyingDetail.Addresses. The details are filled once in the constructor and
 * cannot be refreshed later. The window is full device width, three fifths of the device height,
 * and uses a custom animation. onCancel dismisses the dialog when it is invoked as a cancel
 * listener.
 */
package com.zaldenor.yigou.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalsanor.withbiz.bean.BuyingDetail;
import com.zaldenor.yigou.R;
import com.torvomex.utils.CommonAppUtils;

/**
 * 自助取货地址弹窗
 */
public class ExtractPaceDialog extends Dialog implements DialogInterface.OnCancelListener {
    /**
     * 自助取货人
     */
    public TextView save_tea_person;

    /**
     * 自助取货手机号
     */
    public TextView save_tea_phone;

    public TextView save_tea_quyu;
    /**
     * 自助取货地址
     */
    public TextView save_tea_address;

    private Context mContext;
    private View view;

    public ExtractPaceDialog(Context context, BuyingDetail.Addresses addresses) {
        super(context, R.style.dialog);
        mContext = context;
        // addresses must be non-null, since its fields are read directly.
        initDialog(addresses);
    }

    private void initDialog(BuyingDetail.Addresses addresses) {
        // Inflated with a null root, so the layout's own root size is ignored and the window
        // attributes below decide the size.
        View save_tea_extract_dialog = LayoutInflater.from(getContext()).inflate(R.layout.my_save_tea_extract_dialog, null);
        save_tea_person = save_tea_extract_dialog.findViewById(R.id.save_tea_person);
        save_tea_phone = save_tea_extract_dialog.findViewById(R.id.save_tea_phone);
        save_tea_quyu = save_tea_extract_dialog.findViewById(R.id.save_tea_quyu);
        save_tea_address = save_tea_extract_dialog.findViewById(R.id.save_tea_address);
        save_tea_person.setText(addresses.name);
        save_tea_phone.setText(addresses.mobile);
        save_tea_quyu.setText(addresses.getFourthAddress());
        save_tea_address.setText(addresses.address);
        view = save_tea_extract_dialog;
        // The content view is set before the window attributes are adjusted.
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = CommonAppUtils.getDeviceWith(mContext); //设置宽度
        // Divides before multiplying in integer math; for example, 2340 / 5 = 468 and 468 * 3 =
        // 1404.
        lp.height = CommonAppUtils.getDeviceHeight(mContext) / 5 * 3;
        // No vertical offset, so the dialog sits flush with the bottom edge.
        lp.y = 0;
        dialogWindow.setWindowAnimations(R.style.take_service_anim); //设置动画
        dialogWindow.setAttributes(lp);

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dismiss();
    }
}
