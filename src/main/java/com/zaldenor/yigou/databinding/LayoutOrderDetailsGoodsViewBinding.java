/*
 * Inflates or binds the layout_order_details_goods_view resource, whose root is a LinearLayout,
 * and keeps references to four of its children. The inflate overloads only differ in whether a
 * parent is used and attached, and both finish in bind. bind looks the children up by ID in field
 * order and throws with the name of the first one that is absent. The binding's fields are final
 * and non-null once construction succeeds.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class LayoutOrderDetailsGoodsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout goodsLayout;

  @NonNull
  public final LinearLayout packageTitleLayout;

  @NonNull
  public final TextView tvPackageTitle;

  /**
   * Typed as a plain View, so the lookup accepts any view class that carries this ID.
   */
  @NonNull
  public final View vLineTop;

  private LayoutOrderDetailsGoodsViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goodsLayout, @NonNull LinearLayout packageTitleLayout,
      @NonNull TextView tvPackageTitle, @NonNull View vLineTop) {
    this.rootView = rootView;
    this.goodsLayout = goodsLayout;
    this.packageTitleLayout = packageTitleLayout;
    this.tvPackageTitle = tvPackageTitle;
    this.vLineTop = vLineTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailsGoodsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailsGoodsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false yields LayoutParams from the parent while still
    // returning the inflated root for bind.
    View root = inflater.inflate(R.layout.layout_order_details_goods_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailsGoodsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // A break from any lookup lands after this block, where id names the view that was not found.
    missingId: {
      id = R.id.goods_layout;
      LinearLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      id = R.id.package_title_layout;
      LinearLayout packageTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_packageTitle;
      TextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTitle == null) {
        break missingId;
      }

      id = R.id.v_lineTop;
      View vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new LayoutOrderDetailsGoodsViewBinding((LinearLayout) rootView, goodsLayout,
          packageTitleLayout, tvPackageTitle, vLineTop);
    }
    // The resource name replaces the raw integer, so a missing v_lineTop is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
