/*
 * Binds the item_home_floor_title_layout layout, a RelativeLayout root with two TextViews, an
 * ImageView and a nested LinearLayout. bind resolves the four children in order: subtitle text,
 * title icon, title layout, title text. It stores each ID in id before its lookup. The first child
 * not found ends the search and is reported by name in a NullPointerException, and the binding is
 * built only when all four are found. inflate creates the tree and delegates to bind, optionally
 * attaching the root to parent.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class ItemHomeFloorTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView floorSubTitleText;

  @NonNull
  public final ImageView floorTitleIcon;

  @NonNull
  public final LinearLayout floorTitleLayout;

  @NonNull
  public final TextView floorTitleText;

  private ItemHomeFloorTitleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView floorSubTitleText, @NonNull ImageView floorTitleIcon,
      @NonNull LinearLayout floorTitleLayout, @NonNull TextView floorTitleText) {
    this.rootView = rootView;
    this.floorSubTitleText = floorSubTitleText;
    this.floorTitleIcon = floorTitleIcon;
    this.floorTitleLayout = floorTitleLayout;
    this.floorTitleText = floorTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFloorTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFloorTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated RelativeLayout root instead of parent, which the cast in
    // bind relies on.
    View root = inflater.inflate(R.layout.item_home_floor_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFloorTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Subtitle text is looked up first, so if it and the title icon are both absent, only
      // floor_subTitle_text is named. A later ID appears in the message only when every earlier
      // one was found.
      id = R.id.floor_subTitle_text;
      TextView floorSubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (floorSubTitleText == null) {
        break missingId;
      }

      id = R.id.floor_title_icon;
      ImageView floorTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (floorTitleIcon == null) {
        break missingId;
      }

      id = R.id.floor_title_layout;
      LinearLayout floorTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (floorTitleLayout == null) {
        break missingId;
      }

      id = R.id.floor_title_text;
      TextView floorTitleText = ViewBindings.findChildViewById(rootView, id);
      if (floorTitleText == null) {
        break missingId;
      }

      return new ItemHomeFloorTitleLayoutBinding((RelativeLayout) rootView, floorSubTitleText,
          floorTitleIcon, floorTitleLayout, floorTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
