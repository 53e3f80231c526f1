/*
 * Gives typed access to the four child views of the dialog_common_list_check layout, rooted in a
 * RelativeLayout: an ImageView, a RecyclerView, a ShadowLayout and a TextView. inflate feeds the
 * inflated root into bind. bind finds each child by id in order and either builds the instance or
 * throws, naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;
import com.lihang.ShadowLayout;

public final class DialogCommonListCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only the view is bound here; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvCheckList;

  @NonNull
  public final ShadowLayout slOk;

  @NonNull
  public final TextView tvTitle;

  private DialogCommonListCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvCheckList,
      @NonNull ShadowLayout slOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvCheckList = rvCheckList;
    this.slOk = slOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonListCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonListCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params. Adding the root to parent is done below
    // when attachToParent is true, and that case requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_common_list_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With iv_close present and rv_check_list missing, the second lookup breaks out and the message
   * names rv_check_list; sl_ok and tv_title are never checked.
   */
  @NonNull
  public static DialogCommonListCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.rv_check_list;
      RecyclerView rvCheckList = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckList == null) {
        break missingId;
      }
      id = R.id.sl_ok;
      ShadowLayout slOk = ViewBindings.findChildViewById(rootView, id);
      if (slOk == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Casts the root to RelativeLayout, throwing ClassCastException for any other root class.
      return new DialogCommonListCheckBinding((RelativeLayout) rootView, ivClose, rvCheckList, slOk,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
