/*
 * Binds the photo-complete layout: a LinearLayout root containing an ImageView, a RelativeLayout,
 * two left-side title views and a right-side TextView. inflate creates the tree from
 * activity_photo_complete and always finishes in bind. bind finds the five required views by id
 * and returns a binding, or throws naming the first id it could not find.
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

import com.zaldenor.dy_module_teamoments.R;

public final class ActivityPhotoCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final ImageView titlebarIvLeft;

  @NonNull
  public final TextView titlebarTvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * The constructor is private, so instances only come from bind, and only after every view has
   * been found non-null.
   */
  private ActivityPhotoCompleteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull RelativeLayout titleBarLayout, @NonNull ImageView titlebarIvLeft,
      @NonNull TextView titlebarTvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.titleBarLayout = titleBarLayout;
    this.titlebarIvLeft = titlebarIvLeft;
    this.titlebarTvLeft = titlebarTvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here. The root is added afterwards when
    // requested, so the binding wraps the layout's own root either way.
    View root = inflater.inflate(R.layout.activity_photo_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of lookups decides which id is reported. If both iv_photo and tv_right are
    // missing, only iv_photo appears in the message.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.titlebar_iv_left;
      ImageView titlebarIvLeft = ViewBindings.findChildViewById(rootView, id);
      if (titlebarIvLeft == null) {
        break missingId;
      }

      id = R.id.titlebar_tv_left;
      TextView titlebarTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityPhotoCompleteBinding((LinearLayout) rootView, ivPhoto, titleBarLayout,
          titlebarIvLeft, titlebarTvLeft, tvRight);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
