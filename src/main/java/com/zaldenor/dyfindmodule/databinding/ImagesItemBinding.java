/*
 * Holds a typed reference to the one TouchImageView inside the images_item layout, whose root is a
 * LinearLayout; the view class comes from another module's customview package. Both inflate
 * methods hand the inflated view to bind, which fails with a NullPointerException if that view is
 * absent.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.TouchImageView;
import com.zaldenor.dyfindmodule.R;

public final class ImagesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TouchImageView imagesItemImage;

  private ImagesItemBinding(@NonNull LinearLayout rootView,
      @NonNull TouchImageView imagesItemImage) {
    this.rootView = rootView;
    this.imagesItemImage = imagesItemImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.images_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root itself, not a parent of it. The cast at the end applies
   * to rootView, and the lookup searches below it.
   */
  @NonNull
  public static ImagesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.images_item_image;
      TouchImageView imagesItemImage = ViewBindings.findChildViewById(rootView, id);
      if (imagesItemImage == null) {
        break missingId;
      }

      return new ImagesItemBinding((LinearLayout) rootView, imagesItemImage);
    }
    // The message carries the full resource name returned by getResourceName, which includes the
    // package and resource type as well as the entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
