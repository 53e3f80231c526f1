/*
 * Declares the data-binding form of a title bar layout: five public view fields plus static
 * factory methods that go through the data binding library instead of manual lookups. The bind and
 * inflate overloads without a component fill in DataBindingUtil's default component and forward to
 * the overloads that take one. Those forward to ViewDataBinding's bind or inflateInternal with
 * R.layout.include_headbar_bind. A subclass supplies the already resolved views to the
 * constructor.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsanor.withbiz.R;

public abstract class IncludeHeadbarBindBinding extends ViewDataBinding {
  @NonNull
  public final ImageView titlebarIvLeft;

  @NonNull
  public final ImageView titlebarIvRight;

  @NonNull
  public final TextView titlebarTv;

  @NonNull
  public final TextView titlebarTvLeft;

  @NonNull
  public final TextView titlebarTvRight;

  /**
   * _localFieldCount goes to ViewDataBinding with the root and component; the five views arrive
   * already looked up, so this class does no lookups of its own.
   */
  protected IncludeHeadbarBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView titlebarIvLeft, ImageView titlebarIvRight, TextView titlebarTv,
      TextView titlebarTvLeft, TextView titlebarTvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titlebarIvLeft = titlebarIvLeft;
    this.titlebarIvRight = titlebarIvRight;
    this.titlebarTv = titlebarTv;
    this.titlebarTvLeft = titlebarTvLeft;
    this.titlebarTvRight = titlebarTvRight;
  }

  public static IncludeHeadbarBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHeadbarBindBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding returns for this layout id; the cast fails if the view
    // belongs to a layout bound to another binding type.
    return (IncludeHeadbarBindBinding)bind(component, view, R.layout.include_headbar_bind);
  }

  @NonNull
  public static IncludeHeadbarBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeHeadbarBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHeadbarBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot flags go through unchanged to inflateInternal, which inflates this
    // layout and binds the result.
    return (IncludeHeadbarBindBinding)inflateInternal(inflater, R.layout.include_headbar_bind, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeHeadbarBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a view
    // tree itself.
    return (IncludeHeadbarBindBinding)inflateInternal(inflater, R.layout.include_headbar_bind, null, false, component);
  }
}
