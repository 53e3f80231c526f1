/*
 * Builds a short toast whose view is a centred white 14 sp label on a rounded, semi-transparent
 * black box; padding and corner radius are given in dp and multiplied by the display density
 * before use.
 */
package com.torvomex.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Short toast showing text in white on a rounded dark box.
 */
public class ToastView extends Toast {

    public ToastView(Context context, String text) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        // Padding is 16 by 10 dp, so at density 2.0 it becomes 32 by 20 px, cut down to whole
        // pixels by the cast.
        int padH = (int) (16 * density);
        int padV = (int) (10 * density);
        textView.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(6 * density);
        textView.setBackground(background);
        setView(textView);
        setDuration(Toast.LENGTH_SHORT);
    }
}
