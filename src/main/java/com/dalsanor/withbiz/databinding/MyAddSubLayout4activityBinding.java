/*
 * Binds a LinearLayout root holding two ImageViews and one TextView to public final fields. The
 * inflate overloads inflate the layout and pass its root to bind, which resolves the three
 * children by id in a fixed order and either builds the binding or throws naming the first one not
 * found.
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

public final class MyAddSubLayout4activityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addSubViewAdd;

  @NonNull
  public final TextView addSubViewNumber;

  @NonNull
  public final ImageView addSubViewSub;

  /**
   * Private; bind is the only caller, and it passes views that were each checked for null.
   */
  private MyAddSubLayout4activityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addSubViewAdd, @NonNull TextView addSubViewNumber,
      @NonNull ImageView addSubViewSub) {
    this.rootView = rootView;
    this.addSubViewAdd = addSubViewAdd;
    this.addSubViewNumber = addSubViewNumber;
    this.addSubViewSub = addSubViewSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAddSubLayout4activityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAddSubLayout4activityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root, not parent; parent, if given, only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.my_add_sub_layout4activity, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAddSubLayout4activityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order matters only for the error: add_sub_view_add, then add_sub_view_number, then
    // add_sub_view_sub; the first null breaks out with id set to that view.
    missingId: {
      id = R.id.add_sub_view_add;
      ImageView addSubViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (addSubViewAdd == null) {
        break missingId;
      }

      id = R.id.add_sub_view_number;
      TextView addSubViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (addSubViewNumber == null) {
        break missingId;
      }

      id = R.id.add_sub_view_sub;
      ImageView addSubViewSub = ViewBindings.findChildViewById(rootView, id);
      if (addSubViewSub == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new MyAddSubLayout4activityBinding((LinearLayout) rootView, addSubViewAdd,
          addSubViewNumber, addSubViewSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
