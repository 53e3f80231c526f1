/*
 * Binds the item_imageviewer_subsampling layout: a FrameLayout root with one
 * SubsamplingScaleImageView2 found under subsamplingView and kept in field b. inflate creates the
 * tree and passes it to bind, which either returns a complete binding or throws a
 * NullPointerException naming the missing id.
 */
package com.github.iielse.imageviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.iielse.imageviewer.R;
import com.github.iielse.imageviewer.widgets.SubsamplingScaleImageView2;

public final class ItemImageviewerSubsamplingBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final SubsamplingScaleImageView2 b;

  private ItemImageviewerSubsamplingBinding(FrameLayout rootView,
      SubsamplingScaleImageView2 subsamplingImage) {
    this.rootView = rootView;
    this.b = subsamplingImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemImageviewerSubsamplingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only on request, so parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_imageviewer_subsampling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemImageviewerSubsamplingBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.subsamplingView;
      SubsamplingScaleImageView2 subsamplingImage = ViewBindings.findChildViewById(rootView, id);
      if (subsamplingImage == null) {
        break missingId;
      }

      // bind accepts any view, but this cast requires a FrameLayout root; another root type throws
      // ClassCastException.
      return new ItemImageviewerSubsamplingBinding((FrameLayout) rootView, subsamplingImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
