/*
 * Binds the logistics-info layout's views to typed fields. inflate loads the layout and passes its
 * root to bind, which looks up the back icon, the recycler and the title text by id and throws,
 * naming the id, as soon as one is not found. The result holds final references, so callers reach
 * these views without repeated lookups.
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

import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.yigou.R;

public final class ActivityLogisticsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logisticsBack;

  @NonNull
  public final XRecyclerView logisticsRecycler;

  @NonNull
  public final TextView titleText;

  private ActivityLogisticsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView logisticsBack, @NonNull XRecyclerView logisticsRecycler,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.logisticsBack = logisticsBack;
    this.logisticsRecycler = logisticsRecycler;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attach is always
    // false here and is done by hand below.
    View root = inflater.inflate(R.layout.activity_logistics_info, parent, false);
    // Asking to attach with a null parent makes addView throw NullPointerException, so a parent is
    // required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsInfoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.logistics_back;
      ImageView logisticsBack = ViewBindings.findChildViewById(rootView, id);
      if (logisticsBack == null) {
        break missingId;
      }

      id = R.id.logistics_recycler;
      XRecyclerView logisticsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (logisticsRecycler == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails with ClassCastException.
      return new ActivityLogisticsInfoBinding((LinearLayout) rootView, logisticsBack,
          logisticsRecycler, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
