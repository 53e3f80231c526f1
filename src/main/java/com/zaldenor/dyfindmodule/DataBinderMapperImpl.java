/*
 * Resolves which binding class to build for this module's ten layouts. A static table first turns
 * an Android layout resource id into a small local constant from 1 to 10. `getDataBinder` then
 * checks the root view's tag against the exact string expected for that layout before constructing
 * the matching `*BindingImpl`. Two static lookup classes run the other way: one maps tag strings
 * back to layout ids, the other maps binding ids to variable names. `collectDependencies` names
 * the mappers of the libraries and modules this one builds on.
 */
package com.zaldenor.dyfindmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldenor.dyfindmodule.databinding.ActivityChaDianBindingImpl;
import com.zaldenor.dyfindmodule.databinding.ActivityChadianDetailBindingImpl;
import com.zaldenor.dyfindmodule.databinding.ActivityChadianGainianBindingImpl;
import com.zaldenor.dyfindmodule.databinding.ActivityChadianSearchBindingImpl;
import com.zaldenor.dyfindmodule.databinding.ActivityCitiesBindingImpl;
import com.zaldenor.dyfindmodule.databinding.ActivityCityServiceBindingImpl;
import com.zaldenor.dyfindmodule.databinding.ActivityTeaHouseSearchBindingImpl;
import com.zaldenor.dyfindmodule.databinding.HeadDetailChadianBindingImpl;
import com.zaldenor.dyfindmodule.databinding.ItemChadianGoodsBindingImpl;
import com.zaldenor.dyfindmodule.databinding.ItemTeaHouseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Only layouts registered in `INTERNAL_LAYOUT_ID_LOOKUP` are recognised; any other layout id makes
 * every lookup method here return null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because `SparseIntArray.get` returns 0 for a missing key, so 0
   * has to mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYCHADIAN = 1;

  private static final int LAYOUT_ACTIVITYCHADIANDETAIL = 2;

  private static final int LAYOUT_ACTIVITYCHADIANGAINIAN = 3;

  private static final int LAYOUT_ACTIVITYCHADIANSEARCH = 4;

  private static final int LAYOUT_ACTIVITYCITIES = 5;

  private static final int LAYOUT_ACTIVITYCITYSERVICE = 6;

  private static final int LAYOUT_ACTIVITYTEAHOUSESEARCH = 7;

  private static final int LAYOUT_HEADDETAILCHADIAN = 8;

  private static final int LAYOUT_ITEMCHADIANGOODS = 9;

  private static final int LAYOUT_ITEMTEAHOUSE = 10;

  /**
   * Each of the ten resource ids is stored once in the static block below, which runs before any
   * lookup can be made.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cha_dian, LAYOUT_ACTIVITYCHADIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chadian_detail, LAYOUT_ACTIVITYCHADIANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chadian_gainian, LAYOUT_ACTIVITYCHADIANGAINIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chadian_search, LAYOUT_ACTIVITYCHADIANSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cities, LAYOUT_ACTIVITYCITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_service, LAYOUT_ACTIVITYCITYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tea_house_search, LAYOUT_ACTIVITYTEAHOUSESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_detail_chadian, LAYOUT_HEADDETAILCHADIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chadian_goods, LAYOUT_ITEMCHADIANGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tea_house, LAYOUT_ITEMTEAHOUSE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below, and they are returned in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalsanor.withbiz.DataBinderMapperImpl());
    result.add(new com.zaldenor.dy_module_teamoments.DataBinderMapperImpl());
    result.add(new com.zaldenor.yigou.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, `R.layout.activity_cities` gives 5 and selects the `LAYOUT_ACTIVITYCITIES`
    // case, while a resource id from another module gives 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from foreign
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      // A recognised layout whose root view has no tag is treated as an error, not as a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHADIAN: {
          // The comparison uses `equals` on the expected string, so a tag of any other value or
          // type falls through to the exception, whose message includes the tag that was actually
          // received.
          if ("layout/activity_cha_dian_0".equals(tag)) {
            return new ActivityChaDianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cha_dian is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHADIANDETAIL: {
          if ("layout/activity_chadian_detail_0".equals(tag)) {
            return new ActivityChadianDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chadian_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHADIANGAINIAN: {
          if ("layout/activity_chadian_gainian_0".equals(tag)) {
            return new ActivityChadianGainianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chadian_gainian is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHADIANSEARCH: {
          if ("layout/activity_chadian_search_0".equals(tag)) {
            return new ActivityChadianSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chadian_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITIES: {
          if ("layout/activity_cities_0".equals(tag)) {
            return new ActivityCitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cities is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYSERVICE: {
          if ("layout/activity_city_service_0".equals(tag)) {
            return new ActivityCityServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAHOUSESEARCH: {
          if ("layout/activity_tea_house_search_0".equals(tag)) {
            return new ActivityTeaHouseSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tea_house_search is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADDETAILCHADIAN: {
          if ("layout/head_detail_chadian_0".equals(tag)) {
            return new HeadDetailChadianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_detail_chadian is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHADIANGOODS: {
          if ("layout/item_chadian_goods_0".equals(tag)) {
            return new ItemChadianGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chadian_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEAHOUSE: {
          if ("layout/item_tea_house_0".equals(tag)) {
            return new ItemTeaHouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tea_house is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // A null or empty array returns null before `views[0]` is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a recognised layout with a non-null tag still returns null
      // here, the same as an unrecognised layout.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0. Because `tmpVal` is checked for null before it is
    // unboxed, a missing key cannot throw.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // `SparseArray.get` returns null for an absent key, so any id outside 0 to 7 yields null
    // rather than a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * The ids 0 to 7 here form a table of their own, separate from the constants declared in `BR`.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);
    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "info");
      sKeys.put(4, "locationBean");
      sKeys.put(5, "selected");
      sKeys.put(6, "viewModel");
      sKeys.put(7, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that `getDataBinder` checks, so `getLayoutId` inverts that
     * check: `"layout/item_tea_house_0"` gives `R.layout.item_tea_house`.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);
    static {
      sKeys.put("layout/activity_cha_dian_0", R.layout.activity_cha_dian);
      sKeys.put("layout/activity_chadian_detail_0", R.layout.activity_chadian_detail);
      sKeys.put("layout/activity_chadian_gainian_0", R.layout.activity_chadian_gainian);
      sKeys.put("layout/activity_chadian_search_0", R.layout.activity_chadian_search);
      sKeys.put("layout/activity_cities_0", R.layout.activity_cities);
      sKeys.put("layout/activity_city_service_0", R.layout.activity_city_service);
      sKeys.put("layout/activity_tea_house_search_0", R.layout.activity_tea_house_search);
      sKeys.put("layout/head_detail_chadian_0", R.layout.head_detail_chadian);
      sKeys.put("layout/item_chadian_goods_0", R.layout.item_chadian_goods);
      sKeys.put("layout/item_tea_house_0", R.layout.item_tea_house);
    }
  }
}
