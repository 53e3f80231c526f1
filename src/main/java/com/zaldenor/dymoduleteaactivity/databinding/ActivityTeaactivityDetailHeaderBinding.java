/*
 * Binds the activity_teaactivity_detail_header layout, giving typed access to its web view and
 * relative layout. inflate inflates the layout and calls bind, which looks up both ids and either
 * constructs the binding or throws a NullPointerException naming the absent id.
 */
package com.zaldenor.dymoduleteaactivity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NoScrollWebView;
import com.zaldenor.dymoduleteaactivity.R;

public final class ActivityTeaactivityDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollWebView activityWebview;

  @NonNull
  public final RelativeLayout relativelayout;

  /**
   * Only bind calls this, after both lookups returned non-null views.
   */
  private ActivityTeaactivityDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollWebView activityWebview, @NonNull RelativeLayout relativelayout) {
    this.rootView = rootView;
    this.activityWebview = activityWebview;
    this.relativelayout = relativelayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeaactivityDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeaactivityDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; the parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_teaactivity_detail_header, parent, false);
    // Passing true with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeaactivityDetailHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // activity_webview is checked first, so if both views are absent it is the one named in the
      // exception.
      id = R.id.activity_webview;
      NoScrollWebView activityWebview = ViewBindings.findChildViewById(rootView, id);
      if (activityWebview == null) {
        break missingId;
      }

      id = R.id.relativelayout;
      RelativeLayout relativelayout = ViewBindings.findChildViewById(rootView, id);
      if (relativelayout == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityTeaactivityDetailHeaderBinding((LinearLayout) rootView, activityWebview,
          relativelayout);
    }
    // id still holds the lookup that failed, and it is turned into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
