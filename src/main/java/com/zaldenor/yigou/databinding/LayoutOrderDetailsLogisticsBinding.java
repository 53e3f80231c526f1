/*
 * Inflates or binds the layout_order_details_logistics resource and exposes its RelativeLayout
 * root together with six children. Those children are a ConstraintLayout, two ImageViews, a plain
 * View and two TextViews. Either inflate overload ends in bind, which looks up each child by ID
 * and throws at the first absent one. A returned binding therefore has all six children present
 * and non-null.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class LayoutOrderDetailsLogisticsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ConstraintLayout from the androidx library, found by ID like the other children rather than
   * being the root.
   */
  @NonNull
  public final ConstraintLayout clLogistics;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLogisticsIcon;

  /**
   * Declared as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvLogisticsInfo;

  @NonNull
  public final TextView tvLogisticsTime;

  private LayoutOrderDetailsLogisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clLogistics, @NonNull ImageView ivArrow,
      @NonNull ImageView ivLogisticsIcon, @NonNull View line, @NonNull TextView tvLogisticsInfo,
      @NonNull TextView tvLogisticsTime) {
    this.rootView = rootView;
    this.clLogistics = clLogistics;
    this.ivArrow = ivArrow;
    this.ivLogisticsIcon = ivLogisticsIcon;
    this.line = line;
    this.tvLogisticsInfo = tvLogisticsInfo;
    this.tvLogisticsTime = tvLogisticsTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailsLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailsLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the return value is the inflated root, which bind must
    // receive. Attaching is handled by the next step.
    View root = inflater.inflate(R.layout.layout_order_details_logistics, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailsLogisticsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // Leaving this block by break means some lookup returned null. The code after it reports which
    // one, using the value left in id.
    missingId: {
      id = R.id.cl_logistics;
      ConstraintLayout clLogistics = ViewBindings.findChildViewById(rootView, id);
      if (clLogistics == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_logisticsIcon;
      ImageView ivLogisticsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLogisticsIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_logisticsInfo;
      TextView tvLogisticsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsInfo == null) {
        break missingId;
      }

      id = R.id.tv_logisticsTime;
      TextView tvLogisticsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsTime == null) {
        break missingId;
      }

      // Runs only when all six lookups found views; the root must be a RelativeLayout or the cast
      // throws.
      return new LayoutOrderDetailsLogisticsBinding((RelativeLayout) rootView, clLogistics, ivArrow,
          ivLogisticsIcon, line, tvLogisticsInfo, tvLogisticsTime);
    }
    // getResourceName turns the failing ID into its name. For example, if iv_arrow is absent, the
    // message names iv_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
