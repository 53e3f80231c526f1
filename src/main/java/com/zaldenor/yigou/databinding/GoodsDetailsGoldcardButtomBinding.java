/*
 * Binds goods_details_goldcard_buttom, a RelativeLayout whose one required child is a TextView.
 * inflate creates the tree and calls bind, which returns the binding or throws
 * NullPointerException naming goods_details_buy_state when that id is absent.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class GoodsDetailsGoldcardButtomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView goodsDetailsBuyState;

  private GoodsDetailsGoldcardButtomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView goodsDetailsBuyState) {
    this.rootView = rootView;
    this.goodsDetailsBuyState = goodsDetailsBuyState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailsGoldcardButtomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailsGoldcardButtomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_details_goldcard_buttom, parent, false);
    // A true attachToParent needs a non-null parent. The root is added by hand, so the return
    // value stays the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailsGoldcardButtomBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, goods_details_buy_state is the only id the error path can report.
    missingId: {
      id = R.id.goods_details_buy_state;
      TextView goodsDetailsBuyState = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsBuyState == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root type throws ClassCastException here.
      return new GoodsDetailsGoldcardButtomBinding((RelativeLayout) rootView, goodsDetailsBuyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
