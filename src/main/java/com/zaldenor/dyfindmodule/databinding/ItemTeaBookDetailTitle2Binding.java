/*
 * Wraps the item_tea_book_detail_title2 layout, whose root must be a LinearLayout, in a holder
 * that exposes its one title TextView. Callers either inflate the layout here or pass an already
 * inflated view to bind, and both routes end in bind.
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

public final class ItemTeaBookDetailTitle2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView teaBookDetailTitle;

  private ItemTeaBookDetailTitle2Binding(@NonNull LinearLayout rootView,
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
  public static ItemTeaBookDetailTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeaBookDetailTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached so that the returned root is the inflated view and
    // not the parent, while the parent can still supply layout params; attaching is done by hand
    // just below.
    View root = inflater.inflate(R.layout.item_tea_book_detail_title2, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeaBookDetailTitle2Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view reports its own resource name.
    int id;
    missingId: {
      id = R.id.tea_book_detail_title;
      TextView teaBookDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (teaBookDetailTitle == null) {
        break missingId;
      }

      // The cast only succeeds if the layout's root element is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ItemTeaBookDetailTitle2Binding((LinearLayout) rootView, teaBookDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
