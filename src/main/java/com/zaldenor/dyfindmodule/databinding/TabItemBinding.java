/*
 * Gives typed access to the tab_item layout: a LinearLayout root, an inner LinearLayout and a
 * TextView. Either inflate overload produces the tree and passes it to bind. bind looks up the two
 * children, throws for the first one absent, and otherwise builds the binding.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dyfindmodule.R;

public final class TabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by its own id under the root rather than being the root itself, though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout tabItemLayout;

  @NonNull
  public final TextView tabItemName;

  private TabItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tabItemLayout,
      @NonNull TextView tabItemName) {
    this.rootView = rootView;
    this.tabItemLayout = tabItemLayout;
    this.tabItemName = tabItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added by hand afterwards.
    // Passing true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.tab_item_layout;
      LinearLayout tabItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabItemLayout == null) {
        break missingId;
      }

      id = R.id.tab_item_name;
      TextView tabItemName = ViewBindings.findChildViewById(rootView, id);
      if (tabItemName == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view; the order tab_item_layout then
      // tab_item_name decides which id is reported if both are absent.
      return new TabItemBinding((LinearLayout) rootView, tabItemLayout, tabItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
