/*
 * Binds the subscribe_dialog_layout, a LinearLayout root holding a Button and a title TextView.
 * inflate builds the tree unattached, adds it to parent only on request, and passes the root to
 * bind. bind finds both children and casts the root before constructing, so a missing view or a
 * root of another type fails inside bind.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class SubscribeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button. A view with this id that is not a Button would not match the declared type.
   */
  @NonNull
  public final Button subscribeDialogButton;

  @NonNull
  public final TextView subscribeDialogTitle;

  private SubscribeDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button subscribeDialogButton, @NonNull TextView subscribeDialogTitle) {
    this.rootView = rootView;
    this.subscribeDialogButton = subscribeDialogButton;
    this.subscribeDialogTitle = subscribeDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach getRoot() to a dialog or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always gets the layout's own root, whatever attachToParent
    // says.
    View root = inflater.inflate(R.layout.subscribe_dialog_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The button is checked before the title. If neither exists, the exception names
    // subscribe_dialog_button, because the block is left at the first failed lookup.
    missingId: {
      id = R.id.subscribe_dialog_button;
      Button subscribeDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDialogButton == null) {
        break missingId;
      }

      id = R.id.subscribe_dialog_title;
      TextView subscribeDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDialogTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or ClassCastException is thrown here.
      return new SubscribeDialogLayoutBinding((LinearLayout) rootView, subscribeDialogButton,
          subscribeDialogTitle);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
