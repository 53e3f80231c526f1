/*
 * Binds the watcher decoration layout, a FrameLayout root holding a single ImageView, to typed
 * fields. inflate builds the tree from the layout resource and passes it to bind. bind returns a
 * binding only if image_download is found beneath the root, and otherwise throws with that id's
 * resource name.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class LayoutWatcherDecorationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageDownload;

  /**
   * Private; bind is the only caller, after the image view has been found.
   */
  private LayoutWatcherDecorationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageDownload) {
    this.rootView = rootView;
    this.imageDownload = imageDownload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatcherDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static LayoutWatcherDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_watcher_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout for the cast at the end to succeed.
   */
  @NonNull
  public static LayoutWatcherDecorationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.image_download;
      // Searches below the root only, so the root itself carrying this id would not count as a
      // match.
      ImageView imageDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageDownload == null) {
        break missingId;
      }

      return new LayoutWatcherDecorationBinding((FrameLayout) rootView, imageDownload);
    }
    // Only image_download can reach this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
