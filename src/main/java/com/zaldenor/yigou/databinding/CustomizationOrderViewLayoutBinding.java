/*
 * Binds the customization_order_view_layout layout, a LinearLayout root with one TextView
 * (tv_customization_des), to typed fields. inflate creates the view tree and passes it to bind.
 * bind throws a NullPointerException naming that id if the TextView is missing, and otherwise
 * returns a binding with both views set.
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

@SuppressWarnings("all")
public final class CustomizationOrderViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCustomizationDes;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after the
   * lookup has succeeded.
   */
  private CustomizationOrderViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCustomizationDes) {
    this.rootView = rootView;
    this.tvCustomizationDes = tvCustomizationDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizationOrderViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizationOrderViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach false so it only supplies layout parameters. addView below
    // attaches the view and throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.customization_order_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizationOrderViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_customization_des;
      TextView tvCustomizationDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomizationDes == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CustomizationOrderViewLayoutBinding((LinearLayout) rootView, tvCustomizationDes);
    }
    // Reached only on a failed lookup, where id still holds tv_customization_des. It is turned
    // into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
