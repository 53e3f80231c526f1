/*
 * Binds the comment_video_layout layout, a CardView root holding one VideoView, to typed fields.
 * Both inflate overloads inflate the layout and hand the root to bind, which is also the entry
 * point for views inflated elsewhere. bind throws a NullPointerException naming feed_video if that
 * child is absent, so every instance holds non-null views. videoLayout is the same object as the
 * root.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dy_module_teamoments.customview.VideoView;
import com.zaldenor.yigou.R;

@SuppressWarnings("all")
public final class CommentVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final VideoView feedVideo;

  @NonNull
  public final CardView videoLayout;

  private CommentVideoLayoutBinding(@NonNull CardView rootView, @NonNull VideoView feedVideo,
      @NonNull CardView videoLayout) {
    this.rootView = rootView;
    this.feedVideo = feedVideo;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching happens afterwards through addView,
    // and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.comment_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feed_video;
      VideoView feedVideo = ViewBindings.findChildViewById(rootView, id);
      if (feedVideo == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException. videoLayout reuses the
      // root because the child lookup does not cover the root itself.
      CardView videoLayout = (CardView) rootView;

      return new CommentVideoLayoutBinding((CardView) rootView, feedVideo, videoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
