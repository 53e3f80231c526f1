/*
 * Binds the views of activity_subscribe_detail_layout to typed fields. inflate creates the layout
 * and passes its root to bind, which looks up thirteen required child IDs in a fixed order. It
 * turns the button_layout include into its own nested binding and builds the object only when
 * every ID is found. The first absent ID ends the lookups and is reported in a
 * NullPointerException.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.CustomScrollView;
import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.zaldenor.yigou.R;

public final class ActivitySubscribeDetailLayoutBinding implements ViewBinding {
  /**
   * Layout root, typed FrameLayout to match the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Nested binding for the included button layout, created by
   * SubscribeDetailButtonLayoutBinding.bind from the view with ID button_layout; its own children
   * are reached through it.
   */
  @NonNull
  public final SubscribeDetailButtonLayoutBinding buttonLayout;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final ImageView productFirstImg;

  @NonNull
  public final LinearLayout productImgLayout;

  @NonNull
  public final LinearLayout salePlanLayout;

  @NonNull
  public final CustomScrollView scrollView;

  /**
   * Kept as a plain View because bind looks it up without a narrower type.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final ImageView subscribeDetailBack;

  @NonNull
  public final ImageView subscribeDetailShare;

  @NonNull
  public final TextView subscribeDetailTitle;

  @NonNull
  public final LinearLayout subscribeSalePlanLayout;

  @NonNull
  public final RelativeLayout titleBarLayout;

  /**
   * Private so callers must go through bind, which finds every argument first; values are stored
   * unchanged.
   */
  private ActivitySubscribeDetailLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView activityTitle, @NonNull SubscribeDetailButtonLayoutBinding buttonLayout,
      @NonNull NetErrorReloadView netErrorReloadView, @NonNull ImageView productFirstImg,
      @NonNull LinearLayout productImgLayout, @NonNull LinearLayout salePlanLayout,
      @NonNull CustomScrollView scrollView, @NonNull View statusBarView,
      @NonNull ImageView subscribeDetailBack, @NonNull ImageView subscribeDetailShare,
      @NonNull TextView subscribeDetailTitle, @NonNull LinearLayout subscribeSalePlanLayout,
      @NonNull RelativeLayout titleBarLayout) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.buttonLayout = buttonLayout;
    this.netErrorReloadView = netErrorReloadView;
    this.productFirstImg = productFirstImg;
    this.productImgLayout = productImgLayout;
    this.salePlanLayout = salePlanLayout;
    this.scrollView = scrollView;
    this.statusBarView = statusBarView;
    this.subscribeDetailBack = subscribeDetailBack;
    this.subscribeDetailShare = subscribeDetailShare;
    this.subscribeDetailTitle = subscribeDetailTitle;
    this.subscribeSalePlanLayout = subscribeSalePlanLayout;
    this.titleBarLayout = titleBarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root that bind received.
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which is what bind
    // needs; a supplied parent only lends its layout params.
    View root = inflater.inflate(R.layout.activity_subscribe_detail_layout, parent, false);
    if (attachToParent) {
      // Adds the inflated root to parent only on request, after inflation and before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeDetailLayoutBinding bind(@NonNull View rootView) {
    // Records the lookup in progress, so after a break id names the view that was not found.
    int id;
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.button_layout;
      // Found as a plain View because only the nested binding keeps it.
      View buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }
      // Built right after its null check, before netErrorReloadView and the later IDs are looked
      // up.
      SubscribeDetailButtonLayoutBinding binding_buttonLayout = SubscribeDetailButtonLayoutBinding.bind(buttonLayout);

      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.product_first_img;
      ImageView productFirstImg = ViewBindings.findChildViewById(rootView, id);
      if (productFirstImg == null) {
        break missingId;
      }

      id = R.id.product_img_layout;
      LinearLayout productImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (productImgLayout == null) {
        break missingId;
      }

      id = R.id.sale_plan_layout;
      LinearLayout salePlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (salePlanLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      // No particular widget type is required here, so any view with the status_bar_view ID is
      // accepted.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.subscribe_detail_back;
      ImageView subscribeDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDetailBack == null) {
        break missingId;
      }

      id = R.id.subscribe_detail_share;
      ImageView subscribeDetailShare = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDetailShare == null) {
        break missingId;
      }

      id = R.id.subscribe_detail_title;
      TextView subscribeDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDetailTitle == null) {
        break missingId;
      }

      id = R.id.subscribe_sale_plan_layout;
      LinearLayout subscribeSalePlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSalePlanLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor order, with binding_buttonLayout in place of the raw
      // include view; the cast throws ClassCastException if rootView is not a FrameLayout.
      return new ActivitySubscribeDetailLayoutBinding((FrameLayout) rootView, activityTitle,
          binding_buttonLayout, netErrorReloadView, productFirstImg, productImgLayout, salePlanLayout, scrollView, statusBarView, subscribeDetailBack, subscribeDetailShare, subscribeDetailTitle, subscribeSalePlanLayout, titleBarLayout);
    }
    // Turns the numeric ID into its resource name for the exception message, e.g.
    // "com.zaldenor.yigou:id/title_bar_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking only title_bar_layout passes the twelve earlier checks and breaks at the
    // last one, so the message names title_bar_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
