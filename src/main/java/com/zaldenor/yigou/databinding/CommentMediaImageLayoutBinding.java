/*
 * Binds the comment_media_image_layout layout: a FrameLayout root containing one RecyclerView,
 * imageRecycleView. inflate builds the tree and passes it to bind. bind returns a binding holding
 * the RecyclerView, or throws naming image_recycleView if no such child exists.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class CommentMediaImageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The RecyclerView found under image_recycleView; it is set once in the constructor and never
   * reassigned.
   */
  @NonNull
  public final RecyclerView imageRecycleView;

  private CommentMediaImageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView imageRecycleView) {
    this.rootView = rootView;
    this.imageRecycleView = imageRecycleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentMediaImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentMediaImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; the addView below attaches when
    // asked, and requires a non-null parent then.
    View root = inflater.inflate(R.layout.comment_media_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentMediaImageLayoutBinding bind(@NonNull View rootView) {
    // id is filled before the single lookup, so the code after the block can name
    // image_recycleView when it is missing.
    int id;
    missingId: {
      id = R.id.image_recycleView;
      // A view under this ID that is not a RecyclerView makes the assignment throw
      // ClassCastException.
      RecyclerView imageRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecycleView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast fails.
      return new CommentMediaImageLayoutBinding((FrameLayout) rootView, imageRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
