/*
 * Binds the tea_house_top_view layout to eleven public fields under a ConstraintLayout root: a
 * Barrier, a nested ConstraintLayout, two linear containers, six TextViews and a plain View.
 * Callers get an instance from either inflate overload or by passing an existing tree to bind.
 * bind resolves the children in a fixed order and throws a NullPointerException naming the first
 * id it cannot find, so no partly bound instance is ever returned. The fields are final and
 * assigned once, so the references stay tied to the one view tree bind received.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dyfindmodule.R;

public final class TeaHouseTopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that is still a View with an id, so it is looked up and
   * required like any visible child.
   */
  @NonNull
  public final Barrier barrierLeft;

  /**
   * A second ConstraintLayout, separate from the root, which must be found below the root by its
   * own id.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayoutCompat llCityName;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvConstantSearch;

  @NonNull
  public final TextView tvNotCity;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTeaHouseCityName;

  @NonNull
  public final TextView tvTeaHouseNum;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Declared as a plain View, so any widget carrying this id is accepted with no type check beyond
   * View.
   */
  @NonNull
  public final View viewBottom;

  private TeaHouseTopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierLeft, @NonNull ConstraintLayout clTop,
      @NonNull LinearLayoutCompat llCityName, @NonNull LinearLayout llSearch,
      @NonNull TextView tvConstantSearch, @NonNull TextView tvNotCity,
      @NonNull TextView tvStore, @NonNull TextView tvTeaHouseCityName,
      @NonNull TextView tvTeaHouseNum, @NonNull TextView tvTopTitle, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.barrierLeft = barrierLeft;
    this.clTop = clTop;
    this.llCityName = llCityName;
    this.llSearch = llSearch;
    this.tvConstantSearch = tvConstantSearch;
    this.tvNotCity = tvNotCity;
    this.tvStore = tvStore;
    this.tvTeaHouseCityName = tvTeaHouseCityName;
    this.tvTeaHouseNum = tvTeaHouseNum;
    this.tvTopTitle = tvTopTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeaHouseTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeaHouseTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout parameters even when attachToParent is false. Attaching,
    // when requested, is a separate addView on that same parent.
    View root = inflater.inflate(R.layout.tea_house_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeaHouseTopViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Example: when only tv_store is absent, the first six lookups succeed and id then holds
    // R.id.tv_store. The break skips the last four lookups, and the message names tv_store.
    missingId: {
      id = R.id.barrier_left;
      Barrier barrierLeft = ViewBindings.findChildViewById(rootView, id);
      if (barrierLeft == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ll_city_name;
      // Each typed assignment casts the found view, so an id that exists with a different widget
      // type throws ClassCastException instead of the missing-view exception.
      LinearLayoutCompat llCityName = ViewBindings.findChildViewById(rootView, id);
      if (llCityName == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tv_constant_search;
      TextView tvConstantSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvConstantSearch == null) {
        break missingId;
      }

      id = R.id.tv_not_city;
      TextView tvNotCity = ViewBindings.findChildViewById(rootView, id);
      if (tvNotCity == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_tea_house_city_name;
      TextView tvTeaHouseCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaHouseCityName == null) {
        break missingId;
      }

      id = R.id.tv_tea_house_num;
      TextView tvTeaHouseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaHouseNum == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new TeaHouseTopViewBinding((ConstraintLayout) rootView, barrierLeft, clTop, llCityName,
          llSearch, tvConstantSearch, tvNotCity, tvStore, tvTeaHouseCityName, tvTeaHouseNum,
          tvTopTitle, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
