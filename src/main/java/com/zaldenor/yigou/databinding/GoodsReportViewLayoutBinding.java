/*
 * Inflates goods_report_view_layout and binds six child views, three TextViews and three
 * ImageViews, under a ConstraintLayout root. The one-argument inflate delegates with no parent,
 * and the three-argument form inflates and attaches only if asked. Both hand the root to bind,
 * which alone calls the private constructor. bind either returns a binding that holds every view
 * or throws, so the public fields are never null.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class GoodsReportViewLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView feedContent;

    @NonNull
    public final TextView imageNum;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView pauseIcon;

    @NonNull
    public final ImageView userHeadIcon;

    @NonNull
    public final TextView userName;

    private GoodsReportViewLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView feedContent, @NonNull TextView imageNum, @NonNull ImageView imageView,
            @NonNull ImageView pauseIcon, @NonNull ImageView userHeadIcon,
            @NonNull TextView userName) {
        this.rootView = rootView;
        this.feedContent = feedContent;
        this.imageNum = imageNum;
        this.imageView = imageView;
        this.pauseIcon = pauseIcon;
        this.userHeadIcon = userHeadIcon;
        this.userName = userName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsReportViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsReportViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns this layout's own root rather than the
        // parent. The root is then added by hand only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.goods_report_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsReportViewLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and stop at the first miss. For example, if image_num is
        // absent, feed_content has already been found, id still holds R.id.image_num at the break,
        // and the four later lookups are skipped.
        missingId: {
            id = R.id.feed_content;
            // findChildViewById is generic, so a view that is found under this id but has another
            // type fails with ClassCastException at this assignment.
            TextView feedContent = ViewBindings.findChildViewById(rootView, id);
            if (feedContent == null) {
                break missingId;
            }

            id = R.id.image_num;
            TextView imageNum = ViewBindings.findChildViewById(rootView, id);
            if (imageNum == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.pause_icon;
            ImageView pauseIcon = ViewBindings.findChildViewById(rootView, id);
            if (pauseIcon == null) {
                break missingId;
            }

            id = R.id.user_head_icon;
            ImageView userHeadIcon = ViewBindings.findChildViewById(rootView, id);
            if (userHeadIcon == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            return new GoodsReportViewLayoutBinding((ConstraintLayout) rootView, feedContent,
                    imageNum, imageView, pauseIcon, userHeadIcon, userName);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
