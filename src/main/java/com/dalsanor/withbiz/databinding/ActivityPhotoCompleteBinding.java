/*
 * Binds the activity_photo_complete layout to typed view references. inflate builds the view tree
 * from that layout resource and passes its root to bind. bind finds each of the five required
 * children by id and stores them with the root in a holder whose fields are final. If any child is
 * absent, binding stops with a NullPointerException that names that id, so a holder never exists
 * with a null field.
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
   * Private, so bind is the only way to create an instance, and it runs only after every argument
   * has passed its null check.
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
    // With no parent, the root stays detached and the caller attaches it, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent without adding the root. The addView call below does the adding and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoCompleteBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in field order, so the first missing id checked is the one reported: with both
    // iv_photo and tv_right absent, the message names iv_photo.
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

      // The cast requires the root element of the layout to be a LinearLayout.
      return new ActivityPhotoCompleteBinding((LinearLayout) rootView, ivPhoto, titleBarLayout,
          titlebarIvLeft, titlebarTvLeft, tvRight);
    }
    // getResourceName turns the numeric id into its package:type/entry name, ending in id/tv_right
    // for example, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
