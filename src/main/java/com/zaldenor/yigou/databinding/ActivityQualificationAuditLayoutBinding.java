/*
 * Holds typed references to the views of the activity_qualification_audit_layout layout, with a
 * RelativeLayout as root. Both inflate overloads inflate the layout and pass its root to bind.
 * bind searches for eighteen ids one after another and throws on the first one missing, naming it
 * in the message. Unlike a layout whose root doubles as a named view, this root is kept only in
 * the private rootView and returned by getRoot(). After construction, every public field is final
 * and non-null.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.zaldenor.yigou.R;

public final class ActivityQualificationAuditLayoutBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot(); the constructor receives it already
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBespeakCurrent;

  @NonNull
  public final TextView btnDes;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imgNoQualification;

  @NonNull
  public final LinearLayout llClauseList;

  @NonNull
  public final RelativeLayout llNoQualification;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final TextView rushDes;

  @NonNull
  public final LinearLayout rushDesLayout;

  @NonNull
  public final LinearLayout rushRuleLayout;

  @NonNull
  public final TextView rushTitleText;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleDes;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvNoQualification;

  @NonNull
  public final TextView tvRuleExplain;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, after all eighteen lookups have returned non-null
   * views.
   */
  private ActivityQualificationAuditLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnBespeakCurrent, @NonNull TextView btnDes,
      @NonNull LinearLayout contentLayout, @NonNull ImageView imgNoQualification,
      @NonNull LinearLayout llClauseList, @NonNull RelativeLayout llNoQualification,
      @NonNull NestedScrollView nestedScrollView, @NonNull NetErrorReloadView netErrorReloadView,
      @NonNull TextView rushDes, @NonNull LinearLayout rushDesLayout,
      @NonNull LinearLayout rushRuleLayout, @NonNull TextView rushTitleText,
      @NonNull ImageView titleBack, @NonNull TextView titleDes,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvNoQualification,
      @NonNull TextView tvRuleExplain, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBespeakCurrent = btnBespeakCurrent;
    this.btnDes = btnDes;
    this.contentLayout = contentLayout;
    this.imgNoQualification = imgNoQualification;
    this.llClauseList = llClauseList;
    this.llNoQualification = llNoQualification;
    this.nestedScrollView = nestedScrollView;
    this.netErrorReloadView = netErrorReloadView;
    this.rushDes = rushDes;
    this.rushDesLayout = rushDesLayout;
    this.rushRuleLayout = rushRuleLayout;
    this.rushTitleText = rushTitleText;
    this.titleBack = titleBack;
    this.titleDes = titleDes;
    this.titleLayout = titleLayout;
    this.tvNoQualification = tvNoQualification;
    this.tvRuleExplain = tvRuleExplain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQualificationAuditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root has no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQualificationAuditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent serves only to build layout params, and
    // attaching happens in the next step. When attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_qualification_audit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQualificationAuditLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A lookup that returns null breaks out of this block with id still holding the id just tried.
    // The code after the block therefore names the first missing view in lookup order. For
    // example, if content_layout is absent, id equals R.id.content_layout, and the fifteen later
    // ids are not searched.
    missingId: {
      id = R.id.btn_bespeakCurrent;
      // The lookup takes its result type from the assignment, so a view of another class under
      // this id throws ClassCastException here instead of breaking out.
      TextView btnBespeakCurrent = ViewBindings.findChildViewById(rootView, id);
      if (btnBespeakCurrent == null) {
        break missingId;
      }

      id = R.id.btn_des;
      TextView btnDes = ViewBindings.findChildViewById(rootView, id);
      if (btnDes == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.img_noQualification;
      ImageView imgNoQualification = ViewBindings.findChildViewById(rootView, id);
      if (imgNoQualification == null) {
        break missingId;
      }

      id = R.id.ll_clauseList;
      LinearLayout llClauseList = ViewBindings.findChildViewById(rootView, id);
      if (llClauseList == null) {
        break missingId;
      }

      id = R.id.ll_noQualification;
      // The view under this id must be a RelativeLayout; the field's declared type follows the
      // layout, whatever its name suggests.
      RelativeLayout llNoQualification = ViewBindings.findChildViewById(rootView, id);
      if (llNoQualification == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.netErrorReloadView;
      // A custom view type; like the others, it must be present under this id, or bind fails even
      // on screens that never show it.
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.rush_des;
      TextView rushDes = ViewBindings.findChildViewById(rootView, id);
      if (rushDes == null) {
        break missingId;
      }

      id = R.id.rush_des_layout;
      LinearLayout rushDesLayout = ViewBindings.findChildViewById(rootView, id);
      if (rushDesLayout == null) {
        break missingId;
      }

      id = R.id.rush_rule_layout;
      LinearLayout rushRuleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rushRuleLayout == null) {
        break missingId;
      }

      id = R.id.rush_title_text;
      TextView rushTitleText = ViewBindings.findChildViewById(rootView, id);
      if (rushTitleText == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_des;
      TextView titleDes = ViewBindings.findChildViewById(rootView, id);
      if (titleDes == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // The lookup searches under rootView, so each id, including this title layout, must belong
      // to a view inside the root.
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_noQualification;
      TextView tvNoQualification = ViewBindings.findChildViewById(rootView, id);
      if (tvNoQualification == null) {
        break missingId;
      }

      id = R.id.tv_ruleExplain;
      TextView tvRuleExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleExplain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new ActivityQualificationAuditLayoutBinding((RelativeLayout) rootView,
          btnBespeakCurrent, btnDes, contentLayout, imgNoQualification, llClauseList,
          llNoQualification, nestedScrollView, netErrorReloadView, rushDes, rushDesLayout,
          rushRuleLayout, rushTitleText, titleBack, titleDes, titleLayout, tvNoQualification,
          tvRuleExplain, tvTitle);
    }
    // Converts the id left over from the failed lookup into a name of the form package:id/entry,
    // so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
