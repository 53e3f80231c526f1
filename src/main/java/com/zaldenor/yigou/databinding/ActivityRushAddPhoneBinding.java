/*
 * Holds typed references to the views of the activity_rush_add_phone layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and pass its root to bind. bind resolves
 * eleven ids in a fixed order and fails on the first missing one with a message naming it. The
 * result exposes every found view, such as the two CheckedTextView toggles and the two EditText
 * inputs, as final non-null fields. The root itself is reachable only through getRoot().
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.zaldenor.yigou.R;

public final class ActivityRushAddPhoneBinding implements ViewBinding {
  /**
   * Private; the root is returned by getRoot() and is not bound to any public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView ckFemale;

  @NonNull
  public final CheckedTextView ckMale;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final ShadowLayout slConfirm;

  @NonNull
  public final TextView tvBigTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFemaleConstant;

  @NonNull
  public final TextView tvMaleConstant;

  @NonNull
  public final TextView tvPhoneConstant;

  /**
   * Private so only bind can construct an instance, after confirming every argument is non-null.
   */
  private ActivityRushAddPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView ckFemale, @NonNull CheckedTextView ckMale,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull ScrollView scrollContainer,
      @NonNull ShadowLayout slConfirm, @NonNull TextView tvBigTitle, @NonNull TextView tvDesc,
      @NonNull TextView tvFemaleConstant, @NonNull TextView tvMaleConstant,
      @NonNull TextView tvPhoneConstant) {
    this.rootView = rootView;
    this.ckFemale = ckFemale;
    this.ckMale = ckMale;
    this.etName = etName;
    this.etPhone = etPhone;
    this.scrollContainer = scrollContainer;
    this.slConfirm = slConfirm;
    this.tvBigTitle = tvBigTitle;
    this.tvDesc = tvDesc;
    this.tvFemaleConstant = tvFemaleConstant;
    this.tvMaleConstant = tvMaleConstant;
    this.tvPhoneConstant = tvPhoneConstant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRushAddPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root lacks parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRushAddPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the caller decides; parent only shapes layout params, and it
    // must be non-null when attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.activity_rush_add_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRushAddPhoneBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // On a null lookup, control breaks out of this block with id holding the id just tried, and
    // the code after the block reports it. For example, a missing et_phone stops the search there,
    // and the error names et_phone, not any later id.
    missingId: {
      id = R.id.ck_female;
      // The expected class comes from the assignment, so a different view type under this id
      // throws ClassCastException instead of being reported as missing.
      CheckedTextView ckFemale = ViewBindings.findChildViewById(rootView, id);
      if (ckFemale == null) {
        break missingId;
      }

      id = R.id.ck_male;
      CheckedTextView ckMale = ViewBindings.findChildViewById(rootView, id);
      if (ckMale == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.sl_confirm;
      ShadowLayout slConfirm = ViewBindings.findChildViewById(rootView, id);
      if (slConfirm == null) {
        break missingId;
      }

      id = R.id.tv_big_title;
      TextView tvBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_female_constant;
      TextView tvFemaleConstant = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleConstant == null) {
        break missingId;
      }

      id = R.id.tv_male_constant;
      TextView tvMaleConstant = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleConstant == null) {
        break missingId;
      }

      id = R.id.tv_phone_constant;
      TextView tvPhoneConstant = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneConstant == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityRushAddPhoneBinding((LinearLayout) rootView, ckFemale, ckMale, etName,
          etPhone, scrollContainer, slConfirm, tvBigTitle, tvDesc, tvFemaleConstant,
          tvMaleConstant, tvPhoneConstant);
    }
    // Maps the leftover id to its package:id/entry name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
