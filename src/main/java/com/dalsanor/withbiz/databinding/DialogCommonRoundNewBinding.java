/*
 * Gives typed access to six child views of the dialog_common_round_new layout, rooted in a
 * LinearLayout: five TextViews and one plain View. The inflate overloads inflate the layout and
 * delegate to bind, which checks the ids in order. bind returns an instance only when every id
 * resolves; the first id with no view ends the checks and is reported in a NullPointerException.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class DialogCommonRoundNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContentBoldText;

  /**
   * Declared as a plain View, so the view under v_btnSplit may be of any class.
   */
  @NonNull
  public final View vBtnSplit;

  private DialogCommonRoundNewBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView content, @NonNull TextView title,
      @NonNull TextView tvContentBoldText, @NonNull View vBtnSplit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
    this.title = title;
    this.tvContentBoldText = tvContentBoldText;
    this.vBtnSplit = vBtnSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, leaving the caller to place getRoot.
   */
  @NonNull
  public static DialogCommonRoundNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonRoundNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params, with attaching done separately
    // below; attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_common_round_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If cancel is present and confirm is absent, the second lookup breaks out and the message names
   * confirm; the remaining four ids are never checked.
   */
  @NonNull
  public static DialogCommonRoundNewBinding bind(@NonNull View rootView) {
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
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.tv_contentBoldText;
      TextView tvContentBoldText = ViewBindings.findChildViewById(rootView, id);
      if (tvContentBoldText == null) {
        break missingId;
      }
      id = R.id.v_btnSplit;
      View vBtnSplit = ViewBindings.findChildViewById(rootView, id);
      if (vBtnSplit == null) {
        break missingId;
      }
      // Reached only after all six lookups returned views; the cast requires the root to be a
      // LinearLayout.
      return new DialogCommonRoundNewBinding((LinearLayout) rootView, cancel, confirm, content,
          title, tvContentBoldText, vBtnSplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
