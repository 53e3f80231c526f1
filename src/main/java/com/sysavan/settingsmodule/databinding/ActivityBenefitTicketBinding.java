/*
 * View binding for the benefit ticket layout: two text views and a LinearLayout container, held as
 * final fields beside a LinearLayout root. Both inflate overloads end in bind. bind looks up the
 * three ids in order and returns the binding only if all are found; otherwise it throws with the
 * resource name of the first missing id.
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

public final class ActivityBenefitTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView usertotalyestaecoinTv;

  @NonNull
  public final TextView useryestaecoinTv;

  @NonNull
  public final LinearLayout zaldenorCurrencyDesLayout;

  private ActivityBenefitTicketBinding(@NonNull LinearLayout rootView,
      @NonNull TextView usertotalyestaecoinTv, @NonNull TextView useryestaecoinTv,
      @NonNull LinearLayout zaldenorCurrencyDesLayout) {
    this.rootView = rootView;
    this.usertotalyestaecoinTv = usertotalyestaecoinTv;
    this.useryestaecoinTv = useryestaecoinTv;
    this.zaldenorCurrencyDesLayout = zaldenorCurrencyDesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBenefitTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attach; the caller must add the returned root to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBenefitTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and attaching is done by addView below. So
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_benefit_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBenefitTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.usertotalyestaecoin_tv;
      TextView usertotalyestaecoinTv = ViewBindings.findChildViewById(rootView, id);
      if (usertotalyestaecoinTv == null) {
        break missingId;
      }

      id = R.id.useryestaecoin_tv;
      TextView useryestaecoinTv = ViewBindings.findChildViewById(rootView, id);
      if (useryestaecoinTv == null) {
        break missingId;
      }

      id = R.id.zaldenor_currency_des_layout;
      // Typed as LinearLayout, so the view with this id must be one, or the generic return of
      // findChildViewById fails with a ClassCastException at this assignment.
      LinearLayout zaldenorCurrencyDesLayout = ViewBindings.findChildViewById(rootView, id);
      if (zaldenorCurrencyDesLayout == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new ActivityBenefitTicketBinding((LinearLayout) rootView, usertotalyestaecoinTv,
          useryestaecoinTv, zaldenorCurrencyDesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
