/*
 * Binds the activity_media_get_main layout: a LinearLayout root holding a FrameLayout container
 * and a bottom tab bar. The bar has three LinearLayout tabs, each with a TextView and a separate
 * indicator View, plus two Space views and an extra TextView. The inflate overloads inflate the
 * layout unattached, optionally add it to the parent, and pass it to bind. bind checks all
 * fourteen children by id in a fixed order. It constructs the binding only after every lookup
 * succeeds, and otherwise throws with the resource name of the first missing id.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class ActivityMediaGetMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final View lineGarllery;

  @NonNull
  public final View lineTakepic;

  @NonNull
  public final View lineVideo;

  @NonNull
  public final LinearLayout llBottomTab;

  @NonNull
  public final LinearLayout llGallery;

  @NonNull
  public final LinearLayout llTakepic;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final TextView tvGarllery;

  @NonNull
  public final TextView tvTakeingTime;

  @NonNull
  public final TextView tvTakepic;

  @NonNull
  public final TextView tvVideo;

  /**
   * Only bind reaches this constructor, after all fourteen lookups have returned non-null. Every
   * public field is therefore set to a view under rootView.
   */
  private ActivityMediaGetMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull View lineGarllery, @NonNull View lineTakepic,
      @NonNull View lineVideo, @NonNull LinearLayout llBottomTab, @NonNull LinearLayout llGallery,
      @NonNull LinearLayout llTakepic, @NonNull LinearLayout llVideo, @NonNull Space space1,
      @NonNull Space space2, @NonNull TextView tvGarllery, @NonNull TextView tvTakeingTime,
      @NonNull TextView tvTakepic, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.lineGarllery = lineGarllery;
    this.lineTakepic = lineTakepic;
    this.lineVideo = lineVideo;
    this.llBottomTab = llBottomTab;
    this.llGallery = llGallery;
    this.llTakepic = llTakepic;
    this.llVideo = llVideo;
    this.space1 = space1;
    this.space2 = space2;
    this.tvGarllery = tvGarllery;
    this.tvTakeingTime = tvTakeingTime;
    this.tvTakepic = tvTakepic;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaGetMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaGetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params to the inflated root. Attaching is a separate addView
    // call, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_media_get_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaGetMainBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. Leaving the labelled block early skips the return and
    // reaches the exception with id still set to the missing view's id. If both ll_video and
    // tv_video were absent, only ll_video would be reported, because it is checked first.
    int id;
    missingId: {
      // The ids are checked in alphabetical order of their names, from fl_container to tv_video.
      // That order decides which missing id the exception reports.
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.line_garllery;
      // The three line views are typed as plain View, so any view class with these ids satisfies
      // the lookup. Fields typed more narrowly, such as the TextViews, throw ClassCastException
      // when a differently typed view has their id.
      View lineGarllery = ViewBindings.findChildViewById(rootView, id);
      if (lineGarllery == null) {
        break missingId;
      }

      id = R.id.line_takepic;
      View lineTakepic = ViewBindings.findChildViewById(rootView, id);
      if (lineTakepic == null) {
        break missingId;
      }

      id = R.id.line_video;
      View lineVideo = ViewBindings.findChildViewById(rootView, id);
      if (lineVideo == null) {
        break missingId;
      }

      id = R.id.ll_bottom_tab;
      LinearLayout llBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTab == null) {
        break missingId;
      }

      id = R.id.ll_gallery;
      LinearLayout llGallery = ViewBindings.findChildViewById(rootView, id);
      if (llGallery == null) {
        break missingId;
      }

      id = R.id.ll_takepic;
      LinearLayout llTakepic = ViewBindings.findChildViewById(rootView, id);
      if (llTakepic == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.space1;
      // The Space views are required like the other children. Removing either from the layout
      // makes bind throw even though a Space draws nothing.
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.tv_garllery;
      TextView tvGarllery = ViewBindings.findChildViewById(rootView, id);
      if (tvGarllery == null) {
        break missingId;
      }

      id = R.id.tv_takeing_time;
      TextView tvTakeingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeingTime == null) {
        break missingId;
      }

      id = R.id.tv_takepic;
      TextView tvTakepic = ViewBindings.findChildViewById(rootView, id);
      if (tvTakepic == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMediaGetMainBinding((LinearLayout) rootView, flContainer, lineGarllery,
          lineTakepic, lineVideo, llBottomTab, llGallery, llTakepic, llVideo, space1, space2,
          tvGarllery, tvTakeingTime, tvTakepic, tvVideo);
    }
    // getResourceName turns the numeric id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
