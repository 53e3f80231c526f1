/*
 * Declares typed view fields for the activity_image_crop layout as a data binding base class. The
 * views are supplied to the protected constructor by a subclass such as
 * ActivityImageCropBindingImpl. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with this layout, and both bind overloads funnel into
 * ViewDataBinding.bind. Each overload fills in DataBindingUtil's default component when the caller
 * gives none. No missing-view check is made in this class; the fields take whatever the subclass
 * passes in.
 */
package com.zaldenor.dy_module_teamoments.databinding;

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

import com.zaldenor.dy_module_teamoments.R;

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
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The view
   * arguments are stored as given, with no null checks.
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
    // Uses the default component and no parent, and delegates to the deprecated component
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded unchanged, so attaching with a root is handled inside
    // inflateInternal, not here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return the binding already typed as this
    // class.
    return ViewDataBinding.<ActivityImageCropBinding>inflateInternal(inflater, R.layout.activity_image_crop, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<ActivityImageCropBinding>inflateInternal(inflater, R.layout.activity_image_crop, null, false, component);
  }

  public static ActivityImageCropBinding bind(@NonNull View view) {
    // Supplies the default component so callers of the plain form need not pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageCropBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding from the layout id, and the cast narrows it to
    // this type.
    return (ActivityImageCropBinding)bind(component, view, R.layout.activity_image_crop);
  }
}
