/*
 * Gives typed access to the single XRecyclerView in the special goods layout. Both inflate
 * overloads end in bind, which requires that view as a descendant of the LinearLayout root and
 * otherwise throws a NullPointerException naming its id.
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

import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.yigou.R;

public final class ActivityGoodsSpecicalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView goodsSpecialRecy;

  private ActivityGoodsSpecicalBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView goodsSpecialRecy) {
    this.rootView = rootView;
    this.goodsSpecialRecy = goodsSpecialRecy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsSpecicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsSpecicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the root passed to bind is the inflated top view,
    // never the parent.
    View root = inflater.inflate(R.layout.activity_goods_specical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsSpecicalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.goods_special_recy;
      XRecyclerView goodsSpecialRecy = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecialRecy == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root of a type other than LinearLayout raises
      // ClassCastException.
      return new ActivityGoodsSpecicalBinding((LinearLayout) rootView, goodsSpecialRecy);
    }
    // With only one lookup, this point is reached only when goods_special_recy is absent, so the
    // message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
