/*
 * Binds the list header layout to typed fields: a LinearLayout root with two ImageViews, two
 * TextViews and a status TextView. inflate builds the tree from the layout resource and passes it
 * to bind. bind resolves four children by id in order and throws naming the first absent one.
 * llRefreshHead is the root itself, taken by cast, so it and getRoot return the same object.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class ListviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView lastRefreshTime;

  @NonNull
  public final ImageView listviewHeaderArrow;

  /**
   * Same object as rootView; set from the root rather than looked up.
   */
  @NonNull
  public final LinearLayout llRefreshHead;

  @NonNull
  public final TextView refreshStatusTextview;

  /**
   * Private, so instances come only from bind with every view already found.
   */
  private ListviewHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoading,
      @NonNull TextView lastRefreshTime, @NonNull ImageView listviewHeaderArrow,
      @NonNull LinearLayout llRefreshHead, @NonNull TextView refreshStatusTextview) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.lastRefreshTime = lastRefreshTime;
    this.listviewHeaderArrow = listviewHeaderArrow;
    this.llRefreshHead = llRefreshHead;
    this.refreshStatusTextview = refreshStatusTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, as it receives addView.
   */
  @NonNull
  public static ListviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; addView then attaches it explicitly.
    View root = inflater.inflate(R.layout.listview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since it is cast for both the root and llRefreshHead.
   */
  @NonNull
  public static ListviewHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // For example, if last_refresh_time is missing, iv_loading is found, id stays at
    // last_refresh_time, and the arrow and status views are not checked.
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.last_refresh_time;
      TextView lastRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (lastRefreshTime == null) {
        break missingId;
      }

      id = R.id.listview_header_arrow;
      ImageView listviewHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (listviewHeaderArrow == null) {
        break missingId;
      }

      // The lookup helper searches only the root's descendants, so the root is cast directly; id
      // is untouched, so a miss on refresh_status_textview still reports that id.
      LinearLayout llRefreshHead = (LinearLayout) rootView;

      id = R.id.refresh_status_textview;
      TextView refreshStatusTextview = ViewBindings.findChildViewById(rootView, id);
      if (refreshStatusTextview == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views.
      return new ListviewHeaderBinding((LinearLayout) rootView, ivLoading, lastRefreshTime,
          listviewHeaderArrow, llRefreshHead, refreshStatusTextview);
    }
    // Resolves the id of the first missing view to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
