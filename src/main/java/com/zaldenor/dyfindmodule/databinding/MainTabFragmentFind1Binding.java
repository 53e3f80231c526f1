/*
 * Binds the main_tab_fragment_find1 layout: a LinearLayout root holding a NetErrorReloadView, a
 * RelativeLayout title background and an XRecyclerView4FindPage list. A caller can inflate the
 * layout through the overloads or bind an existing tree. In both cases bind looks up the three
 * children in order and builds the instance only if all of them exist; otherwise it throws an
 * exception naming the first absent ID.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.customview.XRecyclerView4FindPage;
import com.zaldenor.dyfindmodule.R;

public final class MainTabFragmentFind1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final RelativeLayout titleBgLayout;

  @NonNull
  public final XRecyclerView4FindPage xrvModules;

  private MainTabFragmentFind1Binding(@NonNull LinearLayout rootView,
      @NonNull NetErrorReloadView netErrorReloadView, @NonNull RelativeLayout titleBgLayout,
      @NonNull XRecyclerView4FindPage xrvModules) {
    this.rootView = rootView;
    this.netErrorReloadView = netErrorReloadView;
    this.titleBgLayout = titleBgLayout;
    this.xrvModules = xrvModules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabFragmentFind1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabFragmentFind1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout root; attaching is done separately so
    // that bind always receives that root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.main_tab_fragment_find1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabFragmentFind1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. Because id is
    // reassigned before each search, the value seen at the jump is always the ID that failed.
    missingId: {
      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.title_bg_layout;
      RelativeLayout titleBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBgLayout == null) {
        break missingId;
      }

      id = R.id.xrv_modules;
      XRecyclerView4FindPage xrvModules = ViewBindings.findChildViewById(rootView, id);
      if (xrvModules == null) {
        break missingId;
      }

      // Runs only once all three views are non-null; the root must be a LinearLayout for the cast
      // to succeed.
      return new MainTabFragmentFind1Binding((LinearLayout) rootView, netErrorReloadView,
          titleBgLayout, xrvModules);
    }
    // Converts the integer ID into its resource name so the exception shows something like
    // package:id/xrv_modules instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
