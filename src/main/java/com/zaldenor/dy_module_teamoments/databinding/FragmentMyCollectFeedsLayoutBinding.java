/*
 * Inflates the collected feeds layout and binds a network error reload view, recycleView and
 * tvCollectNoData under a ConstraintLayout root, so callers reach all three without repeated
 * lookups. inflate delegates to bind, which checks the children in that order. It returns a
 * binding only when every one was found; otherwise it throws naming the first absent id.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.dy_module_teamoments.R;

public final class FragmentMyCollectFeedsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final XRecyclerView recycleView;

  @NonNull
  public final TextView tvCollectNoData;

  private FragmentMyCollectFeedsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetErrorReloadView netErrorReloadView, @NonNull XRecyclerView recycleView,
      @NonNull TextView tvCollectNoData) {
    this.rootView = rootView;
    this.netErrorReloadView = netErrorReloadView;
    this.recycleView = recycleView;
    this.tvCollectNoData = tvCollectNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCollectFeedsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCollectFeedsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView below attaches instead, and it
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_my_collect_feeds_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCollectFeedsLayoutBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds its resource id for the error message.
    int id;
    // Each id is stored just before its lookup. So when netErrorReloadView is present but
    // recycle_view is not, the break leaves id on recycle_view and tv_collect_no_data is never
    // searched.
    missingId: {
      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      // Searches rootView's children and their descendants, not rootView itself.
      XRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_collect_no_data;
      TextView tvCollectNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNoData == null) {
        break missingId;
      }

      return new FragmentMyCollectFeedsLayoutBinding((ConstraintLayout) rootView,
          netErrorReloadView, recycleView, tvCollectNoData);
    }
    // The numeric id becomes a resource name here, used only for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
