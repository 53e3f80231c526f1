/*
 * Maps the dialog_share_view layout, whose root is a ConstraintLayout, onto six typed view fields.
 * inflate builds the tree detached, adds the root to parent if asked, and then runs bind. bind
 * fetches each child by ID in a fixed order and throws a NullPointerException naming the first
 * absent one. A binding is created only when all six views exist.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class DialogShareViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout; it is a separate view from the one
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clShareType;

  /**
   * Typed only as View, so any view class may carry the empty_view ID without breaking bind.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFriendLine;

  @NonNull
  public final TextView tvLotsShareCancel;

  @NonNull
  public final TextView tvWxIcon;

  private DialogShareViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShareType, @NonNull View emptyView,
      @NonNull TextView tvDownload, @NonNull TextView tvFriendLine,
      @NonNull TextView tvLotsShareCancel, @NonNull TextView tvWxIcon) {
    this.rootView = rootView;
    this.clShareType = clShareType;
    this.emptyView = emptyView;
    this.tvDownload = tvDownload;
    this.tvFriendLine = tvFriendLine;
    this.tvLotsShareCancel = tvLotsShareCancel;
    this.tvWxIcon = tvWxIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // Each step overwrites id before searching, so the exception reports exactly the first gap.
    // With tv_download absent, id stays at R.id.tv_download and tv_friend_line onward are not
    // looked up.
    missingId: {
      id = R.id.cl_share_type;
      ConstraintLayout clShareType = ViewBindings.findChildViewById(rootView, id);
      if (clShareType == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_friend_line;
      TextView tvFriendLine = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendLine == null) {
        break missingId;
      }

      id = R.id.tv_lots_share_cancel;
      TextView tvLotsShareCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvLotsShareCancel == null) {
        break missingId;
      }

      id = R.id.tv_wx_icon;
      TextView tvWxIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvWxIcon == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast needs the inflated root to be a
      // ConstraintLayout.
      return new DialogShareViewBinding((ConstraintLayout) rootView, clShareType, emptyView,
          tvDownload, tvFriendLine, tvLotsShareCancel, tvWxIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
