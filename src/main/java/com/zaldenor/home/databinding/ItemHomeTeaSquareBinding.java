/*
 * Binds the item_home_tea_square layout. Inflate builds the view tree, and bind collects its
 * LinearLayout root plus five required children into final fields. Every path to an instance goes
 * through bind, so no field is ever null. A mismatch between the layout and this class shows up as
 * an exception naming the first absent id.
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

public final class ItemHomeTeaSquareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout feedContentLayout;

  @NonNull
  public final LinearLayout feedTitleLayout;

  @NonNull
  public final TextView itemTeaSqiareFriendsNum;

  @NonNull
  public final TextView itemTeaSqiareNum;

  @NonNull
  public final ImageView itemTeaSquareUserIcon;

  private ItemHomeTeaSquareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout feedContentLayout, @NonNull LinearLayout feedTitleLayout,
      @NonNull TextView itemTeaSqiareFriendsNum, @NonNull TextView itemTeaSqiareNum,
      @NonNull ImageView itemTeaSquareUserIcon) {
    this.rootView = rootView;
    this.feedContentLayout = feedContentLayout;
    this.feedTitleLayout = feedTitleLayout;
    this.itemTeaSqiareFriendsNum = itemTeaSqiareFriendsNum;
    this.itemTeaSqiareNum = itemTeaSqiareNum;
    this.itemTeaSquareUserIcon = itemTeaSquareUserIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTeaSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies LayoutParams for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTeaSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the inflated root for bind. The parent, if
    // any, only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_home_tea_square, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException. Attaching happens
    // before bind, so it stays in place even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTeaSquareBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in the listed order, so only the first gap is reported. For example, if both
      // count TextViews are absent, the message names item_tea_sqiare_friends_num, because it is
      // checked before item_tea_sqiare_num.
      id = R.id.feed_content_layout;
      LinearLayout feedContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedContentLayout == null) {
        break missingId;
      }

      id = R.id.feed_title_layout;
      LinearLayout feedTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedTitleLayout == null) {
        break missingId;
      }

      id = R.id.item_tea_sqiare_friends_num;
      TextView itemTeaSqiareFriendsNum = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaSqiareFriendsNum == null) {
        break missingId;
      }

      id = R.id.item_tea_sqiare_num;
      TextView itemTeaSqiareNum = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaSqiareNum == null) {
        break missingId;
      }

      id = R.id.item_tea_square_user_icon;
      ImageView itemTeaSquareUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaSquareUserIcon == null) {
        break missingId;
      }

      // All five children were found by this point, so every NonNull field receives a real view.
      return new ItemHomeTeaSquareBinding((LinearLayout) rootView, feedContentLayout, feedTitleLayout,
          itemTeaSqiareFriendsNum, itemTeaSqiareNum, itemTeaSquareUserIcon);
    }
    // Converts the int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
