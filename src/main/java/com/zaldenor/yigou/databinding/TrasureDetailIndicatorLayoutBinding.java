/*
 * Gives typed access to the MagicIndicator and ViewPager inside the
 * trasure_detail_indicator_layout resource, whose root is a LinearLayout. The inflate overloads
 * build the tree and pass its root to bind, which requires both children and otherwise throws an
 * exception naming the missing one.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zaldenor.yigou.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TrasureDetailIndicatorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator3;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so an instance exists only after bind has found both children.
   */
  private TrasureDetailIndicatorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator3, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator3 = magicIndicator3;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrasureDetailIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrasureDetailIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root; attaching, when asked for, is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.trasure_detail_indicator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrasureDetailIndicatorLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.magic_indicator3;
      MagicIndicator magicIndicator3 = ViewBindings.findChildViewById(rootView, id);
      // If magic_indicator3 is absent, view_pager is never searched, and the exception names
      // magic_indicator3 even when both are missing.
      if (magicIndicator3 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TrasureDetailIndicatorLayoutBinding((LinearLayout) rootView, magicIndicator3,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
