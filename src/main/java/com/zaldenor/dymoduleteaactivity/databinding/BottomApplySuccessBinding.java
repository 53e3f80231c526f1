/*
 * Wraps the bottom_apply_success layout, exposing its ConstraintLayout root and two required
 * TextViews, tv_activity_start_time and tv_success. inflate creates the view tree and delegates to
 * bind. bind resolves each TextView in turn and builds the binding only when both exist; the
 * fields are fixed from then on.
 */
package com.zaldenor.dymoduleteaactivity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dymoduleteaactivity.R;

public final class BottomApplySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvActivityStartTime;

  @NonNull
  public final TextView tvSuccess;

  private BottomApplySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvActivityStartTime, @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.tvActivityStartTime = tvActivityStartTime;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomApplySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomApplySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_apply_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomApplySuccessBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out past the return. id keeps the last id
    // tried, so the error names the first missing view. For example, if tv_activity_start_time is
    // found but tv_success is not, id is R.id.tv_success when the throw runs.
    missingId: {
      id = R.id.tv_activity_start_time;
      TextView tvActivityStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityStartTime == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      return new BottomApplySuccessBinding((ConstraintLayout) rootView, tvActivityStartTime,
          tvSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
