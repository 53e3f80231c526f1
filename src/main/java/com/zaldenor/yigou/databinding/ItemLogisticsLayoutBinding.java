/*
 * Binds item_logistics_layout, a LinearLayout with one link-aware content text, an icon text, two
 * plain line views and a time text. bind resolves these children in order and throws a
 * NullPointerException for the first one it cannot find; inflate only creates the tree and defers
 * to bind. Both line fields are typed as View, so callers can use View methods such as
 * setVisibility without a cast.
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

import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.autolinklibrary.AutoLinkTextView;

public final class ItemLogisticsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoLinkTextView itemLogisticsContent;

  @NonNull
  public final TextView itemLogisticsIcon;

  @NonNull
  public final View itemLogisticsLine1;

  @NonNull
  public final View itemLogisticsLine2;

  @NonNull
  public final TextView itemLogisticsTime;

  private ItemLogisticsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AutoLinkTextView itemLogisticsContent, @NonNull TextView itemLogisticsIcon,
      @NonNull View itemLogisticsLine1, @NonNull View itemLogisticsLine2,
      @NonNull TextView itemLogisticsTime) {
    this.rootView = rootView;
    this.itemLogisticsContent = itemLogisticsContent;
    this.itemLogisticsIcon = itemLogisticsIcon;
    this.itemLogisticsLine1 = itemLogisticsLine1;
    this.itemLogisticsLine2 = itemLogisticsLine2;
    this.itemLogisticsTime = itemLogisticsTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_logistics_layout, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_logistics_content;
      // findChildViewById returns a generic type, so a view of another class under this id fails
      // with ClassCastException at this assignment rather than coming back null.
      AutoLinkTextView itemLogisticsContent = ViewBindings.findChildViewById(rootView, id);
      if (itemLogisticsContent == null) {
        break missingId;
      }

      id = R.id.item_logistics_icon;
      TextView itemLogisticsIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemLogisticsIcon == null) {
        break missingId;
      }

      id = R.id.item_logistics_line1;
      // A View field accepts any view class under this id, so only absence stops binding here.
      View itemLogisticsLine1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLogisticsLine1 == null) {
        break missingId;
      }

      id = R.id.item_logistics_line2;
      View itemLogisticsLine2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLogisticsLine2 == null) {
        break missingId;
      }

      id = R.id.item_logistics_time;
      TextView itemLogisticsTime = ViewBindings.findChildViewById(rootView, id);
      if (itemLogisticsTime == null) {
        break missingId;
      }

      return new ItemLogisticsLayoutBinding((LinearLayout) rootView, itemLogisticsContent,
          itemLogisticsIcon, itemLogisticsLine1, itemLogisticsLine2, itemLogisticsTime);
    }
    // getResourceName turns the int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
