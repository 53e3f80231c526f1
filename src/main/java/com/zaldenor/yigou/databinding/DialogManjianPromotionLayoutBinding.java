/*
 * Binds the views of the dialog_manjian_promotion_layout layout into one object: a
 * ConstraintLayout root plus nine required children, among them a countdown row, a refreshable
 * list and a close image. Both inflate methods end in bind, and callers may also call bind
 * directly with a tree they already inflated. bind looks up every child by id and throws if any is
 * absent, so a returned object always holds all ten references. The object keeps no state beyond
 * these final view references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.countdownview.CountdownView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zaldenor.yigou.R;

public final class DialogManjianPromotionLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout only after all lookups
   * succeed, so a layout with another top element fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView countdownPromotionDes;

  @NonNull
  public final LinearLayout countdownPromotionLayout;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final TextView promotionDesTv;

  @NonNull
  public final ImageView quitBtn;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Private so that instances come only from bind, after every argument has been found non-null.
   */
  private DialogManjianPromotionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull TextView countdownPromotionDes,
      @NonNull LinearLayout countdownPromotionLayout, @NonNull CountdownView countdownView,
      @NonNull TextView promotionDesTv, @NonNull ImageView quitBtn,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.countdownPromotionDes = countdownPromotionDes;
    this.countdownPromotionLayout = countdownPromotionLayout;
    this.countdownView = countdownView;
    this.promotionDesTv = promotionDesTv;
    this.quitBtn = quitBtn;
    this.recycleView = recycleView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent the inflater builds no layout params
   * for the root, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static DialogManjianPromotionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManjianPromotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater derive the root's layout params from
    // the parent. It still returns the inflated root rather than the parent, so bind receives the
    // layout's own top view.
    View root = inflater.inflate(R.layout.dialog_manjian_promotion_layout, parent, false);
    // attachToParent true requires a non-null parent, because the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManjianPromotionLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported. If both countdown_promotion_des and quit_btn were
    // absent, the exception would name countdown_promotion_des. Reaching the return means all nine
    // lookups succeeded.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.countdown_promotion_des;
      TextView countdownPromotionDes = ViewBindings.findChildViewById(rootView, id);
      if (countdownPromotionDes == null) {
        break missingId;
      }

      id = R.id.countdown_promotion_layout;
      LinearLayout countdownPromotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (countdownPromotionLayout == null) {
        break missingId;
      }

      id = R.id.countdownView;
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.promotion_des_tv;
      TextView promotionDesTv = ViewBindings.findChildViewById(rootView, id);
      if (promotionDesTv == null) {
        break missingId;
      }

      id = R.id.quit_btn;
      ImageView quitBtn = ViewBindings.findChildViewById(rootView, id);
      if (quitBtn == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogManjianPromotionLayoutBinding((ConstraintLayout) rootView, backgroundView,
          countdownPromotionDes, countdownPromotionLayout, countdownView, promotionDesTv, quitBtn,
          recycleView, smartRefreshLayout, titleText);
    }
    // getResourceName maps the numeric id back to its package:id/entry name, so the message reads
    // like id/title_text rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
