/*
 * Wraps the pay_withoutpassword_protocol_dialog_layout tree, rooted at a ConstraintLayout, in one
 * object exposing a CheckBox, six TextViews and a LinearLayout. Both inflate overloads end in
 * bind, which resolves the eight child views in a fixed order and either returns a binding with
 * every field set or throws. The fields are final and set once in the private constructor, so
 * after construction none of them changes.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

/**
 * 开通免密支付的弹窗
 */
public final class PayWithoutpasswordProtocolDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbIsAgree;

  @NonNull
  public final TextView protocolCancleTv;

  @NonNull
  public final TextView protocolConfirmTv;

  @NonNull
  public final TextView protocolTitleTv;

  @NonNull
  public final TextView tvAgreeTxt;

  @NonNull
  public final TextView tvHintTxt;

  @NonNull
  public final TextView tvNoPasswordPayProtocol;

  @NonNull
  public final LinearLayout tvNoPasswordPayProtocolLayout;

  /**
   * Only bind calls this, and only after each view argument has passed its null check, so a
   * binding built here never holds a null view.
   */
  private PayWithoutpasswordProtocolDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbIsAgree, @NonNull TextView protocolCancleTv,
      @NonNull TextView protocolConfirmTv, @NonNull TextView protocolTitleTv,
      @NonNull TextView tvAgreeTxt, @NonNull TextView tvHintTxt,
      @NonNull TextView tvNoPasswordPayProtocol,
      @NonNull LinearLayout tvNoPasswordPayProtocolLayout) {
    this.rootView = rootView;
    this.cbIsAgree = cbIsAgree;
    this.protocolCancleTv = protocolCancleTv;
    this.protocolConfirmTv = protocolConfirmTv;
    this.protocolTitleTv = protocolTitleTv;
    this.tvAgreeTxt = tvAgreeTxt;
    this.tvHintTxt = tvHintTxt;
    this.tvNoPasswordPayProtocol = tvNoPasswordPayProtocol;
    this.tvNoPasswordPayProtocolLayout = tvNoPasswordPayProtocolLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayWithoutpasswordProtocolDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to take layout params from, so the root keeps
    // only what the layout file itself allows, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayWithoutpasswordProtocolDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root; attaching is left to the
    // explicit addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pay_withoutpassword_protocol_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayWithoutpasswordProtocolDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss. If both cb_isAgree and tv_hintTxt
    // were absent, id would still be cb_isAgree at the break, so the message names only that one.
    missingId: {
      id = R.id.cb_isAgree;
      CheckBox cbIsAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbIsAgree == null) {
        break missingId;
      }

      id = R.id.protocol_cancle_tv;
      TextView protocolCancleTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolCancleTv == null) {
        break missingId;
      }

      id = R.id.protocol_confirm_tv;
      TextView protocolConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolConfirmTv == null) {
        break missingId;
      }

      id = R.id.protocol_title_tv;
      TextView protocolTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_AgreeTxt;
      TextView tvAgreeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeTxt == null) {
        break missingId;
      }

      id = R.id.tv_hintTxt;
      TextView tvHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTxt == null) {
        break missingId;
      }

      id = R.id.tv_noPasswordPayProtocol;
      TextView tvNoPasswordPayProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPasswordPayProtocol == null) {
        break missingId;
      }

      id = R.id.tv_noPasswordPayProtocol_layout;
      LinearLayout tvNoPasswordPayProtocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPasswordPayProtocolLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type makes this cast throw
      // ClassCastException instead of the missing-view error below.
      return new PayWithoutpasswordProtocolDialogLayoutBinding((ConstraintLayout) rootView,
          cbIsAgree, protocolCancleTv, protocolConfirmTv, protocolTitleTv, tvAgreeTxt, tvHintTxt,
          tvNoPasswordPayProtocol, tvNoPasswordPayProtocolLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
