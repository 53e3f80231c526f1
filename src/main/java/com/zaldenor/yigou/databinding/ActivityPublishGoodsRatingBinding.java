/*
 * Holds typed references to the views of the activity_publish_goods_rating layout. Both inflate
 * overloads produce the root view and pass it to bind. bind looks up eleven child ids in a fixed
 * order and stops at the first one that is absent. The root view itself fills both rootView and
 * rlTotal, so those two fields always refer to the same object. Once an instance exists, every
 * field is final and non-null, so callers read views straight from the fields and put getRoot() on
 * screen.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.zaldenor.yigou.R;

public final class ActivityPublishGoodsRatingBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot(); the public rlTotal holds the same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMediaDelete;

  @NonNull
  public final LinearLayout llMediaDelete;

  @NonNull
  public final RelativeLayout rlTotal;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ShadowLayout slTitleLayout;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final ImageView titlebarIvLeft;

  @NonNull
  public final ImageView titlebarIvRight;

  @NonNull
  public final TextView titlebarTv;

  @NonNull
  public final TextView titlebarTvLeft;

  @NonNull
  public final TextView tvMediaDelete;

  @NonNull
  public final TextView tvPulish;

  /**
   * Private so instances come only from bind, which has already checked every looked-up argument
   * against null.
   */
  private ActivityPublishGoodsRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMediaDelete, @NonNull LinearLayout llMediaDelete,
      @NonNull RelativeLayout rlTotal, @NonNull RecyclerView rv,
      @NonNull ShadowLayout slTitleLayout, @NonNull RelativeLayout titleBarLayout,
      @NonNull ImageView titlebarIvLeft, @NonNull ImageView titlebarIvRight,
      @NonNull TextView titlebarTv, @NonNull TextView titlebarTvLeft,
      @NonNull TextView tvMediaDelete, @NonNull TextView tvPulish) {
    this.rootView = rootView;
    this.ivMediaDelete = ivMediaDelete;
    this.llMediaDelete = llMediaDelete;
    this.rlTotal = rlTotal;
    this.rv = rv;
    this.slTitleLayout = slTitleLayout;
    this.titleBarLayout = titleBarLayout;
    this.titlebarIvLeft = titlebarIvLeft;
    this.titlebarIvRight = titlebarIvRight;
    this.titlebarTv = titlebarTv;
    this.titlebarTvLeft = titlebarTvLeft;
    this.tvMediaDelete = tvMediaDelete;
    this.tvPulish = tvPulish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishGoodsRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishGoodsRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches on its own; parent only supplies layout
    // params here. parent must be non-null whenever attachToParent is true, or addView below
    // throws.
    View root = inflater.inflate(R.layout.activity_publish_goods_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishGoodsRatingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id just tried.
    // That means the code after the block reports the first missing view in lookup order. For
    // example, if rv is absent, id equals R.id.rv, and the later ids are never searched.
    missingId: {
      id = R.id.iv_media_delete;
      // The lookup's result type comes from the assignment, so a view of another class under this
      // id throws ClassCastException rather than returning null.
      ImageView ivMediaDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaDelete == null) {
        break missingId;
      }

      id = R.id.ll_media_delete;
      LinearLayout llMediaDelete = ViewBindings.findChildViewById(rootView, id);
      if (llMediaDelete == null) {
        break missingId;
      }

      // No lookup is needed because the root itself plays this role; the cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      RelativeLayout rlTotal = (RelativeLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sl_title_layout;
      ShadowLayout slTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (slTitleLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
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

      id = R.id.titlebar_tv;
      TextView titlebarTv = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTv == null) {
        break missingId;
      }

      id = R.id.titlebar_tv_left;
      TextView titlebarTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTvLeft == null) {
        break missingId;
      }

      id = R.id.tv_media_delete;
      TextView tvMediaDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDelete == null) {
        break missingId;
      }

      id = R.id.tv_pulish;
      TextView tvPulish = ViewBindings.findChildViewById(rootView, id);
      if (tvPulish == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is passed twice, as rootView and
      // as rlTotal.
      return new ActivityPublishGoodsRatingBinding((RelativeLayout) rootView, ivMediaDelete,
          llMediaDelete, rlTotal, rv, slTitleLayout, titleBarLayout, titlebarIvLeft,
          titlebarIvRight, titlebarTv, titlebarTvLeft, tvMediaDelete, tvPulish);
    }
    // Turns the numeric id into a name of the form package:id/entry, so the message names the
    // view, for example one ending in id/tv_pulish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
