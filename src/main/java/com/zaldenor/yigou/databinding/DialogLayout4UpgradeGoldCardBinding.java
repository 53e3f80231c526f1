/*
 * Binds the R.layout.dialog_layout_4_upgrade_gold_card tree: a Button, an ImageView, a nested
 * LinearLayout and five TextViews, plus the LinearLayout root. Only bind builds instances, after
 * confirming each id is present with the expected type, and the two inflate overloads are thin
 * wrappers that create the tree first. Callers then read the public final fields directly; the
 * binding adds no behaviour beyond getRoot.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class DialogLayout4UpgradeGoldCardBinding implements ViewBinding {
  /**
   * The root is also a LinearLayout, like dialogIconLayout; bind casts the view it was given to
   * this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRechargeGoldCard;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final LinearLayout dialogIconLayout;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView tvUpgradeGoldEqueal;

  @NonNull
  public final TextView tvUpgradeGoldExpenseTotal;

  @NonNull
  public final TextView tvUpgradeGoldTotal;

  @NonNull
  public final TextView tvUpgradeGoldYue;

  private DialogLayout4UpgradeGoldCardBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRechargeGoldCard, @NonNull ImageView dialogIcon,
      @NonNull LinearLayout dialogIconLayout, @NonNull TextView dialogTitle,
      @NonNull TextView tvUpgradeGoldEqueal, @NonNull TextView tvUpgradeGoldExpenseTotal,
      @NonNull TextView tvUpgradeGoldTotal, @NonNull TextView tvUpgradeGoldYue) {
    this.rootView = rootView;
    this.btnRechargeGoldCard = btnRechargeGoldCard;
    this.dialogIcon = dialogIcon;
    this.dialogIconLayout = dialogIconLayout;
    this.dialogTitle = dialogTitle;
    this.tvUpgradeGoldEqueal = tvUpgradeGoldEqueal;
    this.tvUpgradeGoldExpenseTotal = tvUpgradeGoldExpenseTotal;
    this.tvUpgradeGoldTotal = tvUpgradeGoldTotal;
    this.tvUpgradeGoldYue = tvUpgradeGoldYue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayout4UpgradeGoldCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree whose root layout parameters are not resolved, since no parent
    // reaches the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayout4UpgradeGoldCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout parameters from
    // parent while leaving it unattached; the if below attaches it, and reaching that with a null
    // parent and true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_layout_4_upgrade_gold_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayout4UpgradeGoldCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups run in declaration order, and id is set just before each, so it always names
    // the view being checked. If tv_upgrade_gold_total is absent, the six earlier lookups have
    // succeeded and the break skips tv_upgrade_gold_yue.
    missingId: {
      id = R.id.btn_recharge_gold_card;
      Button btnRechargeGoldCard = ViewBindings.findChildViewById(rootView, id);
      if (btnRechargeGoldCard == null) {
        break missingId;
      }

      id = R.id.dialog_icon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialog_icon_layout;
      LinearLayout dialogIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogIconLayout == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_gold_equeal;
      TextView tvUpgradeGoldEqueal = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeGoldEqueal == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_gold_expense_total;
      TextView tvUpgradeGoldExpenseTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeGoldExpenseTotal == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_gold_total;
      TextView tvUpgradeGoldTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeGoldTotal == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_gold_yue;
      TextView tvUpgradeGoldYue = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeGoldYue == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast then requires the root itself
      // to be a LinearLayout.
      return new DialogLayout4UpgradeGoldCardBinding((LinearLayout) rootView, btnRechargeGoldCard,
          dialogIcon, dialogIconLayout, dialogTitle, tvUpgradeGoldEqueal, tvUpgradeGoldExpenseTotal,
          tvUpgradeGoldTotal, tvUpgradeGoldYue);
    }
    // Converts the failing id to a readable package:id/entry name, so a missing
    // btn_recharge_gold_card yields a message ending in ":id/btn_recharge_gold_card".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
