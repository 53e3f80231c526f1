/*
 * Wraps the activity_comment_list layout, whose root is a RelativeLayout, with typed references to
 * three children: a network-error panel, an empty-state panel and the comment list. inflate
 * creates the tree and defers to bind, which must find all three children or throw.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;

public final class ActivityCommentListBinding implements ViewBinding {
    /**
     * Private; getRoot exposes it already typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout includeNetworkErr;

    @NonNull
    public final LinearLayout llNoData;

    @NonNull
    public final XRecyclerView xrvCommentList;

    private ActivityCommentListBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout includeNetworkErr, @NonNull LinearLayout llNoData,
            @NonNull XRecyclerView xrvCommentList) {
        this.rootView = rootView;
        this.includeNetworkErr = includeNetworkErr;
        this.llNoData = llNoData;
        this.xrvCommentList = xrvCommentList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets the parent supply layout params while bind still
        // receives the layout's own root; attachment, if asked for, happens afterwards.
        View root = inflater.inflate(R.layout.activity_comment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommentListBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Checks stop at the first absent child: if ll_noData is missing, xrv_commentList is never
        // looked up and only ll_noData is named in the error.
        missingId: {
            id = R.id.include_networkErr;
            LinearLayout includeNetworkErr = ViewBindings.findChildViewById(rootView, id);
            if (includeNetworkErr == null) {
                break missingId;
            }

            id = R.id.ll_noData;
            LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
            if (llNoData == null) {
                break missingId;
            }

            id = R.id.xrv_commentList;
            XRecyclerView xrvCommentList = ViewBindings.findChildViewById(rootView, id);
            if (xrvCommentList == null) {
                break missingId;
            }

            // A root of any type other than RelativeLayout makes this cast throw
            // ClassCastException.
            return new ActivityCommentListBinding((RelativeLayout) rootView, includeNetworkErr,
                    llNoData, xrvCommentList);
        }
        // The message carries the full resource name, for example one ending in
        // id/xrv_commentList, instead of the bare integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
