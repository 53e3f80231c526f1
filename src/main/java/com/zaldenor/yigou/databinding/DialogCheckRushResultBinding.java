/*
 * Exposes the views of dialog_check_rush_result: a LinearLayout root containing a MaskViewGroup, a
 * nested LinearLayout and five TextViews. inflate produces the tree and hands it to bind. bind
 * looks up the seven children in declaration order and constructs the binding only after every
 * lookup succeeds. A missing child ends binding with a NullPointerException naming its id, so no
 * instance ever holds a null view.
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

import com.dalsanor.withbiz.customview.MaskViewGroup;
import com.zaldenor.yigou.R;

@SuppressWarnings("all")
public final class DialogCheckRushResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaskViewGroup buttonTextLayout;

  /**
   * This is a child LinearLayout found by id, distinct from the root LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout checkRushBottomLayout;

  @NonNull
  public final TextView dialogButtonText;

  @NonNull
  public final TextView dialogDesc;

  @NonNull
  public final TextView dialogLinkName;

  @NonNull
  public final TextView dialogReason;

  @NonNull
  public final TextView dialogTitle;

  /**
   * The constructor is private, so instances are built only by bind once all seven children are
   * present.
   */
  private DialogCheckRushResultBinding(@NonNull LinearLayout rootView,
      @NonNull MaskViewGroup buttonTextLayout, @NonNull LinearLayout checkRushBottomLayout,
      @NonNull TextView dialogButtonText, @NonNull TextView dialogDesc,
      @NonNull TextView dialogLinkName, @NonNull TextView dialogReason,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.buttonTextLayout = buttonTextLayout;
    this.checkRushBottomLayout = checkRushBottomLayout;
    this.dialogButtonText = dialogButtonText;
    this.dialogDesc = dialogDesc;
    this.dialogLinkName = dialogLinkName;
    this.dialogReason = dialogReason;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckRushResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckRushResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters at inflation. Attaching is a separate addView
    // step, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_check_rush_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckRushResultBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the exception names the first gap in this order. For
    // example, a layout lacking both dialog_desc and dialog_title reports only dialog_desc, since
    // dialog_title is searched last.
    missingId: {
      id = R.id.buttonText_layout;
      // The found view is assigned as MaskViewGroup. If the view under buttonText_layout is of
      // another class, this assignment throws ClassCastException rather than the missing-id
      // exception.
      MaskViewGroup buttonTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextLayout == null) {
        break missingId;
      }

      id = R.id.check_rush_bottom_layout;
      LinearLayout checkRushBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkRushBottomLayout == null) {
        break missingId;
      }

      id = R.id.dialog_buttonText;
      TextView dialogButtonText = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonText == null) {
        break missingId;
      }

      id = R.id.dialog_desc;
      TextView dialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogDesc == null) {
        break missingId;
      }

      id = R.id.dialog_linkName;
      TextView dialogLinkName = ViewBindings.findChildViewById(rootView, id);
      if (dialogLinkName == null) {
        break missingId;
      }

      id = R.id.dialog_reason;
      TextView dialogReason = ViewBindings.findChildViewById(rootView, id);
      if (dialogReason == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, or it throws ClassCastException.
      return new DialogCheckRushResultBinding((LinearLayout) rootView, buttonTextLayout,
          checkRushBottomLayout, dialogButtonText, dialogDesc, dialogLinkName, dialogReason,
          dialogTitle);
    }
    // The id of the failed lookup becomes a resource name so the message points at the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
