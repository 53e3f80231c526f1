/*
 * Inflates or wraps the item_chadian_history layout and keeps typed references to its root and
 * three named child views. Both inflate overloads end in bind. bind looks up each child once, in a
 * fixed order. It then either builds the binding or throws, naming the first id it could not find.
 * Callers read the public final fields instead of calling findViewById again.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;
import com.lihang.ShadowLayout;

public final class ItemChadianHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as clRoot, since bind casts one view into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ShadowLayout slHistoryContent;

  @NonNull
  public final TextView tvHistoryContent;

  private ItemChadianHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivDelete,
      @NonNull ShadowLayout slHistoryContent, @NonNull TextView tvHistoryContent) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivDelete = ivDelete;
    this.slHistoryContent = slHistoryContent;
    this.tvHistoryContent = tvHistoryContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChadianHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets layout params from it, and adds the view
   * itself when attachToParent is true; attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static ItemChadianHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chadian_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChadianHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root itself is clRoot. This cast runs before any lookup, so a root that is not a
      // ConstraintLayout fails with ClassCastException, not with the missing-view error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.sl_history_content;
      ShadowLayout slHistoryContent = ViewBindings.findChildViewById(rootView, id);
      if (slHistoryContent == null) {
        break missingId;
      }

      id = R.id.tv_history_content;
      TextView tvHistoryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryContent == null) {
        break missingId;
      }

      return new ItemChadianHistoryBinding((ConstraintLayout) rootView, clRoot, ivDelete,
          slHistoryContent, tvHistoryContent);
    }
    // Example: if iv_delete is found but sl_history_content is not, id still holds
    // sl_history_content here, and tv_history_content is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
