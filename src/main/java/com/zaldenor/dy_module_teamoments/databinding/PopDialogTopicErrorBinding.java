/*
 * Wraps the pop_dialog_topic_error view tree: a LinearLayout root with five TextViews and a nested
 * LinearLayout, each reached through a public final field. inflate builds the tree from the layout
 * resource and passes it to bind. bind checks the six ids in the order dialog_message,
 * dialog_title, ll_two_button, tv_error_content, tv_left, tv_right and stops at the first absent
 * one. A binding object exists only when every view was found, so its fields are never null.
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

public final class PopDialogTopicErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout llTwoButton;

  @NonNull
  public final TextView tvErrorContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private PopDialogTopicErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle, @NonNull LinearLayout llTwoButton,
      @NonNull TextView tvErrorContent, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.llTwoButton = llTwoButton;
    this.tvErrorContent = tvErrorContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDialogTopicErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params are not resolved against any container, and
    // the caller adds getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDialogTopicErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the parent shape the root's layout
    // params. The manual addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_dialog_topic_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDialogTopicErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; if tv_error_content
    // is absent, tv_left and tv_right are never searched.
    missingId: {
      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.ll_two_button;
      LinearLayout llTwoButton = ViewBindings.findChildViewById(rootView, id);
      if (llTwoButton == null) {
        break missingId;
      }

      id = R.id.tv_error_content;
      TextView tvErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new PopDialogTopicErrorBinding((LinearLayout) rootView, dialogMessage, dialogTitle,
          llTwoButton, tvErrorContent, tvLeft, tvRight);
    }
    // Reached only through a break, so id holds the lookup that failed. A missing tv_right, for
    // example, is reported as "com.zaldenor.dy_module_teamoments:id/tv_right".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
