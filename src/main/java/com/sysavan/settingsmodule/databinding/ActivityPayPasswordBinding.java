/*
 * Wraps the activity_pay_password layout, exposing its head bar binding, the forget and modify pay
 * password text views and a divider view as final fields. inflate builds the tree and passes its
 * root to bind. bind looks up the four children in a fixed order and returns an instance only if
 * all are present; otherwise it throws, naming the first id that was not found.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;
import com.dalsanor.withbiz.databinding.IncludeHeadbarBinding;

public final class ActivityPayPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeHeadbarBinding tollbar;

  @NonNull
  public final TextView tvForgetPayPassword;

  @NonNull
  public final TextView tvModifyPayPassword;

  /**
   * Typed as a plain View, so no widget-specific methods are available on it.
   */
  @NonNull
  public final View vLine1;

  private ActivityPayPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeHeadbarBinding tollbar, @NonNull TextView tvForgetPayPassword,
      @NonNull TextView tvModifyPayPassword, @NonNull View vLine1) {
    this.rootView = rootView;
    this.tollbar = tollbar;
    this.tvForgetPayPassword = tvForgetPayPassword;
    this.tvModifyPayPassword = tvModifyPayPassword;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, leaving the root detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_password, parent, false);
    // When true, parent must be non-null; the inflater itself never attaches, so bind always
    // receives the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order is tollbar, tv_forgetPayPassword, tv_modifyPayPassword, v_line1; if two are
    // missing, only the earlier one in this order is reported.
    missingId: {
      id = R.id.tollbar;
      View tollbar = ViewBindings.findChildViewById(rootView, id);
      if (tollbar == null) {
        break missingId;
      }
      // The head bar view gets its own binding here, before the remaining three lookups run.
      IncludeHeadbarBinding binding_tollbar = IncludeHeadbarBinding.bind(tollbar);

      id = R.id.tv_forgetPayPassword;
      TextView tvForgetPayPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPayPassword == null) {
        break missingId;
      }

      id = R.id.tv_modifyPayPassword;
      TextView tvModifyPayPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPayPassword == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // The cast means bind rejects a root that is not a ConstraintLayout even when every child id
      // is found.
      return new ActivityPayPasswordBinding((ConstraintLayout) rootView, binding_tollbar,
          tvForgetPayPassword, tvModifyPayPassword, vLine1);
    }
    // Reached only through a break, so id names the failing view and getResourceName gives its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
