/*
 * Holds typed references to the comment image item: a RelativeLayout root with a background view,
 * an image count text and an image. inflate builds the view tree and passes it to bind, or bind
 * can be given an existing view from this layout. bind checks the three ids in order and throws,
 * naming the first one it cannot find.
 */
package com.zaldenor.yigou.databinding;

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

import com.zaldenor.yigou.R;

public final class ItemCommentImagesViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView imageNum;

  @NonNull
  public final ImageView imageView;

  private ItemCommentImagesViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View backgroundView, @NonNull TextView imageNum, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.imageNum = imageNum;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentImagesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentImagesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the item's own root as the returned view; attaching, if requested, happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_images_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentImagesViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With three checks, a missing background_view is reported even if image_num and image_view
    // are also absent.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.image_num;
      TextView imageNum = ViewBindings.findChildViewById(rootView, id);
      if (imageNum == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemCommentImagesViewBinding((RelativeLayout) rootView, backgroundView, imageNum,
          imageView);
    }
    // Builds the message from the id's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
