/*
 * Gives typed, final access to the six id-tagged views of activity_city_service, plus a bindable
 * CityServiceModel slot. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.activity_city_service, which the registered mapper turns into the concrete
 * subclass. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 * Subclasses supply setViewModel, and getViewModel only returns what that setter stored.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.dyfindmodule.R;
import com.zaldenor.dyfindmodule.model.CityServiceModel;

/**
 * Typed access to the views of R.layout.activity_city_service.
 */
public abstract class ActivityCityServiceBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cityViewTop;

  @NonNull
  public final XRecyclerView cityServiceRvData;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final View statusView;

  @NonNull
  public final ImageView titlebarIvLeft;

  @NonNull
  public final TextView tvToolbarTopTitle;

  /**
   * Written only by the subclass's setViewModel; it stays null until that setter runs.
   */
  @Bindable
  protected CityServiceModel mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * fields the subclass watches.
   */
  protected ActivityCityServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cityViewTop, XRecyclerView cityServiceRvData, NetErrorReloadView netErrorReloadView, View statusView, ImageView titlebarIvLeft, TextView tvToolbarTopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityViewTop = cityViewTop;
    this.cityServiceRvData = cityServiceRvData;
    this.netErrorReloadView = netErrorReloadView;
    this.statusView = statusView;
    this.titlebarIvLeft = titlebarIvLeft;
    this.tvToolbarTopTitle = tvToolbarTopTitle;
  }

  public abstract void setViewModel(@Nullable CityServiceModel viewModel);

  @Nullable
  public CityServiceModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCityServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params for the inflated view, and the view is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCityServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCityServiceBinding>inflateInternal(inflater, R.layout.activity_city_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCityServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return ViewDataBinding.<ActivityCityServiceBinding>inflateInternal(inflater, R.layout.activity_city_service, null, false, component);
  }

  public static ActivityCityServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCityServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_city_service layout; the cast then yields the
    // concrete subclass.
    return (ActivityCityServiceBinding)bind(component, view, R.layout.activity_city_service);
  }
}
