/*
 * Gives typed access to the views of the main_tab_fragment_mine layout, whose root must be a
 * RelativeLayout. There are two ways in: inflate builds the view tree and passes its root to bind,
 * or a caller runs bind on a tree that already exists. bind looks up the app bar, the coordinator
 * group, the collapsing toolbar and two included sub-layouts in a fixed order. It wraps each of
 * the two included sub-layouts in its own binding object, so one instance reaches every view on
 * this screen.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * 注释：我的
 *
 */
public final class MainTabFragmentMineBinding implements ViewBinding {
  /**
   * The root that was handed to bind, kept so that getRoot can return it with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout clHeadViewGroup;

  /**
   * A nested binding built from the view found under layout_content, not that view itself; reach
   * the included layout's children through it.
   */
  @NonNull
  public final ContentScrollingBinding layoutContent;

  /**
   * A nested binding whose root is the view found under mine_header_layout, so that view has to be
   * a FrameLayout.
   */
  @NonNull
  public final MineHeaderLayoutBinding mineHeaderLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private MainTabFragmentMineBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout clHeadViewGroup,
      @NonNull ContentScrollingBinding layoutContent,
      @NonNull MineHeaderLayoutBinding mineHeaderLayout,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clHeadViewGroup = clHeadViewGroup;
    this.layoutContent = layoutContent;
    this.mineHeaderLayout = mineHeaderLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so it can supply layout params while the inflater
    // still returns the layout's own root, which is what bind needs. Attaching is then done by
    // hand below. If attachToParent is true, parent must not be null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.main_tab_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabFragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching. A break out of this labeled block therefore leaves
    // id naming the first missing view in lookup order. For example, if app_bar is found but
    // cl_headViewGroup is not, the exception names cl_headViewGroup and toolbar_layout is never
    // checked.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_headViewGroup;
      CoordinatorLayout clHeadViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (clHeadViewGroup == null) {
        break missingId;
      }

      id = R.id.layout_content;
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      ContentScrollingBinding binding_layoutContent = ContentScrollingBinding.bind(layoutContent);

      id = R.id.mine_header_layout;
      View mineHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineHeaderLayout == null) {
        break missingId;
      }
      // MineHeaderLayoutBinding.bind throws the same kind of exception when one of its own views
      // is missing, so a failure here can name an id from the header layout rather than one listed
      // in this method.
      MineHeaderLayoutBinding binding_mineHeaderLayout = MineHeaderLayoutBinding.bind(mineHeaderLayout);

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root of any other type throws
      // ClassCastException instead of the missing-view error.
      return new MainTabFragmentMineBinding((RelativeLayout) rootView, appBar, clHeadViewGroup,
          binding_layoutContent, binding_mineHeaderLayout, toolbarLayout);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
