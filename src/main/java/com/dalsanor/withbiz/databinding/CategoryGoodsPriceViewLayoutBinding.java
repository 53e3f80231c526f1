/*
 * Wraps a layout rooted in a LinearLayout and keeps typed references to eight of its text and
 * layout children. inflate creates the tree and hands it to bind, which finds every child by id in
 * a fixed order and only then calls the private constructor. Callers get an instance only when all
 * eight views exist; otherwise bind throws, naming the first id it could not find.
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

public final class CategoryGoodsPriceViewLayoutBinding implements ViewBinding {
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
   * Private so that instances come only from bind, after each reference has been checked as
   * non-null.
   */
  private CategoryGoodsPriceViewLayoutBinding(@NonNull LinearLayout rootView,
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
  public static CategoryGoodsPriceViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so the layout's own
    // width and height on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryGoodsPriceViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching is done afterwards so that bind receives the
    // inflated root, and a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.category_goods_price_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryGoodsPriceViewLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    // id always holds the id being looked up, so the throw below reports exactly the view that
    // broke out. For example, if the first five are found and tv_currencyCount_constant is not,
    // the message names that id.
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

      // The cast needs the root to be a LinearLayout; another root type ends in
      // ClassCastException, not the missing-view message.
      return new CategoryGoodsPriceViewLayoutBinding((LinearLayout) rootView, currencyCountView,
          decimalView, integerView, llCurrencyCount, symbolView, tvCurrencyCountConstant,
          tvCurrencyCountConstant2, tvPlusConstant);
    }
    // getResourceName turns the integer id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
