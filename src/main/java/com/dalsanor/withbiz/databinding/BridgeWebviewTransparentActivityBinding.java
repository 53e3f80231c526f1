/*
 * Wraps a transparent web page layout whose root is a FrameLayout, holding typed references to six
 * child views plus a nested binding for the title bar. inflate builds the tree and passes it to
 * bind. bind searches the seven ids in a fixed order, wraps the title bar view in
 * WebviewTransparentTitlebarLayoutBinding, and constructs the instance only after every search
 * succeeds. A missing view ends the search and is reported by its resource name.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.jsbridge.base.BridgeWebView;

public final class BridgeWebviewTransparentActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final View statusView;

  /**
   * Holds the title bar's own binding, so its inner views are reached through this object rather
   * than as direct fields.
   */
  @NonNull
  public final WebviewTransparentTitlebarLayoutBinding titleBar;

  @NonNull
  public final View viewPdContainer;

  @NonNull
  public final ImageView webBackNetworkError;

  @NonNull
  public final BridgeWebView webView;

  private BridgeWebviewTransparentActivityBinding(@NonNull FrameLayout rootView,
      @NonNull NetErrorReloadView netErrorReloadView, @NonNull ProgressBar pb,
      @NonNull View statusView, @NonNull WebviewTransparentTitlebarLayoutBinding titleBar,
      @NonNull View viewPdContainer, @NonNull ImageView webBackNetworkError,
      @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.netErrorReloadView = netErrorReloadView;
    this.pb = pb;
    this.statusView = statusView;
    this.titleBar = titleBar;
    this.viewPdContainer = viewPdContainer;
    this.webBackNetworkError = webBackNetworkError;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BridgeWebviewTransparentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BridgeWebviewTransparentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below so that bind gets the inflated root instead of the
    // parent. The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.bridge_webview_transparent_activity, parent, false);
    // Passing true with a null parent is not allowed, as addView is called on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BridgeWebviewTransparentActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    // When several ids are missing, the message names the first in this order. For example, with
    // netErrorReloadView, pb and status_view present but title_bar absent, id holds R.id.title_bar
    // when the break leaves the block.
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

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Bound before the last three lookups, so the nested binding is built even if
      // view_pd_container or a later view then turns out to be missing.
      WebviewTransparentTitlebarLayoutBinding binding_titleBar = WebviewTransparentTitlebarLayoutBinding.bind(titleBar);

      id = R.id.view_pd_container;
      View viewPdContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewPdContainer == null) {
        break missingId;
      }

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

      return new BridgeWebviewTransparentActivityBinding((FrameLayout) rootView, netErrorReloadView,
          pb, statusView, binding_titleBar, viewPdContainer, webBackNetworkError, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
