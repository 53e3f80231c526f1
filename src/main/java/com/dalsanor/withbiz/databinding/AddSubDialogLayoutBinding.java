/*
 * Binds the add_sub_dialog_layout tree to typed references. The children are two image views on
 * either side of an EditText, a title text view, and the no and yes text views. inflate creates
 * the tree and calls bind, which looks up the six ids in a fixed order. bind either returns a
 * holder with every field set or throws a NullPointerException that names the first absent id. The
 * holder's fields are final, so callers get the same view instances for the holder's whole
 * lifetime.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class AddSubDialogLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts it from View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addSubViewAdd;

  /**
   * An EditText, so the number it shows can be edited as well as read.
   */
  @NonNull
  public final EditText addSubViewNumber;

  @NonNull
  public final ImageView addSubViewSub;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView tvTitlePromo;

  @NonNull
  public final TextView yes;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private AddSubDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView addSubViewAdd,
      @NonNull EditText addSubViewNumber, @NonNull ImageView addSubViewSub, @NonNull TextView no,
      @NonNull TextView tvTitlePromo, @NonNull TextView yes) {
    this.rootView = rootView;
    this.addSubViewAdd = addSubViewAdd;
    this.addSubViewNumber = addSubViewNumber;
    this.addSubViewSub = addSubViewSub;
    this.no = no;
    this.tvTitlePromo = tvTitlePromo;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSubDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached, since there is no parent to add it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSubDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params but never attaches; the branch below adds the root
    // itself and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.add_sub_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSubDialogLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Checks run in field order, so with both no and yes missing, the message names no.
    missingId: {
      id = R.id.add_sub_view_add;
      ImageView addSubViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (addSubViewAdd == null) {
        break missingId;
      }

      id = R.id.add_sub_view_number;
      EditText addSubViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (addSubViewNumber == null) {
        break missingId;
      }

      id = R.id.add_sub_view_sub;
      ImageView addSubViewSub = ViewBindings.findChildViewById(rootView, id);
      if (addSubViewSub == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      // This binding's title is found under tv_title_promo.
      id = R.id.tv_title_promo;
      TextView tvTitlePromo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePromo == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Succeeds only if the root element of the layout is a LinearLayout; any other type throws
      // ClassCastException.
      return new AddSubDialogLayoutBinding((LinearLayout) rootView, addSubViewAdd, addSubViewNumber,
          addSubViewSub, no, tvTitlePromo, yes);
    }
    // getResourceName maps the int id to a name such as one ending in id/yes; that name follows
    // the fixed prefix in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
