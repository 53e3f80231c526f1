/*
 * Holds typed references to the views of the fragment_chadian_hot layout: a RelativeLayout root
 * holding a NetErrorReloadView, a YRecyclerView, a ShadowLayout, a TextView and a plain View. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each child id in
 * a fixed order and either builds the holder or throws for the first id it cannot find. Callers
 * read the public final fields and use getRoot as the fragment's view.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.YRecyclerView;
import com.lihang.ShadowLayout;
import com.zaldenor.dyfindmodule.R;

public final class FragmentChadianHotBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot; typed RelativeLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final YRecyclerView rvHotGoods;

  @NonNull
  public final ShadowLayout slYear;

  @NonNull
  public final TextView tvCurrentYear;

  @NonNull
  public final View viewFore;

  private FragmentChadianHotBinding(@NonNull RelativeLayout rootView,
      @NonNull NetErrorReloadView netErrorReloadView, @NonNull YRecyclerView rvHotGoods,
      @NonNull ShadowLayout slYear, @NonNull TextView tvCurrentYear, @NonNull View viewFore) {
    this.rootView = rootView;
    this.netErrorReloadView = netErrorReloadView;
    this.rvHotGoods = rvHotGoods;
    this.slYear = slYear;
    this.tvCurrentYear = tvCurrentYear;
    this.viewFore = viewFore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChadianHotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChadianHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only supplies layout parameters. Attaching
    // happens separately below, which keeps bind receiving the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_chadian_hot, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChadianHotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.rv_hot_goods;
      YRecyclerView rvHotGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvHotGoods == null) {
        break missingId;
      }

      id = R.id.sl_year;
      ShadowLayout slYear = ViewBindings.findChildViewById(rootView, id);
      if (slYear == null) {
        break missingId;
      }

      id = R.id.tv_current_year;
      TextView tvCurrentYear = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentYear == null) {
        break missingId;
      }

      id = R.id.view_fore;
      View viewFore = ViewBindings.findChildViewById(rootView, id);
      if (viewFore == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentChadianHotBinding((RelativeLayout) rootView, netErrorReloadView,
          rvHotGoods, slYear, tvCurrentYear, viewFore);
    }
    // The labeled block is left by break only on a missing view, so id still holds the first id
    // that failed. For example, if rv_hot_goods is absent, the message names it and sl_year and
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
