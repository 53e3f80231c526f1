/*
 * Binds goods_details_box_bottom, a LinearLayout root with an inner LinearLayout and a TextView.
 * inflate builds the tree and hands it to bind. bind checks exchange_box_layout, then
 * tea_expo_text, and either returns the binding or throws NullPointerException naming the first
 * missing id.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class GoodsDetailsBoxBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout exchangeBoxLayout;

  @NonNull
  public final TextView teaExpoText;

  private GoodsDetailsBoxBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout exchangeBoxLayout, @NonNull TextView teaExpoText) {
    this.rootView = rootView;
    this.exchangeBoxLayout = exchangeBoxLayout;
    this.teaExpoText = teaExpoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailsBoxBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailsBoxBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so the inflated root is
    // what reaches bind.
    View root = inflater.inflate(R.layout.goods_details_box_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailsBoxBottomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that failed.
    missingId: {
      id = R.id.exchange_box_layout;
      LinearLayout exchangeBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchangeBoxLayout == null) {
        break missingId;
      }

      id = R.id.tea_expo_text;
      TextView teaExpoText = ViewBindings.findChildViewById(rootView, id);
      if (teaExpoText == null) {
        break missingId;
      }

      // The root and exchangeBoxLayout are both LinearLayouts. rootView must be one, or this cast
      // throws ClassCastException.
      return new GoodsDetailsBoxBottomBinding((LinearLayout) rootView, exchangeBoxLayout,
          teaExpoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
