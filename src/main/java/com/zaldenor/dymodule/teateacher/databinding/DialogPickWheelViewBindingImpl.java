/*
 * Connects the picker dialog's cancel and confirm texts to the handler variable. setHandleClick,
 * called directly or through setVariable with BR.handleClick, sets bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the flags, and when bit 0x1 is set it installs or removes
 * the two click listeners. The wheel view is only located here; no value is bound into it.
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
 * Binds R.layout.dialog_pick_wheel_view: the views come from their ids; executeBindings writes the variables into them.
 */
public class DialogPickWheelViewBindingImpl extends DialogPickWheelViewBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_cancel, 1);
    sViewsWithIds.put(R.id.tv_confirm, 2);
    sViewsWithIds.put(R.id.wheel_view, 3);
  }

  /**
   * Bit 0x1 marks a handler change; invalidateAll writes 0x2. Each pass clears both.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogPickWheelViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root, then the three views at the indexes set in the static table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogPickWheelViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (com.bigkoo.pickerview.lib.WheelView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns the flags instead of ORing, so the mask is exactly 0x2 afterwards, and
      // hasPendingBindings stays true until the next pass.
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
    if (BR.handleClick == variableId) {
      // A variable of another type fails this cast with ClassCastException instead of returning
      // false.
      setHandleClick((com.zaldenor.dymodule.teateacher.customview.PickWheelView.HandleClick) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setHandleClick(@Nullable com.zaldenor.dymodule.teateacher.customview.PickWheelView.HandleClick handleClick) {
    this.mHandleClick = handleClick;
    synchronized (this) {
      // The bit is set under the same lock executeBindings uses, so it cannot be lost between that
      // method's read and its reset.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.handleClick);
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
    final com.zaldenor.dymodule.teateacher.customview.PickWheelView.HandleClick click = mHandleClick;
    // With no handler change since the last pass, the existing listeners are left as they are.
    if ((dirtyFlags & 0x1L) != 0) {
    // Cancel ignores the clicked view and calls onQuitClick. Confirm is a method reference, so
    // onConfirmClick receives the clicked View. A null handler clears both listeners.
    tvCancel.setOnClickListener(click == null ? null : v -> click.onQuitClick());
    tvConfirm.setOnClickListener(click == null ? null : click::onConfirmClick);
    }
  }
}
