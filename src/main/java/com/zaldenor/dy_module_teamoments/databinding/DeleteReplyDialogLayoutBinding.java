/*
 * Holds references to four children of the delete_reply_dialog_layout resource, whose root is a
 * LinearLayout: the TextViews delete_feed, quit_btn and reply_btn and the plain View line_view.
 * The only constructor is private, so instances come from bind. bind runs either directly on an
 * inflated view or through inflate, which creates the view tree first and may add it to a parent.
 * bind fills every field or throws.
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

public final class DeleteReplyDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteFeed;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView quitBtn;

  @NonNull
  public final TextView replyBtn;

  /**
   * Receives only views that bind has already found, so none of the fields is null.
   */
  private DeleteReplyDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteFeed, @NonNull View lineView, @NonNull TextView quitBtn,
      @NonNull TextView replyBtn) {
    this.rootView = rootView;
    this.deleteFeed = deleteFeed;
    this.lineView = lineView;
    this.quitBtn = quitBtn;
    this.replyBtn = replyBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteReplyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false, because addView is then skipped.
   * Otherwise the parent just gives the root its layout params.
   */
  @NonNull
  public static DeleteReplyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delete_reply_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches delete_feed, line_view, quit_btn and reply_btn in that order, and the first one
   * missing decides the error. The root must be a LinearLayout for the cast to succeed.
   */
  @NonNull
  public static DeleteReplyDialogLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the missing view and getResourceName
    // can name it.
    int id;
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

      id = R.id.reply_btn;
      TextView replyBtn = ViewBindings.findChildViewById(rootView, id);
      if (replyBtn == null) {
        break missingId;
      }

      return new DeleteReplyDialogLayoutBinding((LinearLayout) rootView, deleteFeed, lineView,
          quitBtn, replyBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
