/*
 * Maps the activity_publish layout onto typed fields, so callers can reach its views without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * which pass the new tree to bind, or hands an already built tree straight to bind. bind resolves
 * every required view by id and calls the private constructor only after all of them were found.
 * The fields are final and set only in that constructor, so a binding always points at the views
 * of the one tree it was built from.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NoScrollViewEdit;
import com.dalsanor.withbiz.customview.PasteEditText;
import com.zaldenor.dy_module_teamoments.R;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot without knowing this
 * concrete layout type.
 */
public final class ActivityPublishBinding implements ViewBinding {
    /**
     * The top of the bound tree; bind passes the same object here and into rlTotal, so both fields
     * refer to one RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivLocationConstant;

    @NonNull
    public final ImageView ivMoreTopic;

    @NonNull
    public final View lineLocation;

    @NonNull
    public final View lineTopic;

    @NonNull
    public final LinearLayout llAddLocation;

    @NonNull
    public final LinearLayout llAddLocationClone;

    @NonNull
    public final LinearLayout llAddLocationResult;

    @NonNull
    public final LinearLayout llAddTopic;

    @NonNull
    public final LinearLayout llAddTopicClone;

    @NonNull
    public final LinearLayout llAddTopicConstant;

    @NonNull
    public final LinearLayout llAddTopicResult;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final LinearLayout llLocationResult;

    @NonNull
    public final NoScrollViewEdit nsContainer;

    @NonNull
    public final PasteEditText publishCommentsEdit;

    @NonNull
    public final RelativeLayout rlRoot;

    /**
     * Not filled by an id lookup: bind casts the root view itself into this field, so it always
     * equals what getRoot returns.
     */
    @NonNull
    public final RelativeLayout rlTotal;

    @NonNull
    public final RecyclerView rvPublish;

    @NonNull
    public final RelativeLayout titleBarLayout;

    @NonNull
    public final ImageView titlebarIvLeft;

    @NonNull
    public final ImageView titlebarIvRight;

    @NonNull
    public final TextView titlebarTv;

    @NonNull
    public final TextView titlebarTvLeft;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvLocationContant;

    @NonNull
    public final TextView tvLocationResult;

    @NonNull
    public final TextView tvPulish;

    @NonNull
    public final View viewEtSpace;

