/*
 * Binds scan_review_image_4_cert, a LinearLayout root holding one TouchImageView. Inflation leads
 * into bind, which requires that view and throws an exception naming its id if it is absent.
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

public final class ScanReviewImage4CertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TouchImageView reviewImage;

  private ScanReviewImage4CertBinding(@NonNull LinearLayout rootView,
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
  public static ScanReviewImage4CertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanReviewImage4CertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, and a given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.scan_review_image_4_cert, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanReviewImage4CertBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.review_image;
      // The generic lookup returns the view as a TouchImageView; a view of another type with this
      // id would fail at that conversion.
      TouchImageView reviewImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ScanReviewImage4CertBinding((LinearLayout) rootView, reviewImage);
    }
    // Only review_image can be reported here, as a name of the form package:id/review_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
