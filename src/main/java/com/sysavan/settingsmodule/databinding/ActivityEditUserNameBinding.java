/*
 * Wraps the activity_edit_user_name layout, whose root is a ConstraintLayout, with typed
 * references to a username input, its character count label and two container layouts. inflate
 * builds the tree and hands its root to bind; bind must find all four children or it throws naming
 * the first missing one.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;

public final class ActivityEditUserNameBinding implements ViewBinding {
    /**
     * Private; getRoot exposes it as ConstraintLayout so callers can use its type without a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etUsername;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final TextView tvUsernameCount;

    private ActivityEditUserNameBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etUsername, @NonNull RelativeLayout rlContainer,
            @NonNull RelativeLayout rlContent, @NonNull TextView tvUsernameCount) {
        this.rootView = rootView;
        this.etUsername = etUsername;
        this.rlContainer = rlContainer;
        this.rlContent = rlContent;
        this.tvUsernameCount = tvUsernameCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditUserNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root is not in any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditUserNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params; the explicit addView below does the attaching,
        // which keeps the value passed to bind the layout's own root.
        View root = inflater.inflate(R.layout.activity_edit_user_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditUserNameBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The checks run in the order et_username, rl_container, rl_content, tv_username_count;
        // the first one absent ends the block and is the only one reported.
        missingId: {
            id = R.id.et_username;
            EditText etUsername = ViewBindings.findChildViewById(rootView, id);
            if (etUsername == null) {
                break missingId;
            }

            id = R.id.rl_container;
            RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlContainer == null) {
                break missingId;
            }

            id = R.id.rl_content;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.tv_username_count;
            TextView tvUsernameCount = ViewBindings.findChildViewById(rootView, id);
            if (tvUsernameCount == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout; any other type throws
            // ClassCastException.
            return new ActivityEditUserNameBinding((ConstraintLayout) rootView, etUsername,
                    rlContainer, rlContent, tvUsernameCount);
        }
        // With rl_content missing, for example, the error names a resource ending in
        // id/rl_content, not a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
