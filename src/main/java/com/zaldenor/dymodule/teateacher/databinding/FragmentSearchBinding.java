/*
 * Declares the binding for the search fragment layout: it holds final references to the layout's
 * views, a nested binding for the included title bar, and a bindable GradeFeedbackViewModel that a
 * concrete subclass applies through setViewModel. The static inflate and bind methods all funnel
 * into ViewDataBinding.inflateInternal or the base bind with R.layout.fragment_search, using the
 * default binding component when none is given.
 */
package com.zaldenor.dymodule.teateacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsanor.withbiz.customview.ClearEditText;
import com.dalsanor.withbiz.customview.MaskViewGroup;
import com.zaldenor.dymodule.teateacher.R;
import com.zaldenor.dymodule.teateacher.model.GradeFeedbackViewModel;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etInput;

  @NonNull
  public final MaskViewGroup flTeacherInfo;

  @NonNull
  public final Group groupNoCertificate;

  @NonNull
  public final ImageView imgNoCertificate;

  @NonNull
  public final TextView noCertificateDesc;

  @NonNull
  public final TextView noCertificateText;

  @NonNull
  public final RelativeLayout rlName;

  /**
   * A binding of the included top-title layout rather than a plain view, so that layout's own
   * views are reached through this object.
   */
  @NonNull
  public final LayoutTeaTeacherTopTitleBinding teaTeacherTopLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateText;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderText;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvGradeText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameText;

  @NonNull
  public final TextView tvShowImage;

  @NonNull
  public final View viewLine;

  /**
   * Nothing in this class writes it; getViewModel returns whatever a subclass stored, possibly
   * null.
   */
  @Bindable
  protected GradeFeedbackViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass uses; every view
   * argument is stored as given.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etInput, MaskViewGroup flTeacherInfo, Group groupNoCertificate,
      ImageView imgNoCertificate, TextView noCertificateDesc, TextView noCertificateText,
      RelativeLayout rlName, LayoutTeaTeacherTopTitleBinding teaTeacherTopLayout, TextView tvDate,
      TextView tvDateText, TextView tvGender, TextView tvGenderText, TextView tvGrade,
      TextView tvGradeText, TextView tvName, TextView tvNameText, TextView tvShowImage,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.flTeacherInfo = flTeacherInfo;
    this.groupNoCertificate = groupNoCertificate;
    this.imgNoCertificate = imgNoCertificate;
    this.noCertificateDesc = noCertificateDesc;
    this.noCertificateText = noCertificateText;
    this.rlName = rlName;
    this.teaTeacherTopLayout = teaTeacherTopLayout;
    this.tvDate = tvDate;
    this.tvDateText = tvDateText;
    this.tvGender = tvGender;
    this.tvGenderText = tvGenderText;
    this.tvGrade = tvGrade;
    this.tvGradeText = tvGradeText;
    this.tvName = tvName;
    this.tvNameText = tvNameText;
    this.tvShowImage = tvShowImage;
    this.viewLine = viewLine;
  }

  /**
   * Left abstract, so each concrete binding decides how a model is applied to the views.
   */
  public abstract void setViewModel(@Nullable GradeFeedbackViewModel viewModel);

  @Nullable
  public GradeFeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout params are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.fragment_search, the layout
    // id that the base bind uses.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
