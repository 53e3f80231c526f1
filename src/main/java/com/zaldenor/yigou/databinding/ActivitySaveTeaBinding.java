/*
 * Holds typed references to the activity_save_tea layout's RelativeLayout root, its button and its
 * BridgeWebView, found by bind and exposed as final non-null fields.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.jsbridge.base.BridgeWebView;
import com.zaldenor.yigou.R;

public final class ActivitySaveTeaBinding implements ViewBinding {
  /**
   * Private; callers get the root through getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button saveTeaBtn;

  @NonNull
  public final BridgeWebView webView;

  private ActivitySaveTeaBinding(@NonNull RelativeLayout rootView, @NonNull Button saveTeaBtn,
      @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.saveTeaBtn = saveTeaBtn;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveTeaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveTeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_save_tea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveTeaBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A null lookup breaks out with id still naming the view just tried. If save_tea_btn is
    // missing, the webView lookup never runs, and the error names save_tea_btn.
    missingId: {
      id = R.id.save_tea_btn;
      Button saveTeaBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveTeaBtn == null) {
        break missingId;
      }

      id = R.id.webView;
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when both
      // lookups succeeded.
      return new ActivitySaveTeaBinding((RelativeLayout) rootView, saveTeaBtn, webView);
    }
    // Converts the failed id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
