/*
 * Binds the activity_tea_book_header layout, a LinearLayout root with three required children, to
 * typed fields. inflate creates the tree and hands it to bind. bind looks the children up by id in
 * a fixed order and either returns a complete binding or throws a NullPointerException naming the
 * first id not found.
 */
package com.zaldenor.dyfindmodule.databinding;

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

import com.zaldenor.dyfindmodule.R;

public final class ActivityTeaBookHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linelayoutId;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final ImageView teaBookSearch;

  private ActivityTeaBookHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linelayoutId, @NonNull TextView loginTitle,
      @NonNull ImageView teaBookSearch) {
    this.rootView = rootView;
    this.linelayoutId = linelayoutId;
    this.loginTitle = loginTitle;
    this.teaBookSearch = teaBookSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeaBookHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeaBookHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below does that. A true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_tea_book_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeaBookHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.linelayout_id;
      LinearLayout linelayoutId = ViewBindings.findChildViewById(rootView, id);
      if (linelayoutId == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.tea_book_search;
      ImageView teaBookSearch = ViewBindings.findChildViewById(rootView, id);
      if (teaBookSearch == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root cast fails with ClassCastException
      // for any view that is not a LinearLayout.
      return new ActivityTeaBookHeaderBinding((LinearLayout) rootView, linelayoutId, loginTitle,
          teaBookSearch);
    }
    // Here id is the one whose lookup returned null. For example, if login_title is absent,
    // linelayout_id has already passed, and the message carries login_title's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
