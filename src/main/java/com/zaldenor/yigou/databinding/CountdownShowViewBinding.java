/*
 * Binds the countdown_show_view layout: a LinearLayout root with six TextViews, three for hour,
 * minute and second and three suffix views. inflate inflates the layout and delegates to bind.
 * bind searches the children in the order hour, minute, second, suffixSecond, suffixhour,
 * suffixminute. The first id not found ends the search with a NullPointerException carrying that
 * id's resource name. Callers therefore get either a fully populated binding or an exception,
 * never a partial one.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

@SuppressWarnings("all")
public final class CountdownShowViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCountdownHour;

  @NonNull
  public final TextView tvCountdownMinute;

  @NonNull
  public final TextView tvCountdownSecond;

  /**
   * These field names follow the ids tv_countdown_suffixSecond, tv_countdown_suffixhour and
   * tv_countdown_suffixminute as spelled, which is why their capitalisation is mixed.
   */
  @NonNull
  public final TextView tvCountdownSuffixSecond;

  @NonNull
  public final TextView tvCountdownSuffixhour;

  @NonNull
  public final TextView tvCountdownSuffixminute;

  /**
   * The constructor is private, so instances come only from bind after every view has been found.
   */
  private CountdownShowViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCountdownHour, @NonNull TextView tvCountdownMinute,
      @NonNull TextView tvCountdownSecond, @NonNull TextView tvCountdownSuffixSecond,
      @NonNull TextView tvCountdownSuffixhour, @NonNull TextView tvCountdownSuffixminute) {
    this.rootView = rootView;
    this.tvCountdownHour = tvCountdownHour;
    this.tvCountdownMinute = tvCountdownMinute;
    this.tvCountdownSecond = tvCountdownSecond;
    this.tvCountdownSuffixSecond = tvCountdownSuffixSecond;
    this.tvCountdownSuffixhour = tvCountdownSuffixhour;
    this.tvCountdownSuffixminute = tvCountdownSuffixminute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountdownShowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountdownShowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent shape layout parameters without adding the view.
    // addView does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.countdown_show_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountdownShowViewBinding bind(@NonNull View rootView) {
    int id;
    // For example, if the minute TextView is absent, id holds tv_countdown_minute at the break,
    // the remaining four lookups are skipped, and the exception names that id.
    missingId: {
      id = R.id.tv_countdown_hour;
      TextView tvCountdownHour = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownHour == null) {
        break missingId;
      }

      id = R.id.tv_countdown_minute;
      TextView tvCountdownMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownMinute == null) {
        break missingId;
      }

      id = R.id.tv_countdown_second;
      TextView tvCountdownSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownSecond == null) {
        break missingId;
      }

      id = R.id.tv_countdown_suffixSecond;
      TextView tvCountdownSuffixSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownSuffixSecond == null) {
        break missingId;
      }

      id = R.id.tv_countdown_suffixhour;
      TextView tvCountdownSuffixhour = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownSuffixhour == null) {
        break missingId;
      }

      id = R.id.tv_countdown_suffixminute;
      TextView tvCountdownSuffixminute = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownSuffixminute == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a LinearLayout for this cast
      // to pass.
      return new CountdownShowViewBinding((LinearLayout) rootView, tvCountdownHour,
          tvCountdownMinute, tvCountdownSecond, tvCountdownSuffixSecond, tvCountdownSuffixhour,
          tvCountdownSuffixminute);
    }
    // The numeric id is converted to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
