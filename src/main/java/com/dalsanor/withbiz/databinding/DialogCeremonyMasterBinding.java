/*
 * Gives typed access to nine child views of the dialog_ceremony_master layout under a LinearLayout
 * root: two TextViews, one ImageView, two LinearLayouts, a plain View and three Buttons. Inflating
 * goes through inflate, which hands the root to bind. bind resolves the ids in a fixed order and
 * stops at the first one that finds nothing, throwing with that id's resource name. Otherwise it
 * returns a new instance holding every view.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class DialogCeremonyMasterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any view class under dialog_button_divide is accepted.
   */
  @NonNull
  public final View dialogButtonDivide;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final LinearLayout dialogIconLayout;

  @NonNull
  public final LinearLayout dialogLayoutVisi;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  /**
   * no, retry and yes are each required; bind fails when any one of the three is absent.
   */
  @NonNull
  public final Button no;

  @NonNull
  public final Button retry;

  @NonNull
  public final Button yes;

  private DialogCeremonyMasterBinding(@NonNull LinearLayout rootView,
      @NonNull View dialogButtonDivide, @NonNull ImageView dialogIcon,
      @NonNull LinearLayout dialogIconLayout, @NonNull LinearLayout dialogLayoutVisi,
      @NonNull TextView dialogMessage, @NonNull TextView dialogTitle, @NonNull Button no,
      @NonNull Button retry, @NonNull Button yes) {
    this.rootView = rootView;
    this.dialogButtonDivide = dialogButtonDivide;
    this.dialogIcon = dialogIcon;
    this.dialogIconLayout = dialogIconLayout;
    this.dialogLayoutVisi = dialogLayoutVisi;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.no = no;
    this.retry = retry;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the returned root is not attached anywhere.
   */
  @NonNull
  public static DialogCeremonyMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCeremonyMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only, since attaching is handled by
    // the following check.
    View root = inflater.inflate(R.layout.dialog_ceremony_master, parent, false);
    // Needs a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If dialog_icon and yes are both absent, dialog_icon is checked second and yes last, so the
   * error names dialog_icon.
   */
  @NonNull
  public static DialogCeremonyMasterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child that is missing.
    int id;
    missingId: {
      id = R.id.dialog_button_divide;
      View dialogButtonDivide = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonDivide == null) {
        break missingId;
      }
      id = R.id.dialog_icon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }
      id = R.id.dialog_icon_layout;
      LinearLayout dialogIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogIconLayout == null) {
        break missingId;
      }
      id = R.id.dialog_layout_visi;
      LinearLayout dialogLayoutVisi = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayoutVisi == null) {
        break missingId;
      }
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
      id = R.id.no;
      Button no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }
      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }
      id = R.id.yes;
      Button yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }
      // Runs only after all nine lookups succeeded; casting the root fails with ClassCastException
      // when the layout's root is not a LinearLayout.
      return new DialogCeremonyMasterBinding((LinearLayout) rootView, dialogButtonDivide, dialogIcon,
          dialogIconLayout, dialogLayoutVisi, dialogMessage, dialogTitle, no, retry, yes);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
