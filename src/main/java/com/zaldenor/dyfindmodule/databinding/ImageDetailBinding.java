/*
 * Holds typed references to the four named child views of the image_detail layout: one ImageView,
 * two TextViews and an ExtendedViewPager from the module's customview package. The root must be a
 * LinearLayout. Both inflate methods hand the inflated view to bind, which returns a holder only
 * when all four children are found.
 */
package com.zaldenor.dyfindmodule.databinding;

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

import com.zaldenor.dyfindmodule.R;
import com.zaldenor.dyfindmodule.customview.ExtendedViewPager;

public final class ImageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDownload;

  @NonNull
  public final TextView imageName;

  /**
   * The view found under image_pager is assigned to this custom type, so a layout that puts a
   * different class under that ID fails in bind with a ClassCastException.
   */
  @NonNull
  public final ExtendedViewPager imagePager;

  @NonNull
  public final TextView imagePosition;

  private ImageDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageDownload,
      @NonNull TextView imageName, @NonNull ExtendedViewPager imagePager,
      @NonNull TextView imagePosition) {
    this.rootView = rootView;
    this.imageDownload = imageDownload;
    this.imageName = imageName;
    this.imagePager = imagePager;
    this.imagePosition = imagePosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView gives the same tree as letting the inflater
    // attach. It keeps the returned root equal to the inflated view rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image_download, image_name, image_pager, image_position. The first
    // null breaks out, so only one missing view is reported per call even when several are absent.
    missingId: {
      id = R.id.image_download;
      ImageView imageDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageDownload == null) {
        break missingId;
      }

      id = R.id.image_name;
      TextView imageName = ViewBindings.findChildViewById(rootView, id);
      if (imageName == null) {
        break missingId;
      }

      id = R.id.image_pager;
      ExtendedViewPager imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.image_position;
      TextView imagePosition = ViewBindings.findChildViewById(rootView, id);
      if (imagePosition == null) {
        break missingId;
      }

      return new ImageDetailBinding((LinearLayout) rootView, imageDownload, imageName, imagePager,
          imagePosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
