/*
 * Builds typed references to the pay_type_view_layout tree, a FrameLayout root holding one
 * RadioGroup. Both inflate overloads create the tree and pass it to bind, which can also wrap a
 * tree inflated elsewhere; bind either returns a filled binding or throws.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

/**
 * 支付方式
 */
public final class PayTypeViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioGroup rgContainerPay;

  private PayTypeViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RadioGroup rgContainerPay) {
    this.rootView = rootView;
    this.rgContainerPay = rgContainerPay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayTypeViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayTypeViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false stops it from
    // attaching; attaching happens below only on request, and a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.pay_type_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayTypeViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block skips the return and lands on the throw, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.rg_container_pay;
      RadioGroup rgContainerPay = ViewBindings.findChildViewById(rootView, id);
      if (rgContainerPay == null) {
        break missingId;
      }

      return new PayTypeViewLayoutBinding((FrameLayout) rootView, rgContainerPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
