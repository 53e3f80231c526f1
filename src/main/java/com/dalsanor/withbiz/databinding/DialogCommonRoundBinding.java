/*
 * Gives typed access to nine child views of the dialog_common_round layout under a LinearLayout
 * root: five TextViews, one ImageView and three plain Views. inflate inflates the layout and
 * passes the root to bind. bind looks up the ids in a fixed order and throws with the resource
 * name of the first one that finds nothing. Otherwise it returns an instance whose fields are all
 * non-null.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class DialogCommonRoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentDes;

  /**
   * contentTop, vLineX and vLineY are typed as View, so they accept whatever view class holds
   * those ids.
   */
  @NonNull
  public final View contentTop;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final View vLineX;

  @NonNull
  public final View vLineY;

  private DialogCommonRoundBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView content, @NonNull TextView contentDes,
      @NonNull View contentTop, @NonNull ImageView ivIcon, @NonNull TextView title,
      @NonNull View vLineX, @NonNull View vLineY) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
    this.contentDes = contentDes;
    this.contentTop = contentTop;
    this.ivIcon = ivIcon;
    this.title = title;
    this.vLineX = vLineX;
    this.vLineY = vLineY;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument overload with a null parent and attachToParent false.
   */
  @NonNull
  public static DialogCommonRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is left to the check below.
    View root = inflater.inflate(R.layout.dialog_common_round, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When both content and v_lineY are absent, content is checked third and is the one reported.
   * Each typed assignment casts the found view, so a view of the wrong class under, say, iv_icon
   * throws ClassCastException instead of breaking out.
   */
  @NonNull
  public static DialogCommonRoundBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.content_des;
      TextView contentDes = ViewBindings.findChildViewById(rootView, id);
      if (contentDes == null) {
        break missingId;
      }
      id = R.id.content_top;
      View contentTop = ViewBindings.findChildViewById(rootView, id);
      if (contentTop == null) {
        break missingId;
      }
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.v_lineX;
      View vLineX = ViewBindings.findChildViewById(rootView, id);
      if (vLineX == null) {
        break missingId;
      }
      id = R.id.v_lineY;
      View vLineY = ViewBindings.findChildViewById(rootView, id);
      if (vLineY == null) {
        break missingId;
      }
      // All nine lookups passed; the root cast throws ClassCastException if the layout's root is
      // not a LinearLayout.
      return new DialogCommonRoundBinding((LinearLayout) rootView, cancel, confirm, content,
          contentDes, contentTop, ivIcon, title, vLineX, vLineY);
    }
    // For the message, getResourceName expands the id into its package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
