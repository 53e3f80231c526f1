/*
 * Binds the shop_dialog_layout: a LinearLayout root with title and message TextViews, left_tv and
 * right_tv TextViews, a single_text TextView, and a nested LinearLayout with id update_cancel.
 * inflate builds the tree detached, optionally adds it to parent, and passes the root to bind.
 * bind requires all six ids before it constructs the binding, so a layout variant missing any one
 * of them fails at bind time rather than later with a null field.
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

public final class ShopDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView singleText;

  /**
   * A LinearLayout inside the root, separate from rootView, which is reachable only through
   * getRoot().
   */
  @NonNull
  public final LinearLayout updateCancel;

  private ShopDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle, @NonNull TextView leftTv, @NonNull TextView rightTv,
      @NonNull TextView singleText, @NonNull LinearLayout updateCancel) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.leftTv = leftTv;
    this.rightTv = rightTv;
    this.singleText = singleText;
    this.updateCancel = updateCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.shop_dialog_layout, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Ids are checked in the order dialog_message, dialog_title, left_tv, right_tv, single_text,
    // update_cancel. If only right_tv is absent, the first three lookups pass, id is left at
    // R.id.right_tv, and the exception names it.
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

      id = R.id.left_tv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.single_text;
      TextView singleText = ViewBindings.findChildViewById(rootView, id);
      if (singleText == null) {
        break missingId;
      }

      id = R.id.update_cancel;
      LinearLayout updateCancel = ViewBindings.findChildViewById(rootView, id);
      if (updateCancel == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a LinearLayout, or
      // ClassCastException is thrown here.
      return new ShopDialogLayoutBinding((LinearLayout) rootView, dialogMessage, dialogTitle,
          leftTv, rightTv, singleText, updateCancel);
    }
    // Turns the id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
