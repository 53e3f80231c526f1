/*
 * Binds show_return_yc_layout, a LinearLayout holding a close image and two text views, so callers
 * can use typed fields instead of findViewById. inflate builds the tree and passes it to bind.
 * bind finds iv_close, show_pop_price_title and show_pop_yc in that order and either returns the
 * binding or throws for the first one absent.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class ShowReturnYcLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView showPopPriceTitle;

  @NonNull
  public final TextView showPopYc;

  /**
   * Private and reached only from bind once all three views are found, so the fields are never
   * null.
   */
  private ShowReturnYcLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView showPopPriceTitle, @NonNull TextView showPopYc) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.showPopPriceTitle = showPopPriceTitle;
    this.showPopYc = showPopYc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowReturnYcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowReturnYcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root LinearLayout itself, which bind needs for its
    // cast; addView below then attaches it when asked.
    View root = inflater.inflate(R.layout.show_return_yc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowReturnYcLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.show_pop_price_title;
      TextView showPopPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (showPopPriceTitle == null) {
        break missingId;
      }

      id = R.id.show_pop_yc;
      TextView showPopYc = ViewBindings.findChildViewById(rootView, id);
      if (showPopYc == null) {
        break missingId;
      }

      return new ShowReturnYcLayoutBinding((LinearLayout) rootView, ivClose, showPopPriceTitle,
          showPopYc);
    }
    // If show_pop_yc alone is absent, id is R.id.show_pop_yc here and the message ends with its
    // package:id/show_pop_yc name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
