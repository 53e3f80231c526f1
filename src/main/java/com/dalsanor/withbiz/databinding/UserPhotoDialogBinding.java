/*
 * Holds typed references to the five required views of the user_photo_dialog layout under a
 * RelativeLayout root. The inflate overloads inflate the layout and call bind, which finds each
 * child by id in declaration order. bind throws on the first missing id, so avatarAlbum,
 * avatarCancel, avatarPhotograph, layoutLine and lineBase are all non-null on a returned instance.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class UserPhotoDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView avatarAlbum;

  @NonNull
  public final TextView avatarCancel;

  @NonNull
  public final TextView avatarPhotograph;

  @NonNull
  public final LinearLayout layoutLine;

  /**
   * Typed as plain View, so a cast is needed before calling anything beyond View methods.
   */
  @NonNull
  public final View lineBase;

  private UserPhotoDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView avatarAlbum,
      @NonNull TextView avatarCancel, @NonNull TextView avatarPhotograph,
      @NonNull LinearLayout layoutLine, @NonNull View lineBase) {
    this.rootView = rootView;
    this.avatarAlbum = avatarAlbum;
    this.avatarCancel = avatarCancel;
    this.avatarPhotograph = avatarPhotograph;
    this.layoutLine = layoutLine;
    this.lineBase = lineBase;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches the view, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.user_photo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPhotoDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Shares the avatar_* id names with user_avatar_dialog, but the search is limited to this
    // root, so only this layout's views are found.
    missingId: {
      id = R.id.avatar_album;
      TextView avatarAlbum = ViewBindings.findChildViewById(rootView, id);
      if (avatarAlbum == null) {
        break missingId;
      }

      id = R.id.avatar_cancel;
      TextView avatarCancel = ViewBindings.findChildViewById(rootView, id);
      if (avatarCancel == null) {
        break missingId;
      }

      id = R.id.avatar_photograph;
      TextView avatarPhotograph = ViewBindings.findChildViewById(rootView, id);
      if (avatarPhotograph == null) {
        break missingId;
      }

      // If layout_line is missing, id holds R.id.layout_line at the break and the three TextViews
      // found before it are discarded.
      id = R.id.layout_line;
      LinearLayout layoutLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine == null) {
        break missingId;
      }

      id = R.id.line_base;
      View lineBase = ViewBindings.findChildViewById(rootView, id);
      if (lineBase == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root and throws ClassCastException otherwise.
      return new UserPhotoDialogBinding((RelativeLayout) rootView, avatarAlbum, avatarCancel,
          avatarPhotograph, layoutLine, lineBase);
    }
    // Turns the failed id into its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
