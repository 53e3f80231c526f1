/*
 * Holds typed references to the views of the pop_chadian_search layout: a RecyclerView and two
 * TextViews under a LinearLayout root. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or pass an already inflated view straight to bind.
 * bind resolves every required child in a fixed order and only then builds the instance, so a
 * binding never exists with a missing view. The first absent id aborts with a NullPointerException
 * that names it.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dyfindmodule.R;

public final class PopChadianSearchBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot; it is the exact view bind received,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvConditionPop;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  private PopChadianSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvConditionPop, @NonNull TextView tvConfirm,
      @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.rvConditionPop = rvConditionPop;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChadianSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated with no container to build its layout
    // parameters from and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChadianSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_chadian_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChadianSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.rv_condition_pop;
      RecyclerView rvConditionPop = ViewBindings.findChildViewById(rootView, id);
      if (rvConditionPop == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      return new PopChadianSearchBinding((LinearLayout) rootView, rvConditionPop, tvConfirm,
          tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
