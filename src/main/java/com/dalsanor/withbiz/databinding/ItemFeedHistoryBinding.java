/*
 * Binds the item_feed_history layout into an object with one field per view. The layout is a
 * RelativeLayout root with an ImageView, a ShadowLayout and a TextView. Both inflate overloads
 * route through bind. bind checks the three children in order and throws, naming the first one it
 * cannot find. The field names match ItemChadianHistoryBinding, but here the root and clRoot are
 * RelativeLayout rather than ConstraintLayout.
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
import com.lihang.ShadowLayout;

public final class ItemFeedHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout clRoot;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ShadowLayout slHistoryContent;

  @NonNull
  public final TextView tvHistoryContent;

  private ItemFeedHistoryBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clRoot,
      @NonNull ImageView ivDelete, @NonNull ShadowLayout slHistoryContent,
      @NonNull TextView tvHistoryContent) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivDelete = ivDelete;
    this.slHistoryContent = slHistoryContent;
    this.tvHistoryContent = tvHistoryContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only for layout params. The root is added to parent here when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ItemFeedHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feed_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException before any
      // child is checked.
      RelativeLayout clRoot = (RelativeLayout) rootView;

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

      return new ItemFeedHistoryBinding((RelativeLayout) rootView, clRoot, ivDelete,
          slHistoryContent, tvHistoryContent);
    }
    // Example: if iv_delete is missing, the first break fires with id still set to iv_delete, and
    // neither later child is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
