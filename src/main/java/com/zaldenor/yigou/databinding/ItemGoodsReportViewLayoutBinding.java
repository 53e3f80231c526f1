/*
 * Binds the item_goods_report_view_layout layout. inflate builds the view tree, then bind looks up
 * five required children and keeps them, with the ConstraintLayout root, in final fields. Lookups
 * run in a fixed order and stop at the first ID not found, which is reported by resource name in a
 * NullPointerException. A returned binding therefore always has every field set. Callers use
 * getRoot to place the row and the public fields to fill it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class ItemGoodsReportViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView feedContent;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView pauseIcon;

  @NonNull
  public final ImageView userHeadIcon;

  @NonNull
  public final TextView userName;

  private ItemGoodsReportViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView feedContent, @NonNull ImageView imageView, @NonNull ImageView pauseIcon,
      @NonNull ImageView userHeadIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.feedContent = feedContent;
    this.imageView = imageView;
    this.pauseIcon = pauseIcon;
    this.userHeadIcon = userHeadIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsReportViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsReportViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root for bind, and attaching happens below
    // only when asked. So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_report_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsReportViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first view
    // not found. For example, if feed_content and image_view are found but pause_icon is not, the
    // message names pause_icon and the last two are never looked up.
    missingId: {
      id = R.id.feed_content;
      TextView feedContent = ViewBindings.findChildViewById(rootView, id);
      if (feedContent == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pause_icon;
      ImageView pauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (pauseIcon == null) {
        break missingId;
      }

      id = R.id.user_head_icon;
      ImageView userHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (userHeadIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ItemGoodsReportViewLayoutBinding((ConstraintLayout) rootView, feedContent,
          imageView, pauseIcon, userHeadIcon, userName);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
