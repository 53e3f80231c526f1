/*
 * Gives typed access to the views of the activity_feeds_detail_layout layout, whose root is a
 * ConstraintLayout. Both inflate methods create the view tree and then hand it to bind, which also
 * accepts a tree that is already inflated. bind looks up each required child in a fixed order. It
 * wraps the error_layout child in its own ErrorFeedDetailLayoutBinding and only then builds the
 * instance through the private constructor. The first absent child ends the lookups and raises a
 * NullPointerException naming its id, so an instance never holds a null view.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.lihang.ShadowLayout;
import com.zaldenor.dy_module_teamoments.R;

/**
 * Fields are final and set only by the constructor, which only bind calls. errorLayout is a
 * binding object rather than a view, so the views inside it are reached through that object.
 */
public final class ActivityFeedsDetailLayoutBinding implements ViewBinding {
  /**
   * This field is kept private and exposed through getRoot with the narrower ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final RelativeLayout collectLayout;

  @NonNull
  public final TextView collectNum;

  @NonNull
  public final TextView commentBtn;

  /**
   * This holds the nested binding that bind builds from the error_layout child, not the child view
   * itself.
   */
  @NonNull
  public final ErrorFeedDetailLayoutBinding errorLayout;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final RelativeLayout likeLayout;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final XRecyclerView recycleView;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleFollow;

  @NonNull
  public final ImageView titleHead;

  @NonNull
  public final ShadowLayout titleLayout;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final ImageView titleShare;

  @NonNull
  public final TextView titleUserName;

  private ActivityFeedsDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull ImageView collectIcon,
      @NonNull RelativeLayout collectLayout, @NonNull TextView collectNum,
      @NonNull TextView commentBtn, @NonNull ErrorFeedDetailLayoutBinding errorLayout,
      @NonNull ImageView likeIcon, @NonNull RelativeLayout likeLayout, @NonNull TextView likeNum,
      @NonNull NetErrorReloadView netErrorReloadView, @NonNull XRecyclerView recycleView,
      @NonNull ImageView titleBack, @NonNull TextView titleFollow, @NonNull ImageView titleHead,
      @NonNull ShadowLayout titleLayout, @NonNull TextView titleName,
      @NonNull ImageView titleShare, @NonNull TextView titleUserName) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.collectIcon = collectIcon;
    this.collectLayout = collectLayout;
    this.collectNum = collectNum;
    this.commentBtn = commentBtn;
    this.errorLayout = errorLayout;
    this.likeIcon = likeIcon;
    this.likeLayout = likeLayout;
    this.likeNum = likeNum;
    this.netErrorReloadView = netErrorReloadView;
    this.recycleView = recycleView;
    this.titleBack = titleBack;
    this.titleFollow = titleFollow;
    this.titleHead = titleHead;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
    this.titleShare = titleShare;
    this.titleUserName = titleUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience form uses no parent and no attachment, so the returned root has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so bind always gets the layout's own root rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_feeds_detail_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedsDetailLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it still names the view that was not
    // found. For instance, a missing like_num leaves id at R.id.like_num, and the checks from
    // netErrorReloadView onward never run.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.collect_icon;
      ImageView collectIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.collect_layout;
      RelativeLayout collectLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.collect_num;
      TextView collectNum = ViewBindings.findChildViewById(rootView, id);
      if (collectNum == null) {
        break missingId;
      }

      id = R.id.comment_btn;
      TextView commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.error_layout;
      // This child is looked up as a plain View because it is handed to the nested binding instead
      // of being stored directly.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Anything it throws therefore leaves
      // this method before like_icon is searched, and this method's own missing-id message is
      // never built.
      ErrorFeedDetailLayoutBinding binding_errorLayout = ErrorFeedDetailLayoutBinding.bind(errorLayout);

      id = R.id.like_icon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.like_layout;
      RelativeLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.like_num;
      TextView likeNum = ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      XRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_follow;
      TextView titleFollow = ViewBindings.findChildViewById(rootView, id);
      if (titleFollow == null) {
        break missingId;
      }

      id = R.id.title_head;
      ImageView titleHead = ViewBindings.findChildViewById(rootView, id);
      if (titleHead == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ShadowLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.title_share;
      ImageView titleShare = ViewBindings.findChildViewById(rootView, id);
      if (titleShare == null) {
        break missingId;
      }

      id = R.id.title_user_name;
      TextView titleUserName = ViewBindings.findChildViewById(rootView, id);
      if (titleUserName == null) {
        break missingId;
      }

      // This is reached only after all eighteen lookups succeed. The root is cast to
      // ConstraintLayout here, so a root of another type throws ClassCastException even when every
      // child was found.
      return new ActivityFeedsDetailLayoutBinding((ConstraintLayout) rootView, bottomLayout,
          collectIcon, collectLayout, collectNum, commentBtn, binding_errorLayout, likeIcon,
          likeLayout, likeNum, netErrorReloadView, recycleView, titleBack, titleFollow, titleHead,
          titleLayout, titleName, titleShare, titleUserName);
    }
    // The failing id is converted into its resource name using the root's resources. This throws
    // Resources.NotFoundException if the id is unknown to them.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time surfaces a missing view immediately, instead of leaving a null field
    // to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
