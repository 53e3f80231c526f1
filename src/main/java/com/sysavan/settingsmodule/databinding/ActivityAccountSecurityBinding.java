/*
 * View binding for the account security layout. It holds the root, three text views, two plain
 * views and a nested binding for an included header bar. inflate creates the layout and hands it
 * to bind. bind looks up each id in declaration order, wraps the included header in its own
 * binding, and throws naming the first view that is missing.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;
import com.dalsanor.withbiz.databinding.IncludeHeadbarBinding;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView settingChangePass;

  @NonNull
  public final TextView settingChangePhone;

  /**
   * A nested binding object for the included header layout, not a view.
   */
  @NonNull
  public final IncludeHeadbarBinding tollbar;

  @NonNull
  public final TextView tvSecurityCenter;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  private ActivityAccountSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView settingChangePass, @NonNull TextView settingChangePhone,
      @NonNull IncludeHeadbarBinding tollbar, @NonNull TextView tvSecurityCenter,
      @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.settingChangePass = settingChangePass;
    this.settingChangePhone = settingChangePhone;
    this.tollbar = tollbar;
    this.tvSecurityCenter = tvSecurityCenter;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so the parent supplies only layout
    // params. The addView below then attaches the view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.setting_change_pass;
      TextView settingChangePass = ViewBindings.findChildViewById(rootView, id);
      if (settingChangePass == null) {
        break missingId;
      }

      id = R.id.setting_change_phone;
      TextView settingChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (settingChangePhone == null) {
        break missingId;
      }

      id = R.id.tollbar;
      // Looked up as a plain View because the type of the include's root is set by the included
      // layout.
      View tollbar = ViewBindings.findChildViewById(rootView, id);
      if (tollbar == null) {
        break missingId;
      }
      // Bound right after the lookup, so any failure in IncludeHeadbarBinding.bind surfaces before
      // the remaining ids here are checked.
      IncludeHeadbarBinding binding_tollbar = IncludeHeadbarBinding.bind(tollbar);

      id = R.id.tv_securityCenter;
      TextView tvSecurityCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityCenter == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      return new ActivityAccountSecurityBinding((ConstraintLayout) rootView, settingChangePass,
          settingChangePhone, binding_tollbar, tvSecurityCenter, vLine1, vLine2);
    }
    // getResourceName turns the numeric id into a package:type/entry name, for example one ending
    // in id/v_line2, so the message names the missing layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
