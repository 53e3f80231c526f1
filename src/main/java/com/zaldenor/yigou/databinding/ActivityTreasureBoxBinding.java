/*
 * Holds the four child views of the treasure box layout under its LinearLayout root: box_lay, a
 * network error view, a recycler list and see_detail_box. Both inflate overloads end in bind,
 * which looks the children up in order and stops at the first one that is absent.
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

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.yigou.R;

public final class ActivityTreasureBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout boxLay;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final XRecyclerView recyclerview;

  @NonNull
  public final TextView seeDetailBox;

  private ActivityTreasureBoxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boxLay, @NonNull NetErrorReloadView netErrorReloadView,
      @NonNull XRecyclerView recyclerview, @NonNull TextView seeDetailBox) {
    this.rootView = rootView;
    this.boxLay = boxLay;
    this.netErrorReloadView = netErrorReloadView;
    this.recyclerview = recyclerview;
    this.seeDetailBox = seeDetailBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTreasureBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTreasureBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets the parent still supply layout parameters,
    // while bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_treasure_box, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTreasureBoxBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // Each lookup that returns null breaks out of the block, which skips the constructor and falls
    // through to the error. For example, a layout lacking see_detail_box gets past the first three
    // lookups and then throws naming that id.
    missingId: {
      id = R.id.box_lay;
      LinearLayout boxLay = ViewBindings.findChildViewById(rootView, id);
      if (boxLay == null) {
        break missingId;
      }

      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      XRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.see_detail_box;
      TextView seeDetailBox = ViewBindings.findChildViewById(rootView, id);
      if (seeDetailBox == null) {
        break missingId;
      }

      return new ActivityTreasureBoxBinding((LinearLayout) rootView, boxLay, netErrorReloadView,
          recyclerview, seeDetailBox);
    }
    // getResourceName turns the id into its full package:type/name form for the message, and
    // throws Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
