/*
 * Holds typed references to the four required views of the user_comment_dialog layout under a
 * RelativeLayout root. Callers get an instance from either inflate overload, which delegates to
 * bind, or from bind on an existing tree. bind looks up base_line, delete_btn, dismiss_btn and
 * line_layout in that order, throws on the first absent one, and only builds the binding once all
 * four are found.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class UserCommentDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View; only View methods are available without a cast.
   */
  @NonNull
  public final View baseLine;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView dismissBtn;

  @NonNull
  public final LinearLayout lineLayout;

  private UserCommentDialogBinding(@NonNull RelativeLayout rootView, @NonNull View baseLine,
      @NonNull TextView deleteBtn, @NonNull TextView dismissBtn,
      @NonNull LinearLayout lineLayout) {
    this.rootView = rootView;
    this.baseLine = baseLine;
    this.deleteBtn = deleteBtn;
    this.dismissBtn = dismissBtn;
    this.lineLayout = lineLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to addView, and attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.user_comment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCommentDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If dismiss_btn is absent, the exception names it and the baseLine and deleteBtn already
    // found are discarded.
    missingId: {
      id = R.id.base_line;
      View baseLine = ViewBindings.findChildViewById(rootView, id);
      if (baseLine == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.dismiss_btn;
      TextView dismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

      id = R.id.line_layout;
      LinearLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      // Expects a RelativeLayout root; any other root type fails the cast.
      return new UserCommentDialogBinding((RelativeLayout) rootView, baseLine, deleteBtn, dismissBtn,
          lineLayout);
    }
    // The message carries the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
