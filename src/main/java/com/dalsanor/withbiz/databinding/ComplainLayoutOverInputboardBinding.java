/*
 * Gives typed access to the two TextViews of the complain_layout_over_inputboard layout, whose
 * root is a RelativeLayout. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each required child by id and builds the object through the private constructor,
 * or throws when a child is absent.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class ComplainLayoutOverInputboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvOverCount;

  @NonNull
  public final TextView tvTotalCount;

  private ComplainLayoutOverInputboardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvOverCount, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.tvOverCount = tvOverCount;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static ComplainLayoutOverInputboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplainLayoutOverInputboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attaching is left
    // to the branch below.
    View root = inflater.inflate(R.layout.complain_layout_over_inputboard, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplainLayoutOverInputboardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child that is missing.
    int id;
    missingId: {
      id = R.id.tv_over_count;
      TextView tvOverCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOverCount == null) {
        break missingId;
      }
      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }
      return new ComplainLayoutOverInputboardBinding((RelativeLayout) rootView, tvOverCount,
          tvTotalCount);
    }
    // If tv_over_count is found but tv_total_count is not, id still holds R.id.tv_total_count
    // here, so the message ends with its full package:id/tv_total_count name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
