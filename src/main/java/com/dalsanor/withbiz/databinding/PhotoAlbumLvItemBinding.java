/*
 * Binds a LinearLayout root with one ImageView and one TextView to public final fields. inflate
 * creates the tree and bind looks up both children, returning the binding or throwing on the first
 * absent one; the one-argument inflate leaves the root unattached.
 */
package com.dalsanor.withbiz.databinding;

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

import com.dalsanor.withbiz.R;

public final class PhotoAlbumLvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectImgGridViewImg;

  @NonNull
  public final TextView selectImgGridViewPath;

  /**
   * Reached only from bind, after both children were found.
   */
  private PhotoAlbumLvItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectImgGridViewImg, @NonNull TextView selectImgGridViewPath) {
    this.rootView = rootView;
    this.selectImgGridViewImg = selectImgGridViewImg;
    this.selectImgGridViewPath = selectImgGridViewPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoAlbumLvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoAlbumLvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root, which bind casts; parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.photo_album_lv_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoAlbumLvItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The image is looked up before the path text, so if both are absent id is left at
    // select_img_gridView_img and the message names that one.
    missingId: {
      id = R.id.select_img_gridView_img;
      ImageView selectImgGridViewImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImgGridViewImg == null) {
        break missingId;
      }

      id = R.id.select_img_gridView_path;
      TextView selectImgGridViewPath = ViewBindings.findChildViewById(rootView, id);
      if (selectImgGridViewPath == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PhotoAlbumLvItemBinding((LinearLayout) rootView, selectImgGridViewImg,
          selectImgGridViewPath);
    }
    // id still holds the failed lookup's identifier here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
