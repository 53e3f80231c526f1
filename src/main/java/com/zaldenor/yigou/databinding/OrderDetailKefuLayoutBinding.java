/*
 * Gives typed access to the three TextViews of the order_detail_kefu_layout layout and to its
 * LinearLayout root. Either inflate method builds the view tree and passes it to bind, which looks
 * up each child by id and returns a binding only when all three are present. bind also works on a
 * view inflated elsewhere. Every field is set once and refers to a view inside the tree that
 * getRoot returns.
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

public final class OrderDetailKefuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCustomerServiceTime;

  @NonNull
  public final TextView tvServeOnline;

  @NonNull
  public final TextView tvServeTel;

  private OrderDetailKefuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCustomerServiceTime, @NonNull TextView tvServeOnline,
      @NonNull TextView tvServeTel) {
    this.rootView = rootView;
    this.tvCustomerServiceTime = tvCustomerServiceTime;
    this.tvServeOnline = tvServeOnline;
    this.tvServeTel = tvServeTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailKefuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailKefuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. attachToRoot stays false so the view is
    // added at most once, by the branch below; a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.order_detail_kefu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailKefuLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Assigning id before each lookup means that, after a break, id holds the first child not
      // found, and the later lookups are skipped.
      id = R.id.tv_customerServiceTime;
      TextView tvCustomerServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerServiceTime == null) {
        break missingId;
      }

      id = R.id.tv_serveOnline;
      TextView tvServeOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvServeOnline == null) {
        break missingId;
      }

      id = R.id.tv_serveTel;
      TextView tvServeTel = ViewBindings.findChildViewById(rootView, id);
      if (tvServeTel == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new OrderDetailKefuLayoutBinding((LinearLayout) rootView, tvCustomerServiceTime,
          tvServeOnline, tvServeTel);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
