/*
 * Wraps the inflated fragment_category_layout view tree in one object that holds a typed reference
 * to each of its twenty named child views, so callers reach them without separate lookups. Either
 * inflate overload builds the tree from the layout resource and hands its root to bind, or a
 * caller passes an already inflated root straight to bind. bind resolves every id in a fixed order
 * and constructs the object only once all twenty are found; the first absent id ends the search
 * with an exception naming it. The references never change after construction, and getRoot returns
 * the top ConstraintLayout.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.LoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zaldenor.yigou.R;

/**
 * Implements ViewBinding so code that accepts any binding can take this one; instances come only
 * from inflate or bind, since the constructor is private.
 */
public final class FragmentCategoryLayoutBinding implements ViewBinding {
    /**
     * Top of the view tree, held privately and handed out only through getRoot; its
     * ConstraintLayout type is enforced by the cast at the end of bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView etSearch;

    @NonNull
    public final FrameLayout footLayout;

    @NonNull
    public final TextView footText;

    @NonNull
    public final FrameLayout headerLayout;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final LinearLayout llShopSearch;

    @NonNull
    public final LoadingView loadingProgress;

    @NonNull
    public final RecyclerView mainClassRecyclerView;

    @NonNull
    public final RecyclerView recycleView;

    /**
     * A ConstraintLayout Group rather than a container: it draws nothing itself, and setting its
     * visibility applies to every view its layout XML references, so one call can show or hide
     * that set of views together.
     */
    @NonNull
    public final Group secondaryLayout;

    @NonNull
    public final View secondaryLine;

    @NonNull
    public final RecyclerView secondaryRecyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TextView sortAll;

    @NonNull
    public final LinearLayout sortLayout;

    @NonNull
    public final FrameLayout sortPrice;

    @NonNull
    public final TextView sortPriceText;

    @NonNull
    public final View statusBarView;

    @NonNull
    public final LinearLayout titleLayout;

    /**
     * Stores views that bind has already found and null-checked; it does no lookup or checking of
     * its own.
     */
    private FragmentCategoryLayoutBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView etSearch, @NonNull FrameLayout footLayout, @NonNull TextView footText,
        @NonNull FrameLayout headerLayout, @NonNull TextView headerText,
        @NonNull ImageView ivSearch, @NonNull LinearLayout llShopSearch,
        @NonNull LoadingView loadingProgress, @NonNull RecyclerView mainClassRecyclerView,
        @NonNull RecyclerView recycleView, @NonNull Group secondaryLayout,
        @NonNull View secondaryLine, @NonNull RecyclerView secondaryRecyclerView,
        @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView sortAll,
        @NonNull LinearLayout sortLayout, @NonNull FrameLayout sortPrice,
        @NonNull TextView sortPriceText, @NonNull View statusBarView,
        @NonNull LinearLayout titleLayout) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.footLayout = footLayout;
        this.footText = footText;
        this.headerLayout = headerLayout;
        this.headerText = headerText;
        this.ivSearch = ivSearch;
        this.llShopSearch = llShopSearch;
        this.loadingProgress = loadingProgress;
        this.mainClassRecyclerView = mainClassRecyclerView;
        this.recycleView = recycleView;
        this.secondaryLayout = secondaryLayout;
        this.secondaryLine = secondaryLine;
        this.secondaryRecyclerView = secondaryRecyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.sortAll = sortAll;
        this.sortLayout = sortLayout;
        this.sortPrice = sortPrice;
        this.sortPriceText = sortPriceText;
        this.statusBarView = statusBarView;
        this.titleLayout = titleLayout;
    }

    /**
     * Returns the same view on every call, the one bind received, so it can serve directly as the
     * content view of whatever hosts this layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree: with no parent the inflater has no container to generate layout
     * params from, so the root's layout_width and layout_height attributes have no effect until it
     * is added somewhere.
     */
    @NonNull
    public static FragmentCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build the root's layout
        // params from the parent's type, while attaching is left to the step below.
        View root = inflater.inflate(R.layout.fragment_category_layout, parent, false);
        // A null parent works only with attachToParent false; with true, parent.addView throws a
        // NullPointerException before any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all twenty ids; the root itself must be a
     * ConstraintLayout or the cast at the end throws ClassCastException, though only after every
     * lookup has passed.
     */
    @NonNull
    public static FragmentCategoryLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is a single exit for failures: each missing view breaks out past the
        // return to the code after the block, while id still holds the id that was being looked
        // up.
        missingId: {
            // Lookups run in this order and stop at the first missing view, so when several are
            // absent only the earliest in this list is reported. findChildViewById returns null
            // when nothing under rootView matches, and its result is cast to the declared type
            // unchecked, so a view with the right id but another class fails with
            // ClassCastException here instead of the missing-view message.
            id = R.id.et_search;
            TextView etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.foot_layout;
            FrameLayout footLayout = ViewBindings.findChildViewById(rootView, id);
            if (footLayout == null) {
                break missingId;
            }

            id = R.id.foot_text;
            TextView footText = ViewBindings.findChildViewById(rootView, id);
            if (footText == null) {
                break missingId;
            }

            id = R.id.header_layout;
            FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.ll_shop_search;
            LinearLayout llShopSearch = ViewBindings.findChildViewById(rootView, id);
            if (llShopSearch == null) {
                break missingId;
            }

            id = R.id.loading_progress;
            LoadingView loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.main_class_recyclerView;
            RecyclerView mainClassRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mainClassRecyclerView == null) {
                break missingId;
            }

            id = R.id.recycle_view;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.secondary_layout;
            Group secondaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondaryLayout == null) {
                break missingId;
            }

            id = R.id.secondary_line;
            View secondaryLine = ViewBindings.findChildViewById(rootView, id);
            if (secondaryLine == null) {
                break missingId;
            }

            id = R.id.secondary_recyclerView;
            RecyclerView secondaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryRecyclerView == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.sort_all;
            TextView sortAll = ViewBindings.findChildViewById(rootView, id);
            if (sortAll == null) {
                break missingId;
            }

            id = R.id.sort_layout;
            LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
            if (sortLayout == null) {
                break missingId;
            }

            id = R.id.sort_price;
            FrameLayout sortPrice = ViewBindings.findChildViewById(rootView, id);
            if (sortPrice == null) {
                break missingId;
            }

            id = R.id.sort_price_text;
            TextView sortPriceText = ViewBindings.findChildViewById(rootView, id);
            if (sortPriceText == null) {
                break missingId;
            }

            id = R.id.status_bar_view;
            View statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }

            id = R.id.title_layout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded; the argument order must match the
            // constructor's, since many neighbours share a type (five TextViews, three
            // RecyclerViews, three FrameLayouts) and a swap would still compile.
            return new FragmentCategoryLayoutBinding((ConstraintLayout) rootView, etSearch,
                footLayout, footText, headerLayout, headerText, ivSearch, llShopSearch,
                loadingProgress, mainClassRecyclerView, recycleView, secondaryLayout, secondaryLine,
                secondaryRecyclerView, smartRefreshLayout, sortAll, sortLayout, sortPrice,
                sortPriceText, statusBarView, titleLayout);
        }
        // Turns the failing id into its full resource name; for example, if et_search is found but
        // foot_layout is not, id is R.id.foot_layout here and the name has the form
        // package:id/foot_layout.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
