/*
 * Exposes the four id-tagged views of item_chadian_goods as final fields and declares no bindable
 * variables. Each inflate and bind overload resolves to the concrete subclass through
 * ViewDataBinding with R.layout.item_chadian_goods. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lihang.ShadowLayout;
import com.zaldenor.dyfindmodule.R;

/**
 * Typed access to the views of R.layout.item_chadian_goods.
 */
public abstract class ItemChadianGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ShadowLayout slLabel;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvLabel;

  /**
   * The subclass passes in the views it found through mapBindings; the fields are final, so they
   * stay fixed for the binding's life.
   */
  protected ItemChadianGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGoods, ShadowLayout slLabel, TextView tvGoodsName, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoods = ivGoods;
    this.slLabel = slLabel;
    this.tvGoodsName = tvGoodsName;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static ItemChadianGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root only supplies layout params unless attachToRoot is true, in which case the new view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChadianGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChadianGoodsBinding>inflateInternal(inflater, R.layout.item_chadian_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChadianGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChadianGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root carries no container layout params.
    return ViewDataBinding.<ItemChadianGoodsBinding>inflateInternal(inflater, R.layout.item_chadian_goods, null, false, component);
  }

  public static ItemChadianGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChadianGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_chadian_goods layout; the cast then yields the concrete
    // subclass.
    return (ItemChadianGoodsBinding)bind(component, view, R.layout.item_chadian_goods);
  }
}
