/*
 * Binds the item_goods_wait_rating_list layout, whose root is a ShadowLayout holding a
 * LinearLayout container and two TextViews. bind resolves the three children in order: container,
 * combine-rating text, date text. It builds the binding only when all three are found; otherwise
 * it throws a NullPointerException carrying the resource name of the first absent ID. Both inflate
 * overloads only create the tree and delegate to bind, so both paths apply the same checks.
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

import com.lihang.ShadowLayout;
import com.zaldenor.yigou.R;

public final class ItemGoodsWaitRatingListBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Typed as LinearLayout, so ViewGroup methods such as addView are available without a cast.
   */
  @NonNull
  public final LinearLayout llGoodsContainer;

  @NonNull
  public final TextView tvCombineRating;

  @NonNull
  public final TextView tvDate;

  private ItemGoodsWaitRatingListBinding(@NonNull ShadowLayout rootView,
      @NonNull LinearLayout llGoodsContainer, @NonNull TextView tvCombineRating,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.llGoodsContainer = llGoodsContainer;
    this.tvCombineRating = tvCombineRating;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsWaitRatingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsWaitRatingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_wait_rating_list, parent, false);
    // attachToParent true needs a non-null parent. The view is added after parent's existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsWaitRatingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_goods_container;
      LinearLayout llGoodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsContainer == null) {
        break missingId;
      }

      id = R.id.tv_combine_rating;
      TextView tvCombineRating = ViewBindings.findChildViewById(rootView, id);
      if (tvCombineRating == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ShadowLayout.
      return new ItemGoodsWaitRatingListBinding((ShadowLayout) rootView, llGoodsContainer,
          tvCombineRating, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
