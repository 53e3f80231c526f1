/*
 * Holds the views of the item_my_lots_code_status item, whose root is a CardView. inflate turns
 * the layout into a view tree and passes its root to bind. bind uses the root itself for
 * addressLayout and looks up ten descendants by ID: two ConstraintLayouts, three ImageViews, four
 * TextViews and a plain View. If any of them is missing, bind throws a NullPointerException naming
 * the first one it failed to find.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class ItemMyLotsCodeStatusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, so addressLayout and getRoot() return the same
   * CardView.
   */
  @NonNull
  public final CardView addressLayout;

  @NonNull
  public final ConstraintLayout clLots1;

  @NonNull
  public final ConstraintLayout clLots2;

  @NonNull
  public final ImageView ivIsLucyLeft;

  @NonNull
  public final ImageView ivIsLucyRight;

  @NonNull
  public final ImageView ivMyLotsIcon;

  @NonNull
  public final TextView tvLotsCodeDes;

  @NonNull
  public final TextView tvLotsCodeTitle;

  @NonNull
  public final TextView tvLotsCodeValue;

  @NonNull
  public final TextView tvMyLotsLabel;

  @NonNull
  public final View viewBorder;

  /**
   * The first two parameters receive the same view from bind.
   */
  private ItemMyLotsCodeStatusBinding(@NonNull CardView rootView, @NonNull CardView addressLayout,
      @NonNull ConstraintLayout clLots1, @NonNull ConstraintLayout clLots2,
      @NonNull ImageView ivIsLucyLeft, @NonNull ImageView ivIsLucyRight,
      @NonNull ImageView ivMyLotsIcon, @NonNull TextView tvLotsCodeDes,
      @NonNull TextView tvLotsCodeTitle, @NonNull TextView tvLotsCodeValue,
      @NonNull TextView tvMyLotsLabel, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.clLots1 = clLots1;
    this.clLots2 = clLots2;
    this.ivIsLucyLeft = ivIsLucyLeft;
    this.ivIsLucyRight = ivIsLucyRight;
    this.ivMyLotsIcon = ivMyLotsIcon;
    this.tvLotsCodeDes = tvLotsCodeDes;
    this.tvLotsCodeTitle = tvLotsCodeTitle;
    this.tvLotsCodeValue = tvLotsCodeValue;
    this.tvMyLotsLabel = tvMyLotsLabel;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyLotsCodeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyLotsCodeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's CardView root rather than the
    // parent; when asked, addView attaches it afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_my_lots_code_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyLotsCodeStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is taken directly because findChildViewById searches only the root's descendants.
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException at once.
      CardView addressLayout = (CardView) rootView;

      // Lookups run in field order, so if cl_lots_1 and tv_lots_code_value are both absent, the
      // error names cl_lots_1.
      id = R.id.cl_lots_1;
      ConstraintLayout clLots1 = ViewBindings.findChildViewById(rootView, id);
      if (clLots1 == null) {
        break missingId;
      }

      id = R.id.cl_lots_2;
      ConstraintLayout clLots2 = ViewBindings.findChildViewById(rootView, id);
      if (clLots2 == null) {
        break missingId;
      }

      id = R.id.iv_is_lucy_left;
      ImageView ivIsLucyLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivIsLucyLeft == null) {
        break missingId;
      }

      id = R.id.iv_is_lucy_right;
      ImageView ivIsLucyRight = ViewBindings.findChildViewById(rootView, id);
      if (ivIsLucyRight == null) {
        break missingId;
      }

      id = R.id.iv_my_lots_icon;
      ImageView ivMyLotsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLotsIcon == null) {
        break missingId;
      }

      id = R.id.tv_lots_code_des;
      TextView tvLotsCodeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLotsCodeDes == null) {
        break missingId;
      }

      id = R.id.tv_lots_code_title;
      TextView tvLotsCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLotsCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_lots_code_value;
      TextView tvLotsCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLotsCodeValue == null) {
        break missingId;
      }

      id = R.id.tv_my_lots_label;
      TextView tvMyLotsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLotsLabel == null) {
        break missingId;
      }

      id = R.id.view_border;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // rootView and addressLayout are passed the same object.
      return new ItemMyLotsCodeStatusBinding((CardView) rootView, addressLayout, clLots1, clLots2,
          ivIsLucyLeft, ivIsLucyRight, ivMyLotsIcon, tvLotsCodeDes, tvLotsCodeTitle,
          tvLotsCodeValue, tvMyLotsLabel, viewBorder);
    }
    // Converts the last ID tried into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
