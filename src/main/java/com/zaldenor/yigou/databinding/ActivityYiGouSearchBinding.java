/*
 * Gives typed access to the search screen layout, whose root is a RelativeLayout holding a back
 * image, a title bar with its text, and a result list. inflate always inflates without attaching,
 * adds the root to the parent itself when asked, and then hands the root to bind. bind looks up
 * each child by id in a fixed order. It returns a binding only if all of them are found; otherwise
 * it throws at the first one that is missing.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.yigou.R;

public final class ActivityYiGouSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final XRecyclerView xrvSearchResult;

  private ActivityYiGouSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle,
      @NonNull XRecyclerView xrvSearchResult) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
    this.xrvSearchResult = xrvSearchResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYiGouSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root has no parent layout params to work
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYiGouSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand keeps a single path into bind. When
    // attachToParent is true, parent must not be null, or parent.addView throws.
    View root = inflater.inflate(R.layout.activity_yi_gou_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYiGouSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path below. At that
    // point id still holds the id that was not found; for example, a missing title text leaves id
    // as R.id.tv_title.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xrv_searchResult;
      XRecyclerView xrvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (xrvSearchResult == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a root of any other type
      // throws ClassCastException instead of the missing-view error.
      return new ActivityYiGouSearchBinding((RelativeLayout) rootView, ivBack, rlTitle, tvTitle,
          xrvSearchResult);
    }
    // The full resource name goes into the message, e.g. "com.zaldenor.yigou:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout without a required child fails when it is bound, not later when
    // the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
