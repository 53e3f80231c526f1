/*
 * Maps layout tags and data-binding (BR) ids for the app and links the binding mappers of nine
 * dependent modules. Both getDataBinder overloads return null from this mapper after an optional
 * tag check. getLayoutId and convertBrIdToString read static tables held in nested classes, which
 * are filled the first time those classes are used.
 */
package com.dorvevan.dayi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Layout ids whose root view must carry a tag. SparseIntArray.get returns 0 for an absent id, so
   * the tag check runs only for ids stored with a positive value.
   */
  private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
  int localizedLayoutId = tagRequiredIds.get(layoutId);
  if (localizedLayoutId > 0) {
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
  }
  return null;
}

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
  // A null or empty array returns null before views[0] is read, so no index error can occur.
  if(views == null || views.length == 0) {
    return null;
  }
  int localizedLayoutId = tagRequiredIds.get(layoutId);
  if (localizedLayoutId > 0) {
    final Object tag = views[0].getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
  }
  return null;
}

  @Override
  public int getLayoutId(String tag) {
  if (tag == null) {
    return 0;
  }
  // An unknown tag maps to 0, the same result as a null tag.
  Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
  return tmpVal == null ? 0 : tmpVal;
}

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 17; for example, 16 gives "viewModel".
    return InnerBrLookup.sKeys.get(localId);
}

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 matches the nine mappers added below, starting with the androidx base adapters.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sysavan.settingsmodule.DataBinderMapperImpl());
    result.add(new com.dalsanor.withbiz.DataBinderMapperImpl());
    result.add(new com.zaldenor.dy_module_teamoments.DataBinderMapperImpl());
    result.add(new com.zaldenor.dyfindmodule.DataBinderMapperImpl());
    result.add(new com.zaldenor.dymodule.teateacher.DataBinderMapperImpl());
    result.add(new com.zaldenor.dymoduleteaactivity.DataBinderMapperImpl());
    result.add(new com.zaldenor.home.DataBinderMapperImpl());
    result.add(new com.zaldenor.yigou.DataBinderMapperImpl());
    return result;
  }

  private abstract static class InnerBrLookup {
    /**
     * BR ids in ascending order from 0 ("_all") to 17 ("vm"), so the initial capacity of 18 holds
     * every entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "currentLevelBean");
      sKeys.put(5, "descriptionBean");
      sKeys.put(6, "handleClick");
      sKeys.put(7, "headDescription");
      sKeys.put(8, "info");
      sKeys.put(9, "isLogin");
      sKeys.put(10, "levelBean");
      sKeys.put(11, "locationBean");
      sKeys.put(12, "mClick");
      sKeys.put(13, "masterBean");
      sKeys.put(14, "masterInfo");
      sKeys.put(15, "selected");
      sKeys.put(16, "viewModel");
      sKeys.put(17, "vm");
    }
  }

  private abstract static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
