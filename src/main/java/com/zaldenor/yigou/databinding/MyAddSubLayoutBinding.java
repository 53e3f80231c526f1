/*
 * Wraps the my_add_sub_layout layout in typed fields for two ImageViews and a TextView under a
 * LinearLayout root. Both inflate overloads end in bind, which looks up each id in turn. bind
 * builds the binding only when all three lookups succeed; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.zaldenor.yigou.databinding;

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

import com.zaldenor.yigou.R;

public final class MyAddSubLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addSubViewAdd;

  @NonNull
  public final TextView addSubViewNumber;

  @NonNull
  public final ImageView addSubViewSub;

  /**
   * Private and reached only from bind, so every argument is a view that was actually found.
   */
  private MyAddSubLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView addSubViewAdd,
      @NonNull TextView addSubViewNumber, @NonNull ImageView addSubViewSub) {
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
  public static MyAddSubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only supplies layout params during inflation. The root is added to it
   * afterwards only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static MyAddSubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_add_sub_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAddSubLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // The order of checks decides which id is reported. For example, with add_sub_view_number and
    // add_sub_view_sub both missing, the message names add_sub_view_number.
    missingId:
    {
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

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new MyAddSubLayoutBinding((LinearLayout) rootView, addSubViewAdd, addSubViewNumber,
          addSubViewSub);
    }
    // getResourceName supplies the readable id name for the message and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
