/*
 * Declares the data-binding type for activity_shop_search: one public final field per view with an
 * id, fifteen in all, filled by a protected constructor that subclasses call with the views found
 * in the tree. The static inflate and bind methods do not build the views themselves; they pass
 * the layout id and a binding component to ViewDataBinding, which builds the binding for that
 * layout. Overloads without a component use DataBindingUtil.getDefaultComponent(), so every path
 * ends in the deprecated component-taking forms.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsanor.withbiz.customview.FlowLayout;
import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.yigou.R;

/**
 * 搜索页面
 */
public abstract class ActivityShopSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout clSearch;

  @NonNull
  public final ConstraintLayout clSearchDelete;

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
   * _localFieldCount tells the superclass how many observable fields to track. The view arguments
   * are stored as given, so the caller must pass each one already cast to its field type.
   */
  protected ActivityShopSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContentContainer, ConstraintLayout clRoot, LinearLayout clSearch,
      ConstraintLayout clSearchDelete, NetErrorReloadView errorNetLayout, EditText etSearch,
      FlowLayout flHistory, ImageView ivDelete, ImageView ivSearch, ImageView ivSearchDeleteAll,
      NestedScrollView nsContainer, XRecyclerView rvResult, TextView tvCancel, TextView tvClear,
      TextView tvSearchHistoryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContentContainer = clContentContainer;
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

  @NonNull
  public static ActivityShopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so this overload and the next differ from the
    // deprecated forms only in not taking one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new root is not attached anywhere.
    return ViewDataBinding.<ActivityShopSearchBinding>inflateInternal(inflater, R.layout.activity_shop_search, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityShopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding both happen inside inflateInternal, keyed by
    // R.layout.activity_shop_search.
    return ViewDataBinding.<ActivityShopSearchBinding>inflateInternal(inflater, R.layout.activity_shop_search, root, attachToRoot, component);
  }

  public static ActivityShopSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the superclass creates for view; the cast narrows its
    // general result to this type.
    return (ActivityShopSearchBinding)bind(component, view, R.layout.activity_shop_search);
  }
}
