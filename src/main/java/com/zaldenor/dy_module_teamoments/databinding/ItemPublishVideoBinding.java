/*
 * Gives typed references to the views of the item_publish_video layout, so callers never look them
 * up one by one. Both inflate methods build the view tree and hand its root to bind. bind finds
 * each required child by ID, in field order, and stops at the first one that is absent by throwing
 * a NullPointerException that names that ID. The binding keeps no state beyond these final
 * references. getRoot and rlParent return the same RelativeLayout, because bind takes both from
 * the root view itself.
 */
package com.zaldenor.dy_module_teamoments.databinding;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.zaldenor.dy_module_teamoments.R;

public final class ItemPublishVideoBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree. bind casts the view it is given to RelativeLayout, so a
   * layout whose top element is another type fails with a ClassCastException instead of binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView ivRetry;

  /**
   * It is declared as RoundedImageView, so the element with ID iv_video_thum must be that class.
   * Otherwise the typed lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivVideoThum;

  @NonNull
  public final LinearLayout llErrorText;

  @NonNull
  public final LinearLayout llUploadText;

  /**
   * This field is never looked up by ID. bind stores the root view here, so it is the same object
   * as rootView and the value of getRoot().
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
   * The constructor is private, so instances come only from bind, which has already checked that
   * every view argument was found.
   */
  private ItemPublishVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlayVideo,
      @NonNull ImageView ivRetry, @NonNull RoundedImageView ivVideoThum,
      @NonNull LinearLayout llErrorText, @NonNull LinearLayout llUploadText,
      @NonNull RelativeLayout rlParent, @NonNull RelativeLayout rlSelectThum,
      @NonNull TextView tvErrorText, @NonNull TextView tvSelectThumb, @NonNull TextView tvTemping,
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

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to be resolved against,
   * and the result is not attached anywhere.
   */
  @NonNull
  public static ItemPublishVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to build layout params, and attachment is always off
   * there. The root is added afterwards by addView when attachToParent is set. So attachToParent
   * true needs a non-null parent, or addView throws a NullPointerException.
   */
  @NonNull
  public static ItemPublishVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_publish_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same ID checks as a direct bind call, so a layout missing any required view fails
    // here at inflation time rather than on first use.
    return bind(root);
  }

  /**
   * Wraps a view already inflated from this layout, for example a recycled list row, without
   * inflating again. Lookups run in field order: if ll_error_text were missing, the first three
   * lookups would succeed and id would hold ll_error_text's ID when the block is left.
   */
  @NonNull
  public static ItemPublishVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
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

      // No lookup happens here, because the root itself fills rlParent. A root that is not a
      // RelativeLayout throws a ClassCastException at this cast, after the first five lookups have
      // already passed.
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

      // Reached only when all twelve lookups returned non-null views.
      return new ItemPublishVideoBinding((RelativeLayout) rootView, ivPlayVideo, ivRetry,
          ivVideoThum, llErrorText, llUploadText, rlParent, rlSelectThum, tvErrorText, tvSelectThumb,
          tvTemping, tvUploadProgress, viewErrorFloat, viewUploadFloat);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
