/*
 * Binds pay_sliding_dialog_layout, a FrameLayout holding two included layouts, and exposes each
 * include as its own nested binding rather than as a plain view. bind finds each include's root by
 * ID and passes it to that layout's own bind. The dialog binding is therefore built only when both
 * includes and all of their required children exist.
 */
package com.zaldenor.dymoduleteaactivity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dymoduleteaactivity.R;

public final class PaySlidingDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding over the pay_sliding_layout include; its getRoot is the view found under
   * R.id.pay_sliding_layout.
   */
  @NonNull
  public final PaySlidingLayoutBinding paySlidingLayout;

  @NonNull
  public final PayVerificationLayoutBinding payVerifivcationLayout;

  private PaySlidingDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull PaySlidingLayoutBinding paySlidingLayout,
      @NonNull PayVerificationLayoutBinding payVerifivcationLayout) {
    this.rootView = rootView;
    this.paySlidingLayout = paySlidingLayout;
    this.payVerifivcationLayout = payVerifivcationLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySlidingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySlidingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_sliding_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySlidingDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.pay_sliding_layout;
      // Only the include's root is looked up here, as a plain View; its children are resolved by
      // the nested bind.
      View paySlidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (paySlidingLayout == null) {
        break missingId;
      }
      // The nested bind runs before the second include is searched. A missing child inside the
      // first include therefore throws from PaySlidingLayoutBinding with that child's name, and
      // the second include is never checked.
      PaySlidingLayoutBinding binding_paySlidingLayout = PaySlidingLayoutBinding.bind(paySlidingLayout);

      // Reset before the lookup, so a missing second include is reported under its own ID and not
      // under the first include's.
      id = R.id.pay_verifivcation_layout;
      View payVerifivcationLayout = ViewBindings.findChildViewById(rootView, id);
      if (payVerifivcationLayout == null) {
        break missingId;
      }
      PayVerificationLayoutBinding binding_payVerifivcationLayout = PayVerificationLayoutBinding.bind(payVerifivcationLayout);

      // Both nested bindings already exist here, so the FrameLayout cast is the last check before
      // the binding is returned.
      return new PaySlidingDialogLayoutBinding((FrameLayout) rootView, binding_paySlidingLayout,
          binding_payVerifivcationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
