/*
 * Holds typed references to the views of the item_home_tea_goods layout: one unsuffixed image,
 * des, name and price view, plus two parallel sets suffixed 1 and 2, each with its own image,
 * name, price, spc, describe and container layout. Callers either inflate through one of the two
 * overloads or pass an existing view to bind, and every path ends in bind. bind must find all
 * eighteen child ids before any binding exists. If any id is missing it throws a
 * NullPointerException naming that id, so no instance ever holds a null field.
 */
package com.zaldenor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.home.R;

public final class ItemHomeTeaGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemHomeTeaGoodsImage;

  @NonNull
  public final TextView itemTeaGoodsDes;

  @NonNull
  public final TextView itemTeaGoodsDescribe1;

  @NonNull
  public final TextView itemTeaGoodsDescribe2;

  /**
   * If a view with this id is not a LinearLayout, the assignment in bind throws ClassCastException
   * rather than reporting the view as missing.
   */
  @NonNull
  public final LinearLayout itemTeaGoodsDoubleLayout;

  @NonNull
  public final ImageView itemTeaGoodsImage1;

  @NonNull
  public final ImageView itemTeaGoodsImage2;

  /**
   * Layout1 and Layout2 sit beside the matching numbered image, name, price, spc and describe
   * fields, and this class never links the two sets to each other.
   */
  @NonNull
  public final LinearLayout itemTeaGoodsLayout1;

  @NonNull
  public final LinearLayout itemTeaGoodsLayout2;

  @NonNull
  public final TextView itemTeaGoodsName;

  @NonNull
  public final TextView itemTeaGoodsName1;

  @NonNull
  public final TextView itemTeaGoodsName2;

  @NonNull
  public final TextView itemTeaGoodsPrice;

  @NonNull
  public final TextView itemTeaGoodsPrice1;

  @NonNull
  public final TextView itemTeaGoodsPrice2;

  @NonNull
  public final TextView itemTeaGoodsSpc1;

  @NonNull
  public final TextView itemTeaGoodsSpc2;

  @NonNull
  public final LinearLayout singleTeaGoodsLayout;

  /**
   * Only bind calls this, and only after every argument has been checked against null.
   */
  private ItemHomeTeaGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemHomeTeaGoodsImage, @NonNull TextView itemTeaGoodsDes,
      @NonNull TextView itemTeaGoodsDescribe1, @NonNull TextView itemTeaGoodsDescribe2,
      @NonNull LinearLayout itemTeaGoodsDoubleLayout, @NonNull ImageView itemTeaGoodsImage1,
      @NonNull ImageView itemTeaGoodsImage2, @NonNull LinearLayout itemTeaGoodsLayout1,
      @NonNull LinearLayout itemTeaGoodsLayout2, @NonNull TextView itemTeaGoodsName,
      @NonNull TextView itemTeaGoodsName1, @NonNull TextView itemTeaGoodsName2,
      @NonNull TextView itemTeaGoodsPrice, @NonNull TextView itemTeaGoodsPrice1,
      @NonNull TextView itemTeaGoodsPrice2, @NonNull TextView itemTeaGoodsSpc1,
      @NonNull TextView itemTeaGoodsSpc2, @NonNull LinearLayout singleTeaGoodsLayout) {
    this.rootView = rootView;
    this.itemHomeTeaGoodsImage = itemHomeTeaGoodsImage;
    this.itemTeaGoodsDes = itemTeaGoodsDes;
    this.itemTeaGoodsDescribe1 = itemTeaGoodsDescribe1;
    this.itemTeaGoodsDescribe2 = itemTeaGoodsDescribe2;
    this.itemTeaGoodsDoubleLayout = itemTeaGoodsDoubleLayout;
    this.itemTeaGoodsImage1 = itemTeaGoodsImage1;
    this.itemTeaGoodsImage2 = itemTeaGoodsImage2;
    this.itemTeaGoodsLayout1 = itemTeaGoodsLayout1;
    this.itemTeaGoodsLayout2 = itemTeaGoodsLayout2;
    this.itemTeaGoodsName = itemTeaGoodsName;
    this.itemTeaGoodsName1 = itemTeaGoodsName1;
    this.itemTeaGoodsName2 = itemTeaGoodsName2;
    this.itemTeaGoodsPrice = itemTeaGoodsPrice;
    this.itemTeaGoodsPrice1 = itemTeaGoodsPrice1;
    this.itemTeaGoodsPrice2 = itemTeaGoodsPrice2;
    this.itemTeaGoodsSpc1 = itemTeaGoodsSpc1;
    this.itemTeaGoodsSpc2 = itemTeaGoodsSpc2;
    this.singleTeaGoodsLayout = singleTeaGoodsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the View return type of ViewBinding to the LinearLayout root.
    return rootView;
  }

  @NonNull
  public static ItemHomeTeaGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent: the root has no parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTeaGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false here, and the optional attach happens on the next line, after
    // inflation has already used parent to build layout params.
    View root = inflater.inflate(R.layout.item_home_tea_goods, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTeaGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The label lets each failed lookup skip the constructor call and go straight to the error
    // code, with id still holding the id that was just tried.
    missingId: {
      // Lookups run in a fixed order, so when several ids are missing only the first one in this
      // order is reported, and fixing it may expose the next one on a later run.
      id = R.id.item_home_tea_goods_image;
      ImageView itemHomeTeaGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeTeaGoodsImage == null) {
        break missingId;
      }

      id = R.id.item_tea_goods_des;
      TextView itemTeaGoodsDes = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaGoodsDes == null) {
        break missingId;
      }

      id = R.id.item_tea_goods_describe1;
      TextView itemTeaGoodsDescribe1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaGoodsDescribe1 == null) {
        break missingId;
      }

      id = R.id.item_tea_goods_describe2;
      TextView itemTeaGoodsDescribe2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaGoodsDescribe2 == null) {
        break missingId;
      }

      id = R.id.item_tea_goods_double_layout;
      LinearLayout itemTeaGoodsDoubleLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaGoodsDoubleLayout == null) {
        break missingId;
      }

      id = R.id.item_tea_goods_image1;
      ImageView itemTeaGoodsImage1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaGoodsImage1 == null) {
        break missingId;
      }

      id = R.id.item_tea_goods_image2;
      ImageView itemTeaGoodsImage2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaGoodsImage2 == null) {
        break missingId;
      }

      id = R.id.item_tea_goods_layout1;
      LinearLayout itemTeaGoodsLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaGoodsLayout1 == null) {
        break missingId;
      }

      id = R.id.item_tea_goods_layout2;
      LinearLayout itemTeaGoodsLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaGoodsLayout2 == null) {
        break missingId;
      }

      id = R.id.item_tea_goods_name;
      TextView itemTeaGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaGoodsName == null) {
        break missingId;
      }

      // For example, if only item_tea_goods_name1 is absent, the ten lookups above succeed, id is
      // set here, the null check breaks out, and the message names that resource.
      id = R.id.item_tea_goods_name1;
      TextView itemTeaGoodsName1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaGoodsName1 == null) {
        break missingId;
      }

      id = R.id.item_tea_goods_name2;
      TextView itemTeaGoodsName2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaGoodsName2 == null) {
        break missingId;
      }

      id = R.id.item_tea_goods_price;
      TextView itemTeaGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaGoodsPrice == null) {
        break missingId;
      }

      id = R.id.item_tea_goods_price1;
      TextView itemTeaGoodsPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaGoodsPrice1 == null) {
        break missingId;
      }

      id = R.id.item_tea_goods_price2;
      TextView itemTeaGoodsPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaGoodsPrice2 == null) {
        break missingId;
      }

      id = R.id.item_tea_goods_spc1;
      TextView itemTeaGoodsSpc1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaGoodsSpc1 == null) {
        break missingId;
      }

      id = R.id.item_tea_goods_spc2;
      TextView itemTeaGoodsSpc2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaGoodsSpc2 == null) {
        break missingId;
      }

      id = R.id.single_tea_goods_layout;
      LinearLayout singleTeaGoodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleTeaGoodsLayout == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view; rootView must itself be a
      // LinearLayout or the cast throws ClassCastException.
      return new ItemHomeTeaGoodsBinding((LinearLayout) rootView, itemHomeTeaGoodsImage,
          itemTeaGoodsDes, itemTeaGoodsDescribe1, itemTeaGoodsDescribe2, itemTeaGoodsDoubleLayout,
          itemTeaGoodsImage1, itemTeaGoodsImage2, itemTeaGoodsLayout1, itemTeaGoodsLayout2,
          itemTeaGoodsName, itemTeaGoodsName1, itemTeaGoodsName2, itemTeaGoodsPrice,
          itemTeaGoodsPrice1, itemTeaGoodsPrice2, itemTeaGoodsSpc1, itemTeaGoodsSpc2,
          singleTeaGoodsLayout);
    }
    // getResourceName returns the package:type/entry form, for example a name ending in
    // id/item_tea_goods_name1, and throws Resources.NotFoundException if the id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
