/*
 * Holds the one container view of the activity_tea_teacher_home layout. Its static methods either
 * inflate that layout or attach to a view that already holds it. The layout declares no variables,
 * so the binding carries views only.
 */
package com.zaldenor.dymodule.teateacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldenor.dymodule.teateacher.R;

/**
 * Binding for R.layout.activity_tea_teacher_home: the navigation host of the tea-teacher pages.
 */
public abstract class ActivityTeaTeacherHomeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.fragment.app.FragmentContainerView navHostFragment;

  /**
   * The container comes from the already inflated tree and is stored once in a final field. It is
   * never reassigned.
   */
  protected ActivityTeaTeacherHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.fragment.app.FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static ActivityTeaTeacherHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityTeaTeacherHomeBinding>inflateInternal(inflater, R.layout.activity_tea_teacher_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeaTeacherHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // view tree itself.
    return inflate(inflater, null, false);
  }

  public static ActivityTeaTeacherHomeBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from activity_tea_teacher_home.
    return (ActivityTeaTeacherHomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_tea_teacher_home);
  }
}
