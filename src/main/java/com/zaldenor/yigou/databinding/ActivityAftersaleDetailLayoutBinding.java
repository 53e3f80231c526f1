/*
 * Binds the after-sale detail layout, whose root is a LinearLayout, to typed fields. inflate
 * produces the root, and bind resolves ten plain views plus two included sub-layouts by id before
 * the private constructor stores them. The two included parts are wrapped in their own binding
 * classes, so callers reach their inner views through afterDetailInfoLayout and
 * afterDetailsKefuLayout rather than through fields of this class. bind throws on the first
 * required id it cannot find, so a returned instance has every field set.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.CustomScrollView;
import com.lihang.ShadowLayout;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.AfterSaleScheduleView;

public final class ActivityAftersaleDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the view found under R.id.after_detail_info_layout, built by that class's
   * bind rather than stored as a plain view.
   */
  @NonNull
  public final AfterDetailInfoLayoutBinding afterDetailInfoLayout;

  @NonNull
  public final AfterDetailsKefuLayoutBinding afterDetailsKefuLayout;

  @NonNull
  public final AfterSaleScheduleView afterSaleScheduleView;

  @NonNull
  public final TextView afterSaleState;

  @NonNull
  public final LinearLayout afterSaleTimeLine;

  @NonNull
  public final TextView cancelApply;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ShadowLayout disputesLayout;

  @NonNull
  public final LinearLayout disputesTimeLine;

  @NonNull
  public final TextView modifyReapplyBtn;

  @NonNull
  public final CustomScrollView scrollLayout;

  @NonNull
  public final TextView titleDesc;

  /**
   * Private, so instances come only from bind; it stores each argument unchanged without any
   * checks.
   */
  private ActivityAftersaleDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AfterDetailInfoLayoutBinding afterDetailInfoLayout,
      @NonNull AfterDetailsKefuLayoutBinding afterDetailsKefuLayout,
      @NonNull AfterSaleScheduleView afterSaleScheduleView, @NonNull TextView afterSaleState,
      @NonNull LinearLayout afterSaleTimeLine, @NonNull TextView cancelApply,
      @NonNull LinearLayout contentLayout, @NonNull ShadowLayout disputesLayout,
      @NonNull LinearLayout disputesTimeLine, @NonNull TextView modifyReapplyBtn,
      @NonNull CustomScrollView scrollLayout, @NonNull TextView titleDesc) {
    this.rootView = rootView;
    this.afterDetailInfoLayout = afterDetailInfoLayout;
    this.afterDetailsKefuLayout = afterDetailsKefuLayout;
    this.afterSaleScheduleView = afterSaleScheduleView;
    this.afterSaleState = afterSaleState;
    this.afterSaleTimeLine = afterSaleTimeLine;
    this.cancelApply = cancelApply;
    this.contentLayout = contentLayout;
    this.disputesLayout = disputesLayout;
    this.disputesTimeLine = disputesTimeLine;
    this.modifyReapplyBtn = modifyReapplyBtn;
    this.scrollLayout = scrollLayout;
    this.titleDesc = titleDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAftersaleDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAftersaleDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind must
    // cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_aftersale_detail_layout, parent, false);
    // A true attachToParent requires a non-null parent; the view is added before bind runs, so it
    // stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAftersaleDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing required view; id then names that view.
    int id;
    missingId: {
      id = R.id.after_detail_info_layout;
      // The include is looked up as a plain View, because only its root is needed to build the
      // nested binding in the next step.
      View afterDetailInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (afterDetailInfoLayout == null) {
        break missingId;
      }
      // Built right after its own lookup. If that nested bind throws, the exception leaves this
      // method as it is, without passing through the missing-view message below.
      AfterDetailInfoLayoutBinding binding_afterDetailInfoLayout = AfterDetailInfoLayoutBinding.bind(afterDetailInfoLayout);

      id = R.id.after_details_kefu_layout;
      View afterDetailsKefuLayout = ViewBindings.findChildViewById(rootView, id);
      if (afterDetailsKefuLayout == null) {
        break missingId;
      }
      AfterDetailsKefuLayoutBinding binding_afterDetailsKefuLayout = AfterDetailsKefuLayoutBinding.bind(afterDetailsKefuLayout);

      id = R.id.after_sale_schedule_view;
      // The typed lookup is unchecked, so a view of another class under this id fails with
      // ClassCastException instead of the missing-view exception.
      AfterSaleScheduleView afterSaleScheduleView = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleScheduleView == null) {
        break missingId;
      }

      id = R.id.afterSale_state;
      TextView afterSaleState = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleState == null) {
        break missingId;
      }

      id = R.id.after_sale_timeLine;
      LinearLayout afterSaleTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleTimeLine == null) {
        break missingId;
      }

      id = R.id.cancel_apply;
      TextView cancelApply = ViewBindings.findChildViewById(rootView, id);
      if (cancelApply == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.disputes_layout;
      ShadowLayout disputesLayout = ViewBindings.findChildViewById(rootView, id);
      if (disputesLayout == null) {
        break missingId;
      }

      id = R.id.disputes_timeLine;
      LinearLayout disputesTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (disputesTimeLine == null) {
        break missingId;
      }

      id = R.id.modify_reapply_btn;
      TextView modifyReapplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (modifyReapplyBtn == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      CustomScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.title_desc;
      TextView titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast to LinearLayout is the last check
      // and fails with ClassCastException for any other root type.
      return new ActivityAftersaleDetailLayoutBinding((LinearLayout) rootView,
          binding_afterDetailInfoLayout, binding_afterDetailsKefuLayout, afterSaleScheduleView,
          afterSaleState, afterSaleTimeLine, cancelApply, contentLayout, disputesLayout,
          disputesTimeLine, modifyReapplyBtn, scrollLayout, titleDesc);
    }
    // Example: if cancel_apply is absent, id holds R.id.cancel_apply here and getResourceName
    // yields its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
