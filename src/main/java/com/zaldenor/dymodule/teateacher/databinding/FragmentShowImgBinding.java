/*
 * Declares the typed binding for the fragment_show_img layout. It holds final, non-null references
 * to its views and two bindable variables, a ShowImgFragment.CallBack and a ShowCertViewModel.
 * Their setters are abstract and left to the concrete binding class, while the getters simply
 * return the stored fields. The static inflate and bind methods create or attach an instance
 * through ViewDataBinding and DataBindingUtil. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.zaldenor.dymodule.teateacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.zaldenor.dymodule.teateacher.R;
import com.zaldenor.dymodule.teateacher.fragment.ShowImgFragment;
import com.zaldenor.dymodule.teateacher.model.ShowCertViewModel;

public abstract class FragmentShowImgBinding extends ViewDataBinding {
  @NonNull
  public final View bgPopu;

  @NonNull
  public final ConstraintLayout clCertInfo;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineOne;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivCert;

  @NonNull
  public final ImageView ivNoContent;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final LinearLayout llDownloadCert;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final RelativeLayout rlNoContent;

  @NonNull
  public final RelativeLayout teaActivityNoContent;

  @NonNull
  public final ImageView teaArticleNoContentTitlebarIvLeft;

  @NonNull
  public final ImageView titlebarIvRight;

  @NonNull
  public final TextView titlebarTv;

  @NonNull
  public final TextView tvNoContent;

  @NonNull
  public final View vEmpty;

  @NonNull
  public final View vEmptyNoContent;

  /**
   * Stored by the subclass's setCallback; null until one is set.
   */
  @Bindable
  protected ShowImgFragment.CallBack mCallback;

  /**
   * Stored by the subclass's setViewModel; getViewModel returns whatever was last set, possibly
   * null.
   */
  @Bindable
  protected ShowCertViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed slots to allocate. The view arguments
   * must arrive in this exact order, since each one is assigned to the matching field.
   */
  protected FragmentShowImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgPopu, ConstraintLayout clCertInfo, Guideline guideline, Guideline guidelineOne,
      ImageView imgBack, ImageView ivCert, ImageView ivNoContent, LinearLayout lineLayout,
      LinearLayout llDownloadCert, NetErrorReloadView netErrorReloadView,
      RelativeLayout rlNoContent, RelativeLayout teaActivityNoContent,
      ImageView teaArticleNoContentTitlebarIvLeft, ImageView titlebarIvRight, TextView titlebarTv,
      TextView tvNoContent, View vEmpty, View vEmptyNoContent) {
    // The base class must be set up before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgPopu = bgPopu;
    this.clCertInfo = clCertInfo;
    this.guideline = guideline;
    this.guidelineOne = guidelineOne;
    this.imgBack = imgBack;
    this.ivCert = ivCert;
    this.ivNoContent = ivNoContent;
    this.lineLayout = lineLayout;
    this.llDownloadCert = llDownloadCert;
    this.netErrorReloadView = netErrorReloadView;
    this.rlNoContent = rlNoContent;
    this.teaActivityNoContent = teaActivityNoContent;
    this.teaArticleNoContentTitlebarIvLeft = teaArticleNoContentTitlebarIvLeft;
    this.titlebarIvRight = titlebarIvRight;
    this.titlebarTv = titlebarTv;
    this.tvNoContent = tvNoContent;
    this.vEmpty = vEmpty;
    this.vEmptyNoContent = vEmptyNoContent;
  }

  /**
   * Abstract so the concrete binding can mark its expressions dirty and request a rebind when the
   * value changes.
   */
  public abstract void setCallback(@Nullable ShowImgFragment.CallBack callback);

  @Nullable
  public ShowImgFragment.CallBack getCallback() {
    return mCallback;
  }

  public abstract void setViewModel(@Nullable ShowCertViewModel viewModel);

  @Nullable
  public ShowCertViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentShowImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root serves as the parent for layout parameters; attachToRoot decides whether the inflated
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShowImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_show_img through data binding and returns the binding created for
    // that layout.
    return ViewDataBinding.<FragmentShowImgBinding>inflateInternal(inflater, R.layout.fragment_show_img, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentShowImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above but with a null parent and attachToRoot set to false.
    return ViewDataBinding.<FragmentShowImgBinding>inflateInternal(inflater, R.layout.fragment_show_img, null, false, component);
  }

  /**
   * Attaches a binding to a view that was already inflated from fragment_show_img, using the
   * default component.
   */
  public static FragmentShowImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShowImgBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout's id and casts the result to this type.
    return (FragmentShowImgBinding)bind(component, view, R.layout.fragment_show_img);
  }
}
