/*
 * Maps the activity_search_teafeed_layout layout onto typed fields, including a nested binding for
 * an included sub-layout. The inflate methods create the tree and pass it to bind, or a caller
 * passes an existing tree to bind directly. bind resolves every required view by id and only then
 * calls the private constructor. The view under empty_search_feed_layout is found as a plain View
 * and wrapped by EmptySearchFeedLayoutBinding.bind before the constructor receives it. A missing
 * view ends the sequence with a NullPointerException naming the first absent id.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.CustomFlowLayout;
import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.dy_module_teamoments.R;

public final class ActivitySearchTeafeedLayoutBinding implements ViewBinding {
    /**
     * The top of the tree; it is identical to clRoot because bind casts the same view for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout clHistoryContainer;

    @NonNull
    public final RelativeLayout clRecommendContainer;

    @NonNull
    public final RelativeLayout clRecommendRefresh;

    /**
     * Filled by casting the root, not by an id lookup, so it can never trigger the missing-view
     * error.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final LinearLayout clSearch;

    @NonNull
    public final RelativeLayout clSearchDelete;

    /**
     * Holds a binding object for the included subtree rather than a View; the views inside that
     * subtree are reached through its fields.
     */
    @NonNull
    public final EmptySearchFeedLayoutBinding emptySearchFeedLayout;

    @NonNull
    public final NetErrorReloadView errorNetLayout;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final CustomFlowLayout flHistory;

    @NonNull
    public final CustomFlowLayout flRecommend;

    @NonNull
    public final ImageView iconRecommendRefresh;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ImageView ivSearchDeleteAll;

    @NonNull
    public final NestedScrollView nsContainer;

    @NonNull
    public final XRecyclerView rvResult;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvRecommendRefresh;

    @NonNull
    public final TextView tvSearchHistoryLabel;

    /**
     * Private, and only bind calls it, passing views in field order. A new view must be added to
     * the fields, to this parameter list and to the call in bind in step.
     */
    private ActivitySearchTeafeedLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout clHistoryContainer, @NonNull RelativeLayout clRecommendContainer,
            @NonNull RelativeLayout clRecommendRefresh, @NonNull ConstraintLayout clRoot,
            @NonNull LinearLayout clSearch, @NonNull RelativeLayout clSearchDelete,
            @NonNull EmptySearchFeedLayoutBinding emptySearchFeedLayout,
            @NonNull NetErrorReloadView errorNetLayout, @NonNull EditText etSearch,
            @NonNull CustomFlowLayout flHistory, @NonNull CustomFlowLayout flRecommend,
            @NonNull ImageView iconRecommendRefresh, @NonNull ImageView ivDelete,
            @NonNull ImageView ivSearch, @NonNull ImageView ivSearchDeleteAll,
            @NonNull NestedScrollView nsContainer, @NonNull XRecyclerView rvResult,
            @NonNull TextView tvCancel, @NonNull TextView tvClear,
            @NonNull TextView tvRecommendRefresh, @NonNull TextView tvSearchHistoryLabel) {
        this.rootView = rootView;
        this.clHistoryContainer = clHistoryContainer;
        this.clRecommendContainer = clRecommendContainer;
        this.clRecommendRefresh = clRecommendRefresh;
        this.clRoot = clRoot;
        this.clSearch = clSearch;
        this.clSearchDelete = clSearchDelete;
        this.emptySearchFeedLayout = emptySearchFeedLayout;
        this.errorNetLayout = errorNetLayout;
        this.etSearch = etSearch;
        this.flHistory = flHistory;
        this.flRecommend = flRecommend;
        this.iconRecommendRefresh = iconRecommendRefresh;
        this.ivDelete = ivDelete;
        this.ivSearch = ivSearch;
        this.ivSearchDeleteAll = ivSearchDeleteAll;
        this.nsContainer = nsContainer;
        this.rvResult = rvResult;
        this.tvCancel = tvCancel;
        this.tvClear = tvClear;
        this.tvRecommendRefresh = tvRecommendRefresh;
        this.tvSearchHistoryLabel = tvSearchHistoryLabel;
    }

    /**
     * Returns the ConstraintLayout passed to bind, the same object stored as clRoot.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so layout attributes on the XML root are not resolved against a
     * container until the caller adds getRoot() to one.
     */
    @NonNull
    public static ActivitySearchTeafeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only to resolve the root's layout params. The tree is
     * always inflated detached and attached afterwards, so bind receives the layout's own root.
     * When attachToParent is true, parent must be non-null.
     */
    @NonNull
    public static ActivitySearchTeafeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search_teafeed_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view beneath rootView in field order and returns a binding only if
     * all are present. rootView must be a ConstraintLayout, because it is cast for clRoot and
     * again for the constructor.
     */
    @NonNull
    public static ActivitySearchTeafeedLayoutBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Any failed check breaks to the code after this block; the return inside is reached only
        // when every lookup succeeded.
        missingId: {
            id = R.id.cl_history_container;
            RelativeLayout clHistoryContainer = ViewBindings.findChildViewById(rootView, id);
            if (clHistoryContainer == null) {
                break missingId;
            }

            id = R.id.cl_recommend_container;
            RelativeLayout clRecommendContainer = ViewBindings.findChildViewById(rootView, id);
            if (clRecommendContainer == null) {
                break missingId;
            }

            id = R.id.cl_recommend_refresh;
            RelativeLayout clRecommendRefresh = ViewBindings.findChildViewById(rootView, id);
            if (clRecommendRefresh == null) {
                break missingId;
            }

            // The root is used directly and not looked up, so id keeps its previous value,
            // cl_recommend_refresh. That cannot matter, because nothing between here and the next
            // assignment breaks.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.cl_search;
            LinearLayout clSearch = ViewBindings.findChildViewById(rootView, id);
            if (clSearch == null) {
                break missingId;
            }

            id = R.id.cl_search_delete;
            RelativeLayout clSearchDelete = ViewBindings.findChildViewById(rootView, id);
            if (clSearchDelete == null) {
                break missingId;
            }

            // Because id is set before this lookup, an absent include is reported under
            // empty_search_feed_layout.
            id = R.id.empty_search_feed_layout;
            View emptySearchFeedLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptySearchFeedLayout == null) {
                break missingId;
            }
            // The found subtree is handed to the nested binding's own bind. If that call throws,
            // the exception passes straight out of this method and skips the missing-id message
            // below.
            EmptySearchFeedLayoutBinding binding_emptySearchFeedLayout = EmptySearchFeedLayoutBinding.bind(emptySearchFeedLayout);

            id = R.id.error_net_layout;
            NetErrorReloadView errorNetLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorNetLayout == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.fl_history;
            CustomFlowLayout flHistory = ViewBindings.findChildViewById(rootView, id);
            if (flHistory == null) {
                break missingId;
            }

            id = R.id.fl_recommend;
            CustomFlowLayout flRecommend = ViewBindings.findChildViewById(rootView, id);
            if (flRecommend == null) {
                break missingId;
            }

            id = R.id.icon_recommend_refresh;
            ImageView iconRecommendRefresh = ViewBindings.findChildViewById(rootView, id);
            if (iconRecommendRefresh == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.iv_search_delete_all;
            ImageView ivSearchDeleteAll = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchDeleteAll == null) {
                break missingId;
            }

            id = R.id.ns_container;
            NestedScrollView nsContainer = ViewBindings.findChildViewById(rootView, id);
            if (nsContainer == null) {
                break missingId;
            }

            id = R.id.rv_result;
            XRecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
            if (rvResult == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            TextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_recommend_refresh;
            TextView tvRecommendRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendRefresh == null) {
                break missingId;
            }

            id = R.id.tv_search_history_label;
            TextView tvSearchHistoryLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchHistoryLabel == null) {
                break missingId;
            }

            // All views are present. The root is cast once more for the constructor, and the
            // nested binding, not the raw View, is passed in the place of emptySearchFeedLayout.
            return new ActivitySearchTeafeedLayoutBinding((ConstraintLayout) rootView,
                    clHistoryContainer, clRecommendContainer, clRecommendRefresh, clRoot, clSearch,
                    clSearchDelete, binding_emptySearchFeedLayout, errorNetLayout, etSearch,
                    flHistory, flRecommend, iconRecommendRefresh, ivDelete, ivSearch,
                    ivSearchDeleteAll, nsContainer, rvResult, tvCancel, tvClear, tvRecommendRefresh,
                    tvSearchHistoryLabel);
        }
        // Turns the failing numeric id into its resource name, so the error names the view. Only
        // the first missing id in lookup order is reported: if both et_search and tv_cancel are
        // absent, the message names et_search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
