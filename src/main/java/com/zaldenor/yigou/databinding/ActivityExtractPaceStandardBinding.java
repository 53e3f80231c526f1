/*
 * Binds the activity_extract_pace_standard resource to its LinearLayout root, the LinearLayout
 * extractPaceLayout and the TextViews paceProcess1 and paceProcess1Time. inflate creates the view
 * tree and hands its root to bind, which looks the three children up by id and throws, naming the
 * first one absent, unless all are found.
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

public final class ActivityExtractPaceStandardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout extractPaceLayout;

  @NonNull
  public final TextView paceProcess1;

  @NonNull
  public final TextView paceProcess1Time;

  private ActivityExtractPaceStandardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout extractPaceLayout, @NonNull TextView paceProcess1,
      @NonNull TextView paceProcess1Time) {
    this.rootView = rootView;
    this.extractPaceLayout = extractPaceLayout;
    this.paceProcess1 = paceProcess1;
    this.paceProcess1Time = paceProcess1Time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtractPaceStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractPaceStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; the optional add below means a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_extract_pace_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtractPaceStandardBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept in "id" for the error message.
    int id;
    // id is set before each lookup, so if pace_process1 is missing while extract_pace_layout
    // exists, the message names pace_process1 and pace_process1_time is not looked up.
    missingId: {
      id = R.id.extract_pace_layout;
      LinearLayout extractPaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (extractPaceLayout == null) {
        break missingId;
      }

      id = R.id.pace_process1;
      TextView paceProcess1 = ViewBindings.findChildViewById(rootView, id);
      if (paceProcess1 == null) {
        break missingId;
      }

      id = R.id.pace_process1_time;
      TextView paceProcess1Time = ViewBindings.findChildViewById(rootView, id);
      if (paceProcess1Time == null) {
        break missingId;
      }

      // Reached only with all three views non-null; a root that is not a LinearLayout throws
      // ClassCastException at the cast.
      return new ActivityExtractPaceStandardBinding((LinearLayout) rootView, extractPaceLayout,
          paceProcess1, paceProcess1Time);
    }
    // The id left by the break becomes a full resource name here for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
