/*
 * Maps the activity_goods_details layout onto typed fields. inflate builds the tree and hands the
 * root to bind. bind finds eleven child views by id in a fixed order and either returns a fully
 * filled instance or throws, naming the first id it could not find. The layout holds five separate
 * bottom-bar views, and bind requires every one of them to be present. Choosing which of them to
 * show is left to the code that uses this object. The title block is kept as a nested
 * GoodsTitleLayoutBinding, and all fields are final.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.BoxBottomView;
import com.zaldenor.yigou.customview.ExchangeByZaldenorCurBottomView;
import com.zaldenor.yigou.customview.GoldCardBottomView;
import com.zaldenor.yigou.customview.OrdinaryBottomView;

public final class ActivityGoodsDetailsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; a different root type makes bind fail with a
   * ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout NestedScrollViewLayout;

  @NonNull
  public final View bgPopu;

  /**
   * One of five bottom-bar views, alongside exchangeBottomView, goldcardBottomView,
   * ordinaryBottomView and the CardView flBottomView; all are required, so removing any from the
   * layout makes bind throw.
   */
  @NonNull
  public final BoxBottomView boxBottomView;

  @NonNull
  public final ExchangeByZaldenorCurBottomView exchangeBottomView;

  @NonNull
  public final CardView flBottomView;

  @NonNull
  public final FrameLayout flGoodDetail;

  @NonNull
  public final GoldCardBottomView goldcardBottomView;

  @NonNull
  public final NestedScrollView goodsDetailsRecycler;

  /**
   * Holds the binding for the included title layout, not the raw view, so its children are reached
   * through it.
   */
  @NonNull
  public final GoodsTitleLayoutBinding goodsTitleLayout;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final OrdinaryBottomView ordinaryBottomView;

  /**
   * Private; bind is the only caller, and it passes a non-null value for each parameter.
   */
  private ActivityGoodsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout NestedScrollViewLayout, @NonNull View bgPopu,
      @NonNull BoxBottomView boxBottomView, @NonNull ExchangeByZaldenorCurBottomView exchangeBottomView,
      @NonNull CardView flBottomView, @NonNull FrameLayout flGoodDetail,
      @NonNull GoldCardBottomView goldcardBottomView,
      @NonNull NestedScrollView goodsDetailsRecycler, @NonNull GoodsTitleLayoutBinding goodsTitleLayout,
      @NonNull NetErrorReloadView netErrorReloadView,
      @NonNull OrdinaryBottomView ordinaryBottomView) {
    this.rootView = rootView;
    this.NestedScrollViewLayout = NestedScrollViewLayout;
    this.bgPopu = bgPopu;
    this.boxBottomView = boxBottomView;
    this.exchangeBottomView = exchangeBottomView;
    this.flBottomView = flBottomView;
    this.flGoodDetail = flGoodDetail;
    this.goldcardBottomView = goldcardBottomView;
    this.goodsDetailsRecycler = goodsDetailsRecycler;
    this.goodsTitleLayout = goodsTitleLayout;
    this.netErrorReloadView = netErrorReloadView;
    this.ordinaryBottomView = ordinaryBottomView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the layout's root element are not applied, and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; if it were attached at this point, inflate
    // would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_goods_details, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A break skips the return, leaving id set to the failed lookup for the message below; only
    // the first missing view in this order is ever reported.
    missingId: {
      id = R.id.NestedScrollView_layout;
      FrameLayout NestedScrollViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (NestedScrollViewLayout == null) {
        break missingId;
      }

      id = R.id.bg_popu;
      View bgPopu = ViewBindings.findChildViewById(rootView, id);
      if (bgPopu == null) {
        break missingId;
      }

      id = R.id.box_bottom_view;
      BoxBottomView boxBottomView = ViewBindings.findChildViewById(rootView, id);
      if (boxBottomView == null) {
        break missingId;
      }

      id = R.id.exchange_bottom_view;
      ExchangeByZaldenorCurBottomView exchangeBottomView = ViewBindings.findChildViewById(rootView, id);
      if (exchangeBottomView == null) {
        break missingId;
      }

      id = R.id.fl_bottom_view;
      CardView flBottomView = ViewBindings.findChildViewById(rootView, id);
      if (flBottomView == null) {
        break missingId;
      }

      id = R.id.fl_good_detail;
      FrameLayout flGoodDetail = ViewBindings.findChildViewById(rootView, id);
      if (flGoodDetail == null) {
        break missingId;
      }

      id = R.id.goldcard_bottom_view;
      GoldCardBottomView goldcardBottomView = ViewBindings.findChildViewById(rootView, id);
      if (goldcardBottomView == null) {
        break missingId;
      }

      id = R.id.goods_details_recycler;
      NestedScrollView goodsDetailsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsRecycler == null) {
        break missingId;
      }

      id = R.id.goods_title_layout;
      View goodsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleLayout == null) {
        break missingId;
      }
      // Runs only after the included view is known to be non-null, so the nested bind receives a
      // real view.
      GoodsTitleLayoutBinding binding_goodsTitleLayout = GoodsTitleLayoutBinding.bind(goodsTitleLayout);

      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.ordinary_bottom_view;
      OrdinaryBottomView ordinaryBottomView = ViewBindings.findChildViewById(rootView, id);
      if (ordinaryBottomView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the argument order must match the
      // constructor's parameter list exactly, since several parameters share supertypes.
      return new ActivityGoodsDetailsBinding((LinearLayout) rootView, NestedScrollViewLayout,
          bgPopu, boxBottomView, exchangeBottomView, flBottomView, flGoodDetail,
          goldcardBottomView, goodsDetailsRecycler, binding_goodsTitleLayout, netErrorReloadView,
          ordinaryBottomView);
    }
    // For example, a missing ordinary_bottom_view lets ten lookups pass, breaks on the eleventh,
    // and puts that id's full resource name after the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
