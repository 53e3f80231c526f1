/*
 * Resolves this module's data-binding layouts to binding objects. getDataBinder turns a framework
 * layout id into a local index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and
 * builds the matching binding. getLayoutId goes the other way, from a tag to a layout id, and
 * convertBrIdToString names binding variables by their local index. Layouts this mapper does not
 * know yield null or 0, and collectDependencies lists three further mappers.
 */
package com.zaldenor.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layouts to their binding classes. A view is bound only when its
 * root carries the layout's tag ("layout/<name>_0").
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local index for item_home_tea_momnent_new. It starts at 1 because SparseIntArray.get returns 0
   * for a missing key, so 0 has to mean an unknown layout.
   */
  private static final int LAYOUT_ITEMHOMETEAMOMNENTNEW = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldenor.home.R.layout.item_home_tea_momnent_new, LAYOUT_ITEMHOMETEAMOMNENTNEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table comes back as 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag tells which layout variant the root came from, so a root without one is rejected
      // before any binding is built.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ITEMHOMETEAMOMNENTNEW:
          // Only the _0 variant exists, so any other tag throws here instead of returning null.
          if ("layout/item_home_tea_momnent_new_0".equals(tag)) {
            return new com.zaldenor.home.databinding.ItemHomeTeaMomnentNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_tea_momnent_new is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the table in getDataBinder: the tag
    // "layout/item_home_tea_momnent_new_0" gives its R.layout id, and an unknown tag gives 0, the
    // same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An index outside 0..17 has no entry and gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalsanor.withbiz.DataBinderMapperImpl());
    result.add(new com.zaldenor.dy_module_teamoments.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>();

    static {
      // Index 0 is the "_all" entry, and the other names follow in alphabetical order.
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

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/item_home_tea_momnent_new_0", com.zaldenor.home.R.layout.item_home_tea_momnent_new);
    }
  }
}
