/*
 * Binds a comment input bar: an EditText, a submit TextView, and the ConstraintLayout that
 * contains them. inflate inflates the layout and calls bind, which looks up the two children by id
 * and throws on the first missing one. The third field needs no lookup because it is the root
 * itself.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dy_module_teamoments.R;

public final class FeedInputCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText feedCommentEdittext;

  @NonNull
  public final TextView feedCommentSubmit;

  /**
   * This is the same object that getRoot returns, because bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout feedCommentView;

  private FeedInputCommentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText feedCommentEdittext, @NonNull TextView feedCommentSubmit,
      @NonNull ConstraintLayout feedCommentView) {
    this.rootView = rootView;
    this.feedCommentEdittext = feedCommentEdittext;
    this.feedCommentSubmit = feedCommentSubmit;
    this.feedCommentView = feedCommentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedInputCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedInputCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attachment happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.feed_input_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedInputCommentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only the edit text and the submit view can fail here. id is left at the failing one for the
    // message after the block.
    missingId: {
      id = R.id.feed_comment_edittext;
      EditText feedCommentEdittext = ViewBindings.findChildViewById(rootView, id);
      if (feedCommentEdittext == null) {
        break missingId;
      }

      id = R.id.feed_comment_submit;
      TextView feedCommentSubmit = ViewBindings.findChildViewById(rootView, id);
      if (feedCommentSubmit == null) {
        break missingId;
      }

      // The container view is the root itself, so it is taken by cast instead of lookup and can
      // never be missing.
      ConstraintLayout feedCommentView = (ConstraintLayout) rootView;

      return new FeedInputCommentLayoutBinding((ConstraintLayout) rootView, feedCommentEdittext,
          feedCommentSubmit, feedCommentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
