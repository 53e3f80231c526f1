/*
 * Gives callers typed access to the views of layout activity_chadian_search: an EditText with
 * search, delete and cancel controls, a NestedScrollView, a FlowLayout, two RecyclerViews and two
 * XRecyclerViews, a ConditionSelectView in a ShadowLayout, a NetErrorReloadView and a plain
 * floating View. Instances come only from the static bind and inflate methods. These pass the
 * activity_chadian_search layout id to the ViewDataBinding base class, which builds and returns
 * the matching concrete subclass. The constructor stores each of the 23 views once in a final
 * field, and no variables are declared, so the class only holds references.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalsanor.withbiz.customview.ConditionSelectView;
import com.dalsanor.withbiz.customview.FlowLayout;
import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.lihang.ShadowLayout;
import com.zaldenor.dyfindmodule.R;

/**
 * Abstract, because the factories cast whatever subclass the base class builds for
 * activity_chadian_search to this type.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityChadianSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContentContainer;

  /**
   * clRoot is the layout's root view itself, the object the concrete constructor takes from slot
   * 0, not a child of it.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout clSearch;

  @NonNull
  public final ConstraintLayout clSearchDelete;

  @NonNull
  public final NetErrorReloadView errorEmptyLayout;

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

  /**
   * rvFuzzy and rvResult are XRecyclerView, while rvHotSearch and rvPreSearch are plain
   * RecyclerView, so callers must use the matching type for each list.
   */
  @NonNull
  public final XRecyclerView rvFuzzy;

  @NonNull
  public final RecyclerView rvHotSearch;

  @NonNull
  public final RecyclerView rvPreSearch;

  @NonNull
  public final XRecyclerView rvResult;

  @NonNull
  public final ShadowLayout slCondition;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvHotLabel;

  @NonNull
  public final TextView tvPreLabel;

  @NonNull
  public final TextView tvSearchHistoryLabel;

  @NonNull
  public final ConditionSelectView viewCondition;

  @NonNull
  public final View viewFloat;

  /**
   * The subclass must pass all 23 views in exactly this parameter order. Several neighbours share
   * a type, such as the TextViews and the ImageViews, so a swap would still compile but bind the
   * wrong view.
   */
  protected ActivityChadianSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContentContainer, ConstraintLayout clRoot,
      LinearLayout clSearch, ConstraintLayout clSearchDelete, NetErrorReloadView errorEmptyLayout,
      EditText etSearch, FlowLayout flHistory, ImageView ivDelete, ImageView ivSearch,
      ImageView ivSearchDeleteAll, NestedScrollView nsContainer, XRecyclerView rvFuzzy,
      RecyclerView rvHotSearch, RecyclerView rvPreSearch, XRecyclerView rvResult,
      ShadowLayout slCondition, TextView tvCancel, TextView tvClear, TextView tvHotLabel,
      TextView tvPreLabel, TextView tvSearchHistoryLabel, ConditionSelectView viewCondition,
      View viewFloat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContentContainer = clContentContainer;
    this.clRoot = clRoot;
    this.clSearch = clSearch;
    this.clSearchDelete = clSearchDelete;
    this.errorEmptyLayout = errorEmptyLayout;
    this.etSearch = etSearch;
    this.flHistory = flHistory;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.ivSearchDeleteAll = ivSearchDeleteAll;
    this.nsContainer = nsContainer;
    this.rvFuzzy = rvFuzzy;
    this.rvHotSearch = rvHotSearch;
    this.rvPreSearch = rvPreSearch;
    this.rvResult = rvResult;
    this.slCondition = slCondition;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
    this.tvHotLabel = tvHotLabel;
    this.tvPreLabel = tvPreLabel;
    this.tvSearchHistoryLabel = tvSearchHistoryLabel;
    this.viewCondition = viewCondition;
    this.viewFloat = viewFloat;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was registered.
   */
  public static ActivityChadianSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the caller must add getRoot()
   * to a parent itself.
   */
  @NonNull
  public static ActivityChadianSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChadianSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_chadian_search.
    return (ActivityChadianSearchBinding)bind(component, view, R.layout.activity_chadian_search);
  }

  @Deprecated
  @NonNull
  public static ActivityChadianSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one step, so every field is set when this returns.
    return (ActivityChadianSearchBinding)inflateInternal(inflater, R.layout.activity_chadian_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChadianSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChadianSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the returned root unattached, for example for the
    // caller to pass to setContentView.
    return (ActivityChadianSearchBinding)inflateInternal(inflater, R.layout.activity_chadian_search, null, false, component);
  }
}
