/*
 * Maps this module's four data-binding layouts to their binding classes. getDataBinder turns a
 * layout id into a local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root's tag and
 * builds the matching binding. getLayoutId goes the other way, from tag to layout id.
 * convertBrIdToString names the variable ids from BR, and collectDependencies lists the mappers of
 * the modules this one depends on.
 */
package com.zaldenor.dy_module_teamoments;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsanor.withbiz.databinding.ActivityImageCropBindingImpl;
import com.zaldenor.dy_module_teamoments.databinding.FeedTopicViewLayoutBindingImpl;
import com.zaldenor.dy_module_teamoments.databinding.ItemAddLocationBindingImpl;
import com.zaldenor.dy_module_teamoments.databinding.ItemAddLocationUnshowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Connects this module's data-binding layouts to their binding classes, and lists the mappers of
 * the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYIMAGECROP = 1;

  private static final int LAYOUT_FEEDTOPICVIEWLAYOUT = 2;

  private static final int LAYOUT_ITEMADDLOCATION = 3;

  private static final int LAYOUT_ITEMADDLOCATIONUNSHOW = 4;

  /**
   * Keyed by the app's layout resource id, with capacity 4 for the four layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_crop, LAYOUT_ACTIVITYIMAGECROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_topic_view_layout, LAYOUT_FEEDTOPICVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_location, LAYOUT_ITEMADDLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_location_unshow, LAYOUT_ITEMADDLOCATIONUNSHOW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalsanor.withbiz.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for a layout not listed here; a listed layout whose root has no tag, or another
   * tag than "layout/<name>_0", throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table gives 0, which skips straight to the null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root of each listed layout is expected to carry a tag; an untagged view throws instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYIMAGECROP: {
          // Only the tag with the _0 suffix is accepted; any other string for this layout throws.
          if ("layout/activity_image_crop_0".equals(tag)) {
            return new ActivityImageCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDTOPICVIEWLAYOUT: {
          if ("layout/feed_topic_view_layout_0".equals(tag)) {
            return new FeedTopicViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_topic_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDLOCATION: {
          if ("layout/item_add_location_0".equals(tag)) {
            return new ItemAddLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDLOCATIONUNSHOW: {
          if ("layout/item_add_location_unshow_0".equals(tag)) {
            return new ItemAddLocationUnshowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_location_unshow is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every layout, because no binding here is built from several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag (below) both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than the three in BR give null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder classes: their tables are filled when first used, not when the mapper class is loaded.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);
    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.locationBean, "locationBean");
      sKeys.put(BR.selected, "selected");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The reverse of the tag checks in getDataBinder: each accepted tag maps to its layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);
    static {
      sKeys.put("layout/activity_image_crop_0", R.layout.activity_image_crop);
      sKeys.put("layout/feed_topic_view_layout_0", R.layout.feed_topic_view_layout);
      sKeys.put("layout/item_add_location_0", R.layout.item_add_location);
      sKeys.put("layout/item_add_location_unshow_0", R.layout.item_add_location_unshow);
    }
  }
}
