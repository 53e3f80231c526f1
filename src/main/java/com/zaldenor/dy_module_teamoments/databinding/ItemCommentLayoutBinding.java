/*
 * Holds references to the views of the item_comment_layout layout, whose root is a RelativeLayout.
 * There are seven children: the comment text and time, the sender's name and icon, the recipient's
 * name and icon, and a LinearLayout for the user row. inflate creates the tree and hands it to
 * bind. bind resolves every child by id and either builds the binding or throws, naming the first
 * id it could not find. The fields are final, so a binding cannot be pointed at other views later.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dy_module_teamoments.R;

public final class ItemCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final TextView fromUserName;

  @NonNull
  public final ImageView toUserIcon;

  @NonNull
  public final TextView toUserName;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final LinearLayout userLayout;

  private ItemCommentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentContent, @NonNull TextView commentTime,
      @NonNull TextView fromUserName, @NonNull ImageView toUserIcon, @NonNull TextView toUserName,
      @NonNull ImageView userIcon, @NonNull LinearLayout userLayout) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.commentTime = commentTime;
    this.fromUserName = fromUserName;
    this.toUserIcon = toUserIcon;
    this.toUserName = toUserName;
    this.userIcon = userIcon;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand only when asked, so layout
    // parameters come from the parent; passing attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The lookups run in the order comment_content, comment_time, from_user_name, to_user_icon,
    // to_user_name, user_icon, user_layout, and the first one that fails decides which id is
    // reported.
    missingId: {
      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_time;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.from_user_name;
      TextView fromUserName = ViewBindings.findChildViewById(rootView, id);
      if (fromUserName == null) {
        break missingId;
      }

      id = R.id.to_user_icon;
      ImageView toUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (toUserIcon == null) {
        break missingId;
      }

      id = R.id.to_user_name;
      TextView toUserName = ViewBindings.findChildViewById(rootView, id);
      if (toUserName == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // The binding is built only after all seven lookups succeed, and the cast requires the root
      // view to be a RelativeLayout.
      return new ItemCommentLayoutBinding((RelativeLayout) rootView, commentContent, commentTime,
          fromUserName, toUserIcon, toUserName, userIcon, userLayout);
    }
    // The id is turned into its full resource name so that the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
