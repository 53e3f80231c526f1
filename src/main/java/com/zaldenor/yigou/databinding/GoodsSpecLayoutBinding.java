/*
 * Inflates goods_spec_layout and binds nine child views under a ConstraintLayout root: a plain
 * View, two ImageViews, four TextViews, a RecyclerView and a LinearLayout. Both inflate overloads
 * lead into bind, which checks every id in a fixed order and only then calls the private
 * constructor. As a result, each public field refers to a view present in the inflated tree.
 * Callers reach the views through these fields and the root through getRoot.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class GoodsSpecLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so callers need a cast for anything beyond View methods.
     */
    @NonNull
    public final View backgroundView;

    @NonNull
    public final ImageView itemGoodsSpecFinish;

    @NonNull
    public final ImageView itemGoodsSpecImg;

    @NonNull
    public final TextView itemGoodsSpecPrice;

    /**
     * Only the RecyclerView itself is bound; nothing here sets its adapter or layout manager.
     */
    @NonNull
    public final RecyclerView itemGoodsSpecRecy;

    @NonNull
    public final TextView itemGoodsSpecTv;

    @NonNull
    public final TextView itemGoodsSpecZaldenorCur;

    @NonNull
    public final LinearLayout llSpec;

    @NonNull
    public final TextView tvEnsure;

    private GoodsSpecLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull View backgroundView, @NonNull ImageView itemGoodsSpecFinish,
            @NonNull ImageView itemGoodsSpecImg, @NonNull TextView itemGoodsSpecPrice,
            @NonNull RecyclerView itemGoodsSpecRecy, @NonNull TextView itemGoodsSpecTv,
            @NonNull TextView itemGoodsSpecZaldenorCur, @NonNull LinearLayout llSpec,
            @NonNull TextView tvEnsure) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.itemGoodsSpecFinish = itemGoodsSpecFinish;
        this.itemGoodsSpecImg = itemGoodsSpecImg;
        this.itemGoodsSpecPrice = itemGoodsSpecPrice;
        this.itemGoodsSpecRecy = itemGoodsSpecRecy;
        this.itemGoodsSpecTv = itemGoodsSpecTv;
        this.itemGoodsSpecZaldenorCur = itemGoodsSpecZaldenorCur;
        this.llSpec = llSpec;
        this.tvEnsure = tvEnsure;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsSpecLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root is inflated on its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsSpecLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attachToRoot false keeps the return value as this
        // layout's root. An attachToParent of true with a null parent would fail at addView.
        View root = inflater.inflate(R.layout.goods_spec_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsSpecLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before searching, so that on a miss the break leaves id naming
        // the missing view. For example, if item_goodsSpec_recy is absent, the first four lookups
        // succeed, the fifth breaks, and the message names item_goodsSpec_recy.
        missingId: {
            id = R.id.background_view;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.item_goodsSpec_finish;
            ImageView itemGoodsSpecFinish = ViewBindings.findChildViewById(rootView, id);
            if (itemGoodsSpecFinish == null) {
                break missingId;
            }

            id = R.id.item_goodsSpec_Img;
            ImageView itemGoodsSpecImg = ViewBindings.findChildViewById(rootView, id);
            if (itemGoodsSpecImg == null) {
                break missingId;
            }

            id = R.id.item_goodsSpec_price;
            TextView itemGoodsSpecPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemGoodsSpecPrice == null) {
                break missingId;
            }

            id = R.id.item_goodsSpec_recy;
            RecyclerView itemGoodsSpecRecy = ViewBindings.findChildViewById(rootView, id);
            if (itemGoodsSpecRecy == null) {
                break missingId;
            }

            id = R.id.item_goodsSpec_tv;
            TextView itemGoodsSpecTv = ViewBindings.findChildViewById(rootView, id);
            if (itemGoodsSpecTv == null) {
                break missingId;
            }

            id = R.id.item_goodsSpec_zaldenor_cur;
            TextView itemGoodsSpecZaldenorCur = ViewBindings.findChildViewById(rootView, id);
            if (itemGoodsSpecZaldenorCur == null) {
                break missingId;
            }

            id = R.id.ll_spec;
            LinearLayout llSpec = ViewBindings.findChildViewById(rootView, id);
            if (llSpec == null) {
                break missingId;
            }

            id = R.id.tv_ensure;
            TextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
            if (tvEnsure == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if bind is handed a view that is not a
            // ConstraintLayout.
            return new GoodsSpecLayoutBinding((ConstraintLayout) rootView, backgroundView,
                    itemGoodsSpecFinish, itemGoodsSpecImg, itemGoodsSpecPrice, itemGoodsSpecRecy,
                    itemGoodsSpecTv, itemGoodsSpecZaldenorCur, llSpec, tvEnsure);
        }
        // This line is reached only through a break, so id holds the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
