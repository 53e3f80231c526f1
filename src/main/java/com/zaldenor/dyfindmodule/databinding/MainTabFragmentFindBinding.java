/*
 * Binds the main_tab_fragment_find layout: a LinearLayout root holding an error-reload view, a
 * RecyclerView, a SmartRefreshLayout and a status bar spacer view. The inflate overloads funnel
 * into bind, which resolves the four children in field order and fails on the first one absent. A
 * binding exists only when all four are present.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zaldenor.dyfindmodule.R;

public final class MainTabFragmentFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Typed as plain View, so any widget class with the status_bar_view ID will match this lookup.
   */
  @NonNull
  public final View statusBarView;

  private MainTabFragmentFindBinding(@NonNull LinearLayout rootView,
      @NonNull NetErrorReloadView netErrorReloadView, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull View statusBarView) {
    this.rootView = rootView;
    this.netErrorReloadView = netErrorReloadView;
    this.recycleView = recycleView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabFragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabFragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that the returned view is the layout root, then added to
    // parent only when attachToParent is true; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.main_tab_fragment_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabFragmentFindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run from netErrorReloadView to status_bar_view. If recycle_view and
    // smartRefreshLayout are both missing, the break happens at recycle_view, and id keeps that
    // value for the message.
    missingId: {
      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      // The lookup returns whatever view carries this ID, since the target type is just View.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the cast then requires the root to be a
      // LinearLayout.
      return new MainTabFragmentFindBinding((LinearLayout) rootView, netErrorReloadView,
          recycleView, smartRefreshLayout, statusBarView);
    }
    // The failing ID is resolved to its resource name before the NullPointerException is thrown,
    // so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
