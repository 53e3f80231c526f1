/*
 * Binds fragment_lucky_clover_record: a FrameLayout root holding an included empty-state layout,
 * an error LinearLayout with a reload TextView, and a LuckyRecycleView list. The included layout
 * is exposed as its own binding object rather than as a plain view, so its children are reached
 * through emptyLayout. bind resolves the four ids in order and constructs the object only when all
 * are present; otherwise it throws with the resource name of the first missing id.
 */
package com.zaldenor.yigou.databinding;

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

import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.LuckyRecycleView;

public final class FragmentLuckyCloverRecordBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Wraps the view found under empty_layout, created by
     * ItemLuckyCloverRecordEmptyLayoutBinding.bind during this class's own bind.
     */
    @NonNull
    public final ItemLuckyCloverRecordEmptyLayoutBinding emptyLayout;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final LuckyRecycleView recycleView;

    @NonNull
    public final TextView reloadBtn;

    private FragmentLuckyCloverRecordBinding(@NonNull FrameLayout rootView,
        @NonNull ItemLuckyCloverRecordEmptyLayoutBinding emptyLayout,
        @NonNull LinearLayout errorLayout, @NonNull LuckyRecycleView recycleView,
        @NonNull TextView reloadBtn) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.errorLayout = errorLayout;
        this.recycleView = recycleView;
        this.reloadBtn = reloadBtn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLuckyCloverRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLuckyCloverRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_lucky_clover_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLuckyCloverRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.empty_layout;
            View emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            // The included view is wrapped right after it is found and before error_layout is
            // looked up, so any exception thrown by the nested bind leaves this method ahead of
            // the remaining checks and bypasses the missing-id message below.
            ItemLuckyCloverRecordEmptyLayoutBinding binding_emptyLayout = ItemLuckyCloverRecordEmptyLayoutBinding.bind(emptyLayout);

            id = R.id.error_layout;
            LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.recycle_view;
            LuckyRecycleView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.reload_btn;
            TextView reloadBtn = ViewBindings.findChildViewById(rootView, id);
            if (reloadBtn == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast; the nested binding, not the raw
            // empty_layout view, is what gets stored.
            return new FragmentLuckyCloverRecordBinding((FrameLayout) rootView,
                binding_emptyLayout, errorLayout, recycleView, reloadBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
