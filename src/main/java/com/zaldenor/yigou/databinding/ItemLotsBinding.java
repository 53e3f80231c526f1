/*
 * Holds typed references to the views of the item_lots layout, whose root is a ConstraintLayout.
 * The inflate methods create the view tree and pass its root to bind. bind collects six child
 * views by id in a fixed order and throws naming the first one it cannot find. clItemLots is not
 * looked up like the other views: it is the root itself, so it and the private rootView field
 * refer to the same object.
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

public final class ItemLotsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemLots;

  @NonNull
  public final ConstraintLayout clLots1;

  @NonNull
  public final ConstraintLayout clLots2;

  @NonNull
  public final ImageView ivLotsDetailIcon;

  @NonNull
  public final TextView tvLotsCodeDes;

  @NonNull
  public final TextView tvLotsCodeValue;

  @NonNull
  public final View viewDivide;

  private ItemLotsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItemLots,
      @NonNull ConstraintLayout clLots1, @NonNull ConstraintLayout clLots2,
      @NonNull ImageView ivLotsDetailIcon, @NonNull TextView tvLotsCodeDes,
      @NonNull TextView tvLotsCodeValue, @NonNull View viewDivide) {
    this.rootView = rootView;
    this.clItemLots = clItemLots;
    this.clLots1 = clLots1;
    this.clLots2 = clLots2;
    this.ivLotsDetailIcon = ivLotsDetailIcon;
    this.tvLotsCodeDes = tvLotsCodeDes;
    this.tvLotsCodeValue = tvLotsCodeValue;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params, without attaching; attachToParent true
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_lots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast directly instead of being looked up by id, and this happens before any
      // lookup, so a root that is not a ConstraintLayout fails here with ClassCastException before
      // any missing-view check runs.
      ConstraintLayout clItemLots = (ConstraintLayout) rootView;

      // id is set before each lookup so that a break leaves it naming the missing view; if
      // cl_lots_2 is absent, the break happens there and the four later lookups never run.
      id = R.id.cl_lots_1;
      ConstraintLayout clLots1 = ViewBindings.findChildViewById(rootView, id);
      if (clLots1 == null) {
        break missingId;
      }

      id = R.id.cl_lots_2;
      ConstraintLayout clLots2 = ViewBindings.findChildViewById(rootView, id);
      if (clLots2 == null) {
        break missingId;
      }

      id = R.id.iv_lots_detail_icon;
      ImageView ivLotsDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLotsDetailIcon == null) {
        break missingId;
      }

      id = R.id.tv_lots_code_des;
      TextView tvLotsCodeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLotsCodeDes == null) {
        break missingId;
      }

      id = R.id.tv_lots_code_value;
      TextView tvLotsCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLotsCodeValue == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      // rootView is cast a second time and passed as both the root and clItemLots.
      return new ItemLotsBinding((ConstraintLayout) rootView, clItemLots, clLots1, clLots2,
          ivLotsDetailIcon, tvLotsCodeDes, tvLotsCodeValue, viewDivide);
    }
    // Builds the message from the full resource name of id, which is the first view missing in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
