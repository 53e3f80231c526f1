/*
 * Holds typed references to the views of the activity_lots_detail layout, so callers can reach
 * each one without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated root straight to bind.
 * bind looks up every required child by id in a fixed order. Only when all of them are found does
 * it call the private constructor, which stores them in public final fields; the first missing id
 * instead ends the call with a NullPointerException that names it. The root must itself be a
 * ConstraintLayout, because it is cast to that type and serves as both the root and clParentView.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.MaskViewGroup;
import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.LinearGradientView;
import com.zaldenor.yigou.customview.LotsProgressBar;
import com.zaldenor.yigou.customview.LotsProgressBar2;
import com.torvomex.customview.Rclayout.RCRelativeLayout;

/**
 * Instances exist only through bind, so each public field refers to a view that was actually found
 * in the inflated tree. The class keeps no other state and does no work after construction.
 */
public final class ActivityLotsDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot to meet the ViewBinding contract. It is the same object stored in
   * clParentView, so both references name one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCountdownLots;

  @NonNull
  public final ConstraintLayout clLotsTime;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is identical to rootView
   * and to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clParentView;

  @NonNull
  public final ConstraintLayout clPayTime;

  @NonNull
  public final CardView cvGoPay;

  @NonNull
  public final ImageView itemLeftImgIv;

  @NonNull
  public final ImageView ivIsLucky;

  @NonNull
  public final ImageView ivShowAnimation;

  @NonNull
  public final LinearLayout llPayCountdownTime;

  @NonNull
  public final LotsProgressBar lpLotsPb;

  @NonNull
  public final LotsProgressBar2 lpLotsPb2;

  @NonNull
  public final MaskViewGroup mkgGoPay;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final RCRelativeLayout rcLotsCountDown;

  @NonNull
  public final RelativeLayout rlMyLots;

  @NonNull
  public final RelativeLayout rlMyLotsNoMe;

  @NonNull
  public final XRecyclerView rvData;

  /**
   * Declared as a plain View, as are viewDivide, viewGadientBg and viewNoMeBorder. bind accepts
   * any View subclass for these ids, and callers get only View methods on them unless they cast.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final ImageView titlebarIvBack;

  @NonNull
  public final ImageView titlebarIvRight;

  @NonNull
  public final TextView tvGoPay;

  @NonNull
  public final TextView tvHourTime;

  @NonNull
  public final TextView tvHourTimePay;

  @NonNull
  public final TextView tvLotsHistory;

  @NonNull
  public final TextView tvLotsPayTime;

  @NonNull
  public final TextView tvLotsTime;

  @NonNull
  public final TextView tvLotsTimeDes;

  @NonNull
  public final TextView tvLotsTimePay;

  @NonNull
  public final TextView tvLotsTimePayDes;

  @NonNull
  public final TextView tvLotsingDes;

  @NonNull
  public final TextView tvMinTime;

  @NonNull
  public final TextView tvMinTimePay;

  @NonNull
  public final TextView tvMyLotsCode;

  @NonNull
  public final TextView tvMyLotsCodeNum;

  @NonNull
  public final TextView tvNoMeDes;

  @NonNull
  public final TextView tvNoMeDes2;

  @NonNull
  public final TextView tvNoMeEnterLottery;

  @NonNull
  public final TextView tvNoMeHistory;

  @NonNull
  public final TextView tvSuccTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDes;

  @NonNull
  public final TextView tvTopDes;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewDivide;

  /**
   * view_gadient_bg and view_gradient_bg are separate ids with different declared types: this one
   * is a plain View and the next is a LinearGradientView. bind requires both to be present.
   */
  @NonNull
  public final View viewGadientBg;

  @NonNull
  public final LinearGradientView viewGradientBg;

  @NonNull
  public final View viewNoMeBorder;

  /**
   * Typed as the AppCompat Toolbar, so a layout that puts android.widget.Toolbar under view_top
   * would make bind fail with a ClassCastException.
   */
  @NonNull
  public final Toolbar viewTop;

  /**
   * Private, so bind is its only caller. It stores the references unchanged and checks nothing,
   * relying on bind to have rejected every null. The parameter order must match the argument order
   * at the single call in bind. Many neighbouring parameters share a type, so a swap would still
   * compile but would bind the wrong view.
   */
  private ActivityLotsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCountdownLots, @NonNull ConstraintLayout clLotsTime,
      @NonNull ConstraintLayout clParentView, @NonNull ConstraintLayout clPayTime,
      @NonNull CardView cvGoPay, @NonNull ImageView itemLeftImgIv, @NonNull ImageView ivIsLucky,
      @NonNull ImageView ivShowAnimation, @NonNull LinearLayout llPayCountdownTime,
      @NonNull LotsProgressBar lpLotsPb, @NonNull LotsProgressBar2 lpLotsPb2,
      @NonNull MaskViewGroup mkgGoPay, @NonNull NetErrorReloadView netErrorReloadView,
      @NonNull RCRelativeLayout rcLotsCountDown, @NonNull RelativeLayout rlMyLots,
      @NonNull RelativeLayout rlMyLotsNoMe, @NonNull XRecyclerView rvData,
      @NonNull View statusBarView, @NonNull RelativeLayout titleBarLayout,
      @NonNull ImageView titlebarIvBack, @NonNull ImageView titlebarIvRight,
      @NonNull TextView tvGoPay, @NonNull TextView tvHourTime, @NonNull TextView tvHourTimePay,
      @NonNull TextView tvLotsHistory, @NonNull TextView tvLotsPayTime,
      @NonNull TextView tvLotsTime, @NonNull TextView tvLotsTimeDes,
      @NonNull TextView tvLotsTimePay, @NonNull TextView tvLotsTimePayDes,
      @NonNull TextView tvLotsingDes, @NonNull TextView tvMinTime, @NonNull TextView tvMinTimePay,
      @NonNull TextView tvMyLotsCode, @NonNull TextView tvMyLotsCodeNum,
      @NonNull TextView tvNoMeDes, @NonNull TextView tvNoMeDes2,
      @NonNull TextView tvNoMeEnterLottery, @NonNull TextView tvNoMeHistory,
      @NonNull TextView tvSuccTitle, @NonNull TextView tvTitle, @NonNull TextView tvTitleDes,
      @NonNull TextView tvTopDes, @NonNull TextView tvUserName, @NonNull View viewDivide,
      @NonNull View viewGadientBg, @NonNull LinearGradientView viewGradientBg,
      @NonNull View viewNoMeBorder, @NonNull Toolbar viewTop) {
    // Plain field assignments only; no view is touched or configured here.
    this.rootView = rootView;
    this.clCountdownLots = clCountdownLots;
    this.clLotsTime = clLotsTime;
    this.clParentView = clParentView;
    this.clPayTime = clPayTime;
    this.cvGoPay = cvGoPay;
    this.itemLeftImgIv = itemLeftImgIv;
    this.ivIsLucky = ivIsLucky;
    this.ivShowAnimation = ivShowAnimation;
    this.llPayCountdownTime = llPayCountdownTime;
    this.lpLotsPb = lpLotsPb;
    this.lpLotsPb2 = lpLotsPb2;
    this.mkgGoPay = mkgGoPay;
    this.netErrorReloadView = netErrorReloadView;
    this.rcLotsCountDown = rcLotsCountDown;
    this.rlMyLots = rlMyLots;
    this.rlMyLotsNoMe = rlMyLotsNoMe;
    this.rvData = rvData;
    this.statusBarView = statusBarView;
    this.titleBarLayout = titleBarLayout;
    this.titlebarIvBack = titlebarIvBack;
    this.titlebarIvRight = titlebarIvRight;
    this.tvGoPay = tvGoPay;
    this.tvHourTime = tvHourTime;
    this.tvHourTimePay = tvHourTimePay;
    this.tvLotsHistory = tvLotsHistory;
    this.tvLotsPayTime = tvLotsPayTime;
    this.tvLotsTime = tvLotsTime;
    this.tvLotsTimeDes = tvLotsTimeDes;
    this.tvLotsTimePay = tvLotsTimePay;
    this.tvLotsTimePayDes = tvLotsTimePayDes;
    this.tvLotsingDes = tvLotsingDes;
    this.tvMinTime = tvMinTime;
    this.tvMinTimePay = tvMinTimePay;
    this.tvMyLotsCode = tvMyLotsCode;
    this.tvMyLotsCodeNum = tvMyLotsCodeNum;
    this.tvNoMeDes = tvNoMeDes;
    this.tvNoMeDes2 = tvNoMeDes2;
    this.tvNoMeEnterLottery = tvNoMeEnterLottery;
    this.tvNoMeHistory = tvNoMeHistory;
    this.tvSuccTitle = tvSuccTitle;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
    this.tvTopDes = tvTopDes;
    this.tvUserName = tvUserName;
    this.viewDivide = viewDivide;
    this.viewGadientBg = viewGadientBg;
    this.viewGradientBg = viewGradientBg;
    this.viewNoMeBorder = viewNoMeBorder;
    this.viewTop = viewTop;
  }

  /**
   * Returns the top of the tree that bind received. It is never null, because construction only
   * happens after every check has passed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. LayoutInflater then has no parent to build LayoutParams
   * from, so the layout_ attributes on the root element are not applied until something adds the
   * root to a container.
   */
  @NonNull
  public static ActivityLotsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true with a null
   * parent, the addView call below throws a NullPointerException. A non-null parent lets the
   * inflater build the root's LayoutParams from the parent's type.
   */
  @NonNull
  public static ActivityLotsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With true,
    // LayoutInflater.inflate returns the parent rather than the layout root, and bind needs the
    // root.
    View root = inflater.inflate(R.layout.activity_lots_detail, parent, false);
    if (attachToParent) {
      // Added before bind runs. If bind then throws on a missing view, the root stays attached to
      // parent.
      parent.addView(root);
    }
    // Gives the caller either a complete binding or an exception, never a partly filled object.
    return bind(root);
  }

  /**
   * Works on any view whose tree came from activity_lots_detail. Each call does fresh lookups, so
   * binding the same root twice yields two objects that refer to the same views. A tree from
   * another layout fails at the first absent id.
   */
  @NonNull
  public static ActivityLotsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so on a break, id already holds the failing one.
    // The order of steps decides which id is reported when several are missing. For example, if
    // both rv_data and tv_title are absent, the message names rv_data because it is checked first.
    missingId: {
      id = R.id.cl_countdown_lots;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id. If a view exists under the id but has another class, the assignment throws a
      // ClassCastException instead of the missing-view message.
      ConstraintLayout clCountdownLots = ViewBindings.findChildViewById(rootView, id);
      if (clCountdownLots == null) {
        break missingId;
      }

      id = R.id.cl_lots_time;
      ConstraintLayout clLotsTime = ViewBindings.findChildViewById(rootView, id);
      if (clLotsTime == null) {
        break missingId;
      }

      // The root itself is used here, with no lookup and no null check. This cast throws a
      // ClassCastException when the root is any other type, and this step leaves id unchanged.
      ConstraintLayout clParentView = (ConstraintLayout) rootView;

      id = R.id.cl_pay_time;
      ConstraintLayout clPayTime = ViewBindings.findChildViewById(rootView, id);
      if (clPayTime == null) {
        break missingId;
      }

      id = R.id.cv_go_pay;
      CardView cvGoPay = ViewBindings.findChildViewById(rootView, id);
      if (cvGoPay == null) {
        break missingId;
      }

      id = R.id.item_left_img_iv;
      ImageView itemLeftImgIv = ViewBindings.findChildViewById(rootView, id);
      if (itemLeftImgIv == null) {
        break missingId;
      }

      id = R.id.iv_is_lucky;
      ImageView ivIsLucky = ViewBindings.findChildViewById(rootView, id);
      if (ivIsLucky == null) {
        break missingId;
      }

      id = R.id.iv_show_animation;
      ImageView ivShowAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivShowAnimation == null) {
        break missingId;
      }

      id = R.id.ll_pay_countdown_time;
      LinearLayout llPayCountdownTime = ViewBindings.findChildViewById(rootView, id);
      if (llPayCountdownTime == null) {
        break missingId;
      }

      id = R.id.lp_lots_pb;
      LotsProgressBar lpLotsPb = ViewBindings.findChildViewById(rootView, id);
      if (lpLotsPb == null) {
        break missingId;
      }

      id = R.id.lp_lots_pb2;
      LotsProgressBar2 lpLotsPb2 = ViewBindings.findChildViewById(rootView, id);
      if (lpLotsPb2 == null) {
        break missingId;
      }

      id = R.id.mkg_go_pay;
      MaskViewGroup mkgGoPay = ViewBindings.findChildViewById(rootView, id);
      if (mkgGoPay == null) {
        break missingId;
      }

      // Checked like every other child. If no view carries this id, bind fails even though the
      // view may only be shown on a load error.
      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.rc_lots_count_down;
      RCRelativeLayout rcLotsCountDown = ViewBindings.findChildViewById(rootView, id);
      if (rcLotsCountDown == null) {
        break missingId;
      }

      id = R.id.rl_my_lots;
      RelativeLayout rlMyLots = ViewBindings.findChildViewById(rootView, id);
      if (rlMyLots == null) {
        break missingId;
      }

      id = R.id.rl_my_lots_no_me;
      RelativeLayout rlMyLotsNoMe = ViewBindings.findChildViewById(rootView, id);
      if (rlMyLotsNoMe == null) {
        break missingId;
      }

      // The list view is found here but not configured. Adapters and listeners are left to whoever
      // holds the binding.
      id = R.id.rv_data;
      XRecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.titlebar_iv_back;
      ImageView titlebarIvBack = ViewBindings.findChildViewById(rootView, id);
      if (titlebarIvBack == null) {
        break missingId;
      }

      id = R.id.titlebar_iv_right;
      ImageView titlebarIvRight = ViewBindings.findChildViewById(rootView, id);
      if (titlebarIvRight == null) {
        break missingId;
      }

      id = R.id.tv_go_pay;
      TextView tvGoPay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPay == null) {
        break missingId;
      }

      id = R.id.tv_hour_time;
      TextView tvHourTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHourTime == null) {
        break missingId;
      }

      id = R.id.tv_hour_time_pay;
      TextView tvHourTimePay = ViewBindings.findChildViewById(rootView, id);
      if (tvHourTimePay == null) {
        break missingId;
      }

      id = R.id.tv_lots_history;
      TextView tvLotsHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvLotsHistory == null) {
        break missingId;
      }

      id = R.id.tv_lots_pay_time;
      TextView tvLotsPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLotsPayTime == null) {
        break missingId;
      }

      id = R.id.tv_lots_time;
      TextView tvLotsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLotsTime == null) {
        break missingId;
      }

      id = R.id.tv_lots_time_des;
      TextView tvLotsTimeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLotsTimeDes == null) {
        break missingId;
      }

      id = R.id.tv_lots_time_pay;
      TextView tvLotsTimePay = ViewBindings.findChildViewById(rootView, id);
      if (tvLotsTimePay == null) {
        break missingId;
      }

      id = R.id.tv_lots_time_pay_des;
      TextView tvLotsTimePayDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLotsTimePayDes == null) {
        break missingId;
      }

      id = R.id.tv_lotsing_des;
      TextView tvLotsingDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLotsingDes == null) {
        break missingId;
      }

      id = R.id.tv_min_time;
      TextView tvMinTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTime == null) {
        break missingId;
      }

      id = R.id.tv_min_time_pay;
      TextView tvMinTimePay = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTimePay == null) {
        break missingId;
      }

      id = R.id.tv_my_lots_code;
      TextView tvMyLotsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLotsCode == null) {
        break missingId;
      }

      id = R.id.tv_my_lots_code_num;
      TextView tvMyLotsCodeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLotsCodeNum == null) {
        break missingId;
      }

      id = R.id.tv_no_me_des;
      TextView tvNoMeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMeDes == null) {
        break missingId;
      }

      id = R.id.tv_no_me_des_2;
      TextView tvNoMeDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMeDes2 == null) {
        break missingId;
      }

      id = R.id.tv_no_me_enter_lottery;
      TextView tvNoMeEnterLottery = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMeEnterLottery == null) {
        break missingId;
      }

      id = R.id.tv_no_me_history;
      TextView tvNoMeHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMeHistory == null) {
        break missingId;
      }

      id = R.id.tv_succ_title;
      TextView tvSuccTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_des;
      TextView tvTitleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      id = R.id.tv_top_des;
      TextView tvTopDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDes == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      // Checked as its own id, separately from view_gradient_bg just below. Renaming either id in
      // the layout without changing its lookup here makes bind fail at that step.
      id = R.id.view_gadient_bg;
      View viewGadientBg = ViewBindings.findChildViewById(rootView, id);
      if (viewGadientBg == null) {
        break missingId;
      }

      id = R.id.view_gradient_bg;
      LinearGradientView viewGradientBg = ViewBindings.findChildViewById(rootView, id);
      if (viewGradientBg == null) {
        break missingId;
      }

      id = R.id.view_no_me_border;
      View viewNoMeBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewNoMeBorder == null) {
        break missingId;
      }

      // The final required id. Reaching the return below means every lookup in the block
      // succeeded.
      id = R.id.view_top;
      Toolbar viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // rootView is cast again for the root field. This cannot fail at this point, because the
      // same cast already succeeded for clParentView.
      return new ActivityLotsDetailBinding((ConstraintLayout) rootView, clCountdownLots, clLotsTime,
          clParentView, clPayTime, cvGoPay, itemLeftImgIv, ivIsLucky, ivShowAnimation,
          llPayCountdownTime, lpLotsPb, lpLotsPb2, mkgGoPay, netErrorReloadView, rcLotsCountDown,
          rlMyLots, rlMyLotsNoMe, rvData, statusBarView, titleBarLayout, titlebarIvBack,
          titlebarIvRight, tvGoPay, tvHourTime, tvHourTimePay, tvLotsHistory, tvLotsPayTime,
          tvLotsTime, tvLotsTimeDes, tvLotsTimePay, tvLotsTimePayDes, tvLotsingDes, tvMinTime,
          tvMinTimePay, tvMyLotsCode, tvMyLotsCodeNum, tvNoMeDes, tvNoMeDes2, tvNoMeEnterLottery,
          tvNoMeHistory, tvSuccTitle, tvTitle, tvTitleDes, tvTopDes, tvUserName, viewDivide,
          viewGadientBg, viewGradientBg, viewNoMeBorder, viewTop);
    }
    // Reached only through a break, with id set to the lookup that failed. getResourceName turns
    // the integer into its full package:id/entry name, for example ending in id/tv_title. It
    // throws Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of inflate and bind need no throws
    // clause. Nothing is returned, and no partial binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
