/*
 * Binds the seven child views of the item_rush_rule_layout layout, whose root is a
 * ConstraintLayout, including a Space from androidx.legacy. The inflate overloads create the tree
 * and pass its root to bind. bind looks each view up in a fixed order and returns an instance only
 * when none is missing. Otherwise it throws with the resource name of the first view it could not
 * find.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class ItemRushRuleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final View bottomTempt;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView pointImg;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topLine;

  private ItemRushRuleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull Space bottomSpace, @NonNull View bottomTempt, @NonNull TextView descText,
      @NonNull ImageView pointImg, @NonNull TextView titleText, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.bottomSpace = bottomSpace;
    this.bottomTempt = bottomTempt;
    this.descText = descText;
    this.pointImg = pointImg;
    this.titleText = titleText;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRushRuleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout params declared on the root in the layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRushRuleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the layout's root; a true attachToParent
    // then calls addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.item_rush_rule_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRushRuleLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is assigned before each lookup, so on a break it still names the missing view. Example:
    // if desc_text is absent, bottom_line, bottom_space and bottom_tempt pass, id is
    // R.id.desc_text at the break, and point_img, title_text and top_line are not checked.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      // The generic lookup result is cast to Space on assignment, so a view with this id that is
      // of another type throws ClassCastException here instead of breaking.
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.bottom_tempt;
      View bottomTempt = ViewBindings.findChildViewById(rootView, id);
      if (bottomTempt == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.point_img;
      ImageView pointImg = ViewBindings.findChildViewById(rootView, id);
      if (pointImg == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root must be a ConstraintLayout or the
      // cast throws.
      return new ItemRushRuleLayoutBinding((ConstraintLayout) rootView, bottomLine, bottomSpace,
          bottomTempt, descText, pointImg, titleText, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
