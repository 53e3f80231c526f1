/*
 * Binds the ten child views of the search_teaproduct_view layout, which come in two matching sets
 * numbered 1 and 2: an image, a grid layout, a layout, an introduce text and a name text. bind
 * checks each one under the LinearLayout root in order. It aborts with a NullPointerException
 * naming the first missing id. The inflate overloads only create the layout and delegate to bind.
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

public final class SearchTeaproductViewBinding implements ViewBinding {
  /**
   * The root is the view callers attach or set as content, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so a binding never points at a
   * different view later.
   */
  @NonNull
  public final ImageView gridTeaProductImg1;

  @NonNull
  public final ImageView gridTeaProductImg2;

  @NonNull
  public final LinearLayout gridTeaProductLayout1;

  @NonNull
  public final LinearLayout gridTeaProductLayout2;

  @NonNull
  public final LinearLayout teaProductLayout1;

  @NonNull
  public final LinearLayout teaProductLayout2;

  @NonNull
  public final TextView tvTeaProductIntroduce1;

  @NonNull
  public final TextView tvTeaProductIntroduce2;

  @NonNull
  public final TextView tvTeaProductName1;

  @NonNull
  public final TextView tvTeaProductName2;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private SearchTeaproductViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gridTeaProductImg1, @NonNull ImageView gridTeaProductImg2,
      @NonNull LinearLayout gridTeaProductLayout1, @NonNull LinearLayout gridTeaProductLayout2,
      @NonNull LinearLayout teaProductLayout1, @NonNull LinearLayout teaProductLayout2,
      @NonNull TextView tvTeaProductIntroduce1, @NonNull TextView tvTeaProductIntroduce2,
      @NonNull TextView tvTeaProductName1, @NonNull TextView tvTeaProductName2) {
    this.rootView = rootView;
    this.gridTeaProductImg1 = gridTeaProductImg1;
    this.gridTeaProductImg2 = gridTeaProductImg2;
    this.gridTeaProductLayout1 = gridTeaProductLayout1;
    this.gridTeaProductLayout2 = gridTeaProductLayout2;
    this.teaProductLayout1 = teaProductLayout1;
    this.teaProductLayout2 = teaProductLayout2;
    this.tvTeaProductIntroduce1 = tvTeaProductIntroduce1;
    this.tvTeaProductIntroduce2 = tvTeaProductIntroduce2;
    this.tvTeaProductName1 = tvTeaProductName1;
    this.tvTeaProductName2 = tvTeaProductName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTeaproductViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the view to report.
    int id;
    // Each step overwrites id before its lookup, so the value left at a break always matches the
    // failed view. For example, if the first eight views exist and tv_tea_product_name1 does not,
    // id is R.id.tv_tea_product_name1 and tv_tea_product_name2 is never searched.
    missingId: {
      id = R.id.grid_tea_product_img1;
      ImageView gridTeaProductImg1 = ViewBindings.findChildViewById(rootView, id);
      if (gridTeaProductImg1 == null) {
        break missingId;
      }

      id = R.id.grid_tea_product_img2;
      ImageView gridTeaProductImg2 = ViewBindings.findChildViewById(rootView, id);
      if (gridTeaProductImg2 == null) {
        break missingId;
      }

      id = R.id.grid_tea_product_layout1;
      LinearLayout gridTeaProductLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (gridTeaProductLayout1 == null) {
        break missingId;
      }

      id = R.id.grid_tea_product_layout2;
      LinearLayout gridTeaProductLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (gridTeaProductLayout2 == null) {
        break missingId;
      }

      id = R.id.tea_product_layout1;
      LinearLayout teaProductLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (teaProductLayout1 == null) {
        break missingId;
      }

      id = R.id.tea_product_layout2;
      LinearLayout teaProductLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (teaProductLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_tea_product_introduce1;
      TextView tvTeaProductIntroduce1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaProductIntroduce1 == null) {
        break missingId;
      }

      id = R.id.tv_tea_product_introduce2;
      TextView tvTeaProductIntroduce2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaProductIntroduce2 == null) {
        break missingId;
      }

      id = R.id.tv_tea_product_name1;
      TextView tvTeaProductName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaProductName1 == null) {
        break missingId;
      }

      id = R.id.tv_tea_product_name2;
      TextView tvTeaProductName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaProductName2 == null) {
        break missingId;
      }

      // Arguments follow the constructor order; swapping two fields of the same type would still
      // compile but bind the wrong views.
      return new SearchTeaproductViewBinding((LinearLayout) rootView, gridTeaProductImg1,
          gridTeaProductImg2, gridTeaProductLayout1, gridTeaProductLayout2, teaProductLayout1,
          teaProductLayout2, tvTeaProductIntroduce1, tvTeaProductIntroduce2, tvTeaProductName1,
          tvTeaProductName2);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchTeaproductViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTeaproductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false applies the parent's layout params yet returns
    // the layout root itself, which bind needs. addView then attaches it when requested.
    View root = inflater.inflate(R.layout.search_teaproduct_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
