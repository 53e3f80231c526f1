/*
 * Binds the network error layout to typed fields: a ConstraintLayout root holding a reload button,
 * several text and image views and two RelativeLayouts. inflate creates the tree from the layout
 * resource and hands it to bind. bind resolves eleven children by id in a fixed order and throws
 * with the resource name of the first one that is absent. notNetworkView is not a child: it is the
 * root itself, taken by cast, so it and getRoot return the same object.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class LayoutNetworkErrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReload;

  @NonNull
  public final TextView errorCenterTitle;

  @NonNull
  public final ImageView errorIvLeft;

  @NonNull
  public final ImageView errorIvRight;

  @NonNull
  public final RelativeLayout errorRlHeader;

  @NonNull
  public final TextView errorTvLeft;

  @NonNull
  public final TextView errorTvRight;

  @NonNull
  public final ImageView img;

  /**
   * Same object as rootView; bind assigns it from the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout notNetworkView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Private so that bind, after all its checks pass, is the only way to build an instance.
   */
  private LayoutNetworkErrBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReload,
      @NonNull TextView errorCenterTitle, @NonNull ImageView errorIvLeft,
      @NonNull ImageView errorIvRight, @NonNull RelativeLayout errorRlHeader,
      @NonNull TextView errorTvLeft, @NonNull TextView errorTvRight, @NonNull ImageView img,
      @NonNull ConstraintLayout notNetworkView, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.errorCenterTitle = errorCenterTitle;
    this.errorIvLeft = errorIvLeft;
    this.errorIvRight = errorIvRight;
    this.errorRlHeader = errorRlHeader;
    this.errorTvLeft = errorTvLeft;
    this.errorTvRight = errorTvRight;
    this.img = img;
    this.notNetworkView = notNetworkView;
    this.relativeLayout = relativeLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkErrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is the target of addView.
   */
  @NonNull
  public static LayoutNetworkErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens afterwards through
    // addView, and the inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.layout_network_err, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast both for the root field and for
   * notNetworkView.
   */
  @NonNull
  public static LayoutNetworkErrBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // Lookups run top to bottom and stop at the first null; for example, if img is missing after
    // the seven earlier finds, id holds R.id.img and relative_layout, tv_1 and tv_2 are not
    // examined.
    missingId: {
      id = R.id.btn_reload;
      Button btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.error_center_title;
      TextView errorCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorCenterTitle == null) {
        break missingId;
      }

      id = R.id.error_iv_left;
      ImageView errorIvLeft = ViewBindings.findChildViewById(rootView, id);
      if (errorIvLeft == null) {
        break missingId;
      }

      id = R.id.error_iv_right;
      ImageView errorIvRight = ViewBindings.findChildViewById(rootView, id);
      if (errorIvRight == null) {
        break missingId;
      }

      id = R.id.error_rl_header;
      RelativeLayout errorRlHeader = ViewBindings.findChildViewById(rootView, id);
      if (errorRlHeader == null) {
        break missingId;
      }

      id = R.id.error_tv_left;
      TextView errorTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (errorTvLeft == null) {
        break missingId;
      }

      id = R.id.error_tv_right;
      TextView errorTvRight = ViewBindings.findChildViewById(rootView, id);
      if (errorTvRight == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The lookup helper searches only below the root, so this view is cast from the root
      // directly; id is left unchanged, so a later miss still reports its own id.
      ConstraintLayout notNetworkView = (ConstraintLayout) rootView;

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new LayoutNetworkErrBinding((ConstraintLayout) rootView, btnReload, errorCenterTitle,
          errorIvLeft, errorIvRight, errorRlHeader, errorTvLeft, errorTvRight, img, notNetworkView,
          relativeLayout, tv1, tv2);
    }
    // The message carries the full resource name of the missing id, which pinpoints the view
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
