/*
 * Abstract holder for the item_tab layout: it exposes one text view and two plain views as final
 * fields. It also keeps three bindable variables, a LevelBean, a TeaMasterInfo and a
 * HomeFragment.ClickProxy, each with a getter here and an abstract setter that the concrete
 * subclass implements. Static inflate and bind factories pass R.layout.item_tab on to
 * ViewDataBinding.
 */
package com.zaldenor.dymodule.teateacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldenor.dymodule.teateacher.R;
import com.zaldenor.dymodule.teateacher.bean.LevelBean;
import com.zaldenor.dymodule.teateacher.bean.TeaMasterInfo;
import com.zaldenor.dymodule.teateacher.fragment.HomeFragment;

public abstract class ItemTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTabContent;

  @NonNull
  public final View viewTabBt;

  @NonNull
  public final View viewTabLine;

  @Bindable
  protected LevelBean mLevelBean;

  @Bindable
  protected TeaMasterInfo mMasterInfo;

  @Bindable
  protected HomeFragment.ClickProxy mMClick;

  /**
   * Stores the views the subclass found; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTabContent, View viewTabBt, View viewTabLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTabContent = tvTabContent;
    this.viewTabBt = viewTabBt;
    this.viewTabLine = viewTabLine;
  }

  public abstract void setLevelBean(@Nullable LevelBean levelBean);

  @Nullable
  public LevelBean getLevelBean() {
    // Each getter returns the last value passed to its setter, or null before any call.
    return mLevelBean;
  }

  public abstract void setMasterInfo(@Nullable TeaMasterInfo masterInfo);

  @Nullable
  public TeaMasterInfo getMasterInfo() {
    return mMasterInfo;
  }

  public abstract void setMClick(@Nullable HomeFragment.ClickProxy mClick);

  @Nullable
  public HomeFragment.ClickProxy getMClick() {
    return mMClick;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overloads below do the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTabBinding>inflateInternal(inflater, R.layout.item_tab, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return ViewDataBinding.<ItemTabBinding>inflateInternal(inflater, R.layout.item_tab, null, false, component);
  }

  public static ItemTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from item_tab, cast to this type.
    return (ItemTabBinding)bind(component, view, R.layout.item_tab);
  }
}
