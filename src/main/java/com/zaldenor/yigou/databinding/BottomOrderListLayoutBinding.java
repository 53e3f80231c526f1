/*
 * Binds the bottom_order_list_layout layout, a LinearLayout root holding eleven named children:
 * six TextViews, four LinearLayouts and one CountdownShowView. Both inflate methods build the tree
 * and hand it to bind. bind resolves the children one after another and builds the binding only
 * when every lookup succeeds. The first absent ID ends the process with an exception. Callers get
 * the root from getRoot and each child from its public final field. The fields are set once in the
 * constructor and are not reassigned.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.CountdownShowView;

public final class BottomOrderListLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomBtnLeft;

  @NonNull
  public final TextView bottomBtnRight;

  @NonNull
  public final LinearLayout bottomCommonLayout;

  @NonNull
  public final TextView goPayBtn;

  /**
   * A project type, resolved by the same ID lookup as the built-in widgets; the view under
   * my_countdownView must be a CountdownShowView.
   */
  @NonNull
  public final CountdownShowView myCountdownView;

  @NonNull
  public final TextView orderCancelBtn;

  @NonNull
  public final LinearLayout saveTeaDes;

  @NonNull
  public final LinearLayout saveTeaLayout;

  @NonNull
  public final TextView saveTeaNo;

  @NonNull
  public final TextView saveTeaYes;

  @NonNull
  public final LinearLayout waitPayLayout;

  /**
   * Private, so the only way to get an instance is bind, which guarantees all eleven arguments are
   * non-null.
   */
  private BottomOrderListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomBtnLeft, @NonNull TextView bottomBtnRight,
      @NonNull LinearLayout bottomCommonLayout, @NonNull TextView goPayBtn,
      @NonNull CountdownShowView myCountdownView, @NonNull TextView orderCancelBtn,
      @NonNull LinearLayout saveTeaDes, @NonNull LinearLayout saveTeaLayout,
      @NonNull TextView saveTeaNo, @NonNull TextView saveTeaYes,
      @NonNull LinearLayout waitPayLayout) {
    this.rootView = rootView;
    this.bottomBtnLeft = bottomBtnLeft;
    this.bottomBtnRight = bottomBtnRight;
    this.bottomCommonLayout = bottomCommonLayout;
    this.goPayBtn = goPayBtn;
    this.myCountdownView = myCountdownView;
    this.orderCancelBtn = orderCancelBtn;
    this.saveTeaDes = saveTeaDes;
    this.saveTeaLayout = saveTeaLayout;
    this.saveTeaNo = saveTeaNo;
    this.saveTeaYes = saveTeaYes;
    this.waitPayLayout = waitPayLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching, if requested, happens below so that bind always
    // receives the layout root itself.
    View root = inflater.inflate(R.layout.bottom_order_list_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomOrderListLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow field order. If bottom_btn_left and wait_pay_layout are both missing, only
      // bottom_btn_left is reported, because the first break ends the block.
      id = R.id.bottom_btn_left;
      TextView bottomBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLeft == null) {
        break missingId;
      }

      id = R.id.bottom_btn_right;
      TextView bottomBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnRight == null) {
        break missingId;
      }

      id = R.id.bottom_common_layout;
      LinearLayout bottomCommonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomCommonLayout == null) {
        break missingId;
      }

      id = R.id.go_pay_btn;
      TextView goPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (goPayBtn == null) {
        break missingId;
      }

      id = R.id.my_countdownView;
      // If a view exists under this ID but is not a CountdownShowView, the assignment throws
      // ClassCastException rather than breaking out.
      CountdownShowView myCountdownView = ViewBindings.findChildViewById(rootView, id);
      if (myCountdownView == null) {
        break missingId;
      }

      id = R.id.order_cancel_btn;
      TextView orderCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelBtn == null) {
        break missingId;
      }

      id = R.id.save_tea_des;
      LinearLayout saveTeaDes = ViewBindings.findChildViewById(rootView, id);
      if (saveTeaDes == null) {
        break missingId;
      }

      id = R.id.save_tea_layout;
      LinearLayout saveTeaLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveTeaLayout == null) {
        break missingId;
      }

      id = R.id.save_tea_no;
      TextView saveTeaNo = ViewBindings.findChildViewById(rootView, id);
      if (saveTeaNo == null) {
        break missingId;
      }

      id = R.id.save_tea_yes;
      TextView saveTeaYes = ViewBindings.findChildViewById(rootView, id);
      if (saveTeaYes == null) {
        break missingId;
      }

      id = R.id.wait_pay_layout;
      LinearLayout waitPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitPayLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several parameters share a
      // type, so a swap would still compile but wire the wrong views.
      return new BottomOrderListLayoutBinding((LinearLayout) rootView, bottomBtnLeft, bottomBtnRight,
          bottomCommonLayout, goPayBtn, myCountdownView, orderCancelBtn, saveTeaDes, saveTeaLayout,
          saveTeaNo, saveTeaYes, waitPayLayout);
    }
    // The name comes from the ID still stored in id at the break, for example one ending in
    // "id/go_pay_btn" when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
