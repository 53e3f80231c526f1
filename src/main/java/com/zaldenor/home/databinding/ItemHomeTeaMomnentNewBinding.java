/*
 * Declares the data-binding class for item_home_tea_momnent_new, with typed references to its
 * rounded image views, play ImageView, ShadowLayout, text views and two plain spacer views. Each
 * inflate and bind overload picks a binding component, using DataBindingUtil's default when none
 * is given, and hands the work to ViewDataBinding. ViewDataBinding inflates or maps the layout and
 * returns a concrete subclass instance, cast to this type. The class is abstract, so callers
 * obtain it only through these factory calls.
 */
package com.zaldenor.home.databinding;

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
import com.makeramen.roundedimageview.RoundedImageView;
import com.zaldenor.home.R;

public abstract class ItemHomeTeaMomnentNewBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RoundedImageView ivMainImg;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Typed as the library's ShadowLayout so callers can use its own setters without casting.
   */
  @NonNull
  public final ShadowLayout slImgCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvImgCount;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewSpace2;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
   * observable fields.
   */
  protected ItemHomeTeaMomnentNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivAvatar, RoundedImageView ivMainImg, ImageView ivPlay,
      ShadowLayout slImgCount, TextView tvContent, TextView tvImgCount, TextView tvUserName,
      View viewSpace, View viewSpace2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivMainImg = ivMainImg;
    this.ivPlay = ivPlay;
    this.slImgCount = slImgCount;
    this.tvContent = tvContent;
    this.tvImgCount = tvImgCount;
    this.tvUserName = tvUserName;
    this.viewSpace = viewSpace;
    this.viewSpace2 = viewSpace2;
  }

  @NonNull
  public static ItemHomeTeaMomnentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil's default component is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeTeaMomnentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTeaMomnentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding; root and attachToRoot
    // behave as they do in LayoutInflater.inflate.
    return ViewDataBinding.<ItemHomeTeaMomnentNewBinding>inflateInternal(inflater, R.layout.item_home_tea_momnent_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeTeaMomnentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is never attached and has no parent layout params.
    return ViewDataBinding.<ItemHomeTeaMomnentNewBinding>inflateInternal(inflater, R.layout.item_home_tea_momnent_new, null, false, component);
  }

  public static ItemHomeTeaMomnentNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTeaMomnentNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout id to ViewDataBinding's bind and casts the binding it returns to this
    // type.
    return (ItemHomeTeaMomnentNewBinding)bind(component, view, R.layout.item_home_tea_momnent_new);
  }
}
