/*
 * Binds the after_sale_schedule_layout tree, a set of numbered, start and end icons, texts and
 * connecting lines plus two Group helpers, to typed final fields. inflate builds the tree and
 * always ends in bind. bind looks up thirteen ids in a fixed order and passes them with the root
 * to the private constructor. getRoot gives back the ConstraintLayout so the tree can be shown. A
 * layout missing any id, or whose root is not a ConstraintLayout, never yields an instance, so
 * callers can use every field without null checks.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class AfterSaleScheduleLayoutBinding implements ViewBinding {
  /**
   * The casted root from bind. Group helpers belong to a ConstraintLayout, so this root type
   * matches the Group fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper, and changing its visibility applies to every view the
   * layout lists under it. Toggling this field can therefore hide several views at once without
   * touching their own fields.
   */
  @NonNull
  public final Group scheduleGroup1;

  @NonNull
  public final Group scheduleGroup2;

  @NonNull
  public final ImageView scheduleIcon1;

  @NonNull
  public final ImageView scheduleIcon2;

  @NonNull
  public final ImageView scheduleIconEnd;

  @NonNull
  public final ImageView scheduleIconStart;

  /**
   * The three line fields are typed only as View, so any view class with these ids passes bind.
   */
  @NonNull
  public final View scheduleLine1;

  @NonNull
  public final View scheduleLine2;

  @NonNull
  public final View scheduleLineEnd;

  @NonNull
  public final TextView scheduleText1;

  @NonNull
  public final TextView scheduleText2;

  @NonNull
  public final TextView scheduleTextEnd;

  @NonNull
  public final TextView scheduleTextStart;

  private AfterSaleScheduleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group scheduleGroup1, @NonNull Group scheduleGroup2,
      @NonNull ImageView scheduleIcon1, @NonNull ImageView scheduleIcon2,
      @NonNull ImageView scheduleIconEnd, @NonNull ImageView scheduleIconStart,
      @NonNull View scheduleLine1, @NonNull View scheduleLine2, @NonNull View scheduleLineEnd,
      @NonNull TextView scheduleText1, @NonNull TextView scheduleText2,
      @NonNull TextView scheduleTextEnd, @NonNull TextView scheduleTextStart) {
    this.rootView = rootView;
    this.scheduleGroup1 = scheduleGroup1;
    this.scheduleGroup2 = scheduleGroup2;
    this.scheduleIcon1 = scheduleIcon1;
    this.scheduleIcon2 = scheduleIcon2;
    this.scheduleIconEnd = scheduleIconEnd;
    this.scheduleIconStart = scheduleIconStart;
    this.scheduleLine1 = scheduleLine1;
    this.scheduleLine2 = scheduleLine2;
    this.scheduleLineEnd = scheduleLineEnd;
    this.scheduleText1 = scheduleText1;
    this.scheduleText2 = scheduleText2;
    this.scheduleTextEnd = scheduleTextEnd;
    this.scheduleTextStart = scheduleTextStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterSaleScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params derived from its XML attributes until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSaleScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself. Attaching happens afterward
    // through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.after_sale_schedule_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterSaleScheduleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves this block with id set to the lookup that just failed. Code after the
    // block runs only on that path, since a full pass returns from inside it.
    missingId: {
      id = R.id.schedule_group1;
      // The generic lookup casts to Group on assignment, so a view of another class under
      // schedule_group1 throws ClassCastException rather than being treated as missing.
      Group scheduleGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (scheduleGroup1 == null) {
        break missingId;
      }

      id = R.id.schedule_group2;
      Group scheduleGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (scheduleGroup2 == null) {
        break missingId;
      }

      id = R.id.schedule_icon1;
      ImageView scheduleIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (scheduleIcon1 == null) {
        break missingId;
      }

      id = R.id.schedule_icon2;
      ImageView scheduleIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (scheduleIcon2 == null) {
        break missingId;
      }

      id = R.id.schedule_icon_end;
      ImageView scheduleIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (scheduleIconEnd == null) {
        break missingId;
      }

      id = R.id.schedule_icon_start;
      ImageView scheduleIconStart = ViewBindings.findChildViewById(rootView, id);
      if (scheduleIconStart == null) {
        break missingId;
      }

      id = R.id.schedule_line1;
      View scheduleLine1 = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLine1 == null) {
        break missingId;
      }

      id = R.id.schedule_line2;
      View scheduleLine2 = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLine2 == null) {
        break missingId;
      }

      id = R.id.schedule_line_end;
      View scheduleLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLineEnd == null) {
        break missingId;
      }

      id = R.id.schedule_text1;
      TextView scheduleText1 = ViewBindings.findChildViewById(rootView, id);
      if (scheduleText1 == null) {
        break missingId;
      }

      id = R.id.schedule_text2;
      TextView scheduleText2 = ViewBindings.findChildViewById(rootView, id);
      if (scheduleText2 == null) {
        break missingId;
      }

      id = R.id.schedule_text_end;
      TextView scheduleTextEnd = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTextEnd == null) {
        break missingId;
      }

      id = R.id.schedule_text_start;
      TextView scheduleTextStart = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTextStart == null) {
        break missingId;
      }

      // The arguments must keep the constructor's parameter order. Several fields share a class,
      // for example the four TextViews, so swapping two of them would still compile yet bind the
      // wrong views.
      return new AfterSaleScheduleLayoutBinding((ConstraintLayout) rootView, scheduleGroup1,
          scheduleGroup2, scheduleIcon1, scheduleIcon2, scheduleIconEnd, scheduleIconStart,
          scheduleLine1, scheduleLine2, scheduleLineEnd, scheduleText1, scheduleText2,
          scheduleTextEnd, scheduleTextStart);
    }
    // For example, if only schedule_text_end is missing, eleven lookups succeed, the twelfth
    // breaks, and the message names schedule_text_end. schedule_text_start is never looked up in
    // that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
