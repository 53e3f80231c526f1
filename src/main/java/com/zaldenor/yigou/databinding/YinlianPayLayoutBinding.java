/*
 * Holds typed references to the yinlian_pay_layout views: the RadioButton with ID yinlian and the
 * root RelativeLayout, which is kept in both rootView and yinlianLayout. The inflate overloads
 * inflate the resource and delegate to bind. bind can also be used on a tree inflated elsewhere.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class YinlianPayLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton yinlian;

  @NonNull
  public final RelativeLayout yinlianLayout;

  private YinlianPayLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton yinlian,
      @NonNull RelativeLayout yinlianLayout) {
    this.rootView = rootView;
    this.yinlian = yinlian;
    this.yinlianLayout = yinlianLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YinlianPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout attributes are not applied and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YinlianPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yinlian_pay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YinlianPayLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.yinlian;
      RadioButton yinlian = ViewBindings.findChildViewById(rootView, id);
      if (yinlian == null) {
        break missingId;
      }

      // The root itself is cast, not searched for. A root that is not a RelativeLayout therefore
      // throws ClassCastException here, rather than the missing-ID NullPointerException below.
      RelativeLayout yinlianLayout = (RelativeLayout) rootView;

      return new YinlianPayLayoutBinding((RelativeLayout) rootView, yinlian, yinlianLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
