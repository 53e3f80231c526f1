/*
 * Binds meituan_item_header_top: a LinearLayout root holding one TextView with the tvCurrent ID.
 * The inflate overloads delegate to bind, which returns a binding only if that text view is found.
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

import com.zaldenor.dyfindmodule.R;

public final class MeituanItemHeaderTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCurrent;

  private MeituanItemHeaderTopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCurrent) {
    this.rootView = rootView;
    this.tvCurrent = tvCurrent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeituanItemHeaderTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeituanItemHeaderTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflation so that bind receives the layout root instead of the
    // parent; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.meituan_item_header_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeituanItemHeaderTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only one view is required, so any failure reports R.id.tvCurrent.
    missingId: {
      id = R.id.tvCurrent;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MeituanItemHeaderTopBinding((LinearLayout) rootView, tvCurrent);
    }
    // Turns the ID into its resource name, so the message ends in id/tvCurrent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
