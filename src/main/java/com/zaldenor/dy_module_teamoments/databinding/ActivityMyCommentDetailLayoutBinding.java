/*
 * Wraps one inflated comment-detail screen whose root is a ConstraintLayout and holds a list view
 * plus a back ImageView and a title TextView. inflate builds the tree from
 * R.layout.activity_my_comment_detail_layout and hands the root to bind, which returns an instance
 * only when all three children are present.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.dy_module_teamoments.R;

public final class ActivityMyCommentDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XRecyclerView recycleView;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleText;

  private ActivityMyCommentDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull XRecyclerView recycleView, @NonNull ImageView titleBack,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.titleBack = titleBack;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCommentDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCommentDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching happens only through addView below; asking to
    // attach with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_my_comment_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCommentDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With three lookups, the first missing view decides the message; if recycle_view is found but
    // title_back is not, id stays at R.id.title_back and the check for title_text is never
    // reached.
    missingId: {
      id = R.id.recycle_view;
      XRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityMyCommentDetailLayoutBinding((ConstraintLayout) rootView, recycleView,
          titleBack, titleText);
    }
    // Converts the failing id into its resource name so the NullPointerException states which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
