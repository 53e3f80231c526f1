/*
 * Connects LotsDetailActivity to the views of its layout in the ButterKnife Unbinder style. The
 * constructor walks the layout once, in a fixed order: most ids are looked up and stored on the
 * activity as typed fields, a few are stored as plain Views, and six also get a click listener
 * that forwards to a same-named activity method. One of those six, tv_lots_history, is wired for
 * clicks only. References to the six clickable views are kept here so unbind can detach their
 * listeners after nulling every field the constructor assigned; unbind works once, then refuses
 * further calls.
 */
package com.zaldenor.yigou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalsanor.withbiz.customview.MaskViewGroup;
import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.LinearGradientView;
import com.zaldenor.yigou.customview.LotsProgressBar;
import com.zaldenor.yigou.customview.LotsProgressBar2;
import com.torvomex.customview.Rclayout.RCRelativeLayout;
import com.torvomex.hook.CustomDebouncingOnClickListener;

import butterknife.internal.Utils;

public class LotsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; non-null from construction until unbind, which uses a null here to
   * detect a repeat call.
   */
  private LotsDetailActivity target;

  /**
   * These clickable views are kept only to detach their listeners in unbind; each is stored just
   * before its listener is attached.
   */
  private View titlebarIvBackView;

  private View titlebarIvRightView;

  private View tvNoMeHistoryView;

  private View tvNoMeEnterLotteryView;

  private View tvGoPayView;

  /**
   * The only one of the six with no matching field on the activity, so this reference is the sole
   * handle on that view.
   */
  private View tvLotsHistoryView;

  @UiThread
  public LotsDetailActivity_ViewBinding(LotsDetailActivity target) {
    // With no explicit source, every lookup searches the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LotsDetailActivity_ViewBinding(final LotsDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: holds the untyped result of findRequiredView until its
    // listener is attached and its reference stored.
    View view;
    // For views that are both a field and a click target, lookup and cast are split:
    // findRequiredView reports a missing id with a description naming both field and method, then
    // castView checks the type against the field alone.
    view = Utils.findRequiredView(source, R.id.titlebar_iv_back, "field 'titlebar_iv_back' and method 'titlebar_iv_back'");
    target.titlebar_iv_back = Utils.castView(view, R.id.titlebar_iv_back, "field 'titlebar_iv_back'", ImageView.class);
    titlebarIvBackView = view;
    // The listener captures the final target parameter, not this.target, so clearing this.target
    // alone would not stop clicks reaching the activity; unbind therefore also removes each
    // listener.
    view.setOnClickListener(new CustomDebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titlebar_iv_back();
      }
    });
    // Stored as a plain View with no cast, so any view class under this id is accepted.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.rc_lots_count_down = Utils.findRequiredViewAsType(source, R.id.rc_lots_count_down, "field 'rc_lots_count_down'", RCRelativeLayout.class);
    target.lp_lots_pb = Utils.findRequiredViewAsType(source, R.id.lp_lots_pb, "field 'lp_lots_pb'", LotsProgressBar.class);
    target.lp_lots_pb2 = Utils.findRequiredViewAsType(source, R.id.lp_lots_pb2, "field 'lp_lots_pb2'", LotsProgressBar2.class);
    target.tv_lotsing_des = Utils.findRequiredViewAsType(source, R.id.tv_lotsing_des, "field 'tv_lotsing_des'", TextView.class);
    target.rl_my_lots = Utils.findRequiredViewAsType(source, R.id.rl_my_lots, "field 'rl_my_lots'", RelativeLayout.class);
    target.tv_my_lots_code_num = Utils.findRequiredViewAsType(source, R.id.tv_my_lots_code_num, "field 'tv_my_lots_code_num'", TextView.class);
    target.tv_no_me_des_2 = Utils.findRequiredViewAsType(source, R.id.tv_no_me_des_2, "field 'tv_no_me_des_2'", TextView.class);
    // Same split lookup and forwarding listener as the back button, calling titlebar_iv_right on
    // the activity.
    view = Utils.findRequiredView(source, R.id.titlebar_iv_right, "field 'titlebar_iv_right' and method 'titlebar_iv_right'");
    target.titlebar_iv_right = Utils.castView(view, R.id.titlebar_iv_right, "field 'titlebar_iv_right'", ImageView.class);
    titlebarIvRightView = view;
    view.setOnClickListener(new CustomDebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titlebar_iv_right();
      }
    });
    target.iv_show_animation = Utils.findRequiredViewAsType(source, R.id.iv_show_animation, "field 'iv_show_animation'", ImageView.class);
    target.rl_my_lots_no_me = Utils.findRequiredViewAsType(source, R.id.rl_my_lots_no_me, "field 'rl_my_lots_no_me'", RelativeLayout.class);
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", XRecyclerView.class);
    target.tv_hour_time = Utils.findRequiredViewAsType(source, R.id.tv_hour_time, "field 'tv_hour_time'", TextView.class);
    target.tv_min_time = Utils.findRequiredViewAsType(source, R.id.tv_min_time, "field 'tv_min_time'", TextView.class);
    target.tv_lots_time = Utils.findRequiredViewAsType(source, R.id.tv_lots_time, "field 'tv_lots_time'", TextView.class);
    target.tv_lots_time_des = Utils.findRequiredViewAsType(source, R.id.tv_lots_time_des, "field 'tv_lots_time_des'", TextView.class);
    // cv_go_pay is only a typed field with no listener; the clickable pay view is tv_go_pay, bound
    // further down.
    target.cv_go_pay = Utils.findRequiredViewAsType(source, R.id.cv_go_pay, "field 'cv_go_pay'", CardView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The history and enter-lottery views follow the same pattern: a typed field plus a listener
    // forwarding to the same-named activity method.
    view = Utils.findRequiredView(source, R.id.tv_no_me_history, "field 'tv_no_me_history' and method 'tv_no_me_history'");
    target.tv_no_me_history = Utils.castView(view, R.id.tv_no_me_history, "field 'tv_no_me_history'", TextView.class);
    tvNoMeHistoryView = view;
    view.setOnClickListener(new CustomDebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_no_me_history();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_me_enter_lottery, "field 'tv_no_me_enter_lottery' and method 'tv_no_me_enter_lottery'");
    target.tv_no_me_enter_lottery = Utils.castView(view, R.id.tv_no_me_enter_lottery, "field 'tv_no_me_enter_lottery'", TextView.class);
    tvNoMeEnterLotteryView = view;
    view.setOnClickListener(new CustomDebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_no_me_enter_lottery();
      }
    });
    target.tv_title_des = Utils.findRequiredViewAsType(source, R.id.tv_title_des, "field 'tv_title_des'", TextView.class);
    target.tv_lots_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_lots_pay_time, "field 'tv_lots_pay_time'", TextView.class);
    target.ll_pay_countdown_time = Utils.findRequiredViewAsType(source, R.id.ll_pay_countdown_time, "field 'll_pay_countdown_time'", LinearLayout.class);
    target.tv_hour_time_pay = Utils.findRequiredViewAsType(source, R.id.tv_hour_time_pay, "field 'tv_hour_time_pay'", TextView.class);
    target.tv_min_time_pay = Utils.findRequiredViewAsType(source, R.id.tv_min_time_pay, "field 'tv_min_time_pay'", TextView.class);
    target.tv_lots_time_pay = Utils.findRequiredViewAsType(source, R.id.tv_lots_time_pay, "field 'tv_lots_time_pay'", TextView.class);
    target.tv_lots_time_pay_des = Utils.findRequiredViewAsType(source, R.id.tv_lots_time_pay_des, "field 'tv_lots_time_pay_des'", TextView.class);
    target.tv_top_des = Utils.findRequiredViewAsType(source, R.id.tv_top_des, "field 'tv_top_des'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    // Bound as a plain View, like status_bar_view and view_gadient_bg, so its class is not
    // checked.
    target.view_no_me_border = Utils.findRequiredView(source, R.id.view_no_me_border, "field 'view_no_me_border'");
    // view_gradient_bg is typed as LinearGradientView, while view_gadient_bg below is a separate
    // id stored as a plain View; the two names differ by one letter but are distinct ids and
    // distinct fields.
    target.view_gradient_bg = Utils.findRequiredViewAsType(source, R.id.view_gradient_bg, "field 'view_gradient_bg'", LinearGradientView.class);
    // Clicks on the pay text forward to tv_go_pay on the activity.
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'tv_go_pay' and method 'tv_go_pay'");
    target.tv_go_pay = Utils.castView(view, R.id.tv_go_pay, "field 'tv_go_pay'", TextView.class);
    tvGoPayView = view;
    view.setOnClickListener(new CustomDebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_go_pay();
      }
    });
    target.mkg_go_pay = Utils.findRequiredViewAsType(source, R.id.mkg_go_pay, "field 'mkg_go_pay'", MaskViewGroup.class);
    target.tv_succ_title = Utils.findRequiredViewAsType(source, R.id.tv_succ_title, "field 'tv_succ_title'", TextView.class);
    target.iv_is_lucky = Utils.findRequiredViewAsType(source, R.id.iv_is_lucky, "field 'iv_is_lucky'", ImageView.class);
    target.cl_parent_view = Utils.findRequiredViewAsType(source, R.id.cl_parent_view, "field 'cl_parent_view'", ConstraintLayout.class);
    target.item_left_img_iv = Utils.findRequiredViewAsType(source, R.id.item_left_img_iv, "field 'item_left_img_iv'", ImageView.class);
    target.cl_lots_time = Utils.findRequiredViewAsType(source, R.id.cl_lots_time, "field 'cl_lots_time'", ConstraintLayout.class);
    target.cl_countdown_lots = Utils.findRequiredViewAsType(source, R.id.cl_countdown_lots, "field 'cl_countdown_lots'", ConstraintLayout.class);
    target.netErrorReloadView = Utils.findRequiredViewAsType(source, R.id.netErrorReloadView, "field 'netErrorReloadView'", NetErrorReloadView.class);
    target.view_gadient_bg = Utils.findRequiredView(source, R.id.view_gadient_bg, "field 'view_gadient_bg'");
    // Looked up with a method-only description because no field receives this view;
    // tvLotsHistoryView is the only reference kept.
    view = Utils.findRequiredView(source, R.id.tv_lots_history, "method 'tv_lots_history'");
    tvLotsHistoryView = view;
    view.setOnClickListener(new CustomDebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_lots_history();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LotsDetailActivity target = this.target;
    // target is read into a local and cleared first, so a second unbind throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order the constructor assigned them, covering every one it set,
    // including those that are also click targets.
    target.titlebar_iv_back = null;
    target.status_bar_view = null;
    target.rc_lots_count_down = null;
    target.lp_lots_pb = null;
    target.lp_lots_pb2 = null;
    target.tv_lotsing_des = null;
    target.rl_my_lots = null;
    target.tv_my_lots_code_num = null;
    target.tv_no_me_des_2 = null;
    target.titlebar_iv_right = null;
    target.iv_show_animation = null;
    target.rl_my_lots_no_me = null;
    target.rv_data = null;
    target.tv_hour_time = null;
    target.tv_min_time = null;
    target.tv_lots_time = null;
    target.tv_lots_time_des = null;
    target.cv_go_pay = null;
    target.tv_title = null;
    target.tv_no_me_history = null;
    target.tv_no_me_enter_lottery = null;
    target.tv_title_des = null;
    target.tv_lots_pay_time = null;
    target.ll_pay_countdown_time = null;
    target.tv_hour_time_pay = null;
    target.tv_min_time_pay = null;
    target.tv_lots_time_pay = null;
    target.tv_lots_time_pay_des = null;
    target.tv_top_des = null;
    target.tv_user_name = null;
    target.view_no_me_border = null;
    target.view_gradient_bg = null;
    target.tv_go_pay = null;
    target.mkg_go_pay = null;
    target.tv_succ_title = null;
    target.iv_is_lucky = null;
    target.cl_parent_view = null;
    target.item_left_img_iv = null;
    target.cl_lots_time = null;
    target.cl_countdown_lots = null;
    target.netErrorReloadView = null;
    target.view_gadient_bg = null;

    // Listeners are removed through the kept references rather than the activity's fields, which
    // are already null here; tv_lots_history never had a field at all.
    titlebarIvBackView.setOnClickListener(null);
    titlebarIvBackView = null;
    titlebarIvRightView.setOnClickListener(null);
    titlebarIvRightView = null;
    tvNoMeHistoryView.setOnClickListener(null);
    tvNoMeHistoryView = null;
    tvNoMeEnterLotteryView.setOnClickListener(null);
    tvNoMeEnterLotteryView = null;
    tvGoPayView.setOnClickListener(null);
    tvGoPayView = null;
    tvLotsHistoryView.setOnClickListener(null);
    tvLotsHistoryView = null;
  }
}
