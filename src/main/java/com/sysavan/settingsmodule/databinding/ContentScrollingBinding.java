/*
 * Holds typed references to the views of the content_scrolling layout, whose root is a
 * NestedScrollView, so callers can reach each child without their own findViewById calls. Both
 * inflate overloads build the view tree and pass its root to bind. bind finds every required child
 * by id in a fixed order and hands them all to the private constructor. If any child is absent,
 * bind throws a NullPointerException naming it, so an instance only ever exists with every field
 * filled. The root itself serves both as getRoot's result and as nsvScrollView.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;
import com.dalsanor.withbiz.customview.MaskViewGroup;

@SuppressWarnings("unused")
public final class ContentScrollingBinding implements ViewBinding {
  /**
   * Top view of the bound tree. It is the same object as nsvScrollView, because bind uses the root
   * for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field below is filled by bind from the id of matching name, for example
   * ivMoreOrder from R.id.iv_moreOrder and llWaitReciveGoods from R.id.ll_waitReciveGoods.
   * Renaming an id in the layout therefore breaks its lookup.
   */
  @NonNull
  public final ImageView ivMoreOrder;

  @NonNull
  public final ImageView ivMoreServer;

  @NonNull
  public final LinearLayout llAfterService;

  @NonNull
  public final LinearLayout llCollectTea;

  @NonNull
  public final LinearLayout llCustomerService;

  @NonNull
  public final LinearLayout llHealthHelper;

  @NonNull
  public final LinearLayout llLuckyCloverLayout;

  @NonNull
  public final LinearLayout llMineCollect;

  @NonNull
  public final LinearLayout llMyActive;

  @NonNull
  public final LinearLayout llPubTeaMoment;

  @NonNull
  public final LinearLayout llSaveTea;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llTeaBox;

  @NonNull
  public final LinearLayout llTeaTicket;

  @NonNull
  public final LinearLayout llTeaTopic;

  @NonNull
  public final LinearLayout llWaitPay;

  @NonNull
  public final LinearLayout llWaitRating;

  @NonNull
  public final LinearLayout llWaitReciveGoods;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final MaskViewGroup mvgHealthHelper;

  /**
   * Not looked up by id. bind casts rootView itself to NestedScrollView and stores it here, so
   * this field always equals getRoot().
   */
  @NonNull
  public final NestedScrollView nsvScrollView;

  /**
   * Typed as a TextView even though its prefix matches the RelativeLayout fields. The view with id
   * rl_content_center is looked up and used as a TextView.
   */
  @NonNull
  public final TextView rlContentCenter;

  @NonNull
  public final RelativeLayout rlMyOrderTxt;

  @NonNull
  public final RelativeLayout rlMyServerLayout;

  @NonNull
  public final TextView tvActiveNotify;

  @NonNull
  public final TextView tvWaitPayNum;

  @NonNull
  public final TextView tvWaitRatingNum;

  @NonNull
  public final TextView tvWaitReciveGoodsNum;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vTeaTicketNotify;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   * The final fields then stay fixed for the life of the binding.
   */
  private ContentScrollingBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivMoreOrder,
      @NonNull ImageView ivMoreServer, @NonNull LinearLayout llAfterService,
      @NonNull LinearLayout llCollectTea, @NonNull LinearLayout llCustomerService,
      @NonNull LinearLayout llHealthHelper, @NonNull LinearLayout llLuckyCloverLayout,
      @NonNull LinearLayout llMineCollect, @NonNull LinearLayout llMyActive,
      @NonNull LinearLayout llPubTeaMoment, @NonNull LinearLayout llSaveTea,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llTeaBox,
      @NonNull LinearLayout llTeaTicket, @NonNull LinearLayout llTeaTopic,
      @NonNull LinearLayout llWaitPay, @NonNull LinearLayout llWaitRating,
      @NonNull LinearLayout llWaitReciveGoods, @NonNull LinearLayout llWallet,
      @NonNull MaskViewGroup mvgHealthHelper, @NonNull NestedScrollView nsvScrollView,
      @NonNull TextView rlContentCenter, @NonNull RelativeLayout rlMyOrderTxt,
      @NonNull RelativeLayout rlMyServerLayout, @NonNull TextView tvActiveNotify,
      @NonNull TextView tvWaitPayNum, @NonNull TextView tvWaitRatingNum,
      @NonNull TextView tvWaitReciveGoodsNum, @NonNull View vLine1, @NonNull View vLine2,
      @NonNull View vLine3, @NonNull View vTeaTicketNotify) {
    this.rootView = rootView;
    this.ivMoreOrder = ivMoreOrder;
    this.ivMoreServer = ivMoreServer;
    this.llAfterService = llAfterService;
    this.llCollectTea = llCollectTea;
    this.llCustomerService = llCustomerService;
    this.llHealthHelper = llHealthHelper;
    this.llLuckyCloverLayout = llLuckyCloverLayout;
    this.llMineCollect = llMineCollect;
    this.llMyActive = llMyActive;
    this.llPubTeaMoment = llPubTeaMoment;
    this.llSaveTea = llSaveTea;
    this.llSetting = llSetting;
    this.llTeaBox = llTeaBox;
    this.llTeaTicket = llTeaTicket;
    this.llTeaTopic = llTeaTopic;
    this.llWaitPay = llWaitPay;
    this.llWaitRating = llWaitRating;
    this.llWaitReciveGoods = llWaitReciveGoods;
    this.llWallet = llWallet;
    this.mvgHealthHelper = mvgHealthHelper;
    this.nsvScrollView = nsvScrollView;
    this.rlContentCenter = rlContentCenter;
    this.rlMyOrderTxt = rlMyOrderTxt;
    this.rlMyServerLayout = rlMyServerLayout;
    this.tvActiveNotify = tvActiveNotify;
    this.tvWaitPayNum = tvWaitPayNum;
    this.tvWaitRatingNum = tvWaitRatingNum;
    this.tvWaitReciveGoodsNum = tvWaitReciveGoodsNum;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vTeaTicketNotify = vTeaTicketNotify;
  }

  /**
   * Returns the root view that bind received, already typed as NestedScrollView so callers need no
   * cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root gets no layout params from a parent,
   * and the caller must add getRoot() to a hierarchy itself for it to be shown.
   */
  @NonNull
  public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only together with a non-null parent, since parent.addView is then
   * called on it directly.
   */
  @NonNull
  public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false. A given parent still supplies layout params for the
    // root, and attaching is done separately so that root stays the layout's own top view rather
    // than the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.content_scrolling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing and bind throws, root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, provided it is a NestedScrollView with views carrying
   * every required id beneath it.
   */
  @NonNull
  public static ContentScrollingBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing breaks out and its id is reported.
    int id;
    // id is reassigned before each lookup, so on break it holds exactly the id that was not found.
    // For example, if ll_setting is absent, the eleven lookups before it have succeeded, the
    // message names ll_setting, and no later id is checked.
    missingId: {
      id = R.id.iv_moreOrder;
      ImageView ivMoreOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOrder == null) {
        break missingId;
      }

      id = R.id.iv_moreServer;
      ImageView ivMoreServer = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreServer == null) {
        break missingId;
      }

      id = R.id.ll_afterService;
      LinearLayout llAfterService = ViewBindings.findChildViewById(rootView, id);
      if (llAfterService == null) {
        break missingId;
      }

      id = R.id.ll_collect_tea;
      LinearLayout llCollectTea = ViewBindings.findChildViewById(rootView, id);
      if (llCollectTea == null) {
        break missingId;
      }

      id = R.id.ll_customerService;
      LinearLayout llCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerService == null) {
        break missingId;
      }

      id = R.id.ll_health_helper;
      LinearLayout llHealthHelper = ViewBindings.findChildViewById(rootView, id);
      if (llHealthHelper == null) {
        break missingId;
      }

      id = R.id.ll_luckyCloverLayout;
      LinearLayout llLuckyCloverLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLuckyCloverLayout == null) {
        break missingId;
      }

      id = R.id.ll_mine_collect;
      LinearLayout llMineCollect = ViewBindings.findChildViewById(rootView, id);
      if (llMineCollect == null) {
        break missingId;
      }

      id = R.id.ll_myActive;
      LinearLayout llMyActive = ViewBindings.findChildViewById(rootView, id);
      if (llMyActive == null) {
        break missingId;
      }

      id = R.id.ll_pub_tea_moment;
      LinearLayout llPubTeaMoment = ViewBindings.findChildViewById(rootView, id);
      if (llPubTeaMoment == null) {
        break missingId;
      }

      id = R.id.ll_saveTea;
      LinearLayout llSaveTea = ViewBindings.findChildViewById(rootView, id);
      if (llSaveTea == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_teaBox;
      LinearLayout llTeaBox = ViewBindings.findChildViewById(rootView, id);
      if (llTeaBox == null) {
        break missingId;
      }

      id = R.id.ll_teaTicket;
      LinearLayout llTeaTicket = ViewBindings.findChildViewById(rootView, id);
      if (llTeaTicket == null) {
        break missingId;
      }

      id = R.id.ll_tea_topic;
      LinearLayout llTeaTopic = ViewBindings.findChildViewById(rootView, id);
      if (llTeaTopic == null) {
        break missingId;
      }

      id = R.id.ll_waitPay;
      LinearLayout llWaitPay = ViewBindings.findChildViewById(rootView, id);
      if (llWaitPay == null) {
        break missingId;
      }

      id = R.id.ll_wait_rating;
      LinearLayout llWaitRating = ViewBindings.findChildViewById(rootView, id);
      if (llWaitRating == null) {
        break missingId;
      }

      id = R.id.ll_waitReciveGoods;
      LinearLayout llWaitReciveGoods = ViewBindings.findChildViewById(rootView, id);
      if (llWaitReciveGoods == null) {
        break missingId;
      }

      id = R.id.ll_wallet;
      LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.mvg_health_helper;
      MaskViewGroup mvgHealthHelper = ViewBindings.findChildViewById(rootView, id);
      if (mvgHealthHelper == null) {
        break missingId;
      }

      // The root is itself the scroll view field, so no lookup is needed. If rootView is not a
      // NestedScrollView, this cast throws ClassCastException here, after the earlier lookups have
      // already passed.
      NestedScrollView nsvScrollView = (NestedScrollView) rootView;

      id = R.id.rl_content_center;
      TextView rlContentCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlContentCenter == null) {
        break missingId;
      }

      id = R.id.rl_myOrderTxt;
      RelativeLayout rlMyOrderTxt = ViewBindings.findChildViewById(rootView, id);
      if (rlMyOrderTxt == null) {
        break missingId;
      }

      id = R.id.rl_myServerLayout;
      RelativeLayout rlMyServerLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlMyServerLayout == null) {
        break missingId;
      }

      id = R.id.tv_activeNotify;
      TextView tvActiveNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveNotify == null) {
        break missingId;
      }

      id = R.id.tv_waitPayNum;
      TextView tvWaitPayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitPayNum == null) {
        break missingId;
      }

      id = R.id.tv_wait_rating_num;
      TextView tvWaitRatingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitRatingNum == null) {
        break missingId;
      }

      id = R.id.tv_waitReciveGoodsNum;
      TextView tvWaitReciveGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitReciveGoodsNum == null) {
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

      id = R.id.v_teaTicketNotify;
      View vTeaTicketNotify = ViewBindings.findChildViewById(rootView, id);
      if (vTeaTicketNotify == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and nsvScrollView receive
      // the same object.
      return new ContentScrollingBinding((NestedScrollView) rootView, ivMoreOrder, ivMoreServer,
          llAfterService, llCollectTea, llCustomerService, llHealthHelper, llLuckyCloverLayout,
          llMineCollect, llMyActive, llPubTeaMoment, llSaveTea, llSetting, llTeaBox, llTeaTicket,
          llTeaTopic, llWaitPay, llWaitRating, llWaitReciveGoods, llWallet, mvgHealthHelper,
          nsvScrollView, rlContentCenter, rlMyOrderTxt, rlMyServerLayout, tvActiveNotify,
          tvWaitPayNum, tvWaitRatingNum, tvWaitReciveGoodsNum, vLine1, vLine2, vLine3,
          vTeaTicketNotify);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message identifies the view by its layout id rather than by
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
