/*
 * Inflates goods_spec__quantity and binds its one ItemShopCartAddSubView child under a
 * LinearLayout root. inflate hands the root to bind, which finds the child by id or throws, so
 * goodDetailAdd is non-null in any binding that is returned.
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

import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.ItemShopCartAddSubView;

public final class GoodsSpecQuantityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ItemShopCartAddSubView goodDetailAdd;

    private GoodsSpecQuantityBinding(@NonNull LinearLayout rootView,
            @NonNull ItemShopCartAddSubView goodDetailAdd) {
        this.rootView = rootView;
        this.goodDetailAdd = goodDetailAdd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsSpecQuantityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsSpecQuantityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is this layout's root. An attachToParent of
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.goods_spec__quantity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsSpecQuantityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Setting id before the search lets the throw below name good_detail_add when it is
            // missing.
            id = R.id.good_detail_add;
            ItemShopCartAddSubView goodDetailAdd = ViewBindings.findChildViewById(rootView, id);
            if (goodDetailAdd == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a LinearLayout.
            return new GoodsSpecQuantityBinding((LinearLayout) rootView, goodDetailAdd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
