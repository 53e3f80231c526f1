/*
 * Binds item_tea_book_detail_delivery, whose root is a LinearLayout, to one ImageView and three
 * TextViews: intro, skip and title. An instance comes from either inflate overload or from bind on
 * a root that already exists, and it only holds the references. bind checks the four ids in a
 * fixed order, image first and title last, and the first one that is absent ends the lookup with
 * an exception naming it.
 */
package com.zaldenor.dyfindmodule.databinding;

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

import com.zaldenor.dyfindmodule.R;

public final class ItemTeaBookDetailDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView teaBookDetailDeliveryImg;

  @NonNull
  public final TextView teaBookDetailDeliveryIntro;

  @NonNull
  public final TextView teaBookDetailDeliverySkip;

  @NonNull
  public final TextView teaBookDetailDeliveryTitle;

  /**
   * The constructor is private and called only from bind after every lookup returned non-null, so
   * each field of an instance is non-null.
   */
  private ItemTeaBookDetailDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView teaBookDetailDeliveryImg, @NonNull TextView teaBookDetailDeliveryIntro,
      @NonNull TextView teaBookDetailDeliverySkip, @NonNull TextView teaBookDetailDeliveryTitle) {
    this.rootView = rootView;
    this.teaBookDetailDeliveryImg = teaBookDetailDeliveryImg;
    this.teaBookDetailDeliveryIntro = teaBookDetailDeliveryIntro;
    this.teaBookDetailDeliverySkip = teaBookDetailDeliverySkip;
    this.teaBookDetailDeliveryTitle = teaBookDetailDeliveryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeaBookDetailDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no container to resolve its layout attributes
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeaBookDetailDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added only when attachToParent is true. A true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_tea_book_detail_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeaBookDetailDeliveryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tea_book_detail_delivery_img;
      ImageView teaBookDetailDeliveryImg = ViewBindings.findChildViewById(rootView, id);
      if (teaBookDetailDeliveryImg == null) {
        break missingId;
      }

      id = R.id.tea_book_detail_delivery_intro;
      TextView teaBookDetailDeliveryIntro = ViewBindings.findChildViewById(rootView, id);
      if (teaBookDetailDeliveryIntro == null) {
        break missingId;
      }

      id = R.id.tea_book_detail_delivery_skip;
      TextView teaBookDetailDeliverySkip = ViewBindings.findChildViewById(rootView, id);
      if (teaBookDetailDeliverySkip == null) {
        // Breaking here leaves id at R.id.tea_book_detail_delivery_skip, after the image and intro
        // were found.
        break missingId;
      }

      id = R.id.tea_book_detail_delivery_title;
      TextView teaBookDetailDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (teaBookDetailDeliveryTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after all four
      // lookups pass.
      return new ItemTeaBookDetailDeliveryBinding((LinearLayout) rootView, teaBookDetailDeliveryImg,
          teaBookDetailDeliveryIntro, teaBookDetailDeliverySkip, teaBookDetailDeliveryTitle);
    }
    // If intro and title are both absent, the intro lookup fails first, so the message names
    // tea_book_detail_delivery_intro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
