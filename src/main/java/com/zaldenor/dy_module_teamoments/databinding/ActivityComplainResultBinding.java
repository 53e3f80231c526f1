/*
 * Gives typed access to eleven child views of the activity_complain_result layout, whose root is a
 * LinearLayout. Both inflate paths end in bind, which looks the views up by id in field order. It
 * throws a NullPointerException naming the first absent one. Only bind calls the private
 * constructor, so every field of a returned binding is non-null and stays the same view for the
 * binding's life.
 */
package com.zaldenor.dy_module_teamoments.databinding;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.zaldenor.dy_module_teamoments.R;

public final class ActivityComplainResultBinding implements ViewBinding {
  /**
   * Exposed via getRoot; bind's cast requires the layout's root element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivFeed;

  @NonNull
  public final ImageView ivIconPlay;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvFeed;

  @NonNull
  public final TextView tvJindu;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonDetail;

  @NonNull
  public final TextView tvResult;

  /**
   * Only stores the references; bind has already checked that each one is present.
   */
  private ActivityComplainResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RoundedImageView ivFeed, @NonNull ImageView ivIconPlay,
      @NonNull LinearLayout llReason, @NonNull RelativeLayout titleBarLayout,
      @NonNull TextView tvCenter, @NonNull TextView tvFeed, @NonNull TextView tvJindu,
      @NonNull TextView tvReason, @NonNull TextView tvReasonDetail, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFeed = ivFeed;
    this.ivIconPlay = ivIconPlay;
    this.llReason = llReason;
    this.titleBarLayout = titleBarLayout;
    this.tvCenter = tvCenter;
    this.tvFeed = tvFeed;
    this.tvJindu = tvJindu;
    this.tvReason = tvReason;
    this.tvReasonDetail = tvReasonDetail;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are ignored until the caller adds
   * the view to a container.
   */
  @NonNull
  public static ActivityComplainResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplainResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself; a non-null parent is
    // used only to build fitting layout params.
    View root = inflater.inflate(R.layout.activity_complain_result, parent, false);
    // Adding is done here by hand, which throws NullPointerException if parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplainResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break leaves id on the failing view because id is written before each search. With only
    // tv_jindu missing, eight lookups run and the message names id/tv_jindu.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_feed;
      // The result is assigned to RoundedImageView, so a view of any other class under iv_feed
      // throws ClassCastException here rather than reporting a missing view.
      RoundedImageView ivFeed = ViewBindings.findChildViewById(rootView, id);
      if (ivFeed == null) {
        break missingId;
      }

      id = R.id.iv_icon_play;
      ImageView ivIconPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPlay == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      LinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_feed;
      TextView tvFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvFeed == null) {
        break missingId;
      }

      id = R.id.tv_jindu;
      TextView tvJindu = ViewBindings.findChildViewById(rootView, id);
      if (tvJindu == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_detail;
      TextView tvReasonDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonDetail == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // All eleven lookups passed; the cast throws ClassCastException if rootView is not a
      // LinearLayout.
      return new ActivityComplainResultBinding((LinearLayout) rootView, ivBack, ivFeed, ivIconPlay,
          llReason, titleBarLayout, tvCenter, tvFeed, tvJindu, tvReason, tvReasonDetail, tvResult);
    }
    // getResourceName gives the package:type/entry name of the id whose lookup failed, which ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
