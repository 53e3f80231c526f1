/*
 * Binds the navigation layout, a RelativeLayout root holding a ShadowLayout and a RecyclerView, to
 * typed fields. The inflate overloads build the tree from the layout resource and pass its root to
 * bind. bind finds both children by id and throws on the first one that is missing. This class
 * configures neither child, so the RecyclerView's adapter and layout manager are left to callers.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.zaldenor.yigou.R;

public final class LayoutNavigationViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowLayout naContainer;

  @NonNull
  public final RecyclerView rvContainer;

  private LayoutNavigationViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowLayout naContainer, @NonNull RecyclerView rvContainer) {
    this.rootView = rootView;
    this.naContainer = naContainer;
    this.rvContainer = rvContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching happens on the next lines when attachToParent
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // na_container is checked before rv_container, so when both are missing the message names
    // na_container; the lookups search below rootView, never rootView itself.
    missingId: {
      id = R.id.na_container;
      ShadowLayout naContainer = ViewBindings.findChildViewById(rootView, id);
      if (naContainer == null) {
        break missingId;
      }

      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other type throws ClassCastException
      // rather than returning a binding.
      return new LayoutNavigationViewBinding((RelativeLayout) rootView, naContainer, rvContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
