/*
 * Binds the item_imageviewer_photo layout: a FrameLayout root holding one PhotoView2 under the
 * photoView id, exposed as field b. inflate builds and optionally attaches the tree, then bind
 * resolves the child, so every returned binding carries a non-null b.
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
import com.github.iielse.imageviewer.widgets.PhotoView2;

public final class ItemImageviewerPhotoBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final PhotoView2 b;

  private ItemImageviewerPhotoBinding(FrameLayout rootView,
      PhotoView2 photoView) {
    this.rootView = rootView;
    this.b = photoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemImageviewerPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching so the root gets parent's layout params. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_imageviewer_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemImageviewerPhotoBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.photoView;
      PhotoView2 photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      return new ItemImageviewerPhotoBinding((FrameLayout) rootView, photoView);
    }
    // This is only reached when photoView was not found, so id still holds R.id.photoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
