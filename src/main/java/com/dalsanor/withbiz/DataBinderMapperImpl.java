/*
 * Maps this module's two data-binding layouts to their generated binding classes. A layout
 * resource id picks a local constant through INTERNAL_LAYOUT_ID_LOOKUP, and the root view's tag is
 * checked before the binding is built. Going the other way, a tag string maps back to a layout id
 * and a BR id to its variable name. collectDependencies adds the base adapters' mapper so that
 * library's bindings are found too.
 */
package com.dalsanor.withbiz;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsanor.withbiz.databinding.ActivityImageCropBindingImpl;
import com.dalsanor.withbiz.databinding.IncludeHeadbarBindBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Connects this module's data-binding layouts to their binding classes, and lists the mappers of
 * the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, which
   * getDataBinder reads as a layout that is not listed here.
   */
  private static final int LAYOUT_ACTIVITYIMAGECROP = 1;

  private static final int LAYOUT_INCLUDEHEADBARBIND = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_crop, LAYOUT_ACTIVITYIMAGECROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_headbar_bind, LAYOUT_INCLUDEHEADBARBIND);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for a layout not listed here; a listed layout whose root has no tag, or another
   * tag than "layout/<name>_0", throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYIMAGECROP: {
          if ("layout/activity_image_crop_0".equals(tag)) {
            return new ActivityImageCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEHEADBARBIND: {
          if ("layout/include_headbar_bind_0".equals(tag)) {
            return new IncludeHeadbarBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_headbar_bind is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is bound from several root views, so this overload returns null for any id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same "no layout" value as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id other than _all or selected.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holding the table in a nested class means it is filled only when convertBrIdToString first
   * loads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);
    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.selected, "selected");
    }
  }

  /**
   * The keys must match the tags that getDataBinder accepts, so a layout added to one table needs
   * the same entry in the other.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);
    static {
      sKeys.put("layout/activity_image_crop_0", R.layout.activity_image_crop);
      sKeys.put("layout/include_headbar_bind_0", R.layout.include_headbar_bind);
    }
  }
}
