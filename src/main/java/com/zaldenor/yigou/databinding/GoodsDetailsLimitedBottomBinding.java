/*
 * Holds typed references to a bottom bar whose root is a LinearLayout and which contains two
 * included sections, each wrapped in its own binding class. Callers either inflate the layout,
 * which then binds it, or pass an already inflated view to bind, so both paths end in the same
 * checks. Binding resolves the two child views in a fixed order and hands each one to the nested
 * binding's bind, so a view missing deep inside either section surfaces as that nested class's
 * exception.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class GoodsDetailsLimitedBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoodsDetailsLimitedBuyBottomBinding buyBottom;

  @NonNull
  public final GoodsDetailsLimitedVasHaveChanceBottomBinding haveChanceBottom;

  private GoodsDetailsLimitedBottomBinding(@NonNull LinearLayout rootView,
      @NonNull GoodsDetailsLimitedBuyBottomBinding buyBottom,
      @NonNull GoodsDetailsLimitedVasHaveChanceBottomBinding haveChanceBottom) {
    this.rootView = rootView;
    this.buyBottom = buyBottom;
    this.haveChanceBottom = haveChanceBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailsLimitedBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailsLimitedBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for it. Attachment is
    // done by hand below, so the returned root is always the inflated view itself, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.goods_details_limited_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailsLimitedBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.buy_bottom;
      View buyBottom = ViewBindings.findChildViewById(rootView, id);
      if (buyBottom == null) {
        break missingId;
      }
      // Binding the first section here means a gap inside it throws before have_chance_bottom is
      // even looked up.
      GoodsDetailsLimitedBuyBottomBinding _buyBottom = GoodsDetailsLimitedBuyBottomBinding.bind(buyBottom);

      id = R.id.have_chance_bottom;
      View haveChanceBottom = ViewBindings.findChildViewById(rootView, id);
      if (haveChanceBottom == null) {
        break missingId;
      }
      GoodsDetailsLimitedVasHaveChanceBottomBinding _haveChanceBottom = GoodsDetailsLimitedVasHaveChanceBottomBinding.bind(haveChanceBottom);

      // The cast requires the bound view itself to be a LinearLayout; any other root class throws
      // ClassCastException instead of the missing-view exception.
      return new GoodsDetailsLimitedBottomBinding((LinearLayout) rootView, _buyBottom,
          _haveChanceBottom);
    }
    // Reached only through a break, so id holds the first id that was not found, e.g.
    // have_chance_bottom when buy_bottom exists but the second lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
