/*
 * Binds a ConstraintLayout-rooted section that holds a LinearLayout and two TextViews, giving
 * callers non-null typed references to them. Both inflate overloads produce a detached or attached
 * view and then hand it to bind. bind resolves the three ids in order and either builds the
 * binding or throws for the first absent one. The limited bottom bar binding obtains its instance
 * by calling bind on an included view rather than through inflate.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class GoodsDetailsLimitedVasHaveChanceBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llHaveChanceDes;

  @NonNull
  public final TextView tv2EndTime;

  @NonNull
  public final TextView tvShowEndTimeDes;

  private GoodsDetailsLimitedVasHaveChanceBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llHaveChanceDes, @NonNull TextView tv2EndTime,
      @NonNull TextView tvShowEndTimeDes) {
    this.rootView = rootView;
    this.llHaveChanceDes = llHaveChanceDes;
    this.tv2EndTime = tv2EndTime;
    this.tvShowEndTimeDes = tvShowEndTimeDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailsLimitedVasHaveChanceBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailsLimitedVasHaveChanceBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the parent's layout parameters on the
    // root while attaching it at most once.
    View root = inflater.inflate(R.layout.goods_details_limited_vas_have_chance_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailsLimitedVasHaveChanceBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ll_have_chance_des;
      // Lookups run in the declared order, so if both tv_2_end_time and tv_show_end_time_des are
      // absent the message names tv_2_end_time.
      LinearLayout llHaveChanceDes = ViewBindings.findChildViewById(rootView, id);
      if (llHaveChanceDes == null) {
        break missingId;
      }

      id = R.id.tv_2_end_time;
      TextView tv2EndTime = ViewBindings.findChildViewById(rootView, id);
      if (tv2EndTime == null) {
        break missingId;
      }

      id = R.id.tv_show_end_time_des;
      TextView tvShowEndTimeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvShowEndTimeDes == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means a root of any other class fails here with
      // ClassCastException even when all three children were found.
      return new GoodsDetailsLimitedVasHaveChanceBottomBinding((ConstraintLayout) rootView,
          llHaveChanceDes, tv2EndTime, tvShowEndTimeDes);
    }
    // Formats the numeric id as its full resource name, in the form package:id/name, so the
    // message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
