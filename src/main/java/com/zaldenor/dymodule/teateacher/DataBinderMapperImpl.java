/*
 * Resolves this module's data-binding layouts to their concrete binding classes and answers the
 * reverse lookups the framework needs. getDataBinder turns an R.layout id into a small local
 * constant, checks the root view's tag against the one expected string, and constructs the
 * matching BindingImpl. getLayoutId goes the other way, from tag to layout id, and
 * convertBrIdToString names this module's BR ids. collectDependencies lists the library mappers
 * whose layouts may be bound alongside these ones. A null or 0 result means the layout is not this
 * module's.
 */
package com.zaldenor.dymodule.teateacher;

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
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats anything not above 0 as another module's layout.
   */
  private static final int LAYOUT_ACTIVITYTEATEACHERHOME = 1;
  private static final int LAYOUT_DIALOGPICKWHEELVIEW = 2;
  private static final int LAYOUT_FRAGMENTFEEDBACKSUCCESS = 3;
  private static final int LAYOUT_FRAGMENTGRADEFEEDBOOK = 4;
  private static final int LAYOUT_FRAGMENTHOME = 5;
  private static final int LAYOUT_FRAGMENTSEARCH = 6;
  private static final int LAYOUT_FRAGMENTSHOWIMG = 7;
  private static final int LAYOUT_ITEMLEVELTITLE = 8;
  private static final int LAYOUT_ITEMTAB = 9;
  private static final int LAYOUT_ITEMTEATEACHERLEVELPOP = 10;
  private static final int LAYOUT_LAYOUTTEATEACHERTOPTITLE = 11;

  /**
   * Keyed by R.layout id, it holds the same eleven layouts the switch below handles, so each hit
   * reaches a case.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldenor.dymodule.teateacher.R.layout.activity_tea_teacher_home, LAYOUT_ACTIVITYTEATEACHERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldenor.dymodule.teateacher.R.layout.dialog_pick_wheel_view, LAYOUT_DIALOGPICKWHEELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldenor.dymodule.teateacher.R.layout.fragment_feedback_success, LAYOUT_FRAGMENTFEEDBACKSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldenor.dymodule.teateacher.R.layout.fragment_grade_feedbook, LAYOUT_FRAGMENTGRADEFEEDBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldenor.dymodule.teateacher.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldenor.dymodule.teateacher.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldenor.dymodule.teateacher.R.layout.fragment_show_img, LAYOUT_FRAGMENTSHOWIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldenor.dymodule.teateacher.R.layout.item_level_title, LAYOUT_ITEMLEVELTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldenor.dymodule.teateacher.R.layout.item_tab, LAYOUT_ITEMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldenor.dymodule.teateacher.R.layout.item_tea_teacher_level_pop, LAYOUT_ITEMTEATEACHERLEVELPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaldenor.dymodule.teateacher.R.layout.layout_tea_teacher_top_title, LAYOUT_LAYOUTTEATEACHERTOPTITLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_tab yields 9, and the tag must then equal the item_tab string for
    // ItemTabBindingImpl to be built.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to belong here, so views of other
      // modules are never inspected.
      final Object tag = view.getTag();
      // A view with no tag cannot be matched to its layout, so the lookup fails with an exception
      // instead of returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYTEATEACHERHOME:
          if ("layout/activity_tea_teacher_home_0".equals(tag)) {
            return new com.zaldenor.dymodule.teateacher.databinding.ActivityTeaTeacherHomeBindingImpl(component, view);
          }
          // A tag that does not match, such as another layout's, throws instead of falling
          // through, and the message carries the tag received.
          throw new IllegalArgumentException("The tag for activity_tea_teacher_home is invalid. Received: " + tag);
        case LAYOUT_DIALOGPICKWHEELVIEW:
          if ("layout/dialog_pick_wheel_view_0".equals(tag)) {
            return new com.zaldenor.dymodule.teateacher.databinding.DialogPickWheelViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pick_wheel_view is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTFEEDBACKSUCCESS:
          if ("layout/fragment_feedback_success_0".equals(tag)) {
            return new com.zaldenor.dymodule.teateacher.databinding.FragmentFeedbackSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_success is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTGRADEFEEDBOOK:
          if ("layout/fragment_grade_feedbook_0".equals(tag)) {
            return new com.zaldenor.dymodule.teateacher.databinding.FragmentGradeFeedbookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_grade_feedbook is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTHOME:
          if ("layout/fragment_home_0".equals(tag)) {
            return new com.zaldenor.dymodule.teateacher.databinding.FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTSEARCH:
          if ("layout/fragment_search_0".equals(tag)) {
            return new com.zaldenor.dymodule.teateacher.databinding.FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTSHOWIMG:
          if ("layout/fragment_show_img_0".equals(tag)) {
            return new com.zaldenor.dymodule.teateacher.databinding.FragmentShowImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_show_img is invalid. Received: " + tag);
        case LAYOUT_ITEMLEVELTITLE:
          if ("layout/item_level_title_0".equals(tag)) {
            return new com.zaldenor.dymodule.teateacher.databinding.ItemLevelTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_level_title is invalid. Received: " + tag);
        case LAYOUT_ITEMTAB:
          if ("layout/item_tab_0".equals(tag)) {
            return new com.zaldenor.dymodule.teateacher.databinding.ItemTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab is invalid. Received: " + tag);
        case LAYOUT_ITEMTEATEACHERLEVELPOP:
          if ("layout/item_tea_teacher_level_pop_0".equals(tag)) {
            return new com.zaldenor.dymodule.teateacher.databinding.ItemTeaTeacherLevelPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tea_teacher_level_pop is invalid. Received: " + tag);
        case LAYOUT_LAYOUTTEATEACHERTOPTITLE:
          if ("layout/layout_tea_teacher_top_title_0".equals(tag)) {
            return new com.zaldenor.dymodule.teateacher.databinding.LayoutTeaTeacherTopTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tea_teacher_top_title is invalid. Received: " + tag);
      }
    }
    // Reached for layout ids this module does not own; returning null lets the merged mapper try
    // the dependencies from collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A view with no tag belongs to no bindable layout, so 0 tells the caller that nothing
    // matched.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_home_0" gives R.layout.fragment_home, and an unknown tag gives
    // 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 17, because SparseArray.get has no default here.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added, so layouts and BR ids from those libraries
    // also resolve.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalsanor.withbiz.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names the BR ids 0 to 17; id 0, "_all", is the id used when every property of an object
   * changes at once.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>();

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

  private static class InnerLayoutIdLookup {
    /**
     * Maps each tag to its layout id, the inverse of the strings checked in getDataBinder; both
     * must list the same eleven layouts for the lookups to agree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_tea_teacher_home_0", com.zaldenor.dymodule.teateacher.R.layout.activity_tea_teacher_home);
      sKeys.put("layout/dialog_pick_wheel_view_0", com.zaldenor.dymodule.teateacher.R.layout.dialog_pick_wheel_view);
      sKeys.put("layout/fragment_feedback_success_0", com.zaldenor.dymodule.teateacher.R.layout.fragment_feedback_success);
      sKeys.put("layout/fragment_grade_feedbook_0", com.zaldenor.dymodule.teateacher.R.layout.fragment_grade_feedbook);
      sKeys.put("layout/fragment_home_0", com.zaldenor.dymodule.teateacher.R.layout.fragment_home);
      sKeys.put("layout/fragment_search_0", com.zaldenor.dymodule.teateacher.R.layout.fragment_search);
      sKeys.put("layout/fragment_show_img_0", com.zaldenor.dymodule.teateacher.R.layout.fragment_show_img);
      sKeys.put("layout/item_level_title_0", com.zaldenor.dymodule.teateacher.R.layout.item_level_title);
      sKeys.put("layout/item_tab_0", com.zaldenor.dymodule.teateacher.R.layout.item_tab);
      sKeys.put("layout/item_tea_teacher_level_pop_0", com.zaldenor.dymodule.teateacher.R.layout.item_tea_teacher_level_pop);
      sKeys.put("layout/layout_tea_teacher_top_title_0", com.zaldenor.dymodule.teateacher.R.layout.layout_tea_teacher_top_title);
    }
  }
}
