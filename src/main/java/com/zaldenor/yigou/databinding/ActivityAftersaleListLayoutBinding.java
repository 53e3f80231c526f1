/*
 * Binds the after-sale list layout, rooted in a ConstraintLayout, to five typed child views found
 * by id. inflate creates the root and passes it to bind, which resolves each id in a fixed order
 * and throws on the first one missing. A returned instance therefore never holds a null field.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.EmptyView;
import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.yigou.R;

public final class ActivityAftersaleListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final XRecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  private ActivityAftersaleListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyLayout, @NonNull ImageView ivBack,
      @NonNull NetErrorReloadView netErrorReloadView, @NonNull XRecyclerView rvList,
      @NonNull TextView tvTitle) {
    // The private constructor stores each argument as given; only bind calls it, after every
    // lookup has succeeded.
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivBack = ivBack;
    this.netErrorReloadView = netErrorReloadView;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAftersaleListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAftersaleListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, which bind then casts to ConstraintLayout; a
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_aftersale_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAftersaleListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing required view; id then names that view.
    int id;
    // Worked case: with empty_layout and iv_back present but netErrorReloadView absent, the block
    // breaks with id equal to R.id.netErrorReloadView, and rv_list and tv_title are never
    // searched.
    missingId: {
      id = R.id.empty_layout;
      EmptyView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      XRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root of another type fails this cast with
      // ClassCastException.
      return new ActivityAftersaleListLayoutBinding((ConstraintLayout) rootView, emptyLayout, ivBack,
          netErrorReloadView, rvList, tvTitle);
    }
    // getResourceName gives the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
