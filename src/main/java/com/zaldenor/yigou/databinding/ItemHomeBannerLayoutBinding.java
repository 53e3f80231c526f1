/*
 * Binds the item_home_banner_layout layout, a FrameLayout root around a BannerView from the app's
 * customview package. Both inflate overloads end in bind, which looks up that one child and throws
 * a NullPointerException naming home_banner_view when it is not found.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.BannerView;

public final class ItemHomeBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the BannerView instance found in the inflated tree, so changes made through this field
   * act on the displayed view.
   */
  @NonNull
  public final BannerView homeBannerView;

  private ItemHomeBannerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull BannerView homeBannerView) {
    this.rootView = rootView;
    this.homeBannerView = homeBannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's own root for bind. Attaching is then done here only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_banner_view;
      BannerView homeBannerView = ViewBindings.findChildViewById(rootView, id);
      if (homeBannerView == null) {
        break missingId;
      }

      return new ItemHomeBannerLayoutBinding((FrameLayout) rootView, homeBannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
