/*
 * Wraps the bottom_will_apply_more_time layout, exposing its ConstraintLayout root and a single
 * required TextView, tv_will_apply_more_time. inflate builds the view tree and delegates to bind,
 * which finds the TextView once and keeps it in a final field.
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

public final class BottomWillApplyMoreTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvWillApplyMoreTime;

  private BottomWillApplyMoreTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvWillApplyMoreTime) {
    this.rootView = rootView;
    this.tvWillApplyMoreTime = tvWillApplyMoreTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomWillApplyMoreTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomWillApplyMoreTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot false gives the root layout params from that
    // parent. The root is then attached by hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_will_apply_more_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomWillApplyMoreTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_will_apply_more_time;
      TextView tvWillApplyMoreTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWillApplyMoreTime == null) {
        break missingId;
      }

      return new BottomWillApplyMoreTimeBinding((ConstraintLayout) rootView, tvWillApplyMoreTime);
    }
    // Reached only through the break, so id is R.id.tv_will_apply_more_time, and its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
