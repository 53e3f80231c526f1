/*
 * Binds the video_auto_play_dialog_layout layout, whose root is a ConstraintLayout, to five
 * required child views. inflate creates the tree and always ends in bind. bind checks the children
 * in a fixed order and builds the object only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id. The fields are assigned once in the private
 * constructor, so a binding keeps pointing at the views of the tree it was made from.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.zaldenor.dy_module_teamoments.R;

public final class VideoAutoPlayDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ShadowLayout imageLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleTv;

  private VideoAutoPlayDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmBtn, @NonNull TextView desc, @NonNull ShadowLayout imageLayout,
      @NonNull ImageView imageView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.desc = desc;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAutoPlayDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAutoPlayDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the root is added to parent solely by the
    // addView call below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.video_auto_play_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoAutoPlayDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image_layout;
      // ShadowLayout comes from an external library; like every other lookup, a view of a
      // different class under this id fails the cast on assignment.
      ShadowLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order. A root that is not a ConstraintLayout fails
      // on this cast rather than with the missing-view message.
      return new VideoAutoPlayDialogLayoutBinding((ConstraintLayout) rootView, confirmBtn, desc,
          imageLayout, imageView, titleTv);
    }
    // Only a break gets here. For example, when desc is absent, id is still R.id.desc because the
    // three later lookups never ran, so the message names desc even if those views are missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
