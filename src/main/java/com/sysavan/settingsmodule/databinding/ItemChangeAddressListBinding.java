package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;
import com.torvomex.customview.swipedellayout.SwipeMenuLayout;

/**
 * A view binding class for the layout '<code>item_change_address_list</code>'.
 */
public final class ItemChangeAddressListBinding implements ViewBinding {
  /**
   * Root of the inflated row. It is exposed only through getRoot, typed as the LinearLayout that
   * bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A reference to the field with the identifier '<code>btnDelete</code>' from the root view.
   */
  @NonNull
  public final Button btnDelete;

  /**
   * A reference to the field with the identifier '<code>change_address</code>' from the root view.
   */
  @NonNull
  public final TextView changeAddress;

  /**
   * A reference to the field with the identifier '<code>change_address_ll_address</code>' from the
   * root view.
   */
  @NonNull
  public final LinearLayout changeAddressLlAddress;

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

  /**
   * A reference to the field with the identifier '<code>swipeMenuLayout</code>' from the root view.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  /**
   * A reference to the field with the identifier '<code>tv_address_default</code>' from the root
   * view.
   */
  @NonNull
  public final TextView tvAddressDefault;

  /**
   * A reference to the field with the identifier '<code>tv_select_effect</code>' from the root
   * view.
   */
  @NonNull
  public final TextView tvSelectEffect;

  /**
   * Private, so instances come only from bind, and only after every required child has been found.
   * No field is ever null.
   */
  private ItemChangeAddressListBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull TextView changeAddress, @NonNull LinearLayout changeAddressLlAddress,
      @NonNull TextView personalMess, @NonNull TextView personalMessDetail,
      @NonNull SwipeMenuLayout swipeMenuLayout, @NonNull TextView tvAddressDefault,
      @NonNull TextView tvSelectEffect) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.changeAddress = changeAddress;
    this.changeAddressLlAddress = changeAddressLlAddress;
    this.personalMess = personalMess;
    this.personalMessDetail = personalMessDetail;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvAddressDefault = tvAddressDefault;
    this.tvSelectEffect = tvSelectEffect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against a container
   * and the view is left detached.
   */
  @NonNull
  public static ItemChangeAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to build layout params. Attaching happens separately
   * below.
   */
  @NonNull
  public static ItemChangeAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_change_address_list, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeAddressListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnDelete;
      // Searches rootView's descendants. Lookups run in field order, and the first miss ends the
      // search, so only one missing id is reported.
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.change_address;
      TextView changeAddress = ViewBindings.findChildViewById(rootView, id);
      if (changeAddress == null) {
        break missingId;
      }

      id = R.id.change_address_ll_address;
      LinearLayout changeAddressLlAddress = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressLlAddress == null) {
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

      id = R.id.swipeMenuLayout;
      SwipeMenuLayout swipeMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeMenuLayout == null) {
        break missingId;
      }

      id = R.id.tv_address_default;
      TextView tvAddressDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDefault == null) {
        break missingId;
      }

      id = R.id.tv_select_effect;
      TextView tvSelectEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectEffect == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a LinearLayout.
      return new ItemChangeAddressListBinding((LinearLayout) rootView, btnDelete, changeAddress,
          changeAddressLlAddress, personalMess, personalMessDetail, swipeMenuLayout,
          tvAddressDefault, tvSelectEffect);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
