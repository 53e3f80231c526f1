/*
 * Binds the goods rating layout so callers get typed references instead of looking views up by id.
 * Either inflate overload builds the view tree and hands its top view to bind. bind resolves seven
 * required descendants in a fixed order and fails with a NullPointerException naming the first
 * absent id. The result only holds references set once in the private constructor, with getRoot
 * returning the top ConstraintLayout.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zaldenor.yigou.R;

public final class ActivityGoodsRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself rather than
   * searching for a child with this id.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final View tabLine;

  @NonNull
  public final TextView tvHasRating;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvWaitRating;

  @NonNull
  public final ViewPager2 vp2;

  private ActivityGoodsRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlHead, @NonNull View tabLine, @NonNull TextView tvHasRating,
      @NonNull TextView tvTitleName, @NonNull TextView tvWaitRating, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBack = ivBack;
    this.rlHead = rlHead;
    this.tabLine = tabLine;
    this.tvHasRating = tvHasRating;
    this.tvTitleName = tvTitleName;
    this.tvWaitRating = tvWaitRating;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so the parent only supplies layout parameters
    // and the addView below does the attaching; bind therefore always receives the layout's own
    // top view, not the parent.
    View root = inflater.inflate(R.layout.activity_goods_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The top view is used directly, so a ClassCastException follows if bind gets a view that is
      // not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      // findChildViewById searches below rootView, so each id must sit on a descendant; the cast
      // to the declared type happens on assignment.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tab_line;
      View tabLine = ViewBindings.findChildViewById(rootView, id);
      if (tabLine == null) {
        break missingId;
      }

      id = R.id.tv_has_rating;
      TextView tvHasRating = ViewBindings.findChildViewById(rootView, id);
      if (tvHasRating == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_wait_rating;
      TextView tvWaitRating = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitRating == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      return new ActivityGoodsRatingBinding((ConstraintLayout) rootView, clRoot, ivBack, rlHead,
          tabLine, tvHasRating, tvTitleName, tvWaitRating, vp2);
    }
    // Reached only through a break, while id still holds the lookup that failed; for example if
    // tv_has_rating is absent, the three earlier lookups succeed, id is R.id.tv_has_rating and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
