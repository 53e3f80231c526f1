/*
 * Gives typed access to nine required child views of the view_yigou_search_head_input layout,
 * rooted at a RelativeLayout: an EditText, two containers, five TextViews and a plain View. The
 * two inflate methods create the tree and hand its root to bind. bind looks up each child by id in
 * a fixed order, stops at the first one it cannot find and throws with that view's resource name.
 * The private constructor runs only when all nine are found, so no field of a built binding is
 * null.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class ViewYigouSearchHeadInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final LinearLayout rlInput;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvCleanHistory;

  @NonNull
  public final TextView tvHintTxt;

  @NonNull
  public final TextView tvLikeTxt;

  @NonNull
  public final TextView tvNoHistoryTxt;

  /**
   * Typed as plain View, so any view class under v_line1 is accepted.
   */
  @NonNull
  public final View vLine1;

  private ViewYigouSearchHeadInputBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInput, @NonNull RelativeLayout rlHead, @NonNull LinearLayout rlInput,
      @NonNull TextView tvClean, @NonNull TextView tvCleanHistory, @NonNull TextView tvHintTxt,
      @NonNull TextView tvLikeTxt, @NonNull TextView tvNoHistoryTxt, @NonNull View vLine1) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.rlHead = rlHead;
    this.rlInput = rlInput;
    this.tvClean = tvClean;
    this.tvCleanHistory = tvCleanHistory;
    this.tvHintTxt = tvHintTxt;
    this.tvLikeTxt = tvLikeTxt;
    this.tvNoHistoryTxt = tvNoHistoryTxt;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYigouSearchHeadInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYigouSearchHeadInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params at this point; with attachToParent true it must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.view_yigou_search_head_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYigouSearchHeadInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_input;
      // The result is cast to LinearLayout at this assignment, so a different class under rl_input
      // throws ClassCastException here, before the null check.
      LinearLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_cleanHistory;
      TextView tvCleanHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanHistory == null) {
        break missingId;
      }

      id = R.id.tv_hintTxt;
      TextView tvHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTxt == null) {
        break missingId;
      }

      id = R.id.tv_likeTxt;
      TextView tvLikeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeTxt == null) {
        break missingId;
      }

      id = R.id.tv_noHistoryTxt;
      TextView tvNoHistoryTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHistoryTxt == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewYigouSearchHeadInputBinding((RelativeLayout) rootView, etInput, rlHead,
          rlInput, tvClean, tvCleanHistory, tvHintTxt, tvLikeTxt, tvNoHistoryTxt, vLine1);
    }
    // Reached only by a break, with id holding the first missing view, for example tv_likeTxt when
    // the six lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
