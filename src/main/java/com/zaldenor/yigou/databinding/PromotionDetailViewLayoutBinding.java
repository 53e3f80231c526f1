/*
 * Binds promotion_detail_view_layout, a LinearLayout root holding a description TextView and a
 * RecyclerView. The inflate overloads create the tree and hand it to bind, which looks up both
 * children and throws if either is absent. This class sets no adapter or layout manager on the
 * RecyclerView; it only exposes it.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

/**
 * 商品促销活动明细的 view
 */
public final class PromotionDetailViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView promotionDesTv;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private PromotionDetailViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView promotionDesTv, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.promotionDesTv = promotionDesTv;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionDetailViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionDetailViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the tree is attached by the addView below
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.promotion_detail_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionDetailViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // promotion_des_tv is checked before recycle_view; on the first miss the break leaves id at
    // that view, and the code after the block reports it.
    missingId: {
      id = R.id.promotion_des_tv;
      TextView promotionDesTv = ViewBindings.findChildViewById(rootView, id);
      if (promotionDesTv == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new PromotionDetailViewLayoutBinding((LinearLayout) rootView, promotionDesTv,
          recycleView);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
