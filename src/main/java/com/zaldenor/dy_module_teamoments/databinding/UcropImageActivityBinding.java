/*
 * Binds the views of the ucrop_image_activity layout into one object. inflate builds the view tree
 * from that layout and passes its root to bind, which finds seven required descendants by id and
 * hands them with the root to the private constructor. A caller may skip inflate and call bind on
 * a tree built elsewhere, as long as the root is a RelativeLayout and every id is present. getRoot
 * returns the root to use as content, and the public final fields give direct access to each child
 * without repeated lookups.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yalantis.ucrop.view.UCropView;
import com.zaldenor.dy_module_teamoments.R;

public final class UcropImageActivityBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type narrows the interface's View
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView recoverButton;

  @NonNull
  public final ImageView rotateButton;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final UCropView ucrop;

  @NonNull
  public final FrameLayout ucropFrame;

  private UcropImageActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView confirmButton,
      @NonNull TextView recoverButton, @NonNull ImageView rotateButton, @NonNull ImageView titleBack,
      @NonNull RelativeLayout titleBar, @NonNull UCropView ucrop, @NonNull FrameLayout ucropFrame) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.recoverButton = recoverButton;
    this.rotateButton = rotateButton;
    this.titleBack = titleBack;
    this.titleBar = titleBar;
    this.ucrop = ucrop;
    this.ucropFrame = ucropFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcropImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is left detached and the caller must add
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcropImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it, but attachment is always
    // false here. The root joins the parent only through the addView step below, which places it
    // as the parent's last child.
    View root = inflater.inflate(R.layout.ucrop_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcropImageActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.confirm_button;
      // Each typed local casts what the lookup finds, so a view of another class under this id
      // fails with ClassCastException, not with the missing-view error below.
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.recover_button;
      TextView recoverButton = ViewBindings.findChildViewById(rootView, id);
      if (recoverButton == null) {
        break missingId;
      }

      id = R.id.rotate_button;
      ImageView rotateButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateButton == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.ucrop;
      UCropView ucrop = ViewBindings.findChildViewById(rootView, id);
      if (ucrop == null) {
        break missingId;
      }

      id = R.id.ucrop_frame;
      FrameLayout ucropFrame = ViewBindings.findChildViewById(rootView, id);
      if (ucropFrame == null) {
        break missingId;
      }

      // The cast succeeds only if the root really is a RelativeLayout; any other root type throws
      // ClassCastException here even when all seven ids were found.
      return new UcropImageActivityBinding((RelativeLayout) rootView, confirmButton, recoverButton,
          rotateButton, titleBack, titleBar, ucrop, ucropFrame);
    }
    // Reached only through a break, so id still holds the first id that was not found. For
    // example, if confirm_button is found but recover_button is not, the later lookups never run
    // and the message ends with the resource name of recover_button, in the package:id/name form
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
