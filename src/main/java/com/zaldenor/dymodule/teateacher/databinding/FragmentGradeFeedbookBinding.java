/*
 * Declares typed view references and two bindable variables for the grade-feedback form layout:
 * name, id-card, phone and feedback inputs, a submit area, a scroll container and an included
 * top-title binding. A click-handler object and a view model are exposed through abstract setters
 * and plain getters, so the subclass alone decides how setting them updates the views. Instances
 * come from the static bind and inflate factories. These pass the default component to the
 * deprecated overloads, which name R.layout.fragment_grade_feedbook.
 */
package com.zaldenor.dymodule.teateacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsanor.withbiz.customview.CustomScrollView;
import com.dalsanor.withbiz.customview.MaskViewGroup;
import com.zaldenor.dymodule.teateacher.R;
import com.zaldenor.dymodule.teateacher.fragment.GradeFeedbackFragment;
import com.zaldenor.dymodule.teateacher.model.GradeFeedbackViewModel;

public abstract class FragmentGradeFeedbookBinding extends ViewDataBinding {
  @NonNull
  public final MaskViewGroup cvFeedbackInput;

  @NonNull
  public final EditText editIdCard;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText etFeedbackInput;

  @NonNull
  public final FrameLayout flSubmit;

  @NonNull
  public final CustomScrollView scrollLayout;

  @NonNull
  public final LayoutTeaTeacherTopTitleBinding teaTeacherTopTitle;

  @NonNull
  public final TextView tvCertificate;

  @NonNull
  public final TextView tvFeedbackDesc;

  /**
   * Declared as EditText, not TextView, despite the tv prefix, so callers can use the editing
   * methods on it.
   */
  @NonNull
  public final EditText tvPhone;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvSubmit;

  @Bindable
  protected GradeFeedbackFragment.HandleClick mHandleClick;

  @Bindable
  protected GradeFeedbackViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class to size its tracking of observed fields; the twelve
   * view arguments are kept as given, in the same order as the fields.
   */
  protected FragmentGradeFeedbookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaskViewGroup cvFeedbackInput, EditText editIdCard, EditText editName,
      EditText etFeedbackInput, FrameLayout flSubmit, CustomScrollView scrollLayout,
      LayoutTeaTeacherTopTitleBinding teaTeacherTopTitle, TextView tvCertificate,
      TextView tvFeedbackDesc, EditText tvPhone, TextView tvStar, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvFeedbackInput = cvFeedbackInput;
    this.editIdCard = editIdCard;
    this.editName = editName;
    this.etFeedbackInput = etFeedbackInput;
    this.flSubmit = flSubmit;
    this.scrollLayout = scrollLayout;
    this.teaTeacherTopTitle = teaTeacherTopTitle;
    this.tvCertificate = tvCertificate;
    this.tvFeedbackDesc = tvFeedbackDesc;
    this.tvPhone = tvPhone;
    this.tvStar = tvStar;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Abstract, so the concrete subclass decides how the handler is stored and applied;
   * getHandleClick only reads mHandleClick.
   */
  public abstract void setHandleClick(@Nullable GradeFeedbackFragment.HandleClick handleClick);

  @Nullable
  public GradeFeedbackFragment.HandleClick getHandleClick() {
    return mHandleClick;
  }

  public abstract void setViewModel(@Nullable GradeFeedbackViewModel viewModel);

  @Nullable
  public GradeFeedbackViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentGradeFeedbookBinding bind(@NonNull View view) {
    // Passes whatever default component DataBindingUtil currently holds to the deprecated
    // overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGradeFeedbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGradeFeedbookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_grade_feedbook layout.
    return (FragmentGradeFeedbookBinding)bind(component, view, R.layout.fragment_grade_feedbook);
  }

  @Deprecated
  @NonNull
  public static FragmentGradeFeedbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; in either case a non-null root
    // supplies layout params.
    return ViewDataBinding.<FragmentGradeFeedbookBinding>inflateInternal(inflater, R.layout.fragment_grade_feedbook, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGradeFeedbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGradeFeedbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the inflate above, with root null and attachToRoot false, so the result has no
    // parent.
    return ViewDataBinding.<FragmentGradeFeedbookBinding>inflateInternal(inflater, R.layout.fragment_grade_feedbook, null, false, component);
  }
}
