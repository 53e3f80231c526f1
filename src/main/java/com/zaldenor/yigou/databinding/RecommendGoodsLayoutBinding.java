/*
 * Binds recommend_goods_layout, a LinearLayout root holding one XRecyclerView from the withbiz
 * library. The inflate overloads create the tree and pass it to bind, which looks up the list view
 * and throws if it is absent. Nothing here configures the list; the binding only hands it to
 * callers.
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

public final class RecommendGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView recommendGoodsRecy;

  /**
   * Called only from bind once the list view has been found, so recommendGoodsRecy is never null.
   */
  private RecommendGoodsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView recommendGoodsRecy) {
    this.rootView = rootView;
    this.recommendGoodsRecy = recommendGoodsRecy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; attaching is left to addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recommend_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendGoodsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a miss always reports recommend_goods_recy.
    missingId: {
      id = R.id.recommend_goods_recy;
      XRecyclerView recommendGoodsRecy = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoodsRecy == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new RecommendGoodsLayoutBinding((LinearLayout) rootView, recommendGoodsRecy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
