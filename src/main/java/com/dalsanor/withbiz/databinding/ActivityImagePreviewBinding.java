/*
 * Binds the activity_image_preview layout: a LinearLayout root containing a ViewPager, a position
 * TextView, and a title bar RelativeLayout with a left and a right ImageView. inflate creates the
 * layout unattached, adds it to the parent if requested, and delegates to bind. bind resolves the
 * five children by id in a fixed order and builds the binding only when all of them exist.
 * Otherwise it throws, naming the first missing id.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalsanor.withbiz.R;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager sendImagePager;

  @NonNull
  public final TextView sendImagePosition;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final ImageView titlebarIvLeft;

  @NonNull
  public final ImageView titlebarIvRight;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field refers to a view found
   * under the root.
   */
  private ActivityImagePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager sendImagePager, @NonNull TextView sendImagePosition,
      @NonNull RelativeLayout titleBarLayout, @NonNull ImageView titlebarIvLeft,
      @NonNull ImageView titlebarIvRight) {
    this.rootView = rootView;
    this.sendImagePager = sendImagePager;
    this.sendImagePosition = sendImagePosition;
    this.titleBarLayout = titleBarLayout;
    this.titlebarIvLeft = titlebarIvLeft;
    this.titlebarIvRight = titlebarIvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the view is inflated unattached, root is the layout root and not the parent.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so on a break it holds the id that failed. For
    // example, if the layout lacks titlebar_iv_right, the first four lookups succeed and the
    // message names titlebar_iv_right.
    int id;
    missingId: {
      id = R.id.send_image_pager;
      ViewPager sendImagePager = ViewBindings.findChildViewById(rootView, id);
      if (sendImagePager == null) {
        break missingId;
      }

      id = R.id.send_image_position;
      TextView sendImagePosition = ViewBindings.findChildViewById(rootView, id);
      if (sendImagePosition == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      // findChildViewById is generic, so assigning its result to RelativeLayout casts it. A
      // differently typed view with this id throws ClassCastException, not the missing-view
      // exception.
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.titlebar_iv_left;
      ImageView titlebarIvLeft = ViewBindings.findChildViewById(rootView, id);
      if (titlebarIvLeft == null) {
        break missingId;
      }

      id = R.id.titlebar_iv_right;
      ImageView titlebarIvRight = ViewBindings.findChildViewById(rootView, id);
      if (titlebarIvRight == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityImagePreviewBinding((LinearLayout) rootView, sendImagePager,
          sendImagePosition, titleBarLayout, titlebarIvLeft, titlebarIvRight);
    }
    // getResourceName formats the numeric id as package:type/entry, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
