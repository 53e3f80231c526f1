/*
 * Binds the list header layout's five required views to typed fields: a loading image, an arrow
 * image, a content container and two text views. Callers either inflate the header layout through
 * one of the inflate overloads or pass an existing root to bind. Both paths end in bind, which
 * returns a binding holding every view or throws a NullPointerException naming the first missing
 * id. The fields are final and set only in the private constructor.
 */
package com.dalsanor.withbiz.databinding;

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

import com.dalsanor.withbiz.R;

public final class XlistviewHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every view field here, this is set once in the constructor and is never null after a
     * successful bind.
     */
    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final ImageView xlistviewHeaderArrow;

    @NonNull
    public final RelativeLayout xlistviewHeaderContent;

    @NonNull
    public final TextView xlistviewHeaderHintTextview;

    @NonNull
    public final TextView xlistviewHeaderTime;

    private XlistviewHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoading,
            @NonNull ImageView xlistviewHeaderArrow, @NonNull RelativeLayout xlistviewHeaderContent,
            @NonNull TextView xlistviewHeaderHintTextview, @NonNull TextView xlistviewHeaderTime) {
        this.rootView = rootView;
        this.ivLoading = ivLoading;
        this.xlistviewHeaderArrow = xlistviewHeaderArrow;
        this.xlistviewHeaderContent = xlistviewHeaderContent;
        this.xlistviewHeaderHintTextview = xlistviewHeaderHintTextview;
        this.xlistviewHeaderTime = xlistviewHeaderTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XlistviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used for layout params when inflating. It must be non-null if attachToParent is
     * true, because addView is then called on it.
     */
    @NonNull
    public static XlistviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the header root itself instead of the parent, which
        // is what bind expects.
        View root = inflater.inflate(R.layout.xlistview_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XlistviewHeaderBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // Five lookups run in order from iv_loading to xlistview_header_time. A null result breaks
        // out with id still set to that view's id, so a missing xlistview_header_time, for
        // example, is reported only after the four earlier views were found.
        missingId: {
            id = R.id.iv_loading;
            ImageView ivLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.xlistview_header_arrow;
            ImageView xlistviewHeaderArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (xlistviewHeaderArrow == null) {
                break missingId;
            }

            id = R.id.xlistview_header_content;
            RelativeLayout xlistviewHeaderContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (xlistviewHeaderContent == null) {
                break missingId;
            }

            id = R.id.xlistview_header_hint_textview;
            TextView xlistviewHeaderHintTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (xlistviewHeaderHintTextview == null) {
                break missingId;
            }

            id = R.id.xlistview_header_time;
            TextView xlistviewHeaderTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (xlistviewHeaderTime == null) {
                break missingId;
            }

            return new XlistviewHeaderBinding((LinearLayout) rootView, ivLoading,
                    xlistviewHeaderArrow, xlistviewHeaderContent, xlistviewHeaderHintTextview,
                    xlistviewHeaderTime);
        }
        // getResourceName gives the full resource name of the missing id, which is appended to the
        // fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
