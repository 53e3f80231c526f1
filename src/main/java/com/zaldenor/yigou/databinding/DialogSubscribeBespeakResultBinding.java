/*
 * Wraps the three required views of the dialog_subscribe_bespeak_result layout together with its
 * LinearLayout root. inflate builds the tree, and bind finds confirm, tv_hintInfo and v_lineX in
 * that order. bind throws a NullPointerException with the name of the first one that is missing.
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

public final class DialogSubscribeBespeakResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView tvHintInfo;

  /**
   * Typed as a plain View, so only View properties are reachable on it without a cast.
   */
  @NonNull
  public final View vLineX;

  private DialogSubscribeBespeakResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirm, @NonNull TextView tvHintInfo, @NonNull View vLineX) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.tvHintInfo = tvHintInfo;
    this.vLineX = vLineX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscribeBespeakResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscribeBespeakResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_subscribe_bespeak_result, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscribeBespeakResultBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // With confirm found and tv_hintInfo missing, id stays at R.id.tv_hintInfo when the block is
    // left, and v_lineX is not searched.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_hintInfo;
      TextView tvHintInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHintInfo == null) {
        break missingId;
      }

      id = R.id.v_lineX;
      View vLineX = ViewBindings.findChildViewById(rootView, id);
      if (vLineX == null) {
        break missingId;
      }

      return new DialogSubscribeBespeakResultBinding((LinearLayout) rootView, confirm, tvHintInfo,
          vLineX);
    }
    // Runs only after a break, when id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
