/*
 * Shows a two-button confirmation AlertDialog as soon as an instance is constructed; the object
 * keeps no reference to the dialog.
 */
package com.dorvevan.dayi.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 退出确认Dialog，避免多处编写弹窗确认.
 */
public final class QuitComfirmDialog {

    public QuitComfirmDialog(Context context,DialogInterface.OnClickListener onClickListener) {
        // Supplies the default exit-confirmation title and message; the button labels are fixed in
        // the next constructor.
        this(context,"确认退出","是否放弃此次编辑？",onClickListener);
    }

    public QuitComfirmDialog(Context context,String title,String message,DialogInterface
            .OnClickListener onClickListener) {
        // One listener serves both buttons; it tells them apart by the which argument,
        // DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("退出", onClickListener).setNegativeButton("取消", onClickListener)
                .show();
    }

    public QuitComfirmDialog(Context context,String title,String message,String positiveInfo,
            String negitiveInfo,DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(positiveInfo, onClickListener).setNegativeButton(negitiveInfo,
                onClickListener).show();
    }
}
