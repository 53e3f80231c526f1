/*
 * Wraps the after_sale_time_line tree, a LinearLayout holding title, time and content texts, a
 * deadline text, a voucher text, a FlowLayout and two nested LinearLayouts, one of which holds a
 * relaunch button text. Creation always passes through bind, either directly or at the end of
 * inflate. bind resolves nine ids in order and builds the object only when all of them exist. The
 * fields are final and public, so callers fill or toggle these views directly, and getRoot returns
 * the top LinearLayout for placing the whole row.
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

import com.dalsanor.withbiz.customview.FlowLayout;
import com.zaldenor.yigou.R;

public final class AfterSaleTimeLineBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a root of another class fails there. This also
   * decides the declared return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkTheVoucher;

  @NonNull
  public final TextView deadlineTime;

  /**
   * Looked up by the FlowLayout class, so the view under logistics_flow_layout must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlowLayout logisticsFlowLayout;

  /**
   * Both nested LinearLayout fields are required as well. A layout variant without them makes bind
   * throw rather than leave these fields unset.
   */
  @NonNull
  public final LinearLayout relaunchAfterSale;

  @NonNull
  public final TextView relaunchBtn;

  @NonNull
  public final LinearLayout returnAddressLayout;

  @NonNull
  public final TextView timeLineContent;

  @NonNull
  public final TextView timeLineTime;

  @NonNull
  public final TextView timeLineTitle;

  private AfterSaleTimeLineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkTheVoucher, @NonNull TextView deadlineTime,
      @NonNull FlowLayout logisticsFlowLayout, @NonNull LinearLayout relaunchAfterSale,
      @NonNull TextView relaunchBtn, @NonNull LinearLayout returnAddressLayout,
      @NonNull TextView timeLineContent, @NonNull TextView timeLineTime,
      @NonNull TextView timeLineTitle) {
    this.rootView = rootView;
    this.checkTheVoucher = checkTheVoucher;
    this.deadlineTime = deadlineTime;
    this.logisticsFlowLayout = logisticsFlowLayout;
    this.relaunchAfterSale = relaunchAfterSale;
    this.relaunchBtn = relaunchBtn;
    this.returnAddressLayout = returnAddressLayout;
    this.timeLineContent = timeLineContent;
    this.timeLineTime = timeLineTime;
    this.timeLineTitle = timeLineTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterSaleTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSaleTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent. When
    // attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.after_sale_time_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterSaleTimeLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this fixed order and stop at the first null, so id tells which view was
    // missing. Later ids are never checked once one fails.
    missingId: {
      id = R.id.check_the_voucher;
      TextView checkTheVoucher = ViewBindings.findChildViewById(rootView, id);
      if (checkTheVoucher == null) {
        break missingId;
      }

      id = R.id.deadline_time;
      TextView deadlineTime = ViewBindings.findChildViewById(rootView, id);
      if (deadlineTime == null) {
        break missingId;
      }

      id = R.id.logistics_flow_layout;
      FlowLayout logisticsFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (logisticsFlowLayout == null) {
        break missingId;
      }

      id = R.id.relaunch_afterSale;
      LinearLayout relaunchAfterSale = ViewBindings.findChildViewById(rootView, id);
      if (relaunchAfterSale == null) {
        break missingId;
      }

      id = R.id.relaunch_btn;
      TextView relaunchBtn = ViewBindings.findChildViewById(rootView, id);
      if (relaunchBtn == null) {
        break missingId;
      }

      id = R.id.returnAddress_layout;
      LinearLayout returnAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnAddressLayout == null) {
        break missingId;
      }

      id = R.id.time_line_content;
      TextView timeLineContent = ViewBindings.findChildViewById(rootView, id);
      if (timeLineContent == null) {
        break missingId;
      }

      id = R.id.time_line_time;
      TextView timeLineTime = ViewBindings.findChildViewById(rootView, id);
      if (timeLineTime == null) {
        break missingId;
      }

      id = R.id.time_line_title;
      TextView timeLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeLineTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The root is cast to LinearLayout only
      // here, after every child check has passed.
      return new AfterSaleTimeLineBinding((LinearLayout) rootView, checkTheVoucher, deadlineTime,
          logisticsFlowLayout, relaunchAfterSale, relaunchBtn, returnAddressLayout, timeLineContent,
          timeLineTime, timeLineTitle);
    }
    // If check_the_voucher and deadline_time exist but logistics_flow_layout does not, id is
    // R.id.logistics_flow_layout and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
