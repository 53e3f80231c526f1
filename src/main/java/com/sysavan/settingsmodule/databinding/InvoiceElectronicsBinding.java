/*
 * Wraps the views of the invoice_electronics layout in typed, final fields so callers reach each
 * child without their own lookups. A caller gets an instance from one of the inflate overloads,
 * which inflate the layout and pass its root to bind, or calls bind directly on a view that
 * already holds this layout. bind looks up twenty-three child ids in a fixed order and builds the
 * binding only when every one is found. The first absent id stops the search and is reported by
 * resource name in a NullPointerException. The root must be a LinearLayout, because bind casts it.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;
import com.dalsanor.withbiz.customview.ClearEditText;

/**
 * Each instance is tied to one inflated copy of the layout. Every field is set once by the private
 * constructor, which only bind calls, so a binding never holds a null view.
 */
public final class InvoiceElectronicsBinding implements ViewBinding {
  /**
   * The layout's own root. It is not among the looked-up children because bind receives it
   * directly; it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView commitBtn;

  /**
   * bind assigns the lookup result to a ClearEditText variable. A view of another class at
   * company_name_4_elec therefore fails with a ClassCastException rather than a null check.
   */
  @NonNull
  public final ClearEditText companyName4Elec;

  @NonNull
  public final ClearEditText companyNumb;

  @NonNull
  public final LinearLayout electCompanyNameLayout;

  @NonNull
  public final ClearEditText electEmail;

  @NonNull
  public final ClearEditText electPhone;

  @NonNull
  public final LinearLayout electShibiemaLayout;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final TextView personal;

  @NonNull
  public final LinearLayout personalLayout;

  @NonNull
  public final ClearEditText personalName;

  @NonNull
  public final LinearLayout personalPhoneLayout;

  @NonNull
  public final TextView skip2company4elec;

  @NonNull
  public final TextView skip2person4elec;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvCompanyNumbTxt;

  @NonNull
  public final TextView tvECompanyTxt;

  @NonNull
  public final TextView tvFQA1;

  @NonNull
  public final TextView tvInvoiceNote;

  @NonNull
  public final TextView tvInvoiceNoteDes;

  @NonNull
  public final TextView tvInvoiceTypeValue;

  @NonNull
  public final TextView tvPersonalNameTxt;

