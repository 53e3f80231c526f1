/*
 * Gives callers typed access to layout activity_cities: a LinearLayout, an IndexBar, a close
 * ImageView, a RecyclerView and a hint TextView. It also holds two @Bindable variables, a
 * SelectCityDialog.CallBack and a CityServiceModel. Instances come only from the static bind and
 * inflate methods, which pass the layout id to the ViewDataBinding base class so that it builds
 * the concrete subclass. The views are fixed at construction, while the two variables change only
 * through their abstract setters.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenor.dyfindmodule.R;
import com.zaldenor.dyfindmodule.customview.IndexBar;
import com.zaldenor.dyfindmodule.customview.SelectCityDialog;
import com.zaldenor.dyfindmodule.model.CityServiceModel;

@SuppressWarnings("unchecked")
public abstract class ActivityCitiesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final ImageView ivCloseCity;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSideBarHint;

  @Bindable
  protected SelectCityDialog.CallBack mCallback;

  @Bindable
  protected CityServiceModel mViewModel;

  /**
   * Only the five views are constructor arguments; mCallback and mViewModel are not set here and
   * start null.
   */
  protected ActivityCitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout commentLayout, IndexBar indexBar, ImageView ivCloseCity, RecyclerView rv,
      TextView tvSideBarHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLayout = commentLayout;
    this.indexBar = indexBar;
    this.ivCloseCity = ivCloseCity;
    this.rv = rv;
    this.tvSideBarHint = tvSideBarHint;
  }

  public abstract void setCallback(@Nullable SelectCityDialog.CallBack callback);

  @Nullable
  public SelectCityDialog.CallBack getCallback() {
    return mCallback;
  }

  public abstract void setViewModel(@Nullable CityServiceModel viewModel);

  /**
   * Returns the stored model as is, which is null if none was ever stored.
   */
  @Nullable
  public CityServiceModel getViewModel() {
    return mViewModel;
  }

  /**
   * DataBindingUtil's default component is null unless one was registered.
   */
  public static ActivityCitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_cities.
    return (ActivityCitiesBinding)bind(component, view, R.layout.activity_cities);
  }

  @Deprecated
  @NonNull
  public static ActivityCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCitiesBinding)inflateInternal(inflater, R.layout.activity_cities, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the root unattached, for the caller to place.
    return (ActivityCitiesBinding)inflateInternal(inflater, R.layout.activity_cities, null, false, component);
  }
}
