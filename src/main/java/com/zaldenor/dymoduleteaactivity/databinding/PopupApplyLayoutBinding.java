/*
 * Gives typed, final references to fourteen views inside the popup_apply_layout resource, whose
 * root is a ConstraintLayout: one ItemAddSubView4Activity, one ImageView, four RelativeLayout
 * containers and eight TextViews. inflate loads the layout and forwards the root to bind, and bind
 * can also be called alone on a hierarchy inflated elsewhere. bind looks the views up one by one
 * in a fixed order and reaches the private constructor only when all fourteen are present, so
 * callers never receive a partly filled binding. Any absent view ends the lookups at once and
 * raises an exception instead.
 */
package com.zaldenor.dymoduleteaactivity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dymoduleteaactivity.R;
import com.zaldenor.dymoduleteaactivity.customview.ItemAddSubView4Activity;

public final class PopupApplyLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind received, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemAddSubView4Activity activityNumAdd;

  @NonNull
  public final ImageView ivActivityClose;

  @NonNull
  public final TextView regOnlyIndividual;

  @NonNull
  public final RelativeLayout rlActivityApplyNum;

  @NonNull
  public final RelativeLayout rlActivityPrice;

  @NonNull
  public final RelativeLayout rlActivityRemainNum;

  @NonNull
  public final RelativeLayout rlActivityTime;

  @NonNull
  public final TextView tvActivityDatetime;

  @NonNull
  public final TextView tvActivityPrice;

  @NonNull
  public final TextView tvActivityRemainNum;

  @NonNull
  public final TextView tvApplyNumTitle;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvRemainNumTitle;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Takes the views in the same order bind finds them; being private, it can only be reached from
   * bind after every lookup succeeded.
   */
  private PopupApplyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemAddSubView4Activity activityNumAdd, @NonNull ImageView ivActivityClose,
      @NonNull TextView regOnlyIndividual, @NonNull RelativeLayout rlActivityApplyNum,
      @NonNull RelativeLayout rlActivityPrice, @NonNull RelativeLayout rlActivityRemainNum,
      @NonNull RelativeLayout rlActivityTime, @NonNull TextView tvActivityDatetime,
      @NonNull TextView tvActivityPrice, @NonNull TextView tvActivityRemainNum,
      @NonNull TextView tvApplyNumTitle, @NonNull TextView tvPriceTitle,
      @NonNull TextView tvRemainNumTitle, @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.activityNumAdd = activityNumAdd;
    this.ivActivityClose = ivActivityClose;
    this.regOnlyIndividual = regOnlyIndividual;
    this.rlActivityApplyNum = rlActivityApplyNum;
    this.rlActivityPrice = rlActivityPrice;
    this.rlActivityRemainNum = rlActivityRemainNum;
    this.rlActivityTime = rlActivityTime;
    this.tvActivityDatetime = tvActivityDatetime;
    this.tvActivityPrice = tvActivityPrice;
    this.tvActivityRemainNum = tvActivityRemainNum;
    this.tvApplyNumTitle = tvApplyNumTitle;
    this.tvPriceTitle = tvPriceTitle;
    this.tvRemainNumTitle = tvRemainNumTitle;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, not a parent, even when inflate attached it
    // to one.
    return rootView;
  }

  @NonNull
  public static PopupApplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching: the root takes no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupApplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even with a parent, so the inflater returns the popup root itself rather
    // than the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.popup_apply_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupApplyLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names that view.
    int id;
    // The order of these lookups decides which id is reported: if tv_activity_price and
    // tv_time_title were both missing, the exception names tv_activity_price, because its check
    // runs first and breaks out before the later one.
    missingId: {
      id = R.id.activity_num_add;
      // findChildViewById is generic, so the declared ItemAddSubView4Activity type decides the
      // cast; a view of another class under this id throws ClassCastException here rather than
      // returning null.
      ItemAddSubView4Activity activityNumAdd = ViewBindings.findChildViewById(rootView, id);
      if (activityNumAdd == null) {
        break missingId;
      }

      id = R.id.iv_activity_close;
      ImageView ivActivityClose = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityClose == null) {
        break missingId;
      }

      id = R.id.reg_only_individual;
      TextView regOnlyIndividual = ViewBindings.findChildViewById(rootView, id);
      if (regOnlyIndividual == null) {
        break missingId;
      }

      id = R.id.rl_activity_apply_num;
      RelativeLayout rlActivityApplyNum = ViewBindings.findChildViewById(rootView, id);
      if (rlActivityApplyNum == null) {
        break missingId;
      }

      id = R.id.rl_activity_price;
      RelativeLayout rlActivityPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlActivityPrice == null) {
        break missingId;
      }

      id = R.id.rl_activity_remain_num;
      RelativeLayout rlActivityRemainNum = ViewBindings.findChildViewById(rootView, id);
      if (rlActivityRemainNum == null) {
        break missingId;
      }

      id = R.id.rl_activity_time;
      RelativeLayout rlActivityTime = ViewBindings.findChildViewById(rootView, id);
      if (rlActivityTime == null) {
        break missingId;
      }

      id = R.id.tv_activity_datetime;
      TextView tvActivityDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDatetime == null) {
        break missingId;
      }

      id = R.id.tv_activity_price;
      TextView tvActivityPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPrice == null) {
        break missingId;
      }

      id = R.id.tv_activity_remain_num;
      TextView tvActivityRemainNum = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRemainNum == null) {
        break missingId;
      }

      id = R.id.tv_apply_num_title;
      TextView tvApplyNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_remain_num_title;
      TextView tvRemainNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the cast then requires the root
      // itself to be a ConstraintLayout.
      return new PopupApplyLayoutBinding((ConstraintLayout) rootView, activityNumAdd,
          ivActivityClose, regOnlyIndividual, rlActivityApplyNum, rlActivityPrice,
          rlActivityRemainNum, rlActivityTime, tvActivityDatetime, tvActivityPrice,
          tvActivityRemainNum, tvApplyNumTitle, tvPriceTitle, tvRemainNumTitle, tvTimeTitle);
    }
    // A layout mismatch surfaces as NullPointerException carrying the full resource name, such as
    // com.zaldenor.dymoduleteaactivity:id/tv_price_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
