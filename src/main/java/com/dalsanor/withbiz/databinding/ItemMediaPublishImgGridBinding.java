/*
 * Binds the item_media_publish_img_grid layout, a RelativeLayout root, to four required child
 * views: a rounded image, a delete icon, a shadow-wrapped add control and a count TextView, using
 * view classes from the roundedimageview and ShadowLayout libraries. Inflation and binding run in
 * sequence: inflate builds the view tree, and bind checks the four ids in a fixed order and stops
 * at the first absent one.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMediaPublishImgGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final ImageView ivDeleteItem;

  @NonNull
  public final ShadowLayout slAdd;

  @NonNull
  public final TextView tvImgCount;

  private ItemMediaPublishImgGridBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView img, @NonNull ImageView ivDeleteItem, @NonNull ShadowLayout slAdd,
      @NonNull TextView tvImgCount) {
    this.rootView = rootView;
    this.img = img;
    this.ivDeleteItem = ivDeleteItem;
    this.slAdd = slAdd;
    this.tvImgCount = tvImgCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaPublishImgGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaPublishImgGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when the caller asked to attach, because the inflater
    // would otherwise return the parent rather than the item root. addView below attaches the root
    // itself.
    View root = inflater.inflate(R.layout.item_media_publish_img_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaPublishImgGridBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view's ID.
    int id;
    missingId: {
      id = R.id.img;
      RoundedImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_delete_item;
      ImageView ivDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteItem == null) {
        break missingId;
      }

      id = R.id.sl_add;
      // The generic return type of findChildViewById lets the result be assigned as a
      // ShadowLayout. A view with this id but a different class would fail with a
      // ClassCastException on this assignment.
      ShadowLayout slAdd = ViewBindings.findChildViewById(rootView, id);
      if (slAdd == null) {
        break missingId;
      }

      id = R.id.tv_img_count;
      TextView tvImgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImgCount == null) {
        break missingId;
      }

      return new ItemMediaPublishImgGridBinding((RelativeLayout) rootView, img, ivDeleteItem, slAdd,
          tvImgCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
