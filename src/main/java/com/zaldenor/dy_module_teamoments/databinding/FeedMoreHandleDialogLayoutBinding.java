/*
 * Binds a dialog layout whose FrameLayout root holds three ViewStub placeholders for delete,
 * follow/collect and forbid sections. inflate inflates the layout and passes the root to bind.
 * bind finds each stub by id in that order and throws naming the first missing one. The fields
 * hold the stubs themselves, and this class inflates none of them, so callers decide which
 * sections to show.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dy_module_teamoments.R;

public final class FeedMoreHandleDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field holds a ViewStub, not its content: the section layout exists only after a caller
   * inflates the stub.
   */
  @NonNull
  public final ViewStub deleteLayout;

  @NonNull
  public final ViewStub followCollectLayout;

  @NonNull
  public final ViewStub vsForbidLayout;

  private FeedMoreHandleDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub deleteLayout, @NonNull ViewStub followCollectLayout,
      @NonNull ViewStub vsForbidLayout) {
    this.rootView = rootView;
    this.deleteLayout = deleteLayout;
    this.followCollectLayout = followCollectLayout;
    this.vsForbidLayout = vsForbidLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedMoreHandleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedMoreHandleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, gives layout params only; addView below attaches it and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.feed_more_handle_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedMoreHandleDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Stubs are looked up while they are still in the hierarchy. A missing one breaks out of the
    // block with id set to it.
    missingId: {
      id = R.id.delete_layout;
      ViewStub deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.follow_collect_layout;
      ViewStub followCollectLayout = ViewBindings.findChildViewById(rootView, id);
      if (followCollectLayout == null) {
        break missingId;
      }

      id = R.id.vs_forbid_layout;
      ViewStub vsForbidLayout = ViewBindings.findChildViewById(rootView, id);
      if (vsForbidLayout == null) {
        break missingId;
      }

      // All three stubs were found. The root must be a FrameLayout for the cast.
      return new FeedMoreHandleDialogLayoutBinding((FrameLayout) rootView, deleteLayout,
          followCollectLayout, vsForbidLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
