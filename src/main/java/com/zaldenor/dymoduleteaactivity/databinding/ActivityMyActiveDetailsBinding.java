/*
 * Turns the activity_my_active_details layout into one object whose typed fields give direct
 * access to every view the screen needs. Callers either call inflate, which builds the view tree
 * and passes it to bind, or call bind on a tree they already have. bind looks up each required
 * child by id and stops at the first one it cannot find, throwing an exception that names that id.
 * Only when all of them are found does it call the private constructor. That constructor stores
 * each view once in a final field, and getRoot later hands back the same root.
 */
package com.zaldenor.dymoduleteaactivity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.TitleScrollView;
import com.zaldenor.dymoduleteaactivity.R;

/**
 * Instances are immutable: every field is final and is set once, in the private constructor, so
 * the only way to get one is through bind, directly or via inflate. The fields keep references to
 * views owned by the layout's hierarchy; the binding itself creates no views.
 */
public final class ActivityMyActiveDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to ConstraintLayout in bind; it is what getRoot returns and is
   * separate from the vMain child, which is looked up by its own id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnActiveDetails;

  @NonNull
  public final ConstraintLayout clAuth;

  @NonNull
  public final ImageView ivActiveState;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivAuthIcon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackTitle;

  @NonNull
  public final ImageView ivBgImg;

  @NonNull
  public final ImageView ivDataTxt;

  @NonNull
  public final ImageView ivGray;

  @NonNull
  public final ImageView ivPayMoney;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llDis;

  @NonNull
  public final RelativeLayout rlTitleGroup;

  /**
   * Declared as plain View, so bind accepts whatever view class the layout uses for this id.
   */
  @NonNull
  public final View statusView;

  /**
   * Uses a view class from another package, so the layout must declare exactly this class (or a
   * subclass) for tsv_scrollView, or the lookup in bind fails with a cast error.
   */
  @NonNull
  public final TitleScrollView tsvScrollView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAuthCode;

  @NonNull
  public final TextView tvAuthCodeTxt;

  @NonNull
  public final TextView tvBackTitle;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvDisTxt;

  @NonNull
  public final TextView tvDistanceNum;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderInfoTxt;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderNumTxt;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayMoneyTxt;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayTimeTxt;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvPayWayTxt;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine0;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vLine5;

  @NonNull
  public final View vLine6;

  /**
   * A ConstraintLayout child found by id beneath the root, not the root itself, even though both
   * share the same type.
   */
  @NonNull
  public final ConstraintLayout vMain;

  @NonNull
  public final View vTitleBgWhite;

  @NonNull
  public final View vView;

  /**
   * Private so that only bind can call it, after every view has been found and checked for null.
   * Many parameters share a type (View, TextView, ImageView), so the argument order in bind must
   * match this list exactly: swapping two neighbours of the same type still compiles but silently
   * wires each field to the wrong view.
   */
  private ActivityMyActiveDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnActiveDetails, @NonNull ConstraintLayout clAuth,
      @NonNull ImageView ivActiveState, @NonNull ImageView ivAddress, @NonNull ImageView ivAuthIcon,
      @NonNull ImageView ivBack, @NonNull ImageView ivBackTitle, @NonNull ImageView ivBgImg,
      @NonNull ImageView ivDataTxt, @NonNull ImageView ivGray, @NonNull ImageView ivPayMoney,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llDis,
      @NonNull RelativeLayout rlTitleGroup, @NonNull View statusView,
      @NonNull TitleScrollView tsvScrollView, @NonNull TextView tvAddress,
      @NonNull TextView tvAuthCode, @NonNull TextView tvAuthCodeTxt, @NonNull TextView tvBackTitle,
      @NonNull TextView tvData, @NonNull TextView tvDescribe, @NonNull TextView tvDisTxt,
      @NonNull TextView tvDistanceNum, @NonNull TextView tvLocation, @NonNull TextView tvMoney,
      @NonNull TextView tvOrderInfoTxt, @NonNull TextView tvOrderNum,
      @NonNull TextView tvOrderNumTxt, @NonNull TextView tvPayMoney,
      @NonNull TextView tvPayMoneyTxt, @NonNull TextView tvPayTime,
      @NonNull TextView tvPayTimeTxt, @NonNull TextView tvPayWay, @NonNull TextView tvPayWayTxt,
      @NonNull TextView tvTitle, @NonNull View vLine0, @NonNull View vLine1, @NonNull View vLine2,
      @NonNull View vLine3, @NonNull View vLine4, @NonNull View vLine5, @NonNull View vLine6,
      @NonNull ConstraintLayout vMain, @NonNull View vTitleBgWhite, @NonNull View vView) {
    // Plain assignment of each argument to the field of the same name; no view is copied or
    // altered here.
    this.rootView = rootView;
    this.btnActiveDetails = btnActiveDetails;
    this.clAuth = clAuth;
    this.ivActiveState = ivActiveState;
    this.ivAddress = ivAddress;
    this.ivAuthIcon = ivAuthIcon;
    this.ivBack = ivBack;
    this.ivBackTitle = ivBackTitle;
    this.ivBgImg = ivBgImg;
    this.ivDataTxt = ivDataTxt;
    this.ivGray = ivGray;
    this.ivPayMoney = ivPayMoney;
    this.llAddress = llAddress;
    this.llDis = llDis;
    this.rlTitleGroup = rlTitleGroup;
    this.statusView = statusView;
    this.tsvScrollView = tsvScrollView;
    this.tvAddress = tvAddress;
    this.tvAuthCode = tvAuthCode;
    this.tvAuthCodeTxt = tvAuthCodeTxt;
    this.tvBackTitle = tvBackTitle;
    this.tvData = tvData;
    this.tvDescribe = tvDescribe;
    this.tvDisTxt = tvDisTxt;
    this.tvDistanceNum = tvDistanceNum;
    this.tvLocation = tvLocation;
    this.tvMoney = tvMoney;
    this.tvOrderInfoTxt = tvOrderInfoTxt;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderNumTxt = tvOrderNumTxt;
    this.tvPayMoney = tvPayMoney;
    this.tvPayMoneyTxt = tvPayMoneyTxt;
    this.tvPayTime = tvPayTime;
    this.tvPayTimeTxt = tvPayTimeTxt;
    this.tvPayWay = tvPayWay;
    this.tvPayWayTxt = tvPayWayTxt;
    this.tvTitle = tvTitle;
    this.vLine0 = vLine0;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vLine5 = vLine5;
    this.vLine6 = vLine6;
    this.vMain = vMain;
    this.vTitleBgWhite = vTitleBgWhite;
    this.vView = vView;
  }

  /**
   * Satisfies the ViewBinding contract with a narrower return type, so callers get the
   * ConstraintLayout without casting; each call returns the same instance that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates without a parent and without attaching. With no parent, the
   * inflater has nothing to build layout parameters from, so the root's own layout attributes from
   * XML are not applied until the caller adds the view to a container.
   */
  @NonNull
  public static ActivityMyActiveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyActiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is still
    // passed so it can supply layout parameters for the root. Attaching is done by hand below, so
    // that both paths return the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_my_active_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object refers to views that are already in
    // the parent when one was given.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and must be a ConstraintLayout, otherwise the cast at
   * construction throws ClassCastException. Every id below is looked up inside rootView's
   * hierarchy, and any one that is absent makes the method throw instead of returning a partial
   * binding.
   */
  @NonNull
  public static ActivityMyActiveDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    // A labelled block instead of a chain of returns: success returns from inside it, so the code
    // after the block runs only after a break, with id still holding the id that failed.
    missingId: {
      // The lookups run in this fixed order, and only the first failure is reported. For example,
      // if both iv_back and tv_title were absent, the message would name iv_back, and tv_title
      // would go unnoticed until iv_back was restored.
      id = R.id.btn_activeDetails;
      // findChildViewById is generic, so the cast to the declared type happens on assignment. If
      // the layout uses an incompatible class for this id, a ClassCastException is thrown here
      // rather than the missing-view error below.
      Button btnActiveDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveDetails == null) {
        break missingId;
      }

      id = R.id.cl_auth;
      ConstraintLayout clAuth = ViewBindings.findChildViewById(rootView, id);
      if (clAuth == null) {
        break missingId;
      }

      id = R.id.iv_activeState;
      ImageView ivActiveState = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveState == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_authIcon;
      ImageView ivAuthIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthIcon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_backTitle;
      ImageView ivBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTitle == null) {
        break missingId;
      }

      id = R.id.iv_bgImg;
      ImageView ivBgImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImg == null) {
        break missingId;
      }

      id = R.id.iv_dataTxt;
      ImageView ivDataTxt = ViewBindings.findChildViewById(rootView, id);
      if (ivDataTxt == null) {
        break missingId;
      }

      id = R.id.iv_gray;
      ImageView ivGray = ViewBindings.findChildViewById(rootView, id);
      if (ivGray == null) {
        break missingId;
      }

      id = R.id.iv_payMoney;
      ImageView ivPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivPayMoney == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_dis;
      LinearLayout llDis = ViewBindings.findChildViewById(rootView, id);
      if (llDis == null) {
        break missingId;
      }

      id = R.id.rl_titleGroup;
      RelativeLayout rlTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleGroup == null) {
        break missingId;
      }

      id = R.id.status_view;
      // Assigning to View accepts any view class, so this id can only fail by being absent, never
      // by having the wrong type.
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tsv_scrollView;
      // This is the only lookup whose type comes from outside the Android and androidx libraries,
      // so a change to that class's hierarchy can break the cast here.
      TitleScrollView tsvScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tsvScrollView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_authCode;
      TextView tvAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthCode == null) {
        break missingId;
      }

      id = R.id.tv_authCodeTxt;
      TextView tvAuthCodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthCodeTxt == null) {
        break missingId;
      }

      id = R.id.tv_backTitle;
      TextView tvBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBackTitle == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_disTxt;
      TextView tvDisTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTxt == null) {
        break missingId;
      }

      id = R.id.tv_distanceNum;
      TextView tvDistanceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceNum == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_orderInfoTxt;
      TextView tvOrderInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInfoTxt == null) {
        break missingId;
      }

      id = R.id.tv_orderNum;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_orderNumTxt;
      TextView tvOrderNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumTxt == null) {
        break missingId;
      }

      id = R.id.tv_payMoney;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_payMoneyTxt;
      TextView tvPayMoneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoneyTxt == null) {
        break missingId;
      }

      id = R.id.tv_payTime;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_payTimeTxt;
      TextView tvPayTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTimeTxt == null) {
        break missingId;
      }

      id = R.id.tv_payWay;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_payWayTxt;
      TextView tvPayWayTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWayTxt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line0;
      View vLine0 = ViewBindings.findChildViewById(rootView, id);
      if (vLine0 == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.v_line4;
      View vLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vLine4 == null) {
        break missingId;
      }

      id = R.id.v_line5;
      View vLine5 = ViewBindings.findChildViewById(rootView, id);
      if (vLine5 == null) {
        break missingId;
      }

      id = R.id.v_line6;
      View vLine6 = ViewBindings.findChildViewById(rootView, id);
      if (vLine6 == null) {
        break missingId;
      }

      id = R.id.v_main;
      // Like the root, this child must be a ConstraintLayout for the assignment's implicit cast to
      // succeed.
      ConstraintLayout vMain = ViewBindings.findChildViewById(rootView, id);
      if (vMain == null) {
        break missingId;
      }

      id = R.id.v_titleBg_white;
      View vTitleBgWhite = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBgWhite == null) {
        break missingId;
      }

      id = R.id.v_view;
      View vView = ViewBindings.findChildViewById(rootView, id);
      if (vView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. rootView is cast here rather than
      // checked earlier, so a root of the wrong type fails only after all the children have been
      // found.
      return new ActivityMyActiveDetailsBinding((ConstraintLayout) rootView, btnActiveDetails,
          clAuth, ivActiveState, ivAddress, ivAuthIcon, ivBack, ivBackTitle, ivBgImg, ivDataTxt,
          ivGray, ivPayMoney, llAddress, llDis, rlTitleGroup, statusView, tsvScrollView, tvAddress,
          tvAuthCode, tvAuthCodeTxt, tvBackTitle, tvData, tvDescribe, tvDisTxt, tvDistanceNum,
          tvLocation, tvMoney, tvOrderInfoTxt, tvOrderNum, tvOrderNumTxt, tvPayMoney, tvPayMoneyTxt,
          tvPayTime, tvPayTimeTxt, tvPayWay, tvPayWayTxt, tvTitle, vLine0, vLine1, vLine2, vLine3,
          vLine4, vLine5, vLine6, vMain, vTitleBgWhite, vView);
    }
    // getResourceName turns the numeric id into its readable resource name, of the form
    // package:type/entry, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, which keeps it
    // distinct from the ClassCastException a wrongly typed view produces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
