/*
 * Holds typed references to the FrameLayout root of fragment_wait_rating and its two required
 * children, a NetErrorReloadView and an XRecyclerView. Instances come only from inflate or bind;
 * bind fails with a NullPointerException naming the first id it cannot find instead of returning a
 * partly filled object.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.yigou.R;

public final class FragmentWaitRatingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NetErrorReloadView netErrorReloadView;

    @NonNull
    public final XRecyclerView xrv;

    private FragmentWaitRatingBinding(@NonNull FrameLayout rootView,
        @NonNull NetErrorReloadView netErrorReloadView, @NonNull XRecyclerView xrv) {
        this.rootView = rootView;
        this.netErrorReloadView = netErrorReloadView;
        this.xrv = xrv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWaitRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWaitRatingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Gives the inflater parent only so the root gets layout params suited to it; attaching is
        // a separate step, and the one-argument overload skips it by passing null and false.
        View root = inflater.inflate(R.layout.fragment_wait_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWaitRatingBinding bind(@NonNull View rootView) {
        int id;
        // The id variable is overwritten before each lookup, so after a break it identifies the
        // view that was missing, which the code after the block turns into the exception message.
        missingId: {
            id = R.id.netErrorReloadView;
            NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
            if (netErrorReloadView == null) {
                break missingId;
            }

            id = R.id.xrv;
            XRecyclerView xrv = ViewBindings.findChildViewById(rootView, id);
            if (xrv == null) {
                break missingId;
            }

            return new FragmentWaitRatingBinding((FrameLayout) rootView, netErrorReloadView, xrv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
