/*
 * Inflates or binds the layout_rush_appointment_net_err resource, a ConstraintLayout root holding
 * a Button, an ImageView and a TextView. Both inflate overloads finish in bind. bind looks up the
 * three children in that order and throws at the first one missing, so a returned binding has all
 * of them.
 */
package com.zaldenor.yigou.databinding;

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

import com.zaldenor.yigou.R;

public final class LayoutRushAppointmentNetErrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReTry;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvErrTxt;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private LayoutRushAppointmentNetErrBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnReTry, @NonNull ImageView ivImg, @NonNull TextView tvErrTxt) {
    this.rootView = rootView;
    this.btnReTry = btnReTry;
    this.ivImg = ivImg;
    this.tvErrTxt = tvErrTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRushAppointmentNetErrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRushAppointmentNetErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root, not the parent, is returned. The parent still
    // supplies LayoutParams when one is given.
    View root = inflater.inflate(R.layout.layout_rush_appointment_net_err, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRushAppointmentNetErrBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // A break here skips construction; id then holds the ID of the view that could not be found.
    missingId: {
      id = R.id.btn_reTry;
      Button btnReTry = ViewBindings.findChildViewById(rootView, id);
      if (btnReTry == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_errTxt;
      TextView tvErrTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvErrTxt == null) {
        break missingId;
      }

      // Reached only when all three views were found. A root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new LayoutRushAppointmentNetErrBinding((ConstraintLayout) rootView, btnReTry, ivImg,
          tvErrTxt);
    }
    // Reports the failing view by resource name. For example, a missing btn_reTry is named as
    // btn_reTry rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
