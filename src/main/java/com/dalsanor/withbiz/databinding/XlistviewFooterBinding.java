/*
 * Binds the list footer layout's loading indicator, content container and hint text to typed
 * fields. inflate inflates the footer layout without attaching it, optionally adds it to the
 * parent, and hands the root to bind. bind resolves three required children and throws a
 * NullPointerException naming the first one missing.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.customview.LoadingView;

public final class XlistviewFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * LoadingView is the project's own view type. bind casts the found view to it, so a view of
     * another class under this id throws ClassCastException.
     */
    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RelativeLayout xlistviewFooterContent;

    @NonNull
    public final TextView xlistviewFooterHintTextview;

    private XlistviewFooterBinding(@NonNull LinearLayout rootView, @NonNull LoadingView loadingView,
            @NonNull RelativeLayout xlistviewFooterContent,
            @NonNull TextView xlistviewFooterHintTextview) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.xlistviewFooterContent = xlistviewFooterContent;
        this.xlistviewFooterHintTextview = xlistviewFooterHintTextview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XlistviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Throws NullPointerException when attachToParent is true and parent is null, since the root
     * is added with parent.addView.
     */
    @NonNull
    public static XlistviewFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.xlistview_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XlistviewFooterBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // The checks run in the order loading_view, xlistview_footer_content,
        // xlistview_footer_hint_textview. If only the hint text is missing, the first two lookups
        // succeed and id is left at the hint text's id when the block is exited.
        missingId: {
            id = R.id.loading_view;
            LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.xlistview_footer_content;
            RelativeLayout xlistviewFooterContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (xlistviewFooterContent == null) {
                break missingId;
            }

            id = R.id.xlistview_footer_hint_textview;
            TextView xlistviewFooterHintTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (xlistviewFooterHintTextview == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed. All three children were
            // found, so the constructor never receives null.
            return new XlistviewFooterBinding((LinearLayout) rootView, loadingView,
                    xlistviewFooterContent, xlistviewFooterHintTextview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
