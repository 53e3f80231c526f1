/*
 * Assigns MyLotsCodeActivity's view fields from its layout and clears them again, following the
 * ButterKnife Unbinder contract. No click handlers are wired, so nothing but the target is kept:
 * the constructor performs only typed required lookups, and unbind only nulls the fields.
 */
package com.zaldenor.yigou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.yigou.R;

import butterknife.internal.Utils;

public class MyLotsCodeActivity_ViewBinding implements Unbinder {
  private MyLotsCodeActivity target;

  @UiThread
  public MyLotsCodeActivity_ViewBinding(MyLotsCodeActivity target) {
    // With no explicit source, the lookups search the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLotsCodeActivity_ViewBinding(MyLotsCodeActivity target, View source) {
    this.target = target;

    // Lookups run top to bottom and throw on the first id that is missing or of the wrong type;
    // fields set before that stay assigned.
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", XRecyclerView.class);
    target.titlebar_iv_left = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebar_iv_left'", ImageView.class);
    target.titlebar_iv_right = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_right, "field 'titlebar_iv_right'", ImageView.class);
    target.titlebar_tv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebar_tv'", TextView.class);
    target.netErrorReloadView = Utils.findRequiredViewAsType(source, R.id.netErrorReloadView, "field 'netErrorReloadView'", NetErrorReloadView.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLotsCodeActivity target = this.target;
    // target is read into a local and cleared first, so a second call fails here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
    target.titlebar_iv_left = null;
    target.titlebar_iv_right = null;
    target.titlebar_tv = null;
    target.netErrorReloadView = null;
    target.iv_no_data = null;
    target.tv_no_data = null;
  }
}
