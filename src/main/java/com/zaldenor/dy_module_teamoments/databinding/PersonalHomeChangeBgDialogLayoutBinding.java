/*
 * Wraps the personal_home_change_bg_dialog_layout view tree: a ConstraintLayout root holding two
 * TextViews and a plain View, each exposed as a public final field. Either inflate overload builds
 * the tree and hands it to bind. bind looks up each child by id in a fixed order and calls the
 * private constructor only when all three are present. A caller that already holds an inflated
 * root may call bind directly.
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

import com.zaldenor.dy_module_teamoments.R;

public final class PersonalHomeChangeBgDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSelectPic;

  @NonNull
  public final TextView tvSexCancel;

  @NonNull
  public final View viewBorder3;

  private PersonalHomeChangeBgDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSelectPic, @NonNull TextView tvSexCancel, @NonNull View viewBorder3) {
    this.rootView = rootView;
    this.tvSelectPic = tvSelectPic;
    this.tvSexCancel = tvSexCancel;
    this.viewBorder3 = viewBorder3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalHomeChangeBgDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalHomeChangeBgDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the root's layout params are built for that
    // parent. Attaching is then done by hand, so a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.personal_home_change_bg_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalHomeChangeBgDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null result breaks to the throw below with id still set, so with tv_sex_cancel missing,
    // view_border_3 is never searched.
    missingId: {
      id = R.id.tv_select_pic;
      TextView tvSelectPic = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPic == null) {
        break missingId;
      }

      id = R.id.tv_sex_cancel;
      TextView tvSexCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSexCancel == null) {
        break missingId;
      }

      id = R.id.view_border_3;
      View viewBorder3 = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder3 == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new PersonalHomeChangeBgDialogLayoutBinding((ConstraintLayout) rootView, tvSelectPic,
          tvSexCancel, viewBorder3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
