/*
 * Wraps the change-phone settings layout so callers reach its root LinearLayout, a ClearEditText
 * and a TextView through fields instead of their own lookups. Either inflate overload builds the
 * view tree and passes its root to bind, which resolves both children once and throws on the first
 * absent one; getRoot returns the root, e.g. for setContentView.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;
import com.dalsanor.withbiz.customview.ClearEditText;

public final class ActivitySettingChangephoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText loginPhone;

  @NonNull
  public final TextView loginTitle;

  private ActivitySettingChangephoneBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText loginPhone, @NonNull TextView loginTitle) {
    this.rootView = rootView;
    this.loginPhone = loginPhone;
    this.loginTitle = loginTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingChangephoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingChangephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params but returns the layout's own root,
    // which bind needs; attaching afterwards requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_setting_changephone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingChangephoneBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.login_phone;
      ClearEditText loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivitySettingChangephoneBinding((LinearLayout) rootView, loginPhone,
          loginTitle);
    }
    // id still holds the failed lookup, e.g. if only login_title is absent the message names
    // login_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
