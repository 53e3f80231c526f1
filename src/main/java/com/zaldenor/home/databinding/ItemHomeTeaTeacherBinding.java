/*
 * Binds the item_home_tea_teacher layout, exposing its LinearLayout root and six required children
 * as final fields. Both inflate overloads create the view tree and hand it to bind, which is the
 * only code that constructs an instance. bind checks each child id in a fixed order and throws on
 * the first one it cannot find, so a returned object always holds non-null views.
 */
package com.zaldenor.home.databinding;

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

import com.zaldenor.home.R;

public final class ItemHomeTeaTeacherBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTeaTeacherDes;

  @NonNull
  public final ImageView itemTeaTeacherImage;

  @NonNull
  public final LinearLayout itemTeaTeacherLayout;

  @NonNull
  public final TextView itemTeaTeacherName;

  @NonNull
  public final TextView itemTeaTeacherRank;

  @NonNull
  public final LinearLayout itemTeaTeacherTitle;

  /**
   * Only bind calls this, after confirming every argument is non-null, so no checks are repeated
   * here.
   */
  private ItemHomeTeaTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTeaTeacherDes, @NonNull ImageView itemTeaTeacherImage,
      @NonNull LinearLayout itemTeaTeacherLayout, @NonNull TextView itemTeaTeacherName,
      @NonNull TextView itemTeaTeacherRank, @NonNull LinearLayout itemTeaTeacherTitle) {
    this.rootView = rootView;
    this.itemTeaTeacherDes = itemTeaTeacherDes;
    this.itemTeaTeacherImage = itemTeaTeacherImage;
    this.itemTeaTeacherLayout = itemTeaTeacherLayout;
    this.itemTeaTeacherName = itemTeaTeacherName;
    this.itemTeaTeacherRank = itemTeaTeacherRank;
    this.itemTeaTeacherTitle = itemTeaTeacherTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTeaTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes get no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTeaTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. This way the returned view is the layout's own
    // root, which bind expects, and not the parent.
    View root = inflater.inflate(R.layout.item_home_tea_teacher, parent, false);
    // Requires a non-null parent when true. The view is attached before bind, so a bind failure
    // leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTeaTeacherBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      // The id is set before each lookup so that, on a miss, it names the absent view. For
      // example, if item_tea_teacher_rank is missing, the first four lookups succeed, the block
      // exits with that id, and item_tea_teacher_title is never looked up.
      id = R.id.item_tea_teacher_des;
      TextView itemTeaTeacherDes = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaTeacherDes == null) {
        break missingId;
      }

      id = R.id.item_tea_teacher_image;
      ImageView itemTeaTeacherImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaTeacherImage == null) {
        break missingId;
      }

      id = R.id.item_tea_teacher_layout;
      LinearLayout itemTeaTeacherLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaTeacherLayout == null) {
        break missingId;
      }

      id = R.id.item_tea_teacher_name;
      TextView itemTeaTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaTeacherName == null) {
        break missingId;
      }

      id = R.id.item_tea_teacher_rank;
      TextView itemTeaTeacherRank = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaTeacherRank == null) {
        break missingId;
      }

      id = R.id.item_tea_teacher_title;
      LinearLayout itemTeaTeacherTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaTeacherTitle == null) {
        break missingId;
      }

      // Reached only once all six children are found, so the NonNull fields hold.
      return new ItemHomeTeaTeacherBinding((LinearLayout) rootView, itemTeaTeacherDes,
          itemTeaTeacherImage, itemTeaTeacherLayout, itemTeaTeacherName, itemTeaTeacherRank,
          itemTeaTeacherTitle);
    }
    // Resolves the numeric id to its resource entry name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
