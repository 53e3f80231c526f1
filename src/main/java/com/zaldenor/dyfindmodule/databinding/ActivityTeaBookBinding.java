/*
 * Binds the activity_tea_book layout to typed fields. inflate builds the view tree and calls bind,
 * which looks up six child views by id under a LinearLayout root and passes them, with the root,
 * to the private constructor. The first child found missing stops the lookup with a
 * NullPointerException naming that id, so a returned binding has every field set. Callers reach
 * the views through the public final fields and show the tree through getRoot().
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.zaldenor.dyfindmodule.R;

public final class ActivityTeaBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout linelayoutPersonal;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ImageView teaBookSearchTop;

  @NonNull
  public final TextView titleTop;

  @NonNull
  public final ImageView titlebarIvLeft;

  private ActivityTeaBookBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout linelayoutPersonal, @NonNull NetErrorReloadView netErrorReloadView,
      @NonNull RecyclerView rvList, @NonNull ImageView teaBookSearchTop,
      @NonNull TextView titleTop, @NonNull ImageView titlebarIvLeft) {
    this.rootView = rootView;
    this.linelayoutPersonal = linelayoutPersonal;
    this.netErrorReloadView = netErrorReloadView;
    this.rvList = rvList;
    this.teaBookSearchTop = teaBookSearchTop;
    this.titleTop = titleTop;
    this.titlebarIvLeft = titlebarIvLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeaBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeaBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by addView below. If attachToParent is true, the parent must not be null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_tea_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeaBookBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id searched
    // last, and the code after the block reports it.
    missingId: {
      id = R.id.linelayout_personal;
      RelativeLayout linelayoutPersonal = ViewBindings.findChildViewById(rootView, id);
      if (linelayoutPersonal == null) {
        break missingId;
      }

      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tea_book_search_top;
      ImageView teaBookSearchTop = ViewBindings.findChildViewById(rootView, id);
      if (teaBookSearchTop == null) {
        break missingId;
      }

      id = R.id.title_top;
      TextView titleTop = ViewBindings.findChildViewById(rootView, id);
      if (titleTop == null) {
        break missingId;
      }

      id = R.id.titlebar_iv_left;
      ImageView titlebarIvLeft = ViewBindings.findChildViewById(rootView, id);
      if (titlebarIvLeft == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      // findChildViewById searches only below the root, so the root itself is never matched by id.
      return new ActivityTeaBookBinding((LinearLayout) rootView, linelayoutPersonal,
          netErrorReloadView, rvList, teaBookSearchTop, titleTop, titlebarIvLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
