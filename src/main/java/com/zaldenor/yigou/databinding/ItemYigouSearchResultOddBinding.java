/*
 * Binds the item_yigou_search_result_odd layout, a LinearLayout root holding one required
 * ImageView, to a typed object. Inflating goes through the layout resource and then bind, which
 * looks up ivOddImg by id and throws when it is missing. As a result, every binding this class
 * returns holds a non-null image view.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class ItemYigouSearchResultOddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOddImg;

  private ItemYigouSearchResultOddBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOddImg) {
    this.rootView = rootView;
    this.ivOddImg = ivOddImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYigouSearchResultOddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYigouSearchResultOddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, and false defers attaching; the view is added below
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_yigou_search_result_odd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYigouSearchResultOddBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // With a single required view, the only way out of this block without returning is a missing
    // iv_oddImg, so the message always names that id.
    missingId: {
      id = R.id.iv_oddImg;
      ImageView ivOddImg = ViewBindings.findChildViewById(rootView, id);
      if (ivOddImg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ItemYigouSearchResultOddBinding((LinearLayout) rootView, ivOddImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
