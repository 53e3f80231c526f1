/*
 * Wraps the inflated sale_plan_view_layout tree in one object whose public final fields hold its
 * 20 required descendant views, so callers reach them without repeated lookups. Control enters
 * through either inflate overload, which inflates the layout and hands the root to bind, or
 * straight through bind when a tree already exists. bind looks each view up by id in a fixed order
 * and calls the private constructor only once all 20 are found. The first missing id aborts the
 * whole bind with a NullPointerException naming it.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class SalePlanViewLayoutBinding implements ViewBinding {
  /**
   * Kept as a FrameLayout because bind casts the root to that type, so getRoot can return it
   * without widening to View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appointmentBtn;

  @NonNull
  public final TextView appointmentTime;

  @NonNull
  public final TextView appointmentTimeEnd;

  @NonNull
  public final TextView drawLotsTimeBtn;

  @NonNull
  public final View drawLotsTimeLine;

  @NonNull
  public final TextView drawLotsTimeTime;

  @NonNull
  public final TextView ruleContentTv;

  @NonNull
  public final TextView ruleTitleTv;

  @NonNull
  public final ConstraintLayout salePlanLayout;

  @NonNull
  public final View salePlanPoint;

  @NonNull
  public final View salePlanPointLine;

  @NonNull
  public final TextView salePlanRule;

  @NonNull
  public final LinearLayout salePlanRuleLayout;

  @NonNull
  public final LinearLayout salePlanRuleView;

  @NonNull
  public final TextView salePlanTitleText;

  @NonNull
  public final ImageView saleRuleRightIcon;

  @NonNull
  public final TextView subscribeGoodsLable;

  @NonNull
  public final TextView subscribeGoodsLimitDesc;

  @NonNull
  public final TextView subscribeGoodsNum;

  @NonNull
  public final TextView subscribeGoodsPrice;

  private SalePlanViewLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView appointmentBtn,
      @NonNull TextView appointmentTime, @NonNull TextView appointmentTimeEnd,
      @NonNull TextView drawLotsTimeBtn, @NonNull View drawLotsTimeLine,
      @NonNull TextView drawLotsTimeTime, @NonNull TextView ruleContentTv,
      @NonNull TextView ruleTitleTv, @NonNull ConstraintLayout salePlanLayout,
      @NonNull View salePlanPoint, @NonNull View salePlanPointLine, @NonNull TextView salePlanRule,
      @NonNull LinearLayout salePlanRuleLayout, @NonNull LinearLayout salePlanRuleView,
      @NonNull TextView salePlanTitleText, @NonNull ImageView saleRuleRightIcon,
      @NonNull TextView subscribeGoodsLable, @NonNull TextView subscribeGoodsLimitDesc,
      @NonNull TextView subscribeGoodsNum, @NonNull TextView subscribeGoodsPrice) {
    this.rootView = rootView;
    this.appointmentBtn = appointmentBtn;
    this.appointmentTime = appointmentTime;
    this.appointmentTimeEnd = appointmentTimeEnd;
    this.drawLotsTimeBtn = drawLotsTimeBtn;
    this.drawLotsTimeLine = drawLotsTimeLine;
    this.drawLotsTimeTime = drawLotsTimeTime;
    this.ruleContentTv = ruleContentTv;
    this.ruleTitleTv = ruleTitleTv;
    this.salePlanLayout = salePlanLayout;
    this.salePlanPoint = salePlanPoint;
    this.salePlanPointLine = salePlanPointLine;
    this.salePlanRule = salePlanRule;
    this.salePlanRuleLayout = salePlanRuleLayout;
    this.salePlanRuleView = salePlanRuleView;
    this.salePlanTitleText = salePlanTitleText;
    this.saleRuleRightIcon = saleRuleRightIcon;
    this.subscribeGoodsLable = subscribeGoodsLable;
    this.subscribeGoodsLimitDesc = subscribeGoodsLimitDesc;
    this.subscribeGoodsNum = subscribeGoodsNum;
    this.subscribeGoodsPrice = subscribeGoodsPrice;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, so adding it to a container adds every
   * view held by the fields.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not built against any container; use
   * the three-argument form when a target parent's layout params matter.
   */
  @NonNull
  public static SalePlanViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalePlanViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving the attach step to the check below.
    View root = inflater.inflate(R.layout.sale_plan_view_layout, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException; the view is appended after any existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalePlanViewLayoutBinding bind(@NonNull View rootView) {
    // Assigned before each search so that, after a break, it still names the view that was not
    // found.
    int id;
    // The labeled block is a single failure exit: any break skips the constructor call and falls
    // through to the exception code after the block.
    missingId: {
      id = R.id.appointment_btn;
      // findChildViewById searches below rootView and returns null when nothing has the id; the
      // result is cast to the declared type, so a view with the right id but another class throws
      // ClassCastException here instead of returning null.
      TextView appointmentBtn = ViewBindings.findChildViewById(rootView, id);
      if (appointmentBtn == null) {
        break missingId;
      }

      id = R.id.appointment_time;
      TextView appointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTime == null) {
        break missingId;
      }

      id = R.id.appointment_time_end;
      TextView appointmentTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTimeEnd == null) {
        break missingId;
      }

      id = R.id.drawLotsTime_btn;
      TextView drawLotsTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (drawLotsTimeBtn == null) {
        break missingId;
      }

      id = R.id.drawLotsTime_line;
      // Declared as plain View, so any widget class carrying this id is accepted.
      View drawLotsTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (drawLotsTimeLine == null) {
        break missingId;
      }

      id = R.id.drawLotsTime_time;
      TextView drawLotsTimeTime = ViewBindings.findChildViewById(rootView, id);
      if (drawLotsTimeTime == null) {
        break missingId;
      }

      id = R.id.rule_content_tv;
      TextView ruleContentTv = ViewBindings.findChildViewById(rootView, id);
      if (ruleContentTv == null) {
        break missingId;
      }

      id = R.id.rule_title_tv;
      TextView ruleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ruleTitleTv == null) {
        break missingId;
      }

      id = R.id.sale_plan_layout;
      ConstraintLayout salePlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (salePlanLayout == null) {
        break missingId;
      }

      id = R.id.sale_plan_point;
      View salePlanPoint = ViewBindings.findChildViewById(rootView, id);
      if (salePlanPoint == null) {
        break missingId;
      }

      id = R.id.sale_plan_point_line;
      View salePlanPointLine = ViewBindings.findChildViewById(rootView, id);
      if (salePlanPointLine == null) {
        break missingId;
      }

      id = R.id.sale_plan_rule;
      TextView salePlanRule = ViewBindings.findChildViewById(rootView, id);
      if (salePlanRule == null) {
        break missingId;
      }

      id = R.id.sale_plan_rule_layout;
      LinearLayout salePlanRuleLayout = ViewBindings.findChildViewById(rootView, id);
      if (salePlanRuleLayout == null) {
        break missingId;
      }

      id = R.id.sale_plan_rule_view;
      LinearLayout salePlanRuleView = ViewBindings.findChildViewById(rootView, id);
      if (salePlanRuleView == null) {
        break missingId;
      }

      id = R.id.sale_plan_title_text;
      TextView salePlanTitleText = ViewBindings.findChildViewById(rootView, id);
      if (salePlanTitleText == null) {
        break missingId;
      }

      id = R.id.sale_rule_right_icon;
      ImageView saleRuleRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (saleRuleRightIcon == null) {
        break missingId;
      }

      id = R.id.subscribe_goods_lable;
      TextView subscribeGoodsLable = ViewBindings.findChildViewById(rootView, id);
      if (subscribeGoodsLable == null) {
        break missingId;
      }

      id = R.id.subscribe_goods_limit_desc;
      TextView subscribeGoodsLimitDesc = ViewBindings.findChildViewById(rootView, id);
      if (subscribeGoodsLimitDesc == null) {
        break missingId;
      }

      id = R.id.subscribe_goods_num;
      TextView subscribeGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (subscribeGoodsNum == null) {
        break missingId;
      }

      id = R.id.subscribe_goods_price;
      TextView subscribeGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (subscribeGoodsPrice == null) {
        break missingId;
      }

      // Reached only when all 20 lookups succeeded; the cast requires the root itself to be a
      // FrameLayout, and that check comes after every child was found.
      return new SalePlanViewLayoutBinding((FrameLayout) rootView, appointmentBtn, appointmentTime,
          appointmentTimeEnd, drawLotsTimeBtn, drawLotsTimeLine, drawLotsTimeTime, ruleContentTv,
          ruleTitleTv, salePlanLayout, salePlanPoint, salePlanPointLine, salePlanRule,
          salePlanRuleLayout, salePlanRuleView, salePlanTitleText, saleRuleRightIcon,
          subscribeGoodsLable, subscribeGoodsLimitDesc, subscribeGoodsNum, subscribeGoodsPrice);
    }
    // Example: if appointment_btn and appointment_time are found but appointment_time_end is not,
    // id still equals R.id.appointment_time_end here, and getResourceName turns it into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in the lookup order is reported; views later in the order are
    // never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
