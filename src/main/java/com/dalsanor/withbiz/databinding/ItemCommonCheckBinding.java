/*
 * Inflates or wraps the item_common_check layout and keeps typed references to its LinearLayout
 * root and three child views: a ShadowLayout and two TextViews. Every path to an instance goes
 * through bind. bind stops at the first child id it cannot find and throws.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;
import com.lihang.ShadowLayout;

public final class ItemCommonCheckBinding implements ViewBinding {
  /**
   * Handed back by getRoot. Unlike the children, it is not looked up by id; it is the view given
   * to bind, cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout slCheck;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemCommonCheckBinding(@NonNull LinearLayout rootView, @NonNull ShadowLayout slCheck,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.slCheck = slCheck;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but never attaches the root itself. The root is added to parent here
   * only when attachToParent is true, and in that case parent must not be null.
   */
  @NonNull
  public static ItemCommonCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in the order sl_check, tv_desc, tv_title. Each assignment to id comes before its
    // lookup, so a break reports the right name.
    missingId: {
      id = R.id.sl_check;
      ShadowLayout slCheck = ViewBindings.findChildViewById(rootView, id);
      if (slCheck == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a wrong root type shows up as
      // ClassCastException, not as a missing view.
      return new ItemCommonCheckBinding((LinearLayout) rootView, slCheck, tvDesc, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
