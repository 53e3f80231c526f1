/*
 * Binds the fragment_chadian_year layout: a RelativeLayout root with an error-reload view, a
 * YRecyclerView for year goods, a ShadowLayout, a TextView and a plain View. inflate builds the
 * tree and hands the root to bind. bind resolves the five ids in order and stops at the first
 * missing one with an exception naming it. Apart from the recycler field and the layout id, this
 * is the same structure as the hot-goods binding, so shared ids such as sl_year and view_fore must
 * exist in both layouts.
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

public final class FragmentChadianYearBinding implements ViewBinding {
  /**
   * Returned by getRoot; always the same view that bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final YRecyclerView rvYearGoods;

  @NonNull
  public final ShadowLayout slYear;

  @NonNull
  public final TextView tvCurrentYear;

  @NonNull
  public final View viewFore;

  private FragmentChadianYearBinding(@NonNull RelativeLayout rootView,
      @NonNull NetErrorReloadView netErrorReloadView, @NonNull YRecyclerView rvYearGoods,
      @NonNull ShadowLayout slYear, @NonNull TextView tvCurrentYear, @NonNull View viewFore) {
    this.rootView = rootView;
    this.netErrorReloadView = netErrorReloadView;
    this.rvYearGoods = rvYearGoods;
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
  public static FragmentChadianYearBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller adds the root to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChadianYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself, which bind
    // needs; attaching is done by hand next.
    View root = inflater.inflate(R.layout.fragment_chadian_year, parent, false);
    // Passing true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChadianYearBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.rv_year_goods;
      YRecyclerView rvYearGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvYearGoods == null) {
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

      // Only reached after every lookup succeeded; a root that is not a RelativeLayout makes the
      // cast throw ClassCastException.
      return new FragmentChadianYearBinding((RelativeLayout) rootView, netErrorReloadView,
          rvYearGoods, slYear, tvCurrentYear, viewFore);
    }
    // id holds the id whose lookup came back null, e.g. tv_current_year if the first three views
    // were found, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
