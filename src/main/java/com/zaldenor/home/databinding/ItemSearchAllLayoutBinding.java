/*
 * Wraps the inflated item_search_all_layout tree, whose root must be a LinearLayout, and exposes
 * its one required child as a typed field. inflate builds the tree and hands its root to bind, or
 * callers use bind on a view they already hold; bind fails fast when the child is absent.
 */
package com.zaldenor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.home.R;
import com.zaldenor.home.customview.AllItemView;

public final class ItemSearchAllLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AllItemView itemAllView;

  private ItemSearchAllLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AllItemView itemAllView) {
    this.rootView = rootView;
    this.itemAllView = itemAllView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout params, and the inflater returns the new
    // root instead of the parent, which is what bind needs. Attaching happens on the next line, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_all_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAllLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view was not found; id names it.
    int id;
    missingId: {
      AllItemView itemAllView = ViewBindings.findChildViewById(rootView, R.id.item_all_view);
      if (itemAllView == null) {
        id = R.id.item_all_view;
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when the child
      // was found.
      return new ItemSearchAllLayoutBinding((LinearLayout) rootView, itemAllView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; this
    // is reached only through the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
