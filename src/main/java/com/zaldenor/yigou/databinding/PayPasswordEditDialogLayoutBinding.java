/*
 * Gives typed access to the five child views of the pay_password_edit_dialog_layout layout under a
 * ConstraintLayout root: three TextViews, an ImageView and a PayPasswordInputView from another
 * package. inflate creates the tree and calls bind, which resolves the children by id in a fixed
 * order. bind then returns the binding, or throws NullPointerException naming the first id not
 * found. The fields are final and public, so callers read the views directly but cannot replace
 * them.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.PayPasswordInputView;
import com.zaldenor.yigou.R;

public final class PayPasswordEditDialogLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, which is what getRoot returns without a cast at the call site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView payPasswordEditDesTv;

  @NonNull
  public final ImageView payPasswordEditFinishBtn;

  @NonNull
  public final TextView payPasswordEditForgetPasswordTv;

  @NonNull
  public final PayPasswordInputView payPasswordEditPasswordEdit;

  @NonNull
  public final TextView payPasswordEditTitleTv;

  private PayPasswordEditDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView payPasswordEditDesTv, @NonNull ImageView payPasswordEditFinishBtn,
      @NonNull TextView payPasswordEditForgetPasswordTv,
      @NonNull PayPasswordInputView payPasswordEditPasswordEdit,
      @NonNull TextView payPasswordEditTitleTv) {
    this.rootView = rootView;
    this.payPasswordEditDesTv = payPasswordEditDesTv;
    this.payPasswordEditFinishBtn = payPasswordEditFinishBtn;
    this.payPasswordEditForgetPasswordTv = payPasswordEditForgetPasswordTv;
    this.payPasswordEditPasswordEdit = payPasswordEditPasswordEdit;
    this.payPasswordEditTitleTv = payPasswordEditTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayPasswordEditDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayPasswordEditDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout parameters for it, while attachToRoot false
    // keeps the result as the layout's own root.
    View root = inflater.inflate(R.layout.pay_password_edit_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayPasswordEditDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.pay_password_edit_des_tv;
      TextView payPasswordEditDesTv = ViewBindings.findChildViewById(rootView, id);
      if (payPasswordEditDesTv == null) {
        break missingId;
      }

      id = R.id.pay_password_edit_finish_btn;
      ImageView payPasswordEditFinishBtn = ViewBindings.findChildViewById(rootView, id);
      if (payPasswordEditFinishBtn == null) {
        break missingId;
      }

      id = R.id.pay_password_edit_forget_password_tv;
      TextView payPasswordEditForgetPasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (payPasswordEditForgetPasswordTv == null) {
        break missingId;
      }

      id = R.id.pay_password_edit_password_edit;
      // The lookup only succeeds as a PayPasswordInputView; a view of another class under this id
      // throws ClassCastException at this assignment.
      PayPasswordInputView payPasswordEditPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (payPasswordEditPasswordEdit == null) {
        break missingId;
      }

      id = R.id.pay_password_edit_title_tv;
      TextView payPasswordEditTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (payPasswordEditTitleTv == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. A root that is not a ConstraintLayout
      // makes the cast throw ClassCastException.
      return new PayPasswordEditDialogLayoutBinding((ConstraintLayout) rootView,
          payPasswordEditDesTv, payPasswordEditFinishBtn, payPasswordEditForgetPasswordTv,
          payPasswordEditPasswordEdit, payPasswordEditTitleTv);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // layout id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
