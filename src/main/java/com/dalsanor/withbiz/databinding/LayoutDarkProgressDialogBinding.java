/*
 * Binds the layout_dark_progress_dialog layout, a FrameLayout root with an ImageView and a
 * TextView, to typed fields. Both inflate methods end in bind, which resolves the two children in
 * field order and throws with the resource name of the first one it cannot find. The binding
 * stores only what bind found.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class LayoutDarkProgressDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDrakProgress;

  @NonNull
  public final TextView tvDarkProgress;

  private LayoutDarkProgressDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDrakProgress, @NonNull TextView tvDarkProgress) {
    this.rootView = rootView;
    this.ivDrakProgress = ivDrakProgress;
    this.tvDarkProgress = tvDarkProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDarkProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDarkProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dark_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDarkProgressDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view's ID.
    int id;
    missingId: {
      // If iv_drak_progress is absent the block is left at once, so the message names it even when
      // tv_dark_progress is missing too.
      id = R.id.iv_drak_progress;
      ImageView ivDrakProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivDrakProgress == null) {
        break missingId;
      }

      id = R.id.tv_dark_progress;
      TextView tvDarkProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDarkProgress == null) {
        break missingId;
      }

      return new LayoutDarkProgressDialogBinding((FrameLayout) rootView, ivDrakProgress,
          tvDarkProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the resource name, for example ending in
    // id/tv_dark_progress when only the text view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
