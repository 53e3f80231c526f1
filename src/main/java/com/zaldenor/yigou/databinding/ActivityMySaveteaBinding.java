/*
 * Gives typed access to the views of the activity_my_savetea layout. Either inflate overload
 * creates the view tree and passes its root to bind. bind looks up each required child by id,
 * wraps the included header view in its own binding, and builds an instance only when every lookup
 * succeeds. Otherwise it throws, naming the first view it could not find. The fields are assigned
 * once in the private constructor, so a binding stays tied to the tree it was built from.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.EmptyView;
import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.MySaveTeaIndicatorView;

public final class ActivityMySaveteaBinding implements ViewBinding {
  @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * A nested binding for the included header rather than a raw View. Its children are checked by
     * that binding's own bind during this class's bind.
     */
    @NonNull
    public final IncludeCoordinatorTeacouponHeadbarBinding headerBar;

    @NonNull
    public final EmptyView mEmptyLayout;

    @NonNull
    public final MySaveTeaIndicatorView magicIndicatorView;

    @NonNull
    public final NetErrorReloadView netErrorReloadView;

    @NonNull
    public final XRecyclerView recyclerview;

    @NonNull
    public final TextView title;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private ActivityMySaveteaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull IncludeCoordinatorTeacouponHeadbarBinding headerBar,
      @NonNull EmptyView mEmptyLayout, @NonNull MySaveTeaIndicatorView magicIndicatorView,
      @NonNull NetErrorReloadView netErrorReloadView, @NonNull XRecyclerView recyclerview,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.headerBar = headerBar;
    this.mEmptyLayout = mEmptyLayout;
    this.magicIndicatorView = magicIndicatorView;
    this.netErrorReloadView = netErrorReloadView;
    this.recyclerview = recyclerview;
    this.title = title;
  }

  @Override
    @NonNull
    public CoordinatorLayout getRoot() {
    return rootView;}

  @NonNull
    public static ActivityMySaveteaBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);}

  /**
   * The inflater is called with attachToParent false even when attaching. The parent still
   * supplies layout parameters, and the root is added by hand. Passing true therefore needs a
   * non-null parent, because parent.addView is called on it directly.
   */
  @NonNull
    public static ActivityMySaveteaBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable
      ViewGroup parent, boolean attachToParent) {
    final View root = layoutInflater.inflate(R.layout.activity_my_savetea, parent, false);
    if (attachToParent) {
        parent.addView(root);}
    return bind(root);}

  @NonNull
    public static ActivityMySaveteaBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor call. id is set
    // before each lookup, so after a break it still holds the id of the view that was absent.
    missingId: {
      id = R.id.appbar;
      final AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {break missingId;}

      // For example, if appbar is found but collapsing_toolbar is not, the break happens with id
      // equal to R.id.collapsing_toolbar, and the exception names that resource.
      id = R.id.collapsing_toolbar;
      final CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {break missingId;}

      id = R.id.headerBar;
      final View headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {break missingId;}
      // This nested bind can throw for a view missing inside the include before any later view
      // here is looked up.
      final IncludeCoordinatorTeacouponHeadbarBinding headerBarBinding = IncludeCoordinatorTeacouponHeadbarBinding.bind(headerBar);

      id = R.id.mEmpty_layout;
      final EmptyView mEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyLayout == null) {break missingId;}

      id = R.id.magicIndicatorView;
      final MySaveTeaIndicatorView magicIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorView == null) {break missingId;}

      id = R.id.netErrorReloadView;
      final NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {break missingId;}

      id = R.id.recyclerview;
      final XRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {break missingId;}

      id = R.id.title;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {break missingId;}

      // The cast requires the root passed in to be a CoordinatorLayout. Another root type fails
      // with ClassCastException even if every child exists.
      return new ActivityMySaveteaBinding((CoordinatorLayout) rootView, appbar, collapsingToolbar,
          headerBarBinding, mEmptyLayout, magicIndicatorView, netErrorReloadView, recyclerview, title);
    }
    // Reached only through a break. The numeric id is turned into its resource name for the
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
