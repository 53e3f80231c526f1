/*
 * Binds the fragment_has_rating layout, holding its FrameLayout root and the two children it
 * needs, a NetErrorReloadView and an XRecyclerView. inflate builds the tree and passes the root to
 * bind, which looks up both ids in turn and throws a NullPointerException naming the first one
 * absent.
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

public final class FragmentHasRatingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NetErrorReloadView netErrorReloadView;

    @NonNull
    public final XRecyclerView xrv;

    private FragmentHasRatingBinding(@NonNull FrameLayout rootView,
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
    public static FragmentHasRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHasRatingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so layout params come from parent, then
        // attaches only if asked; attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_has_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHasRatingBinding bind(@NonNull View rootView) {
        int id;
        // netErrorReloadView is checked before xrv, so if both are missing the message names
        // netErrorReloadView; the FrameLayout cast at the return runs only after both are found.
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

            return new FragmentHasRatingBinding((FrameLayout) rootView, netErrorReloadView, xrv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
