/*
 * Binds the views of the web title bar layout to typed fields, either by inflating that layout or
 * by looking them up in a root that is already inflated. Both inflate overloads end in bind. bind
 * finds six required children in a fixed order and builds the binding only if all are present;
 * otherwise it throws a NullPointerException naming the first missing id. The fields are final and
 * set once in the private constructor, so a binding always reflects the view tree it was built
 * from.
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

public final class WebviewTitlebarLayoutBinding implements ViewBinding {
    /**
     * This is the same object that getRoot returns. bind casts the passed root to LinearLayout, so
     * a root of another type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llRefreshShare;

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

    private WebviewTitlebarLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llRefreshShare, @NonNull ImageView webBack,
            @NonNull ImageView webFinish, @NonNull ImageView webFresh,
            @NonNull ImageView webShare, @NonNull TextView webTitle) {
        this.rootView = rootView;
        this.llRefreshShare = llRefreshShare;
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
    public static WebviewTitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since attaching calls addView on it.
     */
    @NonNull
    public static WebviewTitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params without adding the
        // view. Attaching is done separately below, so bind receives the inflated root rather than
        // the parent.
        View root = inflater.inflate(R.layout.webview_titlebar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebviewTitlebarLayoutBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // Each step stores the id before its lookup, so after a break id holds the failing one. If
        // ll_refresh_share is found but web_back is not, the message names web_back and the later
        // ids are never checked.
        missingId: {
            id = R.id.ll_refresh_share;
            LinearLayout llRefreshShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llRefreshShare == null) {
                break missingId;
            }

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

            return new WebviewTitlebarLayoutBinding((LinearLayout) rootView, llRefreshShare,
                    webBack, webFinish, webFresh, webShare, webTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
