package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;

/**
 * A view binding class for the layout '<code>item_wallet_home</code>'.
 */
public final class ItemWalletHomeBinding implements ViewBinding {
  /**
   * Root of the inflated item, exposed through getRoot as the ConstraintLayout that bind casts it
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A reference to the field with the identifier '<code>tv_itemName</code>' from the root view.
   */
  @NonNull
  public final TextView tvItemName;

  /**
   * A reference to the field with the identifier '<code>tv_money</code>' from the root view.
   */
  @NonNull
  public final TextView tvMoney;

  /**
   * A reference to the field with the identifier '<code>tv_num</code>' from the root view.
   */
  @NonNull
  public final TextView tvNum;

  /**
   * A reference to the field with the identifier '<code>tv_time</code>' from the root view.
   */
  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, after all four text views are found.
   */
  private ItemWalletHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvItemName,
      @NonNull TextView tvMoney, @NonNull TextView tvNum, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
    this.tvMoney = tvMoney;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not resolved and the view stays
   * unattached.
   */
  @NonNull
  public static ItemWalletHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached, with the parent used only for layout params. Passing true with a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemWalletHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallet_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletHomeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the first view that was
    // missing.
    int id;
    missingId: {
      id = R.id.tv_itemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the item's root is not a ConstraintLayout.
      return new ItemWalletHomeBinding((ConstraintLayout) rootView, tvItemName, tvMoney, tvNum,
          tvTime);
    }
    // Converts the id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
