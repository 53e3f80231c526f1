/*
 * Gives typed access to the four child views of the activity_complain_report layout under its
 * LinearLayout root. Inflating goes through bind, which finds each view by id in field order. It
 * throws a NullPointerException naming the first absent one, so a returned binding never holds a
 * null field.
 */
package com.zaldenor.dy_module_teamoments.databinding;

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

import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.dy_module_teamoments.R;

public final class ActivityComplainReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final XRecyclerView rvReportReason;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final TextView tvCenter;

  /**
   * Called only from bind, once all four lookups succeed.
   */
  private ActivityComplainReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull XRecyclerView rvReportReason, @NonNull RelativeLayout titleBarLayout,
      @NonNull TextView tvCenter) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvReportReason = rvReportReason;
    this.titleBarLayout = titleBarLayout;
    this.tvCenter = tvCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplainReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplainReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, comes back. Attaching is done below
    // and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_complain_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplainReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each search. If only title_bar_layout is absent, three lookups run and
    // the exception names id/title_bar_layout.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_report_reason;
      // Assigned to XRecyclerView, so a view of a different class under rv_report_reason throws
      // ClassCastException instead of the missing-view error.
      XRecyclerView rvReportReason = ViewBindings.findChildViewById(rootView, id);
      if (rvReportReason == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityComplainReportBinding((LinearLayout) rootView, ivBack, rvReportReason,
          titleBarLayout, tvCenter);
    }
    // Resolves the int id of the failing lookup to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
