/*
 * Inflates the collected articles layout and binds three required children under a
 * ConstraintLayout root: a network error reload view, recycleView and the text view
 * tvCollectNoData. bind checks them in that order and stops at the first missing one. Both inflate
 * overloads end there, so a binding is built only when all three views are found.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.dy_module_teamoments.R;

public final class FragmentMyCollectArticleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final XRecyclerView recycleView;

  @NonNull
  public final TextView tvCollectNoData;

  private FragmentMyCollectArticleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetErrorReloadView netErrorReloadView, @NonNull XRecyclerView recycleView,
      @NonNull TextView tvCollectNoData) {
    this.rootView = rootView;
    this.netErrorReloadView = netErrorReloadView;
    this.recycleView = recycleView;
    this.tvCollectNoData = tvCollectNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCollectArticleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCollectArticleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_collect_article_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCollectArticleLayoutBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds its resource id for the error message.
    int id;
    // id tracks the lookup in progress. For example, with only tv_collect_no_data absent, the
    // first two lookups succeed and the message names tv_collect_no_data.
    missingId: {
      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      XRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_collect_no_data;
      // A view with this id that is not a TextView fails the assignment with ClassCastException.
      TextView tvCollectNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNoData == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout throws ClassCastException.
      return new FragmentMyCollectArticleLayoutBinding((ConstraintLayout) rootView,
          netErrorReloadView, recycleView, tvCollectNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
