/*
 * Binds the meituan_item_header layout: a LinearLayout root holding a CustomLineWrapContainer and
 * a divider view. The inflate overloads hand the root to bind, which finds both children or
 * throws. The container comes first, so it is the one reported when both are missing.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.CustomLineWrapContainer;
import com.zaldenor.dyfindmodule.R;

public final class MeituanItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom wrap container, so the view found under ll_hot_city_container is handed to
   * callers as that type.
   */
  @NonNull
  public final CustomLineWrapContainer llHotCityContainer;

  @NonNull
  public final View viewDivide;

  private MeituanItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomLineWrapContainer llHotCityContainer, @NonNull View viewDivide) {
    this.rootView = rootView;
    this.llHotCityContainer = llHotCityContainer;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeituanItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeituanItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout root itself. Attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.meituan_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeituanItemHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress: a missing ll_hot_city_container breaks with that ID before
    // view_divide is ever searched.
    missingId: {
      id = R.id.ll_hot_city_container;
      CustomLineWrapContainer llHotCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHotCityContainer == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      // The root must be a LinearLayout; both children are already known to be non-null here.
      return new MeituanItemHeaderBinding((LinearLayout) rootView, llHotCityContainer, viewDivide);
    }
    // Only the first missing ID is reported, resolved to a name such as package:id/view_divide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
