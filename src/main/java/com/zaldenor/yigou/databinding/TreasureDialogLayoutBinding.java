/*
 * Gives typed access to the six required child views of the treasure_dialog_layout layout, whose
 * root is a LinearLayout. Both inflate methods end in bind, and bind can also be called on a tree
 * that was inflated elsewhere. bind finds each child by resource id in a fixed order and builds an
 * instance only if all six are present. Every public field is therefore set once, in the private
 * constructor, and is not null.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class TreasureDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dialogButtonDivide;

  @NonNull
  public final LinearLayout dialogLayoutVisi;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final Button no;

  @NonNull
  public final Button yes;

  private TreasureDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View dialogButtonDivide, @NonNull LinearLayout dialogLayoutVisi,
      @NonNull TextView dialogTitle, @NonNull EditText inputCode, @NonNull Button no,
      @NonNull Button yes) {
    this.rootView = rootView;
    this.dialogButtonDivide = dialogButtonDivide;
    this.dialogLayoutVisi = dialogLayoutVisi;
    this.dialogTitle = dialogTitle;
    this.inputCode = inputCode;
    this.no = no;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasureDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreasureDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the inflater always gets false, so it returns the layout's
    // own root rather than the parent, which is what bind needs. The parent still supplies layout
    // params. Attaching is then done by addView, and a true flag with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.treasure_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasureDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first view that was not
    // found.
    missingId: {
      id = R.id.dialog_button_divide;
      View dialogButtonDivide = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonDivide == null) {
        break missingId;
      }

      id = R.id.dialog_layout_visi;
      LinearLayout dialogLayoutVisi = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayoutVisi == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.input_code;
      EditText inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.no;
      Button no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new TreasureDialogLayoutBinding((LinearLayout) rootView, dialogButtonDivide,
          dialogLayoutVisi, dialogTitle, inputCode, no, yes);
    }
    // getResourceName turns the numeric id into a name such as package:id/dialog_title, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