    /**
     * Private, so bind is the only way to get an instance. bind passes the views in field order,
     * so adding a view means changing the field, this parameter list and the call in bind
     * together.
     */
    private ActivityPublishBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
            @NonNull ImageView ivLocationConstant, @NonNull ImageView ivMoreTopic,
            @NonNull View lineLocation, @NonNull View lineTopic, @NonNull LinearLayout llAddLocation,
            @NonNull LinearLayout llAddLocationClone, @NonNull LinearLayout llAddLocationResult,
            @NonNull LinearLayout llAddTopic, @NonNull LinearLayout llAddTopicClone,
            @NonNull LinearLayout llAddTopicConstant, @NonNull LinearLayout llAddTopicResult,
            @NonNull LinearLayout llDelete, @NonNull LinearLayout llLocationResult,
            @NonNull NoScrollViewEdit nsContainer, @NonNull PasteEditText publishCommentsEdit,
            @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlTotal,
            @NonNull RecyclerView rvPublish, @NonNull RelativeLayout titleBarLayout,
            @NonNull ImageView titlebarIvLeft, @NonNull ImageView titlebarIvRight,
            @NonNull TextView titlebarTv, @NonNull TextView titlebarTvLeft, @NonNull TextView tvDelete,
            @NonNull TextView tvLocationContant, @NonNull TextView tvLocationResult,
            @NonNull TextView tvPulish, @NonNull View viewEtSpace) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivLocationConstant = ivLocationConstant;
        this.ivMoreTopic = ivMoreTopic;
        this.lineLocation = lineLocation;
        this.lineTopic = lineTopic;
        this.llAddLocation = llAddLocation;
        this.llAddLocationClone = llAddLocationClone;
        this.llAddLocationResult = llAddLocationResult;
        this.llAddTopic = llAddTopic;
        this.llAddTopicClone = llAddTopicClone;
        this.llAddTopicConstant = llAddTopicConstant;
        this.llAddTopicResult = llAddTopicResult;
        this.llDelete = llDelete;
        this.llLocationResult = llLocationResult;
        this.nsContainer = nsContainer;
        this.publishCommentsEdit = publishCommentsEdit;
        this.rlRoot = rlRoot;
        this.rlTotal = rlTotal;
        this.rvPublish = rvPublish;
        this.titleBarLayout = titleBarLayout;
        this.titlebarIvLeft = titlebarIvLeft;
        this.titlebarIvRight = titlebarIvRight;
        this.titlebarTv = titlebarTv;
        this.titlebarTvLeft = titlebarTvLeft;
        this.tvDelete = tvDelete;
        this.tvLocationContant = tvLocationContant;
        this.tvLocationResult = tvLocationResult;
        this.tvPulish = tvPulish;
        this.viewEtSpace = viewEtSpace;
    }

    /**
     * Returns the RelativeLayout that bind received, the same object stored as rlTotal.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout attributes on the XML root are not resolved against any
     * container and nothing is attached; the caller must place getRoot() itself.
     */
    @NonNull
    public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so the root's layout params are resolved against it.
     * The tree is always inflated detached and attached afterwards by addView, so bind receives
     * the layout's own root rather than the parent.
     */
    @NonNull
    public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_publish, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the required views beneath rootView in field order and builds the binding only if
     * every one exists; otherwise it throws a NullPointerException naming the first missing id.
     * rootView must be a RelativeLayout, since it is cast both for rlTotal and for the
     * constructor, and any other type fails with ClassCastException.
     */
    @NonNull
    public static ActivityPublishBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The label lets any failed lookup jump past the return to the throw below the block, so
        // only a run in which every check passes reaches the constructor call.
        missingId: {
            // id is set before each lookup so that, on a break, it still holds the id that failed.
            // For example, if ll_add_topic is absent, id equals R.id.ll_add_topic when control
            // reaches the throw, and the lookups after it are never tried.
            id = R.id.iv_delete;
            // findChildViewById is generic, so its result is assigned to the declared type without
            // an explicit cast. A view of another type under this id fails with ClassCastException
            // at this point instead of being reported as missing.
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_location_constant;
            ImageView ivLocationConstant = ViewBindings.findChildViewById(rootView, id);
            if (ivLocationConstant == null) {
                break missingId;
            }

            id = R.id.iv_more_topic;
            ImageView ivMoreTopic = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreTopic == null) {
                break missingId;
            }

            id = R.id.line_location;
            View lineLocation = ViewBindings.findChildViewById(rootView, id);
            if (lineLocation == null) {
                break missingId;
            }

            id = R.id.line_topic;
            View lineTopic = ViewBindings.findChildViewById(rootView, id);
            if (lineTopic == null) {
                break missingId;
            }

            id = R.id.ll_add_location;
            LinearLayout llAddLocation = ViewBindings.findChildViewById(rootView, id);
            if (llAddLocation == null) {
                break missingId;
            }

            id = R.id.ll_add_location_clone;
            LinearLayout llAddLocationClone = ViewBindings.findChildViewById(rootView, id);
            if (llAddLocationClone == null) {
                break missingId;
            }

            id = R.id.ll_add_location_result;
            LinearLayout llAddLocationResult = ViewBindings.findChildViewById(rootView, id);
            if (llAddLocationResult == null) {
                break missingId;
            }

            id = R.id.ll_add_topic;
            LinearLayout llAddTopic = ViewBindings.findChildViewById(rootView, id);
            if (llAddTopic == null) {
                break missingId;
            }

            id = R.id.ll_add_topic_clone;
            LinearLayout llAddTopicClone = ViewBindings.findChildViewById(rootView, id);
            if (llAddTopicClone == null) {
                break missingId;
            }

            id = R.id.ll_add_topic_constant;
            LinearLayout llAddTopicConstant = ViewBindings.findChildViewById(rootView, id);
            if (llAddTopicConstant == null) {
                break missingId;
            }

            id = R.id.ll_add_topic_result;
            LinearLayout llAddTopicResult = ViewBindings.findChildViewById(rootView, id);
            if (llAddTopicResult == null) {
                break missingId;
            }

            id = R.id.ll_delete;
            LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
            if (llDelete == null) {
                break missingId;
            }

            id = R.id.ll_location_result;
            LinearLayout llLocationResult = ViewBindings.findChildViewById(rootView, id);
            if (llLocationResult == null) {
                break missingId;
            }

            id = R.id.ns_container;
            NoScrollViewEdit nsContainer = ViewBindings.findChildViewById(rootView, id);
            if (nsContainer == null) {
                break missingId;
            }

            id = R.id.publish_comments_edit;
            PasteEditText publishCommentsEdit = ViewBindings.findChildViewById(rootView, id);
            if (publishCommentsEdit == null) {
                break missingId;
            }

            id = R.id.rl_root;
            RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlRoot == null) {
                break missingId;
            }

            // The root serves as this field, and ViewBindings.findChildViewById searches only the
            // root's descendants, so the root is cast instead of looked up. id is left unchanged,
            // which is harmless because nothing breaks before the next assignment.
            RelativeLayout rlTotal = (RelativeLayout) rootView;

            id = R.id.rv_publish;
            RecyclerView rvPublish = ViewBindings.findChildViewById(rootView, id);
            if (rvPublish == null) {
                break missingId;
            }

            id = R.id.title_bar_layout;
            RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleBarLayout == null) {
                break missingId;
            }

            id = R.id.titlebar_iv_left;
            ImageView titlebarIvLeft = ViewBindings.findChildViewById(rootView, id);
            if (titlebarIvLeft == null) {
                break missingId;
            }

            id = R.id.titlebar_iv_right;
            ImageView titlebarIvRight = ViewBindings.findChildViewById(rootView, id);
            if (titlebarIvRight == null) {
                break missingId;
            }

            id = R.id.titlebar_tv;
            TextView titlebarTv = ViewBindings.findChildViewById(rootView, id);
            if (titlebarTv == null) {
                break missingId;
            }

            id = R.id.titlebar_tv_left;
            TextView titlebarTvLeft = ViewBindings.findChildViewById(rootView, id);
            if (titlebarTvLeft == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_location_contant;
            TextView tvLocationContant = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationContant == null) {
                break missingId;
            }

            id = R.id.tv_location_result;
            TextView tvLocationResult = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationResult == null) {
                break missingId;
            }

            id = R.id.tv_pulish;
            TextView tvPulish = ViewBindings.findChildViewById(rootView, id);
            if (tvPulish == null) {
                break missingId;
            }

            id = R.id.view_et_space;
            View viewEtSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewEtSpace == null) {
                break missingId;
            }

            // Every lookup succeeded. The root is cast again for the constructor, and rlTotal
            // repeats that same object.
            return new ActivityPublishBinding((RelativeLayout) rootView, ivDelete,
                    ivLocationConstant, ivMoreTopic, lineLocation, lineTopic, llAddLocation,
                    llAddLocationClone, llAddLocationResult, llAddTopic, llAddTopicClone,
                    llAddTopicConstant, llAddTopicResult, llDelete, llLocationResult, nsContainer,
                    publishCommentsEdit, rlRoot, rlTotal, rvPublish, titleBarLayout, titlebarIvLeft,
                    titlebarIvRight, titlebarTv, titlebarTvLeft, tvDelete, tvLocationContant,
                    tvLocationResult, tvPulish, viewEtSpace);
        }
        // getResourceName turns the numeric id into its full resource name, in the form
        // package:id/entry, so the message names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order is reported, even when several views are
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
