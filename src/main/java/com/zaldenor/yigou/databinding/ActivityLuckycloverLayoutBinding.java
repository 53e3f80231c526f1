/*
 * Binds the views of the activity_luckyclover_layout resource to typed fields, so callers reach
 * each view through one object instead of repeated lookups. Either inflate method creates the view
 * tree and hands its root to bind, or a caller passes an already inflated root straight to bind.
 * bind looks up sixteen ids beneath that root in a fixed order and turns the record-layout view
 * into its own nested binding. Only when every id is found does it call the private constructor,
 * which stores the views in final fields, and getRoot then returns the RelativeLayout at the top
 * of the tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.CustomScrollView;
import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.zaldenor.yigou.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field has
 * passed a null check before it is set.
 */
public final class ActivityLuckycloverLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose RelativeLayout return type narrows the plain
   * View that the ViewBinding interface declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconLucky;

  @NonNull
  public final ImageView imageTitle;

  @NonNull
  public final TextView luckyCloverDate;

  @NonNull
  public final LinearLayout luckyCloverDescLayout;

  @NonNull
  public final TextView luckyCloverNum;

  /**
   * Holds a binding for an included layout rather than a view; bind builds it from the view found
   * under lucky_clover_record_layout, so that layout's own views are reached through this object.
   */
  @NonNull
  public final LuckyCloverRecordLayoutBinding luckyCloverRecordLayout;

  @NonNull
  public final TextView luckyCloverUnit;

  @NonNull
  public final ImageView luckyCoverCard;

  @NonNull
  public final CustomScrollView nestedScrollView;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final TextView rushTitleText;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView topImageBg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tvTitleLine;

  /**
   * Stores each argument unchanged; its only caller is bind, which calls it only after every
   * lookup has returned a view.
   */
  private ActivityLuckycloverLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconLucky, @NonNull ImageView imageTitle,
      @NonNull TextView luckyCloverDate, @NonNull LinearLayout luckyCloverDescLayout,
      @NonNull TextView luckyCloverNum, @NonNull LuckyCloverRecordLayoutBinding luckyCloverRecordLayout,
      @NonNull TextView luckyCloverUnit, @NonNull ImageView luckyCoverCard,
      @NonNull CustomScrollView nestedScrollView, @NonNull NetErrorReloadView netErrorReloadView,
      @NonNull TextView rushTitleText, @NonNull ImageView titleBack,
      @NonNull RelativeLayout titleLayout, @NonNull ImageView topImageBg, @NonNull TextView tvTitle,
      @NonNull View tvTitleLine) {
    this.rootView = rootView;
    this.iconLucky = iconLucky;
    this.imageTitle = imageTitle;
    this.luckyCloverDate = luckyCloverDate;
    this.luckyCloverDescLayout = luckyCloverDescLayout;
    this.luckyCloverNum = luckyCloverNum;
    this.luckyCloverRecordLayout = luckyCloverRecordLayout;
    this.luckyCloverUnit = luckyCloverUnit;
    this.luckyCoverCard = luckyCoverCard;
    this.nestedScrollView = nestedScrollView;
    this.netErrorReloadView = netErrorReloadView;
    this.rushTitleText = rushTitleText;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.topImageBg = topImageBg;
    this.tvTitle = tvTitle;
    this.tvTitleLine = tvTitleLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLuckycloverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller must add it to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuckycloverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but never attaches here:
    // attaching inside inflate would make it return the parent, while bind needs the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_luckyclover_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate anything; rootView must be the root of this layout and a RelativeLayout,
   * because the constructor call below casts it.
   */
  @NonNull
  public static ActivityLuckycloverLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label and the later local variable can share the name missingId, because Java keeps
    // labels in a namespace of their own.
    missingId: {
      id = R.id.icon_lucky;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is cast to ImageView at this assignment, so a view with this id but another type
      // throws ClassCastException rather than reaching the missing-view message.
      ImageView iconLucky = ViewBindings.findChildViewById(rootView, id);
      if (iconLucky == null) {
        break missingId;
      }

      id = R.id.image_title;
      ImageView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.lucky_clover_date;
      TextView luckyCloverDate = ViewBindings.findChildViewById(rootView, id);
      if (luckyCloverDate == null) {
        break missingId;
      }

      id = R.id.lucky_clover_desc_layout;
      LinearLayout luckyCloverDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (luckyCloverDescLayout == null) {
        break missingId;
      }

      id = R.id.lucky_clover_num;
      TextView luckyCloverNum = ViewBindings.findChildViewById(rootView, id);
      if (luckyCloverNum == null) {
        break missingId;
      }

      id = R.id.lucky_clover_record_layout;
      View luckyCloverRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (luckyCloverRecordLayout == null) {
        break missingId;
      }
      // Binds the included layout as soon as its view is found; anything thrown by that nested
      // bind propagates before the remaining ids are checked.
      LuckyCloverRecordLayoutBinding binding_luckyCloverRecordLayout = LuckyCloverRecordLayoutBinding.bind(luckyCloverRecordLayout);

      id = R.id.lucky_clover_unit;
      TextView luckyCloverUnit = ViewBindings.findChildViewById(rootView, id);
      if (luckyCloverUnit == null) {
        break missingId;
      }

      id = R.id.lucky_cover_card;
      ImageView luckyCoverCard = ViewBindings.findChildViewById(rootView, id);
      if (luckyCoverCard == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      CustomScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.rush_title_text;
      TextView rushTitleText = ViewBindings.findChildViewById(rootView, id);
      if (rushTitleText == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top_image_bg;
      ImageView topImageBg = ViewBindings.findChildViewById(rootView, id);
      if (topImageBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_line;
      View tvTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLine == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view. If icon_lucky is found but
      // image_title is not, id still holds R.id.image_title at the break, so the message names
      // image_title and no later id is looked up.
      return new ActivityLuckycloverLayoutBinding((RelativeLayout) rootView, iconLucky, imageTitle,
          luckyCloverDate, luckyCloverDescLayout, luckyCloverNum, binding_luckyCloverRecordLayout,
          luckyCloverUnit, luckyCoverCard, nestedScrollView, netErrorReloadView, rushTitleText,
          titleBack, titleLayout, topImageBg, tvTitle, tvTitleLine);
    }
    // Turns the numeric id into its resource name, in package:id/entry form such as
    // com.zaldenor.yigou:id/tv_title, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the readable name, so the exception itself shows
    // which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
