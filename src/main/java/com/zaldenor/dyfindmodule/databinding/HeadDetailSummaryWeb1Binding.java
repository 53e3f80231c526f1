/*
 * Holds a typed reference to the single WebView with ID web_summary inside the
 * head_detail_summary_web1 layout, whose root is a FrameLayout. Both inflate methods end in bind,
 * and bind returns a holder only if that WebView is found.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dyfindmodule.R;

public final class HeadDetailSummaryWeb1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webSummary;

  private HeadDetailSummaryWeb1Binding(@NonNull FrameLayout rootView,
      @NonNull WebView webSummary) {
    this.rootView = rootView;
    this.webSummary = webSummary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadDetailSummaryWeb1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view is inflated without layout parameters from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadDetailSummaryWeb1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_detail_summary_web1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadDetailSummaryWeb1Binding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so the only way to leave this block without returning is a missing
    // web_summary. The error therefore always names that ID.
    missingId: {
      id = R.id.web_summary;
      WebView webSummary = ViewBindings.findChildViewById(rootView, id);
      if (webSummary == null) {
        break missingId;
      }

      return new HeadDetailSummaryWeb1Binding((FrameLayout) rootView, webSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
