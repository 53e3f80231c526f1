/*
 * Holds typed references to the views of the wechat_pay_layout resource. Either inflate overload
 * builds the view tree and hands it to bind, which looks up the RadioButton with ID wechat and
 * wraps the root. bind can also be called directly on a tree that was inflated elsewhere. The root
 * is stored twice, as rootView and as wechatLayout, so getRoot and both fields return the same
 * RelativeLayout.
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

public final class WechatPayLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton wechat;

  @NonNull
  public final RelativeLayout wechatLayout;

  private WechatPayLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton wechat,
      @NonNull RelativeLayout wechatLayout) {
    this.rootView = rootView;
    this.wechat = wechat;
    this.wechatLayout = wechatLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters. Attaching is done by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wechat_pay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatPayLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wechat;
      RadioButton wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      RelativeLayout wechatLayout = (RelativeLayout) rootView;

      return new WechatPayLayoutBinding((RelativeLayout) rootView, wechat, wechatLayout);
    }
    // Reached only when the wechat lookup returns null, so id still holds that ID and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
