/*
 * Binds the tea_house_header layout, a LinearLayout root with one required child, house_top_line,
 * kept as a plain View. bind checks that single lookup directly and throws if it is absent.
 * inflate creates the layout and passes its root to bind.
 */
package com.zaldenor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.home.R;

public final class TeaHouseHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View houseTopLine;

  private TeaHouseHeaderBinding(@NonNull LinearLayout rootView, @NonNull View houseTopLine) {
    this.rootView = rootView;
    this.houseTopLine = houseTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeaHouseHeaderBinding bind(@NonNull View rootView) {
    View houseTopLine = ViewBindings.findChildViewById(rootView, R.id.house_top_line);
    if (houseTopLine == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.house_top_line);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a LinearLayout, while the found line may be any View
    // subclass.
    return new TeaHouseHeaderBinding((LinearLayout) rootView, houseTopLine);
  }

  @NonNull
  public static TeaHouseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeaHouseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tea_house_header, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
