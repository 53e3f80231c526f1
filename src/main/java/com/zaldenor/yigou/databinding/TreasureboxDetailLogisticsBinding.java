/*
 * Gives typed access to the three TextViews of the treasurebox_detail_logistics layout under its
 * LinearLayout root. Inflating goes through bind, which checks the children in the order skip2box,
 * treasure_detail_biztitle, treasure_detail_title and either returns a complete binding or throws.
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

public final class TreasureboxDetailLogisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView skip2box;

  @NonNull
  public final TextView treasureDetailBiztitle;

  @NonNull
  public final TextView treasureDetailTitle;

  private TreasureboxDetailLogisticsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView skip2box, @NonNull TextView treasureDetailBiztitle,
      @NonNull TextView treasureDetailTitle) {
    this.rootView = rootView;
    this.skip2box = skip2box;
    this.treasureDetailBiztitle = treasureDetailBiztitle;
    this.treasureDetailTitle = treasureDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasureboxDetailLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the root comes back detached and without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreasureboxDetailLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.treasurebox_detail_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasureboxDetailLogisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.skip2box;
      // findChildViewById searches only the views below rootView, not rootView itself, and returns
      // null when none of them carries the id.
      TextView skip2box = ViewBindings.findChildViewById(rootView, id);
      if (skip2box == null) {
        break missingId;
      }

      id = R.id.treasure_detail_biztitle;
      TextView treasureDetailBiztitle = ViewBindings.findChildViewById(rootView, id);
      if (treasureDetailBiztitle == null) {
        break missingId;
      }

      id = R.id.treasure_detail_title;
      TextView treasureDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (treasureDetailTitle == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups. If the layout's root is not a LinearLayout,
      // this throws ClassCastException instead of the missing-view exception.
      return new TreasureboxDetailLogisticsBinding((LinearLayout) rootView, skip2box,
          treasureDetailBiztitle, treasureDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If two views are missing, for example skip2box and treasure_detail_title, only skip2box is
    // named, because the first null ends the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
