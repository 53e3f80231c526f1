/*
 * Binds goods_detail_activity_dialog_layout, whose ConstraintLayout root holds an ImageView and a
 * RecyclerView. inflate creates the tree and passes it to bind. bind resolves finish_icon, then
 * recycle_view, and returns a binding only when both exist; otherwise it throws
 * NullPointerException with the missing id's name.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class GoodsDetailActivityDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView finishIcon;

  @NonNull
  public final RecyclerView recycleView;

  private GoodsDetailActivityDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView finishIcon, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.finishIcon = finishIcon;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailActivityDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailActivityDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this call returns the new root; the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.goods_detail_activity_dialog_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailActivityDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If both children are absent, id is left at finish_icon when the block breaks, so finish_icon
    // is the name reported.
    missingId: {
      id = R.id.finish_icon;
      ImageView finishIcon = ViewBindings.findChildViewById(rootView, id);
      if (finishIcon == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new GoodsDetailActivityDialogLayoutBinding((ConstraintLayout) rootView, finishIcon,
          recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
