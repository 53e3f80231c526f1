/*
 * Wraps the activity_collect_list layout in typed fields: inflate builds the view tree and hands
 * its root to bind, which finds each required child by id and either returns the full set or
 * throws naming the first one missing. The object keeps only the view references it was built
 * with, so it is tied to that one view tree. Callers show getRoot() and reach the title bar, back
 * icon, list, empty-state and network-error views through the public fields.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;

public final class ActivityCollectListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout includeNetworkErr;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llNoData;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final View vLine;

    @NonNull
    public final XRecyclerView xrvCollectList;

    private ActivityCollectListBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout includeNetworkErr, @NonNull ImageView ivBack,
            @NonNull LinearLayout llNoData, @NonNull RelativeLayout rlTitle, @NonNull View vLine,
            @NonNull XRecyclerView xrvCollectList) {
        this.rootView = rootView;
        this.includeNetworkErr = includeNetworkErr;
        this.ivBack = ivBack;
        this.llNoData = llNoData;
        this.rlTitle = rlTitle;
        this.vLine = vLine;
        this.xrvCollectList = xrvCollectList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCollectListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container to build layout params from; use the
        // three-argument form when those params matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCollectListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params; attaching
        // is left to the explicit addView so that bind always gets the layout's own root and not
        // the parent.
        View root = inflater.inflate(R.layout.activity_collect_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCollectListBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Lookups run in a fixed order and the first null leaves the block, so only one id is
        // reported even when several views are missing; a full match returns from inside and never
        // reaches the throw.
        missingId: {
            id = R.id.include_networkErr;
            LinearLayout includeNetworkErr = ViewBindings.findChildViewById(rootView, id);
            if (includeNetworkErr == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_noData;
            LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
            if (llNoData == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.xrv_collectList;
            XRecyclerView xrvCollectList = ViewBindings.findChildViewById(rootView, id);
            if (xrvCollectList == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // fails here with ClassCastException.
            return new ActivityCollectListBinding((RelativeLayout) rootView, includeNetworkErr,
                    ivBack, llNoData, rlTitle, vLine, xrvCollectList);
        }
        // getResourceName gives the id in package:type/entry form, so a missing back icon is
        // reported by a name ending in id/iv_back.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
