/*
 * Holds the item_pop_layout layout: a LinearLayout root with a plain View, an ImageView and two
 * TextViews, all found by ID. inflate loads the layout, can attach it, and then calls bind. bind
 * stops at the first absent child and throws; otherwise it builds the holder with every field
 * non-null.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class ItemPopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as View, so bind accepts any view class with ID empty_view. The other
   * fields need an ImageView or TextView, or a subclass of one.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView popWinPromotionContent;

  @NonNull
  public final TextView popWinPromotionTitle;

  private ItemPopLayoutBinding(@NonNull LinearLayout rootView, @NonNull View emptyView,
      @NonNull ImageView ivIcon, @NonNull TextView popWinPromotionContent,
      @NonNull TextView popWinPromotionTitle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivIcon = ivIcon;
    this.popWinPromotionContent = popWinPromotionContent;
    this.popWinPromotionTitle = popWinPromotionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout parameters here. addView below does the attaching,
    // and with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookup order is empty_view, iv_icon, popWin_promotion_content, popWin_promotion_title.
    // If only popWin_promotion_title is absent, three lookups succeed and the fourth breaks with
    // id equal to R.id.popWin_promotion_title, which the message then names.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.popWin_promotion_content;
      TextView popWinPromotionContent = ViewBindings.findChildViewById(rootView, id);
      if (popWinPromotionContent == null) {
        break missingId;
      }

      id = R.id.popWin_promotion_title;
      TextView popWinPromotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (popWinPromotionTitle == null) {
        break missingId;
      }

      return new ItemPopLayoutBinding((LinearLayout) rootView, emptyView, ivIcon,
          popWinPromotionContent, popWinPromotionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
