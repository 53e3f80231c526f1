/*
 * Binds the dialog_promotion_activity_layout layout into one object: a ConstraintLayout root plus
 * seven required children. These include a background view, a countdown row with its
 * CountdownView, a description, a close image and a RecyclerView inside a SmartRefreshLayout.
 * Either inflate method or a direct bind call produces the object. bind checks each id in turn and
 * throws on the first one absent, so a returned instance has every reference non-null. Beyond
 * those final references no state is kept.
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

public final class DialogPromotionActivityLayoutBinding implements ViewBinding {
  /**
   * Root exposed by getRoot. bind casts the given view to ConstraintLayout once all children are
   * found, so another root type throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final LinearLayout countdownViewLayout;

  @NonNull
  public final TextView promotionDesTv;

  @NonNull
  public final ImageView quitBtn;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private DialogPromotionActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull CountdownView countdownView,
      @NonNull LinearLayout countdownViewLayout, @NonNull TextView promotionDesTv,
      @NonNull ImageView quitBtn, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.countdownView = countdownView;
    this.countdownViewLayout = countdownViewLayout;
    this.promotionDesTv = promotionDesTv;
    this.quitBtn = quitBtn;
    this.recycleView = recycleView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromotionActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromotionActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout's own root instead of the
    // parent. The flag is then honoured by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_promotion_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromotionActivityLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Seven lookups run in field order from background_view to smartRefreshLayout. With both
    // countdownView_layout and recycle_view absent, the message names countdownView_layout, since
    // it is checked first. Reaching the return means none were missing.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.countdownView;
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.countdownView_layout;
      LinearLayout countdownViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (countdownViewLayout == null) {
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

      return new DialogPromotionActivityLayoutBinding((ConstraintLayout) rootView, backgroundView,
          countdownView, countdownViewLayout, promotionDesTv, quitBtn, recycleView,
          smartRefreshLayout);
    }
    // getResourceName maps the stored id back to its package:id/entry name, so the exception cites
    // something like id/recycle_view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
