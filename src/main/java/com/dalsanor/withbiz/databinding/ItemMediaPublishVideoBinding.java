/*
 * Binds the item_media_publish_video layout, a RelativeLayout root, to thirteen child references
 * covering a video thumbnail, play and retry icons, upload and error text groups with their
 * overlay views, and a thumbnail selection area. bind resolves twelve of them by id in the
 * declared order and takes the thirteenth, rlParent, from the root itself, so the binding holds
 * the root twice, as rootView and as rlParent. Callers reach it through inflate, which builds the
 * tree and delegates to bind, or through bind on an existing root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMediaPublishVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView ivRetry;

  @NonNull
  public final RoundedImageView ivVideoThum;

  @NonNull
  public final LinearLayout llErrorText;

  @NonNull
  public final LinearLayout llUploadText;

  /**
   * Same object as rootView, exposed under the layout's own id for the root.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RelativeLayout rlSelectThum;

  @NonNull
  public final TextView tvErrorText;

  @NonNull
  public final TextView tvSelectThumb;

  @NonNull
  public final TextView tvTemping;

  @NonNull
  public final TextView tvUploadProgress;

  @NonNull
  public final View viewErrorFloat;

  @NonNull
  public final View viewUploadFloat;

  /**
   * The constructor is private, so bind is the only way to build a binding. Arguments arrive
   * already checked by bind, so every field is non-null.
   */
  private ItemMediaPublishVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlayVideo, @NonNull ImageView ivRetry,
      @NonNull RoundedImageView ivVideoThum, @NonNull LinearLayout llErrorText,
      @NonNull LinearLayout llUploadText, @NonNull RelativeLayout rlParent,
      @NonNull RelativeLayout rlSelectThum, @NonNull TextView tvErrorText,
      @NonNull TextView tvSelectThumb, @NonNull TextView tvTemping,
      @NonNull TextView tvUploadProgress, @NonNull View viewErrorFloat,
      @NonNull View viewUploadFloat) {
    this.rootView = rootView;
    this.ivPlayVideo = ivPlayVideo;
    this.ivRetry = ivRetry;
    this.ivVideoThum = ivVideoThum;
    this.llErrorText = llErrorText;
    this.llUploadText = llUploadText;
    this.rlParent = rlParent;
    this.rlSelectThum = rlSelectThum;
    this.tvErrorText = tvErrorText;
    this.tvSelectThumb = tvSelectThumb;
    this.tvTemping = tvTemping;
    this.tvUploadProgress = tvUploadProgress;
    this.viewErrorFloat = viewErrorFloat;
    this.viewUploadFloat = viewUploadFloat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaPublishVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaPublishVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_media_publish_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaPublishVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view's ID.
    int id;
    // Checks run in the constructor's parameter order. When several ids are absent, only the first
    // in this order, starting at iv_play_video, is reported.
    missingId: {
      id = R.id.iv_play_video;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.iv_retry;
      ImageView ivRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivRetry == null) {
        break missingId;
      }

      id = R.id.iv_video_thum;
      RoundedImageView ivVideoThum = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThum == null) {
        break missingId;
      }

      id = R.id.ll_error_text;
      LinearLayout llErrorText = ViewBindings.findChildViewById(rootView, id);
      if (llErrorText == null) {
        break missingId;
      }

      id = R.id.ll_upload_text;
      LinearLayout llUploadText = ViewBindings.findChildViewById(rootView, id);
      if (llUploadText == null) {
        break missingId;
      }

      // findChildViewById looks only at the root's children and their descendants, so the root's
      // own id cannot be found that way. The root is cast instead, which needs no null check and
      // leaves id untouched; if a later lookup fails, id names that later view, never rl_parent.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rl_select_thum;
      RelativeLayout rlSelectThum = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectThum == null) {
        break missingId;
      }

      id = R.id.tv_error_text;
      TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.tv_select_thumb;
      TextView tvSelectThumb = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectThumb == null) {
        break missingId;
      }

      id = R.id.tv_temping;
      TextView tvTemping = ViewBindings.findChildViewById(rootView, id);
      if (tvTemping == null) {
        break missingId;
      }

      id = R.id.tv_upload_progress;
      TextView tvUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProgress == null) {
        break missingId;
      }

      // view_error_float and view_upload_float are plain View references, so any view class with
      // these ids satisfies the lookup.
      id = R.id.view_error_float;
      View viewErrorFloat = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorFloat == null) {
        break missingId;
      }

      id = R.id.view_upload_float;
      View viewUploadFloat = ViewBindings.findChildViewById(rootView, id);
      if (viewUploadFloat == null) {
        break missingId;
      }

      // rootView is cast a second time here for the rootView field; both casts yield the same
      // object as rlParent.
      return new ItemMediaPublishVideoBinding((RelativeLayout) rootView, ivPlayVideo, ivRetry,
          ivVideoThum, llErrorText, llUploadText, rlParent, rlSelectThum, tvErrorText, tvSelectThumb,
          tvTemping, tvUploadProgress, viewErrorFloat, viewUploadFloat);
    }
    // Example: if every view up to tv_temping is found but tv_upload_progress is absent, id equals
    // R.id.tv_upload_progress here, and the exception message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
