/*
 * Binds the banner_view_layout layout: a ConstraintLayout root with a MagicIndicator and a
 * NoScrollViewPager. inflate produces the tree and passes it to bind. bind checks the indicator
 * first, then the pager, and returns a binding only when both exist, throwing with the first
 * missing ID otherwise. Callers use the two public fields to reach the indicator and pager views.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NoScrollViewPager;
import com.zaldenor.yigou.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class BannerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator homeBannerIndicator;

  @NonNull
  public final NoScrollViewPager homeBannerViewpager;

  private BannerViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator homeBannerIndicator,
      @NonNull NoScrollViewPager homeBannerViewpager) {
    this.rootView = rootView;
    this.homeBannerIndicator = homeBannerIndicator;
    this.homeBannerViewpager = homeBannerViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here lets the root take layout params from it; the separate addView below
    // decides whether it is actually attached.
    View root = inflater.inflate(R.layout.banner_view_layout, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerViewLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      // Checked before the pager, so if both are missing the error names home_banner_indicator.
      id = R.id.home_banner_indicator;
      MagicIndicator homeBannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (homeBannerIndicator == null) {
        break missingId;
      }

      id = R.id.home_banner_viewpager;
      // The view under this ID must be a NoScrollViewPager, or the assignment throws
      // ClassCastException.
      NoScrollViewPager homeBannerViewpager = ViewBindings.findChildViewById(rootView, id);
      if (homeBannerViewpager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new BannerViewLayoutBinding((ConstraintLayout) rootView, homeBannerIndicator,
          homeBannerViewpager);
    }
    // id still holds whichever of the two IDs was being looked up when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
