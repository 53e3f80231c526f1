/*
 * Inflates the scan_review_image layout and holds typed references to its LinearLayout root and to
 * the TouchImageView with id review_image. Both inflate overloads end in bind, which finds the
 * child, casts the root and builds the binding. When the child cannot be found, bind throws an
 * exception naming the id, so no instance ever has a null field.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.customview.TouchImageView;

public final class ScanReviewImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TouchImageView reviewImage;

  private ScanReviewImageBinding(@NonNull LinearLayout rootView,
      @NonNull TouchImageView reviewImage) {
    this.rootView = rootView;
    this.reviewImage = reviewImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanReviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanReviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while the
    // returned view stays the layout's own root. Attaching happens separately on the next lines.
    View root = inflater.inflate(R.layout.scan_review_image, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent. The one-argument overload passes false,
      // so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanReviewImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.review_image;
      TouchImageView reviewImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, and any other root type throws
      // ClassCastException here.
      return new ScanReviewImageBinding((LinearLayout) rootView, reviewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
