/*
 * Gives typed access to the views of the activity_settings layout, so callers never look them up
 * by ID themselves. Either inflate overload builds the layout and passes its root to bind, which
 * looks up fifty child IDs one after another and either builds the binding or throws an exception
 * naming the first ID it could not find. The private constructor only stores the references it is
 * given, and every field is final, so one binding always points at one inflated view tree. getRoot
 * returns the top LinearLayout for the caller to place on screen.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;
import com.dalsanor.withbiz.customview.UISwitchButton;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it receives to LinearLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bbsManagement;

  @NonNull
  public final TextView cachesize;

  @NonNull
  public final RelativeLayout guanfangLayout;

  /**
   * Found under R.id.guanfang_msg; like the other UISwitchButton fields it is only looked up and
   * stored here, and any listener or checked state is set by the caller.
   */
  @NonNull
  public final UISwitchButton guanfangMsg;

  @NonNull
  public final TextView guanfangText;

  @NonNull
  public final RelativeLayout hudongLayout;

  /**
   * Plain View with no narrower type, bound from R.id.hudong_layout_line, so only base View
   * methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View hudongLayoutLine;

  @NonNull
  public final UISwitchButton hudongMsg;

  @NonNull
  public final TextView hudongText;

  /**
   * A LinearLayout nested inside the root LinearLayout. It is a separate view from rootView, found
   * by its own ID, R.id.ll_isLoginView.
   */
  @NonNull
  public final LinearLayout llIsLoginView;

  @NonNull
  public final TextView message;

  @NonNull
  public final UISwitchButton pushGuanfangMsg;

  @NonNull
  public final TextView pushGuanfangText;

  @NonNull
  public final RelativeLayout pushLayout;

  @NonNull
  public final View pushLayoutLine;

  @NonNull
  public final RelativeLayout pushRecommentCloseLayout;

  @NonNull
  public final TextView pushSettingMess;

  @NonNull
  public final TextView quitLogin;

  @NonNull
  public final UISwitchButton recommentClose;

  @NonNull
  public final TextView recommentCloseDesc;

  /**
   * The only FrameLayout in the binding; bind looks up R.id.recomment_close_layout with this type,
   * so the view under that ID must be a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout recommentCloseLayout;

  @NonNull
  public final TextView recommentCloseMess;

  @NonNull
  public final View recommentCloseView;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlSystemNotify;

  @NonNull
  public final RelativeLayout rlVideoLayout;

  @NonNull
  public final TextView settingClear;

  @NonNull
  public final TextView settingMess;

  @NonNull
  public final UISwitchButton switchVideoPlay;

  /**
   * Another plain View, found under R.id.system_layout_line, like hudongLayoutLine and
   * pushLayoutLine.
   */
  @NonNull
  public final View systemLayoutLine;

  @NonNull
  public final TextView tvAccountSecurity;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAppPermissionLink;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvForbidEnter;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvInvoiceList;

  @NonNull
  public final TextView tvIsEnable;

  @NonNull
  public final TextView tvOrderRecovery;

  @NonNull
  public final TextView tvPaySettings;

  @NonNull
  public final TextView tvPersonalInfo;

  @NonNull
  public final TextView tvPersonalShareInfo;

  @NonNull
  public final TextView tvPrivacyLink;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvRealNameState;

  @NonNull
  public final TextView tvSettingAboutUs;

  @NonNull
  public final TextView tvSystemNotify;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvVideoAutoPlay;

  /**
   * Last field in the lookup order. bind reaches it only after the forty-nine views before it have
   * all been found.
   */
  @NonNull
  public final TextView tvVideoAutoPlayOpen;

  /**
   * Private, so bind is the only way to get an instance. It does no checks of its own and relies
   * on bind having already rejected every null. The arguments come in the same order as the
   * lookups in bind, so a view added to the layout needs a parameter, a field and a lookup kept in
   * step.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView bbsManagement,
      @NonNull TextView cachesize, @NonNull RelativeLayout guanfangLayout,
      @NonNull UISwitchButton guanfangMsg, @NonNull TextView guanfangText,
      @NonNull RelativeLayout hudongLayout, @NonNull View hudongLayoutLine,
      @NonNull UISwitchButton hudongMsg, @NonNull TextView hudongText,
      @NonNull LinearLayout llIsLoginView, @NonNull TextView message,
      @NonNull UISwitchButton pushGuanfangMsg, @NonNull TextView pushGuanfangText,
      @NonNull RelativeLayout pushLayout, @NonNull View pushLayoutLine,
      @NonNull RelativeLayout pushRecommentCloseLayout, @NonNull TextView pushSettingMess,
      @NonNull TextView quitLogin, @NonNull UISwitchButton recommentClose,
      @NonNull TextView recommentCloseDesc, @NonNull FrameLayout recommentCloseLayout,
      @NonNull TextView recommentCloseMess, @NonNull View recommentCloseView,
      @NonNull RelativeLayout rlClearCache, @NonNull RelativeLayout rlSystemNotify,
      @NonNull RelativeLayout rlVideoLayout, @NonNull TextView settingClear,
      @NonNull TextView settingMess, @NonNull UISwitchButton switchVideoPlay,
      @NonNull View systemLayoutLine, @NonNull TextView tvAccountSecurity,
      @NonNull TextView tvAddress, @NonNull TextView tvAppPermissionLink,
      @NonNull TextView tvFeedback, @NonNull TextView tvForbidEnter, @NonNull TextView tvHelp,
      @NonNull TextView tvInvoiceList, @NonNull TextView tvIsEnable,
      @NonNull TextView tvOrderRecovery, @NonNull TextView tvPaySettings,
      @NonNull TextView tvPersonalInfo, @NonNull TextView tvPersonalShareInfo,
      @NonNull TextView tvPrivacyLink, @NonNull TextView tvRealName,
      @NonNull TextView tvRealNameState, @NonNull TextView tvSettingAboutUs,
      @NonNull TextView tvSystemNotify, @NonNull TextView tvUserInfo,
      @NonNull TextView tvVideoAutoPlay, @NonNull TextView tvVideoAutoPlayOpen) {
    this.rootView = rootView;
    this.bbsManagement = bbsManagement;
    this.cachesize = cachesize;
    this.guanfangLayout = guanfangLayout;
    this.guanfangMsg = guanfangMsg;
    this.guanfangText = guanfangText;
    this.hudongLayout = hudongLayout;
    this.hudongLayoutLine = hudongLayoutLine;
    this.hudongMsg = hudongMsg;
    this.hudongText = hudongText;
    this.llIsLoginView = llIsLoginView;
    this.message = message;
    this.pushGuanfangMsg = pushGuanfangMsg;
    this.pushGuanfangText = pushGuanfangText;
    this.pushLayout = pushLayout;
    this.pushLayoutLine = pushLayoutLine;
    this.pushRecommentCloseLayout = pushRecommentCloseLayout;
    this.pushSettingMess = pushSettingMess;
    this.quitLogin = quitLogin;
    this.recommentClose = recommentClose;
    this.recommentCloseDesc = recommentCloseDesc;
    this.recommentCloseLayout = recommentCloseLayout;
    this.recommentCloseMess = recommentCloseMess;
    this.recommentCloseView = recommentCloseView;
    this.rlClearCache = rlClearCache;
    this.rlSystemNotify = rlSystemNotify;
    this.rlVideoLayout = rlVideoLayout;
    this.settingClear = settingClear;
    this.settingMess = settingMess;
    this.switchVideoPlay = switchVideoPlay;
    this.systemLayoutLine = systemLayoutLine;
    this.tvAccountSecurity = tvAccountSecurity;
    this.tvAddress = tvAddress;
    this.tvAppPermissionLink = tvAppPermissionLink;
    this.tvFeedback = tvFeedback;
    this.tvForbidEnter = tvForbidEnter;
    this.tvHelp = tvHelp;
    this.tvInvoiceList = tvInvoiceList;
    this.tvIsEnable = tvIsEnable;
    this.tvOrderRecovery = tvOrderRecovery;
    this.tvPaySettings = tvPaySettings;
    this.tvPersonalInfo = tvPersonalInfo;
    this.tvPersonalShareInfo = tvPersonalShareInfo;
    this.tvPrivacyLink = tvPrivacyLink;
    this.tvRealName = tvRealName;
    this.tvRealNameState = tvRealNameState;
    this.tvSettingAboutUs = tvSettingAboutUs;
    this.tvSystemNotify = tvSystemNotify;
    this.tvUserInfo = tvUserInfo;
    this.tvVideoAutoPlay = tvVideoAutoPlay;
    this.tvVideoAutoPlayOpen = tvVideoAutoPlayOpen;
  }

  /**
   * Satisfies ViewBinding and narrows the return type to LinearLayout, so callers get the concrete
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. The layout is inflated without a container, so its root gets no
   * layout params from a parent and nothing is attached.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below fails. The result is the same binding whichever way the root ends up attached.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching is requested. parent still supplies
    // layout params for the root, but the attach is done by hand below so the returned root is
    // always the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so the child lookups run on a tree that is already in the
      // parent. This order does not change what bind finds, because bind searches only under root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout with all fifty IDs below it, whether it
   * came from inflate or from an existing view. On success every field is non-null. On failure no
   * binding is returned.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing ID is reported after the block.
    int id;
    // Labelled block. Each failed lookup breaks out past the return to the throw at the end. id is
    // assigned just before each lookup, so after a break it still holds the ID that failed.
    missingId: {
      id = R.id.bbs_management;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when no descendant has the ID. The generic return type lets the result go
      // straight into a TextView variable with no visible cast.
      TextView bbsManagement = ViewBindings.findChildViewById(rootView, id);
      if (bbsManagement == null) {
        break missingId;
      }

      id = R.id.cachesize;
      TextView cachesize = ViewBindings.findChildViewById(rootView, id);
      if (cachesize == null) {
        // Worked case: if bbs_management is found but cachesize is not, id equals R.id.cachesize
        // at this break. The error names cachesize, and guanfang_layout and the other later IDs
        // are never looked up.
        break missingId;
      }

      id = R.id.guanfang_layout;
      RelativeLayout guanfangLayout = ViewBindings.findChildViewById(rootView, id);
      if (guanfangLayout == null) {
        break missingId;
      }

      id = R.id.guanfang_msg;
      UISwitchButton guanfangMsg = ViewBindings.findChildViewById(rootView, id);
      if (guanfangMsg == null) {
        break missingId;
      }

      id = R.id.guanfang_text;
      TextView guanfangText = ViewBindings.findChildViewById(rootView, id);
      if (guanfangText == null) {
        break missingId;
      }

      id = R.id.hudong_layout;
      RelativeLayout hudongLayout = ViewBindings.findChildViewById(rootView, id);
      if (hudongLayout == null) {
        break missingId;
      }

      id = R.id.hudong_layout_line;
      View hudongLayoutLine = ViewBindings.findChildViewById(rootView, id);
      if (hudongLayoutLine == null) {
        break missingId;
      }

      id = R.id.hudong_msg;
      UISwitchButton hudongMsg = ViewBindings.findChildViewById(rootView, id);
      if (hudongMsg == null) {
        break missingId;
      }

      id = R.id.hudong_text;
      TextView hudongText = ViewBindings.findChildViewById(rootView, id);
      if (hudongText == null) {
        break missingId;
      }

      id = R.id.ll_isLoginView;
      LinearLayout llIsLoginView = ViewBindings.findChildViewById(rootView, id);
      if (llIsLoginView == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.push_guanfang_msg;
      UISwitchButton pushGuanfangMsg = ViewBindings.findChildViewById(rootView, id);
      if (pushGuanfangMsg == null) {
        break missingId;
      }

      id = R.id.push_guanfang_text;
      TextView pushGuanfangText = ViewBindings.findChildViewById(rootView, id);
      if (pushGuanfangText == null) {
        break missingId;
      }

      id = R.id.push_layout;
      RelativeLayout pushLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushLayout == null) {
        break missingId;
      }

      id = R.id.push_layout_line;
      View pushLayoutLine = ViewBindings.findChildViewById(rootView, id);
      if (pushLayoutLine == null) {
        break missingId;
      }

      id = R.id.push_recomment_close_layout;
      // Lookups follow the order of the constructor parameters, not the order of views on screen.
      // If two views are missing, the one checked first is the one reported.
      RelativeLayout pushRecommentCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushRecommentCloseLayout == null) {
        break missingId;
      }

      id = R.id.push_setting_mess;
      TextView pushSettingMess = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingMess == null) {
        break missingId;
      }

      id = R.id.quit_login;
      TextView quitLogin = ViewBindings.findChildViewById(rootView, id);
      if (quitLogin == null) {
        break missingId;
      }

      id = R.id.recomment_close;
      UISwitchButton recommentClose = ViewBindings.findChildViewById(rootView, id);
      if (recommentClose == null) {
        break missingId;
      }

      id = R.id.recomment_close_desc;
      TextView recommentCloseDesc = ViewBindings.findChildViewById(rootView, id);
      if (recommentCloseDesc == null) {
        break missingId;
      }

      id = R.id.recomment_close_layout;
      FrameLayout recommentCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommentCloseLayout == null) {
        break missingId;
      }

      id = R.id.recomment_close_mess;
      TextView recommentCloseMess = ViewBindings.findChildViewById(rootView, id);
      if (recommentCloseMess == null) {
        break missingId;
      }

      id = R.id.recomment_close_view;
      View recommentCloseView = ViewBindings.findChildViewById(rootView, id);
      if (recommentCloseView == null) {
        break missingId;
      }

      id = R.id.rl_clearCache;
      RelativeLayout rlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rl_system_notify;
      RelativeLayout rlSystemNotify = ViewBindings.findChildViewById(rootView, id);
      if (rlSystemNotify == null) {
        break missingId;
      }

      id = R.id.rl_video_layout;
      RelativeLayout rlVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoLayout == null) {
        break missingId;
      }

      id = R.id.setting_clear;
      TextView settingClear = ViewBindings.findChildViewById(rootView, id);
      if (settingClear == null) {
        break missingId;
      }

      id = R.id.setting_mess;
      TextView settingMess = ViewBindings.findChildViewById(rootView, id);
      if (settingMess == null) {
        break missingId;
      }

      id = R.id.switch_video_play;
      // Like the other lookups, this one checks for null only. A view with this ID but the wrong
      // class is not caught here.
      UISwitchButton switchVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (switchVideoPlay == null) {
        break missingId;
      }

      id = R.id.system_layout_line;
      View systemLayoutLine = ViewBindings.findChildViewById(rootView, id);
      if (systemLayoutLine == null) {
        break missingId;
      }

      id = R.id.tv_AccountSecurity;
      TextView tvAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSecurity == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_app_permission_link;
      TextView tvAppPermissionLink = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPermissionLink == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_forbid_enter;
      TextView tvForbidEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvForbidEnter == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_invoiceList;
      TextView tvInvoiceList = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceList == null) {
        break missingId;
      }

      id = R.id.tv_is_enable;
      TextView tvIsEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvIsEnable == null) {
        break missingId;
      }

      id = R.id.tv_order_recovery;
      TextView tvOrderRecovery = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRecovery == null) {
        break missingId;
      }

      id = R.id.tv_paySettings;
      TextView tvPaySettings = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySettings == null) {
        break missingId;
      }

      id = R.id.tv_personal_info;
      TextView tvPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfo == null) {
        break missingId;
      }

      id = R.id.tv_personal_share_info;
      TextView tvPersonalShareInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalShareInfo == null) {
        break missingId;
      }

      id = R.id.tv_privacy_link;
      TextView tvPrivacyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyLink == null) {
        break missingId;
      }

      id = R.id.tv_realName;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_realNameState;
      TextView tvRealNameState = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameState == null) {
        break missingId;
      }

      id = R.id.tv_settingAboutUs;
      TextView tvSettingAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_system_notify;
      TextView tvSystemNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemNotify == null) {
        break missingId;
      }

      id = R.id.tv_userInfo;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_video_auto_play;
      TextView tvVideoAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAutoPlay == null) {
        break missingId;
      }

      id = R.id.tv_video_auto_play_open;
      TextView tvVideoAutoPlayOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAutoPlayOpen == null) {
        break missingId;
      }

      // Reached only when all fifty lookups returned non-null. The cast of rootView is the last
      // check, and it happens after every child has been found.
      return new ActivitySettingsBinding((LinearLayout) rootView, bbsManagement, cachesize,
          guanfangLayout, guanfangMsg, guanfangText, hudongLayout, hudongLayoutLine, hudongMsg,
          hudongText, llIsLoginView, message, pushGuanfangMsg, pushGuanfangText, pushLayout,
          pushLayoutLine, pushRecommentCloseLayout, pushSettingMess, quitLogin, recommentClose,
          recommentCloseDesc, recommentCloseLayout, recommentCloseMess, recommentCloseView,
          rlClearCache, rlSystemNotify, rlVideoLayout, settingClear, settingMess, switchVideoPlay,
          systemLayoutLine, tvAccountSecurity, tvAddress, tvAppPermissionLink, tvFeedback,
          tvForbidEnter, tvHelp, tvInvoiceList, tvIsEnable, tvOrderRecovery, tvPaySettings,
          tvPersonalInfo, tvPersonalShareInfo, tvPrivacyLink, tvRealName, tvRealNameState,
          tvSettingAboutUs, tvSystemNotify, tvUserInfo, tvVideoAutoPlay, tvVideoAutoPlayOpen);
    }
    // Turns the numeric ID held in id into its resource name so the message is readable. Here id
    // is always the ID whose lookup failed, never one that was found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller catching that type also catches a layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
