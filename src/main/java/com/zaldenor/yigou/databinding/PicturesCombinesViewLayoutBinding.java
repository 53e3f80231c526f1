/*
 * Binds pictures_combines_view_layout, a RelativeLayout root holding three custom picture views of
 * types FivePicView, OnePicView and ThreePicView. The inflate overloads create the tree and hand
 * it to bind, which requires all three children to be present and throws otherwise. Nothing here
 * decides which picture view is shown; the binding only exposes all three for callers to
 * configure.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.FivePicView;
import com.zaldenor.yigou.customview.OnePicView;
import com.zaldenor.yigou.customview.ThreePicView;

public final class PicturesCombinesViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FivePicView fivePicView;

  @NonNull
  public final OnePicView onePicView;

  @NonNull
  public final ThreePicView threePicView;

  private PicturesCombinesViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FivePicView fivePicView, @NonNull OnePicView onePicView,
      @NonNull ThreePicView threePicView) {
    this.rootView = rootView;
    this.fivePicView = fivePicView;
    this.onePicView = onePicView;
    this.threePicView = threePicView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicturesCombinesViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicturesCombinesViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the tree is attached by the addView call below
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.pictures_combines_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicturesCombinesViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three lookups run five, one, three and stop at the first absent view. If one_pic_view
    // and three_pic_view were both missing, the break leaves id at one_pic_view, and that is the
    // only name reported.
    missingId: {
      id = R.id.five_pic_view;
      FivePicView fivePicView = ViewBindings.findChildViewById(rootView, id);
      if (fivePicView == null) {
        break missingId;
      }

      id = R.id.one_pic_view;
      OnePicView onePicView = ViewBindings.findChildViewById(rootView, id);
      if (onePicView == null) {
        break missingId;
      }

      id = R.id.three_pic_view;
      ThreePicView threePicView = ViewBindings.findChildViewById(rootView, id);
      if (threePicView == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException even
      // after every child lookup has succeeded.
      return new PicturesCombinesViewLayoutBinding((RelativeLayout) rootView, fivePicView,
          onePicView, threePicView);
    }
    // id still holds the id that failed its lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
