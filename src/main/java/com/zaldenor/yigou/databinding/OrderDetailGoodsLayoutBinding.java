/*
 * Binds the order_detail_goods_layout layout to an object that holds its twelve required children
 * under a LinearLayout root: a RelativeLayout, a FrameLayout, an ImageView, two nested
 * LinearLayouts and seven TextViews. Inflation and binding follow one path: inflate builds the
 * view tree, optionally adds it to a parent, and bind looks up each id in turn. Lookup order
 * decides which id an error reports, because the first missing one ends the search. The object
 * exists only when all twelve children were found.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class OrderDetailGoodsLayoutBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot. The public fields below are children
   * found under it; each is set once and is never null, because bind throws before construction
   * when any of them is missing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final FrameLayout endLayout;

  @NonNull
  public final ImageView ivSaveTeaIcon;

  /**
   * llGoods and llSaveTea are LinearLayouts found among the root's descendants, separate from the
   * root itself even though they share its type.
   */
  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final LinearLayout llSaveTea;

  @NonNull
  public final TextView tvBuyAgain;

  @NonNull
  public final TextView tvDeleteOrder;

  @NonNull
  public final TextView tvHasComment;

  @NonNull
  public final TextView tvOrderOperate;

  @NonNull
  public final TextView tvSaveTeaNo;

  @NonNull
  public final TextView tvSaveTeaYes;

  @NonNull
  public final TextView tvToComment;

  private OrderDetailGoodsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout commentLayout, @NonNull FrameLayout endLayout,
      @NonNull ImageView ivSaveTeaIcon, @NonNull LinearLayout llGoods,
      @NonNull LinearLayout llSaveTea, @NonNull TextView tvBuyAgain,
      @NonNull TextView tvDeleteOrder, @NonNull TextView tvHasComment,
      @NonNull TextView tvOrderOperate, @NonNull TextView tvSaveTeaNo,
      @NonNull TextView tvSaveTeaYes, @NonNull TextView tvToComment) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.endLayout = endLayout;
    this.ivSaveTeaIcon = ivSaveTeaIcon;
    this.llGoods = llGoods;
    this.llSaveTea = llSaveTea;
    this.tvBuyAgain = tvBuyAgain;
    this.tvDeleteOrder = tvDeleteOrder;
    this.tvHasComment = tvHasComment;
    this.tvOrderOperate = tvOrderOperate;
    this.tvSaveTeaNo = tvSaveTeaNo;
    this.tvSaveTeaYes = tvSaveTeaYes;
    this.tvToComment = tvToComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller puts getRoot() into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root, which bind
    // needs; attaching through the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.order_detail_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailGoodsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run in declaration order. If tv_has_comment is absent, comment_layout through
    // tv_delete_order are found, the eighth check breaks with id equal to R.id.tv_has_comment, and
    // the four later ids are never searched.
    missingId: {
      id = R.id.comment_layout;
      RelativeLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.end_layout;
      FrameLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.iv_saveTeaIcon;
      ImageView ivSaveTeaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveTeaIcon == null) {
        break missingId;
      }

      id = R.id.ll_goods;
      LinearLayout llGoods = ViewBindings.findChildViewById(rootView, id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.ll_saveTea;
      LinearLayout llSaveTea = ViewBindings.findChildViewById(rootView, id);
      if (llSaveTea == null) {
        break missingId;
      }

      id = R.id.tv_buy_again;
      TextView tvBuyAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAgain == null) {
        break missingId;
      }

      id = R.id.tv_delete_order;
      TextView tvDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteOrder == null) {
        break missingId;
      }

      id = R.id.tv_has_comment;
      TextView tvHasComment = ViewBindings.findChildViewById(rootView, id);
      if (tvHasComment == null) {
        break missingId;
      }

      id = R.id.tv_orderOperate;
      TextView tvOrderOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderOperate == null) {
        break missingId;
      }

      id = R.id.tv_saveTeaNo;
      TextView tvSaveTeaNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTeaNo == null) {
        break missingId;
      }

      id = R.id.tv_saveTeaYes;
      TextView tvSaveTeaYes = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTeaYes == null) {
        break missingId;
      }

      id = R.id.tv_to_comment;
      TextView tvToComment = ViewBindings.findChildViewById(rootView, id);
      if (tvToComment == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout's root element to
      // be a LinearLayout.
      return new OrderDetailGoodsLayoutBinding((LinearLayout) rootView, commentLayout, endLayout,
          ivSaveTeaIcon, llGoods, llSaveTea, tvBuyAgain, tvDeleteOrder, tvHasComment, tvOrderOperate,
          tvSaveTeaNo, tvSaveTeaYes, tvToComment);
    }
    // getResourceName turns the numeric id into its resource name, so the exception text
    // identifies the view and not just an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
