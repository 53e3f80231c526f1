/*
 * Binds a LinearLayout root with two TextViews, moneyFen and moneyYuan, to public final fields.
 * inflate builds the view tree and hands it to bind, which looks up both children by id and throws
 * if either is absent, so a returned binding always has both fields set.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class MoneyViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moneyFen;

  @NonNull
  public final TextView moneyYuan;

  private MoneyViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView moneyFen,
      @NonNull TextView moneyYuan) {
    this.rootView = rootView;
    this.moneyFen = moneyFen;
    this.moneyYuan = moneyYuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the root and supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind needs for its LinearLayout
    // cast.
    View root = inflater.inflate(R.layout.money_view_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // money_fen is tried first, so if both are absent the exception names money_fen.
    missingId: {
      id = R.id.money_fen;
      TextView moneyFen = ViewBindings.findChildViewById(rootView, id);
      if (moneyFen == null) {
        break missingId;
      }

      id = R.id.money_yuan;
      TextView moneyYuan = ViewBindings.findChildViewById(rootView, id);
      if (moneyYuan == null) {
        break missingId;
      }

      return new MoneyViewLayoutBinding((LinearLayout) rootView, moneyFen, moneyYuan);
    }
    // id still holds the identifier of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
