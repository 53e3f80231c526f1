/*
 * Holds the single WebView of the head_detail_detail_web0 layout, whose root must be a
 * LinearLayout. inflate builds the tree and passes its root to bind. bind finds web_detail below
 * the root or throws with that id's name.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dyfindmodule.R;

public final class HeadDetailDetailWeb0Binding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout, the same view bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webDetail;

  private HeadDetailDetailWeb0Binding(@NonNull LinearLayout rootView,
      @NonNull WebView webDetail) {
    this.rootView = rootView;
    this.webDetail = webDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadDetailDetailWeb0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadDetailDetailWeb0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the call returns the layout root, not the parent; attaching is done below
    // when asked.
    View root = inflater.inflate(R.layout.head_detail_detail_web0, parent, false);
    // attachToParent true with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadDetailDetailWeb0Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.web_detail;
      WebView webDetail = ViewBindings.findChildViewById(rootView, id);
      if (webDetail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new HeadDetailDetailWeb0Binding((LinearLayout) rootView, webDetail);
    }
    // With only one lookup, a failure here always names web_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
