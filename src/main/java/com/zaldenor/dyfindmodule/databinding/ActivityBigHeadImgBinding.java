/*
 * Holds typed references to the four views of the large head image layout: an offset container,
 * the photo image and two text actions. inflate builds the layout and passes the root to bind.
 * bind resolves each view by ID in order and either returns the holder or throws
 * NullPointerException with the first missing ID.
 */
package com.zaldenor.dyfindmodule.databinding;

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

import com.zaldenor.dyfindmodule.R;

public final class ActivityBigHeadImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout needOffsetView;

  @NonNull
  public final ImageView personPhotoImage;

  @NonNull
  public final TextView savePhotoCancel;

  @NonNull
  public final TextView savePhotoTosd;

  private ActivityBigHeadImgBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout needOffsetView, @NonNull ImageView personPhotoImage,
      @NonNull TextView savePhotoCancel, @NonNull TextView savePhotoTosd) {
    this.rootView = rootView;
    this.needOffsetView = needOffsetView;
    this.personPhotoImage = personPhotoImage;
    this.savePhotoCancel = savePhotoCancel;
    this.savePhotoTosd = savePhotoTosd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBigHeadImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBigHeadImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the root is added afterwards when
    // requested; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_big_head_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBigHeadImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order. The first null breaks out of the block with id left on that
    // view, so the error always names the earliest missing one.
    missingId: {
      id = R.id.needOffsetView;
      RelativeLayout needOffsetView = ViewBindings.findChildViewById(rootView, id);
      if (needOffsetView == null) {
        break missingId;
      }

      id = R.id.person_photo_image;
      ImageView personPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (personPhotoImage == null) {
        break missingId;
      }

      id = R.id.save_photo_cancel;
      TextView savePhotoCancel = ViewBindings.findChildViewById(rootView, id);
      if (savePhotoCancel == null) {
        break missingId;
      }

      id = R.id.save_photo_tosd;
      TextView savePhotoTosd = ViewBindings.findChildViewById(rootView, id);
      if (savePhotoTosd == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must be a RelativeLayout for the cast to
      // succeed.
      return new ActivityBigHeadImgBinding((RelativeLayout) rootView, needOffsetView,
          personPhotoImage, savePhotoCancel, savePhotoTosd);
    }
    // getResourceName turns the failing ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
