/*
 * Binds the fragment_image_viewer_dialog layout, whose root is an InterceptLayout, to three child
 * views. b holds the BackgroundView found under background, c holds the ConstraintLayout under
 * overlayView, and d holds the ViewPager2 under viewer. inflate builds the tree and defers to
 * bind, which fails with a NullPointerException naming the first id it cannot find.
 */
package com.github.iielse.imageviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.github.iielse.imageviewer.R;
import com.github.iielse.imageviewer.widgets.BackgroundView;
import com.github.iielse.imageviewer.widgets.InterceptLayout;

public final class FragmentImageViewerDialogBinding implements ViewBinding {
  private final InterceptLayout rootView;

  public final BackgroundView b;

  public final ConstraintLayout c;

  public final ViewPager2 d;

  private FragmentImageViewerDialogBinding(InterceptLayout rootView,
      BackgroundView background, ConstraintLayout container,
      ViewPager2 pager) {
    this.rootView = rootView;
    this.b = background;
    this.c = container;
    this.d = pager;
  }

  @Override
  @NonNull
  public InterceptLayout getRoot() {
    return rootView;
  }

  public static FragmentImageViewerDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_image_viewer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentImageViewerDialogBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.background;
      BackgroundView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.overlayView;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.viewer;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not an InterceptLayout, even when all
      // three children were found.
      return new FragmentImageViewerDialogBinding((InterceptLayout) rootView, background, container,
          pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
