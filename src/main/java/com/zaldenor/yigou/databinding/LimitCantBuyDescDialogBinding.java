/*
 * Binds the dialog layout that explains why a limited item cannot be bought. It keeps typed
 * references to its title, its message, two check-info texts, and a two-button row with left and
 * right texts, all under a LinearLayout root. inflate builds the tree and forwards it to bind.
 * bind resolves all seven children in order, then either returns a fully populated binding or
 * throws on the first missing id.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class LimitCantBuyDescDialogBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a different root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Container found by id; tvLeft and tvRight are looked up separately under the root rather than
   * through this container.
   */
  @NonNull
  public final LinearLayout llTwoButton;

  @NonNull
  public final TextView tvCheckLevelInfo;

  @NonNull
  public final TextView tvCheckVasInfo;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Only bind calls this, after all seven lookups returned non-null.
   */
  private LimitCantBuyDescDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogMessage, @NonNull TextView dialogTitle,
      @NonNull LinearLayout llTwoButton, @NonNull TextView tvCheckLevelInfo,
      @NonNull TextView tvCheckVasInfo, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.llTwoButton = llTwoButton;
    this.tvCheckLevelInfo = tvCheckLevelInfo;
    this.tvCheckVasInfo = tvCheckVasInfo;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitCantBuyDescDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the dialog view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitCantBuyDescDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so any parent only supplies layout params; the code below
    // decides whether to attach.
    View root = inflater.inflate(R.layout.limit_cant_buy_desc_dialog, parent, false);
    // With this flag true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitCantBuyDescDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this block past the return and into the error path.
    missingId: {
      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.ll_two_button;
      LinearLayout llTwoButton = ViewBindings.findChildViewById(rootView, id);
      if (llTwoButton == null) {
        break missingId;
      }

      id = R.id.tv_check_level_info;
      TextView tvCheckLevelInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckLevelInfo == null) {
        break missingId;
      }

      id = R.id.tv_check_vas_info;
      TextView tvCheckVasInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckVasInfo == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null.
      return new LimitCantBuyDescDialogBinding((LinearLayout) rootView, dialogMessage, dialogTitle,
          llTwoButton, tvCheckLevelInfo, tvCheckVasInfo, tvLeft, tvRight);
    }
    // For example, a layout with every view except tv_check_vas_info leaves id as
    // R.id.tv_check_vas_info, and that view's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
