/*
 * Binds the feedback-success screen layout to typed view references: one image, an included
 * top-title binding and three text views. Callers get an instance through the static bind or
 * inflate factories. The overloads without a component pass DataBindingUtil's default component on
 * to the deprecated overloads. Those overloads hand R.layout.fragment_feedback_success to
 * ViewDataBinding, which builds the concrete binding for that layout.
 */
package com.zaldenor.dymodule.teateacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldenor.dymodule.teateacher.R;

public abstract class FragmentFeedbackSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPicSucceed;

  /**
   * This is the binding of the included title layout rather than a plain view, so it has its own
   * views and its own pending bindings.
   */
  @NonNull
  public final LayoutTeaTeacherTopTitleBinding teaTeacherTopTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvContinueFeedback;

  @NonNull
  public final TextView tvSubmitSucceed;

  /**
   * _localFieldCount goes to the base class so it can size its table of observed fields; the view
   * arguments are stored unchanged in the final fields.
   */
  protected FragmentFeedbackSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPicSucceed, LayoutTeaTeacherTopTitleBinding teaTeacherTopTitle, TextView tvBack,
      TextView tvContinueFeedback, TextView tvSubmitSucceed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPicSucceed = imgPicSucceed;
    this.teaTeacherTopTitle = teaTeacherTopTitle;
    this.tvBack = tvBack;
    this.tvContinueFeedback = tvContinueFeedback;
    this.tvSubmitSucceed = tvSubmitSucceed;
  }

  public static FragmentFeedbackSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a layout inflated as fragment_feedback_success.
    return (FragmentFeedbackSuccessBinding)bind(component, view, R.layout.fragment_feedback_success);
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackSuccessBinding>inflateInternal(inflater, R.layout.fragment_feedback_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and takes
    // no layout params from a parent.
    return ViewDataBinding.<FragmentFeedbackSuccessBinding>inflateInternal(inflater, R.layout.fragment_feedback_success, null, false, component);
  }
}
