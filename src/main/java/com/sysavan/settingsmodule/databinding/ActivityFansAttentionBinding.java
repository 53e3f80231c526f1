/*
 * Wraps the activity_fans_attention layout in typed fields: two ShadowLayout containers, two text
 * labels, a FrameLayout container and a top view. inflate builds the tree and passes its root to
 * bind, which finds the six children by id in a fixed order and either constructs the binding or
 * throws naming the first id it could not find. Only references are held; what is put into
 * fragmentContainer or shown in the labels is up to the caller.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;
import com.lihang.ShadowLayout;

public final class ActivityFansAttentionBinding implements ViewBinding {
    /**
     * Private; getRoot hands it out typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShadowLayout fansAttentionLayout;

    @NonNull
    public final ShadowLayout followLayout;

    /**
     * Typed as FrameLayout, so it can hold content that callers add at run time.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final TextView myUserAttention;

    @NonNull
    public final TextView myUserFans;

    @NonNull
    public final View topView;

    private ActivityFansAttentionBinding(@NonNull LinearLayout rootView,
            @NonNull ShadowLayout fansAttentionLayout, @NonNull ShadowLayout followLayout,
            @NonNull FrameLayout fragmentContainer, @NonNull TextView myUserAttention,
            @NonNull TextView myUserFans, @NonNull View topView) {
        this.rootView = rootView;
        this.fansAttentionLayout = fansAttentionLayout;
        this.followLayout = followLayout;
        this.fragmentContainer = fragmentContainer;
        this.myUserAttention = myUserAttention;
        this.myUserFans = myUserFans;
        this.topView = topView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFansAttentionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout params by a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFansAttentionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives layout params suited to it while
        // keeping the layout's own root for bind.
        View root = inflater.inflate(R.layout.activity_fans_attention, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFansAttentionBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // A null at any step breaks out with id still set to that step's resource, so the views
        // after it are never looked up.
        missingId: {
            id = R.id.fans_attention_layout;
            ShadowLayout fansAttentionLayout = ViewBindings.findChildViewById(rootView, id);
            if (fansAttentionLayout == null) {
                break missingId;
            }

            id = R.id.follow_layout;
            ShadowLayout followLayout = ViewBindings.findChildViewById(rootView, id);
            if (followLayout == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.my_user_attention;
            TextView myUserAttention = ViewBindings.findChildViewById(rootView, id);
            if (myUserAttention == null) {
                break missingId;
            }

            id = R.id.my_user_fans;
            TextView myUserFans = ViewBindings.findChildViewById(rootView, id);
            if (myUserFans == null) {
                break missingId;
            }

            id = R.id.top_view;
            // Typed as plain View, so any view type carrying this id satisfies the lookup.
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root and throws ClassCastException for any other
            // type.
            return new ActivityFansAttentionBinding((LinearLayout) rootView, fansAttentionLayout,
                    followLayout, fragmentContainer, myUserAttention, myUserFans, topView);
        }
        // For example, a missing top_view yields a message ending in id/top_view, which also shows
        // the five lookups before it had all succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
