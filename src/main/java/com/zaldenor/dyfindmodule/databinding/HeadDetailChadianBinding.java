/*
 * Declares the data-binding holder for the head_detail_chadian layout: public final references to
 * its flow layout, images, linear and relative layouts, shadow layouts, text views, a divider View
 * and a ViewPager2. The class is abstract and only assigns fields. Instances come from
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and HeadDetailChadianBindingImpl is the
 * subclass here that resolves the views and passes them in. Every overload without a component
 * argument forwards DataBindingUtil's default component, so all inflate paths end in
 * inflateInternal and both bind paths end in ViewDataBinding.bind.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsanor.withbiz.customview.FlowLayout;
import com.lihang.ShadowLayout;
import com.zaldenor.dyfindmodule.R;

public abstract class HeadDetailChadianBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flGainian;

  @NonNull
  public final ImageView ivChage;

  @NonNull
  public final ImageView ivGuigeMore;

  @NonNull
  public final ImageView ivSmallGoods;

  @NonNull
  public final ImageView ivSpecialName;

  @NonNull
  public final LinearLayout llGainian;

  @NonNull
  public final LinearLayout llGongyi;

  @NonNull
  public final LinearLayout llGuige;

  @NonNull
  public final LinearLayout llShape;

  @NonNull
  public final LinearLayout llXilie;

  @NonNull
  public final RelativeLayout rlAddChage;

  @NonNull
  public final ShadowLayout slDetailContainer;

  @NonNull
  public final ShadowLayout slSmallGoods;

  @NonNull
  public final ShadowLayout slVpPage;

  @NonNull
  public final TextView tvBannerNumber;

  @NonNull
  public final TextView tvCangchage;

  @NonNull
  public final TextView tvGongyi;

  @NonNull
  public final TextView tvGuige;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPisi;

  @NonNull
  public final TextView tvXilie;

  @NonNull
  public final TextView tvXingtai;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Receives views the subclass has already resolved, in this exact parameter order, so any change
   * here must be matched by the argument order in the subclass constructor. _localFieldCount goes
   * to ViewDataBinding as the number of observable fields it tracks.
   */
  protected HeadDetailChadianBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flGainian, ImageView ivChage, ImageView ivGuigeMore, ImageView ivSmallGoods,
      ImageView ivSpecialName, LinearLayout llGainian, LinearLayout llGongyi,
      LinearLayout llGuige, LinearLayout llShape, LinearLayout llXilie, RelativeLayout rlAddChage,
      ShadowLayout slDetailContainer, ShadowLayout slSmallGoods, ShadowLayout slVpPage,
      TextView tvBannerNumber, TextView tvCangchage, TextView tvGongyi, TextView tvGuige,
      TextView tvName, TextView tvPisi, TextView tvXilie, TextView tvXingtai, View viewLine,
      ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flGainian = flGainian;
    this.ivChage = ivChage;
    this.ivGuigeMore = ivGuigeMore;
    this.ivSmallGoods = ivSmallGoods;
    this.ivSpecialName = ivSpecialName;
    this.llGainian = llGainian;
    this.llGongyi = llGongyi;
    this.llGuige = llGuige;
    this.llShape = llShape;
    this.llXilie = llXilie;
    this.rlAddChage = rlAddChage;
    this.slDetailContainer = slDetailContainer;
    this.slSmallGoods = slSmallGoods;
    this.slVpPage = slVpPage;
    this.tvBannerNumber = tvBannerNumber;
    this.tvCangchage = tvCangchage;
    this.tvGongyi = tvGongyi;
    this.tvGuige = tvGuige;
    this.tvName = tvName;
    this.tvPisi = tvPisi;
    this.tvXilie = tvXilie;
    this.tvXingtai = tvXingtai;
    this.viewLine = viewLine;
    this.vp2 = vp2;
  }

  @NonNull
  public static HeadDetailChadianBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with DataBindingUtil's default component, then with no parent and no attaching.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadDetailChadianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component-taking overload, using the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadDetailChadianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates head_detail_chadian into root, attaching only when attachToRoot is
    // true, and returns the binding for the layout. The type argument only fixes the return type.
    return ViewDataBinding.<HeadDetailChadianBinding>inflateInternal(inflater, R.layout.head_detail_chadian, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeadDetailChadianBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Like the overload above with a null parent and attach false, so the returned root is
    // detached.
    return ViewDataBinding.<HeadDetailChadianBinding>inflateInternal(inflater, R.layout.head_detail_chadian, null, false, component);
  }

  public static HeadDetailChadianBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadDetailChadianBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for the view; the cast
    // narrows its result to this type.
    return (HeadDetailChadianBinding)ViewDataBinding.bind(component, view, R.layout.head_detail_chadian);
  }
}
