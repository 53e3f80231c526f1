/*
 * Holds typed references to the four child views of item_message_guanzhu_layout and to its
 * ConstraintLayout root. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by id and hands the results to the private constructor, so every instance
 * comes out of bind. The fields are final and set once, so a binding stays tied to the one view
 * tree it was made from.
 */
package com.zaldenor.home.databinding;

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

import com.zaldenor.home.R;

public final class ItemMessageGuanzhuLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView guanzhuText;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  private ItemMessageGuanzhuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView guanzhuText, @NonNull TextView publishTime, @NonNull ImageView userIcon,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.guanzhuText = guanzhuText;
    this.publishTime = publishTime;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageGuanzhuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the layout_
    // attributes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageGuanzhuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, and the parent only supplies layout params. Attaching
    // happens in the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_guanzhu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageGuanzhuLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.guanzhu_text;
      TextView guanzhuText = ViewBindings.findChildViewById(rootView, id);
      if (guanzhuText == null) {
        break missingId;
      }

      id = R.id.publish_time;
      TextView publishTime = ViewBindings.findChildViewById(rootView, id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ItemMessageGuanzhuLayoutBinding((ConstraintLayout) rootView, guanzhuText,
          publishTime, userIcon, userName);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
