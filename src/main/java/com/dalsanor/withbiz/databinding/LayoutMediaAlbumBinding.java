/*
 * Holds typed references to the nine child views of the media album layout and to its LinearLayout
 * root, so callers reach them without repeated lookups. Both inflate overloads build the view tree
 * from the layout resource and pass it to bind. bind finds each required child by id in a fixed
 * order. It either returns a binding with every field set or throws naming the first id it could
 * not find. All fields are final and set once, in the private constructor.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class LayoutMediaAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView galleryMedia;

  @NonNull
  public final TextView galleryTitle;

  @NonNull
  public final ImageView iconXiangqing;

  @NonNull
  public final ImageView ivGalleryClose;

  @NonNull
  public final LinearLayout permissionTipLayout;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final ImageView tvGoSettings;

  @NonNull
  public final TextView tvPermissionTip;

  @NonNull
  public final TextView tvSelectOK;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private LayoutMediaAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView galleryMedia, @NonNull TextView galleryTitle,
      @NonNull ImageView iconXiangqing, @NonNull ImageView ivGalleryClose,
      @NonNull LinearLayout permissionTipLayout, @NonNull RelativeLayout titleBarLayout,
      @NonNull ImageView tvGoSettings, @NonNull TextView tvPermissionTip,
      @NonNull TextView tvSelectOK) {
    this.rootView = rootView;
    this.galleryMedia = galleryMedia;
    this.galleryTitle = galleryTitle;
    this.iconXiangqing = iconXiangqing;
    this.ivGalleryClose = ivGalleryClose;
    this.permissionTipLayout = permissionTipLayout;
    this.titleBarLayout = titleBarLayout;
    this.tvGoSettings = tvGoSettings;
    this.tvPermissionTip = tvPermissionTip;
    this.tvSelectOK = tvSelectOK;
  }

  /**
   * Returns the LinearLayout root, which is the view a caller adds to a window or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutMediaAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives addView.
   */
  @NonNull
  public static LayoutMediaAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params while the
    // returned view stays the layout's own root; addView then appends it as the parent's last
    // child.
    View root = inflater.inflate(R.layout.layout_media_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout, or the final cast throws
   * ClassCastException even when every child is found.
   */
  @NonNull
  public static LayoutMediaAlbumBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // The first miss ends the search, so id still holds that miss; for example, if gallery_title
    // is absent, gallery_media is found, id is left at gallery_title and the later views are never
    // looked up.
    missingId: {
      id = R.id.gallery_media;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and yields null when nothing matches.
      RecyclerView galleryMedia = ViewBindings.findChildViewById(rootView, id);
      if (galleryMedia == null) {
        break missingId;
      }

      id = R.id.gallery_title;
      TextView galleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (galleryTitle == null) {
        break missingId;
      }

      id = R.id.icon_xiangqing;
      ImageView iconXiangqing = ViewBindings.findChildViewById(rootView, id);
      if (iconXiangqing == null) {
        break missingId;
      }

      id = R.id.iv_gallery_close;
      ImageView ivGalleryClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryClose == null) {
        break missingId;
      }

      id = R.id.permission_tip_layout;
      LinearLayout permissionTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionTipLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_go_settings;
      ImageView tvGoSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSettings == null) {
        break missingId;
      }

      id = R.id.tv_permission_tip;
      TextView tvPermissionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTip == null) {
        break missingId;
      }

      id = R.id.tv_selectOK;
      TextView tvSelectOK = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectOK == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new LayoutMediaAlbumBinding((LinearLayout) rootView, galleryMedia, galleryTitle,
          iconXiangqing, ivGalleryClose, permissionTipLayout, titleBarLayout, tvGoSettings,
          tvPermissionTip, tvSelectOK);
    }
    // getResourceName returns the package:type/entry form, so the message names the id as it is
    // written in resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
