/*
 * Holds the views of the item_my_treasurebox item: six TextViews under a LinearLayout root.
 * inflate builds the layout from its resource and hands the root to bind. bind finds each TextView
 * by ID and builds the instance only when all six are present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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

public final class ItemMyTreasureboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView skip2address;

  @NonNull
  public final TextView skip2box;

  @NonNull
  public final TextView treasureboxAddress;

  @NonNull
  public final TextView treasureboxName2phone;

  @NonNull
  public final TextView treasureboxTime;

  @NonNull
  public final TextView treasureboxTitle;

  private ItemMyTreasureboxBinding(@NonNull LinearLayout rootView, @NonNull TextView skip2address,
      @NonNull TextView skip2box, @NonNull TextView treasureboxAddress,
      @NonNull TextView treasureboxName2phone, @NonNull TextView treasureboxTime,
      @NonNull TextView treasureboxTitle) {
    this.rootView = rootView;
    this.skip2address = skip2address;
    this.skip2box = skip2box;
    this.treasureboxAddress = treasureboxAddress;
    this.treasureboxName2phone = treasureboxName2phone;
    this.treasureboxTime = treasureboxTime;
    this.treasureboxTitle = treasureboxTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTreasureboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTreasureboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the LinearLayout root and not the parent; the
    // optional addView below attaches it, and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_treasurebox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTreasureboxBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups go skip2address, skip2box, treasurebox_address, treasurebox_name2phone,
    // treasurebox_time, treasurebox_title. If both skip2box and treasurebox_time are missing, only
    // skip2box is reported, and fixing it would then expose treasurebox_time on the next bind.
    missingId: {
      id = R.id.skip2address;
      TextView skip2address = ViewBindings.findChildViewById(rootView, id);
      if (skip2address == null) {
        break missingId;
      }

      id = R.id.skip2box;
      TextView skip2box = ViewBindings.findChildViewById(rootView, id);
      if (skip2box == null) {
        break missingId;
      }

      id = R.id.treasurebox_address;
      TextView treasureboxAddress = ViewBindings.findChildViewById(rootView, id);
      if (treasureboxAddress == null) {
        break missingId;
      }

      id = R.id.treasurebox_name2phone;
      TextView treasureboxName2phone = ViewBindings.findChildViewById(rootView, id);
      if (treasureboxName2phone == null) {
        break missingId;
      }

      id = R.id.treasurebox_time;
      TextView treasureboxTime = ViewBindings.findChildViewById(rootView, id);
      if (treasureboxTime == null) {
        break missingId;
      }

      id = R.id.treasurebox_title;
      TextView treasureboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (treasureboxTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed; any other root type
      // throws ClassCastException here.
      return new ItemMyTreasureboxBinding((LinearLayout) rootView, skip2address, skip2box,
          treasureboxAddress, treasureboxName2phone, treasureboxTime, treasureboxTitle);
    }
    // id still holds the failing lookup, and getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
