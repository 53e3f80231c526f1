/*
 * Fills one popup row from its CertificateLevels. setInfo stores the value, sets bit 0x1 and
 * requests a rebind. executeBindings writes the name and check state when that bit or the
 * invalidation bit 0x2 is set. The value is not registered for observation, so a change inside the
 * same object shows only after setInfo or invalidateAll is called again.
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
 * Binds R.layout.item_tea_teacher_level_pop: the views come from their ids; executeBindings writes the variables into them.
 */
public class ItemTeaTeacherLevelPopBindingImpl extends ItemTeaTeacherLevelPopBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_level, 1);
    // Indexes 1 and 2 hold tv_level and iv_checked, making 3 slots with the root.
    sViewsWithIds.put(R.id.iv_checked, 2);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemTeaTeacherLevelPopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemTeaTeacherLevelPopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so no object is observed.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.ImageView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 alone satisfies the mask 0x3 in executeBindings, so an invalidation redraws the row.
      mDirtyFlags = 0x2L;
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
    if (BR.info == variableId) {
      // A value of another type throws ClassCastException here.
      setInfo((com.zaldenor.dymodule.teateacher.bean.CertificateLevels) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setInfo(@Nullable com.zaldenor.dymodule.teateacher.bean.CertificateLevels info) {
    this.mInfo = info;
    // The bit is set under the lock that executeBindings uses to read and reset the flags.
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.info);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A null info skips the block, so the row keeps its earlier text and mark. Example: isChecked
    // true selects the text and shows the image; false clears the selection and hides the image
    // with GONE, freeing its space.
    if ((dirtyFlags & 0x3L) != 0 && mInfo != null) {
    tvLevel.setText(mInfo.getName());
    tvLevel.setSelected(mInfo.isChecked());
    ivChecked.setVisibility(mInfo.isChecked() ? View.VISIBLE : View.GONE);
    }
  }
}
