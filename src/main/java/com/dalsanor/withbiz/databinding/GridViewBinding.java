/*
 * Binds a grid cell layout, with a LinearLayout root, to one product image and two text views, one
 * for the name and one for the introduction. Inflation and direct binding both end in bind, which
 * resolves all three children by id. The binding is only created when every lookup succeeds, so
 * its public fields are never null.
 */
package com.dalsanor.withbiz.databinding;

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

import com.dalsanor.withbiz.R;

public final class GridViewBinding implements ViewBinding {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on the bare layout root; addView then attaches
    // it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks the image first, then the introduction, then the name; the first null exits with id
    // naming that child, so one exception reports at most one missing view.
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

      // The root is cast to LinearLayout only after all three lookups succeed, so a wrong root
      // type surfaces as ClassCastException rather than as a missing-view message.
      return new GridViewBinding((LinearLayout) rootView, gridTeaProductImg, tvTeaProductIntroduce,
          tvTeaProductName);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
