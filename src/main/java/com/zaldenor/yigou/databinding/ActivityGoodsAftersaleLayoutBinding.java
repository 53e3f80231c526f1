/*
 * Gives typed access to the six named child views of activity_goods_aftersale_layout, whose root
 * is a ConstraintLayout. Both inflate overloads funnel into bind. bind looks the children up in
 * order and constructs the binding only if all are present; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class ActivityGoodsAftersaleLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so a layout with another root
   * class fails there with ClassCastException, after all child lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  /**
   * Only the RecyclerView itself is bound here; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView goodsRecyclerview;

  @NonNull
  public final ImageView selectAllImg;

  @NonNull
  public final TextView tvBottomPromt;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityGoodsAftersaleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNext, @NonNull RecyclerView goodsRecyclerview,
      @NonNull ImageView selectAllImg, @NonNull TextView tvBottomPromt,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.goodsRecyclerview = goodsRecyclerview;
    this.selectAllImg = selectAllImg;
    this.tvBottomPromt = tvBottomPromt;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsAftersaleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsAftersaleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at the inflater, and the parent only shapes layout params. The
    // addView below does the attaching, which needs a non-null parent whenever attachToParent is
    // true; that attachment happens before bind can throw.
    View root = inflater.inflate(R.layout.activity_goods_aftersale_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsAftersaleLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's id.
    int id;
    // The six lookups run in field order, and the first null breaks here with id naming that view.
    // For example, a missing select_all_img is the one reported even if tv_title is also absent.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.goods_recyclerview;
      RecyclerView goodsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecyclerview == null) {
        break missingId;
      }

      id = R.id.select_all_img;
      ImageView selectAllImg = ViewBindings.findChildViewById(rootView, id);
      if (selectAllImg == null) {
        break missingId;
      }

      id = R.id.tv_bottom_promt;
      TextView tvBottomPromt = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomPromt == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityGoodsAftersaleLayoutBinding((ConstraintLayout) rootView, btnNext,
          goodsRecyclerview, selectAllImg, tvBottomPromt, tvSubTitle, tvTitle);
    }
    // Resolves the failing id to a package:id/entry name for the exception message, for example
    // one ending in :id/btn_next when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
