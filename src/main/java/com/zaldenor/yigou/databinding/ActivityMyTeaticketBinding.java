/*
 * Gives typed access to the eighteen views of the activity_my_teaticket layout. The root is a
 * RelativeLayout, and a CoordinatorLayout is nested inside it. Either inflate overload creates the
 * view tree and hands the root to bind. bind searches under that root for seventeen children in a
 * fixed order and wraps the included coupon header in its own binding. It returns an instance only
 * if all of them are present; otherwise it throws with the resource name of the first one it could
 * not find. The fields are set once in the private constructor and hold references into that
 * single view tree.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zaldenor.yigou.R;

public final class ActivityMyTeaticketBinding implements ViewBinding {
  /**
   * The outer container is a RelativeLayout. The app bar, list and other views are found by
   * searching beneath it, not by being its direct children.
   */
  @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * A descendant located by id, distinct from the root. Views such as appbar and rvTeaTicketData
     * may sit inside it, because the lookups search the whole subtree under rootView.
     */
    @NonNull
    public final CoordinatorLayout coorLayout;

    /**
     * Typed as plain View, so only generic View methods are available on it without a cast.
     */
    @NonNull
    public final View idsLine;

    @NonNull
    public final LinearLayout llNoData;

    @NonNull
    public final LinearLayout myOrderListLine;

    @NonNull
    public final TextView myOrderListRefundAfterSale;

    @NonNull
    public final TextView myOrderListShipped;

    @NonNull
    public final TextView myTeaticketAddTeaticket;

    @NonNull
    public final TextView myTeaticketExpired;

    @NonNull
    public final TextView myTeaticketUnused;

    @NonNull
    public final TextView myTeaticketUsed;

    @NonNull
    public final NetErrorReloadView netErrorReloadView;

    @NonNull
    public final TextView nodataTextview;

    @NonNull
    public final XRecyclerView rvTeaTicketData;

    /**
     * Holds a nested binding for the included header instead of the include's root view. Callers
     * reach the header's children through that binding's own fields.
     */
    @NonNull
    public final IncludeCoordinatorTeacouponHeadbarBinding teaCouponHeadBar;

    @NonNull
    public final TextView title;

  /**
   * Many parameters share the TextView type. The argument order in bind's constructor call must
   * therefore match this list exactly, since swapping two would still compile but store the wrong
   * views in the fields.
   */
  private ActivityMyTeaticketBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coorLayout, @NonNull View idsLine, @NonNull LinearLayout llNoData,
      @NonNull LinearLayout myOrderListLine, @NonNull TextView myOrderListRefundAfterSale,
      @NonNull TextView myOrderListShipped, @NonNull TextView myTeaticketAddTeaticket,
      @NonNull TextView myTeaticketExpired, @NonNull TextView myTeaticketUnused,
      @NonNull TextView myTeaticketUsed, @NonNull NetErrorReloadView netErrorReloadView,
      @NonNull TextView nodataTextview, @NonNull XRecyclerView rvTeaTicketData,
      @NonNull IncludeCoordinatorTeacouponHeadbarBinding teaCouponHeadBar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.coorLayout = coorLayout;
    this.idsLine = idsLine;
    this.llNoData = llNoData;
    this.myOrderListLine = myOrderListLine;
    this.myOrderListRefundAfterSale = myOrderListRefundAfterSale;
    this.myOrderListShipped = myOrderListShipped;
    this.myTeaticketAddTeaticket = myTeaticketAddTeaticket;
    this.myTeaticketExpired = myTeaticketExpired;
    this.myTeaticketUnused = myTeaticketUnused;
    this.myTeaticketUsed = myTeaticketUsed;
    this.netErrorReloadView = netErrorReloadView;
    this.nodataTextview = nodataTextview;
    this.rvTeaTicketData = rvTeaTicketData;
    this.teaCouponHeadBar = teaCouponHeadBar;
    this.title = title;
  }

  @Override
    @NonNull
    public RelativeLayout getRoot() {
    return rootView;}

  @NonNull
    public static ActivityMyTeaticketBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // With a null parent, the inflated root gets no layout parameters from a container until it is
    // added somewhere.
    return inflate(layoutInflater, null, false);}

  @NonNull
    public static ActivityMyTeaticketBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters. Passing true
    // requires a non-null parent, since addView is then called on it directly.
    final View root = layoutInflater.inflate(R.layout.activity_my_teaticket, parent, false);
    if (attachToParent) {
        parent.addView(root);}
    return bind(root);}

  @NonNull
    public static ActivityMyTeaticketBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor. id is
    // reassigned before each lookup, so at the break it names exactly the view that was missing.
    missingId: {
      id = R.id.appbar;
      final AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {break missingId;}

      id = R.id.collapsing_toolbar;
      final CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {break missingId;}

      id = R.id.coor_layout;
      final CoordinatorLayout coorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coorLayout == null) {break missingId;}

      // The layout id is ids_line_, with a trailing underscore, while the field is idsLine. A
      // layout change must keep this id for the lookup to succeed.
      id = R.id.ids_line_;
      final View idsLine = ViewBindings.findChildViewById(rootView, id);
      if (idsLine == null) {break missingId;}

      id = R.id.ll_noData;
      final LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {break missingId;}

      id = R.id.my_orderList_line;
      final LinearLayout myOrderListLine = ViewBindings.findChildViewById(rootView, id);
      if (myOrderListLine == null) {break missingId;}

      id = R.id.my_orderList_refundAfterSale;
      final TextView myOrderListRefundAfterSale = ViewBindings.findChildViewById(rootView, id);
      if (myOrderListRefundAfterSale == null) {break missingId;}

      id = R.id.my_orderList_shipped;
      final TextView myOrderListShipped = ViewBindings.findChildViewById(rootView, id);
      if (myOrderListShipped == null) {break missingId;}

      // For example, if every view through my_orderList_shipped is found but
      // my_teaticket_add_teaticket is not, the break happens with id set to
      // R.id.my_teaticket_add_teaticket. The exception then names that resource, and no later
      // views are looked up.
      id = R.id.my_teaticket_add_teaticket;
      final TextView myTeaticketAddTeaticket = ViewBindings.findChildViewById(rootView, id);
      if (myTeaticketAddTeaticket == null) {break missingId;}

      id = R.id.my_teaticket_expired;
      final TextView myTeaticketExpired = ViewBindings.findChildViewById(rootView, id);
      if (myTeaticketExpired == null) {break missingId;}

      id = R.id.my_teaticket_unused;
      final TextView myTeaticketUnused = ViewBindings.findChildViewById(rootView, id);
      if (myTeaticketUnused == null) {break missingId;}

      id = R.id.my_teaticket_used;
      final TextView myTeaticketUsed = ViewBindings.findChildViewById(rootView, id);
      if (myTeaticketUsed == null) {break missingId;}

      id = R.id.netErrorReloadView;
      final NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {break missingId;}

      id = R.id.nodata_textview;
      final TextView nodataTextview = ViewBindings.findChildViewById(rootView, id);
      if (nodataTextview == null) {break missingId;}

      id = R.id.rv_tea_ticket_data;
      final XRecyclerView rvTeaTicketData = ViewBindings.findChildViewById(rootView, id);
      if (rvTeaTicketData == null) {break missingId;}

      id = R.id.teaCoupon_headBar;
      final View teaCouponHeadBar = ViewBindings.findChildViewById(rootView, id);
      if (teaCouponHeadBar == null) {break missingId;}
      // This nested bind runs its own checks and can throw for a view missing inside the included
      // header. In that case title is never looked up here.
      final IncludeCoordinatorTeacouponHeadbarBinding teaCouponHeadBarBinding = IncludeCoordinatorTeacouponHeadbarBinding.bind(teaCouponHeadBar);

      id = R.id.title;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {break missingId;}

      // The cast requires the root passed to bind to be a RelativeLayout. Binding a tree with
      // another root type fails with ClassCastException even if every child exists.
      return new ActivityMyTeaticketBinding((RelativeLayout) rootView, appbar, collapsingToolbar,
          coorLayout, idsLine, llNoData, myOrderListLine, myOrderListRefundAfterSale,
          myOrderListShipped, myTeaticketAddTeaticket, myTeaticketExpired, myTeaticketUnused,
          myTeaticketUsed, netErrorReloadView, nodataTextview, rvTeaTicketData, teaCouponHeadBarBinding,
          title);
    }
    // Reached only through a break. getResourceName converts the numeric id into its resource name
    // so the message identifies the absent view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
