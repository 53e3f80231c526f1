/*
 * Binds the activity_aftersale_uploadinfo_layout resource to typed view references. inflate builds
 * the view tree and passes its root to bind, which finds the EditText, TextView and GridLayout by
 * id and stores them with the root in final fields. If any lookup fails, bind throws and names the
 * missing id, so a returned object holds every view.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class ActivityAftersaleUploadinfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText afterSaleUploadEdit;

  @NonNull
  public final TextView editSurplusNumTv;

  @NonNull
  public final GridLayout uploadInfoGridlayout;

  private ActivityAftersaleUploadinfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText afterSaleUploadEdit, @NonNull TextView editSurplusNumTv,
      @NonNull GridLayout uploadInfoGridlayout) {
    this.rootView = rootView;
    this.afterSaleUploadEdit = afterSaleUploadEdit;
    this.editSurplusNumTv = editSurplusNumTv;
    this.uploadInfoGridlayout = uploadInfoGridlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAftersaleUploadinfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAftersaleUploadinfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // attaching it; the add below runs only on request, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_aftersale_uploadinfo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAftersaleUploadinfoLayoutBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept in "id" for the error message.
    int id;
    // Each id is set before its lookup, so a break leaves it at the failing view: if
    // edit_surplusNum_Tv is absent, the message names it even though afterSale_upload_Edit was
    // found.
    missingId: {
      id = R.id.afterSale_upload_Edit;
      EditText afterSaleUploadEdit = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleUploadEdit == null) {
        break missingId;
      }

      id = R.id.edit_surplusNum_Tv;
      TextView editSurplusNumTv = ViewBindings.findChildViewById(rootView, id);
      if (editSurplusNumTv == null) {
        break missingId;
      }

      id = R.id.uploadInfo_gridlayout;
      GridLayout uploadInfoGridlayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadInfoGridlayout == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityAftersaleUploadinfoLayoutBinding((LinearLayout) rootView,
          afterSaleUploadEdit, editSurplusNumTv, uploadInfoGridlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
