/*
 * View binding for activity_mysearch_layout, holding eleven required views. The two inflate
 * overloads funnel into bind, which resolves each child id in turn and builds the binding only if
 * all of them exist. Otherwise it throws with the resource name of the first id it could not find,
 * so no half-filled binding is ever returned.
 */
package com.zaldenor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.CustomFlowLayout;
import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.zaldenor.home.R;

/**
 * Binding for activity_mysearch_layout: the search bar, the history labels and the result list.
 */
public final class ActivityMysearchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchDeleteAll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final NestedScrollView nsContainer;

  /**
   * Declared as RelativeLayout. Because findChildViewById is generic, a view of another class
   * under this id fails with a ClassCastException in bind, not with a missing-view error.
   */
  @NonNull
  public final RelativeLayout clHistoryContainer;

  @NonNull
  public final RelativeLayout clSearchDelete;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvClear;

  /**
   * A custom flow layout that holds the history labels.
   */
  @NonNull
  public final CustomFlowLayout flHistory;

  @NonNull
  public final RecyclerView rvResult;

  /**
   * A custom view that bind requires just like the platform views.
   */
  @NonNull
  public final NetErrorReloadView errorNetLayout;

  /**
   * Only bind calls this, once every view below is known to be non-null.
   */
  private ActivityMysearchLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch, @NonNull ImageView ivSearchDeleteAll, @NonNull TextView tvCancel, @NonNull NestedScrollView nsContainer, @NonNull RelativeLayout clHistoryContainer, @NonNull RelativeLayout clSearchDelete, @NonNull ImageView ivDelete, @NonNull TextView tvClear, @NonNull CustomFlowLayout flHistory, @NonNull RecyclerView rvResult, @NonNull NetErrorReloadView errorNetLayout) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearchDeleteAll = ivSearchDeleteAll;
    this.tvCancel = tvCancel;
    this.nsContainer = nsContainer;
    this.clHistoryContainer = clHistoryContainer;
    this.clSearchDelete = clSearchDelete;
    this.ivDelete = ivDelete;
    this.tvClear = tvClear;
    this.flHistory = flHistory;
    this.rvResult = rvResult;
    this.errorNetLayout = errorNetLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMysearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMysearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately false here, because inflating with true would return the
    // parent instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_mysearch_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    // Every inflated tree still goes through the same id checks as an externally supplied root.
    return bind(root);
  }

  @NonNull
  public static ActivityMysearchLayoutBinding bind(@NonNull View rootView) {
    // The id of the current lookup, kept outside the block so the error path can name it.
    int id;
    // Each lookup that fails breaks out of this labelled block to the throw below, and later ids
    // are not checked.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_delete_all;
      ImageView ivSearchDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchDeleteAll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.ns_container;
      NestedScrollView nsContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsContainer == null) {
        break missingId;
      }

      id = R.id.cl_history_container;
      RelativeLayout clHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHistoryContainer == null) {
        break missingId;
      }

      id = R.id.cl_search_delete;
      RelativeLayout clSearchDelete = ViewBindings.findChildViewById(rootView, id);
      if (clSearchDelete == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.fl_history;
      CustomFlowLayout flHistory = ViewBindings.findChildViewById(rootView, id);
      if (flHistory == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.error_net_layout;
      NetErrorReloadView errorNetLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorNetLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a root that is not a ConstraintLayout
      // throws here.
      return new ActivityMysearchLayoutBinding((ConstraintLayout) rootView, etSearch, ivSearchDeleteAll, tvCancel, nsContainer, clHistoryContainer, clSearchDelete, ivDelete, tvClear, flHistory, rvResult, errorNetLayout);
    }
    // getResourceName turns the int id into a readable name such as "package:id/rv_result" for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
