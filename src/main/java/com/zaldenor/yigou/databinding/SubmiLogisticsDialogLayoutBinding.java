/*
 * Binds submi_logistics_dialog_layout, a LinearLayout holding two ShadowLayout views (confirm_btn
 * and quit_btn) and an included logistics_item_view. inflate builds the tree and calls bind. bind
 * finds confirm_btn, then logistics_item_view, which it wraps in its own
 * LogisticsItemViewLayoutBinding, then quit_btn, and only then constructs this binding.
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

import com.lihang.ShadowLayout;
import com.zaldenor.yigou.R;

public final class SubmiLogisticsDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout confirmBtn;

  /**
   * Holds a binding for the included layout rather than its root View.
   */
  @NonNull
  public final LogisticsItemViewLayoutBinding logisticsItemView;

  @NonNull
  public final ShadowLayout quitBtn;

  private SubmiLogisticsDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout confirmBtn, @NonNull LogisticsItemViewLayoutBinding logisticsItemView,
      @NonNull ShadowLayout quitBtn) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.logisticsItemView = logisticsItemView;
    this.quitBtn = quitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmiLogisticsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmiLogisticsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.submi_logistics_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmiLogisticsDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.confirm_btn;
      ShadowLayout confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.logistics_item_view;
      // Looked up as a plain View because the included layout is bound separately below; a null
      // result still breaks out with id set to R.id.logistics_item_view.
      View logisticsItemView = ViewBindings.findChildViewById(rootView, id);
      if (logisticsItemView == null) {
        break missingId;
      }
      // The nested bind runs before quit_btn is checked, so it is called even when quit_btn turns
      // out to be missing.
      LogisticsItemViewLayoutBinding binding__logisticsItemView = LogisticsItemViewLayoutBinding.bind(logisticsItemView);

      id = R.id.quit_btn;
      ShadowLayout quitBtn = ViewBindings.findChildViewById(rootView, id);
      if (quitBtn == null) {
        break missingId;
      }

      return new SubmiLogisticsDialogLayoutBinding((LinearLayout) rootView, confirmBtn,
          binding__logisticsItemView, quitBtn);
    }
    // If quit_btn is absent, id holds R.id.quit_btn and the message names package:id/quit_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
