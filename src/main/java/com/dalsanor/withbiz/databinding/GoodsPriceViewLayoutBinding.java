/*
 * Holds typed references to the eight named children of an inflated price layout whose root is a
 * LinearLayout, among them the symbol, integer and decimal text views and the currency-count row.
 * Both inflate methods end in bind, and callers with an existing root can call bind directly. bind
 * looks up every child once, so the public fields are fixed after construction and none is null. A
 * missing child stops binding with an exception instead of producing a partly filled instance.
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

public final class GoodsPriceViewLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return it without a cast; bind's cast makes that type
   * hold.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currencyCountView;

  @NonNull
  public final TextView decimalView;

  @NonNull
  public final TextView integerView;

  @NonNull
  public final LinearLayout llCurrencyCount;

  @NonNull
  public final TextView symbolView;

  @NonNull
  public final TextView tvCurrencyCountConstant;

  @NonNull
  public final TextView tvCurrencyCountConstant2;

  @NonNull
  public final TextView tvPlusConstant;

  /**
   * Private, so each instance comes from bind after all eight lookups succeeded.
   */
  private GoodsPriceViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currencyCountView, @NonNull TextView decimalView,
      @NonNull TextView integerView, @NonNull LinearLayout llCurrencyCount,
      @NonNull TextView symbolView, @NonNull TextView tvCurrencyCountConstant,
      @NonNull TextView tvCurrencyCountConstant2, @NonNull TextView tvPlusConstant) {
    this.rootView = rootView;
    this.currencyCountView = currencyCountView;
    this.decimalView = decimalView;
    this.integerView = integerView;
    this.llCurrencyCount = llCurrencyCount;
    this.symbolView = symbolView;
    this.tvCurrencyCountConstant = tvCurrencyCountConstant;
    this.tvCurrencyCountConstant2 = tvCurrencyCountConstant2;
    this.tvPlusConstant = tvPlusConstant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsPriceViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsPriceViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. The explicit addView below attaches it only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.goods_price_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsPriceViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in a fixed order, and the first null leaves the labeled block with id still
    // holding that child's id. For example, if currencyCount_view is found but decimal_view is
    // not, id is R.id.decimal_view when the block exits and later lookups are skipped.
    missingId: {
      id = R.id.currencyCount_view;
      TextView currencyCountView = ViewBindings.findChildViewById(rootView, id);
      if (currencyCountView == null) {
        break missingId;
      }

      id = R.id.decimal_view;
      TextView decimalView = ViewBindings.findChildViewById(rootView, id);
      if (decimalView == null) {
        break missingId;
      }

      id = R.id.integer_view;
      TextView integerView = ViewBindings.findChildViewById(rootView, id);
      if (integerView == null) {
        break missingId;
      }

      id = R.id.ll_currencyCount;
      LinearLayout llCurrencyCount = ViewBindings.findChildViewById(rootView, id);
      if (llCurrencyCount == null) {
        break missingId;
      }

      id = R.id.symbol_view;
      TextView symbolView = ViewBindings.findChildViewById(rootView, id);
      if (symbolView == null) {
        break missingId;
      }

      id = R.id.tv_currencyCount_constant;
      TextView tvCurrencyCountConstant = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyCountConstant == null) {
        break missingId;
      }

      id = R.id.tv_currencyCount_constant2;
      TextView tvCurrencyCountConstant2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyCountConstant2 == null) {
        break missingId;
      }

      id = R.id.tv_plus_constant;
      TextView tvPlusConstant = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusConstant == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when every child was
      // found.
      return new GoodsPriceViewLayoutBinding((LinearLayout) rootView, currencyCountView,
          decimalView, integerView, llCurrencyCount, symbolView, tvCurrencyCountConstant,
          tvCurrencyCountConstant2, tvPlusConstant);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like package:id/decimal_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
