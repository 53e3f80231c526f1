/*
 * Inflates or wraps the item_home_tea_product layout and exposes its LinearLayout root and
 * thirteen required child views as final fields, so callers can reach each view without looking it
 * up again. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor. bind either finds every child or throws, so a returned instance never holds a null
 * view. Instances keep no state beyond these references.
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

public final class ItemHomeTeaProductBinding implements ViewBinding {
  /**
   * Held with its concrete LinearLayout type so getRoot can return it without a cast. It is
   * private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemHomeTeaproImage;

  @NonNull
  public final TextView itemTeaProductDes;

  @NonNull
  public final TextView itemTeaProductDescribe1;

  @NonNull
  public final TextView itemTeaProductDescribe2;

  @NonNull
  public final LinearLayout itemTeaProductDoubleLayout;

  @NonNull
  public final ImageView itemTeaProductImage1;

  @NonNull
  public final ImageView itemTeaProductImage2;

  @NonNull
  public final LinearLayout itemTeaProductLayout1;

  @NonNull
  public final LinearLayout itemTeaProductLayout2;

  @NonNull
  public final TextView itemTeaProductName;

  @NonNull
  public final TextView itemTeaProductName1;

  @NonNull
  public final TextView itemTeaProductName2;

  @NonNull
  public final LinearLayout singleTeaproLayout;

  /**
   * Private, so bind is the only way to create an instance. The references are stored as given,
   * and no null check is made here because bind has already rejected any missing view.
   */
  private ItemHomeTeaProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemHomeTeaproImage, @NonNull TextView itemTeaProductDes,
      @NonNull TextView itemTeaProductDescribe1, @NonNull TextView itemTeaProductDescribe2,
      @NonNull LinearLayout itemTeaProductDoubleLayout, @NonNull ImageView itemTeaProductImage1,
      @NonNull ImageView itemTeaProductImage2, @NonNull LinearLayout itemTeaProductLayout1,
      @NonNull LinearLayout itemTeaProductLayout2, @NonNull TextView itemTeaProductName,
      @NonNull TextView itemTeaProductName1, @NonNull TextView itemTeaProductName2,
      @NonNull LinearLayout singleTeaproLayout) {
    this.rootView = rootView;
    this.itemHomeTeaproImage = itemHomeTeaproImage;
    this.itemTeaProductDes = itemTeaProductDes;
    this.itemTeaProductDescribe1 = itemTeaProductDescribe1;
    this.itemTeaProductDescribe2 = itemTeaProductDescribe2;
    this.itemTeaProductDoubleLayout = itemTeaProductDoubleLayout;
    this.itemTeaProductImage1 = itemTeaProductImage1;
    this.itemTeaProductImage2 = itemTeaProductImage2;
    this.itemTeaProductLayout1 = itemTeaProductLayout1;
    this.itemTeaProductLayout2 = itemTeaProductLayout2;
    this.itemTeaProductName = itemTeaProductName;
    this.itemTeaProductName1 = itemTeaProductName1;
    this.itemTeaProductName2 = itemTeaProductName2;
    this.singleTeaproLayout = singleTeaproLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTeaProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build LayoutParams for the
    // root's layout_ attributes. Nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTeaProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root comes back rather than the parent, and
    // that root is what bind receives. The parent, when given, is used only to build matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_home_tea_product, parent, false);
    // parent must be non-null when this flag is true, or addView throws NullPointerException. The
    // view is added before bind runs, so a failing bind still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTeaProductBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so on a miss the variable already names the absent
      // view. For example, if item_tea_product_name1 is missing, the block exits with id equal to
      // R.id.item_tea_product_name1, and item_tea_product_name2 and single_teapro_layout are never
      // checked.
      id = R.id.item_home_teapro_image;
      // findChildViewById is generic, so a child that has this id but is not an ImageView fails
      // with ClassCastException at this assignment rather than reaching the null check.
      ImageView itemHomeTeaproImage = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeTeaproImage == null) {
        break missingId;
      }

      id = R.id.item_tea_product_des;
      TextView itemTeaProductDes = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaProductDes == null) {
        break missingId;
      }

      id = R.id.item_tea_product_describe1;
      TextView itemTeaProductDescribe1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaProductDescribe1 == null) {
        break missingId;
      }

      id = R.id.item_tea_product_describe2;
      TextView itemTeaProductDescribe2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaProductDescribe2 == null) {
        break missingId;
      }

      id = R.id.item_tea_product_double_layout;
      LinearLayout itemTeaProductDoubleLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaProductDoubleLayout == null) {
        break missingId;
      }

      id = R.id.item_tea_product_image1;
      ImageView itemTeaProductImage1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaProductImage1 == null) {
        break missingId;
      }

      id = R.id.item_tea_product_image2;
      ImageView itemTeaProductImage2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaProductImage2 == null) {
        break missingId;
      }

      id = R.id.item_tea_product_layout1;
      LinearLayout itemTeaProductLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaProductLayout1 == null) {
        break missingId;
      }

      id = R.id.item_tea_product_layout2;
      LinearLayout itemTeaProductLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaProductLayout2 == null) {
        break missingId;
      }

      id = R.id.item_tea_product_name;
      TextView itemTeaProductName = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaProductName == null) {
        break missingId;
      }

      id = R.id.item_tea_product_name1;
      TextView itemTeaProductName1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaProductName1 == null) {
        break missingId;
      }

      id = R.id.item_tea_product_name2;
      TextView itemTeaProductName2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaProductName2 == null) {
        break missingId;
      }

      id = R.id.single_teapro_layout;
      LinearLayout singleTeaproLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleTeaproLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, which is what makes the NonNull
      // field annotations hold.
      return new ItemHomeTeaProductBinding((LinearLayout) rootView, itemHomeTeaproImage,
          itemTeaProductDes, itemTeaProductDescribe1, itemTeaProductDescribe2,
          itemTeaProductDoubleLayout, itemTeaProductImage1, itemTeaProductImage2,
          itemTeaProductLayout1, itemTeaProductLayout2, itemTeaProductName, itemTeaProductName1,
          itemTeaProductName2, singleTeaproLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // says which view the layout lacks instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means a layout that no longer matches this class is caught
    // before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
