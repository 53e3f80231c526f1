/*
 * Binds the layout_indicator tree, whose root is a ConstraintLayout, to its required text and
 * image views and to the root itself. bind looks up four children by ID in order and throws a
 * NullPointerException with the resource name of the first one missing. indicatorDecor is not
 * looked up. bind sets it to the root, so it and getRoot() return the same object.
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

import com.zaldenor.dy_module_teamoments.R;

public final class LayoutIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentPosition;

  @NonNull
  public final ImageView download;

  @NonNull
  public final TextView imageNum;

  /**
   * This is the same object as rootView, so changing it, for example hiding it, affects every view
   * in this binding.
   */
  @NonNull
  public final ConstraintLayout indicatorDecor;

  @NonNull
  public final ImageView titleBack;

  private LayoutIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentPosition, @NonNull ImageView download, @NonNull TextView imageNum,
      @NonNull ConstraintLayout indicatorDecor, @NonNull ImageView titleBack) {
    this.rootView = rootView;
    this.currentPosition = currentPosition;
    this.download = download;
    this.imageNum = imageNum;
    this.indicatorDecor = indicatorDecor;
    this.titleBack = titleBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. The root is added with addView only when attachToParent is
   * true, which then needs a non-null parent.
   */
  @NonNull
  public static LayoutIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks is current_position, download, image_num, then title_back. A missing
   * download view therefore yields an error naming download, even if title_back is also absent.
   */
  @NonNull
  public static LayoutIndicatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.current_position;
      TextView currentPosition = ViewBindings.findChildViewById(rootView, id);
      if (currentPosition == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.image_num;
      TextView imageNum = ViewBindings.findChildViewById(rootView, id);
      if (imageNum == null) {
        break missingId;
      }

      // There is no ID check at this step. id still holds image_num's value, which does no harm
      // because the next step overwrites it before any break can occur.
      ConstraintLayout indicatorDecor = (ConstraintLayout) rootView;

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      // Reached after four successful lookups. This is the second cast of the root; the first, for
      // indicatorDecor, has already thrown a ClassCastException if the type is wrong.
      return new LayoutIndicatorBinding((ConstraintLayout) rootView, currentPosition, download,
          imageNum, indicatorDecor, titleBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
