/*
 * Binds goods_class_item_layout, a ConstraintLayout root with five GoodsClassView children
 * numbered one to five. The inflate overloads build the tree and pass its root to bind, which
 * finds the five views in numeric order and constructs the object only when all exist; otherwise
 * it throws a NullPointerException whose message names the first absent id. The fields are final,
 * so each instance keeps pointing at the same five views for its lifetime.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.GoodsClassView;

public final class GoodsClassItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The five slots are separate fields rather than an array, so code that fills them by position
     * has to name each one; their numbering follows the ids goods_class_view1 to
     * goods_class_view5.
     */
    @NonNull
    public final GoodsClassView goodsClassView1;

    @NonNull
    public final GoodsClassView goodsClassView2;

    @NonNull
    public final GoodsClassView goodsClassView3;

    @NonNull
    public final GoodsClassView goodsClassView4;

    @NonNull
    public final GoodsClassView goodsClassView5;

    private GoodsClassItemLayoutBinding(@NonNull ConstraintLayout rootView,
        @NonNull GoodsClassView goodsClassView1, @NonNull GoodsClassView goodsClassView2,
        @NonNull GoodsClassView goodsClassView3, @NonNull GoodsClassView goodsClassView4,
        @NonNull GoodsClassView goodsClassView5) {
        this.rootView = rootView;
        this.goodsClassView1 = goodsClassView1;
        this.goodsClassView2 = goodsClassView2;
        this.goodsClassView3 = goodsClassView3;
        this.goodsClassView4 = goodsClassView4;
        this.goodsClassView5 = goodsClassView5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsClassItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsClassItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.goods_class_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsClassItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Example: if views 1 and 2 are found but goods_class_view3 is absent, id is
            // R.id.goods_class_view3 at the break, views 4 and 5 are never looked up, and the
            // exception names goods_class_view3 even if they are missing too.
            id = R.id.goods_class_view1;
            GoodsClassView goodsClassView1 = ViewBindings.findChildViewById(rootView, id);
            if (goodsClassView1 == null) {
                break missingId;
            }

            id = R.id.goods_class_view2;
            GoodsClassView goodsClassView2 = ViewBindings.findChildViewById(rootView, id);
            if (goodsClassView2 == null) {
                break missingId;
            }

            id = R.id.goods_class_view3;
            GoodsClassView goodsClassView3 = ViewBindings.findChildViewById(rootView, id);
            if (goodsClassView3 == null) {
                break missingId;
            }

            id = R.id.goods_class_view4;
            GoodsClassView goodsClassView4 = ViewBindings.findChildViewById(rootView, id);
            if (goodsClassView4 == null) {
                break missingId;
            }

            id = R.id.goods_class_view5;
            GoodsClassView goodsClassView5 = ViewBindings.findChildViewById(rootView, id);
            if (goodsClassView5 == null) {
                break missingId;
            }

            // Arguments go in numeric order to match the constructor; since all five share a type,
            // a swapped pair would still compile and put a view in the wrong field.
            return new GoodsClassItemLayoutBinding((ConstraintLayout) rootView, goodsClassView1,
                goodsClassView2, goodsClassView3, goodsClassView4, goodsClassView5);
        }
        // getResourceName gives the full package:id/entry form of the missing id, which is
        // appended to the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
