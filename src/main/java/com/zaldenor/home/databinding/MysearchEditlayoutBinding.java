/*
 * Binds the mysearch_editlayout resource, a ConstraintLayout holding an EditText, image and text
 * views, a FlowLayout, a NestedScrollView, an XRecyclerView and a NetErrorReloadView, to typed
 * fields. inflate builds the tree and passes its root to bind. bind finds fourteen child views by
 * ID in a fixed order and casts the root itself for the remaining field. The private constructor
 * then stores them, so a returned binding has every field non-null and unchanging.
 */
package com.zaldenor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.FlowLayout;
import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.home.R;

public final class MysearchEditlayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout clHistoryContainer;

  /**
   * The same object as rootView and what getRoot returns, because bind fills it by casting the
   * root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout clSearch;

  @NonNull
  public final RelativeLayout clSearchDelete;

  /**
   * NetErrorReloadView, FlowLayout and XRecyclerView come from the com.dalsanor.withbiz library.
   * The view declared under each ID must be of that class, or the typed lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final NetErrorReloadView errorNetLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FlowLayout flHistory;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchDeleteAll;

  @NonNull
  public final NestedScrollView nsContainer;

  @NonNull
  public final XRecyclerView rvResult;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvSearchHistoryLabel;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private MysearchEditlayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout clHistoryContainer, @NonNull ConstraintLayout clRoot,
      @NonNull LinearLayout clSearch, @NonNull RelativeLayout clSearchDelete,
      @NonNull NetErrorReloadView errorNetLayout, @NonNull EditText etSearch,
      @NonNull FlowLayout flHistory, @NonNull ImageView ivDelete, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSearchDeleteAll, @NonNull NestedScrollView nsContainer,
      @NonNull XRecyclerView rvResult, @NonNull TextView tvCancel, @NonNull TextView tvClear,
      @NonNull TextView tvSearchHistoryLabel) {
    this.rootView = rootView;
    this.clHistoryContainer = clHistoryContainer;
    this.clRoot = clRoot;
    this.clSearch = clSearch;
    this.clSearchDelete = clSearchDelete;
    this.errorNetLayout = errorNetLayout;
    this.etSearch = etSearch;
    this.flHistory = flHistory;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.ivSearchDeleteAll = ivSearchDeleteAll;
    this.nsContainer = nsContainer;
    this.rvResult = rvResult;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
    this.tvSearchHistoryLabel = tvSearchHistoryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MysearchEditlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MysearchEditlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this returns the inflated ConstraintLayout that bind casts. A
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.mysearch_editlayout, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysearchEditlayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // id is overwritten before each lookup, so on a break it holds the ID that was not found. For
    // example, with cl_history_container found but cl_search missing, the message names cl_search.
    // Only the first missing view in this order is reported, even if several are absent.
    missingId: {
      id = R.id.cl_history_container;
      RelativeLayout clHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHistoryContainer == null) {
        break missingId;
      }

      // The root carries no lookup because findChildViewById searches only below it. Since no ID
      // is assigned here, a failure at this step is never reported under a resource name. Instead,
      // a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_search;
      LinearLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cl_search_delete;
      RelativeLayout clSearchDelete = ViewBindings.findChildViewById(rootView, id);
      if (clSearchDelete == null) {
        break missingId;
      }

      id = R.id.error_net_layout;
      // Assigning the generic result to the custom type casts it. A view with this ID of another
      // class throws ClassCastException, not the NullPointerException below.
      NetErrorReloadView errorNetLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorNetLayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_history;
      FlowLayout flHistory = ViewBindings.findChildViewById(rootView, id);
      if (flHistory == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_delete_all;
      ImageView ivSearchDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchDeleteAll == null) {
        break missingId;
      }

      id = R.id.ns_container;
      NestedScrollView nsContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsContainer == null) {
        break missingId;
      }

      id = R.id.rv_result;
      XRecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_search_history_label;
      TextView tvSearchHistoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistoryLabel == null) {
        break missingId;
      }

      // The root is passed twice: first as the private rootView that getRoot returns, then already
      // cast, as clRoot.
      return new MysearchEditlayoutBinding((ConstraintLayout) rootView, clHistoryContainer, clRoot,
          clSearch, clSearchDelete, errorNetLayout, etSearch, flHistory, ivDelete, ivSearch,
          ivSearchDeleteAll, nsContainer, rvResult, tvCancel, tvClear, tvSearchHistoryLabel);
    }
    // getResourceName gives the full resource name for the missing ID, so the exception names the
    // view rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
