/*
 * Wraps one inflated gallery media item tree and keeps typed references to its root and five child
 * views. Either inflate builds the tree and hands it to bind, or bind is called on a tree that
 * already exists. Both paths reach the private constructor only after every child has been found.
 * The references are final, so they stay tied to that one tree.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class AlivcMediaItemGalleryMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView draftThumbnail;

  @NonNull
  public final LinearLayout llDuration;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final CheckedTextView tvSeletctNum;

  @NonNull
  public final View viewMask;

  private AlivcMediaItemGalleryMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView draftThumbnail, @NonNull LinearLayout llDuration,
      @NonNull TextView tvDuration, @NonNull CheckedTextView tvSeletctNum,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.draftThumbnail = draftThumbnail;
    this.llDuration = llDuration;
    this.tvDuration = tvDuration;
    this.tvSeletctNum = tvSeletctNum;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcMediaItemGalleryMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcMediaItemGalleryMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below so that bind receives
    // the inflated root, not the parent that inflate returns when asked to attach.
    View root = inflater.inflate(R.layout.alivc_media_item_gallery_media, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcMediaItemGalleryMediaBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    // id is set before each lookup, so when several views are missing only the first in this order
    // is reported. For example, with draft_thumbnail present and ll_duration absent, id holds
    // R.id.ll_duration at the break.
    missingId: {
      id = R.id.draft_thumbnail;
      ImageView draftThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (draftThumbnail == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      LinearLayout llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_seletct_num;
      CheckedTextView tvSeletctNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSeletctNum == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails on this cast rather than with the
      // missing-view message.
      return new AlivcMediaItemGalleryMediaBinding((RelativeLayout) rootView, draftThumbnail,
          llDuration, tvDuration, tvSeletctNum, viewMask);
    }
    // getResourceName gives the full package:type/entry name, so the message names the view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
