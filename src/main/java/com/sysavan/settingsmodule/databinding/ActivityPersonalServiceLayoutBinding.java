/*
 * Wraps the activity_personal_service_layout layout, whose root is a LinearLayout, exposing five
 * LinearLayout sections plus a back image and title text as final fields. Unlike a head bar
 * binding, the back image and title text are looked up directly under their own ids rather than
 * through a nested binding. inflate builds the tree and passes its root to bind. bind resolves all
 * seven children in order and either returns a complete instance or throws, naming the first id
 * not found.
 */
package com.sysavan.settingsmodule.databinding;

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

import com.sysavan.settingsmodule.R;

public final class ActivityPersonalServiceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout advanceDepositLayout;

  @NonNull
  public final LinearLayout lotteryCodeLayout;

  @NonNull
  public final LinearLayout luckyCloverLayout;

  @NonNull
  public final LinearLayout saveTeaLayout;

  @NonNull
  public final LinearLayout teaTicketLayout;

  /**
   * Found directly under title_back rather than through a nested head bar binding.
   */
  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleText;

  private ActivityPersonalServiceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout advanceDepositLayout, @NonNull LinearLayout lotteryCodeLayout,
      @NonNull LinearLayout luckyCloverLayout, @NonNull LinearLayout saveTeaLayout,
      @NonNull LinearLayout teaTicketLayout, @NonNull ImageView titleBack,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.advanceDepositLayout = advanceDepositLayout;
    this.lotteryCodeLayout = lotteryCodeLayout;
    this.luckyCloverLayout = luckyCloverLayout;
    this.saveTeaLayout = saveTeaLayout;
    this.teaTicketLayout = teaTicketLayout;
    this.titleBack = titleBack;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns a LinearLayout, matching the cast bind applies to its argument.
    return rootView;
  }

  @NonNull
  public static ActivityPersonalServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_service_layout, parent, false);
    // The inflater is told not to attach, so this manual add is the only attach; parent must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's own root, not the parent, because the inflater never attached it.
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalServiceLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run from advance_deposit_layout through title_text; a break on any miss leaves id
    // holding that view's id, and later lookups are skipped.
    missingId: {
      id = R.id.advance_deposit_layout;
      LinearLayout advanceDepositLayout = ViewBindings.findChildViewById(rootView, id);
      if (advanceDepositLayout == null) {
        break missingId;
      }

      id = R.id.lottery_code_layout;
      LinearLayout lotteryCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (lotteryCodeLayout == null) {
        break missingId;
      }

      id = R.id.lucky_clover_layout;
      LinearLayout luckyCloverLayout = ViewBindings.findChildViewById(rootView, id);
      if (luckyCloverLayout == null) {
        break missingId;
      }

      id = R.id.save_tea_layout;
      LinearLayout saveTeaLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveTeaLayout == null) {
        break missingId;
      }

      // All five section lookups expect a LinearLayout; a view of another type under one of these
      // ids would fail on assignment to the declared type.
      id = R.id.tea_ticket_layout;
      LinearLayout teaTicketLayout = ViewBindings.findChildViewById(rootView, id);
      if (teaTicketLayout == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the given view to be a LinearLayout; a root of another type fails here
      // even after every lookup succeeds.
      return new ActivityPersonalServiceLayoutBinding((LinearLayout) rootView, advanceDepositLayout,
          lotteryCodeLayout, luckyCloverLayout, saveTeaLayout, teaTicketLayout, titleBack,
          titleText);
    }
    // Reached only through a break; getResourceName turns the failing id into its name, so a
    // missing back image is reported as title_back rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
