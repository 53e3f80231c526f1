/*
 * Binds the views of the activity_wallet_layout resource to typed fields. Each inflate overload
 * inflates that layout and hands its root to bind; bind can also be called directly on a view tree
 * that was already inflated from it. bind finds eight children by id and wraps the tollbar view in
 * an IncludeHeadbarBinding before building the instance through the private constructor, so every
 * public field is set once and is non-null. A missing child stops the binding with an exception
 * that names its id.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;
import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.databinding.IncludeHeadbarBinding;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;

public final class ActivityWalletLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, the same view that bind received; bind casts it to LinearLayout, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetErrorReloadView layoutNetError;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final XRecyclerView rvWalletData;

  /**
   * Holds the binding of the included header rather than its raw view, so code reaches the header
   * through that binding's fields.
   */
  @NonNull
  public final IncludeHeadbarBinding tollbar;

  @NonNull
  public final TextView tvRechargeEkatong;

  @NonNull
  public final TextView tvWalletBalance;

  private ActivityWalletLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NetErrorReloadView layoutNetError, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llNoData,
      @NonNull XRecyclerView rvWalletData, @NonNull IncludeHeadbarBinding tollbar,
      @NonNull TextView tvRechargeEkatong, @NonNull TextView tvWalletBalance) {
    this.rootView = rootView;
    this.layoutNetError = layoutNetError;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llNoData = llNoData;
    this.rvWalletData = rvWalletData;
    this.tollbar = tollbar;
    this.tvRechargeEkatong = tvRechargeEkatong;
    this.tvWalletBalance = tvWalletBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToParent false, so parent only supplies layout parameters. addView
   * then attaches the root only when asked, which means a true attachToParent needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityWalletLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup. When a break leaves this block, id still holds the
    // first required child that was not found, and no later lookups run.
    missingId: {
      id = R.id.layout_net_error;
      NetErrorReloadView layoutNetError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetError == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_noData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rv_wallet_data;
      XRecyclerView rvWalletData = ViewBindings.findChildViewById(rootView, id);
      if (rvWalletData == null) {
        break missingId;
      }

      id = R.id.tollbar;
      View tollbar = ViewBindings.findChildViewById(rootView, id);
      if (tollbar == null) {
        break missingId;
      }
      // Runs only after the null check on the header view, so IncludeHeadbarBinding.bind is never
      // handed null.
      IncludeHeadbarBinding binding_tollbar = IncludeHeadbarBinding.bind(tollbar);

      id = R.id.tv_recharge_ekatong;
      TextView tvRechargeEkatong = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeEkatong == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      return new ActivityWalletLayoutBinding((LinearLayout) rootView, layoutNetError, llBottom,
          llContent, llNoData, rvWalletData, binding_tollbar, tvRechargeEkatong, tvWalletBalance);
    }
    // Turns the numeric id into its package:type/entry resource name, so a missing ll_bottom is
    // reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
