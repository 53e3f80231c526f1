/*
 * Binds the banner_onepic_layout layout, a ConstraintLayout root holding one RoundedImageView
 * named onepicImage. inflate creates the tree and calls bind. bind looks up that single child and
 * throws if it is absent.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zaldenor.yigou.R;

public final class BannerOnepicLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView onepicImage;

  private BannerOnepicLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView onepicImage) {
    this.rootView = rootView;
    this.onepicImage = onepicImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerOnepicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerOnepicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_onepic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerOnepicLayoutBinding bind(@NonNull View rootView) {
    // id is set before the lookup so that, if onepic_image is missing, the break leaves it holding
    // that ID for the message below.
    int id;
    missingId: {
      id = R.id.onepic_image;
      // If the view found under this ID is not a RoundedImageView, the assignment throws
      // ClassCastException.
      RoundedImageView onepicImage = ViewBindings.findChildViewById(rootView, id);
      if (onepicImage == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise the cast fails.
      return new BannerOnepicLayoutBinding((ConstraintLayout) rootView, onepicImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through the break, so the message always names onepic_image.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
