/*
 * Binds the settlement screen's layout, R.layout.activity_order_settlement, to typed view
 * references, so callers can read each view from a public field instead of calling findViewById.
 * Control flows from either inflate overload into bind, which looks up every required view by its
 * resource ID under the given root and only then calls the private constructor. If any lookup
 * comes back empty, no binding is built, and bind throws with that view's resource name. The root
 * view must be a LinearLayout, and every field is final, so a binding always points at one fixed
 * view tree.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.CustomScrollView;
import com.lihang.ShadowLayout;
import com.zaldenor.yigou.R;

/**
 * Instances come only from bind, through the private constructor, so an existing binding has every
 * field set to a view that was actually found.
 */
public final class ActivityOrderSettlementBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout. getRoot returns it, and it is the view a
   * caller hands to setContentView or adds to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.address_layout. Because it is the first lookup in bind, a layout missing
   * several views reports this ID before any other.
   */
  @NonNull
  public final CardView addressLayout;

  @NonNull
  public final TextView addressMobile;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final ImageView addressRightIcon;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView availableCountZaldenorCurrencyPrice;

  @NonNull
  public final CardView cardSsmContainer;

  @NonNull
  public final TextView currentZaldenorCurrencyPrice;

  @NonNull
  public final FrameLayout flWenhao;

  @NonNull
  public final LinearLayout invoiceLayout;

  /**
   * Declared as a plain View, so any widget class placed at R.id.invoice_layout_line satisfies the
   * lookup. The same holds for statusView and teaCouponLayoutLine.
   */
  @NonNull
  public final View invoiceLayoutLine;

  @NonNull
  public final CardView invoiceRemarkLayout;

  @NonNull
  public final TextView invoiceText;

  @NonNull
  public final ImageView ivFreightMore;

  @NonNull
  public final ImageView ivSsmLv;

  @NonNull
  public final ImageView ivSsmMore;

  @NonNull
  public final ImageView ivWenhao;

  @NonNull
  public final LinearLayout llFreight;

  @NonNull
  public final LinearLayout llSsmGoodsContainer;

  @NonNull
  public final LinearLayout orderBottomLayout;

  @NonNull
  public final TextView orderFinalPrice;

  @NonNull
  public final TextView orderFreightDes;

  @NonNull
  public final TextView orderFreightPrice;

  @NonNull
  public final LinearLayout orderGoodsLayout;

  @NonNull
  public final TextView orderGoodsNum;

  @NonNull
  public final TextView orderGoodsPrice;

  @NonNull
  public final TextView orderPayBtn;

  @NonNull
  public final TextView orderTotalPrice;

  @NonNull
  public final TextView orderTotalText;

  @NonNull
  public final RelativeLayout promotionLayout;

  @NonNull
  public final TextView promotionPrices;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final LinearLayout remarksLayout;

  /**
   * ShadowLayout comes from the imported com.lihang library. A view at R.id.sl_suishoumai_promt of
   * any other class fails the cast in bind.
   */
  @NonNull
  public final ShadowLayout slSuishoumaiPromt;

  @NonNull
  public final ShadowLayout slTop;

  @NonNull
  public final View statusView;

  /**
   * Typed as the imported CustomScrollView. The lookup for R.id.sv_content only succeeds with that
   * class (or a subclass) in the layout.
   */
  @NonNull
  public final CustomScrollView svContent;

  @NonNull
  public final LinearLayout teaCouponLayout;

  @NonNull
  public final View teaCouponLayoutLine;

  @NonNull
  public final TextView teaCouponNameText;

  @NonNull
  public final TextView teaCouponNoText;

  @NonNull
  public final TextView teaCouponPrice;

  @NonNull
  public final TextView teaCouponPriceDesc;

  @NonNull
  public final ImageView teaCouponPriceIcon;

  @NonNull
  public final RelativeLayout teaCouponPriceLayout;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView tvAddressContent;

  @NonNull
  public final TextView tvFerightSelect;

  @NonNull
  public final TextView tvFerightUnselect;

  @NonNull
  public final TextView tvSsmPromt;

  @NonNull
  public final CardView zaldenorCurrencyLayout;

  @NonNull
  public final ImageView zaldenorCurrencyRightIcon;

  /**
   * Takes the root plus one view per looked-up ID, in the same order as the field declarations. It
   * checks nothing itself and relies on bind having already rejected every null, which is why it
   * is private.
   */
  private ActivityOrderSettlementBinding(@NonNull LinearLayout rootView,
      @NonNull CardView addressLayout, @NonNull TextView addressMobile,
      @NonNull TextView addressName, @NonNull ImageView addressRightIcon,
      @NonNull TextView addressText, @NonNull TextView availableCountZaldenorCurrencyPrice,
      @NonNull CardView cardSsmContainer, @NonNull TextView currentZaldenorCurrencyPrice,
      @NonNull FrameLayout flWenhao, @NonNull LinearLayout invoiceLayout,
      @NonNull View invoiceLayoutLine, @NonNull CardView invoiceRemarkLayout,
      @NonNull TextView invoiceText, @NonNull ImageView ivFreightMore,
      @NonNull ImageView ivSsmLv, @NonNull ImageView ivSsmMore, @NonNull ImageView ivWenhao,
      @NonNull LinearLayout llFreight, @NonNull LinearLayout llSsmGoodsContainer,
      @NonNull LinearLayout orderBottomLayout, @NonNull TextView orderFinalPrice,
      @NonNull TextView orderFreightDes, @NonNull TextView orderFreightPrice,
      @NonNull LinearLayout orderGoodsLayout, @NonNull TextView orderGoodsNum,
      @NonNull TextView orderGoodsPrice, @NonNull TextView orderPayBtn,
      @NonNull TextView orderTotalPrice, @NonNull TextView orderTotalText,
      @NonNull RelativeLayout promotionLayout, @NonNull TextView promotionPrices,
      @NonNull TextView remarkText, @NonNull LinearLayout remarksLayout,
      @NonNull ShadowLayout slSuishoumaiPromt, @NonNull ShadowLayout slTop,
      @NonNull View statusView, @NonNull CustomScrollView svContent,
      @NonNull LinearLayout teaCouponLayout, @NonNull View teaCouponLayoutLine,
      @NonNull TextView teaCouponNameText, @NonNull TextView teaCouponNoText,
      @NonNull TextView teaCouponPrice, @NonNull TextView teaCouponPriceDesc,
      @NonNull ImageView teaCouponPriceIcon, @NonNull RelativeLayout teaCouponPriceLayout,
      @NonNull ImageView titleBack, @NonNull TextView tvAddressContent,
      @NonNull TextView tvFerightSelect, @NonNull TextView tvFerightUnselect,
      @NonNull TextView tvSsmPromt, @NonNull CardView zaldenorCurrencyLayout,
      @NonNull ImageView zaldenorCurrencyRightIcon) {
    // Each assignment copies one argument into the final field of the same name. Adding a view
    // means adding a field, a parameter, an assignment and a lookup in bind, all in the same
    // position.
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.addressMobile = addressMobile;
    this.addressName = addressName;
    this.addressRightIcon = addressRightIcon;
    this.addressText = addressText;
    this.availableCountZaldenorCurrencyPrice = availableCountZaldenorCurrencyPrice;
    this.cardSsmContainer = cardSsmContainer;
    this.currentZaldenorCurrencyPrice = currentZaldenorCurrencyPrice;
    this.flWenhao = flWenhao;
    this.invoiceLayout = invoiceLayout;
    this.invoiceLayoutLine = invoiceLayoutLine;
    this.invoiceRemarkLayout = invoiceRemarkLayout;
    this.invoiceText = invoiceText;
    this.ivFreightMore = ivFreightMore;
    this.ivSsmLv = ivSsmLv;
    this.ivSsmMore = ivSsmMore;
    this.ivWenhao = ivWenhao;
    this.llFreight = llFreight;
    this.llSsmGoodsContainer = llSsmGoodsContainer;
    this.orderBottomLayout = orderBottomLayout;
    this.orderFinalPrice = orderFinalPrice;
    this.orderFreightDes = orderFreightDes;
    this.orderFreightPrice = orderFreightPrice;
    this.orderGoodsLayout = orderGoodsLayout;
    this.orderGoodsNum = orderGoodsNum;
    this.orderGoodsPrice = orderGoodsPrice;
    this.orderPayBtn = orderPayBtn;
    this.orderTotalPrice = orderTotalPrice;
    this.orderTotalText = orderTotalText;
    this.promotionLayout = promotionLayout;
    this.promotionPrices = promotionPrices;
    this.remarkText = remarkText;
    this.remarksLayout = remarksLayout;
    this.slSuishoumaiPromt = slSuishoumaiPromt;
    this.slTop = slTop;
    this.statusView = statusView;
    this.svContent = svContent;
    this.teaCouponLayout = teaCouponLayout;
    this.teaCouponLayoutLine = teaCouponLayoutLine;
    this.teaCouponNameText = teaCouponNameText;
    this.teaCouponNoText = teaCouponNoText;
    this.teaCouponPrice = teaCouponPrice;
    this.teaCouponPriceDesc = teaCouponPriceDesc;
    this.teaCouponPriceIcon = teaCouponPriceIcon;
    this.teaCouponPriceLayout = teaCouponPriceLayout;
    this.titleBack = titleBack;
    this.tvAddressContent = tvAddressContent;
    this.tvFerightSelect = tvFerightSelect;
    this.tvFerightUnselect = tvFerightUnselect;
    this.tvSsmPromt = tvSsmPromt;
    this.zaldenorCurrencyLayout = zaldenorCurrencyLayout;
    this.zaldenorCurrencyRightIcon = zaldenorCurrencyRightIcon;
  }

  /**
   * Satisfies ViewBinding by returning the stored root. The same object comes back on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. The root is inflated detached, so the layout_ attributes on its XML
   * root are not turned into LayoutParams until the view is added somewhere, for example by
   * setContentView.
   */
  @NonNull
  public static ActivityOrderSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build LayoutParams matching that parent's type.
   * attachToParent then decides whether the new root is also added to it.
   */
  @NonNull
  public static ActivityOrderSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout's own root rather
    // than the parent. With true, LayoutInflater would return parent, and bind would search the
    // wrong tree and cast the parent.
    View root = inflater.inflate(R.layout.activity_order_settlement, parent, false);
    // When attachToParent is true, parent must be non-null, because the next line calls addView on
    // it directly. The root is added as the parent's last child, before bind runs, so a failed
    // bind still leaves the view attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so any exception from bind surfaces to the caller
    // of inflate.
    return bind(root);
  }

  /**
   * Validates the whole layout up front. Either all lookups succeed and a binding is returned, or
   * the first missing view aborts with an exception, so callers never see a partly bound object.
   */
  @NonNull
  public static ActivityOrderSettlementBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labelled block: each break jumps straight past the return to the error path. The local id is
    // then left holding the ID whose lookup failed.
    missingId: {
      // id is assigned before each lookup rather than after, so that on break it names the view
      // that failed. For example, if address_layout and address_mobile are found but address_name
      // is not, the break leaves id equal to R.id.address_name.
      id = R.id.address_layout;
      // findChildViewById searches the views below rootView, not rootView itself. The generic
      // return is assigned to CardView, so a found view of another class throws ClassCastException
      // here instead of taking the break path.
      CardView addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.address_mobile;
      TextView addressMobile = ViewBindings.findChildViewById(rootView, id);
      if (addressMobile == null) {
        break missingId;
      }

      id = R.id.address_name;
      TextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.address_right_icon;
      ImageView addressRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressRightIcon == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // The lookups run in the field declaration order, which is alphabetical by field name. The
      // order only decides which missing ID is reported when several are absent.
      id = R.id.availableCount_zaldenor_currency_price;
      TextView availableCountZaldenorCurrencyPrice = ViewBindings.findChildViewById(rootView, id);
      if (availableCountZaldenorCurrencyPrice == null) {
        break missingId;
      }

      id = R.id.card_ssm_container;
      CardView cardSsmContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardSsmContainer == null) {
        break missingId;
      }

      id = R.id.current_zaldenor_currency_price;
      TextView currentZaldenorCurrencyPrice = ViewBindings.findChildViewById(rootView, id);
      if (currentZaldenorCurrencyPrice == null) {
        break missingId;
      }

      // Unlike most neighbours, this ID must hold a FrameLayout. A LinearLayout or other class at
      // fl_wenhao fails the assignment's cast even though a view was found.
      id = R.id.fl_wenhao;
      FrameLayout flWenhao = ViewBindings.findChildViewById(rootView, id);
      if (flWenhao == null) {
        break missingId;
      }

      id = R.id.invoice_layout;
      LinearLayout invoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLayout == null) {
        break missingId;
      }

      // Typed as View, so this lookup only fails when nothing carries the ID. The class of the
      // view never matters here.
      id = R.id.invoice_layout_line;
      View invoiceLayoutLine = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLayoutLine == null) {
        break missingId;
      }

      id = R.id.invoice_remark_layout;
      CardView invoiceRemarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRemarkLayout == null) {
        break missingId;
      }

      id = R.id.invoice_text;
      TextView invoiceText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceText == null) {
        break missingId;
      }

      id = R.id.iv_freight_more;
      ImageView ivFreightMore = ViewBindings.findChildViewById(rootView, id);
      if (ivFreightMore == null) {
        break missingId;
      }

      id = R.id.iv_ssm_lv;
      ImageView ivSsmLv = ViewBindings.findChildViewById(rootView, id);
      if (ivSsmLv == null) {
        break missingId;
      }

      id = R.id.iv_ssm_more;
      ImageView ivSsmMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSsmMore == null) {
        break missingId;
      }

      id = R.id.iv_wenhao;
      ImageView ivWenhao = ViewBindings.findChildViewById(rootView, id);
      if (ivWenhao == null) {
        break missingId;
      }

      id = R.id.ll_freight;
      LinearLayout llFreight = ViewBindings.findChildViewById(rootView, id);
      if (llFreight == null) {
        break missingId;
      }

      id = R.id.ll_ssm_goods_container;
      LinearLayout llSsmGoodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSsmGoodsContainer == null) {
        break missingId;
      }

      // Nothing orders these lookups by position in the layout. orderBottomLayout is checked here
      // only because of its name's place in alphabetical order.
      id = R.id.order_bottom_layout;
      LinearLayout orderBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderBottomLayout == null) {
        break missingId;
      }

      id = R.id.order_final_price;
      TextView orderFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderFinalPrice == null) {
        break missingId;
      }

      id = R.id.order_freight_des;
      TextView orderFreightDes = ViewBindings.findChildViewById(rootView, id);
      if (orderFreightDes == null) {
        break missingId;
      }

      id = R.id.order_freight_price;
      TextView orderFreightPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderFreightPrice == null) {
        break missingId;
      }

      id = R.id.order_goods_layout;
      LinearLayout orderGoodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderGoodsLayout == null) {
        break missingId;
      }

      id = R.id.order_goods_num;
      TextView orderGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (orderGoodsNum == null) {
        break missingId;
      }

      id = R.id.order_goods_price;
      TextView orderGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderGoodsPrice == null) {
        break missingId;
      }

      id = R.id.order_pay_btn;
      TextView orderPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderPayBtn == null) {
        break missingId;
      }

      id = R.id.order_total_price;
      TextView orderTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalPrice == null) {
        break missingId;
      }

      id = R.id.order_total_text;
      TextView orderTotalText = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalText == null) {
        break missingId;
      }

      id = R.id.promotion_layout;
      RelativeLayout promotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionLayout == null) {
        break missingId;
      }

      id = R.id.promotion_prices;
      TextView promotionPrices = ViewBindings.findChildViewById(rootView, id);
      if (promotionPrices == null) {
        break missingId;
      }

      id = R.id.remark_text;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.remarks_layout;
      LinearLayout remarksLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarksLayout == null) {
        break missingId;
      }

      // Both ShadowLayout IDs are checked independently, and a missing sl_suishoumai_promt is
      // reported before a missing sl_top.
      id = R.id.sl_suishoumai_promt;
      ShadowLayout slSuishoumaiPromt = ViewBindings.findChildViewById(rootView, id);
      if (slSuishoumaiPromt == null) {
        break missingId;
      }

      id = R.id.sl_top;
      ShadowLayout slTop = ViewBindings.findChildViewById(rootView, id);
      if (slTop == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // A wrong class at sv_content fails here with ClassCastException, not with the missing-view
      // message.
      id = R.id.sv_content;
      CustomScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tea_coupon_layout;
      LinearLayout teaCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (teaCouponLayout == null) {
        break missingId;
      }

      id = R.id.tea_coupon_layout_line;
      View teaCouponLayoutLine = ViewBindings.findChildViewById(rootView, id);
      if (teaCouponLayoutLine == null) {
        break missingId;
      }

      id = R.id.tea_coupon_name_text;
      TextView teaCouponNameText = ViewBindings.findChildViewById(rootView, id);
      if (teaCouponNameText == null) {
        break missingId;
      }

      id = R.id.tea_coupon_no_text;
      TextView teaCouponNoText = ViewBindings.findChildViewById(rootView, id);
      if (teaCouponNoText == null) {
        break missingId;
      }

      id = R.id.tea_coupon_price;
      TextView teaCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (teaCouponPrice == null) {
        break missingId;
      }

      id = R.id.tea_coupon_price_desc;
      TextView teaCouponPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (teaCouponPriceDesc == null) {
        break missingId;
      }

      id = R.id.tea_coupon_price_icon;
      ImageView teaCouponPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (teaCouponPriceIcon == null) {
        break missingId;
      }

      id = R.id.tea_coupon_price_layout;
      RelativeLayout teaCouponPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (teaCouponPriceLayout == null) {
        break missingId;
      }

      // title_back must be an ImageView. A TextView or plain View with this ID would fail the
      // cast.
      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.tv_address_content;
      TextView tvAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressContent == null) {
        break missingId;
      }

      id = R.id.tv_feright_select;
      TextView tvFerightSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvFerightSelect == null) {
        break missingId;
      }

      id = R.id.tv_feright_unselect;
      TextView tvFerightUnselect = ViewBindings.findChildViewById(rootView, id);
      if (tvFerightUnselect == null) {
        break missingId;
      }

      id = R.id.tv_ssm_promt;
      TextView tvSsmPromt = ViewBindings.findChildViewById(rootView, id);
      if (tvSsmPromt == null) {
        break missingId;
      }

      id = R.id.zaldenor_currency_layout;
      CardView zaldenorCurrencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (zaldenorCurrencyLayout == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means every ID resolved to a view of the
      // declared class.
      id = R.id.zaldenor_currency_right_icon;
      ImageView zaldenorCurrencyRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (zaldenorCurrencyRightIcon == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups succeed. A root of another type
      // therefore passes every check and then throws ClassCastException, not the missing-view
      // exception.
      return new ActivityOrderSettlementBinding((LinearLayout) rootView, addressLayout,
          addressMobile, addressName, addressRightIcon, addressText,
          availableCountZaldenorCurrencyPrice, cardSsmContainer, currentZaldenorCurrencyPrice, flWenhao,
          invoiceLayout, invoiceLayoutLine, invoiceRemarkLayout, invoiceText, ivFreightMore,
          ivSsmLv, ivSsmMore, ivWenhao, llFreight, llSsmGoodsContainer, orderBottomLayout,
          orderFinalPrice, orderFreightDes, orderFreightPrice, orderGoodsLayout, orderGoodsNum,
          orderGoodsPrice, orderPayBtn, orderTotalPrice, orderTotalText, promotionLayout,
          promotionPrices, remarkText, remarksLayout, slSuishoumaiPromt, slTop, statusView,
          svContent, teaCouponLayout, teaCouponLayoutLine, teaCouponNameText, teaCouponNoText,
          teaCouponPrice, teaCouponPriceDesc, teaCouponPriceIcon, teaCouponPriceLayout, titleBack,
          tvAddressContent, tvFerightSelect, tvFerightUnselect, tvSsmPromt, zaldenorCurrencyLayout,
          zaldenorCurrencyRightIcon);
    }
    // Reached only through a break. getResourceName turns the numeric ID into the
    // package:type/entry form, so the message ends in something like id/address_name, not a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException rather than a null return. Because nothing
    // here catches it, a layout missing any required view fails where the binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
