/*
 * Binds the item_reply_layout tree, whose root is a ConstraintLayout, to typed references for its
 * required children. Both inflate methods defer to bind. bind looks up each child by ID in field
 * order and throws a NullPointerException carrying the resource name of the first one not found.
 * Nothing else is stored, so one binding per inflated row gives a caller everything it needs.
 */
package com.zaldenor.dy_module_teamoments.databinding;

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

import com.zaldenor.dy_module_teamoments.R;

public final class ItemReplyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView userHeadIcon;

  @NonNull
  public final TextView userName;

  /**
   * The constructor is private and is reached only from bind, after all five children have been
   * found.
   */
  private ItemReplyLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull View lineView, @NonNull TextView timeText, @NonNull ImageView userHeadIcon,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.content = content;
    this.lineView = lineView;
    this.timeText = timeText;
    this.userHeadIcon = userHeadIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does it afterwards, so the root is added only after
   * inflation completes. Calling this with attachToParent true and a null parent fails at addView.
   */
  @NonNull
  public static ItemReplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reply_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that holds all five IDs but is not a ConstraintLayout passes every lookup and then
   * fails with a ClassCastException at the constructor call.
   */
  @NonNull
  public static ItemReplyLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.user_head_icon;
      ImageView userHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (userHeadIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The five lookups run content, line_view, time_text, user_head_icon, user_name. If two
      // views are missing, the error names whichever comes first in that order.
      return new ItemReplyLayoutBinding((ConstraintLayout) rootView, content, lineView, timeText,
          userHeadIcon, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
