package com.dalsanor.withbiz.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dalsanor.withbiz.databinding.PopwindowPermissionLayoutBinding;

/**
 * Tells the user why a permission is asked for (title and description) while the system request
 * is on screen. The caller dismisses it once the request returns.
 */
public class PermissionDesPopWindow extends PopupWindow {

    public PermissionDesPopWindow(Context context, String title, String des) {
        super(context);
        PopwindowPermissionLayoutBinding binding = PopwindowPermissionLayoutBinding.inflate(LayoutInflater.from(context));
        binding.permissionTitle.setText(title);
        binding.permissionDesc.setText(des);
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(false);
        setFocusable(false);
    }

    /** Shows it across the top of the window that holds anchor. */
    public void showPopupWindowOnTop(View anchor) {
        if (anchor == null || anchor.getWindowToken() == null) return;
        showAtLocation(anchor, Gravity.TOP, 0, 0);
    }
}
