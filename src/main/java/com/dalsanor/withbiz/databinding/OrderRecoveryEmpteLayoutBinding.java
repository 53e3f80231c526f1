/*
 * Binds a layout whose ConstraintLayout root holds one ImageView and two TextViews to public final
 * fields. inflate and bind share one path: inflate produces the root, and bind finds image,
 * message1 and message2 by id and returns the filled binding or throws naming the first missing
 * one.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class OrderRecoveryEmpteLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot hands callers that type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message1;

  @NonNull
  public final TextView message2;

  private OrderRecoveryEmpteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView message1, @NonNull TextView message2) {
    this.rootView = rootView;
    this.image = image;
    this.message1 = message1;
    this.message2 = message2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRecoveryEmpteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root carries no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRecoveryEmpteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the root view itself, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.order_recovery_empte_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRecoveryEmpteLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If image is present but message1 is absent, the break leaves id at R.id.message1 and
    // message2 is never searched.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message1;
      TextView message1 = ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.message2;
      TextView message2 = ViewBindings.findChildViewById(rootView, id);
      if (message2 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a ConstraintLayout.
      return new OrderRecoveryEmpteLayoutBinding((ConstraintLayout) rootView, image, message1,
          message2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
