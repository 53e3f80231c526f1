/*
 * Declares the data-binding holder for the activity_image_crop layout, with eight child views kept
 * as final fields. Every inflate and bind factory routes through ViewDataBinding, using the layout
 * id and DataBindingUtil's default component unless a component is passed. The library builds the
 * concrete subclass for that layout id. That subclass passes the found views and its local field
 * count up through the protected constructor.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsanor.withbiz.R;

public abstract class ActivityImageCropBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCrop;

  @NonNull
  public final LinearLayout llThumlist;

  @NonNull
  public final RecyclerView rvThums;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final ImageView titlebarIvLeft;

  @NonNull
  public final TextView titlebarTvLeft;

  @NonNull
  public final TextView tvCropOk;

  @NonNull
  public final View viewFloatDrag;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
   * ActivityImageCropBindingImpl passes 0.
   */
  protected ActivityImageCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCrop, LinearLayout llThumlist, RecyclerView rvThums,
      RelativeLayout titleBarLayout, ImageView titlebarIvLeft, TextView titlebarTvLeft,
      TextView tvCropOk, View viewFloatDrag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCrop = ivCrop;
    this.llThumlist = llThumlist;
    this.rvThums = rvThums;
    this.titleBarLayout = titleBarLayout;
    this.titlebarIvLeft = titlebarIvLeft;
    this.titlebarTvLeft = titlebarTvLeft;
    this.tvCropOk = tvCropOk;
    this.viewFloatDrag = viewFloatDrag;
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses the component set as default on DataBindingUtil, which stays null until
    // one is set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource with root and attachToRoot as LayoutInflater
    // treats them, then wraps the result in this binding type.
    return ViewDataBinding.<ActivityImageCropBinding>inflateInternal(inflater, R.layout.activity_image_crop, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImageCropBinding>inflateInternal(inflater, R.layout.activity_image_crop, null, false, component);
  }

  public static ActivityImageCropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageCropBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id on the given view. The cast
    // holds because the layout id passed is this class's own.
    return (ActivityImageCropBinding)bind(component, view, R.layout.activity_image_crop);
  }
}
