/*
 * Exposes the nine child views of activity_goods_comment_list_layout, under a RelativeLayout root,
 * as final typed fields. A caller gets an instance from inflate, which builds the view tree and
 * then binds it, or from bind on an existing tree. bind checks each id in order and either returns
 * a fully populated binding or throws a NullPointerException naming the first absent view.
 * Instances keep nothing beyond these references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.lihang.ShadowLayout;
import com.zaldenor.yigou.R;

public final class ActivityGoodsCommentListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView goodsSpec;

  @NonNull
  public final ImageView goodsSpecIcon;

  /**
   * Shares the ShadowLayout type with titleLayout but is bound from its own id, goods_spec_select,
   * so the two fields refer to different views.
   */
  @NonNull
  public final ShadowLayout goodsSpecSelect;

  /**
   * Bound from R.id.netErrorReloadView, which unlike the other ids here is not written with
   * underscores; the lookup in bind must use that exact id.
   */
  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final XRecyclerView recycleView;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final ShadowLayout titleLayout;

  @NonNull
  public final ImageView titleShare;

  @NonNull
  public final TextView titleText;

  private ActivityGoodsCommentListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView goodsSpec, @NonNull ImageView goodsSpecIcon,
      @NonNull ShadowLayout goodsSpecSelect, @NonNull NetErrorReloadView netErrorReloadView,
      @NonNull XRecyclerView recycleView, @NonNull ImageView titleBack,
      @NonNull ShadowLayout titleLayout, @NonNull ImageView titleShare,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.goodsSpec = goodsSpec;
    this.goodsSpecIcon = goodsSpecIcon;
    this.goodsSpecSelect = goodsSpecSelect;
    this.netErrorReloadView = netErrorReloadView;
    this.recycleView = recycleView;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.titleShare = titleShare;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsCommentListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsCommentListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is left to the addView call,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_goods_comment_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsCommentListLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's id.
    int id;
    // Each null lookup breaks out of this block with id set to that view's id, and later lookups
    // are skipped. The constructor is reached only if all nine lookups found a view.
    missingId: {
      id = R.id.goods_spec;
      TextView goodsSpec = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpec == null) {
        break missingId;
      }

      id = R.id.goods_spec_icon;
      ImageView goodsSpecIcon = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecIcon == null) {
        break missingId;
      }

      id = R.id.goods_spec_select;
      ShadowLayout goodsSpecSelect = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecSelect == null) {
        break missingId;
      }

      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      // The found view must be an XRecyclerView; a view of another class under recycle_view fails
      // with ClassCastException at this assignment rather than at the null check.
      XRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ShadowLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_share;
      ImageView titleShare = ViewBindings.findChildViewById(rootView, id);
      if (titleShare == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast is not checked until here, so a different root class throws
      // ClassCastException only after all child lookups have passed.
      return new ActivityGoodsCommentListLayoutBinding((RelativeLayout) rootView, goodsSpec,
          goodsSpecIcon, goodsSpecSelect, netErrorReloadView, recycleView, titleBack, titleLayout,
          titleShare, titleText);
    }
    // The message carries the full resource name, for example one ending in :id/title_text when
    // only the last lookup fails, which names the missing id in the layout directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
