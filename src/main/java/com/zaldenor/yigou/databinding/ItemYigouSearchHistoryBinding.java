/*
 * Binds the search-history item layout to typed view fields. Both inflate overloads build the view
 * tree from the layout resource and pass its root to bind. bind looks up the RelativeLayout and
 * the TextView by id and wraps them with the LinearLayout root, so a returned binding never holds
 * a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class ItemYigouSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llS;

  @NonNull
  public final TextView tvSearchHistory;

  private ItemYigouSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llS, @NonNull TextView tvSearchHistory) {
    this.rootView = rootView;
    this.llS = llS;
    this.tvSearchHistory = tvSearchHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYigouSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYigouSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and false stops
    // the inflater from attaching; attaching happens below and only on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_yigou_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYigouSearchHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id always holds the last id tried, so after a break it names the missing view; if ll_s is
    // found but tv_searchHistory is not, the message reports tv_searchHistory.
    missingId: {
      id = R.id.ll_s;
      RelativeLayout llS = ViewBindings.findChildViewById(rootView, id);
      if (llS == null) {
        break missingId;
      }

      id = R.id.tv_searchHistory;
      TextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemYigouSearchHistoryBinding((LinearLayout) rootView, llS, tvSearchHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
