/*
 * Binds the share_dialog layout, whose ConstraintLayout root holds a barrier, a cancel TextView,
 * and two icon, text and Group sets named friend_line and weixin. inflate builds the tree
 * detached, adds it to parent only when asked, and hands the root to bind. bind checks eight child
 * ids in order and then builds the binding. clShareType is never looked up: it is the root itself,
 * so it and getRoot() give the same object.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierLeft;

  @NonNull
  public final TextView cancelShare;

  /**
   * Holds the same instance as rootView, taken from the root in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout clShareType;

  @NonNull
  public final ImageView friendLineIcon;

  /**
   * A ConstraintLayout Group: setting its visibility sets the visibility of every view it
   * references in the layout.
   */
  @NonNull
  public final Group friendLineLayout;

  @NonNull
  public final TextView friendLineText;

  @NonNull
  public final ImageView weixinIcon;

  /**
   * The second Group, handled the same way as friendLineLayout for its own referenced views.
   */
  @NonNull
  public final Group weixinLayout;

  @NonNull
  public final TextView weixinText;

  private ShareDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierLeft,
      @NonNull TextView cancelShare, @NonNull ConstraintLayout clShareType,
      @NonNull ImageView friendLineIcon, @NonNull Group friendLineLayout,
      @NonNull TextView friendLineText, @NonNull ImageView weixinIcon, @NonNull Group weixinLayout,
      @NonNull TextView weixinText) {
    this.rootView = rootView;
    this.barrierLeft = barrierLeft;
    this.cancelShare = cancelShare;
    this.clShareType = clShareType;
    this.friendLineIcon = friendLineIcon;
    this.friendLineLayout = friendLineLayout;
    this.friendLineText = friendLineText;
    this.weixinIcon = weixinIcon;
    this.weixinLayout = weixinLayout;
    this.weixinText = weixinText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the ConstraintLayout root rather than the parent.
    View root = inflater.inflate(R.layout.share_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The first null lookup ends the block with id naming that view, and later ids are never
    // checked. For example, if the barrier, cancel and all friend_line views are found but
    // weixin_icon is absent, the exception names weixin_icon and weixin_layout is not checked.
    missingId: {
      id = R.id.barrier_left;
      Barrier barrierLeft = ViewBindings.findChildViewById(rootView, id);
      if (barrierLeft == null) {
        break missingId;
      }

      id = R.id.cancel_share;
      TextView cancelShare = ViewBindings.findChildViewById(rootView, id);
      if (cancelShare == null) {
        break missingId;
      }

      // The root itself is used as clShareType. If the layout root is not a ConstraintLayout, this
      // cast throws ClassCastException after only the first two ids have been checked.
      ConstraintLayout clShareType = (ConstraintLayout) rootView;

      id = R.id.friend_line_icon;
      ImageView friendLineIcon = ViewBindings.findChildViewById(rootView, id);
      if (friendLineIcon == null) {
        break missingId;
      }

      id = R.id.friend_line_layout;
      Group friendLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (friendLineLayout == null) {
        break missingId;
      }

      id = R.id.friend_line_text;
      TextView friendLineText = ViewBindings.findChildViewById(rootView, id);
      if (friendLineText == null) {
        break missingId;
      }

      id = R.id.weixin_icon;
      ImageView weixinIcon = ViewBindings.findChildViewById(rootView, id);
      if (weixinIcon == null) {
        break missingId;
      }

      id = R.id.weixin_layout;
      Group weixinLayout = ViewBindings.findChildViewById(rootView, id);
      if (weixinLayout == null) {
        break missingId;
      }

      id = R.id.weixin_text;
      TextView weixinText = ViewBindings.findChildViewById(rootView, id);
      if (weixinText == null) {
        break missingId;
      }

      // rootView and clShareType both receive the same root instance.
      return new ShareDialogBinding((ConstraintLayout) rootView, barrierLeft, cancelShare,
          clShareType, friendLineIcon, friendLineLayout, friendLineText, weixinIcon, weixinLayout,
          weixinText);
    }
    // Converts the id left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
