/*
 * Wraps the uvv_on_error_layout layout, whose root LinearLayout is the only view exposed. bind
 * checks nothing but the root, so it accepts any LinearLayout. The inflate overloads create the
 * layout and then call bind.
 */
package com.zaldenor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldenor.home.R;

public final class UvvOnErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UvvOnErrorLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UvvOnErrorLayoutBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null argument is rejected here
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new UvvOnErrorLayoutBinding((LinearLayout) rootView);
  }

  @NonNull
  public static UvvOnErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UvvOnErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uvv_on_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
