/*
 * Binds read_book_top_view into a title text view, a plain status view and left and right text
 * views under a LinearLayout root. Both inflate paths end in bind. bind resolves the four children
 * in a fixed order and stops at the first one that is absent, so a returned binding always has
 * every field set.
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

public final class ReadBookTopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView readBookTitle;

  /**
   * Only View methods are available on this field; it carries no narrower type.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final TextView userTopViewLeft;

  @NonNull
  public final TextView userTopViewRight;

  private ReadBookTopViewBinding(@NonNull LinearLayout rootView, @NonNull TextView readBookTitle,
      @NonNull View statusView, @NonNull TextView userTopViewLeft,
      @NonNull TextView userTopViewRight) {
    this.rootView = rootView;
    this.readBookTitle = readBookTitle;
    this.statusView = statusView;
    this.userTopViewLeft = userTopViewLeft;
    this.userTopViewRight = userTopViewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadBookTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadBookTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new layout and not the parent, so bind gets the layout's
    // own root.
    View root = inflater.inflate(R.layout.read_book_top_view, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadBookTopViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.read_book_title;
      TextView readBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (readBookTitle == null) {
        break missingId;
      }

      id = R.id.status_view;
      // The generic lookup accepts any view type for status_view.
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.user_top_view_left;
      TextView userTopViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (userTopViewLeft == null) {
        break missingId;
      }

      id = R.id.user_top_view_right;
      TextView userTopViewRight = ViewBindings.findChildViewById(rootView, id);
      if (userTopViewRight == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or the cast throws ClassCastException.
      return new ReadBookTopViewBinding((LinearLayout) rootView, readBookTitle, statusView,
          userTopViewLeft, userTopViewRight);
    }
    // For example, a layout lacking only user_top_view_right reaches this point after three
    // successful lookups and reports a name of the form package:id/user_top_view_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
