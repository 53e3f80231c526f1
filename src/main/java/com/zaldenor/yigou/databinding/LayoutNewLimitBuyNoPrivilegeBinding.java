/*
 * Binds the no-privilege layout, a RelativeLayout root with a LinearLayout and a ShadowLayout
 * child, to typed fields. Inflating goes through the layout resource and then bind. bind looks up
 * both children by id and throws with the first missing id's resource name, so a returned binding
 * always holds both views.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.zaldenor.yigou.R;

public final class LayoutNewLimitBuyNoPrivilegeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLevelNoQualification;

  @NonNull
  public final ShadowLayout slLevelNoQualification;

  private LayoutNewLimitBuyNoPrivilegeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLevelNoQualification,
      @NonNull ShadowLayout slLevelNoQualification) {
    this.rootView = rootView;
    this.llLevelNoQualification = llLevelNoQualification;
    this.slLevelNoQualification = slLevelNoQualification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewLimitBuyNoPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so its own layout
    // attributes take effect only once a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewLimitBuyNoPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params without attaching; the view is added below
    // only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_new_limit_buy_no_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewLimitBuyNoPrivilegeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // ll_level_no_qualification is tried first, so if both children are missing, only its id
    // appears in the exception message.
    missingId: {
      id = R.id.ll_level_no_qualification;
      LinearLayout llLevelNoQualification = ViewBindings.findChildViewById(rootView, id);
      if (llLevelNoQualification == null) {
        break missingId;
      }

      id = R.id.sl_level_no_qualification;
      ShadowLayout slLevelNoQualification = ViewBindings.findChildViewById(rootView, id);
      if (slLevelNoQualification == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the layout's root to be a
      // RelativeLayout.
      return new LayoutNewLimitBuyNoPrivilegeBinding((RelativeLayout) rootView,
          llLevelNoQualification, slLevelNoQualification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
