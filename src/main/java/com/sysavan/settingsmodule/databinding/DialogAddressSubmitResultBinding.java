/*
 * Binds the dialog_address_submit_result layout, a LinearLayout root with one required TextView,
 * tvHintInfo. The inflate overloads create the tree and call bind, which returns the binding or
 * throws a NullPointerException naming tv_hintInfo when that view is absent.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;

@SuppressWarnings("unused")
public final class DialogAddressSubmitResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHintInfo;

  /**
   * Private; bind supplies both views only after the lookup succeeds.
   */
  private DialogAddressSubmitResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHintInfo) {
    this.rootView = rootView;
    this.tvHintInfo = tvHintInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressSubmitResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressSubmitResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is this layout's LinearLayout; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_address_submit_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressSubmitResultBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, its id is reported.
    int id;
    missingId: {
      id = R.id.tv_hintInfo;
      TextView tvHintInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHintInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogAddressSubmitResultBinding((LinearLayout) rootView, tvHintInfo);
    }
    // Reached only when tv_hintInfo was not found; the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
