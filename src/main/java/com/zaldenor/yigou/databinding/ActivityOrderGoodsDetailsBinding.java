/*
 * Turns the layout resource activity_order_goods_details into one object whose final fields hold
 * its required child views, so callers reach them without calling findViewById. inflate creates
 * the view tree and passes its root to bind. bind looks up every id, builds nested bindings for
 * the three included sub-layouts, and only then calls the private constructor. If any lookup
 * fails, no binding is returned and a NullPointerException names the missing id. Three of the
 * fields are ViewStub placeholders that callers inflate later.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.countdownview.CountdownView;
import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.customview.TitleScrollView;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.CountdownShowView;

public final class ActivityOrderGoodsDetailsBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; bind casts the root it receives to
   * RelativeLayout, so the layout's top element must be one or the cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CountdownView countdownView;

  /**
   * Holds the ViewStub itself, as do paymentLogisticsLayout and selfPickOderLayout; once a stub is
   * inflated it leaves the hierarchy, so this reference never points at the inflated content,
   * which must be taken from ViewStub.inflate's return value.
   */
  @NonNull
  public final ViewStub customizationOrderViewLayout;

  /**
   * A nested binding built by OrderDetailInfoLayoutBinding.bind from the view with id detail_info;
   * the children of that included layout are reached through this object, not through fields of
   * this class. goodsLayout and kefuLayout follow the same pattern.
   */
  @NonNull
  public final OrderDetailInfoLayoutBinding detailInfo;

  @NonNull
  public final View emptyLayout;

  @NonNull
  public final OrderDetailGoodsLayoutBinding goodsLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final OrderDetailKefuLayoutBinding kefuLayout;

  @NonNull
  public final CountdownShowView myCountdownView;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final LinearLayout operateLayout;

  @NonNull
  public final ViewStub paymentLogisticsLayout;

  @NonNull
  public final RelativeLayout rlTitleGroup;

  @NonNull
  public final TitleScrollView scrollViewLayout;

  @NonNull
  public final ViewStub selfPickOderLayout;

  @NonNull
  public final View statusView;

  @NonNull
  public final TextView tvAddBenefitNum;

  @NonNull
  public final TextView tvCustomDes;

  @NonNull
  public final TextView tvModifyOrder;

  @NonNull
  public final TextView tvOperateBtn;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvPinjianPricePromotion;

  @NonNull
  public final TextView tvRemainingPayTxt;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTitleBg;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * succeeded; no field of a returned binding is ever null.
   */
  private ActivityOrderGoodsDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CountdownView countdownView, @NonNull ViewStub customizationOrderViewLayout,
      @NonNull OrderDetailInfoLayoutBinding detailInfo, @NonNull View emptyLayout,
      @NonNull OrderDetailGoodsLayoutBinding goodsLayout, @NonNull ImageView ivBack,
      @NonNull OrderDetailKefuLayoutBinding kefuLayout, @NonNull CountdownShowView myCountdownView,
      @NonNull NetErrorReloadView netErrorReloadView, @NonNull LinearLayout operateLayout,
      @NonNull ViewStub paymentLogisticsLayout, @NonNull RelativeLayout rlTitleGroup,
      @NonNull TitleScrollView scrollViewLayout, @NonNull ViewStub selfPickOderLayout,
      @NonNull View statusView, @NonNull TextView tvAddBenefitNum, @NonNull TextView tvCustomDes,
      @NonNull TextView tvModifyOrder, @NonNull TextView tvOperateBtn, @NonNull TextView tvOrderState,
      @NonNull TextView tvPinjianPricePromotion, @NonNull TextView tvRemainingPayTxt,
      @NonNull TextView tvTitle, @NonNull View vTitleBg) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.customizationOrderViewLayout = customizationOrderViewLayout;
    this.detailInfo = detailInfo;
    this.emptyLayout = emptyLayout;
    this.goodsLayout = goodsLayout;
    this.ivBack = ivBack;
    this.kefuLayout = kefuLayout;
    this.myCountdownView = myCountdownView;
    this.netErrorReloadView = netErrorReloadView;
    this.operateLayout = operateLayout;
    this.paymentLogisticsLayout = paymentLogisticsLayout;
    this.rlTitleGroup = rlTitleGroup;
    this.scrollViewLayout = scrollViewLayout;
    this.selfPickOderLayout = selfPickOderLayout;
    this.statusView = statusView;
    this.tvAddBenefitNum = tvAddBenefitNum;
    this.tvCustomDes = tvCustomDes;
    this.tvModifyOrder = tvModifyOrder;
    this.tvOperateBtn = tvOperateBtn;
    this.tvOrderState = tvOrderState;
    this.tvPinjianPricePromotion = tvPinjianPricePromotion;
    this.tvRemainingPayTxt = tvRemainingPayTxt;
    this.tvTitle = tvTitle;
    this.vTitleBg = vTitleBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached; the caller must place getRoot() into a hierarchy itself, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater.inflate returns the
    // parent rather than the inflated root, and bind needs the root; parent is still passed so the
    // root's layout params are generated for that parent type.
    View root = inflater.inflate(R.layout.activity_order_goods_details, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderGoodsDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, so control falls
    // through to the throw with id still holding the lookup that failed. For example, if
    // countdownView is found but the customization_order_view_layout stub is not, id is
    // R.id.customization_order_view_layout and the message names that id.
    missingId: {
      id = R.id.countdownView;
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.customization_order_view_layout;
      ViewStub customizationOrderViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (customizationOrderViewLayout == null) {
        break missingId;
      }

      id = R.id.detail_info;
      View detailInfo = ViewBindings.findChildViewById(rootView, id);
      if (detailInfo == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before the later lookups;
      // if a later lookup fails, this object is discarded along with the rest.
      OrderDetailInfoLayoutBinding binding_detailInfo = OrderDetailInfoLayoutBinding.bind(detailInfo);

      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.goods_layout;
      View goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }
      OrderDetailGoodsLayoutBinding binding_goodsLayout = OrderDetailGoodsLayoutBinding.bind(goodsLayout);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.kefu_layout;
      View kefuLayout = ViewBindings.findChildViewById(rootView, id);
      if (kefuLayout == null) {
        break missingId;
      }
      OrderDetailKefuLayoutBinding binding_kefuLayout = OrderDetailKefuLayoutBinding.bind(kefuLayout);

      id = R.id.my_countdownView;
      CountdownShowView myCountdownView = ViewBindings.findChildViewById(rootView, id);
      if (myCountdownView == null) {
        break missingId;
      }

      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.operate_layout;
      LinearLayout operateLayout = ViewBindings.findChildViewById(rootView, id);
      if (operateLayout == null) {
        break missingId;
      }

      id = R.id.payment_logistics_layout;
      ViewStub paymentLogisticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLogisticsLayout == null) {
        break missingId;
      }

      id = R.id.rl_titleGroup;
      RelativeLayout rlTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleGroup == null) {
        break missingId;
      }

      id = R.id.scrollView_layout;
      TitleScrollView scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLayout == null) {
        break missingId;
      }

      id = R.id.self_pick_oder_layout;
      ViewStub selfPickOderLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfPickOderLayout == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_addBenefitNum;
      TextView tvAddBenefitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBenefitNum == null) {
        break missingId;
      }

      id = R.id.tv_custom_des;
      TextView tvCustomDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomDes == null) {
        break missingId;
      }

      id = R.id.tv_modify_order;
      TextView tvModifyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyOrder == null) {
        break missingId;
      }

      id = R.id.tv_operateBtn;
      TextView tvOperateBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateBtn == null) {
        break missingId;
      }

      id = R.id.tv_orderState;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_pinjian_price_promotion;
      TextView tvPinjianPricePromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvPinjianPricePromotion == null) {
        break missingId;
      }

      id = R.id.tv_remainingPayTxt;
      TextView tvRemainingPayTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingPayTxt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_titleBg;
      View vTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBg == null) {
        break missingId;
      }

      // Every lookup above succeeded by this point; the cast enforces the RelativeLayout root type
      // that getRoot declares.
      return new ActivityOrderGoodsDetailsBinding((RelativeLayout) rootView, countdownView,
          customizationOrderViewLayout, binding_detailInfo, emptyLayout, binding_goodsLayout,
          ivBack, binding_kefuLayout, myCountdownView, netErrorReloadView, operateLayout,
          paymentLogisticsLayout, rlTitleGroup, scrollViewLayout, selfPickOderLayout, statusView,
          tvAddBenefitNum, tvCustomDes, tvModifyOrder, tvOperateBtn, tvOrderState,
          tvPinjianPricePromotion, tvRemainingPayTxt, tvTitle, vTitleBg);
    }
    // getResourceName gives the full name in the form package:type/entry, such as one ending in
    // id/tv_title, which makes the failing view identifiable from the exception message alone.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller either gets a complete binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
