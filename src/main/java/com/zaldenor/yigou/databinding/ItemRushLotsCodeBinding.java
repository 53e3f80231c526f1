/*
 * Holds typed references to the five child views of the item_rush_lots_code layout, whose root is
 * a ConstraintLayout. inflate creates the tree and passes its root to bind. bind checks the views
 * in order and throws on the first one that is missing, so a returned binding has every field set.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class ItemRushLotsCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TextView tvCodeTypeTxt;

  @NonNull
  public final TextView tvLotsCode;

  @NonNull
  public final TextView tvValidityDate;

  @NonNull
  public final View vLine;

  private ItemRushLotsCodeBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull TextView tvCodeTypeTxt, @NonNull TextView tvLotsCode,
      @NonNull TextView tvValidityDate, @NonNull View vLine) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.tvCodeTypeTxt = tvCodeTypeTxt;
    this.tvLotsCode = tvLotsCode;
    this.tvValidityDate = tvValidityDate;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRushLotsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is created without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRushLotsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the layout's own root; if attachToParent is true, the
    // next step adds it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_rush_lots_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRushLotsCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Because id is assigned before each lookup, the break leaves it naming the missing view.
    // Example: with tv_lotsCode absent, cb_select and tv_codeTypeTxt pass, id is R.id.tv_lotsCode
    // at the break, and tv_validityDate and v_line are never searched.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.tv_codeTypeTxt;
      TextView tvCodeTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTypeTxt == null) {
        break missingId;
      }

      id = R.id.tv_lotsCode;
      TextView tvLotsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLotsCode == null) {
        break missingId;
      }

      id = R.id.tv_validityDate;
      TextView tvValidityDate = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityDate == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // All five views were found; the cast to ConstraintLayout fails with ClassCastException for
      // any other root type.
      return new ItemRushLotsCodeBinding((ConstraintLayout) rootView, cbSelect, tvCodeTypeTxt,
          tvLotsCode, tvValidityDate, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
