/*
 * Binds the item_map_dialog layout, rooted in a LinearLayout, to fields for the map_line View and
 * the map_name_text TextView. Both inflate methods feed the inflated root into bind, which
 * resolves each child id once and stores the views in final fields.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class ItemMapDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View mapLine;

  @NonNull
  public final TextView mapNameText;

  private ItemMapDialogBinding(@NonNull LinearLayout rootView, @NonNull View mapLine,
      @NonNull TextView mapNameText) {
    this.rootView = rootView;
    this.mapLine = mapLine;
    this.mapNameText = mapNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_map_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view's ID.
    int id;
    missingId: {
      id = R.id.map_line;
      View mapLine = ViewBindings.findChildViewById(rootView, id);
      if (mapLine == null) {
        break missingId;
      }

      id = R.id.map_name_text;
      TextView mapNameText = ViewBindings.findChildViewById(rootView, id);
      if (mapNameText == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new ItemMapDialogBinding((LinearLayout) rootView, mapLine, mapNameText);
    }
    // Reached only by a break. getResourceName turns the numeric id into its resource name, so if
    // map_line exists but map_name_text does not, the message names map_name_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
