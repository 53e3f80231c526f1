/*
 * Binds the views of the feed fragment layout, whose ConstraintLayout root holds a
 * NetErrorReloadView and an XRecyclerView. The inflate overloads build the views from the layout
 * resource and hand the root to bind. bind looks up both children by id and builds the binding, or
 * throws if either child is missing.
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

public final class FragmentTeaFeedsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final XRecyclerView recycleView;

  private FragmentTeaFeedsLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentTeaFeedsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeaFeedsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching is done by hand
    // below, so with attachToParent true a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tea_feeds_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeaFeedsLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed, so the
    // code after the block can name it.
    missingId: {
      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      XRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The root is cast without a check, so a view that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentTeaFeedsLayoutBinding((ConstraintLayout) rootView, netErrorReloadView,
          recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
