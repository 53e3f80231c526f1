/*
 * Holds the views of the item_tea_book_detail_title layout: a LinearLayout root and a single title
 * TextView. Both inflate overloads inflate the layout detached, optionally add it to the parent,
 * and hand the result to bind, which finds the title by id or throws with that id's resource name.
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

public final class ItemTeaBookDetailTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView teaBookDetailTitle;

  private ItemTeaBookDetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView teaBookDetailTitle) {
    this.rootView = rootView;
    this.teaBookDetailTitle = teaBookDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeaBookDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeaBookDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the item view itself; the
    // parent, if any, is still used for layout params.
    View root = inflater.inflate(R.layout.item_tea_book_detail_title, parent, false);
    // A true flag with a null parent fails in addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeaBookDetailTitleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view reports its own resource name.
    int id;
    missingId: {
      id = R.id.tea_book_detail_title;
      TextView teaBookDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (teaBookDetailTitle == null) {
        break missingId;
      }

      // Reaching this line means the lookup found the title; the root cast assumes the layout's
      // root is a LinearLayout.
      return new ItemTeaBookDetailTitleBinding((LinearLayout) rootView, teaBookDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
