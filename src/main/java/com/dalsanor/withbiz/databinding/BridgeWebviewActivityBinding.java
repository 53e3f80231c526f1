/*
 * Wraps a web page screen layout and holds typed references to its root, five child views and a
 * nested binding for the title bar. inflate creates the tree and hands it to bind. bind looks each
 * id up in turn, wraps the title bar view in WebviewTitlebarLayoutBinding, and builds the instance
 * only once every lookup has succeeded. The first id not found stops the lookups and is reported
 * by its resource name.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.jsbridge.base.BridgeWebView;

public final class BridgeWebviewActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  /**
   * This is a binding rather than a view, so the title bar's own root and children are reached
   * through it.
   */
  @NonNull
  public final WebviewTitlebarLayoutBinding titleBar;

  @NonNull
  public final ImageView webBackNetworkError;

  @NonNull
  public final BridgeWebView webView;

  private BridgeWebviewActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull NetErrorReloadView netErrorReloadView, @NonNull ProgressBar pb,
      @NonNull RelativeLayout rlTitleContainer, @NonNull WebviewTitlebarLayoutBinding titleBar,
      @NonNull ImageView webBackNetworkError, @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.netErrorReloadView = netErrorReloadView;
    this.pb = pb;
    this.rlTitleContainer = rlTitleContainer;
    this.titleBar = titleBar;
    this.webBackNetworkError = webBackNetworkError;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BridgeWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BridgeWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and adding by hand below keeps the returned root as the inflated
    // view, which bind needs. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.bridge_webview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BridgeWebviewActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rl_title_container;
      RelativeLayout rlTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because it only serves as the root handed to the nested binding
      // below.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is bound here, in the middle of the sequence, so it is built before
      // web_back_network_error and webView are checked. Those checks never run if this call
      // throws.
      WebviewTitlebarLayoutBinding binding_titleBar = WebviewTitlebarLayoutBinding.bind(titleBar);

      id = R.id.web_back_network_error;
      ImageView webBackNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (webBackNetworkError == null) {
        break missingId;
      }

      id = R.id.webView;
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new BridgeWebviewActivityBinding((RelativeLayout) rootView, netErrorReloadView, pb,
          rlTitleContainer, binding_titleBar, webBackNetworkError, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
