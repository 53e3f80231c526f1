/*
 * Binds the item_find_tea_product_layout layout, whose root is a CardView, to typed references for
 * five child views. Both inflate overloads end in bind, and bind can also take a root that already
 * exists. bind looks up each child by id and returns an instance that holds the root and the five
 * views. The lookups run in a fixed order, and the first one that finds nothing ends with an
 * exception naming that id.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dyfindmodule.R;

public final class ItemFindTeaProductLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout clSearch;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llHotContainer;

  @NonNull
  public final TextView tvEnterChadian;

  private ItemFindTeaProductLayoutBinding(@NonNull CardView rootView,
      @NonNull LinearLayout clSearch, @NonNull TextView etSearch, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llHotContainer, @NonNull TextView tvEnterChadian) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.llHotContainer = llHotContainer;
    this.tvEnterChadian = tvEnterChadian;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindTeaProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout attributes
    // against, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindTeaProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that parent only supplies layout params, and attachToParent
    // alone decides the addView below. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_find_tea_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindTeaProductLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_search;
      LinearLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        // The break skips the return and falls through to the throw, with id still holding
        // R.id.cl_search.
        break missingId;
      }

      id = R.id.et_search;
      TextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_hot_container;
      LinearLayout llHotContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHotContainer == null) {
        break missingId;
      }

      id = R.id.tv_enter_chadian;
      TextView tvEnterChadian = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterChadian == null) {
        break missingId;
      }

      // This cast runs only after all five lookups succeed. A root that is not a CardView fails
      // here with a ClassCastException.
      return new ItemFindTeaProductLayoutBinding((CardView) rootView, clSearch, etSearch, ivSearch,
          llHotContainer, tvEnterChadian);
    }
    // id names the first lookup that failed. If et_search and iv_search are both absent, the
    // message names et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
