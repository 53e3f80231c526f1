/*
 * Holds the views of the treasure box detail layout: a baseline view, a custom indicator, a no_box
 * text and a RecyclerView, all under a LinearLayout root. Creation runs from inflate to bind, and
 * bind checks the four ids in field order, throwing on the first one that is absent.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.TreasureIndicatorView;

public final class ActivityTreasureboxDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View baseline;

  @NonNull
  public final TreasureIndicatorView magicIndicatorView;

  @NonNull
  public final TextView noBox;

  @NonNull
  public final RecyclerView recyclerview;

  private ActivityTreasureboxDetailBinding(@NonNull LinearLayout rootView, @NonNull View baseline,
      @NonNull TreasureIndicatorView magicIndicatorView, @NonNull TextView noBox,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.baseline = baseline;
    this.magicIndicatorView = magicIndicatorView;
    this.noBox = noBox;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTreasureboxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTreasureboxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is attached by hand below so that
    // bind can work on it directly.
    View root = inflater.inflate(R.layout.activity_treasurebox_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTreasureboxDetailBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // baseline is typed as a plain View, so a view of any class with this id satisfies the
      // lookup.
      id = R.id.baseline;
      View baseline = ViewBindings.findChildViewById(rootView, id);
      if (baseline == null) {
        break missingId;
      }

      id = R.id.magicIndicatorView;
      // The lookup's generic type is inferred from the variable. A view of another class with this
      // id therefore throws ClassCastException instead of taking the missing-view path.
      TreasureIndicatorView magicIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorView == null) {
        break missingId;
      }

      id = R.id.no_box;
      TextView noBox = ViewBindings.findChildViewById(rootView, id);
      if (noBox == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityTreasureboxDetailBinding((LinearLayout) rootView, baseline,
          magicIndicatorView, noBox, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
