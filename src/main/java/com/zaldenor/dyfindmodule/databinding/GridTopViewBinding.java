/*
 * Binds the grid_top_view layout, a LinearLayout holding an ImageView and a TextView. inflate
 * creates the tree and forwards its root to bind, which finds grid_top_img, then tv, and throws
 * naming whichever one is missing first.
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

public final class GridTopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gridTopImg;

  @NonNull
  public final TextView tv;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees both views are
   * non-null.
   */
  private GridTopViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView gridTopImg,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.gridTopImg = gridTopImg;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is added to it below when
    // requested.
    View root = inflater.inflate(R.layout.grid_top_view, parent, false);
    // A null parent with attachToParent true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridTopViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.grid_top_img;
      ImageView gridTopImg = ViewBindings.findChildViewById(rootView, id);
      if (gridTopImg == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view is not a LinearLayout.
      return new GridTopViewBinding((LinearLayout) rootView, gridTopImg, tv);
    }
    // If grid_top_img is missing, id still holds it and the message names that id even though tv
    // was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
