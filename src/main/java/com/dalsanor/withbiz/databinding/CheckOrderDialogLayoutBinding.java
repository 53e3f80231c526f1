/*
 * Wraps a dialog layout rooted in a LinearLayout and keeps typed references to eight of its
 * children. inflate creates the tree and passes it to bind, which looks up each id in turn and
 * builds the instance only after all eight are found. Any missing view makes bind throw before an
 * instance exists, so the public fields are never left null.
 */
package com.dalsanor.withbiz.databinding;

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

import com.dalsanor.withbiz.R;

public final class CheckOrderDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llFinishPrompt;

  @NonNull
  public final TextView progressMessage;

  @NonNull
  public final ImageView progressView;

  @NonNull
  public final TextView tvAlreadyFinish;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvNoFinish;

  @NonNull
  public final View viewDivide;

  /**
   * Only reached from bind, which has already checked every argument, so the fields need no null
   * checks of their own.
   */
  private CheckOrderDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llFinishPrompt,
      @NonNull TextView progressMessage, @NonNull ImageView progressView,
      @NonNull TextView tvAlreadyFinish, @NonNull TextView tvClose, @NonNull TextView tvNoFinish,
      @NonNull View viewDivide) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.llFinishPrompt = llFinishPrompt;
    this.progressMessage = progressMessage;
    this.progressView = progressView;
    this.tvAlreadyFinish = tvAlreadyFinish;
    this.tvClose = tvClose;
    this.tvNoFinish = tvNoFinish;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckOrderDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckOrderDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make inflate return the parent, which bind would then treat as the
    // root, so the view is added separately below.
    View root = inflater.inflate(R.layout.check_order_dialog_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckOrderDialogLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    // The lookups stop at the first miss. For example, with ll_close and ll_finish_prompt found
    // but progress_message absent, id is R.id.progress_message when the break exits, and that is
    // the name reported.
    missingId: {
      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_finish_prompt;
      LinearLayout llFinishPrompt = ViewBindings.findChildViewById(rootView, id);
      if (llFinishPrompt == null) {
        break missingId;
      }

      id = R.id.progress_message;
      TextView progressMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ImageView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_already_finish;
      TextView tvAlreadyFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyFinish == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_no_finish;
      TextView tvNoFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFinish == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast; only the eight child lookups above report
      // a missing view by name.
      return new CheckOrderDialogLayoutBinding((LinearLayout) rootView, llClose, llFinishPrompt,
          progressMessage, progressView, tvAlreadyFinish, tvClose, tvNoFinish, viewDivide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
