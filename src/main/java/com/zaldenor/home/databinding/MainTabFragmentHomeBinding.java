/*
 * Binds the main_tab_fragment_home layout, whose root is a ConstraintLayout, to typed fields for
 * its required children. inflate builds the tree without attaching it, adds it to the parent only
 * on request, then hands the root to bind. bind looks up each child in a fixed order and either
 * builds the binding from all of them or throws, naming the first id it could not find. The fields
 * are final, so a binding never changes after it is built.
 */
package com.zaldenor.home.databinding;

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
import com.zaldenor.home.R;

public final class MainTabFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view: bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final XRecyclerView homeRecycleview;

  @NonNull
  public final RelativeLayout locationDesLayout;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final TextView permissionDesc;

  @NonNull
  public final TextView permissionTitle;

  private MainTabFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull XRecyclerView homeRecycleview,
      @NonNull RelativeLayout locationDesLayout, @NonNull ImageView locationIcon,
      @NonNull NetErrorReloadView netErrorReloadView, @NonNull TextView permissionDesc,
      @NonNull TextView permissionTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.homeRecycleview = homeRecycleview;
    this.locationDesLayout = locationDesLayout;
    this.locationIcon = locationIcon;
    this.netErrorReloadView = netErrorReloadView;
    this.permissionDesc = permissionDesc;
    this.permissionTitle = permissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root rather than the parent, so bind always receives
    // the layout's own ConstraintLayout; a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.main_tab_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabFragmentHomeBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view was not found; id names it.
    int id;
    // id is set just before each lookup, so a break carries the id that failed. Checks run in the
    // order written, and only the first absent view is reported: with location_icon and
    // permission_title both missing, the exception names location_icon.
    missingId: {
      // No lookup is needed here; if the root is not a ConstraintLayout, this cast throws
      // ClassCastException before any child is searched.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.home_recycleview;
      XRecyclerView homeRecycleview = ViewBindings.findChildViewById(rootView, R.id.home_recycleview);
      if (homeRecycleview == null) {
        break missingId;
      }

      id = R.id.location_des_layout;
      RelativeLayout locationDesLayout = ViewBindings.findChildViewById(rootView, R.id.location_des_layout);
      if (locationDesLayout == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, R.id.location_icon);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, R.id.netErrorReloadView);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.permission_desc;
      TextView permissionDesc = ViewBindings.findChildViewById(rootView, R.id.permission_desc);
      if (permissionDesc == null) {
        break missingId;
      }

      id = R.id.permission_title;
      TextView permissionTitle = ViewBindings.findChildViewById(rootView, R.id.permission_title);
      if (permissionTitle == null) {
        break missingId;
      }

      return new MainTabFragmentHomeBinding((ConstraintLayout) rootView, clContainer,
          homeRecycleview, locationDesLayout, locationIcon, netErrorReloadView, permissionDesc,
          permissionTitle);
    }
    // Reached only through a break; getResourceName gives the readable package:type/entry form of
    // the id that failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
