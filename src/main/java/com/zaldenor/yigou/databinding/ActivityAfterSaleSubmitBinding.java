/*
 * Holds typed references to the views of the after-sale submission layout, whose root is a
 * RelativeLayout. Either inflate overload inflates the layout and hands the root to bind. bind
 * looks up all thirty required child views by id and only then calls the private constructor, and
 * a caller may also call bind directly on an already inflated view. Because the constructor is
 * private and bind returns only after every lookup succeeds, each public field of a returned
 * instance refers to a view inside getRoot's tree. A layout lacking any required id makes bind
 * throw instead of returning a partial binding.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.PasteEditText;
import com.dalsanor.withbiz.customview.SelectTextView;
import com.dalsanor.withbiz.mediapublish.MediaPublishView;
import com.lihang.ShadowLayout;
import com.zaldenor.yigou.R;

public final class ActivityAfterSaleSubmitBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to
   * RelativeLayout only at the constructor call, so a root of another type fails with
   * ClassCastException after all lookups have already succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set once by the constructor from bind's lookup of the matching
   * id, for example etContent from R.id.et_content.
   */
  @NonNull
  public final PasteEditText etContent;

  @NonNull
  public final EditText etTotalIcon;

  @NonNull
  public final EditText etTotalPrice;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStateMore;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llAddressContainer;

  @NonNull
  public final LinearLayout llAfterMoney;

  @NonNull
  public final LinearLayout llAfterReason;

  @NonNull
  public final LinearLayout llAfterType;

  @NonNull
  public final LinearLayout llGoodsState;

  @NonNull
  public final LinearLayout llReturnTicket;

  @NonNull
  public final MediaPublishView mediaPublishView;

  @NonNull
  public final NestedScrollView nsContainer;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlOk;

  @NonNull
  public final RecyclerView rvReturnGoods;

  @NonNull
  public final ShadowLayout slMedia;

  @NonNull
  public final ShadowLayout slOk;

  @NonNull
  public final ShadowLayout slReturnAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final SelectTextView tvAfterReason;

  @NonNull
  public final SelectTextView tvAfterType;

  @NonNull
  public final TextView tvBackMoneyPromt;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvDiliveryType;

  @NonNull
  public final TextView tvGoodsPrompt;

  @NonNull
  public final SelectTextView tvGoodsState;

  @NonNull
  public final TextView tvNamePhone;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Private, so instances come only from bind; it stores each argument unchanged and performs no
   * checks of its own, relying on bind having already rejected every null.
   */
  private ActivityAfterSaleSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull PasteEditText etContent, @NonNull EditText etTotalIcon,
      @NonNull EditText etTotalPrice, @NonNull ImageView ivBack, @NonNull ImageView ivStateMore,
      @NonNull ImageView ivType, @NonNull LinearLayout llAddressContainer,
      @NonNull LinearLayout llAfterMoney, @NonNull LinearLayout llAfterReason,
      @NonNull LinearLayout llAfterType, @NonNull LinearLayout llGoodsState,
      @NonNull LinearLayout llReturnTicket, @NonNull MediaPublishView mediaPublishView,
      @NonNull NestedScrollView nsContainer, @NonNull RelativeLayout rlHead,
      @NonNull RelativeLayout rlOk, @NonNull RecyclerView rvReturnGoods,
      @NonNull ShadowLayout slMedia, @NonNull ShadowLayout slOk,
      @NonNull ShadowLayout slReturnAddress, @NonNull TextView tvAddress,
      @NonNull SelectTextView tvAfterReason, @NonNull SelectTextView tvAfterType,
      @NonNull TextView tvBackMoneyPromt, @NonNull TextView tvContentCount,
      @NonNull TextView tvDiliveryType, @NonNull TextView tvGoodsPrompt,
      @NonNull SelectTextView tvGoodsState, @NonNull TextView tvNamePhone,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etTotalIcon = etTotalIcon;
    this.etTotalPrice = etTotalPrice;
    this.ivBack = ivBack;
    this.ivStateMore = ivStateMore;
    this.ivType = ivType;
    this.llAddressContainer = llAddressContainer;
    this.llAfterMoney = llAfterMoney;
    this.llAfterReason = llAfterReason;
    this.llAfterType = llAfterType;
    this.llGoodsState = llGoodsState;
    this.llReturnTicket = llReturnTicket;
    this.mediaPublishView = mediaPublishView;
    this.nsContainer = nsContainer;
    this.rlHead = rlHead;
    this.rlOk = rlOk;
    this.rvReturnGoods = rvReturnGoods;
    this.slMedia = slMedia;
    this.slOk = slOk;
    this.slReturnAddress = slReturnAddress;
    this.tvAddress = tvAddress;
    this.tvAfterReason = tvAfterReason;
    this.tvAfterType = tvAfterType;
    this.tvBackMoneyPromt = tvBackMoneyPromt;
    this.tvContentCount = tvContentCount;
    this.tvDiliveryType = tvDiliveryType;
    this.tvGoodsPrompt = tvGoodsPrompt;
    this.tvGoodsState = tvGoodsState;
    this.tvNamePhone = tvNamePhone;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view that inflate produced or that the caller passed to bind, not a
    // copy or a child of it.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent;
   * the result still goes through bind and can throw the same missing-view exception.
   */
  @NonNull
  public static ActivityAfterSaleSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used by the inflater only to derive the root's layout params, since attachToRoot is
   * always false below; a true attachToParent requires a non-null parent, because addView is then
   * called on it.
   */
  @NonNull
  public static ActivityAfterSaleSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs in order to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_after_sale_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when bind throws, the inflated view has already been added to
    // parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches only rootView's descendants and never rootView itself.
   * If a child of the layout is passed instead of its root, views outside that subtree are not
   * found and bind throws.
   */
  @NonNull
  public static ActivityAfterSaleSubmitBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing required view; id then names that view.
    int id;
    // The block cannot complete normally: it either returns the new binding or breaks out, so the
    // code after it runs only when a view is missing.
    missingId: {
      // Worked case: if et_content and et_total_icon are found but et_total_price is not, id still
      // holds R.id.et_total_price at the break and the message names it; the views after it are
      // never looked up.
      id = R.id.et_content;
      // The lookup returns its generic type unchecked, so a view of another class under this id
      // fails here with ClassCastException rather than with the missing-view exception.
      PasteEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_total_icon;
      EditText etTotalIcon = ViewBindings.findChildViewById(rootView, id);
      if (etTotalIcon == null) {
        break missingId;
      }

      id = R.id.et_total_price;
      EditText etTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (etTotalPrice == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_state_more;
      ImageView ivStateMore = ViewBindings.findChildViewById(rootView, id);
      if (ivStateMore == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_address_container;
      LinearLayout llAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAddressContainer == null) {
        break missingId;
      }

      id = R.id.ll_after_money;
      LinearLayout llAfterMoney = ViewBindings.findChildViewById(rootView, id);
      if (llAfterMoney == null) {
        break missingId;
      }

      id = R.id.ll_after_reason;
      LinearLayout llAfterReason = ViewBindings.findChildViewById(rootView, id);
      if (llAfterReason == null) {
        break missingId;
      }

      id = R.id.ll_after_type;
      LinearLayout llAfterType = ViewBindings.findChildViewById(rootView, id);
      if (llAfterType == null) {
        break missingId;
      }

      id = R.id.ll_goods_state;
      LinearLayout llGoodsState = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsState == null) {
        break missingId;
      }

      id = R.id.ll_return_ticket;
      LinearLayout llReturnTicket = ViewBindings.findChildViewById(rootView, id);
      if (llReturnTicket == null) {
        break missingId;
      }

      // The same typed lookup applies to the custom view classes, so a plain View placed under
      // media_publish_view would fail at this assignment.
      id = R.id.media_publish_view;
      MediaPublishView mediaPublishView = ViewBindings.findChildViewById(rootView, id);
      if (mediaPublishView == null) {
        break missingId;
      }

      id = R.id.ns_container;
      NestedScrollView nsContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsContainer == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_ok;
      RelativeLayout rlOk = ViewBindings.findChildViewById(rootView, id);
      if (rlOk == null) {
        break missingId;
      }

      id = R.id.rv_return_goods;
      RecyclerView rvReturnGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvReturnGoods == null) {
        break missingId;
      }

      id = R.id.sl_media;
      ShadowLayout slMedia = ViewBindings.findChildViewById(rootView, id);
      if (slMedia == null) {
        break missingId;
      }

      id = R.id.sl_ok;
      ShadowLayout slOk = ViewBindings.findChildViewById(rootView, id);
      if (slOk == null) {
        break missingId;
      }

      id = R.id.sl_return_address;
      ShadowLayout slReturnAddress = ViewBindings.findChildViewById(rootView, id);
      if (slReturnAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_after_reason;
      SelectTextView tvAfterReason = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterReason == null) {
        break missingId;
      }

      id = R.id.tv_after_type;
      SelectTextView tvAfterType = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterType == null) {
        break missingId;
      }

      id = R.id.tv_back_money_promt;
      TextView tvBackMoneyPromt = ViewBindings.findChildViewById(rootView, id);
      if (tvBackMoneyPromt == null) {
        break missingId;
      }

      id = R.id.tv_content_count;
      TextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tv_dilivery_type;
      TextView tvDiliveryType = ViewBindings.findChildViewById(rootView, id);
      if (tvDiliveryType == null) {
        break missingId;
      }

      id = R.id.tv_goods_prompt;
      TextView tvGoodsPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrompt == null) {
        break missingId;
      }

      id = R.id.tv_goods_state;
      SelectTextView tvGoodsState = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsState == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed. The arguments follow the constructor's
      // parameter order, and the cast of rootView is the last check made.
      return new ActivityAfterSaleSubmitBinding((RelativeLayout) rootView, etContent, etTotalIcon,
          etTotalPrice, ivBack, ivStateMore, ivType, llAddressContainer, llAfterMoney,
          llAfterReason, llAfterType, llGoodsState, llReturnTicket, mediaPublishView, nsContainer,
          rlHead, rlOk, rvReturnGoods, slMedia, slOk, slReturnAddress, tvAddress, tvAfterReason,
          tvAfterType, tvBackMoneyPromt, tvContentCount, tvDiliveryType, tvGoodsPrompt,
          tvGoodsState, tvNamePhone, tvTitleName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
