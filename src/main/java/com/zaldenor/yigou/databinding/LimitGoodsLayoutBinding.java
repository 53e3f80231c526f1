/*
 * Binds the limit goods layout to typed fields: a CountdownView, a RoundedImageView for the goods
 * image, two countdown LinearLayouts, and five text views for the constants and the hour, minute
 * and second. The ConstraintLayout root also serves as clContainer. inflate creates the tree and
 * hands it to bind. bind casts the root first, then looks up the nine children in order, and
 * either builds the binding or throws naming the first id not found.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.countdownview.CountdownView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zaldenor.yigou.R;

public final class LimitGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind assigns it from the root with a cast rather than a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * The lookup's result type is inferred from this field's type, so a view with this id that is
   * not a CountdownView throws ClassCastException in bind instead of being returned as null.
   */
  @NonNull
  public final CountdownView countdownViewLimit;

  @NonNull
  public final LinearLayout countdownViewShow;

  @NonNull
  public final RoundedImageView ivGoodsImage;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final TextView tvOver24Constant;

  @NonNull
  public final TextView tvStartConstant;

  @NonNull
  public final TextView tvTimerHour;

  @NonNull
  public final TextView tvTimerMinute;

  @NonNull
  public final TextView tvTimerSecond;

  /**
   * Reached from bind only after all nine lookups succeeded, so the root and every child reference
   * are non-null.
   */
  private LimitGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull CountdownView countdownViewLimit,
      @NonNull LinearLayout countdownViewShow, @NonNull RoundedImageView ivGoodsImage,
      @NonNull LinearLayout llCountdown, @NonNull TextView tvOver24Constant,
      @NonNull TextView tvStartConstant, @NonNull TextView tvTimerHour,
      @NonNull TextView tvTimerMinute, @NonNull TextView tvTimerSecond) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.countdownViewLimit = countdownViewLimit;
    this.countdownViewShow = countdownViewShow;
    this.ivGoodsImage = ivGoodsImage;
    this.llCountdown = llCountdown;
    this.tvOver24Constant = tvOver24Constant;
    this.tvStartConstant = tvStartConstant;
    this.tvTimerHour = tvTimerHour;
    this.tvTimerMinute = tvTimerMinute;
    this.tvTimerSecond = tvTimerSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and false: the layout comes back detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout itself; the parent, when given, only provides
    // layout params.
    View root = inflater.inflate(R.layout.limit_goods_layout, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitGoodsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is looked up, and no id needs to be set for this step.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.countdownView_limit;
      CountdownView countdownViewLimit = ViewBindings.findChildViewById(rootView, id);
      if (countdownViewLimit == null) {
        break missingId;
      }

      id = R.id.countdownView_show;
      LinearLayout countdownViewShow = ViewBindings.findChildViewById(rootView, id);
      if (countdownViewShow == null) {
        break missingId;
      }

      id = R.id.iv_goods_image;
      RoundedImageView ivGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImage == null) {
        break missingId;
      }

      id = R.id.ll_countdown;
      LinearLayout llCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llCountdown == null) {
        break missingId;
      }

      id = R.id.tv_over_24_constant;
      TextView tvOver24Constant = ViewBindings.findChildViewById(rootView, id);
      if (tvOver24Constant == null) {
        break missingId;
      }

      id = R.id.tv_start_constant;
      TextView tvStartConstant = ViewBindings.findChildViewById(rootView, id);
      if (tvStartConstant == null) {
        break missingId;
      }

      id = R.id.tv_timer_hour;
      TextView tvTimerHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerHour == null) {
        break missingId;
      }

      id = R.id.tv_timer_minute;
      TextView tvTimerMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerMinute == null) {
        break missingId;
      }

      id = R.id.tv_timer_second;
      TextView tvTimerSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerSecond == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as clContainer.
      return new LimitGoodsLayoutBinding((ConstraintLayout) rootView, clContainer,
          countdownViewLimit, countdownViewShow, ivGoodsImage, llCountdown, tvOver24Constant,
          tvStartConstant, tvTimerHour, tvTimerMinute, tvTimerSecond);
    }
    // For example, if every view up to tv_timer_hour is found but tv_timer_minute is not, id is
    // R.id.tv_timer_minute and its resource name is put in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
