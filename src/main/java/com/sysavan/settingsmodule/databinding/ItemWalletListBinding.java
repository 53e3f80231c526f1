/*
 * Builds a holder for a wallet list row whose LinearLayout root contains three text views, reached
 * through either inflate overload or directly through bind on an already inflated view. bind
 * checks the ids in a fixed order (change_address, personal_mess, personal_mess_detail) and stops
 * at the first one absent, so only one missing id is reported per failure. The fields are final
 * and set once by the private constructor, so a binding keeps pointing at the views found during
 * that bind call.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;

/**
 * A view binding class for the layout '<code>item_wallet_list</code>'.
 */
public final class ItemWalletListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A reference to the field with the identifier '<code>change_address</code>' from the root view.
   */
  @NonNull
  public final TextView changeAddress;

  /**
   * A reference to the field with the identifier '<code>personal_mess</code>' from the root view.
   */
  @NonNull
  public final TextView personalMess;

  /**
   * A reference to the field with the identifier '<code>personal_mess_detail</code>' from the root
   * view.
   */
  @NonNull
  public final TextView personalMessDetail;

  private ItemWalletListBinding(@NonNull LinearLayout rootView, @NonNull TextView changeAddress,
      @NonNull TextView personalMess, @NonNull TextView personalMessDetail) {
    this.rootView = rootView;
    this.changeAddress = changeAddress;
    this.personalMess = personalMess;
    this.personalMessDetail = personalMessDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after it can still read the id of the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.change_address;
      TextView changeAddress = ViewBindings.findChildViewById(rootView, id);
      if (changeAddress == null) {
        break missingId;
      }

      id = R.id.personal_mess;
      TextView personalMess = ViewBindings.findChildViewById(rootView, id);
      if (personalMess == null) {
        break missingId;
      }

      id = R.id.personal_mess_detail;
      TextView personalMessDetail = ViewBindings.findChildViewById(rootView, id);
      if (personalMessDetail == null) {
        break missingId;
      }

      return new ItemWalletListBinding((LinearLayout) rootView, changeAddress, personalMess,
          personalMessDetail);
    }
    // getResourceName turns the numeric id into its full resource name, such as one ending in
    // id/personal_mess, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
