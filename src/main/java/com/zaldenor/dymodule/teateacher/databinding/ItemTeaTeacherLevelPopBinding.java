/*
 * Holds the level text and check image of one popup row, and the CertificateLevels variable that
 * fills them. Callers inflate or bind through the static methods, then call setInfo. The abstract
 * setter leaves it to the implementing binding to apply the value on its next rebind.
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
 * Binding for R.layout.item_tea_teacher_level_pop, one certificate level in the level popup: its name, marked when checked.
 */
public abstract class ItemTeaTeacherLevelPopBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvLevel;

  @NonNull
  public final android.widget.ImageView ivChecked;

  /**
   * Read through getInfo and written only by setInfo. It is null until set.
   */
  @Bindable
  protected com.zaldenor.dymodule.teateacher.bean.CertificateLevels mInfo;

  /**
   * The two views are stored exactly as passed: text first, image second.
   */
  protected ItemTeaTeacherLevelPopBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvLevel, android.widget.ImageView ivChecked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLevel = tvLevel;
    this.ivChecked = ivChecked;
  }

  public abstract void setInfo(@Nullable com.zaldenor.dymodule.teateacher.bean.CertificateLevels info);

  @Nullable
  public com.zaldenor.dymodule.teateacher.bean.CertificateLevels getInfo() {
    return mInfo;
  }

  @NonNull
  public static ItemTeaTeacherLevelPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemTeaTeacherLevelPopBinding>inflateInternal(inflater, R.layout.item_tea_teacher_level_pop, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTeaTeacherLevelPopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back unattached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  public static ItemTeaTeacherLevelPopBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from item_tea_teacher_level_pop.
    return (ItemTeaTeacherLevelPopBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_tea_teacher_level_pop);
  }
}
