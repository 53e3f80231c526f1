/*
 * Binds the item_find_tea_house_view layout, a CardView root holding eleven required children:
 * text views for name, address, city, shop count, distance and a navigation label, plus image
 * views and the layouts that group them. The inflate methods create the tree and pass its root to
 * bind. bind looks up each child in a fixed order and returns a binding only when all eleven were
 * found; the first missing one ends binding with a NullPointerException naming it. getRoot exposes
 * the CardView, whose type the cast in bind requires.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dyfindmodule.R;

/**
 * Every public field is final and non-null once bind returns, so callers can use them without null
 * checks.
 */
public final class ItemFindTeaHouseViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cityLayout;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView countShop;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView navigationBtn;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final LinearLayout navigationLayout;

  @NonNull
  public final TextView teaHouseAddress;

  @NonNull
  public final ImageView teaHouseBg;

  @NonNull
  public final RelativeLayout teaHouseLayout;

  @NonNull
  public final TextView teaHouseName;

  private ItemFindTeaHouseViewBinding(@NonNull CardView rootView,
      @NonNull LinearLayout cityLayout, @NonNull TextView cityName, @NonNull TextView countShop,
      @NonNull TextView distanceText, @NonNull TextView navigationBtn,
      @NonNull ImageView navigationIcon, @NonNull LinearLayout navigationLayout,
      @NonNull TextView teaHouseAddress, @NonNull ImageView teaHouseBg,
      @NonNull RelativeLayout teaHouseLayout, @NonNull TextView teaHouseName) {
    this.rootView = rootView;
    this.cityLayout = cityLayout;
    this.cityName = cityName;
    this.countShop = countShop;
    this.distanceText = distanceText;
    this.navigationBtn = navigationBtn;
    this.navigationIcon = navigationIcon;
    this.navigationLayout = navigationLayout;
    this.teaHouseAddress = teaHouseAddress;
    this.teaHouseBg = teaHouseBg;
    this.teaHouseLayout = teaHouseLayout;
    this.teaHouseName = teaHouseName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindTeaHouseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindTeaHouseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater never attaches; addView below does, and only when
    // attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.item_find_tea_house_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindTeaHouseViewBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the eleven lookups so that after an early break it
    // identifies the first missing view.
    int id;
    missingId: {
      // Lookups go in the order city_layout through tea_house_name as written; when several views
      // are missing, only the earliest one checked is reported.
      id = R.id.city_layout;
      LinearLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.count_shop;
      TextView countShop = ViewBindings.findChildViewById(rootView, id);
      if (countShop == null) {
        break missingId;
      }

      id = R.id.distance_text;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.navigation_btn;
      TextView navigationBtn = ViewBindings.findChildViewById(rootView, id);
      if (navigationBtn == null) {
        break missingId;
      }

      id = R.id.navigation_icon;
      ImageView navigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.navigation_layout;
      LinearLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.tea_house_address;
      TextView teaHouseAddress = ViewBindings.findChildViewById(rootView, id);
      if (teaHouseAddress == null) {
        break missingId;
      }

      // The image views are resolved like the text views; none is optional.
      id = R.id.tea_house_bg;
      ImageView teaHouseBg = ViewBindings.findChildViewById(rootView, id);
      if (teaHouseBg == null) {
        break missingId;
      }

      // tea_house_layout must be a RelativeLayout, since the result is assigned to that type.
      id = R.id.tea_house_layout;
      RelativeLayout teaHouseLayout = ViewBindings.findChildViewById(rootView, id);
      if (teaHouseLayout == null) {
        break missingId;
      }

      id = R.id.tea_house_name;
      TextView teaHouseName = ViewBindings.findChildViewById(rootView, id);
      if (teaHouseName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root must be a CardView, otherwise the
      // cast throws ClassCastException.
      return new ItemFindTeaHouseViewBinding((CardView) rootView, cityLayout, cityName, countShop,
          distanceText, navigationBtn, navigationIcon, navigationLayout, teaHouseAddress,
          teaHouseBg, teaHouseLayout, teaHouseName);
    }
    // Converts the failing numeric id to a name of the form package:id/tea_house_bg for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
