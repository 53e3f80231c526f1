/*
 * Exposes the back image and the title text of the title bar that the grade feedback form includes
 * as a nested binding. It declares no variables, so binding writes nothing into these views; they
 * are reached through the two public fields.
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
 * Binding for R.layout.layout_tea_teacher_top_title, the tea-teacher pages' title bar: back arrow and title.
 */
public abstract class LayoutTeaTeacherTopTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The views are stored as passed, image first, then text.
   */
  protected LayoutTeaTeacherTopTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgBack, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutTeaTeacherTopTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates a standalone title bar. Inside the feedback form the same layout arrives through
    // that form's include instead.
    return ViewDataBinding.<LayoutTeaTeacherTopTitleBinding>inflateInternal(inflater, R.layout.layout_tea_teacher_top_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTeaTeacherTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutTeaTeacherTopTitleBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from layout_tea_teacher_top_title.
    return (LayoutTeaTeacherTopTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_tea_teacher_top_title);
  }
}
