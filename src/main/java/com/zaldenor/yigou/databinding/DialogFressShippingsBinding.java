/*
 * Looks up the three child views of the R.layout.dialog_fress_shippings tree once and keeps them,
 * with the RelativeLayout root, in final fields. Both inflate overloads end in bind, which either
 * returns a binding whose child fields are all non-null or throws.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.yigou.R;

public final class DialogFressShippingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final XRecyclerView rv;

  private DialogFressShippingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull NetErrorReloadView netErrorReloadView,
      @NonNull XRecyclerView rv) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.netErrorReloadView = netErrorReloadView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFressShippingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFressShippingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView leaves attachment to attachToParent;
    // when attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.dialog_fress_shippings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFressShippingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found; lookups run in order, so if both rv and iv_close are missing, iv_close is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.rv;
      XRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new DialogFressShippingsBinding((RelativeLayout) rootView, ivClose,
          netErrorReloadView, rv);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:id/name
    // string, so a missing rv yields a message ending in ":id/rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
