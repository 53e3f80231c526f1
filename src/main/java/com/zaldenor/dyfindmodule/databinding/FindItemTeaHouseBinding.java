/*
 * Connects the find_item_tea_house layout, rooted in a ShadowLayout, to typed references for a
 * ConstraintLayout container, two images, six text views and a divider View. inflate builds the
 * tree from the layout and passes its own root to bind. bind looks up the ten required children by
 * id in a fixed order and constructs the binding only when every one is found. A missing child
 * stops the search and produces a NullPointerException naming its id, so a caller never receives a
 * binding with a null field. The fields are final and set once by the private constructor.
 */
package com.zaldenor.dyfindmodule.databinding;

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

import com.lihang.ShadowLayout;
import com.zaldenor.dyfindmodule.R;

public final class FindItemTeaHouseBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind casts the given root to ShadowLayout, so binding a tree with
   * another root type throws ClassCastException.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Found by id beneath the root like the other fields, not taken from the root itself.
   */
  @NonNull
  public final ConstraintLayout clHouseContainer;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivNav;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvHouseAddr;

  @NonNull
  public final TextView tvHouseDis;

  @NonNull
  public final TextView tvHouseName;

  @NonNull
  public final TextView tvHouseNum;

  /**
   * Typed as plain View, so any view class under view_divider is accepted.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private; bind calls it only after all ten lookups have returned views.
   */
  private FindItemTeaHouseBinding(@NonNull ShadowLayout rootView,
      @NonNull ConstraintLayout clHouseContainer, @NonNull ImageView ivLocation,
      @NonNull ImageView ivNav, @NonNull TextView tvCheckAll, @NonNull TextView tvCityName,
      @NonNull TextView tvHouseAddr, @NonNull TextView tvHouseDis, @NonNull TextView tvHouseName,
      @NonNull TextView tvHouseNum, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clHouseContainer = clHouseContainer;
    this.ivLocation = ivLocation;
    this.ivNav = ivNav;
    this.tvCheckAll = tvCheckAll;
    this.tvCityName = tvCityName;
    this.tvHouseAddr = tvHouseAddr;
    this.tvHouseDis = tvHouseDis;
    this.tvHouseName = tvHouseName;
    this.tvHouseNum = tvHouseNum;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindItemTeaHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindItemTeaHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind needs; attaching, if
    // asked for, happens on the next step.
    View root = inflater.inflate(R.layout.find_item_tea_house, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindItemTeaHouseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Order decides the reported id: if tv_house_dis and view_divider are both missing, the
      // message names tv_house_dis.
      id = R.id.cl_house_container;
      ConstraintLayout clHouseContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHouseContainer == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_nav;
      ImageView ivNav = ViewBindings.findChildViewById(rootView, id);
      if (ivNav == null) {
        break missingId;
      }

      id = R.id.tv_check_all;
      TextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_house_addr;
      TextView tvHouseAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseAddr == null) {
        break missingId;
      }

      id = R.id.tv_house_dis;
      TextView tvHouseDis = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseDis == null) {
        break missingId;
      }

      id = R.id.tv_house_name;
      TextView tvHouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseName == null) {
        break missingId;
      }

      id = R.id.tv_house_num;
      TextView tvHouseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseNum == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The ShadowLayout cast comes after every child is found, so missing views are reported
      // before a wrong root type.
      return new FindItemTeaHouseBinding((ShadowLayout) rootView, clHouseContainer, ivLocation,
          ivNav, tvCheckAll, tvCityName, tvHouseAddr, tvHouseDis, tvHouseName, tvHouseNum,
          viewDivider);
    }
    // getResourceName yields the package:type/entry form, for example a name ending in id/iv_nav
    // when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
