/*
 * Gives typed access to a MagicIndicator and a ViewPager inside the orderlist_indicator_layout
 * layout, under a LinearLayout root. inflate produces the tree, and bind locates both children by
 * id, throwing NullPointerException with the resource name of the missing id if either is absent.
 * The binding only holds the two views and does not connect them, so any pairing of indicator and
 * pager happens in the caller.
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

public final class OrderlistIndicatorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator3;

  @NonNull
  public final ViewPager viewPager;

  private OrderlistIndicatorLayoutBinding(@NonNull LinearLayout rootView,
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
  public static OrderlistIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderlistIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.orderlist_indicator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderlistIndicatorLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The indicator is checked first: if both children are missing, the message names
      // magic_indicator3, not view_pager.
      id = R.id.magic_indicator3;
      MagicIndicator magicIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator3 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // ClassCastException follows if the root view is not a LinearLayout.
      return new OrderlistIndicatorLayoutBinding((LinearLayout) rootView, magicIndicator3, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
