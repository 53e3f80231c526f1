/*
 * Binds a layout resource whose root is a ConstraintLayout to typed references for its text views,
 * progress views and a RushViewPager. Both inflate overloads pass the inflated root to bind. bind
 * looks up each required child in a fixed order and builds the immutable binding only once all of
 * them are found. The first child that is missing stops the lookup and raises a
 * NullPointerException naming that resource id.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;
import com.zaldenor.yigou.rushAppointment.RushViewPager;

public final class LayoutRushIncludeProcessBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind also assigns this same object to llViewpagerInfo.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout layoutOne;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it and getRoot return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llViewpagerInfo;

  @NonNull
  public final TextView tvAddressInfoTxt;

  @NonNull
  public final TextView tvCodeInfoTxt;

  @NonNull
  public final TextView tvQuaInfoTxt;

  @NonNull
  public final RelativeLayout tvQuaInfoTxtLayout;

  @NonNull
  public final View vProgress1;

  @NonNull
  public final View vProgressLine;

  @NonNull
  public final View vProgressNode2;

  @NonNull
  public final View vProgressNode3;

  @NonNull
  public final RushViewPager vpViewPager;

  /**
   * Only bind calls this constructor, and only after every lookup returned non-null, so no field
   * of a constructed binding is null.
   */
  private LayoutRushIncludeProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout layoutOne, @NonNull ConstraintLayout llViewpagerInfo,
      @NonNull TextView tvAddressInfoTxt, @NonNull TextView tvCodeInfoTxt,
      @NonNull TextView tvQuaInfoTxt, @NonNull RelativeLayout tvQuaInfoTxtLayout,
      @NonNull View vProgress1, @NonNull View vProgressLine, @NonNull View vProgressNode2,
      @NonNull View vProgressNode3, @NonNull RushViewPager vpViewPager) {
    this.rootView = rootView;
    this.layoutOne = layoutOne;
    this.llViewpagerInfo = llViewpagerInfo;
    this.tvAddressInfoTxt = tvAddressInfoTxt;
    this.tvCodeInfoTxt = tvCodeInfoTxt;
    this.tvQuaInfoTxt = tvQuaInfoTxt;
    this.tvQuaInfoTxtLayout = tvQuaInfoTxtLayout;
    this.vProgress1 = vProgress1;
    this.vProgressLine = vProgressLine;
    this.vProgressNode2 = vProgressNode2;
    this.vProgressNode3 = vProgressNode3;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRushIncludeProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRushIncludeProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attaching is done
    // separately because inflating with true would return the parent rather than the root that
    // bind needs. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_rush_include_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRushIncludeProcessBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.layout_one;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view of another class under this id throws ClassCastException instead of taking the
      // missing-id path.
      RelativeLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before any later id
      // is checked.
      ConstraintLayout llViewpagerInfo = (ConstraintLayout) rootView;

      id = R.id.tv_addressInfoTxt;
      TextView tvAddressInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInfoTxt == null) {
        break missingId;
      }

      id = R.id.tv_codeInfoTxt;
      TextView tvCodeInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeInfoTxt == null) {
        break missingId;
      }

      id = R.id.tv_quaInfoTxt;
      TextView tvQuaInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvQuaInfoTxt == null) {
        break missingId;
      }

      id = R.id.tv_quaInfoTxt_layout;
      RelativeLayout tvQuaInfoTxtLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvQuaInfoTxtLayout == null) {
        break missingId;
      }

      id = R.id.v_progress1;
      View vProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (vProgress1 == null) {
        break missingId;
      }

      id = R.id.v_progressLine;
      View vProgressLine = ViewBindings.findChildViewById(rootView, id);
      if (vProgressLine == null) {
        break missingId;
      }

      id = R.id.v_progressNode2;
      View vProgressNode2 = ViewBindings.findChildViewById(rootView, id);
      if (vProgressNode2 == null) {
        break missingId;
      }

      id = R.id.v_progressNode3;
      View vProgressNode3 = ViewBindings.findChildViewById(rootView, id);
      if (vProgressNode3 == null) {
        break missingId;
      }

      id = R.id.vp_viewPager;
      RushViewPager vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new LayoutRushIncludeProcessBinding((ConstraintLayout) rootView, layoutOne,
          llViewpagerInfo, tvAddressInfoTxt, tvCodeInfoTxt, tvQuaInfoTxt, tvQuaInfoTxtLayout,
          vProgress1, vProgressLine, vProgressNode2, vProgressNode3, vpViewPager);
    }
    // id still holds the last value set before the break, which is the first missing view in
    // lookup order; for example, with layout_one present but tv_addressInfoTxt absent, the message
    // names tv_addressInfoTxt even if later ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
