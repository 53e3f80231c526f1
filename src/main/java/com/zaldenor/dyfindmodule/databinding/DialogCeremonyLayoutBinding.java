/*
 * Gives typed access to the dialog_ceremony_layout layout: a LinearLayout root containing a nested
 * LinearLayout, two button text views and five other text views, with ids such as realname and
 * zhengshubianhao. inflate produces the root and passes it to bind, which finds all eight views in
 * a fixed order and stops at the first one absent, throwing NullPointerException with that id's
 * resource name. The private constructor runs only after all eight lookups succeed, so every field
 * of an instance is non-null.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dyfindmodule.R;

public final class DialogCeremonyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout nested inside the root; a different widget type under this id would not match
   * the declared type.
   */
  @NonNull
  public final LinearLayout dialogIconLayout;

  @NonNull
  public final TextView idNumber;

  @NonNull
  public final TextView mobileNumber;

  /**
   * Declared as TextView, so the layout's view under no_btn must be a TextView or subclass for the
   * lookup to type-check; ok_btn below is the same.
   */
  @NonNull
  public final TextView noBtn;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView realname;

  @NonNull
  public final TextView teaCeremonyMasterLevel;

  @NonNull
  public final TextView zhengshubianhao;

  private DialogCeremonyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogIconLayout, @NonNull TextView idNumber,
      @NonNull TextView mobileNumber, @NonNull TextView noBtn, @NonNull TextView okBtn,
      @NonNull TextView realname, @NonNull TextView teaCeremonyMasterLevel,
      @NonNull TextView zhengshubianhao) {
    this.rootView = rootView;
    this.dialogIconLayout = dialogIconLayout;
    this.idNumber = idNumber;
    this.mobileNumber = mobileNumber;
    this.noBtn = noBtn;
    this.okBtn = okBtn;
    this.realname = realname;
    this.teaCeremonyMasterLevel = teaCeremonyMasterLevel;
    this.zhengshubianhao = zhengshubianhao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCeremonyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params, left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCeremonyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; the addView below attaches when requested, needing
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ceremony_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCeremonyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups share one exit. id is reassigned before each, so on a break it names the
    // failed view; for example, if every view but zhengshubianhao is found, the seven found
    // references are dropped and the message names zhengshubianhao.
    missingId: {
      id = R.id.dialog_icon_layout;
      LinearLayout dialogIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogIconLayout == null) {
        break missingId;
      }

      id = R.id.id_number;
      TextView idNumber = ViewBindings.findChildViewById(rootView, id);
      if (idNumber == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      TextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.no_btn;
      TextView noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.realname;
      TextView realname = ViewBindings.findChildViewById(rootView, id);
      if (realname == null) {
        break missingId;
      }

      id = R.id.tea_ceremony_master_level;
      TextView teaCeremonyMasterLevel = ViewBindings.findChildViewById(rootView, id);
      if (teaCeremonyMasterLevel == null) {
        break missingId;
      }

      id = R.id.zhengshubianhao;
      TextView zhengshubianhao = ViewBindings.findChildViewById(rootView, id);
      if (zhengshubianhao == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the LinearLayout cast throws
      // ClassCastException for any other root type.
      return new DialogCeremonyLayoutBinding((LinearLayout) rootView, dialogIconLayout, idNumber,
          mobileNumber, noBtn, okBtn, realname, teaCeremonyMasterLevel, zhengshubianhao);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
