/*
 * Wires GoodsDetailsActivity4Subscribe to the views in its layout in the ButterKnife Unbinder
 * style. The constructor looks up each required view, checks its type and stores it on the
 * activity, then attaches a click listener that forwards to the activity's goods_details_back
 * method. unbind reverses this once, nulling the activity's fields and detaching that listener.
 */
package com.zaldenor.yigou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.SubScribingView;
import com.torvomex.hook.CustomDebouncingOnClickListener;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GoodsDetailsActivity4Subscribe_ViewBinding implements Unbinder {
  private GoodsDetailsActivity4Subscribe target;

  /**
   * Held only so unbind can remove the listener; the activity has no field for this view.
   */
  private View goodsDetailsBackView;

  @UiThread
  public GoodsDetailsActivity4Subscribe_ViewBinding(GoodsDetailsActivity4Subscribe target) {
    // With no explicit source, lookups search the window's decor view, so the activity's content
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity4Subscribe_ViewBinding(final GoodsDetailsActivity4Subscribe target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and fields
    // assigned before the failure stay set.
    target.goods_details_viewpager = Utils.findRequiredViewAsType(source, R.id.goods_details_viewpager, "field 'goods_details_viewpager'", ViewPager.class);
    target.subScribing_view = Utils.findRequiredViewAsType(source, R.id.subScribing_view, "field 'subScribing_view'", SubScribingView.class);
    target.netErrorReloadView = Utils.findRequiredViewAsType(source, R.id.netErrorReloadView, "field 'netErrorReloadView'", NetErrorReloadView.class);
    target.title_bg_layout = Utils.findRequiredViewAsType(source, R.id.title_bg_layout, "field 'title_bg_layout'", RelativeLayout.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.iv_rush_background = Utils.findRequiredViewAsType(source, R.id.iv_rush_background, "field 'iv_rush_background'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.goods_details_back, "method 'goods_details_back'");
    goodsDetailsBackView = view;
    view.setOnClickListener(new CustomDebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goods_details_back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsActivity4Subscribe target = this.target;
    // target is read into a local and cleared first, so a second unbind fails here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goods_details_viewpager = null;
    target.subScribing_view = null;
    target.netErrorReloadView = null;
    target.title_bg_layout = null;
    target.magic_indicator = null;
    target.iv_rush_background = null;

    // The anonymous listener captured the final target parameter, so it has to be removed for
    // clicks to stop reaching the activity.
    goodsDetailsBackView.setOnClickListener(null);
    goodsDetailsBackView = null;
  }
}
