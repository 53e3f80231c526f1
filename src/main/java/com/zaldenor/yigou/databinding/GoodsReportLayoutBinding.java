/*
 * Inflates goods_report_layout and binds its one RecyclerView, exposing it together with the
 * FrameLayout root. Both inflate overloads end in bind, which looks the child up by id and builds
 * the binding only when it is found, so a returned binding never holds a null view.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class GoodsReportLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recycleView;

    private GoodsReportLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recycleView) {
        this.rootView = rootView;
        this.recycleView = recycleView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets its layout params apply, while false leaves attaching to the
        // next step. An attachToParent of true needs a non-null parent, because addView is called
        // on it.
        View root = inflater.inflate(R.layout.goods_report_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsReportLayoutBinding bind(@NonNull View rootView) {
        int id;
        // On a failed lookup, the labeled block breaks out to the throw below, with id still
        // naming the view that was not found.
        missingId: {
            id = R.id.recycle_view;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the given root is not a FrameLayout.
            return new GoodsReportLayoutBinding((FrameLayout) rootView, recycleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
