/*
 * Binds the cart_goods_activity_label_layout layout, a LinearLayout root holding an activityLabel
 * TextView and a moreDetail ImageView. inflate builds the tree and calls bind. bind looks up the
 * label and then the image, and returns a binding with both or throws naming the first missing
 * one.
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

import com.zaldenor.yigou.R;

public final class CartGoodsActivityLabelLayoutBinding implements ViewBinding {
  /**
   * Returned through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityLabel;

  @NonNull
  public final ImageView moreDetail;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private CartGoodsActivityLabelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityLabel, @NonNull ImageView moreDetail) {
    this.rootView = rootView;
    this.activityLabel = activityLabel;
    this.moreDetail = moreDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartGoodsActivityLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartGoodsActivityLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching is done by the check below.
    View root = inflater.inflate(R.layout.cart_goods_activity_label_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartGoodsActivityLabelLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      // The label is checked first, so with both children missing the error names activity_label.
      id = R.id.activity_label;
      TextView activityLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityLabel == null) {
        break missingId;
      }

      id = R.id.more_detail;
      ImageView moreDetail = ViewBindings.findChildViewById(rootView, id);
      if (moreDetail == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CartGoodsActivityLabelLayoutBinding((LinearLayout) rootView, activityLabel,
          moreDetail);
    }
    // id still holds the ID whose lookup returned null when the break ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
