/*
 * Wraps an inflated goods_class_message_view tree and exposes its ImageView and TextView children
 * as fields, so callers avoid repeated lookups. Both inflate overloads end in bind, which resolves
 * each child id and either builds the instance through the private constructor or throws, naming
 * the first id it could not find.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class GoodsClassMessageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView classIcon;

  @NonNull
  public final TextView className;

  private GoodsClassMessageViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView classIcon, @NonNull TextView className) {
    this.rootView = rootView;
    this.classIcon = classIcon;
    this.className = className;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsClassMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsClassMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToRoot is always false, so the call
    // returns the inflated root rather than the parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.goods_class_message_view, parent, false);
    // Passing attachToParent true with a null parent makes parent.addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsClassMessageViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup. If both ids
    // are absent, the message names class_icon, the first one tried.
    missingId: {
      id = R.id.class_icon;
      ImageView classIcon = ViewBindings.findChildViewById(rootView, id);
      if (classIcon == null) {
        break missingId;
      }

      id = R.id.class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new GoodsClassMessageViewBinding((LinearLayout) rootView, classIcon, className);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
