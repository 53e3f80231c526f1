/*
 * Binds the views of the transparent web title bar layout to typed fields, using the same
 * inflate-then-bind flow as the plain title bar binding. bind looks up five required children in
 * order and throws a NullPointerException naming the first one missing. The root LinearLayout is
 * exposed twice: as the private root returned by getRoot and as the public titleBarLayout field.
 * Fields are final and set once in the private constructor.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class WebviewTransparentTitlebarLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llRefreshShare;

    /**
     * Refers to the same LinearLayout as rootView, so changes made through either reference affect
     * one view.
     */
    @NonNull
    public final LinearLayout titleBarLayout;

    @NonNull
    public final ImageView webBack;

    @NonNull
    public final ImageView webFinish;

    @NonNull
    public final ImageView webFresh;

    @NonNull
    public final ImageView webShare;

    @NonNull
    public final TextView webTitle;

    private WebviewTransparentTitlebarLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llRefreshShare, @NonNull LinearLayout titleBarLayout,
            @NonNull ImageView webBack, @NonNull ImageView webFinish,
            @NonNull ImageView webFresh, @NonNull ImageView webShare,
            @NonNull TextView webTitle) {
        this.rootView = rootView;
        this.llRefreshShare = llRefreshShare;
        this.titleBarLayout = titleBarLayout;
        this.webBack = webBack;
        this.webFinish = webFinish;
        this.webFresh = webFresh;
        this.webShare = webShare;
        this.webTitle = webTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebviewTransparentTitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must not be null, because the inflated root is added to it
     * with addView.
     */
    @NonNull
    public static WebviewTransparentTitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the inflated root rather than the parent,
        // which is what bind needs; parent still supplies layout params.
        View root = inflater.inflate(R.layout.webview_transparent_titlebar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebviewTransparentTitlebarLayoutBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        missingId: {
            id = R.id.ll_refresh_share;
            LinearLayout llRefreshShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llRefreshShare == null) {
                break missingId;
            }

            // The root view itself is the title bar layout.
            LinearLayout titleBarLayout = (LinearLayout) rootView;

            id = R.id.web_back;
            ImageView webBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (webBack == null) {
                break missingId;
            }

            id = R.id.web_finish;
            ImageView webFinish = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (webFinish == null) {
                break missingId;
            }

            id = R.id.web_fresh;
            ImageView webFresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (webFresh == null) {
                break missingId;
            }

            id = R.id.web_share;
            ImageView webShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (webShare == null) {
                break missingId;
            }

            id = R.id.web_title;
            TextView webTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (webTitle == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as titleBarLayout.
            // findChildViewById searches only below the given view, which is why the root is cast
            // rather than looked up by id.
            return new WebviewTransparentTitlebarLayoutBinding(titleBarLayout,
                    llRefreshShare, titleBarLayout, webBack, webFinish, webFresh, webShare,
                    webTitle);
        }
        // Reached only through a break, with id holding the first lookup that returned null. The
        // root cast runs only after ll_refresh_share has been found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
