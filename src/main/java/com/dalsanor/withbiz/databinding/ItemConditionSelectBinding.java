/*
 * Binds the item_condition_select layout: a LinearLayout root holding an ImageView, an inner
 * LinearLayout, a CheckedTextView and a plain View, each exposed as a public final field. inflate
 * builds the tree and passes it to bind. bind resolves the four children in a fixed order and
 * either returns the binding or throws with the first missing id. The root is exposed twice, as
 * rootView through getRoot and as llContainerRoot.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class ItemConditionSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHolder;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Same instance as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout llContainerRoot;

  @NonNull
  public final CheckedTextView tvContent;

  /**
   * Typed as plain View, so any view class with the id view_place satisfies the lookup.
   */
  @NonNull
  public final View viewPlace;

  private ItemConditionSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHolder,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llContainerRoot,
      @NonNull CheckedTextView tvContent, @NonNull View viewPlace) {
    this.rootView = rootView;
    this.ivHolder = ivHolder;
    this.llContainer = llContainer;
    this.llContainerRoot = llContainerRoot;
    this.tvContent = tvContent;
    this.viewPlace = viewPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConditionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params without attaching. Attaching happens afterwards
   * through addView, which needs parent to be non-null.
   */
  @NonNull
  public static ItemConditionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_condition_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConditionSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_holder;
      ImageView ivHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivHolder == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // Cast after iv_holder and ll_container are found. If either is missing, the error is the
      // missing-view exception; if both are present and the root is not a LinearLayout, this line
      // throws ClassCastException.
      LinearLayout llContainerRoot = (LinearLayout) rootView;

      id = R.id.tv_content;
      CheckedTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_place;
      View viewPlace = ViewBindings.findChildViewById(rootView, id);
      if (viewPlace == null) {
        break missingId;
      }

      return new ItemConditionSelectBinding((LinearLayout) rootView, ivHolder, llContainer,
          llContainerRoot, tvContent, viewPlace);
    }
    // Example: if only view_place is missing, three lookups succeed and the fourth breaks, so the
    // message carries the resource name of view_place.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