  /**
   * Stores exactly the references bind found, in field order. It is private so no binding can
   * exist before every lookup has passed.
   */
  private InvoiceElectronicsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDelete,
      @NonNull TextView commitBtn, @NonNull ClearEditText companyName4Elec,
      @NonNull ClearEditText companyNumb, @NonNull LinearLayout electCompanyNameLayout,
      @NonNull ClearEditText electEmail, @NonNull ClearEditText electPhone,
      @NonNull LinearLayout electShibiemaLayout, @NonNull LinearLayout emailLayout,
      @NonNull TextView personal, @NonNull LinearLayout personalLayout,
      @NonNull ClearEditText personalName, @NonNull LinearLayout personalPhoneLayout,
      @NonNull TextView skip2company4elec, @NonNull TextView skip2person4elec,
      @NonNull TextView textView3, @NonNull TextView tvCompanyNumbTxt,
      @NonNull TextView tvECompanyTxt, @NonNull TextView tvFQA1, @NonNull TextView tvInvoiceNote,
      @NonNull TextView tvInvoiceNoteDes, @NonNull TextView tvInvoiceTypeValue,
      @NonNull TextView tvPersonalNameTxt) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.commitBtn = commitBtn;
    this.companyName4Elec = companyName4Elec;
    this.companyNumb = companyNumb;
    this.electCompanyNameLayout = electCompanyNameLayout;
    this.electEmail = electEmail;
    this.electPhone = electPhone;
    this.electShibiemaLayout = electShibiemaLayout;
    this.emailLayout = emailLayout;
    this.personal = personal;
    this.personalLayout = personalLayout;
    this.personalName = personalName;
    this.personalPhoneLayout = personalPhoneLayout;
    this.skip2company4elec = skip2company4elec;
    this.skip2person4elec = skip2person4elec;
    this.textView3 = textView3;
    this.tvCompanyNumbTxt = tvCompanyNumbTxt;
    this.tvECompanyTxt = tvECompanyTxt;
    this.tvFQA1 = tvFQA1;
    this.tvInvoiceNote = tvInvoiceNote;
    this.tvInvoiceNoteDes = tvInvoiceNoteDes;
    this.tvInvoiceTypeValue = tvInvoiceTypeValue;
    this.tvPersonalNameTxt = tvPersonalNameTxt;
  }

  /**
   * Returns the same LinearLayout that bind received. Callers that inflated without attaching must
   * add this view to a parent or window themselves.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent. The root's layout_ attributes are then not turned into layout
   * parameters, and nothing is attached.
   */
  @NonNull
  public static InvoiceElectronicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceElectronicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets layout parameters that suit it. Attaching is done
    // separately below so that inflate returns the layout's root rather than parent, since the
    // root is what bind needs.
    View root = inflater.inflate(R.layout.invoice_electronics, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose children carry these ids, whether it was inflated here or elsewhere.
   */
  @NonNull
  public static InvoiceElectronicsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if btn_delete and commit_btn are found but company_name_4_elec is not, the break
    // leaves id equal to R.id.company_name_4_elec. The code after the block then reports that
    // name, and the remaining twenty ids are never searched.
    missingId: {
      id = R.id.btn_delete;
      // Searches the views below rootView, not rootView itself.
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.commit_btn;
      TextView commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.company_name_4_elec;
      ClearEditText companyName4Elec = ViewBindings.findChildViewById(rootView, id);
      if (companyName4Elec == null) {
        break missingId;
      }

      id = R.id.company_numb;
      ClearEditText companyNumb = ViewBindings.findChildViewById(rootView, id);
      if (companyNumb == null) {
        break missingId;
      }

      id = R.id.elect_companyName_layout;
      LinearLayout electCompanyNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (electCompanyNameLayout == null) {
        break missingId;
      }

      id = R.id.elect_email;
      ClearEditText electEmail = ViewBindings.findChildViewById(rootView, id);
      if (electEmail == null) {
        break missingId;
      }

      id = R.id.elect_phone;
      ClearEditText electPhone = ViewBindings.findChildViewById(rootView, id);
      if (electPhone == null) {
        break missingId;
      }

      id = R.id.elect_shibiema_layout;
      LinearLayout electShibiemaLayout = ViewBindings.findChildViewById(rootView, id);
      if (electShibiemaLayout == null) {
        break missingId;
      }

      id = R.id.email_layout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.personal;
      TextView personal = ViewBindings.findChildViewById(rootView, id);
      if (personal == null) {
        break missingId;
      }

      id = R.id.personal_layout;
      LinearLayout personalLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalLayout == null) {
        break missingId;
      }

      id = R.id.personal_name;
      ClearEditText personalName = ViewBindings.findChildViewById(rootView, id);
      if (personalName == null) {
        break missingId;
      }

      id = R.id.personalPhone_layout;
      LinearLayout personalPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalPhoneLayout == null) {
        break missingId;
      }

      id = R.id.skip2company4elec;
      TextView skip2company4elec = ViewBindings.findChildViewById(rootView, id);
      if (skip2company4elec == null) {
        break missingId;
      }

      id = R.id.skip2person4elec;
      TextView skip2person4elec = ViewBindings.findChildViewById(rootView, id);
      if (skip2person4elec == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_company_numbTxt;
      TextView tvCompanyNumbTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNumbTxt == null) {
        break missingId;
      }

      id = R.id.tv_e_companyTxt;
      TextView tvECompanyTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvECompanyTxt == null) {
        break missingId;
      }

      id = R.id.tv_FQA1;
      TextView tvFQA1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFQA1 == null) {
        break missingId;
      }

      id = R.id.tv_invoice_note;
      TextView tvInvoiceNote = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNote == null) {
        break missingId;
      }

      id = R.id.tv_invoice_note_des;
      TextView tvInvoiceNoteDes = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNoteDes == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type_value;
      TextView tvInvoiceTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_personal_nameTxt;
      TextView tvPersonalNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalNameTxt == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast runs after them, so a root that is not a
      // LinearLayout throws ClassCastException even when every child exists.
      return new InvoiceElectronicsBinding((LinearLayout) rootView, btnDelete, commitBtn,
          companyName4Elec, companyNumb, electCompanyNameLayout, electEmail, electPhone,
          electShibiemaLayout, emailLayout, personal, personalLayout, personalName,
          personalPhoneLayout, skip2company4elec, skip2person4elec, textView3, tvCompanyNumbTxt,
          tvECompanyTxt, tvFQA1, tvInvoiceNote, tvInvoiceNoteDes, tvInvoiceTypeValue,
          tvPersonalNameTxt);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
