/*
 * Binds the views of the activity_new_activity layout to typed final fields, so callers can reach
 * them without their own id lookups. The static inflate methods inflate that layout and pass its
 * root to bind. bind looks up each required id in a fixed order and wraps the seven included
 * bottom layouts in their own binding classes. It builds the instance only when every lookup
 * succeeds; otherwise it stops at the first absent id and throws a NullPointerException naming it.
 * After construction the object holds no other state, and getRoot returns the LinearLayout the
 * views were found under.
 */
package com.zaldenor.dymoduleteaactivity.databinding;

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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.dymoduleteaactivity.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and bind throws before
 * construction if any lookup returns null, so every public field is set once and is non-null.
 */
public final class ActivityNewActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so widget-specific calls on it need a cast by the caller.
   */
  @NonNull
  public final View bgPopu;

  /**
   * The cl fields hold bindings of included layouts rather than views; the included root is
   * reached through getRoot on each of them.
   */
  @NonNull
  public final BottomActivityOverBinding clActivityOverLayout;

  @NonNull
  public final BottomApplyOverBinding clApplyOverLayout;

  @NonNull
  public final BottomApplySuccessBinding clApplySuccessLayout;

  @NonNull
  public final BottomWillApplyGotoPayBinding clWillApplyGopayLayout;

  @NonNull
  public final BottomWillApplyBinding clWillApplyLayout;

  @NonNull
  public final BottomWillApplyMoreTimeBinding clWillApplyMoreTimeLayout;

  @NonNull
  public final BottomWillStartBinding clWillStartLayout;

  @NonNull
  public final CardView flBottomView;

  @NonNull
  public final FrameLayout flTeaActivityDetail;

  @NonNull
  public final ImageView ivNoContent;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final RelativeLayout rlNoContent;

  @NonNull
  public final RelativeLayout teaActivityNoContent;

  @NonNull
  public final XRecyclerView teaActivityRecyclerview;

  @NonNull
  public final ImageView teaArticleNoContentTitlebarIvLeft;

  @NonNull
  public final RelativeLayout titleBgLayout;

  @NonNull
  public final RelativeLayout titleBgLayoutChild;

  @NonNull
  public final ImageView titlebarIvLeft;

  @NonNull
  public final ImageView titlebarIvRight;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvNoContent;

  /**
   * Only stores its arguments, and their order must match the call at the end of bind. Several
   * parameters share a type (four RelativeLayouts, four ImageViews, two TextViews), so swapping
   * two of them still compiles but wires the wrong view into a field.
   */
  private ActivityNewActivityBinding(@NonNull LinearLayout rootView, @NonNull View bgPopu,
      @NonNull BottomActivityOverBinding clActivityOverLayout,
      @NonNull BottomApplyOverBinding clApplyOverLayout,
      @NonNull BottomApplySuccessBinding clApplySuccessLayout,
      @NonNull BottomWillApplyGotoPayBinding clWillApplyGopayLayout,
      @NonNull BottomWillApplyBinding clWillApplyLayout,
      @NonNull BottomWillApplyMoreTimeBinding clWillApplyMoreTimeLayout,
      @NonNull BottomWillStartBinding clWillStartLayout, @NonNull CardView flBottomView,
      @NonNull FrameLayout flTeaActivityDetail, @NonNull ImageView ivNoContent,
      @NonNull NetErrorReloadView netErrorReloadView, @NonNull RelativeLayout rlNoContent,
      @NonNull RelativeLayout teaActivityNoContent, @NonNull XRecyclerView teaActivityRecyclerview,
      @NonNull ImageView teaArticleNoContentTitlebarIvLeft, @NonNull RelativeLayout titleBgLayout,
      @NonNull RelativeLayout titleBgLayoutChild, @NonNull ImageView titlebarIvLeft,
      @NonNull ImageView titlebarIvRight, @NonNull TextView tvActivityTitle,
      @NonNull TextView tvNoContent) {
    this.rootView = rootView;
    this.bgPopu = bgPopu;
    this.clActivityOverLayout = clActivityOverLayout;
    this.clApplyOverLayout = clApplyOverLayout;
    this.clApplySuccessLayout = clApplySuccessLayout;
    this.clWillApplyGopayLayout = clWillApplyGopayLayout;
    this.clWillApplyLayout = clWillApplyLayout;
    this.clWillApplyMoreTimeLayout = clWillApplyMoreTimeLayout;
    this.clWillStartLayout = clWillStartLayout;
    this.flBottomView = flBottomView;
    this.flTeaActivityDetail = flTeaActivityDetail;
    this.ivNoContent = ivNoContent;
    this.netErrorReloadView = netErrorReloadView;
    this.rlNoContent = rlNoContent;
    this.teaActivityNoContent = teaActivityNoContent;
    this.teaActivityRecyclerview = teaActivityRecyclerview;
    this.teaArticleNoContentTitlebarIvLeft = teaArticleNoContentTitlebarIvLeft;
    this.titleBgLayout = titleBgLayout;
    this.titleBgLayoutChild = titleBgLayoutChild;
    this.titlebarIvLeft = titlebarIvLeft;
    this.titlebarIvRight = titlebarIvRight;
    this.tvActivityTitle = tvActivityTitle;
    this.tvNoContent = tvNoContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent, and the
    // caller must place getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params.
    // LayoutInflater would otherwise return the parent instead of the layout root, and bind needs
    // the layout root.
    View root = inflater.inflate(R.layout.activity_new_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with root already
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, but the view must be a LinearLayout that contains every required id, or bind
   * throws.
   */
  @NonNull
  public static ActivityNewActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // The success path returns from inside this block, so control leaves it only through a break,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.bg_popu;
      // findChildViewById returns null when no view under rootView carries the id, and that null
      // triggers the break.
      View bgPopu = ViewBindings.findChildViewById(rootView, id);
      if (bgPopu == null) {
        break missingId;
      }

      id = R.id.cl_activity_over_layout;
      View clActivityOverLayout = ViewBindings.findChildViewById(rootView, id);
      if (clActivityOverLayout == null) {
        break missingId;
      }
      // The nested bind does its own lookups and throws its own exception for views missing inside
      // the included layout, before any later outer id is checked.
      BottomActivityOverBinding binding_clActivityOverLayout = BottomActivityOverBinding.bind(clActivityOverLayout);

      id = R.id.cl_apply_over_layout;
      View clApplyOverLayout = ViewBindings.findChildViewById(rootView, id);
      if (clApplyOverLayout == null) {
        break missingId;
      }
      BottomApplyOverBinding binding_clApplyOverLayout = BottomApplyOverBinding.bind(clApplyOverLayout);

      id = R.id.cl_apply_success_layout;
      View clApplySuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (clApplySuccessLayout == null) {
        break missingId;
      }
      BottomApplySuccessBinding binding_clApplySuccessLayout = BottomApplySuccessBinding.bind(clApplySuccessLayout);

      id = R.id.cl_will_apply_gopay_layout;
      View clWillApplyGopayLayout = ViewBindings.findChildViewById(rootView, id);
      if (clWillApplyGopayLayout == null) {
        break missingId;
      }
      BottomWillApplyGotoPayBinding binding_clWillApplyGopayLayout = BottomWillApplyGotoPayBinding.bind(clWillApplyGopayLayout);

      id = R.id.cl_will_apply_layout;
      View clWillApplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (clWillApplyLayout == null) {
        break missingId;
      }
      BottomWillApplyBinding binding_clWillApplyLayout = BottomWillApplyBinding.bind(clWillApplyLayout);

      id = R.id.cl_will_apply_more_time_layout;
      View clWillApplyMoreTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (clWillApplyMoreTimeLayout == null) {
        break missingId;
      }
      BottomWillApplyMoreTimeBinding binding_clWillApplyMoreTimeLayout = BottomWillApplyMoreTimeBinding.bind(clWillApplyMoreTimeLayout);

      id = R.id.cl_will_start_layout;
      View clWillStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (clWillStartLayout == null) {
        break missingId;
      }
      BottomWillStartBinding binding_clWillStartLayout = BottomWillStartBinding.bind(clWillStartLayout);

      id = R.id.fl_bottom_view;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // with this id throws ClassCastException here instead of being reported as missing.
      CardView flBottomView = ViewBindings.findChildViewById(rootView, id);
      if (flBottomView == null) {
        break missingId;
      }

      id = R.id.fl_tea_activity_detail;
      FrameLayout flTeaActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (flTeaActivityDetail == null) {
        break missingId;
      }

      id = R.id.iv_no_content;
      ImageView ivNoContent = ViewBindings.findChildViewById(rootView, id);
      if (ivNoContent == null) {
        break missingId;
      }

      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.rl_no_content;
      RelativeLayout rlNoContent = ViewBindings.findChildViewById(rootView, id);
      if (rlNoContent == null) {
        break missingId;
      }

      id = R.id.tea_activity_no_content;
      RelativeLayout teaActivityNoContent = ViewBindings.findChildViewById(rootView, id);
      if (teaActivityNoContent == null) {
        break missingId;
      }

      id = R.id.tea_activity_recyclerview;
      XRecyclerView teaActivityRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (teaActivityRecyclerview == null) {
        break missingId;
      }

      id = R.id.tea_article_no_content_titlebar_iv_left;
      ImageView teaArticleNoContentTitlebarIvLeft = ViewBindings.findChildViewById(rootView, id);
      if (teaArticleNoContentTitlebarIvLeft == null) {
        break missingId;
      }

      id = R.id.title_bg_layout;
      RelativeLayout titleBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBgLayout == null) {
        break missingId;
      }

      id = R.id.title_bg_layout_child;
      RelativeLayout titleBgLayoutChild = ViewBindings.findChildViewById(rootView, id);
      if (titleBgLayoutChild == null) {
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

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_content;
      TextView tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, or it throws ClassCastException after all
      // lookups have succeeded.
      return new ActivityNewActivityBinding((LinearLayout) rootView, bgPopu,
          binding_clActivityOverLayout, binding_clApplyOverLayout, binding_clApplySuccessLayout,
          binding_clWillApplyGopayLayout, binding_clWillApplyLayout,
          binding_clWillApplyMoreTimeLayout, binding_clWillStartLayout, flBottomView,
          flTeaActivityDetail, ivNoContent, netErrorReloadView, rlNoContent, teaActivityNoContent,
          teaActivityRecyclerview, teaArticleNoContentTitlebarIvLeft, titleBgLayout,
          titleBgLayoutChild, titlebarIvLeft, titlebarIvRight, tvActivityTitle, tvNoContent);
    }
    // Turns the numeric id into its full package:type/entry resource name. For example, if
    // tv_no_content were the only absent view, id still holds R.id.tv_no_content and the message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
