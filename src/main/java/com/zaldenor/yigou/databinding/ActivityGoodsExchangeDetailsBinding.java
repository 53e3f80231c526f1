/*
 * Maps the activity_goods_exchange_details layout onto typed fields. inflate builds the tree and
 * passes the root to bind, which looks up seven child views by id in a fixed order and builds the
 * instance only when all of them are found. Otherwise bind throws, naming the first missing id.
 * Here goods_details_recycler is an XRecyclerView, while the other detail bindings in this package
 * treat that id as a NestedScrollView. This layout also has no NestedScrollView_layout entry.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.ExchangeByZaldenorCurBottomView;

public final class ActivityGoodsExchangeDetailsBinding implements ViewBinding {
  /**
   * Set from the root given to bind, cast to LinearLayout; any other root type throws a
   * ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bgPopu;

  @NonNull
  public final ExchangeByZaldenorCurBottomView exchangeBottomView;

  @NonNull
  public final CardView flBottomView;

  @NonNull
  public final FrameLayout flGoodDetail;

  /**
   * Typed as XRecyclerView for this layout, so code that assumes the NestedScrollView used by the
   * other detail screens will not compile against this field.
   */
  @NonNull
  public final XRecyclerView goodsDetailsRecycler;

  @NonNull
  public final GoodsTitleLayoutBinding goodsTitleLayout;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private ActivityGoodsExchangeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull View bgPopu, @NonNull ExchangeByZaldenorCurBottomView exchangeBottomView,
      @NonNull CardView flBottomView, @NonNull FrameLayout flGoodDetail,
      @NonNull XRecyclerView goodsDetailsRecycler, @NonNull GoodsTitleLayoutBinding goodsTitleLayout,
      @NonNull NetErrorReloadView netErrorReloadView) {
    this.rootView = rootView;
    this.bgPopu = bgPopu;
    this.exchangeBottomView = exchangeBottomView;
    this.flBottomView = flBottomView;
    this.flGoodDetail = flGoodDetail;
    this.goodsDetailsRecycler = goodsDetailsRecycler;
    this.goodsTitleLayout = goodsTitleLayout;
    this.netErrorReloadView = netErrorReloadView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsExchangeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout file are not applied, and the root
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsExchangeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching here would make inflate return the parent
    // and send bind the wrong tree.
    View root = inflater.inflate(R.layout.activity_goods_exchange_details, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsExchangeDetailsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each break exits with id set to the lookup that failed, and the checks run in a fixed order,
    // so only the first gap is named.
    missingId: {
      id = R.id.bg_popu;
      View bgPopu = ViewBindings.findChildViewById(rootView, id);
      if (bgPopu == null) {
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

      id = R.id.goods_details_recycler;
      XRecyclerView goodsDetailsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsRecycler == null) {
        break missingId;
      }

      id = R.id.goods_title_layout;
      View goodsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleLayout == null) {
        break missingId;
      }
      // Reached only when the included view exists; it is wrapped in its own binding before the
      // remaining lookup runs.
      GoodsTitleLayoutBinding binding_goodsTitleLayout = GoodsTitleLayoutBinding.bind(goodsTitleLayout);

      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      return new ActivityGoodsExchangeDetailsBinding((LinearLayout) rootView, bgPopu,
          exchangeBottomView, flBottomView, flGoodDetail, goodsDetailsRecycler,
          binding_goodsTitleLayout, netErrorReloadView);
    }
    // For example, if netErrorReloadView is absent, six lookups pass, the seventh breaks out, and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
