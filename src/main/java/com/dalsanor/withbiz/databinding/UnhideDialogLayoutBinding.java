/*
 * Holds typed references to the seven required views of the unhide_dialog_layout layout, whose
 * root is a LinearLayout. The inflate overloads create the view tree and pass it to bind, which
 * finds each child by id in a fixed order. bind throws on the first missing id, so every field of
 * a returned binding is non-null and refers to a view under the same root.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class UnhideDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; line2 and
   * viewBorder3 are typed the same way.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGoUserinfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnHide;

  @NonNull
  public final View viewBorder3;

  private UnhideDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull TextView tvCancel, @NonNull TextView tvGoUserinfo,
      @NonNull TextView tvName, @NonNull TextView tvUnHide, @NonNull View viewBorder3) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.tvCancel = tvCancel;
    this.tvGoUserinfo = tvGoUserinfo;
    this.tvName = tvName;
    this.tvUnHide = tvUnHide;
    this.viewBorder3 = viewBorder3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnhideDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnhideDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; addView attaches it instead, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.unhide_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnhideDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so if tv_go_userinfo is absent the exception names it
    // while line1, line2 and tvCancel are discarded.
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_go_userinfo;
      TextView tvGoUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoUserinfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_un_hide;
      TextView tvUnHide = ViewBindings.findChildViewById(rootView, id);
      if (tvUnHide == null) {
        break missingId;
      }

      id = R.id.view_border_3;
      View viewBorder3 = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder3 == null) {
        break missingId;
      }

      // Expects a LinearLayout root; any other root type fails the cast.
      return new UnhideDialogLayoutBinding((LinearLayout) rootView, line1, line2, tvCancel,
          tvGoUserinfo, tvName, tvUnHide, viewBorder3);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
