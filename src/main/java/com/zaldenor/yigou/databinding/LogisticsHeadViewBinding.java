/*
 * Wraps one inflated logistics_head_view layout and keeps direct references to sixteen of its
 * child views, so callers read fields instead of searching the tree. An instance comes from
 * inflate, which builds the layout and passes its root to bind, or from bind alone on a root that
 * already exists. bind looks up every child once, in a fixed order. It either returns a binding
 * with every field set or throws, so a returned binding never holds a null view.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class LogisticsHeadViewBinding implements ViewBinding {
  /**
   * The layout's root, typed as LinearLayout because bind casts the view it receives to that
   * class; it is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final LinearLayout goodsMessage;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsNumTv;

  @NonNull
  public final RecyclerView goodsRecycleView;

  @NonNull
  public final TextView goodsSpecTv;

  @NonNull
  public final TextView logisticsShipNo;

  @NonNull
  public final TextView logisticsShipNoCopy;

  @NonNull
  public final LinearLayout logisticsShipNoLayout;

  @NonNull
  public final TextView logisticsSource;

  @NonNull
  public final TextView logisticsSourceText;

  @NonNull
  public final TextView logisticsState;

  @NonNull
  public final TextView logisticsTel;

  @NonNull
  public final LinearLayout logisticsTelLayout;

  @NonNull
  public final TextView packageNum;

  @NonNull
  public final ImageView ssmImage;

  /**
   * Private, so bind is the only way to build one, and bind calls it only after every lookup has
   * returned a view; the constructor just stores the references and checks nothing itself.
   */
  private LogisticsHeadViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView goodsImage,
      @NonNull LinearLayout goodsMessage, @NonNull TextView goodsName,
      @NonNull TextView goodsNumTv, @NonNull RecyclerView goodsRecycleView,
      @NonNull TextView goodsSpecTv, @NonNull TextView logisticsShipNo,
      @NonNull TextView logisticsShipNoCopy, @NonNull LinearLayout logisticsShipNoLayout,
      @NonNull TextView logisticsSource, @NonNull TextView logisticsSourceText,
      @NonNull TextView logisticsState, @NonNull TextView logisticsTel,
      @NonNull LinearLayout logisticsTelLayout, @NonNull TextView packageNum,
      @NonNull ImageView ssmImage) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.goodsMessage = goodsMessage;
    this.goodsName = goodsName;
    this.goodsNumTv = goodsNumTv;
    this.goodsRecycleView = goodsRecycleView;
    this.goodsSpecTv = goodsSpecTv;
    this.logisticsShipNo = logisticsShipNo;
    this.logisticsShipNoCopy = logisticsShipNoCopy;
    this.logisticsShipNoLayout = logisticsShipNoLayout;
    this.logisticsSource = logisticsSource;
    this.logisticsSourceText = logisticsSourceText;
    this.logisticsState = logisticsState;
    this.logisticsTel = logisticsTel;
    this.logisticsTelLayout = logisticsTelLayout;
    this.packageNum = packageNum;
    this.ssmImage = ssmImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogisticsHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to generate layout params from, so the root gets
    // none until the caller adds it to a parent of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticsHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true. The parent still supplies
    // layout params for the root, but attaching is done by hand below, so bind always receives the
    // layout root itself and not the parent that LayoutInflater would return when attaching.
    View root = inflater.inflate(R.layout.logistics_head_view, parent, false);
    // A null parent with attachToParent true ends in a NullPointerException at addView, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first child not found, so the exception names only
   * that id even when later ones are missing too. For example, if goods_image is found and
   * goods_message is not, id still holds R.id.goods_message when the block is left, and that name
   * is the one reported.
   */
  @NonNull
  public static LogisticsHeadViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The labelled block only gives each failed lookup a jump target: break skips the constructor
    // call and lands after the block, with id still set to the lookup that failed.
    missingId: {
      id = R.id.goods_image;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null instead of throwing when nothing matches.
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.goods_message;
      LinearLayout goodsMessage = ViewBindings.findChildViewById(rootView, id);
      if (goodsMessage == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_num_tv;
      TextView goodsNumTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumTv == null) {
        break missingId;
      }

      id = R.id.goods_recycleView;
      RecyclerView goodsRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecycleView == null) {
        break missingId;
      }

      id = R.id.goods_spec_tv;
      TextView goodsSpecTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecTv == null) {
        break missingId;
      }

      id = R.id.logistics_shipNo;
      TextView logisticsShipNo = ViewBindings.findChildViewById(rootView, id);
      if (logisticsShipNo == null) {
        break missingId;
      }

      id = R.id.logistics_shipNo_copy;
      TextView logisticsShipNoCopy = ViewBindings.findChildViewById(rootView, id);
      if (logisticsShipNoCopy == null) {
        break missingId;
      }

      id = R.id.logistics_shipNo_layout;
      LinearLayout logisticsShipNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logisticsShipNoLayout == null) {
        break missingId;
      }

      id = R.id.logistics_source;
      TextView logisticsSource = ViewBindings.findChildViewById(rootView, id);
      if (logisticsSource == null) {
        break missingId;
      }

      id = R.id.logistics_source_text;
      TextView logisticsSourceText = ViewBindings.findChildViewById(rootView, id);
      if (logisticsSourceText == null) {
        break missingId;
      }

      id = R.id.logistics_state;
      TextView logisticsState = ViewBindings.findChildViewById(rootView, id);
      if (logisticsState == null) {
        break missingId;
      }

      id = R.id.logistics_tel;
      TextView logisticsTel = ViewBindings.findChildViewById(rootView, id);
      if (logisticsTel == null) {
        break missingId;
      }

      id = R.id.logistics_tel_layout;
      LinearLayout logisticsTelLayout = ViewBindings.findChildViewById(rootView, id);
      if (logisticsTelLayout == null) {
        break missingId;
      }

      id = R.id.package_num;
      TextView packageNum = ViewBindings.findChildViewById(rootView, id);
      if (packageNum == null) {
        break missingId;
      }

      id = R.id.ssm_image;
      ImageView ssmImage = ViewBindings.findChildViewById(rootView, id);
      if (ssmImage == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // view given to bind is not a LinearLayout, for example a child view or the root of another
      // layout.
      return new LogisticsHeadViewBinding((LinearLayout) rootView, goodsImage, goodsMessage,
          goodsName, goodsNumTv, goodsRecycleView, goodsSpecTv, logisticsShipNo,
          logisticsShipNoCopy, logisticsShipNoLayout, logisticsSource, logisticsSourceText,
          logisticsState, logisticsTel, logisticsTelLayout, packageNum, ssmImage);
    }
    // getResourceName turns the int id back into its full resource name, with package, type and
    // entry, for the message; it runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks a required view is caught at bind time, not later
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
