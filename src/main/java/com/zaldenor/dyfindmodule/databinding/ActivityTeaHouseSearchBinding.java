/*
 * Declares typed view fields for the activity_tea_house_search layout on top of the data binding
 * runtime. The fields cover a search input with delete and cancel controls, a scroll container
 * holding a history FlowLayout and its clear controls, two XRecyclerView lists and two
 * NetErrorReloadView views. The class is abstract. Its static inflate and bind methods go through
 * the data binding library, which creates the concrete subclass for this layout id and fills the
 * fields from the view tree. Overloads without a component use DataBindingUtil's default
 * component.
 */
package com.zaldenor.dyfindmodule.databinding;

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
import com.zaldenor.dyfindmodule.R;

public abstract class ActivityTeaHouseSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout clSearch;

  @NonNull
  public final ConstraintLayout clSearchDelete;

  @NonNull
  public final NetErrorReloadView errorEmptyLayout;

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
  public final XRecyclerView rvFuzzy;

  @NonNull
  public final XRecyclerView rvResult;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvSearchHistoryLabel;

  /**
   * _localFieldCount tells the base class how many observable fields to track. Each view argument
   * is stored unchanged in its field, so the argument order must match the subclass's call
   * exactly.
   */
  protected ActivityTeaHouseSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContentContainer, ConstraintLayout clRoot, LinearLayout clSearch,
      ConstraintLayout clSearchDelete, NetErrorReloadView errorEmptyLayout,
      NetErrorReloadView errorNetLayout, EditText etSearch, FlowLayout flHistory,
      ImageView ivDelete, ImageView ivSearch, ImageView ivSearchDeleteAll,
      NestedScrollView nsContainer, XRecyclerView rvFuzzy, XRecyclerView rvResult, TextView tvCancel,
      TextView tvClear, TextView tvSearchHistoryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContentContainer = clContentContainer;
    this.clRoot = clRoot;
    this.clSearch = clSearch;
    this.clSearchDelete = clSearchDelete;
    this.errorEmptyLayout = errorEmptyLayout;
    this.errorNetLayout = errorNetLayout;
    this.etSearch = etSearch;
    this.flHistory = flHistory;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.ivSearchDeleteAll = ivSearchDeleteAll;
    this.nsContainer = nsContainer;
    this.rvFuzzy = rvFuzzy;
    this.rvResult = rvResult;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
    this.tvSearchHistoryLabel = tvSearchHistoryLabel;
  }

  @NonNull
  public static ActivityTeaHouseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component may be null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeaHouseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params unless attachToRoot is true, in which case the inflated
    // tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeaHouseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it through the data binding library, which
    // picks the binding class for this layout id.
    return ViewDataBinding.<ActivityTeaHouseSearchBinding>inflateInternal(inflater, R.layout.activity_tea_house_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTeaHouseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTeaHouseSearchBinding>inflateInternal(inflater, R.layout.activity_tea_house_search, null, false, component);
  }

  public static ActivityTeaHouseSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeaHouseSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind in ViewDataBinding resolves the binding for the given view and layout id.
    // The cast holds as long as that layout maps to a subclass of this type.
    return (ActivityTeaHouseSearchBinding)bind(component, view, R.layout.activity_tea_house_search);
  }
}
