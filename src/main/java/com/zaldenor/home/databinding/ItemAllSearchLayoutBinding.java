/*
 * Binds one search-result group layout: a content LinearLayout, a RelativeLayout row and two
 * TextViews. The inflate overloads create the view and hand it to bind, which resolves the four
 * ids in a fixed order. It returns a binding only when all four exist and otherwise throws
 * NullPointerException naming the first missing id. getRoot returns the outer LinearLayout.
 */
package com.zaldenor.home.databinding;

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

import com.zaldenor.home.R;

public final class ItemAllSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container inside the item; callers reach it through this field to change its contents at run
   * time.
   */
  @NonNull
  public final LinearLayout allContent;

  @NonNull
  public final RelativeLayout allMoreLayout;

  @NonNull
  public final TextView allMoreTitle;

  @NonNull
  public final TextView allTiltle;

  private ItemAllSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allContent, @NonNull RelativeLayout allMoreLayout,
      @NonNull TextView allMoreTitle, @NonNull TextView allTiltle) {
    this.rootView = rootView;
    this.allContent = allContent;
    this.allMoreLayout = allMoreLayout;
    this.allMoreTitle = allMoreTitle;
    this.allTiltle = allTiltle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without parent-generated
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout attributes are kept; attachToRoot is false because
    // attaching is decided just below.
    View root = inflater.inflate(R.layout.item_all_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failing lookup. For example, with all_content and all_more_layout
    // present but all_more_title absent, the message names all_more_title.
    missingId: {
      id = R.id.all_content;
      LinearLayout allContent = ViewBindings.findChildViewById(rootView, id);
      if (allContent == null) {
        break missingId;
      }

      id = R.id.all_more_layout;
      RelativeLayout allMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (allMoreLayout == null) {
        break missingId;
      }

      id = R.id.all_more_title;
      TextView allMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (allMoreTitle == null) {
        break missingId;
      }

      id = R.id.all_tiltle;
      TextView allTiltle = ViewBindings.findChildViewById(rootView, id);
      if (allTiltle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, matching getRoot's return type; a layout with another root
      // type fails here with ClassCastException.
      return new ItemAllSearchLayoutBinding((LinearLayout) rootView, allContent, allMoreLayout,
          allMoreTitle, allTiltle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
