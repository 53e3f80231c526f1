/*
 * Inflates goods_title_layout and binds its RelativeLayout root together with two ImageViews, a
 * TextView, a GoodsTitleTabView and a LinearLayout found inside it. bind looks up the five
 * children by id in order and throws on the first miss. The root is exposed twice, through getRoot
 * and as titleBgLayout. Both inflate overloads end in bind, and only bind reaches the private
 * constructor.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.GoodsTitleTabView;

public final class GoodsTitleLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView goodsDetailsBack;

    @NonNull
    public final ImageView goodsDetailsShare;

    @NonNull
    public final TextView goodsName;

    @NonNull
    public final GoodsTitleTabView goodsTab;

    /**
     * This is the same object as rootView; bind takes it from the root rather than from a child
     * lookup.
     */
    @NonNull
    public final RelativeLayout titleBgLayout;

    @NonNull
    public final LinearLayout titleBgLayoutChild;

    private GoodsTitleLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView goodsDetailsBack, @NonNull ImageView goodsDetailsShare,
            @NonNull TextView goodsName, @NonNull GoodsTitleTabView goodsTab,
            @NonNull RelativeLayout titleBgLayout, @NonNull LinearLayout titleBgLayoutChild) {
        this.rootView = rootView;
        this.goodsDetailsBack = goodsDetailsBack;
        this.goodsDetailsShare = goodsDetailsShare;
        this.goodsName = goodsName;
        this.goodsTab = goodsTab;
        this.titleBgLayout = titleBgLayout;
        this.titleBgLayoutChild = titleBgLayoutChild;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the result as this layout's root. An attachToParent of true
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.goods_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsTitleLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.goods_details_back;
            ImageView goodsDetailsBack = ViewBindings.findChildViewById(rootView, id);
            if (goodsDetailsBack == null) {
                break missingId;
            }

            id = R.id.goods_details_share;
            ImageView goodsDetailsShare = ViewBindings.findChildViewById(rootView, id);
            if (goodsDetailsShare == null) {
                break missingId;
            }

            id = R.id.goodsName;
            TextView goodsName = ViewBindings.findChildViewById(rootView, id);
            if (goodsName == null) {
                break missingId;
            }

            id = R.id.goods_tab;
            // If the view under goods_tab is not a GoodsTitleTabView, this assignment throws
            // ClassCastException.
            GoodsTitleTabView goodsTab = ViewBindings.findChildViewById(rootView, id);
            if (goodsTab == null) {
                break missingId;
            }

            // The root is taken directly by cast, because findChildViewById searches the root's
            // children and not the root itself. No id is set here, so this step can never produce
            // the missing-view message.
            RelativeLayout titleBgLayout = (RelativeLayout) rootView;

            // This lookup runs only after the four earlier ones succeed, so a layout missing both
            // goods_tab and this child reports goods_tab.
            id = R.id.title_bg_layout_child;
            LinearLayout titleBgLayoutChild = ViewBindings.findChildViewById(rootView, id);
            if (titleBgLayoutChild == null) {
                break missingId;
            }

            return new GoodsTitleLayoutBinding((RelativeLayout) rootView, goodsDetailsBack,
                    goodsDetailsShare, goodsName, goodsTab, titleBgLayout, titleBgLayoutChild);
        }
        // id holds the last lookup attempted, which is the one that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
