/*
 * Binds the self_pick_up_info_layout tree, rooted in a RelativeLayout, to an object exposing its
 * 20 required descendant views as public final fields. Callers either use one of the two inflate
 * methods, both of which end in bind, or call bind on a tree they inflated themselves. bind
 * resolves the ids in a fixed sequence, stops at the first one it cannot find, and reports it by
 * resource name in a NullPointerException. No partial binding object is ever created.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class SelfPickUpInfoLayoutBinding implements ViewBinding {
  /**
   * Kept as RelativeLayout because that is the type bind casts the root to; getRoot hands it back
   * with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names such as QRCodeImage keep their capitalised form; this one is looked up through
   * R.id.QR_code_image, a different id from the lower-case qr_code_image_error_layout bound
   * further down.
   */
  @NonNull
  public final ImageView QRCodeImage;

  @NonNull
  public final RelativeLayout QRCodeLayout;

  @NonNull
  public final TextView connectShop;

  @NonNull
  public final TextView hintDes;

  @NonNull
  public final RelativeLayout hintLayout;

  @NonNull
  public final TextView hintTitle;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView navigationShop;

  @NonNull
  public final RelativeLayout pickGoodsCodeLayout;

  @NonNull
  public final TextView pickGoodsTime;

  @NonNull
  public final TextView pickGoodsTimeText;

  @NonNull
  public final RelativeLayout pickInfoLayout;

  @NonNull
  public final TextView pickUpGoodsCodeText;

  @NonNull
  public final RelativeLayout qrCodeImageErrorLayout;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final TextView selfPickShopName;

  @NonNull
  public final TextView selfPickText;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final TextView shopAddressText;

  @NonNull
  public final TextView tvQrcodePromotion;

  /**
   * Private, so the one path to an instance is bind, which makes sure each argument is non-null
   * before calling here.
   */
  private SelfPickUpInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView QRCodeImage, @NonNull RelativeLayout QRCodeLayout,
      @NonNull TextView connectShop, @NonNull TextView hintDes,
      @NonNull RelativeLayout hintLayout, @NonNull TextView hintTitle, @NonNull View lineView,
      @NonNull TextView navigationShop, @NonNull RelativeLayout pickGoodsCodeLayout,
      @NonNull TextView pickGoodsTime, @NonNull TextView pickGoodsTimeText,
      @NonNull RelativeLayout pickInfoLayout, @NonNull TextView pickUpGoodsCodeText,
      @NonNull RelativeLayout qrCodeImageErrorLayout, @NonNull ImageView refreshIcon,
      @NonNull TextView selfPickShopName, @NonNull TextView selfPickText,
      @NonNull TextView shopAddress, @NonNull TextView shopAddressText,
      @NonNull TextView tvQrcodePromotion) {
    this.rootView = rootView;
    this.QRCodeImage = QRCodeImage;
    this.QRCodeLayout = QRCodeLayout;
    this.connectShop = connectShop;
    this.hintDes = hintDes;
    this.hintLayout = hintLayout;
    this.hintTitle = hintTitle;
    this.lineView = lineView;
    this.navigationShop = navigationShop;
    this.pickGoodsCodeLayout = pickGoodsCodeLayout;
    this.pickGoodsTime = pickGoodsTime;
    this.pickGoodsTimeText = pickGoodsTimeText;
    this.pickInfoLayout = pickInfoLayout;
    this.pickUpGoodsCodeText = pickUpGoodsCodeText;
    this.qrCodeImageErrorLayout = qrCodeImageErrorLayout;
    this.refreshIcon = refreshIcon;
    this.selfPickShopName = selfPickShopName;
    this.selfPickText = selfPickText;
    this.shopAddress = shopAddress;
    this.shopAddressText = shopAddressText;
    this.tvQrcodePromotion = tvQrcodePromotion;
  }

  /**
   * Exposes the root so callers can hand it to a container; the fields remain references into that
   * same tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static SelfPickUpInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfPickUpInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false; parent, when given, only supplies layout params, and
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.self_pick_up_info_layout, parent, false);
    // A true flag with a null parent fails on addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfPickUpInfoLayoutBinding bind(@NonNull View rootView) {
    // Updated just before every lookup, so when a break leaves the block its value is the id of
    // the view that was absent.
    int id;
    // Each null check breaks out of this block, skipping construction and landing on the error
    // lines below it.
    missingId: {
      id = R.id.QR_code_image;
      // Lookup is among the descendants of rootView; if rootView is not a ViewGroup nothing can be
      // found and the first check breaks at once.
      ImageView QRCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (QRCodeImage == null) {
        break missingId;
      }

      id = R.id.QR_code_layout;
      RelativeLayout QRCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (QRCodeLayout == null) {
        break missingId;
      }

      id = R.id.connect_shop;
      TextView connectShop = ViewBindings.findChildViewById(rootView, id);
      if (connectShop == null) {
        break missingId;
      }

      id = R.id.hint_des;
      TextView hintDes = ViewBindings.findChildViewById(rootView, id);
      if (hintDes == null) {
        break missingId;
      }

      id = R.id.hint_layout;
      RelativeLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.hint_title;
      TextView hintTitle = ViewBindings.findChildViewById(rootView, id);
      if (hintTitle == null) {
        break missingId;
      }

      id = R.id.line_view;
      // Typed only as View, so the class of this view does not matter, only that the id exists.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.navigation_shop;
      TextView navigationShop = ViewBindings.findChildViewById(rootView, id);
      if (navigationShop == null) {
        break missingId;
      }

      id = R.id.pick_goods_code_layout;
      RelativeLayout pickGoodsCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickGoodsCodeLayout == null) {
        break missingId;
      }

      id = R.id.pick_goods_time;
      TextView pickGoodsTime = ViewBindings.findChildViewById(rootView, id);
      if (pickGoodsTime == null) {
        break missingId;
      }

      id = R.id.pick_goods_time_text;
      TextView pickGoodsTimeText = ViewBindings.findChildViewById(rootView, id);
      if (pickGoodsTimeText == null) {
        break missingId;
      }

      id = R.id.pick_info_layout;
      RelativeLayout pickInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickInfoLayout == null) {
        break missingId;
      }

      id = R.id.pick_up_goods_code_text;
      TextView pickUpGoodsCodeText = ViewBindings.findChildViewById(rootView, id);
      if (pickUpGoodsCodeText == null) {
        break missingId;
      }

      id = R.id.qr_code_image_error_layout;
      RelativeLayout qrCodeImageErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageErrorLayout == null) {
        break missingId;
      }

      id = R.id.refresh_icon;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.self_pick_shop_name;
      TextView selfPickShopName = ViewBindings.findChildViewById(rootView, id);
      if (selfPickShopName == null) {
        break missingId;
      }

      id = R.id.self_pick_text;
      TextView selfPickText = ViewBindings.findChildViewById(rootView, id);
      if (selfPickText == null) {
        break missingId;
      }

      id = R.id.shop_address;
      TextView shopAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopAddress == null) {
        break missingId;
      }

      id = R.id.shop_address_text;
      TextView shopAddressText = ViewBindings.findChildViewById(rootView, id);
      if (shopAddressText == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_promotion;
      TextView tvQrcodePromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodePromotion == null) {
        break missingId;
      }

      // Runs after all 20 lookups pass; the RelativeLayout cast throws ClassCastException if the
      // root is some other container type.
      return new SelfPickUpInfoLayoutBinding((RelativeLayout) rootView, QRCodeImage, QRCodeLayout,
          connectShop, hintDes, hintLayout, hintTitle, lineView, navigationShop, pickGoodsCodeLayout,
          pickGoodsTime, pickGoodsTimeText, pickInfoLayout, pickUpGoodsCodeText,
          qrCodeImageErrorLayout, refreshIcon, selfPickShopName, selfPickText, shopAddress,
          shopAddressText, tvQrcodePromotion);
    }
    // Example: if QR_code_image, QR_code_layout and connect_shop resolve but hint_des does not, id
    // holds R.id.hint_des and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is NullPointerException rather than a checked type, so callers are not forced
    // to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
