/*
 * Gives typed access to the single TextView of the treasurebox_detail_standard layout, which has a
 * LinearLayout root; both inflate methods hand the inflated root to bind.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class TreasureboxDetailStandardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView treasureDetailTitle;

  private TreasureboxDetailStandardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView treasureDetailTitle) {
    this.rootView = rootView;
    this.treasureDetailTitle = treasureDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasureboxDetailStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreasureboxDetailStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent from being returned in place of the root. The parent, when
    // given, still provides layout params, and a true attachToParent then adds the root by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.treasurebox_detail_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasureboxDetailStandardBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block: a single null check throws right
    // away, naming treasure_detail_title through its resource name.
    int id = R.id.treasure_detail_title;
    TextView treasureDetailTitle = ViewBindings.findChildViewById(rootView, id);
    if (treasureDetailTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException when the bound tree's root is not a LinearLayout.
    return new TreasureboxDetailStandardBinding((LinearLayout) rootView, treasureDetailTitle);
  }
}
