/*
 * Gives typed access to the two child views of the item_select_spec_view_layout layout, whose root
 * is a LinearLayout, one of them a Space from androidx.legacy. The inflate overloads build the
 * tree and hand its root to bind. bind checks both views in order and throws naming the first
 * missing one, so any returned instance has both fields set.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class ItemSelectSpecViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space spaceView;

  @NonNull
  public final TextView specName;

  private ItemSelectSpecViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Space spaceView, @NonNull TextView specName) {
    this.rootView = rootView;
    this.spaceView = spaceView;
    this.specName = specName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSpecViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSpecViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the root itself; when attachToParent is true it is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_spec_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSpecViewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is updated before each lookup so the failure path can report it. Example: if spec_name is
    // absent, space_view passes, id is R.id.spec_name at the break, and the message names
    // spec_name.
    missingId: {
      id = R.id.space_view;
      Space spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.spec_name;
      TextView specName = ViewBindings.findChildViewById(rootView, id);
      if (specName == null) {
        break missingId;
      }

      // Both views were found; a root that is not a LinearLayout makes this cast throw.
      return new ItemSelectSpecViewLayoutBinding((LinearLayout) rootView, spaceView, specName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
