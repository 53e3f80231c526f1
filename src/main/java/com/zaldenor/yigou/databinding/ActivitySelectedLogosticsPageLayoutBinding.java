/*
 * Binds the activity_selected_logostics_page_layout screen, whose ConstraintLayout root holds a
 * search row (a Layer, an EditText and two ImageViews), a RecyclerView and a back ImageView. The
 * inflate overloads create the view tree and route it into bind. bind resolves all six children by
 * id before constructing the binding, so a caller either gets every reference non-null or a
 * NullPointerException naming the first id that was not found.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

/**
 * 物流软件 选择页面layout
 */
public final class ActivitySelectedLogosticsPageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint helper from the ConstraintLayout library rather than a ViewGroup; it is looked up
   * by id like the other views.
   */
  @NonNull
  public final Layer clSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchDeleteAll;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ImageView titleBack;

  private ActivitySelectedLogosticsPageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Layer clSearch, @NonNull EditText etSearch, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSearchDeleteAll, @NonNull RecyclerView recycleView,
      @NonNull ImageView titleBack) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.ivSearchDeleteAll = ivSearchDeleteAll;
    this.recycleView = recycleView;
    this.titleBack = titleBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectedLogosticsPageLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectedLogosticsPageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned View is the layout root and parent is used only
    // for layout params. When attachToParent is true, the root is added afterwards and parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_selected_logostics_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectedLogosticsPageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order: cl_search, et_search, iv_search, iv_search_delete_all,
    // recycle_view, title_back. If, say, et_search is absent, id holds R.id.et_search when the
    // break fires and the later ids are never checked.
    missingId: {
      id = R.id.cl_search;
      Layer clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      // Every local here is non-null, and rootView must be a ConstraintLayout for the cast to
      // succeed.
      return new ActivitySelectedLogosticsPageLayoutBinding((ConstraintLayout) rootView, clSearch,
          etSearch, ivSearch, ivSearchDeleteAll, recycleView, titleBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
