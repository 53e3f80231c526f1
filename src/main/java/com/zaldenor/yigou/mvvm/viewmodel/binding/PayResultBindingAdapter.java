/*
 * Data-binding adapters that set a view's background from layout attributes. The background is a
 * rounded GradientDrawable sized in dp, a shape built by AppUtils from two color strings, or a
 * fixed color or image chosen by an int type. With requireAll false, numeric attributes left out
 * arrive as 0.
 */
package com.zaldenor.yigou.mvvm.viewmodel.binding;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.dalsanor.withbiz.utils.AppUtils;
import com.zaldenor.yigou.R;
import com.torvomex.utils.CommonAppUtils;

public class PayResultBindingAdapter {

    @BindingAdapter(value = {"radius", "strokeWidth","color"}, requireAll = false)
    public static void setBackground(View view, float radius, float strokeWidth,int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(CommonAppUtils.dip2px(view.getContext(), radius));
        // radius and strokeWidth are given in dp and converted to pixels. A stroke of 0 draws no
        // border, and the border always uses the white resource.
        if (strokeWidth > 0) {
            gradientDrawable.setStroke(CommonAppUtils.dip2px(view.getContext(), strokeWidth), ContextCompat.getColor(view.getContext(), R.color.white));
        }
        // color 1 picks the color_FFEBEB resource and any other positive value picks white. 0 or a
        // negative value leaves the shape unfilled.
        if (color == 1) {
            gradientDrawable.setColor(ContextCompat.getColor(view.getContext(), R.color.color_FFEBEB));
        } else if (color > 0) {
            gradientDrawable.setColor(ContextCompat.getColor(view.getContext(), R.color.white));
        }
        view.setBackground(gradientDrawable);
    }

    @BindingAdapter(requireAll = false, value = {"radius", "strokeWidth", "strokeColor", "solidColor"})
    public static void setGradientBackground(View view, float radius, float strokeWidth, String strokeColor,
                                             String solidColor) {
        view.setBackground(AppUtils.setShapeBackground(view.getContext(), radius, strokeWidth, Color.parseColor(strokeColor), Color.parseColor(solidColor)));
    }

    @BindingAdapter(value = {"type"}, requireAll = false)
    public static void setBackground(View view, int type) {
        // Only type 1 gets the theme color; every other value, including an unset 0, gets the
        // pay_result_bg image.
        if (type == 1) {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.themColor));
        } else {
            view.setBackground(ContextCompat.getDrawable(view.getContext(), R.mipmap.pay_result_bg));
        }
    }
}
