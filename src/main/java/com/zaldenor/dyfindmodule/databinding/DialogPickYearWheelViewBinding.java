/*
 * Connects the dialog_pick_year_wheel_view layout, whose root is a ShadowLayout, to typed
 * references for two text views, a divider View and a WheelView. inflate builds the tree and
 * passes its root to bind. bind requires all four children by id and only then constructs the
 * binding. Callers therefore get either a binding with every field non-null or a
 * NullPointerException naming the first missing id.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.pickerview.lib.WheelView;
import com.lihang.ShadowLayout;
import com.zaldenor.dyfindmodule.R;

public final class DialogPickYearWheelViewBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvSure;

  /**
   * Typed as plain View, so bind accepts any view class under view_divider.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final WheelView wheelView;

  private DialogPickYearWheelViewBinding(@NonNull ShadowLayout rootView, @NonNull TextView tvQuit,
      @NonNull TextView tvSure, @NonNull View viewDivider, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.tvQuit = tvQuit;
    this.tvSure = tvSure;
    this.viewDivider = viewDivider;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickYearWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickYearWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, and with attachToParent
    // true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_pick_year_wheel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickYearWheelViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Checked in this order; if tv_sure and wheel_view are both missing, tv_sure is the one
      // named.
      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The ShadowLayout cast runs only after every child is found, so a wrong root type surfaces
      // as ClassCastException only when no view is missing.
      return new DialogPickYearWheelViewBinding((ShadowLayout) rootView, tvQuit, tvSure,
          viewDivider, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
