/*
 * Binds the item_main_category_view layout, a LinearLayout root with a TextView mainClassName and
 * a View selectedView. inflate builds the view tree and bind looks up those two children. If
 * either is missing, bind throws with the resource name of whichever is missing first.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class ItemMainCategoryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mainClassName;

  @NonNull
  public final View selectedView;

  private ItemMainCategoryViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mainClassName, @NonNull View selectedView) {
    this.rootView = rootView;
    this.mainClassName = mainClassName;
    this.selectedView = selectedView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching is done only by addView below, which
    // throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_main_category_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainCategoryViewBinding bind(@NonNull View rootView) {
    int id;
    // main_class_name is checked first, so if both views are absent the error names
    // main_class_name and selected_view is never searched.
    missingId: {
      id = R.id.main_class_name;
      TextView mainClassName = ViewBindings.findChildViewById(rootView, id);
      if (mainClassName == null) {
        break missingId;
      }

      id = R.id.selected_view;
      View selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise it throws ClassCastException
      // after both lookups have passed.
      return new ItemMainCategoryViewBinding((LinearLayout) rootView, mainClassName, selectedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
