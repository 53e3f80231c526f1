/*
 * Wraps the my_save_tea_extract_dialog layout in typed fields for four TextViews under a
 * LinearLayout root. inflate loads the layout and hands the root to bind. bind looks up the
 * address, person, phone and quyu views in that order and builds the binding only if all four
 * exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class MySaveTeaExtractDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView saveTeaAddress;

  @NonNull
  public final TextView saveTeaPerson;

  @NonNull
  public final TextView saveTeaPhone;

  @NonNull
  public final TextView saveTeaQuyu;

  /**
   * Private, so instances come only from bind after all four lookups have succeeded.
   */
  private MySaveTeaExtractDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView saveTeaAddress, @NonNull TextView saveTeaPerson,
      @NonNull TextView saveTeaPhone, @NonNull TextView saveTeaQuyu) {
    this.rootView = rootView;
    this.saveTeaAddress = saveTeaAddress;
    this.saveTeaPerson = saveTeaPerson;
    this.saveTeaPhone = saveTeaPhone;
    this.saveTeaQuyu = saveTeaQuyu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySaveTeaExtractDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root layout params without adding it;
   * passing true also adds it, so parent must be non-null then.
   */
  @NonNull
  public static MySaveTeaExtractDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_save_tea_extract_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySaveTeaExtractDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // Only the first failing lookup is reported. For example, if save_tea_person and save_tea_quyu
    // are both absent, the message names save_tea_person.
    missingId:
    {
      id = R.id.save_tea_address;
      TextView saveTeaAddress = ViewBindings.findChildViewById(rootView, id);
      if (saveTeaAddress == null) {
        break missingId;
      }

      id = R.id.save_tea_person;
      TextView saveTeaPerson = ViewBindings.findChildViewById(rootView, id);
      if (saveTeaPerson == null) {
        break missingId;
      }

      id = R.id.save_tea_phone;
      TextView saveTeaPhone = ViewBindings.findChildViewById(rootView, id);
      if (saveTeaPhone == null) {
        break missingId;
      }

      id = R.id.save_tea_quyu;
      TextView saveTeaQuyu = ViewBindings.findChildViewById(rootView, id);
      if (saveTeaQuyu == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even though every
      // lookup succeeded.
      return new MySaveTeaExtractDialogBinding((LinearLayout) rootView, saveTeaAddress,
          saveTeaPerson, saveTeaPhone, saveTeaQuyu);
    }
    // The failing id is turned into its full resource name so the exception identifies which
    // TextView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
