/*
 * Binds activity_goods_catogery to typed fields, including a nested binding for an included title
 * bar, so callers reach its views without id lookups. inflate creates the view tree and then calls
 * bind. bind resolves each child in order, hands the title_bar view to
 * IncludeCoordinatorTeacouponHeadbarBinding.bind, and builds the object only when all nine lookups
 * succeed. The first missing id aborts binding with a NullPointerException naming it.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ActivityGoodsCatogeryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView goodsCatogeryAll;

  @NonNull
  public final TextView goodsCatogeryAllprice;

  @NonNull
  public final TextView goodsCatogeryNew;

  @NonNull
  public final TextView goodsCatogerySellnum;

  @NonNull
  public final NetErrorReloadView layoutNetError;

  @NonNull
  public final LinearLayout myOrderListLine;

  @NonNull
  public final XRecyclerView myOrderListRecy;

  @NonNull
  public final ShadowLayout slBar;

  /**
   * Holds the binding built from the view found under R.id.title_bar; that view itself is not kept
   * as a field of this class.
   */
  @NonNull
  public final IncludeCoordinatorTeacouponHeadbarBinding titleBar;

  private ActivityGoodsCatogeryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView goodsCatogeryAll, @NonNull TextView goodsCatogeryAllprice,
      @NonNull TextView goodsCatogeryNew, @NonNull TextView goodsCatogerySellnum,
      @NonNull NetErrorReloadView layoutNetError, @NonNull LinearLayout myOrderListLine,
      @NonNull XRecyclerView myOrderListRecy, @NonNull ShadowLayout slBar,
      @NonNull IncludeCoordinatorTeacouponHeadbarBinding titleBar) {
    this.rootView = rootView;
    this.goodsCatogeryAll = goodsCatogeryAll;
    this.goodsCatogeryAllprice = goodsCatogeryAllprice;
    this.goodsCatogeryNew = goodsCatogeryNew;
    this.goodsCatogerySellnum = goodsCatogerySellnum;
    this.layoutNetError = layoutNetError;
    this.myOrderListLine = myOrderListLine;
    this.myOrderListRecy = myOrderListRecy;
    this.slBar = slBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsCatogeryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without container layout params until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsCatogeryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_goods_catogery, parent, false);
    // Attachment happens before bind, so if a child is missing, the root has already been added to
    // parent when the exception propagates. parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsCatogeryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.goods_catogery_all;
      TextView goodsCatogeryAll = ViewBindings.findChildViewById(rootView, id);
      if (goodsCatogeryAll == null) {
        break missingId;
      }

      id = R.id.goods_catogery_allprice;
      TextView goodsCatogeryAllprice = ViewBindings.findChildViewById(rootView, id);
      if (goodsCatogeryAllprice == null) {
        break missingId;
      }

      id = R.id.goods_catogery_new;
      TextView goodsCatogeryNew = ViewBindings.findChildViewById(rootView, id);
      if (goodsCatogeryNew == null) {
        break missingId;
      }

      id = R.id.goods_catogery_sellnum;
      TextView goodsCatogerySellnum = ViewBindings.findChildViewById(rootView, id);
      if (goodsCatogerySellnum == null) {
        break missingId;
      }

      id = R.id.layout_net_error;
      NetErrorReloadView layoutNetError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetError == null) {
        break missingId;
      }

      id = R.id.my_orderList_line;
      LinearLayout myOrderListLine = ViewBindings.findChildViewById(rootView, id);
      if (myOrderListLine == null) {
        break missingId;
      }

      id = R.id.my_orderList_recy;
      XRecyclerView myOrderListRecy = ViewBindings.findChildViewById(rootView, id);
      if (myOrderListRecy == null) {
        break missingId;
      }

      id = R.id.sl_bar;
      ShadowLayout slBar = ViewBindings.findChildViewById(rootView, id);
      if (slBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because the field stores a binding object rather than a typed
      // view. The null check still makes sure the included layout is present before it is bound.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs last, after every other child here was located and only once title_bar was found.
      // Anything this nested bind throws propagates out of this method unchanged.
      IncludeCoordinatorTeacouponHeadbarBinding binding_titleBar = IncludeCoordinatorTeacouponHeadbarBinding.bind(titleBar);

      // Passes the nested binding in place of the raw title_bar view. The cast requires the
      // layout's root to be a RelativeLayout, or a ClassCastException follows.
      return new ActivityGoodsCatogeryBinding((RelativeLayout) rootView, goodsCatogeryAll,
          goodsCatogeryAllprice, goodsCatogeryNew, goodsCatogerySellnum, layoutNetError,
          myOrderListLine, myOrderListRecy, slBar, binding_titleBar);
    }
    // For example, if goods_catogery_new is absent, id stops at that lookup and the message reads
    // Missing required view with ID: followed by a name ending in :id/goods_catogery_new.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
