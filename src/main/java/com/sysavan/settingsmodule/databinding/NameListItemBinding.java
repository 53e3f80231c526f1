/*
 * Gives typed access to the name_list_item layout, whose LinearLayout root holds one title
 * TextView and one ImageView. inflate creates the views and passes the root to bind, which checks
 * for both children before building the binding.
 */
package com.sysavan.settingsmodule.databinding;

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

import com.sysavan.settingsmodule.R;

public final class NameListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the column_title id; the view with that id must be a TextView, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final TextView columnTitle;

  @NonNull
  public final ImageView userIcon;

  private NameListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView columnTitle,
      @NonNull ImageView userIcon) {
    this.rootView = rootView;
    this.columnTitle = columnTitle;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached so that parent only supplies layout params. If
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.name_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // column_title is checked before user_icon, so if both are missing the exception names
    // column_title.
    missingId: {
      id = R.id.column_title;
      TextView columnTitle = ViewBindings.findChildViewById(rootView, id);
      if (columnTitle == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws once both children have been found.
      return new NameListItemBinding((LinearLayout) rootView, columnTitle, userIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
