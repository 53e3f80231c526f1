/*
 * Holds typed references to the yikatong_pay_layout views: three TextViews, a RadioButton and the
 * root RelativeLayout, which doubles as yikatongLayout. inflate builds the tree from the layout
 * resource and passes it to bind. bind fills every field or throws, so a returned binding never
 * holds a null view.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class YikatongPayLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chongzhi;

  @NonNull
  public final TextView tvPayBalance;

  @NonNull
  public final TextView tvRechargeTitle;

  @NonNull
  public final RadioButton yikatong;

  @NonNull
  public final RelativeLayout yikatongLayout;

  private YikatongPayLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView chongzhi,
      @NonNull TextView tvPayBalance, @NonNull TextView tvRechargeTitle,
      @NonNull RadioButton yikatong, @NonNull RelativeLayout yikatongLayout) {
    this.rootView = rootView;
    this.chongzhi = chongzhi;
    this.tvPayBalance = tvPayBalance;
    this.tvRechargeTitle = tvRechargeTitle;
    this.yikatong = yikatong;
    this.yikatongLayout = yikatongLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YikatongPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YikatongPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent set the layout parameters without adding the view. The
    // addView below does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.yikatong_pay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YikatongPayLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order chongzhi, tv_pay_balance, tv_recharge_title, yikatong, and each
    // overwrites id before its search; the first that returns null leaves the block. For example,
    // if only tv_recharge_title is absent, id ends as R.id.tv_recharge_title and the message names
    // that ID. If yikatong were also absent, it would still not be reported, because its search
    // never runs.
    missingId: {
      id = R.id.chongzhi;
      TextView chongzhi = ViewBindings.findChildViewById(rootView, id);
      if (chongzhi == null) {
        break missingId;
      }

      id = R.id.tv_pay_balance;
      TextView tvPayBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvPayBalance == null) {
        break missingId;
      }

      id = R.id.tv_recharge_title;
      TextView tvRechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTitle == null) {
        break missingId;
      }

      id = R.id.yikatong;
      RadioButton yikatong = ViewBindings.findChildViewById(rootView, id);
      if (yikatong == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout. It is reached only
      // after all four children are found.
      RelativeLayout yikatongLayout = (RelativeLayout) rootView;

      return new YikatongPayLayoutBinding((RelativeLayout) rootView, chongzhi, tvPayBalance,
          tvRechargeTitle, yikatong, yikatongLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
