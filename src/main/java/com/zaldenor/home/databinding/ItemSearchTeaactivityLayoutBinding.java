/*
 * Holds typed references to the six child views of item_search_teaactivity_layout and to its
 * ConstraintLayout root. Either inflate overload builds the tree and passes it to bind. bind
 * checks each id in turn and only then calls the private constructor, so no instance exists with a
 * missing field. The stored views belong to one tree, and binding another tree gives a separate
 * instance.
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

public final class ItemSearchTeaactivityLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. The caller must add this view to the screen or list, because the
   * single-argument inflate leaves it detached.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemTeaActivityImage;

  @NonNull
  public final TextView itemTeaActivityTitle;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView teaActivityLocation;

  @NonNull
  public final TextView teaActivityStatus;

  private ItemSearchTeaactivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemTeaActivityImage, @NonNull TextView itemTeaActivityTitle,
      @NonNull ImageView locationIcon, @NonNull TextView subTitleText,
      @NonNull TextView teaActivityLocation, @NonNull TextView teaActivityStatus) {
    this.rootView = rootView;
    this.itemTeaActivityImage = itemTeaActivityImage;
    this.itemTeaActivityTitle = itemTeaActivityTitle;
    this.locationIcon = locationIcon;
    this.subTitleText = subTitleText;
    this.teaActivityLocation = teaActivityLocation;
    this.teaActivityStatus = teaActivityStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTeaactivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent for layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTeaactivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false. Attaching, when asked for, happens in
    // the next step and throws if parent is null.
    View root = inflater.inflate(R.layout.item_search_teaactivity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTeaactivityLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A break leaves this block with id still set to the view that was not found, so the error
    // path below needs no other state.
    missingId: {
      id = R.id.item_tea_activity_image;
      ImageView itemTeaActivityImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaActivityImage == null) {
        break missingId;
      }

      id = R.id.item_tea_activity_title;
      TextView itemTeaActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaActivityTitle == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      // The lookup uses the id exactly as the layout declares it, subTitle_text with its capital
      // T, while the field name drops the underscore.
      id = R.id.subTitle_text;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.tea_activity_location;
      TextView teaActivityLocation = ViewBindings.findChildViewById(rootView, id);
      if (teaActivityLocation == null) {
        break missingId;
      }

      id = R.id.tea_activity_status;
      TextView teaActivityStatus = ViewBindings.findChildViewById(rootView, id);
      if (teaActivityStatus == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast to ConstraintLayout throws
      // ClassCastException if the layout's root is another type.
      return new ItemSearchTeaactivityLayoutBinding((ConstraintLayout) rootView,
          itemTeaActivityImage, itemTeaActivityTitle, locationIcon, subTitleText,
          teaActivityLocation, teaActivityStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
