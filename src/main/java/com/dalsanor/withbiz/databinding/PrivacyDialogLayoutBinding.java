/*
 * Binds privacy_dialog_layout into six typed views under a FrameLayout root. Each inflate call
 * builds the tree detached, optionally attaches it to a parent, and then goes through bind. bind
 * is also the entry point for a tree inflated elsewhere. Lookups run in a fixed order, and the
 * first absent id stops construction, so an instance exists only when all six views were found.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class PrivacyDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView privacyContent;

  @NonNull
  public final TextView privacyNo;

  @NonNull
  public final TextView privacyTitle;

  @NonNull
  public final TextView privacyYes;

  @NonNull
  public final LinearLayout updateCancel;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDivider;

  private PrivacyDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView privacyContent, @NonNull TextView privacyNo, @NonNull TextView privacyTitle,
      @NonNull TextView privacyYes, @NonNull LinearLayout updateCancel,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.privacyContent = privacyContent;
    this.privacyNo = privacyNo;
    this.privacyTitle = privacyTitle;
    this.privacyYes = privacyYes;
    this.updateCancel = updateCancel;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the inflated layout rather than the parent, so bind receives
    // the right root.
    View root = inflater.inflate(R.layout.privacy_dialog_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.privacy_content;
      TextView privacyContent = ViewBindings.findChildViewById(rootView, id);
      if (privacyContent == null) {
        break missingId;
      }

      id = R.id.privacy_no;
      TextView privacyNo = ViewBindings.findChildViewById(rootView, id);
      if (privacyNo == null) {
        break missingId;
      }

      id = R.id.privacy_title;
      TextView privacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacyTitle == null) {
        break missingId;
      }

      id = R.id.privacy_yes;
      TextView privacyYes = ViewBindings.findChildViewById(rootView, id);
      if (privacyYes == null) {
        break missingId;
      }

      id = R.id.update_cancel;
      LinearLayout updateCancel = ViewBindings.findChildViewById(rootView, id);
      if (updateCancel == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // The lookup is generic, so a view of any type with this id passes the check.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new PrivacyDialogLayoutBinding((FrameLayout) rootView, privacyContent, privacyNo,
          privacyTitle, privacyYes, updateCancel, viewDivider);
    }
    // For example, a layout without view_divider but with the other five children fails at this
    // last check and reports a name of the form package:id/view_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
