/*
 * Binds the views of activity_submit_logistics_layout to typed fields: inflate creates the layout
 * and passes its root to bind, which finds six required children by ID in a fixed order and builds
 * the binding only if all exist, otherwise throwing for the first one missing.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.zaldenor.yigou.R;

public final class ActivitySubmitLogisticsLayoutBinding implements ViewBinding {
  /**
   * Root is typed ConstraintLayout because bind casts the given view to it before calling the
   * constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText logisticsNumberEdit;

  @NonNull
  public final TextView logisticsTypeText;

  @NonNull
  public final FrameLayout selectLogisticsType;

  @NonNull
  public final ShadowLayout submitBtn;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so an instance exists only after bind has found every child; the fields are final and
   * never reassigned.
   */
  private ActivitySubmitLogisticsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText logisticsNumberEdit, @NonNull TextView logisticsTypeText,
      @NonNull FrameLayout selectLogisticsType, @NonNull ShadowLayout submitBtn,
      @NonNull ImageView titleBack, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.logisticsNumberEdit = logisticsNumberEdit;
    this.logisticsTypeText = logisticsTypeText;
    this.selectLogisticsType = selectLogisticsType;
    this.submitBtn = submitBtn;
    this.titleBack = titleBack;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitLogisticsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitLogisticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_submit_logistics_layout, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater, so bind below still receives the
      // inflated root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitLogisticsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logistics_number_edit;
      EditText logisticsNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (logisticsNumberEdit == null) {
        break missingId;
      }

      id = R.id.logistics_type_text;
      TextView logisticsTypeText = ViewBindings.findChildViewById(rootView, id);
      if (logisticsTypeText == null) {
        break missingId;
      }

      id = R.id.select_logistics_type;
      FrameLayout selectLogisticsType = ViewBindings.findChildViewById(rootView, id);
      if (selectLogisticsType == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      ShadowLayout submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new ActivitySubmitLogisticsLayoutBinding((ConstraintLayout) rootView,
          logisticsNumberEdit, logisticsTypeText, selectLogisticsType, submitBtn, titleBack,
          titleText);
    }
    // The exception names the missing ID by its full resource name, such as
    // "com.zaldenor.yigou:id/submit_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so id names the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
