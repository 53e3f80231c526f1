/*
 * Binds the activity_security_center layout, whose root is a ConstraintLayout, exposing only the
 * included head bar as a nested binding and one TextView. inflate delegates to bind, which looks
 * up the two ids and throws NullPointerException naming the first one that is absent.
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

public final class ActivitySecurityCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeHeadbarBinding tollbar;

  @NonNull
  public final TextView tvCloseAccount;

  private ActivitySecurityCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeHeadbarBinding tollbar, @NonNull TextView tvCloseAccount) {
    this.rootView = rootView;
    this.tollbar = tollbar;
    this.tvCloseAccount = tvCloseAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_security_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The head bar is looked up first, so if both it and tv_closeAccount are missing, the
      // exception names tollbar. Its nested binding is created before the second lookup starts.
      id = R.id.tollbar;
      View tollbar = ViewBindings.findChildViewById(rootView, id);
      if (tollbar == null) {
        break missingId;
      }
      IncludeHeadbarBinding binding_tollbar = IncludeHeadbarBinding.bind(tollbar);

      id = R.id.tv_closeAccount;
      TextView tvCloseAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseAccount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, unlike the LinearLayout roots of the other layouts,
      // so bind must receive this layout's own root or the cast throws ClassCastException.
      return new ActivitySecurityCenterBinding((ConstraintLayout) rootView, binding_tollbar,
          tvCloseAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
