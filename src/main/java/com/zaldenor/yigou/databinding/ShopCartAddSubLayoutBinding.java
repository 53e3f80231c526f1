/*
 * Binds shop_cart_add_sub_layout, a LinearLayout holding two ImageViews and a TextView, into one
 * object whose fields reference those three views. Inflating goes through bind, which searches the
 * ids add_sub_view_add, add_sub_view_number and add_sub_view_sub in that order. It fails with a
 * NullPointerException on the first one not found.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class ShopCartAddSubLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addSubViewAdd;

  @NonNull
  public final TextView addSubViewNumber;

  @NonNull
  public final ImageView addSubViewSub;

  /**
   * Only bind calls this, after confirming all three views exist.
   */
  private ShopCartAddSubLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addSubViewAdd, @NonNull TextView addSubViewNumber,
      @NonNull ImageView addSubViewSub) {
    this.rootView = rootView;
    this.addSubViewAdd = addSubViewAdd;
    this.addSubViewNumber = addSubViewNumber;
    this.addSubViewSub = addSubViewSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopCartAddSubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes have no container to be applied
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopCartAddSubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shop_cart_add_sub_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopCartAddSubLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so the failure path can name it.
    int id;
    missingId: {
      id = R.id.add_sub_view_add;
      ImageView addSubViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (addSubViewAdd == null) {
        break missingId;
      }

      id = R.id.add_sub_view_number;
      TextView addSubViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (addSubViewNumber == null) {
        break missingId;
      }

      id = R.id.add_sub_view_sub;
      ImageView addSubViewSub = ViewBindings.findChildViewById(rootView, id);
      if (addSubViewSub == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws even though all three
      // lookups succeeded.
      return new ShopCartAddSubLayoutBinding((LinearLayout) rootView, addSubViewAdd,
          addSubViewNumber, addSubViewSub);
    }
    // Example: with add_sub_view_add present but add_sub_view_number absent, the break leaves id
    // at R.id.add_sub_view_number and add_sub_view_sub is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
