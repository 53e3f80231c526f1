/*
 * Wraps an inflated my_save_tea_item layout in an object that holds one typed reference per
 * required child view: an ImageView and eight TextViews under a LinearLayout root. Both inflate
 * overloads lead into bind, which looks up each child once by id and passes them all to the
 * private constructor, so every instance has all fields set. If any child is absent, bind throws
 * rather than returning a partial object, and the message names the first id that was not found.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class MySaveTeaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mySavaeTeaImg;

  @NonNull
  public final TextView mySaveTeaBuyprice;

  @NonNull
  public final TextView mySaveTeaDate;

  @NonNull
  public final TextView mySaveTeaDay;

  @NonNull
  public final TextView mySaveTeaNumber;

  @NonNull
  public final TextView mySaveTeaPrice;

  @NonNull
  public final TextView mySaveTeaTitle;

  @NonNull
  public final TextView saveteaId;

  @NonNull
  public final TextView seeDetail;

  /**
   * Private, so bind is the only way to build one, and that is what guarantees no field is null.
   */
  private MySaveTeaItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView mySavaeTeaImg,
      @NonNull TextView mySaveTeaBuyprice, @NonNull TextView mySaveTeaDate,
      @NonNull TextView mySaveTeaDay, @NonNull TextView mySaveTeaNumber,
      @NonNull TextView mySaveTeaPrice, @NonNull TextView mySaveTeaTitle,
      @NonNull TextView saveteaId, @NonNull TextView seeDetail) {
    this.rootView = rootView;
    this.mySavaeTeaImg = mySavaeTeaImg;
    this.mySaveTeaBuyprice = mySaveTeaBuyprice;
    this.mySaveTeaDate = mySaveTeaDate;
    this.mySaveTeaDay = mySaveTeaDay;
    this.mySaveTeaNumber = mySaveTeaNumber;
    this.mySaveTeaPrice = mySaveTeaPrice;
    this.mySaveTeaTitle = mySaveTeaTitle;
    this.saveteaId = saveteaId;
    this.seeDetail = seeDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySaveTeaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySaveTeaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive layout params from the
    // parent without adding the view; attaching is done by hand below, so bind always receives
    // this layout's own root and not the parent.
    View root = inflater.inflate(R.layout.my_save_tea_item, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySaveTeaItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any break skips the return at the end of this block and lands on the throw after it. The
    // label shares its name with the later String local, which Java allows because labels live in
    // a separate namespace.
    missingId: {
      id = R.id.my_savae_tea_img;
      ImageView mySavaeTeaImg = ViewBindings.findChildViewById(rootView, id);
      if (mySavaeTeaImg == null) {
        break missingId;
      }

      id = R.id.my_save_tea_buyprice;
      TextView mySaveTeaBuyprice = ViewBindings.findChildViewById(rootView, id);
      if (mySaveTeaBuyprice == null) {
        break missingId;
      }

      id = R.id.my_save_tea_date;
      TextView mySaveTeaDate = ViewBindings.findChildViewById(rootView, id);
      if (mySaveTeaDate == null) {
        break missingId;
      }

      id = R.id.my_save_tea_day;
      TextView mySaveTeaDay = ViewBindings.findChildViewById(rootView, id);
      if (mySaveTeaDay == null) {
        break missingId;
      }

      id = R.id.my_save_tea_number;
      TextView mySaveTeaNumber = ViewBindings.findChildViewById(rootView, id);
      if (mySaveTeaNumber == null) {
        break missingId;
      }

      id = R.id.my_save_tea_price;
      TextView mySaveTeaPrice = ViewBindings.findChildViewById(rootView, id);
      if (mySaveTeaPrice == null) {
        break missingId;
      }

      id = R.id.my_save_tea_title;
      TextView mySaveTeaTitle = ViewBindings.findChildViewById(rootView, id);
      if (mySaveTeaTitle == null) {
        break missingId;
      }

      id = R.id.savetea_id;
      TextView saveteaId = ViewBindings.findChildViewById(rootView, id);
      if (saveteaId == null) {
        break missingId;
      }

      id = R.id.see_detail;
      TextView seeDetail = ViewBindings.findChildViewById(rootView, id);
      if (seeDetail == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new MySaveTeaItemBinding((LinearLayout) rootView, mySavaeTeaImg, mySaveTeaBuyprice,
          mySaveTeaDate, mySaveTeaDay, mySaveTeaNumber, mySaveTeaPrice, mySaveTeaTitle, saveteaId,
          seeDetail);
    }
    // id still holds the value from the failed lookup: if my_save_tea_date is absent, the first
    // three steps succeed, the fourth breaks with id set to R.id.my_save_tea_date, and the message
    // ends with that resource's full name, such as package:id/my_save_tea_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
