/*
 * Gives typed access to the views of the activity_add_location layout, so screen code can use them
 * without doing its own id lookups. Both inflate methods build the view tree from that layout and
 * pass its root to bind. bind finds fifteen child views by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. bind is the only caller of the private
 * constructor, so a binding it returns holds a non-null reference in every field, and none of them
 * is reassigned.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.zaldenor.dy_module_teamoments.R;

public final class ActivityAddLocationBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. bind casts the view it is given to
   * RelativeLayout, so the layout's root element must be of that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NetErrorReloadView errorReloadView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearchDeleteAll;

  @NonNull
  public final LinearLayout llNotfindLayout;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchClone;

  @NonNull
  public final NestedScrollView nsContainer;

  @NonNull
  public final FrameLayout rlContentContainer;

  @NonNull
  public final RecyclerView rvLocation;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvNotfind;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSearchCancel;

  /**
   * Private, so instances come only from bind after every lookup has passed; it just stores the
   * sixteen references.
   */
  private ActivityAddLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull NetErrorReloadView errorReloadView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearchDeleteAll,
      @NonNull LinearLayout llNotfindLayout, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llSearchClone, @NonNull NestedScrollView nsContainer,
      @NonNull FrameLayout rlContentContainer, @NonNull RecyclerView rvLocation,
      @NonNull RelativeLayout titleBarLayout, @NonNull TextView tvCenter,
      @NonNull TextView tvNotfind, @NonNull TextView tvOk, @NonNull TextView tvSearchCancel) {
    this.rootView = rootView;
    this.errorReloadView = errorReloadView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearchDeleteAll = ivSearchDeleteAll;
    this.llNotfindLayout = llNotfindLayout;
    this.llSearch = llSearch;
    this.llSearchClone = llSearchClone;
    this.nsContainer = nsContainer;
    this.rlContentContainer = rlContentContainer;
    this.rvLocation = rvLocation;
    this.titleBarLayout = titleBarLayout;
    this.tvCenter = tvCenter;
    this.tvNotfind = tvNotfind;
    this.tvOk = tvOk;
    this.tvSearchCancel = tvSearchCancel;
  }

  /**
   * The view to place on screen or in a container; each public field below is one of its
   * descendants.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching. With no parent, the
   * root's layout_ attributes are not turned into layout params, so its size is set by wherever
   * the caller later adds it.
   */
  @NonNull
  public static ActivityAddLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. A non-null parent is still used to build layout params that fit it.
    View root = inflater.inflate(R.layout.activity_add_location, parent, false);
    // Attaching is done by hand; passing true with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as it contains these ids. Lookups run in
   * field order and stop at the first miss, so any later absent ids go unreported until that one
   * is present.
   */
  @NonNull
  public static ActivityAddLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores id before searching, so a break leaves id on the view that failed. If only
    // et_search is absent, two lookups run and id equals R.id.et_search when the block is left.
    missingId: {
      id = R.id.error_reloadView;
      // The result is assigned to a NetErrorReloadView, so a view of another class under this id
      // throws ClassCastException here instead of the missing-view error.
      NetErrorReloadView errorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (errorReloadView == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search_delete_all;
      ImageView ivSearchDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchDeleteAll == null) {
        break missingId;
      }

      id = R.id.ll_notfind_layout;
      LinearLayout llNotfindLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNotfindLayout == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_clone;
      LinearLayout llSearchClone = ViewBindings.findChildViewById(rootView, id);
      if (llSearchClone == null) {
        break missingId;
      }

      id = R.id.ns_container;
      NestedScrollView nsContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsContainer == null) {
        break missingId;
      }

      id = R.id.rl_content_container;
      FrameLayout rlContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContentContainer == null) {
        break missingId;
      }

      id = R.id.rv_location;
      RecyclerView rvLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvLocation == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_notfind;
      TextView tvNotfind = ViewBindings.findChildViewById(rootView, id);
      if (tvNotfind == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view; the cast throws ClassCastException
      // if rootView is not a RelativeLayout.
      return new ActivityAddLocationBinding((RelativeLayout) rootView, errorReloadView, etSearch,
          ivBack, ivSearchDeleteAll, llNotfindLayout, llSearch, llSearchClone, nsContainer,
          rlContentContainer, rvLocation, titleBarLayout, tvCenter, tvNotfind, tvOk,
          tvSearchCancel);
    }
    // getResourceName returns the package:type/entry form, so the et_search example gives a
    // message ending in :id/et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
