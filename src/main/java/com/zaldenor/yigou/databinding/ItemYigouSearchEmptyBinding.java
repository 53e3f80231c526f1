/*
 * Binds the item_yigou_search_empty layout, exposing only its LinearLayout root. There are no
 * child lookups, so bind succeeds for any non-null LinearLayout.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldenor.yigou.R;

public final class ItemYigouSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemYigouSearchEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYigouSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYigouSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout params. A true attachToParent then adds the view through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_yigou_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYigouSearchEmptyBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException whose message is just the parameter
    // name, before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemYigouSearchEmptyBinding((LinearLayout) rootView);
  }
}
