/*
 * Wraps the inflated shop_cart_addsub_view layout so callers reach its add image, number text and
 * subtract image as typed fields instead of repeated findViewById calls. Both inflate overloads
 * end in bind, which looks up each child by id; only when all three exist does it call the private
 * constructor, and otherwise it throws naming the first id not found.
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

public final class ShopCartAddsubViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addSubViewAdd;

  @NonNull
  public final TextView addSubViewNumber;

  @NonNull
  public final ImageView addSubViewSub;

  /**
   * Private, so bind is the only path to an instance, and bind calls here only after every lookup
   * returned non-null.
   */
  private ShopCartAddsubViewBinding(@NonNull LinearLayout rootView,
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
  public static ShopCartAddsubViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopCartAddsubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here so it returns the layout's own LinearLayout rather than
    // parent; parent still supplies layout params, and the addView below does any attaching, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.shop_cart_addsub_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopCartAddsubViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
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

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ShopCartAddsubViewBinding((LinearLayout) rootView, addSubViewAdd,
          addSubViewNumber, addSubViewSub);
    }
    // id still holds the last id tried, so if add and number are found but sub is not, this turns
    // R.id.add_sub_view_sub into a name of the form package:id/add_sub_view_sub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
