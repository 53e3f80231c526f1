/*
 * Wraps the main_tab_fragment_yigou layout in typed view fields. Both inflate overloads load the
 * layout and pass its root to bind, and bind can also be called on a root inflated elsewhere. bind
 * looks up fourteen child views by id and calls the private constructor only after every lookup
 * succeeds. If any view is absent, bind throws a NullPointerException naming the first missing id,
 * so a binding never exists with a missing view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.ShopMallNavigationView;

public final class MainTabFragmentYigouBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is assigned once in the constructor. bind reaches that constructor
   * only after all fourteen lookups return a view, so none of these fields is null in a built
   * binding.
   */
  @NonNull
  public final ConstraintLayout clShoppingcarBottom;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageView ivBottomShoppingcar;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout llShopSearch;

  /**
   * mainTitleMessageNum, recyTopLayout and statusBarView are typed as plain View, so callers need
   * a cast to use anything beyond the View API.
   */
  @NonNull
  public final View mainTitleMessageNum;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final View recyTopLayout;

  @NonNull
  public final ShopMallNavigationView shopNaviCloneView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final LinearLayout titleBgLayout;

  @NonNull
  public final TextView tvBottomShoppingcarCount;

  @NonNull
  public final XRecyclerView yigouHomeRecy;

  /**
   * Private, so bind is the only way to build an instance; it stores the references as given and
   * does no lookups or checks of its own.
   */
  private MainTabFragmentYigouBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clShoppingcarBottom, @NonNull TextView etSearch,
      @NonNull ImageView ivBottomShoppingcar, @NonNull AppCompatImageView ivSearch,
      @NonNull LinearLayout llShopSearch, @NonNull View mainTitleMessageNum,
      @NonNull RelativeLayout messageLayout, @NonNull NetErrorReloadView netErrorReloadView,
      @NonNull View recyTopLayout, @NonNull ShopMallNavigationView shopNaviCloneView,
      @NonNull View statusBarView, @NonNull LinearLayout titleBgLayout,
      @NonNull TextView tvBottomShoppingcarCount, @NonNull XRecyclerView yigouHomeRecy) {
    this.rootView = rootView;
    this.clShoppingcarBottom = clShoppingcarBottom;
    this.etSearch = etSearch;
    this.ivBottomShoppingcar = ivBottomShoppingcar;
    this.ivSearch = ivSearch;
    this.llShopSearch = llShopSearch;
    this.mainTitleMessageNum = mainTitleMessageNum;
    this.messageLayout = messageLayout;
    this.netErrorReloadView = netErrorReloadView;
    this.recyTopLayout = recyTopLayout;
    this.shopNaviCloneView = shopNaviCloneView;
    this.statusBarView = statusBarView;
    this.titleBgLayout = titleBgLayout;
    this.tvBottomShoppingcarCount = tvBottomShoppingcarCount;
    this.yigouHomeRecy = yigouHomeRecy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static MainTabFragmentYigouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabFragmentYigouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so here the parent only supplies
    // layout params for the root; attaching happens separately below.
    View root = inflater.inflate(R.layout.main_tab_fragment_yigou, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root view that is a RelativeLayout holding all fourteen ids; nothing is inflated
   * or attached here.
   */
  @NonNull
  public static MainTabFragmentYigouBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // Lookups run in this fixed order, so when several views are missing only the first is
    // reported. For example, with both et_search and yigou_home_recy absent, the message names
    // et_search.
    missingId:
    {
      id = R.id.cl_shoppingcar_bottom;
      ConstraintLayout clShoppingcarBottom = ViewBindings.findChildViewById(rootView, id);
      if (clShoppingcarBottom == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_bottom_shoppingcar;
      ImageView ivBottomShoppingcar = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomShoppingcar == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_shop_search;
      LinearLayout llShopSearch = ViewBindings.findChildViewById(rootView, id);
      if (llShopSearch == null) {
        break missingId;
      }

      id = R.id.main_title_message_num;
      View mainTitleMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleMessageNum == null) {
        break missingId;
      }

      id = R.id.message_layout;
      RelativeLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.recy_top_layout;
      View recyTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyTopLayout == null) {
        break missingId;
      }

      id = R.id.shop_navi_clone_view;
      ShopMallNavigationView shopNaviCloneView = ViewBindings.findChildViewById(rootView, id);
      if (shopNaviCloneView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.title_bg_layout;
      LinearLayout titleBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBgLayout == null) {
        break missingId;
      }

      id = R.id.tv_bottom_shoppingcar_count;
      TextView tvBottomShoppingcarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomShoppingcarCount == null) {
        break missingId;
      }

      id = R.id.yigou_home_recy;
      XRecyclerView yigouHomeRecy = ViewBindings.findChildViewById(rootView, id);
      if (yigouHomeRecy == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The cast throws ClassCastException if
      // rootView is not a RelativeLayout, and that happens only after the lookups have run.
      return new MainTabFragmentYigouBinding((RelativeLayout) rootView, clShoppingcarBottom,
          etSearch, ivBottomShoppingcar, ivSearch, llShopSearch, mainTitleMessageNum,
          messageLayout, netErrorReloadView, recyTopLayout, shopNaviCloneView, statusBarView,
          titleBgLayout, tvBottomShoppingcarCount, yigouHomeRecy);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
