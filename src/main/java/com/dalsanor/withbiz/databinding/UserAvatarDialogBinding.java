/*
 * Holds typed references to the three TextViews of the user_avatar_dialog layout under a
 * RelativeLayout root. The inflate overloads inflate the layout and call bind, and bind can also
 * wrap a root inflated elsewhere. bind resolves avatar_album, avatar_cancel and avatar_photograph
 * in that order and throws on the first one missing.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class UserAvatarDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView avatarAlbum;

  @NonNull
  public final TextView avatarCancel;

  @NonNull
  public final TextView avatarPhotograph;

  private UserAvatarDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView avatarAlbum,
      @NonNull TextView avatarCancel, @NonNull TextView avatarPhotograph) {
    this.rootView = rootView;
    this.avatarAlbum = avatarAlbum;
    this.avatarCancel = avatarCancel;
    this.avatarPhotograph = avatarPhotograph;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAvatarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAvatarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; addView does the attaching, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.user_avatar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAvatarDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If avatar_cancel is missing, id still equals R.id.avatar_cancel at the break and the message
    // names it.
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

      // The cast throws ClassCastException unless the layout's root is a RelativeLayout.
      return new UserAvatarDialogBinding((RelativeLayout) rootView, avatarAlbum, avatarCancel,
          avatarPhotograph);
    }
    // getResourceName gives a readable name for the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
