/*
 * Connects the dialog_chadian_guige layout to typed references for a close image, four
 * LinearLayout rows and four text views under a RelativeLayout root. inflate builds the view tree
 * from the layout and hands its root to bind. bind looks up the nine required children by id and,
 * only when all are found, wraps them with the root in a new instance. Callers then reach the
 * views through the public final fields and put getRoot() on screen. Instances come only from
 * bind, so every field of a returned binding is non-null and fixed for the life of the object.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dyfindmodule.R;

public final class DialogChadianGuigeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); bind casts the given root to RelativeLayout, so a
   * tree with a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDanpian;

  @NonNull
  public final LinearLayout llDanti;

  @NonNull
  public final LinearLayout llOhter;

  @NonNull
  public final LinearLayout llZhengjian;

  @NonNull
  public final TextView tvGuigeDanpian;

  @NonNull
  public final TextView tvGuigeDanti;

  @NonNull
  public final TextView tvGuigeOther;

  @NonNull
  public final TextView tvGuigeZhengjian;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has returned a view.
   */
  private DialogChadianGuigeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llDanpian, @NonNull LinearLayout llDanti, @NonNull LinearLayout llOhter,
      @NonNull LinearLayout llZhengjian, @NonNull TextView tvGuigeDanpian,
      @NonNull TextView tvGuigeDanti, @NonNull TextView tvGuigeOther,
      @NonNull TextView tvGuigeZhengjian) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llDanpian = llDanpian;
    this.llDanti = llDanti;
    this.llOhter = llOhter;
    this.llZhengjian = llZhengjian;
    this.tvGuigeDanpian = tvGuigeDanpian;
    this.tvGuigeDanti = tvGuigeDanti;
    this.tvGuigeOther = tvGuigeOther;
    this.tvGuigeZhengjian = tvGuigeZhengjian;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChadianGuigeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChadianGuigeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so it returns the layout's own root, which bind needs;
    // a non-null parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_chadian_guige, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChadianGuigeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw below with id still holding the
    // failing view's id; only the return inside the block skips the throw.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the earliest is
      // reported: with ll_danti and tv_guige_other both absent, the message names ll_danti.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_danpian;
      LinearLayout llDanpian = ViewBindings.findChildViewById(rootView, id);
      if (llDanpian == null) {
        break missingId;
      }

      id = R.id.ll_danti;
      LinearLayout llDanti = ViewBindings.findChildViewById(rootView, id);
      if (llDanti == null) {
        break missingId;
      }

      id = R.id.ll_ohter;
      LinearLayout llOhter = ViewBindings.findChildViewById(rootView, id);
      if (llOhter == null) {
        break missingId;
      }

      id = R.id.ll_zhengjian;
      LinearLayout llZhengjian = ViewBindings.findChildViewById(rootView, id);
      if (llZhengjian == null) {
        break missingId;
      }

      id = R.id.tv_guige_danpian;
      TextView tvGuigeDanpian = ViewBindings.findChildViewById(rootView, id);
      if (tvGuigeDanpian == null) {
        break missingId;
      }

      id = R.id.tv_guige_danti;
      TextView tvGuigeDanti = ViewBindings.findChildViewById(rootView, id);
      if (tvGuigeDanti == null) {
        break missingId;
      }

      id = R.id.tv_guige_other;
      TextView tvGuigeOther = ViewBindings.findChildViewById(rootView, id);
      if (tvGuigeOther == null) {
        break missingId;
      }

      id = R.id.tv_guige_zhengjian;
      TextView tvGuigeZhengjian = ViewBindings.findChildViewById(rootView, id);
      if (tvGuigeZhengjian == null) {
        break missingId;
      }

      // The cast runs after every lookup, so a missing view is reported before a root of the wrong
      // type can raise ClassCastException.
      return new DialogChadianGuigeBinding((RelativeLayout) rootView, ivClose, llDanpian, llDanti,
          llOhter, llZhengjian, tvGuigeDanpian, tvGuigeDanti, tvGuigeOther, tvGuigeZhengjian);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example a name
    // ending in id/iv_close when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
