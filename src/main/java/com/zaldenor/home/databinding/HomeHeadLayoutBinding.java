/*
 * Binds the header layout's seven child views, two TextViews, three LinearLayouts, a FrameLayout
 * and an ImageView, to typed fields. The inflate overloads create the view tree and pass its root
 * to bind, which checks the ids in declaration order. bind returns a binding only when all seven
 * are found and otherwise throws, naming the first id it could not find. getRoot returns the outer
 * LinearLayout, which callers place in their own hierarchy unless inflate attached it.
 */
package com.zaldenor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.home.R;

public final class HomeHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mainCityName;

  @NonNull
  public final LinearLayout mainLocationCity;

  /**
   * A FrameLayout, unlike the neighbouring LinearLayout fields, so bind looks it up under that
   * type.
   */
  @NonNull
  public final FrameLayout mainTitleMessageLillte;

  @NonNull
  public final TextView mainTitleMessageNum;

  @NonNull
  public final ImageView mainTitleScanImg;

  @NonNull
  public final LinearLayout mainTitleSearchLayout;

  @NonNull
  public final LinearLayout messageLayout;

  private HomeHeadLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView mainCityName,
      @NonNull LinearLayout mainLocationCity, @NonNull FrameLayout mainTitleMessageLillte,
      @NonNull TextView mainTitleMessageNum, @NonNull ImageView mainTitleScanImg,
      @NonNull LinearLayout mainTitleSearchLayout, @NonNull LinearLayout messageLayout) {
    this.rootView = rootView;
    this.mainCityName = mainCityName;
    this.mainLocationCity = mainLocationCity;
    this.mainTitleMessageLillte = mainTitleMessageLillte;
    this.mainTitleMessageNum = mainTitleMessageNum;
    this.mainTitleScanImg = mainTitleScanImg;
    this.mainTitleSearchLayout = mainTitleSearchLayout;
    this.messageLayout = messageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params; the root's layout_ attributes apply only
    // once the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes become real layout params; attachToRoot is
    // false so the next line alone decides whether it gets attached.
    View root = inflater.inflate(R.layout.home_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first null breaks out. For example, if main_city_name
    // and main_location_city resolve but main_title_message_lillte does not, id holds
    // main_title_message_lillte when the throw runs, and the later four ids are never looked up.
    missingId: {
      id = R.id.main_city_name;
      TextView mainCityName = ViewBindings.findChildViewById(rootView, id);
      if (mainCityName == null) {
        break missingId;
      }

      id = R.id.main_location_city;
      LinearLayout mainLocationCity = ViewBindings.findChildViewById(rootView, id);
      if (mainLocationCity == null) {
        break missingId;
      }

      id = R.id.main_title_message_lillte;
      FrameLayout mainTitleMessageLillte = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleMessageLillte == null) {
        break missingId;
      }

      id = R.id.main_title_message_num;
      TextView mainTitleMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleMessageNum == null) {
        break missingId;
      }

      id = R.id.main_title_scan_img;
      ImageView mainTitleScanImg = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleScanImg == null) {
        break missingId;
      }

      id = R.id.main_title_search_layout;
      LinearLayout mainTitleSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleSearchLayout == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast requires the layout root
      // to be a LinearLayout.
      return new HomeHeadLayoutBinding((LinearLayout) rootView, mainCityName, mainLocationCity,
          mainTitleMessageLillte, mainTitleMessageNum, mainTitleScanImg, mainTitleSearchLayout,
          messageLayout);
    }
    // getResourceName gives the id in package:id/entry form, such as package:id/message_layout, so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
