/*
 * Turns a layout resource id and its root view's tag into the binding class for five layouts, and
 * maps tag strings and binding variable ids back to resource ids and names. getDataBinder goes
 * through two steps. It first narrows the resource id to a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before it builds the matching
 * BindingImpl. getLayoutId and convertBrIdToString read the two lazily built lookup tables further
 * down. collectDependencies hands the framework the base adapters mapper alongside this one.
 */
package com.zaldenor.yigou;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldenor.yigou.databinding.ActivityHealthCoinOutSuccessBindingImpl;
import com.zaldenor.yigou.databinding.ActivityPayResultBindingImpl;
import com.zaldenor.yigou.databinding.ActivityShopSearchBindingImpl;
import com.zaldenor.yigou.databinding.ActivityTeaHouseRushBindingImpl;
import com.zaldenor.yigou.databinding.ItemTeaHouseRushBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Finds the shop's data-binding classes for DataBindingUtil: the layouts that carry a
 * "layout/<name>_0" root tag, each bound by its BindingImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYHEALTHCOINOUTSUCCESS = 1;

  private static final int LAYOUT_ACTIVITYPAYRESULT = 2;

  private static final int LAYOUT_ACTIVITYSHOPSEARCH = 3;

  private static final int LAYOUT_ACTIVITYTEAHOUSERUSH = 4;

  private static final int LAYOUT_ITEMTEAHOUSERUSH = 5;

  /**
   * Keyed by R.layout id, with one of the constants above as the value. getDataBinder's switch
   * must have a case for each value stored here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_coin_out_success, LAYOUT_ACTIVITYHEALTHCOINOUTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_result, LAYOUT_ACTIVITYPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_search, LAYOUT_ACTIVITYSHOPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tea_house_rush, LAYOUT_ACTIVITYTEAHOUSERUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tea_house_rush, LAYOUT_ITEMTEAHOUSERUSH);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is returned as this mapper's only dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_pay_result gives 2 and enters the switch. An id this table
    // lacks gives 0, which skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root of each of these layouts must carry a tag. An untagged view fails here rather
      // than reaching a case.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYHEALTHCOINOUTSUCCESS: {
          // The tag must match exactly. Any other tag on a known layout throws
          // IllegalArgumentException instead of binding the view with this class.
          if ("layout/activity_health_coin_out_success_0".equals(tag)) {
            return new ActivityHealthCoinOutSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_health_coin_out_success is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPAYRESULT: {
          if ("layout/activity_pay_result_0".equals(tag)) {
            return new ActivityPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_result is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSHOPSEARCH: {
          if ("layout/activity_shop_search_0".equals(tag)) {
            return new ActivityShopSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_search is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYTEAHOUSERUSH: {
          if ("layout/activity_tea_house_rush_0".equals(tag)) {
            return new ActivityTeaHouseRushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tea_house_rush is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMTEAHOUSERUSH: {
          if ("layout/item_tea_house_rush_0".equals(tag)) {
            return new ItemTeaHouseRushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tea_house_rush is invalid. Received: " + tag);
        }
      }
    }
    // Null is returned for layout ids outside this table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The overload for several root views returns null for every layout id, so none of these
    // layouts can be bound through it.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key comes back as a null Integer, so it is turned into 0 before unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id other than the three registered below.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * As a static nested holder, its table is filled only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);
    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.click, "click");
      sKeys.put(BR.vm, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings getDataBinder compares against. A layout added to one
     * table has to be added to the other as well.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);
    static {
      sKeys.put("layout/activity_health_coin_out_success_0", R.layout.activity_health_coin_out_success);
      sKeys.put("layout/activity_pay_result_0", R.layout.activity_pay_result);
      sKeys.put("layout/activity_shop_search_0", R.layout.activity_shop_search);
      sKeys.put("layout/activity_tea_house_rush_0", R.layout.activity_tea_house_rush);
      sKeys.put("layout/item_tea_house_rush_0", R.layout.item_tea_house_rush);
    }
  }
}
