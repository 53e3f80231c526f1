/*
 * Gives typed access to the select_sex_dialog_layout: a ConstraintLayout root with four TextViews
 * and three plain View separators. inflate creates the tree and passes the root to bind. bind
 * checks for all seven views in a fixed order and either returns a binding holding them or throws
 * an exception naming the first id it could not find.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;

/**
 * Apart from getRoot, the only members are the public final view fields and the static factories.
 * Nothing here attaches listeners or sets text.
 */
public final class SelectSexDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSexCancel;

  @NonNull
  public final TextView tvSexFemale;

  @NonNull
  public final TextView tvSexMale;

  @NonNull
  public final TextView tvSexProtect;

  /**
   * The three border fields are typed as plain View, so any view type may carry these ids. The
   * four text fields must be TextViews, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final View viewBorder1;

  @NonNull
  public final View viewBorder2;

  @NonNull
  public final View viewBorder3;

  /**
   * The parameters follow the field order and the lookup order in bind, and must be kept in step
   * with both.
   */
  private SelectSexDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSexCancel, @NonNull TextView tvSexFemale, @NonNull TextView tvSexMale,
      @NonNull TextView tvSexProtect, @NonNull View viewBorder1, @NonNull View viewBorder2,
      @NonNull View viewBorder3) {
    this.rootView = rootView;
    this.tvSexCancel = tvSexCancel;
    this.tvSexFemale = tvSexFemale;
    this.tvSexMale = tvSexMale;
    this.tvSexProtect = tvSexProtect;
    this.viewBorder1 = viewBorder1;
    this.viewBorder2 = viewBorder2;
    this.viewBorder3 = viewBorder3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectSexDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectSexDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params while still returning the
    // layout's own root for bind. If attachToParent is true, parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.select_sex_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectSexDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Text views are checked first, then borders 1 to 3. Since id is set before each search, a
    // layout lacking tv_sex_male and view_border_2 reports tv_sex_male.
    missingId: {
      id = R.id.tv_sex_cancel;
      TextView tvSexCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSexCancel == null) {
        break missingId;
      }

      id = R.id.tv_sex_female;
      TextView tvSexFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvSexFemale == null) {
        break missingId;
      }

      id = R.id.tv_sex_male;
      TextView tvSexMale = ViewBindings.findChildViewById(rootView, id);
      if (tvSexMale == null) {
        break missingId;
      }

      id = R.id.tv_sex_protect;
      TextView tvSexProtect = ViewBindings.findChildViewById(rootView, id);
      if (tvSexProtect == null) {
        break missingId;
      }

      id = R.id.view_border_1;
      View viewBorder1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder1 == null) {
        break missingId;
      }

      id = R.id.view_border_2;
      View viewBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder2 == null) {
        break missingId;
      }

      id = R.id.view_border_3;
      View viewBorder3 = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast is reached only after all seven lookups
      // succeed and throws ClassCastException for any other root type.
      return new SelectSexDialogLayoutBinding((ConstraintLayout) rootView, tvSexCancel,
          tvSexFemale, tvSexMale, tvSexProtect, viewBorder1, viewBorder2, viewBorder3);
    }
    // Runs only after a break, so id is the missing view's id; getResourceName gives its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
