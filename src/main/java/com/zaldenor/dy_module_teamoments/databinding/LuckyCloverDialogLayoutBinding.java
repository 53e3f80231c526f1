/*
 * Provides typed access to the five TextViews of the lucky_clover_dialog_layout layout under its
 * ConstraintLayout root. Instances come only from bind, called directly or through an inflate
 * method. bind requires all five IDs to be present and throws a NullPointerException that names
 * the first one missing in lookup order. The binding sets no text and shows nothing; it only keeps
 * the references.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dy_module_teamoments.R;

public final class LuckyCloverDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView messageTv;

  /**
   * bind requires this view as well as confirmBtn and cancelBtn, so none of the three is optional
   * in the layout.
   */
  @NonNull
  public final TextView singleConfirmBtn;

  @NonNull
  public final TextView titleTv;

  private LuckyCloverDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView confirmBtn, @NonNull TextView messageTv,
      @NonNull TextView singleConfirmBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.messageTv = messageTv;
    this.singleConfirmBtn = singleConfirmBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The result is detached; add getRoot() to a parent before it can be shown.
   */
  @NonNull
  public static LuckyCloverDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. parent only supplies layout params unless
   * attachToParent is true, in which case it must be non-null for addView.
   */
  @NonNull
  public static LuckyCloverDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lucky_clover_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first failure. For example, a layout lacking message_tv passes cancel_btn
   * and confirm_btn, then throws with message_tv's name, and single_confirm_btn and title_tv are
   * never checked.
   */
  @NonNull
  public static LuckyCloverDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.single_confirm_btn;
      TextView singleConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (singleConfirmBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root cast throws a ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new LuckyCloverDialogLayoutBinding((ConstraintLayout) rootView, cancelBtn,
          confirmBtn, messageTv, singleConfirmBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
