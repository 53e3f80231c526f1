/*
 * Abstract holder for the item_level_title layout: it exposes four views as final fields and one
 * bindable LevelDescription. Static inflate and bind factories pass the layout id on to
 * ViewDataBinding and return the subclass instance that the library creates. The concrete subclass
 * implements setDescriptionBean and does the view updates.
 */
package com.zaldenor.dymodule.teateacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldenor.dymodule.teateacher.R;
import com.zaldenor.dymodule.teateacher.bean.LevelDescription;

public abstract class ItemLevelTitleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContentContainer;

  @NonNull
  public final TextView tvMarks;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected LevelDescription mDescriptionBean;

  /**
   * The subclass passes the views it found by slot, plus its count of observed fields, which goes
   * straight to ViewDataBinding.
   */
  protected ItemLevelTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContentContainer, TextView tvMarks, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContentContainer = llContentContainer;
    this.tvMarks = tvMarks;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the bean and schedule a rebind; they do not update the views at once.
   */
  public abstract void setDescriptionBean(@Nullable LevelDescription descriptionBean);

  @Nullable
  public LevelDescription getDescriptionBean() {
    // Null until a bean has been set.
    return mDescriptionBean;
  }

  @NonNull
  public static ItemLevelTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component; the non-deprecated overloads all end in
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLevelTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLevelTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLevelTitleBinding>inflateInternal(inflater, R.layout.item_level_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLevelTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemLevelTitleBinding>inflateInternal(inflater, R.layout.item_level_title, null, false, component);
  }

  public static ItemLevelTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLevelTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view that was inflated from
    // item_level_title, then casts it to this type.
    return (ItemLevelTitleBinding)bind(component, view, R.layout.item_level_title);
  }
}
