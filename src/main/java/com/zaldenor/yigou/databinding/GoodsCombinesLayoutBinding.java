/*
 * Holds the views of goods_combines_layout: a RecyclerView, a LinearLayout and a TextView, all
 * looked up once at bind time. inflate creates the tree and hands it to bind. bind checks the
 * three ids in a fixed order and calls the private constructor only when every one resolves, so a
 * constructed instance never has a null field.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class GoodsCombinesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView goodsCombinesRecycle;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView moreText;

  private GoodsCombinesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView goodsCombinesRecycle, @NonNull LinearLayout moreLayout,
      @NonNull TextView moreText) {
    this.rootView = rootView;
    this.goodsCombinesRecycle = goodsCombinesRecycle;
    this.moreLayout = moreLayout;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsCombinesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsCombinesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's layout params apply to the root,
    // yet still returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.goods_combines_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsCombinesLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order of checks decides which id is reported. If more_layout and more_text are both
    // absent, only more_layout appears in the message.
    missingId: {
      id = R.id.goods_combines_recycle;
      RecyclerView goodsCombinesRecycle = ViewBindings.findChildViewById(rootView, id);
      if (goodsCombinesRecycle == null) {
        break missingId;
      }

      id = R.id.more_layout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.more_text;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, matching the layout's top element; otherwise this
      // cast throws ClassCastException.
      return new GoodsCombinesLayoutBinding((ConstraintLayout) rootView, goodsCombinesRecycle,
          moreLayout, moreText);
    }
    // Converts the int id into its readable resource name, so the message points at the layout
    // entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
