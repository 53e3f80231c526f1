/*
 * Holds typed references to six views of the more_handle_forbid_layout resource plus its
 * LinearLayout root. Instances come either from inflate, which inflates the resource and passes
 * the result to bind, or from bind called directly on an existing tree. bind checks each id in
 * turn and throws naming the first missing view, so every field of a returned instance is
 * non-null.
 */
package com.zaldenor.dy_module_teamoments.databinding;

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

import com.zaldenor.dy_module_teamoments.R;

public final class MoreHandleForbidLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView forbidSingleIcon;

  @NonNull
  public final RelativeLayout forbidSingleLayout;

  @NonNull
  public final ImageView forbidUserIcon;

  @NonNull
  public final RelativeLayout forbidUserLayout;

  /**
   * Typed as plain View, so any view class under line_view is accepted.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvForbidName;

  private MoreHandleForbidLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView forbidSingleIcon, @NonNull RelativeLayout forbidSingleLayout,
      @NonNull ImageView forbidUserIcon, @NonNull RelativeLayout forbidUserLayout,
      @NonNull View lineView, @NonNull TextView tvForbidName) {
    this.rootView = rootView;
    this.forbidSingleIcon = forbidSingleIcon;
    this.forbidSingleLayout = forbidSingleLayout;
    this.forbidUserIcon = forbidUserIcon;
    this.forbidUserLayout = forbidUserLayout;
    this.lineView = lineView;
    this.tvForbidName = tvForbidName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreHandleForbidLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreHandleForbidLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the root, not the parent, is returned; the parent only
    // supplies layout params, and attaching happens next, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.more_handle_forbid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreHandleForbidLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is assigned before each lookup so the code after the block reports the id that failed;
    // lookups run in field order, from forbid_single_icon to tv_forbid_name.
    missingId: {
      id = R.id.forbid_single_icon;
      ImageView forbidSingleIcon = ViewBindings.findChildViewById(rootView, id);
      if (forbidSingleIcon == null) {
        break missingId;
      }

      id = R.id.forbid_single_layout;
      RelativeLayout forbidSingleLayout = ViewBindings.findChildViewById(rootView, id);
      if (forbidSingleLayout == null) {
        break missingId;
      }

      id = R.id.forbid_user_icon;
      ImageView forbidUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (forbidUserIcon == null) {
        break missingId;
      }

      id = R.id.forbid_user_layout;
      RelativeLayout forbidUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (forbidUserLayout == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The tv_forbid_name id is also used by the follow-collect binding; this lookup only
      // searches under this rootView, so the two do not clash.
      id = R.id.tv_forbid_name;
      TextView tvForbidName = ViewBindings.findChildViewById(rootView, id);
      if (tvForbidName == null) {
        break missingId;
      }

      // Reached only when all six views were found; a root that is not a LinearLayout fails on
      // this cast.
      return new MoreHandleForbidLayoutBinding((LinearLayout) rootView, forbidSingleIcon,
          forbidSingleLayout, forbidUserIcon, forbidUserLayout, lineView, tvForbidName);
    }
    // Turns the stored id into its resource name so the exception text names the view instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
