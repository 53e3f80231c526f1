/*
 * Wraps the activity_close_no_pwd_pay layout, rooted at a ConstraintLayout, in an object that
 * holds five required child references. inflate builds the layout detached, attaches it to the
 * parent if asked, then defers to bind. bind checks each id in order and either returns a complete
 * binding or throws, naming the first absent id.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;
import com.dalsanor.withbiz.databinding.IncludeHeadbarBinding;

public final class ActivityCloseNoPwdPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView ivPayLogo;

  /**
   * Nested binding for the included header, built in bind from the view found under R.id.tollbar.
   */
  @NonNull
  public final IncludeHeadbarBinding tollbar;

  @NonNull
  public final TextView tvHintTxt;

  @NonNull
  public final TextView tvTitle;

  private ActivityCloseNoPwdPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClose, @NonNull ImageView ivPayLogo, @NonNull IncludeHeadbarBinding tollbar,
      @NonNull TextView tvHintTxt, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivPayLogo = ivPayLogo;
    this.tollbar = tollbar;
    this.tvHintTxt = tvHintTxt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloseNoPwdPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityCloseNoPwdPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_close_no_pwd_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloseNoPwdPayBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view leaves the block with its id still in "id".
    int id;
    // The five lookups run in field order. For example, if btn_close is present but iv_payLogo is
    // not, id is left at R.id.iv_payLogo and the exception names it.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_payLogo;
      ImageView ivPayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPayLogo == null) {
        break missingId;
      }

      id = R.id.tollbar;
      View tollbar = ViewBindings.findChildViewById(rootView, id);
      if (tollbar == null) {
        break missingId;
      }
      IncludeHeadbarBinding binding_tollbar = IncludeHeadbarBinding.bind(tollbar);

      id = R.id.tv_hintTxt;
      TextView tvHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTxt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Root is cast to ConstraintLayout; a root of another class throws ClassCastException here.
      return new ActivityCloseNoPwdPayBinding((ConstraintLayout) rootView, btnClose, ivPayLogo,
          binding_tollbar, tvHintTxt, tvTitle);
    }
    // getResourceName maps the id back to its package:type/entry name for the message; an id these
    // resources do not know raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
