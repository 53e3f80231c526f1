/*
 * Wraps the item_my_active_over layout. inflate builds the view tree and passes its root to bind,
 * which checks for six named children and returns a binding holding them plus the root. The root
 * is stored twice: once as rootView behind getRoot and once as the public clOverItem, so both
 * refer to the same ConstraintLayout. A missing child stops bind at the first one found absent,
 * and it throws with that child's resource name.
 */
package com.zaldenor.dymoduleteaactivity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dymoduleteaactivity.R;

public final class ItemMyActiveOverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view but the root itself, so changes made through it apply to the whole item.
   */
  @NonNull
  public final ConstraintLayout clOverItem;

  @NonNull
  public final ImageView ivActiveState;

  @NonNull
  public final ImageView ivTimeIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine;

  private ItemMyActiveOverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOverItem, @NonNull ImageView ivActiveState,
      @NonNull ImageView ivTimeIcon, @NonNull TextView tvDate, @NonNull TextView tvDescribe,
      @NonNull TextView tvName, @NonNull View vLine) {
    this.rootView = rootView;
    this.clOverItem = clOverItem;
    this.ivActiveState = ivActiveState;
    this.ivTimeIcon = ivTimeIcon;
    this.tvDate = tvDate;
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyActiveOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyActiveOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; if attaching is requested, addView does it
    // afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_active_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyActiveOverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails at once with
      // ClassCastException, before any child is checked.
      ConstraintLayout clOverItem = (ConstraintLayout) rootView;

      // Setting id before each lookup leaves it naming the first absent view when the block is
      // left. For example, if tv_date is missing, the message ends in id/tv_date and the lookups
      // after it never run.
      id = R.id.iv_activeState;
      ImageView ivActiveState = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveState == null) {
        break missingId;
      }

      id = R.id.iv_timeIcon;
      ImageView ivTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeIcon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemMyActiveOverBinding((ConstraintLayout) rootView, clOverItem, ivActiveState,
          ivTimeIcon, tvDate, tvDescribe, tvName, vLine);
    }
    // Turns the integer ID into its resource name, so the error shows which layout child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
