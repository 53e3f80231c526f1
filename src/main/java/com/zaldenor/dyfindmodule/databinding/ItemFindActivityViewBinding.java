/*
 * Gives typed access to the views of the item_find_activity_view layout, so callers read final
 * fields instead of calling findViewById themselves. Both inflate overloads end in bind. bind
 * looks up the four required children and builds the binding only when every one of them is
 * present; otherwise it throws and names the id it failed on. getRoot returns the CardView that
 * must be the root element of the layout.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dyfindmodule.R;

public final class ItemFindActivityViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView activityBg;

  @NonNull
  public final ConstraintLayout activityLayout;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnView;

  private ItemFindActivityViewBinding(@NonNull CardView rootView, @NonNull ImageView activityBg,
      @NonNull ConstraintLayout activityLayout, @NonNull TextView activityTitle,
      @NonNull TextView btnView) {
    this.rootView = rootView;
    this.activityBg = activityBg;
    this.activityLayout = activityLayout;
    this.activityTitle = activityTitle;
    this.btnView = btnView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attachToRoot stays false because attaching happens below. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_find_activity_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindActivityViewBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when the labeled block is left early it
    // names the first missing view in the order checked below.
    int id;
    missingId: {
      id = R.id.activity_bg;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches.
      ImageView activityBg = ViewBindings.findChildViewById(rootView, id);
      if (activityBg == null) {
        break missingId;
      }

      id = R.id.activity_layout;
      ConstraintLayout activityLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLayout == null) {
        break missingId;
      }

      id = R.id.activity_title;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_view;
      TextView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a CardView; another root type throws
      // ClassCastException even when all four children were found.
      return new ItemFindActivityViewBinding((CardView) rootView, activityBg, activityLayout,
          activityTitle, btnView);
    }
    // getResourceName gives the full name, of the form package:id/activity_bg, which becomes the
    // text of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
