/*
 * Wraps the my_add_sub_layout_4_limited layout in typed fields for two ImageViews and a TextView
 * under a LinearLayout root. inflate loads the layout and passes the root to bind, and bind can
 * also take a root inflated elsewhere. The binding is built only after all three views are found;
 * if one is absent, bind throws a NullPointerException naming the first missing id.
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

public final class MyAddSubLayout4LimitedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addSubViewAdd;

  @NonNull
  public final TextView addSubViewNumber;

  @NonNull
  public final ImageView addSubViewSub;

  /**
   * Only bind calls this, after confirming that all three views exist.
   */
  private MyAddSubLayout4LimitedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addSubViewAdd, @NonNull TextView addSubViewNumber,
      @NonNull ImageView addSubViewSub) {
    this.rootView = rootView;
    this.addSubViewAdd = addSubViewAdd;
    this.addSubViewNumber = addSubViewNumber;
    this.addSubViewSub = addSubViewSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAddSubLayout4LimitedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching and then added to parent only when attachToParent is
   * true; in that case parent must be non-null.
   */
  @NonNull
  public static MyAddSubLayout4LimitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_add_sub_layout_4_limited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAddSubLayout4LimitedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // Checks add, number and sub in that order. If add_sub_view_add is missing, the error names it
    // even when the other two are also absent.
    missingId:
    {
      id = R.id.add_sub_view_add;
      ImageView addSubViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (addSubViewAdd == null) {
        break missingId;
      }

      id = R.id.add_sub_view_number;
      TextView addSubViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (addSubViewNumber == null) {
        break missingId;
      }

      id = R.id.add_sub_view_sub;
      ImageView addSubViewSub = ViewBindings.findChildViewById(rootView, id);
      if (addSubViewSub == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after the three
      // lookups have succeeded.
      return new MyAddSubLayout4LimitedBinding((LinearLayout) rootView, addSubViewAdd,
          addSubViewNumber, addSubViewSub);
    }
    // Converts the failing numeric id to its full resource name so the exception says which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
