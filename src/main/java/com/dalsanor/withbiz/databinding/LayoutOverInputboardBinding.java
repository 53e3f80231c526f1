/*
 * Binds the over-inputboard layout, a RelativeLayout root with three TextViews, to typed fields.
 * inflate builds the tree from the layout resource and passes it to bind. bind looks up
 * tv_hide_input, tv_over_count and tv_total_count in that order and throws naming the first one it
 * cannot find.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class LayoutOverInputboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvHideInput;

  @NonNull
  public final TextView tvOverCount;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Private; only bind creates instances, once every view is known to be present.
   */
  private LayoutOverInputboardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvHideInput, @NonNull TextView tvOverCount,
      @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.tvHideInput = tvHideInput;
    this.tvOverCount = tvOverCount;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOverInputboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is otherwise passed to
   * addView.
   */
  @NonNull
  public static LayoutOverInputboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params;
    // addView then attaches it as the last child.
    View root = inflater.inflate(R.layout.layout_over_inputboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static LayoutOverInputboardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // For example, if tv_over_count is absent, tv_hide_input is found, id stays at tv_over_count,
    // and tv_total_count is never searched.
    missingId: {
      id = R.id.tv_hide_input;
      TextView tvHideInput = ViewBindings.findChildViewById(rootView, id);
      if (tvHideInput == null) {
        break missingId;
      }

      id = R.id.tv_over_count;
      TextView tvOverCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOverCount == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // Reached only when all three TextViews were found.
      return new LayoutOverInputboardBinding((RelativeLayout) rootView, tvHideInput, tvOverCount,
          tvTotalCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
