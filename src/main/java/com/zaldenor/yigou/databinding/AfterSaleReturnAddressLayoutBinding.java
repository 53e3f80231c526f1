/*
 * Turns the after_sale_return_address_layout tree into a binding whose fields reach the name and
 * address texts, the copy area with its icon, and a divider view. inflate creates the tree and
 * passes its root to bind. bind resolves six ids one after another and builds the object only if
 * none is missing. Callers must use either inflate or bind, because the constructor is private,
 * and every field they then read is non-null and final.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class AfterSaleReturnAddressLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must really be a ConstraintLayout, since bind casts to that class
   * without checking.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressNumText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final RelativeLayout copyLayout;

  @NonNull
  public final ImageView iconCopy;

  /**
   * Declared as plain View, so a view of any class with the line id satisfies bind, unlike the
   * typed fields, which also require the right class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView userName;

  private AfterSaleReturnAddressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressNumText, @NonNull TextView addressText,
      @NonNull RelativeLayout copyLayout, @NonNull ImageView iconCopy, @NonNull View line,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.addressNumText = addressNumText;
    this.addressText = addressText;
    this.copyLayout = copyLayout;
    this.iconCopy = iconCopy;
    this.line = line;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterSaleReturnAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSaleReturnAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always called with attachToRoot false, so the returned view is the layout root
    // and not the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.after_sale_return_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterSaleReturnAddressLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records each lookup before it is tried, so after a break it names the id that was not
    // found.
    missingId: {
      id = R.id.address_num_text;
      TextView addressNumText = ViewBindings.findChildViewById(rootView, id);
      if (addressNumText == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.copy_layout;
      // The result is cast to RelativeLayout on assignment, so a copy_layout of another class
      // fails with ClassCastException instead of reaching the null check.
      RelativeLayout copyLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.icon_copy;
      ImageView iconCopy = ViewBindings.findChildViewById(rootView, id);
      if (iconCopy == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new AfterSaleReturnAddressLayoutBinding((ConstraintLayout) rootView, addressNumText,
          addressText, copyLayout, iconCopy, line, userName);
    }
    // With user_name missing, the five earlier lookups succeed and their views are discarded. The
    // message then carries the full resource name of user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
