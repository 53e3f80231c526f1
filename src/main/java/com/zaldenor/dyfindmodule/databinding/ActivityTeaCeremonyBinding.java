/*
 * Holds typed references to the views of the activity_tea_ceremony layout. Callers go through
 * inflate, which inflates the layout and hands the root to bind. bind looks up each child by id
 * and only then calls the private constructor, so every public field is non-null once an instance
 * exists. A labeled block lets any failed lookup jump to one error path, and the local id holds
 * the id last tried, so the message names the view that was missing. The layout root must be a
 * RelativeLayout, because bind casts it.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.dyfindmodule.R;

/**
 * Immutable: every field is final and is set once by the private constructor.
 */
public final class ActivityTeaCeremonyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as a plain View, so callers get no widget-specific methods without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout lineLayout;

    @NonNull
    public final NetErrorReloadView netErrorReloadView;

    @NonNull
    public final XRecyclerView recyclerview;

    @NonNull
    public final RelativeLayout title;

    @NonNull
    public final ImageView titlebarIvLeft;

    @NonNull
    public final ImageView titlebarIvRight;

    @NonNull
    public final TextView titlebarTv;

    @NonNull
    public final Button titlebarTvRight;

    private ActivityTeaCeremonyBinding(@NonNull RelativeLayout rootView, @NonNull View line,
            @NonNull LinearLayout lineLayout, @NonNull NetErrorReloadView netErrorReloadView,
            @NonNull XRecyclerView recyclerview, @NonNull RelativeLayout title,
            @NonNull ImageView titlebarIvLeft, @NonNull ImageView titlebarIvRight,
            @NonNull TextView titlebarTv, @NonNull Button titlebarTvRight) {
        this.rootView = rootView;
        this.line = line;
        this.lineLayout = lineLayout;
        this.netErrorReloadView = netErrorReloadView;
        this.recyclerview = recyclerview;
        this.title = title;
        this.titlebarIvLeft = titlebarIvLeft;
        this.titlebarIvRight = titlebarIvRight;
        this.titlebarTv = titlebarTv;
        this.titlebarTvRight = titlebarTvRight;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTeaCeremonyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeaCeremonyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout root rather than the
        // parent, and the view is then attached by hand. With attachToParent true and a null
        // parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_tea_ceremony, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeaCeremonyBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching; on null, break leaves the block with id still
        // naming the view that was not found.
        missingId: {
            id = R.id.line;
            // ViewBindings.findChildViewById searches only the descendants of rootView, not
            // rootView itself.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line_layout;
            LinearLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
            if (lineLayout == null) {
                break missingId;
            }

            id = R.id.netErrorReloadView;
            NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
            if (netErrorReloadView == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            XRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.title;
            RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titlebar_iv_left;
            ImageView titlebarIvLeft = ViewBindings.findChildViewById(rootView, id);
            if (titlebarIvLeft == null) {
                break missingId;
            }

            id = R.id.titlebar_iv_right;
            ImageView titlebarIvRight = ViewBindings.findChildViewById(rootView, id);
            if (titlebarIvRight == null) {
                break missingId;
            }

            id = R.id.titlebar_tv;
            TextView titlebarTv = ViewBindings.findChildViewById(rootView, id);
            if (titlebarTv == null) {
                break missingId;
            }

            id = R.id.titlebar_tv_right;
            Button titlebarTvRight = ViewBindings.findChildViewById(rootView, id);
            if (titlebarTvRight == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; the cast throws ClassCastException if
            // the layout root is not a RelativeLayout.
            return new ActivityTeaCeremonyBinding((RelativeLayout) rootView, line, lineLayout,
                    netErrorReloadView, recyclerview, title, titlebarIvLeft, titlebarIvRight,
                    titlebarTv, titlebarTvRight);
        }
        // getResourceName turns the int id into its full name. For example, a failure at
        // titlebar_iv_right yields a name ending in id/titlebar_iv_right, which is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
