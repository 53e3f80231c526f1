/*
 * Wraps the send_image_preview layout, a LinearLayout holding a ViewPager and a TextView, so
 * callers reach both through typed fields instead of repeated lookups. inflate creates the view
 * tree and hands it to bind, and bind can also wrap a tree created elsewhere. Construction happens
 * only inside bind, after both lookups succeed.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zaldenor.dyfindmodule.R;

public final class SendImagePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager sendImagePager;

  @NonNull
  public final TextView sendImagePosition;

  /**
   * Private, so every instance comes from bind and therefore carries two non-null children.
   */
  private SendImagePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager sendImagePager, @NonNull TextView sendImagePosition) {
    this.rootView = rootView;
    this.sendImagePager = sendImagePager;
    this.sendImagePosition = sendImagePosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.send_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendImagePreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.send_image_pager;
      // The lookup result is cast to ViewPager at this assignment. A view with this id but of
      // another type throws ClassCastException rather than reaching the missing-view path.
      ViewPager sendImagePager = ViewBindings.findChildViewById(rootView, id);
      if (sendImagePager == null) {
        break missingId;
      }

      id = R.id.send_image_position;
      TextView sendImagePosition = ViewBindings.findChildViewById(rootView, id);
      if (sendImagePosition == null) {
        break missingId;
      }

      return new SendImagePreviewBinding((LinearLayout) rootView, sendImagePager,
          sendImagePosition);
    }
    // getResourceName turns the int id back into its resource name for the message; the
    // constructor is never reached on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
