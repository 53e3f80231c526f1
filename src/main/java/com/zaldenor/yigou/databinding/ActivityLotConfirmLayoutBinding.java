/*
 * Binds the lot-confirmation layout's twenty children to typed fields. inflate loads the layout
 * and hands its root to bind, which looks each id up in a fixed order and throws at the first one
 * not found, naming that id. One child is an included layout, so bind passes its view to
 * LayoutRushComfirmErrBinding.bind and stores that nested binding instead of a raw view. All
 * fields are final and set once through the private constructor.
 */
package com.zaldenor.yigou.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class ActivityLotConfirmLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinishAppointment;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * A nested binding built from the view found under include_err, so the included layout's
   * children are reached through it rather than through this class.
   */
  @NonNull
  public final LayoutRushComfirmErrBinding includeErr;

  @NonNull
  public final ImageView ivGoodsImg;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAddressTitle;

  @NonNull
  public final LinearLayout llBtnLayout;

  @NonNull
  public final LinearLayout llGoodsTitle;

  @NonNull
  public final RelativeLayout rlConfirmInfo;

  @NonNull
  public final RelativeLayout rlLotsCodeNum;

  @NonNull
  public final TextView tvAddressFake;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvLotsCodeModify;

  @NonNull
  public final TextView tvLotsCodeNum;

  @NonNull
  public final TextView tvLotsCodeTitle;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvProtocolHint;

  @NonNull
  public final TextView tvRushGoodsHint;

  @NonNull
  public final TextView tvRushGoodsName;

  @NonNull
  public final TextView tvRushProtocol;

  /**
   * Private, so instances come only from bind, which has already found every argument; many
   * parameters share a type, so a swapped argument in the call from bind would still compile.
   */
  private ActivityLotConfirmLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFinishAppointment, @NonNull LinearLayout contentLayout,
      @NonNull LayoutRushComfirmErrBinding includeErr, @NonNull ImageView ivGoodsImg,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llAddressTitle,
      @NonNull LinearLayout llBtnLayout, @NonNull LinearLayout llGoodsTitle,
      @NonNull RelativeLayout rlConfirmInfo, @NonNull RelativeLayout rlLotsCodeNum,
      @NonNull TextView tvAddressFake, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvLotsCodeModify, @NonNull TextView tvLotsCodeNum,
      @NonNull TextView tvLotsCodeTitle, @NonNull TextView tvPersonName,
      @NonNull TextView tvProtocolHint, @NonNull TextView tvRushGoodsHint,
      @NonNull TextView tvRushGoodsName, @NonNull TextView tvRushProtocol) {
    this.rootView = rootView;
    this.btnFinishAppointment = btnFinishAppointment;
    this.contentLayout = contentLayout;
    this.includeErr = includeErr;
    this.ivGoodsImg = ivGoodsImg;
    this.llAddress = llAddress;
    this.llAddressTitle = llAddressTitle;
    this.llBtnLayout = llBtnLayout;
    this.llGoodsTitle = llGoodsTitle;
    this.rlConfirmInfo = rlConfirmInfo;
    this.rlLotsCodeNum = rlLotsCodeNum;
    this.tvAddressFake = tvAddressFake;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvLotsCodeModify = tvLotsCodeModify;
    this.tvLotsCodeNum = tvLotsCodeNum;
    this.tvLotsCodeTitle = tvLotsCodeTitle;
    this.tvPersonName = tvPersonName;
    this.tvProtocolHint = tvProtocolHint;
    this.tvRushGoodsHint = tvRushGoodsHint;
    this.tvRushGoodsName = tvRushGoodsName;
    this.tvRushProtocol = tvRushProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityLotConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLotConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params, with attach forced to false; the view is
    // attached by hand below.
    View root = inflater.inflate(R.layout.activity_lot_confirm_layout, parent, false);
    // Callers that ask to attach must give a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLotConfirmLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the error path after it, so only a complete
    // set of views reaches the return inside.
    missingId: {
      id = R.id.btn_finishAppointment;
      // The lookups do not depend on one another; only their order decides which absent id is
      // reported first.
      Button btnFinishAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishAppointment == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.include_err;
      // Fetched as a plain View and then wrapped, since the include is represented by its own
      // binding type.
      View includeErr = ViewBindings.findChildViewById(rootView, id);
      if (includeErr == null) {
        break missingId;
      }
      // This runs before the lookups below, so anything the nested bind throws surfaces ahead of a
      // later absent id.
      LayoutRushComfirmErrBinding binding_includeErr = LayoutRushComfirmErrBinding.bind(includeErr);

      id = R.id.iv_goodsImg;
      ImageView ivGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_addressTitle;
      LinearLayout llAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAddressTitle == null) {
        break missingId;
      }

      id = R.id.ll_btnLayout;
      LinearLayout llBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBtnLayout == null) {
        break missingId;
      }

      id = R.id.ll_goodsTitle;
      LinearLayout llGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsTitle == null) {
        break missingId;
      }

      id = R.id.rl_confirmInfo;
      RelativeLayout rlConfirmInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlConfirmInfo == null) {
        break missingId;
      }

      id = R.id.rl_lotsCodeNum;
      RelativeLayout rlLotsCodeNum = ViewBindings.findChildViewById(rootView, id);
      if (rlLotsCodeNum == null) {
        break missingId;
      }

      id = R.id.tv_addressFake;
      TextView tvAddressFake = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressFake == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_lotsCodeModify;
      TextView tvLotsCodeModify = ViewBindings.findChildViewById(rootView, id);
      if (tvLotsCodeModify == null) {
        break missingId;
      }

      id = R.id.tv_lotsCodeNum;
      TextView tvLotsCodeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLotsCodeNum == null) {
        break missingId;
      }

      id = R.id.tv_lotsCodeTitle;
      TextView tvLotsCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLotsCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_personName;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_protocolHint;
      TextView tvProtocolHint = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolHint == null) {
        break missingId;
      }

      id = R.id.tv_rushGoodsHint;
      TextView tvRushGoodsHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRushGoodsHint == null) {
        break missingId;
      }

      id = R.id.tv_rushGoodsName;
      TextView tvRushGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvRushGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_rushProtocol;
      TextView tvRushProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvRushProtocol == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; arguments follow the
      // constructor's parameter order exactly.
      return new ActivityLotConfirmLayoutBinding((LinearLayout) rootView, btnFinishAppointment,
          contentLayout, binding_includeErr, ivGoodsImg, llAddress, llAddressTitle, llBtnLayout,
          llGoodsTitle, rlConfirmInfo, rlLotsCodeNum, tvAddressFake, tvGoodsPrice,
          tvLotsCodeModify, tvLotsCodeNum, tvLotsCodeTitle, tvPersonName, tvProtocolHint,
          tvRushGoodsHint, tvRushGoodsName, tvRushProtocol);
    }
    // Reached only by a break. If ll_address and tv_goods_price are both absent, the search stops
    // at ll_address, and the message names that id's resource in package:type/entry form and never
    // the later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
