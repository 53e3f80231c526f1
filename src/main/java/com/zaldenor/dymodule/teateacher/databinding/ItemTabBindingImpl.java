/*
 * Renders one level tab from its LevelBean and hands clicks on the whole item to the click proxy.
 * setLevelBean also registers the bean in slot 0, so later property changes on it reach
 * onFieldChange and mark the tab for a rebind. Bits: 0x1 for the level, 0x2 for the master info,
 * 0x4 for the click proxy, 0x8 for a full invalidation.
 */
package com.zaldenor.dymodule.teateacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zaldenor.dymodule.teateacher.R;
import com.zaldenor.dymodule.teateacher.bean.LevelBean;
import com.zaldenor.dymodule.teateacher.bean.TeaMasterInfo;
import com.zaldenor.dymodule.teateacher.fragment.HomeFragment;
import com.zaldenor.dymoduleteaactivity.BR;

/**
 * Binds one level tab: its name, selected while the level is, the underline shown on the selected
 * tab, the divider hidden after the last one, and a click on the tab handed to mClick.tabClick.
 * Slot 0 observes levelBean, so a change of its selection rebinds the tab.
 */
public class ItemTabBindingImpl extends ItemTabBinding {
  /**
   * Indexes 1 to 3 receive tv_tab_content, view_tab_bt and view_tab_line. Index 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_tab_content, 1);
    sViewsWithIds.put(R.id.view_tab_bt, 2);
    sViewsWithIds.put(R.id.view_tab_line, 3);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are no includes, so null stands in for the include table. The array has 4 slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ItemTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, slot 0, for the observed levelBean.
    super(bindingComponent, root, 1, (android.widget.TextView) bindings[1], (View) bindings[2],
        (View) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Nothing is included, so only this binding's own flags are checked.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.levelBean == variableId) {
      setLevelBean((LevelBean) variable);
    } else if (BR.masterInfo == variableId) {
      setMasterInfo((TeaMasterInfo) variable);
    } else if (BR.mClick == variableId) {
      setMClick((HomeFragment.ClickProxy) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setLevelBean(@Nullable LevelBean levelBean) {
    // Registering first moves the observer from the old bean to the new one. Passing null just
    // drops the old registration.
    updateRegistration(0, levelBean);
    this.mLevelBean = levelBean;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.levelBean);
    super.requestRebind();
  }

  @Override
  public void setMasterInfo(@Nullable TeaMasterInfo masterInfo) {
    this.mMasterInfo = masterInfo;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.masterInfo);
    super.requestRebind();
  }

  @Override
  public void setMClick(@Nullable HomeFragment.ClickProxy mClick) {
    this.mMClick = mClick;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.mClick);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any property change reported by the registered bean sets 0x1, the same bit as a new bean,
    // whichever property changed.
    if (localFieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final LevelBean levelBean = mLevelBean;
    final HomeFragment.ClickProxy click = mMClick;
    // 0x9 means a new bean, a changed bean or an invalidation. A null bean skips the block, so the
    // views keep their last state. Example: isSelected true and isLast false show the underline
    // and keep view_tab_bt visible.
    if ((dirtyFlags & 0x9L) != 0 && levelBean != null) {
      tvTabContent.setText(levelBean.getName());
      tvTabContent.setSelected(levelBean.isSelected());
      // INVISIBLE hides the underline but keeps its space in the layout.
      viewTabLine.setVisibility(levelBean.isSelected() ? View.VISIBLE : View.INVISIBLE);
      // GONE removes view_tab_bt and its space on the last tab only.
      viewTabBt.setVisibility(levelBean.isLast() ? View.GONE : View.VISIBLE);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // 0xc means the proxy changed or an invalidation. The listener sits on the root, so a click
      // anywhere on the item calls tabClick with the root view. A null proxy removes the listener.
      getRoot().setOnClickListener(click == null ? null : click::tabClick);
    }
  }
}
