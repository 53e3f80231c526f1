/*
 * Inflates the feeds list layout and binds a network error reload view and recycleView under a
 * ConstraintLayout root. inflate hands the tree to bind, which looks the two children up in order.
 * It either returns a binding holding them or throws naming the first one it could not find.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.dy_module_teamoments.R;

public final class FragmentFeedsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final XRecyclerView recycleView;

  private FragmentFeedsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetErrorReloadView netErrorReloadView, @NonNull XRecyclerView recycleView) {
    this.rootView = rootView;
    this.netErrorReloadView = netErrorReloadView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to addView below, while the parent still shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_feeds_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedsLayoutBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds its resource id for the error message.
    int id;
    // If both children are missing, the break happens while id still holds netErrorReloadView, so
    // only that one is reported.
    missingId: {
      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      // Reached only after netErrorReloadView was found. Overwriting id here lets the error name
      // recycle_view instead.
      XRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      return new FragmentFeedsLayoutBinding((ConstraintLayout) rootView, netErrorReloadView,
          recycleView);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
