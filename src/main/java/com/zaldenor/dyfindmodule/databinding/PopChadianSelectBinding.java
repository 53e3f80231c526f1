/*
 * Binds the pop_chadian_select layout to final public fields: a ShadowLayout root holding two
 * FlowLayout containers and two TextViews. Both inflate overloads funnel into bind, which is also
 * the entry point for a view inflated elsewhere. bind checks the four children in declaration
 * order and constructs the binding only when all are found, so the fields are never null on a
 * returned instance.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.FlowLayout;
import com.lihang.ShadowLayout;
import com.zaldenor.dyfindmodule.R;

public final class PopChadianSelectBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final FlowLayout flowProduction;

  @NonNull
  public final FlowLayout flowShape;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  private PopChadianSelectBinding(@NonNull ShadowLayout rootView,
      @NonNull FlowLayout flowProduction, @NonNull FlowLayout flowShape,
      @NonNull TextView tvConfirm, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.flowProduction = flowProduction;
    this.flowShape = flowShape;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChadianSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChadianSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root's layout parameters can be built from
    // it. Attaching is done separately below, and only when asked.
    View root = inflater.inflate(R.layout.pop_chadian_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChadianSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Worked case: if flow_shape and tv_reset are both absent, the break at flow_shape leaves id
    // at R.id.flow_shape. Only that name reaches the message, and tv_reset is never searched.
    missingId: {
      id = R.id.flow_production;
      FlowLayout flowProduction = ViewBindings.findChildViewById(rootView, id);
      if (flowProduction == null) {
        break missingId;
      }

      id = R.id.flow_shape;
      FlowLayout flowShape = ViewBindings.findChildViewById(rootView, id);
      if (flowShape == null) {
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

      // The cast assumes the layout's root is a ShadowLayout. Any other root type fails here with
      // ClassCastException, after all children were already found.
      return new PopChadianSelectBinding((ShadowLayout) rootView, flowProduction, flowShape,
          tvConfirm, tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
