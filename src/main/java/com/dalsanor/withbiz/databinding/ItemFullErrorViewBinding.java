/*
 * Wraps the item_full_error_view layout, a RelativeLayout root containing one NetErrorReloadView,
 * so callers reach that view through a typed field. inflate builds the tree, and bind resolves the
 * single child or throws.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.customview.NetErrorReloadView;

public final class ItemFullErrorViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the id netErrorReloadView under the root; bind throws if the layout has no view with
   * that id.
   */
  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  private ItemFullErrorViewBinding(@NonNull RelativeLayout rootView,
      @NonNull NetErrorReloadView netErrorReloadView) {
    this.rootView = rootView;
    this.netErrorReloadView = netErrorReloadView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the root only when attachToParent is
   * true; that case needs a non-null parent.
   */
  @NonNull
  public static ItemFullErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_full_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullErrorViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With one lookup, the only way out of this block other than the return is a missing
    // netErrorReloadView.
    missingId: {
      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      // The root is cast only after the child is found.
      return new ItemFullErrorViewBinding((RelativeLayout) rootView, netErrorReloadView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
