/*
 * Gives typed access to the five child views of the order_detail_logistics_layout layout, whose
 * root is a RelativeLayout. inflate builds the tree, adds it to a parent if asked, and passes it
 * to bind. bind fetches the children by id in a fixed order and constructs the binding only when
 * every one is found; otherwise it throws, naming the first missing id.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class OrderDetailLogisticsLayoutBinding implements ViewBinding {
  /**
   * The top of the inflated tree, which getRoot returns with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final LinearLayout llLogistics;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private OrderDetailLogisticsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLocationIcon, @NonNull LinearLayout llLogistics,
      @NonNull TextView tvAddress, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivLocationIcon = ivLocationIcon;
    this.llLogistics = llLogistics;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailLogisticsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, and the
    // result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailLogisticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps the returned view equal
    // to the layout's root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.order_detail_logistics_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailLogisticsLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Example: if iv_locationIcon and ll_logistics are found but tv_address is not, the break
      // happens with id equal to R.id.tv_address and the exception below names that resource.
      // tv_name and tv_phone are never looked up.
      id = R.id.iv_locationIcon;
      ImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.ll_logistics;
      LinearLayout llLogistics = ViewBindings.findChildViewById(rootView, id);
      if (llLogistics == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout makes this cast throw ClassCastException.
      return new OrderDetailLogisticsLayoutBinding((RelativeLayout) rootView, ivLocationIcon,
          llLogistics, tvAddress, tvName, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
