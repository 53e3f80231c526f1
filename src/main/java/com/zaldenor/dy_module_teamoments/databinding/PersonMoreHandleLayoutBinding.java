/*
 * Binds the person_more_handle_layout resource, a LinearLayout root with three children looked up
 * by id, through inflate or bind: inflate builds the tree and hands it to bind, which resolves
 * each id in order and throws on the first missing one.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dy_module_teamoments.R;

public final class PersonMoreHandleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteFeed;

  /**
   * Plain View, so any view class under line_view is accepted.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView quitBtn;

  private PersonMoreHandleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteFeed, @NonNull View lineView, @NonNull TextView quitBtn) {
    this.rootView = rootView;
    this.deleteFeed = deleteFeed;
    this.lineView = lineView;
    this.quitBtn = quitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonMoreHandleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonMoreHandleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root, not the parent, is returned because attach is false; parent only supplies layout
    // params and must be non-null when attachToParent is true, because addView is called on it
    // below.
    View root = inflater.inflate(R.layout.person_more_handle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonMoreHandleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup, so a break leaves the failing id for the message after the
    // block; only the first missing view of delete_feed, line_view and quit_btn is reported.
    missingId: {
      id = R.id.delete_feed;
      TextView deleteFeed = ViewBindings.findChildViewById(rootView, id);
      if (deleteFeed == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.quit_btn;
      TextView quitBtn = ViewBindings.findChildViewById(rootView, id);
      if (quitBtn == null) {
        break missingId;
      }

      // All three views were found; a root that is not a LinearLayout fails on this cast.
      return new PersonMoreHandleLayoutBinding((LinearLayout) rootView, deleteFeed, lineView,
          quitBtn);
    }
    // Turns the id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
