/*
 * Gives typed access to the item_home_shop_floorlist layout, whose RelativeLayout root holds one
 * FloorListView. Both inflate overloads end in bind, so a binding always carries a found
 * floorlist_view.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.FloorListView;

public final class ItemHomeShopFloorlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloorListView floorlistView;

  private ItemHomeShopFloorlistBinding(@NonNull RelativeLayout rootView,
      @NonNull FloorListView floorlistView) {
    this.rootView = rootView;
    this.floorlistView = floorlistView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeShopFloorlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeShopFloorlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, and calling addView below, returns the inflated root itself; passing
    // true would return the parent and break the cast in bind.
    View root = inflater.inflate(R.layout.item_home_shop_floorlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeShopFloorlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.floorlist_view;
      // The lookup searches the tree under rootView, and a null result sends control to the throw
      // below.
      FloorListView floorlistView = ViewBindings.findChildViewById(rootView, id);
      if (floorlistView == null) {
        break missingId;
      }

      return new ItemHomeShopFloorlistBinding((RelativeLayout) rootView, floorlistView);
    }
    // getResourceName gives the full name, such as <package>:id/floorlist_view, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
