/*
 * Binds the item_lucky_clover_record_empty_layout layout, a FrameLayout root holding one required
 * TextView, text_des. inflate creates the view tree and bind looks up that single child, throwing
 * if it is absent.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class ItemLuckyCloverRecordEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textDes;

  private ItemLuckyCloverRecordEmptyLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textDes) {
    this.rootView = rootView;
    this.textDes = textDes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckyCloverRecordEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuckyCloverRecordEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the parent only supplies layout params; with attachToParent
    // true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_lucky_clover_record_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuckyCloverRecordEmptyLayoutBinding bind(@NonNull View rootView) {
    // With only one child there is no labelled block: the same id is used directly both in the
    // lookup and in the error message.
    TextView textDes = ViewBindings.findChildViewById(rootView, R.id.text_des);
    if (textDes == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.text_des)));
    }
    // The root must be a FrameLayout, or this cast throws ClassCastException even though the
    // lookup succeeded.
    return new ItemLuckyCloverRecordEmptyLayoutBinding((FrameLayout) rootView, textDes);
  }
}
