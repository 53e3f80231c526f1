/*
 * Connects a WXEntryActivity to its layout. The constructor finds each required view by id, casts
 * it, and stores it in a field of the activity. On five of those views it also installs a
 * CustomDebouncingOnClickListener whose doClick calls an activity method, and the icon and text
 * view for each of the two targets call the same method. The binding keeps its own references to
 * the views that got listeners, because unbind first nulls the activity's fields and then needs
 * those views to remove the listeners. unbind may run only once after construction; a second call
 * throws.
 */
package com.dorvevan.dayi.wxapi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.dalsanor.withbiz.R;
import com.torvomex.hook.CustomDebouncingOnClickListener;

import butterknife.internal.Utils;

/**
 * Implements Unbinder so the activity can release every view reference and listener set here with
 * a single unbind call.
 */
public class WXEntryActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value afterwards marks the binding as
   * already released.
   */
  private WXEntryActivity target;

  /**
   * Each ...Click field holds the view that got a listener, kept apart from the activity's field
   * so unbind can still reach it.
   */
  private View cancelShareClick;

  private View weixinIconClick;

  private View friendLineIconClick;

  private View weixinTextClick;

  private View friendLineTextClick;

  @UiThread
  public WXEntryActivity_ViewBinding(WXEntryActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise findRequiredView finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXEntryActivity_ViewBinding(final WXEntryActivity target, View source) {
    this.target = target;

    // R is imported from com.dalsanor.withbiz, so every id used here must exist in that library's
    // resources.
    int cancelShareId = R.id.cancel_share;
    // findRequiredView throws IllegalStateException with this description when the id is not in
    // the tree, and castView throws if the view is not a TextView.
    View view = Utils.findRequiredView(source, cancelShareId, "field 'cancel_share' and method 'cancel_share'");
    target.cancel_share = Utils.castView(view, cancelShareId, "field 'cancel_share'", TextView.class);
    cancelShareClick = view;
    view.setOnClickListener(new CustomDebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel_share();
      }
    });
    int weixinIconId = R.id.weixin_icon;
    // The icon and text views for one target both forward to weiXinOnclick; the friend_line pair
    // below both forward to friendLineOnclick.
    View view1 = Utils.findRequiredView(source, weixinIconId, "field 'weixin_icon' and method 'weiXinOnclick'");
    target.weixin_icon = Utils.castView(view1, weixinIconId, "field 'weixin_icon'", ImageView.class);
    weixinIconClick = view1;
    view1.setOnClickListener(new CustomDebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weiXinOnclick();
      }
    });
    int friendLineIconId = R.id.friend_line_icon;
    View view2 = Utils.findRequiredView(source, friendLineIconId, "field 'friend_line_icon' and method 'friendLineOnclick'");
    target.friend_line_icon = Utils.castView(view2, friendLineIconId, "field 'friend_line_icon'", ImageView.class);
    friendLineIconClick = view2;
    view2.setOnClickListener(new CustomDebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.friendLineOnclick();
      }
    });
    int weixinTextId = R.id.weixin_text;
    View view3 = Utils.findRequiredView(source, weixinTextId, "field 'weixin_text' and method 'weiXinOnclick'");
    target.weixin_text = Utils.castView(view3, weixinTextId, "field 'weixin_text'", TextView.class);
    weixinTextClick = view3;
    view3.setOnClickListener(new CustomDebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weiXinOnclick();
      }
    });
    int friendLineTextId = R.id.friend_line_text;
    View view4 = Utils.findRequiredView(source, friendLineTextId, "field 'friend_line_text' and method 'friendLineOnclick'");
    target.friend_line_text = Utils.castView(view4, friendLineTextId, "field 'friend_line_text'", TextView.class);
    friendLineTextClick = view4;
    view4.setOnClickListener(new CustomDebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.friendLineOnclick();
      }
    });
    // These three views need only a field assignment and no listener, so lookup and cast happen in
    // one call.
    target.cl_share_type = Utils.findRequiredViewAsType(source, R.id.cl_share_type, "field 'cl_share_type'", ConstraintLayout.class);
    target.weixin_layout = Utils.findRequiredViewAsType(source, R.id.weixin_layout, "field 'weixin_layout'", Group.class);
    target.friend_line_layout = Utils.findRequiredViewAsType(source, R.id.friend_line_layout, "field 'friend_line_layout'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WXEntryActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to every view bound in the constructor.
    target.cancel_share = null;
    target.weixin_icon = null;
    target.friend_line_icon = null;
    target.weixin_text = null;
    target.friend_line_text = null;
    target.cl_share_type = null;
    target.weixin_layout = null;
    target.friend_line_layout = null;

    // The activity fields are already null here, so the saved ...Click views are the only way left
    // to detach each listener.
    cancelShareClick.setOnClickListener(null);
    cancelShareClick = null;
    weixinIconClick.setOnClickListener(null);
    weixinIconClick = null;
    friendLineIconClick.setOnClickListener(null);
    friendLineIconClick = null;
    weixinTextClick.setOnClickListener(null);
    weixinTextClick = null;
    friendLineTextClick.setOnClickListener(null);
    friendLineTextClick = null;
  }
}
