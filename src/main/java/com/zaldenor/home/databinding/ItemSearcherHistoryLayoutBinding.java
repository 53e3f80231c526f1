/*
 * Holds a typed reference to the search_keyword text view of item_searcher_history_layout and to
 * its LinearLayout root. inflate builds the tree and bind looks up the one child. With a single
 * view there is no labeled block, only a direct null check.
 */
package com.zaldenor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.home.R;

public final class ItemSearcherHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchKeyword;

  private ItemSearcherHistoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchKeyword) {
    this.rootView = rootView;
    this.searchKeyword = searchKeyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearcherHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearcherHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when asked for, is done by the next step and not by the inflater, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_searcher_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearcherHistoryLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.search_keyword;
    TextView searchKeyword = ViewBindings.findChildViewById(rootView, id);
    if (searchKeyword == null) {
      // Turns the id into its resource name for the message, so a null lookup never reaches the
      // constructor.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new ItemSearcherHistoryLayoutBinding((LinearLayout) rootView, searchKeyword);
  }
}
