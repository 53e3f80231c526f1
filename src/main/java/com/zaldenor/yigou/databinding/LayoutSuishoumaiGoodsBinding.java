/*
 * Holds typed references to the eight required views of the goods layout: two images, two relative
 * containers and four text views, all under a LinearLayout root. inflate creates the tree and
 * hands it to bind. bind looks each view up under the root in a fixed order, then either
 * constructs the binding or throws with the name of the first id it could not find. Callers read
 * the public final fields and place the whole layout through getRoot.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class LayoutSuishoumaiGoodsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final RelativeLayout rlImGoods;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGuige;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  private LayoutSuishoumaiGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivGoods, @NonNull RelativeLayout rlCheck, @NonNull RelativeLayout rlImGoods,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGuige, @NonNull TextView tvOriginPrice,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivGoods = ivGoods;
    this.rlCheck = rlCheck;
    this.rlImGoods = rlImGoods;
    this.tvGoodsName = tvGoodsName;
    this.tvGuige = tvGuige;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuishoumaiGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuishoumaiGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so the value passed to bind is
    // always the inflated layout root.
    View root = inflater.inflate(R.layout.layout_suishoumai_goods, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuishoumaiGoodsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // A break from this labeled block skips the return and falls through to the error path; the
    // block can only be left by a break or by the return.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.rl_check;
      RelativeLayout rlCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlCheck == null) {
        break missingId;
      }

      id = R.id.rl_im_goods;
      RelativeLayout rlImGoods = ViewBindings.findChildViewById(rootView, id);
      if (rlImGoods == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_guige;
      TextView tvGuige = ViewBindings.findChildViewById(rootView, id);
      if (tvGuige == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // All eight views were found, so the constructor receives only non-null references.
      return new LayoutSuishoumaiGoodsBinding((LinearLayout) rootView, ivCheck, ivGoods, rlCheck,
          rlImGoods, tvGoodsName, tvGuige, tvOriginPrice, tvPrice);
    }
    // For example, if tv_origin_price is absent, the six views before it were found and id is
    // R.id.tv_origin_price when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
