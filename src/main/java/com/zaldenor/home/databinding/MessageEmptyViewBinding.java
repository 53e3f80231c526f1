/*
 * Binds the message_empty_view layout, a RelativeLayout holding an ImageView and two TextViews, to
 * typed fields. inflate builds the view tree and passes its root to bind. bind looks up all three
 * children in order and throws if any is absent, so a returned binding has every field set.
 */
package com.zaldenor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.home.R;

public final class MessageEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyViewImage;

  @NonNull
  public final TextView emptyViewTv1;

  @NonNull
  public final TextView emptyViewTv2;

  private MessageEmptyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView emptyViewImage, @NonNull TextView emptyViewTv1,
      @NonNull TextView emptyViewTv2) {
    this.rootView = rootView;
    this.emptyViewImage = emptyViewImage;
    this.emptyViewTv1 = emptyViewTv1;
    this.emptyViewTv2 = emptyViewTv2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, supplies layout params, but attachToRoot stays false so the call
    // returns the inflated RelativeLayout itself. Passing attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.message_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageEmptyViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // The checks run image, then first text, then second text, and the first child not found ends
    // the block with id still holding its ID. For example, if empty_view_tv2 is missing after the
    // other two succeed, the message names empty_view_tv2.
    missingId: {
      id = R.id.empty_view_image;
      ImageView emptyViewImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewImage == null) {
        break missingId;
      }

      id = R.id.empty_view_tv1;
      TextView emptyViewTv1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTv1 == null) {
        break missingId;
      }

      id = R.id.empty_view_tv2;
      TextView emptyViewTv2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTv2 == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new MessageEmptyViewBinding((RelativeLayout) rootView, emptyViewImage, emptyViewTv1,
          emptyViewTv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
