/*
 * Binds the views of the main_title_head_layout resource to typed fields so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and hand its root to bind.
 * bind finds each required child by ID, checks that it is present and only then builds the
 * instance through the private constructor. Once built, a binding does not change its fields, and
 * the root LinearLayout also fills the titleBarLayout field.
 */
package com.zaldenor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.home.R;

public final class MainTitleHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mainCityName;

  @NonNull
  public final LinearLayout mainLocationCity;

  @NonNull
  public final TextView mainTitleMessageNum;

  @NonNull
  public final LinearLayout mainTitleSearchLayout;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final View statusView;

  @NonNull
  public final LinearLayout titleBarLayout;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so instances come only from bind, after every view passed in has been found non-null.
   */
  private MainTitleHeadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mainCityName, @NonNull LinearLayout mainLocationCity,
      @NonNull TextView mainTitleMessageNum, @NonNull LinearLayout mainTitleSearchLayout,
      @NonNull ConstraintLayout messageLayout, @NonNull View statusView,
      @NonNull LinearLayout titleBarLayout, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.mainCityName = mainCityName;
    this.mainLocationCity = mainLocationCity;
    this.mainTitleMessageNum = mainTitleMessageNum;
    this.mainTitleSearchLayout = mainTitleSearchLayout;
    this.messageLayout = messageLayout;
    this.statusView = statusView;
    this.titleBarLayout = titleBarLayout;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTitleHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTitleHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent still supplies layout
    // params, but the call then returns the inflated root itself rather than the parent, and bind
    // needs that root. Attaching is done separately by addView.
    View root = inflater.inflate(R.layout.main_title_head_layout, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTitleHeadLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // id always holds the ID being looked up, so when a break leaves this block it names the view
    // that was not found. For example, if main_city_name is found but main_location_city is not,
    // the exception names main_location_city. The lookups run in this fixed order, so only the
    // first missing view is ever reported.
    missingId: {
      id = R.id.main_city_name;
      TextView mainCityName = ViewBindings.findChildViewById(rootView, id);
      if (mainCityName == null) {
        break missingId;
      }

      id = R.id.main_location_city;
      LinearLayout mainLocationCity = ViewBindings.findChildViewById(rootView, id);
      if (mainLocationCity == null) {
        break missingId;
      }

      id = R.id.main_title_message_num;
      TextView mainTitleMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleMessageNum == null) {
        break missingId;
      }

      id = R.id.main_title_search_layout;
      LinearLayout mainTitleSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleSearchLayout == null) {
        break missingId;
      }

      id = R.id.message_layout;
      ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The title bar is the root itself, and findChildViewById only searches below the root, so
      // the root is cast here instead of searched for. If bind is given a root that is not a
      // LinearLayout, this cast throws ClassCastException.
      LinearLayout titleBarLayout = (LinearLayout) rootView;

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new MainTitleHeadLayoutBinding((LinearLayout) rootView, mainCityName, mainLocationCity,
          mainTitleMessageNum, mainTitleSearchLayout, messageLayout, statusView, titleBarLayout,
          tvSearch);
    }
    // getResourceName turns the integer ID into its full resource name, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
