/*
 * Binds the top_view layout, a LinearLayout root with back, share and title-image ImageViews and
 * left, right and title TextViews. inflate creates the tree unattached, adds it to parent only
 * when asked, and passes the root to bind. bind looks up all six children in a fixed order and
 * constructs the binding only when each is present. Otherwise it throws naming the first missing
 * id, so no field of a constructed binding is ever null.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class TopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageView found first in bind, so it is the id reported when the layout lacks every child.
   */
  @NonNull
  public final ImageView userTopViewBack;

  @NonNull
  public final TextView userTopViewLeft;

  @NonNull
  public final TextView userTopViewRight;

  @NonNull
  public final ImageView userTopViewShare;

  /**
   * The title TextView, separate from userTopViewTitleImg. Both must exist in the layout even if
   * only one is shown.
   */
  @NonNull
  public final TextView userTopViewTitle;

  @NonNull
  public final ImageView userTopViewTitleImg;

  private TopViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView userTopViewBack,
      @NonNull TextView userTopViewLeft, @NonNull TextView userTopViewRight,
      @NonNull ImageView userTopViewShare, @NonNull TextView userTopViewTitle,
      @NonNull ImageView userTopViewTitleImg) {
    this.rootView = rootView;
    this.userTopViewBack = userTopViewBack;
    this.userTopViewLeft = userTopViewLeft;
    this.userTopViewRight = userTopViewRight;
    this.userTopViewShare = userTopViewShare;
    this.userTopViewTitle = userTopViewTitle;
    this.userTopViewTitleImg = userTopViewTitleImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container-derived layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayout root and not the parent.
    View root = inflater.inflate(R.layout.top_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Ids are checked back, left, right, share, title, title_img. If back, left and right are
    // found but share is missing, id is R.id.user_top_view_share when the block is left, and title
    // and title_img are not looked up.
    missingId: {
      id = R.id.user_top_view_back;
      ImageView userTopViewBack = ViewBindings.findChildViewById(rootView, id);
      if (userTopViewBack == null) {
        break missingId;
      }

      id = R.id.user_top_view_left;
      TextView userTopViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (userTopViewLeft == null) {
        break missingId;
      }

      id = R.id.user_top_view_right;
      TextView userTopViewRight = ViewBindings.findChildViewById(rootView, id);
      if (userTopViewRight == null) {
        break missingId;
      }

      id = R.id.user_top_view_share;
      ImageView userTopViewShare = ViewBindings.findChildViewById(rootView, id);
      if (userTopViewShare == null) {
        break missingId;
      }

      id = R.id.user_top_view_title;
      TextView userTopViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTopViewTitle == null) {
        break missingId;
      }

      id = R.id.user_top_view_title_img;
      ImageView userTopViewTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (userTopViewTitleImg == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, or ClassCastException is thrown.
      return new TopViewBinding((LinearLayout) rootView, userTopViewBack, userTopViewLeft,
          userTopViewRight, userTopViewShare, userTopViewTitle, userTopViewTitleImg);
    }
    // Looks up the resource name of the id that failed, for use in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
