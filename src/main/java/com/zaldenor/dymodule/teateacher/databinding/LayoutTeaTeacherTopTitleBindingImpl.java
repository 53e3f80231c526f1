/*
 * Finds the title bar's two views by id and keeps only rebind bookkeeping. invalidateAll sets bit
 * 0x1, executeBindings clears it, and setVariable refuses every id. When this bar is included in
 * the feedback form, that binding's invalidateAll, hasPendingBindings and executeBindings reach
 * this one too.
 */
package com.zaldenor.dymodule.teateacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zaldenor.dymoduleteaactivity.BR;
import com.zaldenor.dymodule.teateacher.R;

/**
 * Binds R.layout.layout_tea_teacher_top_title: the views come from their ids; executeBindings writes the variables into them.
 */
public class LayoutTeaTeacherTopTitleBindingImpl extends LayoutTeaTeacherTopTitleBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_back, 1);
    // 3 slots: the root, img_back at 1 and tv_title at 2.
    sViewsWithIds.put(R.id.tv_title, 2);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutTeaTeacherTopTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // No includes, so sIncludes stays null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutTeaTeacherTopTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Leaves bit 0x1 set, so the binding reports pending work until its first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so any id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Clearing the flags is the whole pass, because no view takes a bound value.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
