/*
 * Binds the item_goods_detail_activity_layout block, whose ShadowLayout root holds title,
 * description, icon and tip views. bind walks the children in a fixed order and checks each one
 * for null, and it takes naContainer from the root itself instead of a lookup. Only after all six
 * lookups succeed does it build the holder, and otherwise it throws naming the first missing id.
 */
package com.zaldenor.yigou.databinding;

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

import com.lihang.ShadowLayout;
import com.zaldenor.yigou.R;

public final class ItemGoodsDetailActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView activityDes;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final LinearLayout activityTitleLayout;

  @NonNull
  public final ImageView coudanIcon;

  @NonNull
  public final TextView coudanView;

  /**
   * The same object as rootView and getRoot, exposed under its own name, so a property set through
   * either one changes the same view.
   */
  @NonNull
  public final ShadowLayout naContainer;

  @NonNull
  public final TextView promotionTipsDes;

  private ItemGoodsDetailActivityLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull TextView activityDes, @NonNull TextView activityTitle,
      @NonNull LinearLayout activityTitleLayout, @NonNull ImageView coudanIcon,
      @NonNull TextView coudanView, @NonNull ShadowLayout naContainer,
      @NonNull TextView promotionTipsDes) {
    this.rootView = rootView;
    this.activityDes = activityDes;
    this.activityTitle = activityTitle;
    this.activityTitleLayout = activityTitleLayout;
    this.coudanIcon = coudanIcon;
    this.coudanView = coudanView;
    this.naContainer = naContainer;
    this.promotionTipsDes = promotionTipsDes;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, and the view is attached afterwards only if
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_detail_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailActivityLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_des;
      TextView activityDes = ViewBindings.findChildViewById(rootView, id);
      if (activityDes == null) {
        break missingId;
      }

      id = R.id.activity_title;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.activity_title_layout;
      LinearLayout activityTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleLayout == null) {
        break missingId;
      }

      id = R.id.coudan_icon;
      ImageView coudanIcon = ViewBindings.findChildViewById(rootView, id);
      if (coudanIcon == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: with coudan_view and promotion_tips_des both
      // missing, the break happens here and the message names coudan_view.
      id = R.id.coudan_view;
      TextView coudanView = ViewBindings.findChildViewById(rootView, id);
      if (coudanView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so no id is set and no null check follows, and
      // a root of any other class fails here with ClassCastException.
      ShadowLayout naContainer = (ShadowLayout) rootView;

      id = R.id.promotion_tips_des;
      TextView promotionTipsDes = ViewBindings.findChildViewById(rootView, id);
      if (promotionTipsDes == null) {
        break missingId;
      }

      // Reaching this line means all six lookups were non-null, which the constructor's @NonNull
      // fields rely on.
      return new ItemGoodsDetailActivityLayoutBinding((ShadowLayout) rootView, activityDes,
          activityTitle, activityTitleLayout, coudanIcon, coudanView, naContainer, promotionTipsDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
