/*
 * Binds the grid_view layout for one grid cell: a LinearLayout root with an ImageView for a
 * product picture and two TextViews for its name and introduction. inflate builds the tree and
 * sends its root to bind. bind checks the image, the introduction and the name, in that order, and
 * throws for the first that is absent. The private constructor means every instance has all three
 * views set.
 */
package com.zaldenor.dyfindmodule.databinding;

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

import com.zaldenor.dyfindmodule.R;

public final class GridViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the LinearLayout that bind cast the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gridTeaProductImg;

  @NonNull
  public final TextView tvTeaProductIntroduce;

  @NonNull
  public final TextView tvTeaProductName;

  private GridViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView gridTeaProductImg,
      @NonNull TextView tvTeaProductIntroduce, @NonNull TextView tvTeaProductName) {
    this.rootView = rootView;
    this.gridTeaProductImg = gridTeaProductImg;
    this.tvTeaProductIntroduce = tvTeaProductIntroduce;
    this.tvTeaProductName = tvTeaProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root is left detached and its layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the grid_view root rather than the parent, which is what
    // bind needs to cast and search.
    View root = inflater.inflate(R.layout.grid_view, parent, false);
    // Passing true without a parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.grid_tea_product_img;
      ImageView gridTeaProductImg = ViewBindings.findChildViewById(rootView, id);
      if (gridTeaProductImg == null) {
        break missingId;
      }

      id = R.id.tv_tea_product_introduce;
      TextView tvTeaProductIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaProductIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_tea_product_name;
      TextView tvTeaProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaProductName == null) {
        break missingId;
      }

      // Reached only after all three lookups; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new GridViewBinding((LinearLayout) rootView, gridTeaProductImg, tvTeaProductIntroduce,
          tvTeaProductName);
    }
    // id names the first failed lookup, e.g. tv_tea_product_introduce when the image was found but
    // the introduction text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
