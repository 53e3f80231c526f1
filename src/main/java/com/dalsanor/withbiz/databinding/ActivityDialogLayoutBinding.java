/*
 * Binds the activity_dialog_layout layout, a RelativeLayout root with four required children: a
 * TextView, two ImageViews and an RCRelativeLayout. The inflate overloads inflate the layout
 * unattached, add it to the parent if asked, and then call bind. bind looks up each child by id in
 * a fixed order. It returns a binding only when all four are found, so no field of a constructed
 * instance is null.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;
import com.torvomex.customview.Rclayout.RCRelativeLayout;

public final class ActivityDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btDetail;

  @NonNull
  public final ImageView imgActivityBg;

  @NonNull
  public final ImageView imgDialogDiss;

  @NonNull
  public final RCRelativeLayout relativeLayout;

  private ActivityDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView btDetail,
      @NonNull ImageView imgActivityBg, @NonNull ImageView imgDialogDiss,
      @NonNull RCRelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.btDetail = btDetail;
    this.imgActivityBg = imgActivityBg;
    this.imgDialogDiss = imgDialogDiss;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, so the returned view is the layout root. addView
    // does the actual attaching, which means attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.activity_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so it always holds the id that was just searched. When
    // a lookup returns null, the exception names the first absent child in this order. For
    // example, if img_dialog_diss is missing, btDetail and imgActivityBg are found and the message
    // carries the resource name of img_dialog_diss.
    int id;
    missingId: {
      id = R.id.bt_detail;
      TextView btDetail = ViewBindings.findChildViewById(rootView, id);
      if (btDetail == null) {
        break missingId;
      }

      id = R.id.img_activity_bg;
      ImageView imgActivityBg = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityBg == null) {
        break missingId;
      }

      id = R.id.img_dialog_diss;
      ImageView imgDialogDiss = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogDiss == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      // The lookup is generic, so the result is cast to RCRelativeLayout on assignment. A view of
      // another type with this id throws ClassCastException instead of returning null.
      RCRelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityDialogLayoutBinding((RelativeLayout) rootView, btDetail, imgActivityBg,
          imgDialogDiss, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
