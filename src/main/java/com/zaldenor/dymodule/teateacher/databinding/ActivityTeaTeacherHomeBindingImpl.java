/*
 * Finds the home layout's container view through the id table and keeps rebind state in a bit
 * mask. The layout has no variables and observes no fields, so a rebind pass only reads and clears
 * the mask. Construction sets the mask through invalidateAll, so hasPendingBindings reports true
 * until the first pass.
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
 * Binds R.layout.activity_tea_teacher_home: the views come from their ids; executeBindings writes the variables into them.
 */
public class ActivityTeaTeacherHomeBindingImpl extends ActivityTeaTeacherHomeBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The nav_host_fragment view lands at index 1 of the bindings array. Index 0 is the root.
    sViewsWithIds.put(R.id.nav_host_fragment, 1);
  }

  /**
   * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityTeaTeacherHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root into 2 slots: the root and the one view mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityTeaTeacherHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.fragment.app.FragmentContainerView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so that a later lookup from the view finds this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag used. It keeps hasPendingBindings true until executeBindings zeroes
      // it.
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
    // No variables are declared, so every id is refused.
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
      // The flags are read and zeroed under one lock, so a change made during the pass sets them
      // again for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
