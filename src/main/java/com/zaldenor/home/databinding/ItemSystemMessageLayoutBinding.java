/*
 * Holds typed references to the six child views of item_system_message_layout and to its
 * ConstraintLayout root. The inflate overloads inflate that layout and end in bind. bind resolves
 * each child by id in a fixed order before the private constructor stores them. Once built, the
 * binding does no more lookups, and callers read the final fields.
 */
package com.zaldenor.home.databinding;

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

import com.zaldenor.home.R;

public final class ItemSystemMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descText;

  /**
   * Typed as plain View, so any class placed under line_view in the layout satisfies the lookup,
   * and only its absence fails.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final TextView messageTypeText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private ItemSystemMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descText, @NonNull View lineView, @NonNull ImageView messageImage,
      @NonNull TextView messageTypeText, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descText = descText;
    this.lineView = lineView;
    this.messageImage = messageImage;
    this.messageTypeText = messageTypeText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root stays detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the next step does, and it throws if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.item_system_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemMessageLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.line_view;
      // If both the description text and this view were missing, the error would name desc_text,
      // since that lookup comes first.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.message_image;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.message_type_text;
      TextView messageTypeText = ViewBindings.findChildViewById(rootView, id);
      if (messageTypeText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Narrowing the root to ConstraintLayout throws ClassCastException if the layout's root is
      // another type.
      return new ItemSystemMessageLayoutBinding((ConstraintLayout) rootView, descText, lineView,
          messageImage, messageTypeText, timeText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
