/*
 * Holds typed references to the views of the dialog_rush_qualification layout, so dialog code
 * reaches them without repeated ID lookups. Both inflate overloads inflate the layout and hand its
 * root to bind, and code that already has the root view can call bind directly. bind resolves each
 * required child in a fixed order. At the first absent child it throws a NullPointerException
 * naming that view's resource. The included error section is wrapped in its own
 * LayoutRushAppointmentNetErrBinding rather than exposed as a bare View.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class DialogRushQualificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the include_err view, so the included layout's children are
   * reached through this object instead of through the root.
   */
  @NonNull
  public final LayoutRushAppointmentNetErrBinding includeErr;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvTitleName;

  private DialogRushQualificationBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutRushAppointmentNetErrBinding includeErr, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlHead, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.includeErr = includeErr;
    this.ivClose = ivClose;
    this.rlHead = rlHead;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRushQualificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout is inflated detached, and the root's layout_ attributes are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRushQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself and parent only
    // supplies layout params. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_rush_qualification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRushQualificationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // id is assigned before each lookup, so after a break it holds the ID that failed. For
    // example, if include_err is found but iv_close is absent, id is left at R.id.iv_close and
    // rl_head and tv_titleName are never searched.
    missingId: {
      id = R.id.include_err;
      View includeErr = ViewBindings.findChildViewById(rootView, id);
      if (includeErr == null) {
        break missingId;
      }
      LayoutRushAppointmentNetErrBinding binding_includeErr = LayoutRushAppointmentNetErrBinding.bind(includeErr);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_titleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogRushQualificationBinding((LinearLayout) rootView, binding_includeErr, ivClose,
          rlHead, tvTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
