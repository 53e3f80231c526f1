/*
 * Holds typed references to the views of the currency message dialog layout: four TextViews, an
 * ImageView and a plain View. The inflate overloads inflate that resource and hand the tree to
 * bind. bind resolves the children in field order and constructs the binding once every lookup has
 * succeeded. A child that cannot be found surfaces as a NullPointerException naming its ID.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

/**
 * Binds zaldenor_currency_message_dialog_layout. All six children are required, and the root must be
 * a RelativeLayout.
 */
public final class ZaldenorCurrencyMessageDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentOrderPrice;

  @NonNull
  public final TextView currentOrderText;

  @NonNull
  public final ImageView editLayoutFinish;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView zaldenorCurrencyNum;

  @NonNull
  public final TextView zaldenorCurrencyText;

  private ZaldenorCurrencyMessageDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currentOrderPrice, @NonNull TextView currentOrderText,
      @NonNull ImageView editLayoutFinish, @NonNull View lineView,
      @NonNull TextView zaldenorCurrencyNum, @NonNull TextView zaldenorCurrencyText) {
    this.rootView = rootView;
    this.currentOrderPrice = currentOrderPrice;
    this.currentOrderText = currentOrderText;
    this.editLayoutFinish = editLayoutFinish;
    this.lineView = lineView;
    this.zaldenorCurrencyNum = zaldenorCurrencyNum;
    this.zaldenorCurrencyText = zaldenorCurrencyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZaldenorCurrencyMessageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout parameters and stays detached.
    // The caller must place getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZaldenorCurrencyMessageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. addView attaches instead, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zaldenor_currency_message_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZaldenorCurrencyMessageDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so when a lookup returns null and the block is left,
    // id holds the ID that failed. For example, if line_view is absent, current_order_price,
    // current_order_text and edit_layout_finish are found and the fourth lookup breaks out. The
    // two zaldenor_currency IDs are then never searched.
    missingId: {
      id = R.id.current_order_price;
      TextView currentOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (currentOrderPrice == null) {
        break missingId;
      }

      id = R.id.current_order_text;
      TextView currentOrderText = ViewBindings.findChildViewById(rootView, id);
      if (currentOrderText == null) {
        break missingId;
      }

      // The same ID is also used in the currency edit layout. The search covers only the tree
      // under this rootView, so a view with that ID in another layout does not interfere.
      id = R.id.edit_layout_finish;
      ImageView editLayoutFinish = ViewBindings.findChildViewById(rootView, id);
      if (editLayoutFinish == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.zaldenor_currency_num;
      TextView zaldenorCurrencyNum = ViewBindings.findChildViewById(rootView, id);
      if (zaldenorCurrencyNum == null) {
        break missingId;
      }

      id = R.id.zaldenor_currency_text;
      TextView zaldenorCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (zaldenorCurrencyText == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups, so a root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-ID exception.
      return new ZaldenorCurrencyMessageDialogLayoutBinding((RelativeLayout) rootView,
          currentOrderPrice, currentOrderText, editLayoutFinish, lineView, zaldenorCurrencyNum,
          zaldenorCurrencyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
