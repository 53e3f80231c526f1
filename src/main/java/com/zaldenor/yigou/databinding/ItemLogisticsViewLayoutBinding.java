/*
 * Holds typed references to the views of the item_logistics_view_layout layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate methods, both of
 * which end in bind, or hand an existing root straight to bind. bind looks up eight child views by
 * id in a fixed order. It builds the binding only if every view is found, and otherwise throws
 * naming the first id that was absent. An instance never changes after construction and exposes
 * its root through getRoot.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.autolinklibrary.AutoLinkTextView;

public final class ItemLogisticsViewLayoutBinding implements ViewBinding {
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
  public final TextView logisticsDate;

  @NonNull
  public final RelativeLayout logisticsDateLayout;

  @NonNull
  public final TextView logisticsTime;

  @NonNull
  public final View temptView;

  private ItemLogisticsViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AutoLinkTextView itemLogisticsContent, @NonNull TextView itemLogisticsIcon,
      @NonNull View itemLogisticsLine1, @NonNull View itemLogisticsLine2,
      @NonNull TextView logisticsDate, @NonNull RelativeLayout logisticsDateLayout,
      @NonNull TextView logisticsTime, @NonNull View temptView) {
    this.rootView = rootView;
    this.itemLogisticsContent = itemLogisticsContent;
    this.itemLogisticsIcon = itemLogisticsIcon;
    this.itemLogisticsLine1 = itemLogisticsLine1;
    this.itemLogisticsLine2 = itemLogisticsLine2;
    this.logisticsDate = logisticsDate;
    this.logisticsDateLayout = logisticsDateLayout;
    this.logisticsTime = logisticsTime;
    this.temptView = temptView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always left false here and done by addView below, so a true attachToParent with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_logistics_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break out of this block leaves id naming the
    // view that failed. For example, if item_logistics_icon is absent, the content view was found,
    // the break happens at the second step, and the other six lookups are skipped.
    missingId: {
      id = R.id.item_logistics_content;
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
      View itemLogisticsLine1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLogisticsLine1 == null) {
        break missingId;
      }

      id = R.id.item_logistics_line2;
      View itemLogisticsLine2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLogisticsLine2 == null) {
        break missingId;
      }

      id = R.id.logistics_date;
      TextView logisticsDate = ViewBindings.findChildViewById(rootView, id);
      if (logisticsDate == null) {
        break missingId;
      }

      id = R.id.logistics_date_layout;
      RelativeLayout logisticsDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (logisticsDateLayout == null) {
        break missingId;
      }

      id = R.id.logistics_time;
      TextView logisticsTime = ViewBindings.findChildViewById(rootView, id);
      if (logisticsTime == null) {
        break missingId;
      }

      id = R.id.tempt_view;
      View temptView = ViewBindings.findChildViewById(rootView, id);
      if (temptView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemLogisticsViewLayoutBinding((LinearLayout) rootView, itemLogisticsContent,
          itemLogisticsIcon, itemLogisticsLine1, itemLogisticsLine2, logisticsDate,
          logisticsDateLayout, logisticsTime, temptView);
    }
    // getResourceName turns the numeric id of the first missing view into its full resource name,
    // so the message shows a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
