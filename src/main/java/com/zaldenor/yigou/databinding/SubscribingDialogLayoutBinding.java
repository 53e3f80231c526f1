/*
 * Binds the subscribing_dialog_layout resource: it exposes twenty-four child views, each found by
 * id, as typed public fields, and the RelativeLayout root through getRoot. The two inflate
 * overloads inflate the resource and delegate to bind; bind can also be called on a view inflated
 * elsewhere. bind checks every id in declared order. It returns a binding only when all
 * twenty-four are present, and otherwise throws naming the first absent one. The fields are final
 * and set once by the private constructor, so a binding always refers to the view tree it was
 * built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.countdownview.CountdownView;
import com.zaldenor.yigou.R;

public final class SubscribingDialogLayoutBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot. It is a different object from
   * rushBgLayout, which is also a RelativeLayout but is found as a descendant by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btSubscribe;

  @NonNull
  public final TextView btSubscribeTop;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CountdownView countdownView;

  /**
   * Typed as plain View, so bind only checks that this id exists, not which widget class it is.
   * The same holds for endLine and goodsDetailsBack.
   */
  @NonNull
  public final View countdownViewLine;

  @NonNull
  public final View endLine;

  @NonNull
  public final View goodsDetailsBack;

  @NonNull
  public final ImageView ivBeginAnimation;

  @NonNull
  public final ImageView ivShowSuccessPic;

  @NonNull
  public final ImageView ivSubscribeGoodsImage;

  @NonNull
  public final ImageView ivSubscringBg;

  @NonNull
  public final ImageView ivSubscringBigBg;

  @NonNull
  public final ImageView ivSubscringState;

  @NonNull
  public final LinearLayout llSubscribeTimer;

  @NonNull
  public final TextView payTimeText;

  @NonNull
  public final ImageView progressView;

  @NonNull
  public final RelativeLayout rushBgLayout;

  @NonNull
  public final CardView rushLayout;

  @NonNull
  public final ConstraintLayout subSuccLayout;

  @NonNull
  public final LinearLayout subingLayout;

  @NonNull
  public final TextView tvSubscribeDes;

  @NonNull
  public final TextView tvSubscribeGoodsName;

  @NonNull
  public final TextView tvSubscribeGoodsPrice;

  @NonNull
  public final TextView tvSubscribeState;

  /**
   * Private; bind is the only caller and passes only non-null views, which is why every field can
   * carry the NonNull annotation.
   */
  private SubscribingDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btSubscribe, @NonNull TextView btSubscribeTop, @NonNull FrameLayout container,
      @NonNull CountdownView countdownView, @NonNull View countdownViewLine, @NonNull View endLine,
      @NonNull View goodsDetailsBack, @NonNull ImageView ivBeginAnimation,
      @NonNull ImageView ivShowSuccessPic, @NonNull ImageView ivSubscribeGoodsImage,
      @NonNull ImageView ivSubscringBg, @NonNull ImageView ivSubscringBigBg,
      @NonNull ImageView ivSubscringState, @NonNull LinearLayout llSubscribeTimer,
      @NonNull TextView payTimeText, @NonNull ImageView progressView,
      @NonNull RelativeLayout rushBgLayout, @NonNull CardView rushLayout,
      @NonNull ConstraintLayout subSuccLayout, @NonNull LinearLayout subingLayout,
      @NonNull TextView tvSubscribeDes, @NonNull TextView tvSubscribeGoodsName,
      @NonNull TextView tvSubscribeGoodsPrice, @NonNull TextView tvSubscribeState) {
    this.rootView = rootView;
    this.btSubscribe = btSubscribe;
    this.btSubscribeTop = btSubscribeTop;
    this.container = container;
    this.countdownView = countdownView;
    this.countdownViewLine = countdownViewLine;
    this.endLine = endLine;
    this.goodsDetailsBack = goodsDetailsBack;
    this.ivBeginAnimation = ivBeginAnimation;
    this.ivShowSuccessPic = ivShowSuccessPic;
    this.ivSubscribeGoodsImage = ivSubscribeGoodsImage;
    this.ivSubscringBg = ivSubscringBg;
    this.ivSubscringBigBg = ivSubscringBigBg;
    this.ivSubscringState = ivSubscringState;
    this.llSubscribeTimer = llSubscribeTimer;
    this.payTimeText = payTimeText;
    this.progressView = progressView;
    this.rushBgLayout = rushBgLayout;
    this.rushLayout = rushLayout;
    this.subSuccLayout = subSuccLayout;
    this.subingLayout = subingLayout;
    this.tvSubscribeDes = tvSubscribeDes;
    this.tvSubscribeGoodsName = tvSubscribeGoodsName;
    this.tvSubscribeGoodsPrice = tvSubscribeGoodsPrice;
    this.tvSubscribeState = tvSubscribeState;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the root without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The root then gets no layout params from a
    // parent, and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater itself never attaches the view. The parent, when given, only
    // lets the root's layout_ attributes be turned into layout params.
    View root = inflater.inflate(R.layout.subscribing_dialog_layout, parent, false);
    if (attachToParent) {
      // Attaching happens here instead. Calling with attachToParent true and a null parent throws
      // NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribingDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A labeled block: each break exits it with id set to the lookup that returned null. Because
    // checks run top to bottom, missing both container and countdownView reports only container.
    missingId: {
      id = R.id.bt_subscribe;
      // findChildViewById is generic, so assigning to a TextView casts the found view. A view with
      // this id but of an unrelated class throws ClassCastException here, not the missing-view
      // exception. Every typed lookup below behaves the same way.
      TextView btSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btSubscribe == null) {
        break missingId;
      }

      id = R.id.bt_subscribe_top;
      TextView btSubscribeTop = ViewBindings.findChildViewById(rootView, id);
      if (btSubscribeTop == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.countdownView;
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.countdownView_line;
      // Any View subclass satisfies this lookup, so the only failure here is absence.
      View countdownViewLine = ViewBindings.findChildViewById(rootView, id);
      if (countdownViewLine == null) {
        break missingId;
      }

      id = R.id.end_line;
      View endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.goods_details_back;
      View goodsDetailsBack = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsBack == null) {
        break missingId;
      }

      id = R.id.iv_begin_animation;
      ImageView ivBeginAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivBeginAnimation == null) {
        break missingId;
      }

      id = R.id.iv_show_success_pic;
      ImageView ivShowSuccessPic = ViewBindings.findChildViewById(rootView, id);
      if (ivShowSuccessPic == null) {
        break missingId;
      }

      id = R.id.iv_subscribe_goods_image;
      ImageView ivSubscribeGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribeGoodsImage == null) {
        break missingId;
      }

      id = R.id.iv_subscring_bg;
      ImageView ivSubscringBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscringBg == null) {
        break missingId;
      }

      id = R.id.iv_subscring_big_bg;
      ImageView ivSubscringBigBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscringBigBg == null) {
        break missingId;
      }

      id = R.id.iv_subscring_state;
      ImageView ivSubscringState = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscringState == null) {
        break missingId;
      }

      id = R.id.ll_subscribe_timer;
      LinearLayout llSubscribeTimer = ViewBindings.findChildViewById(rootView, id);
      if (llSubscribeTimer == null) {
        break missingId;
      }

      id = R.id.pay_time_text;
      TextView payTimeText = ViewBindings.findChildViewById(rootView, id);
      if (payTimeText == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ImageView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rush_bg_layout;
      RelativeLayout rushBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (rushBgLayout == null) {
        break missingId;
      }

      id = R.id.rush_layout;
      // rushLayout is a CardView found among the descendants. The check is independent of the
      // root, whose type is only checked at the final cast.
      CardView rushLayout = ViewBindings.findChildViewById(rootView, id);
      if (rushLayout == null) {
        break missingId;
      }

      id = R.id.sub_succ_layout;
      ConstraintLayout subSuccLayout = ViewBindings.findChildViewById(rootView, id);
      if (subSuccLayout == null) {
        break missingId;
      }

      id = R.id.subing_layout;
      LinearLayout subingLayout = ViewBindings.findChildViewById(rootView, id);
      if (subingLayout == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_des;
      TextView tvSubscribeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeDes == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_goods_name;
      TextView tvSubscribeGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_goods_price;
      TextView tvSubscribeGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_state;
      TextView tvSubscribeState = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeState == null) {
        break missingId;
      }

      // The root is cast only after all twenty-four lookups succeed. A missing child is therefore
      // always reported before a root that is not a RelativeLayout could raise ClassCastException.
      return new SubscribingDialogLayoutBinding((RelativeLayout) rootView, btSubscribe,
          btSubscribeTop, container, countdownView, countdownViewLine, endLine, goodsDetailsBack,
          ivBeginAnimation, ivShowSuccessPic, ivSubscribeGoodsImage, ivSubscringBg,
          ivSubscringBigBg, ivSubscringState, llSubscribeTimer, payTimeText, progressView,
          rushBgLayout, rushLayout, subSuccLayout, subingLayout, tvSubscribeDes, tvSubscribeGoodsName,
          tvSubscribeGoodsPrice, tvSubscribeState);
    }
    // Converts the saved int id back to its resource name for the message. For example, if only
    // tv_subscribe_state is absent, the message ends with ":id/tv_subscribe_state".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
