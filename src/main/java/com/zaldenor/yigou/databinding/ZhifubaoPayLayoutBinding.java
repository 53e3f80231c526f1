/*
 * Holds typed references to the zhifubao_pay_layout views: the RadioButton with ID zhifubao and
 * the root RelativeLayout. The root is stored both as rootView and as zhifubaoLayout, so getRoot
 * and that field return the same object. The inflate overloads inflate the resource and call bind,
 * which also works on a tree inflated elsewhere.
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

public final class ZhifubaoPayLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton zhifubao;

  @NonNull
  public final RelativeLayout zhifubaoLayout;

  private ZhifubaoPayLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton zhifubao,
      @NonNull RelativeLayout zhifubaoLayout) {
    this.rootView = rootView;
    this.zhifubao = zhifubao;
    this.zhifubaoLayout = zhifubaoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZhifubaoPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhifubaoPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent only supplies layout parameters here. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.zhifubao_pay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhifubaoPayLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zhifubao;
      RadioButton zhifubao = ViewBindings.findChildViewById(rootView, id);
      if (zhifubao == null) {
        break missingId;
      }

      RelativeLayout zhifubaoLayout = (RelativeLayout) rootView;

      return new ZhifubaoPayLayoutBinding((RelativeLayout) rootView, zhifubao, zhifubaoLayout);
    }
    // Reached only when the zhifubao lookup returns null, so id always names that view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
