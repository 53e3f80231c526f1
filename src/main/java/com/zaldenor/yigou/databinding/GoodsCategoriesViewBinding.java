/*
 * Gives typed access to the goods_categories_view layout: a LinearLayout root holding a ViewPager
 * and a bottom LinearLayout. Callers either inflate the layout through one of the inflate
 * overloads or pass an existing root to bind; both paths end in bind, which checks the two ids in
 * order and throws on the first that is absent.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zaldenor.yigou.R;

public final class GoodsCategoriesViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout goodsClassBottomLayout;

    @NonNull
    public final ViewPager goodsClassViewpager;

    private GoodsCategoriesViewBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout goodsClassBottomLayout, @NonNull ViewPager goodsClassViewpager) {
        this.rootView = rootView;
        this.goodsClassBottomLayout = goodsClassBottomLayout;
        this.goodsClassViewpager = goodsClassViewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsCategoriesViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsCategoriesViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can produce layout params for the root;
        // attaching happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.goods_categories_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsCategoriesViewBinding bind(@NonNull View rootView) {
        int id;
        // goods_class_bottom_layout is looked up first, so a layout missing both views reports
        // that id; the final cast requires the root itself to be a LinearLayout.
        missingId: {
            id = R.id.goods_class_bottom_layout;
            LinearLayout goodsClassBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (goodsClassBottomLayout == null) {
                break missingId;
            }

            id = R.id.goods_class_viewpager;
            ViewPager goodsClassViewpager = ViewBindings.findChildViewById(rootView, id);
            if (goodsClassViewpager == null) {
                break missingId;
            }

            return new GoodsCategoriesViewBinding((LinearLayout) rootView,
                goodsClassBottomLayout, goodsClassViewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
