/*
 * Binds the add_sub_for_goods_dialog_layout tree to typed references for six children: two image
 * views, an EditText, a title text view, and the no and yes text views. It uses the same
 * add_sub_view_*, no and yes ids as the other add-sub dialog binding in this package, but its
 * title is found under tv_title. inflate builds the tree and passes it to bind. bind fills the
 * final fields or throws a NullPointerException that names the first missing id.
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

public final class AddSubForGoodsDialogLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts it from View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addSubViewAdd;

  /**
   * The editable field between the two image views; binding only locates it and sets no text.
   */
  @NonNull
  public final EditText addSubViewNumber;

  @NonNull
  public final ImageView addSubViewSub;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView yes;

  /**
   * Private, so every instance comes from bind and every field is non-null.
   */
  private AddSubForGoodsDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addSubViewAdd, @NonNull EditText addSubViewNumber,
      @NonNull ImageView addSubViewSub, @NonNull TextView no, @NonNull TextView tvTitle,
      @NonNull TextView yes) {
    this.rootView = rootView;
    this.addSubViewAdd = addSubViewAdd;
    this.addSubViewNumber = addSubViewNumber;
    this.addSubViewSub = addSubViewSub;
    this.no = no;
    this.tvTitle = tvTitle;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSubForGoodsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSubForGoodsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the explicit addView below adds the root and requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.add_sub_for_goods_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSubForGoodsDialogLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Any null lookup breaks out with id still set to that lookup's id, skipping the constructor
    // call.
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

      // Unlike the promo dialog, this layout names its title tv_title, so a layout edited to match
      // the other dialog would fail here.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The root element of the layout must be a LinearLayout for this cast.
      return new AddSubForGoodsDialogLayoutBinding((LinearLayout) rootView, addSubViewAdd,
          addSubViewNumber, addSubViewSub, no, tvTitle, yes);
    }
    // Maps the remaining id to its package:type/entry name, for example one ending in id/tv_title,
    // and appends it to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
