/*
 * Wraps the item_image_preview layout, a LinearLayout holding one TouchImageView, in a binding
 * whose ivPreview field gives typed access to that view. inflate creates the tree, and bind
 * resolves the child or throws.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.customview.TouchImageView;

public final class ItemImagePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by iv_preview; a view with that id but of another class makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final TouchImageView ivPreview;

  private ItemImagePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TouchImageView ivPreview) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, and adds the root to parent when attachToParent is
   * true, which requires a non-null parent.
   */
  @NonNull
  public static ItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_preview;
      TouchImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // Reached only when iv_preview was found; the root cast then requires the layout's root to
      // be a LinearLayout.
      return new ItemImagePreviewBinding((LinearLayout) rootView, ivPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
