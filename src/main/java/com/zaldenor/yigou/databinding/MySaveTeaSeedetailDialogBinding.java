/*
 * Binds the my_save_tea_seedetail_dialog layout, a LinearLayout root holding three TextViews, to
 * an object with one final field per view. Both inflate overloads end in bind, which finds the
 * views in the order save_tea_, save_tea_intro, save_tea_title and then either builds the object
 * or throws, naming the first missing id.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class MySaveTeaSeedetailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView saveTea;

  @NonNull
  public final TextView saveTeaIntro;

  @NonNull
  public final TextView saveTeaTitle;

  private MySaveTeaSeedetailDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView saveTea,
      @NonNull TextView saveTeaIntro, @NonNull TextView saveTeaTitle) {
    this.rootView = rootView;
    this.saveTea = saveTea;
    this.saveTeaIntro = saveTeaIntro;
    this.saveTeaTitle = saveTeaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySaveTeaSeedetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySaveTeaSeedetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached afterwards, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.my_save_tea_seedetail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySaveTeaSeedetailDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break from any check below jumps past the return to the throw, with id left at the lookup
    // that failed. If only save_tea_intro is missing, the message names that id, and
    // save_tea_title is never looked up.
    missingId: {
      id = R.id.save_tea_;
      TextView saveTea = ViewBindings.findChildViewById(rootView, id);
      if (saveTea == null) {
        break missingId;
      }

      id = R.id.save_tea_intro;
      TextView saveTeaIntro = ViewBindings.findChildViewById(rootView, id);
      if (saveTeaIntro == null) {
        break missingId;
      }

      id = R.id.save_tea_title;
      TextView saveTeaTitle = ViewBindings.findChildViewById(rootView, id);
      if (saveTeaTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new MySaveTeaSeedetailDialogBinding((LinearLayout) rootView, saveTea, saveTeaIntro,
          saveTeaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
