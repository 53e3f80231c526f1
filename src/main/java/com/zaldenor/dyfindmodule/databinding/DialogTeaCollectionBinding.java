/*
 * Connects the dialog_tea_collection layout to typed references under a RelativeLayout root: a
 * close image, a button row, three ShadowLayout children, two text views and a plain line View.
 * inflate creates the tree and always hands its own root to bind. bind resolves the eight ids one
 * after another and builds the binding only from all of them; otherwise it throws a
 * NullPointerException naming the first id it could not find. Because the constructor is private
 * and reached only from bind, every public field of a returned binding is non-null.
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

import com.lihang.ShadowLayout;
import com.zaldenor.dyfindmodule.R;

public final class DialogTeaCollectionBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind casts it to RelativeLayout only after the child lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llButton;

  /**
   * The three ShadowLayout fields are found by id like any other child; a view of another class
   * under one of these ids fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ShadowLayout slChadianDetail;

  @NonNull
  public final ShadowLayout slPublish;

  @NonNull
  public final ShadowLayout slRemoveCollect;

  @NonNull
  public final TextView tvCollectTime;

  @NonNull
  public final TextView tvTeaName;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, and only once all eight children have been found.
   */
  private DialogTeaCollectionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llButton, @NonNull ShadowLayout slChadianDetail,
      @NonNull ShadowLayout slPublish, @NonNull ShadowLayout slRemoveCollect,
      @NonNull TextView tvCollectTime, @NonNull TextView tvTeaName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llButton = llButton;
    this.slChadianDetail = slChadianDetail;
    this.slPublish = slPublish;
    this.slRemoveCollect = slRemoveCollect;
    this.tvCollectTime = tvCollectTime;
    this.tvTeaName = tvTeaName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeaCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params from a container and no attachment; the caller adds getRoot()
    // where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeaCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view the layout's own root rather than the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.dialog_tea_collection, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeaCollectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // If sl_publish and tv_tea_name are both absent, sl_publish is named, since it is checked
      // earlier in this sequence.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.sl_chadian_detail;
      ShadowLayout slChadianDetail = ViewBindings.findChildViewById(rootView, id);
      if (slChadianDetail == null) {
        break missingId;
      }

      id = R.id.sl_publish;
      ShadowLayout slPublish = ViewBindings.findChildViewById(rootView, id);
      if (slPublish == null) {
        break missingId;
      }

      id = R.id.sl_remove_collect;
      ShadowLayout slRemoveCollect = ViewBindings.findChildViewById(rootView, id);
      if (slRemoveCollect == null) {
        break missingId;
      }

      id = R.id.tv_collect_time;
      TextView tvCollectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectTime == null) {
        break missingId;
      }

      id = R.id.tv_tea_name;
      TextView tvTeaName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogTeaCollectionBinding((RelativeLayout) rootView, ivClose, llButton,
          slChadianDetail, slPublish, slRemoveCollect, tvCollectTime, tvTeaName, viewLine);
    }
    // Converts the numeric id into its readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
