/*
 * Wraps the views of the invoice_specialty layout in typed, final fields: text views,
 * ClearEditText inputs, LinearLayout rows, one CheckBox, one GridLayout and one ImageView. A
 * caller gets an instance through inflate, which builds the layout and passes its root to bind, or
 * by calling bind on an existing view of this layout. bind resolves twenty-four child ids one
 * after another and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent id. The root is cast to LinearLayout, so the
 * layout's top view must be one.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;
import com.dalsanor.withbiz.customview.ClearEditText;

/**
 * One instance per inflated copy of the layout. Its fields never change after construction, and
 * only bind can construct it, after every id has been found.
 */
public final class InvoiceSpecialtyBinding implements ViewBinding {
  /**
   * The layout's top view, handed to bind rather than looked up, and reachable only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDeleteE;

  /**
   * Declared as CheckBox, so the view at cb_readProtocol must be a CheckBox or a subclass. Any
   * other class fails the cast when bind assigns the lookup result.
   */
  @NonNull
  public final CheckBox cbReadProtocol;

  @NonNull
  public final TextView commitBtn2;

  /**
   * This is android.widget.GridLayout. A view of an unrelated GridLayout class at
   * feed_back_gridlayout would fail the cast in bind.
   */
  @NonNull
  public final GridLayout feedBackGridlayout;

  @NonNull
  public final ImageView ivDeleteProtocolImg;

  @NonNull
  public final LinearLayout llReadProtocol;

  @NonNull
  public final LinearLayout llZhuanCompanyAdd;

  @NonNull
  public final LinearLayout llZhuanCompanyBank;

  @NonNull
  public final LinearLayout llZhuanCompanyBankNum;

  @NonNull
  public final LinearLayout llZhuanCompanyName;

  @NonNull
  public final LinearLayout llZhuanCompanyTel;

  @NonNull
  public final LinearLayout llZhuanSN;

  @NonNull
  public final ClearEditText specialCompanyAddress;

  @NonNull
  public final ClearEditText specialCompanyBank;

  @NonNull
  public final ClearEditText specialCompanyBankNumber;

  @NonNull
  public final ClearEditText specialCompanyName;

  @NonNull
  public final ClearEditText specialCompanyNumber;

  @NonNull
  public final ClearEditText specialCompanyPhone;

  @NonNull
  public final ClearEditText specialElectEmail;

  @NonNull
  public final LinearLayout specialEmailLayout;

  @NonNull
  public final TextView tvDownloadExample;

  @NonNull
  public final TextView tvFQA3;

  @NonNull
  public final TextView tvProtocolTxt;

  @NonNull
  public final TextView tvReadTxt;

  /**
   * Copies each reference bind found into the matching field. It is private so that no binding can
   * exist with an unchecked view.
   */
  private InvoiceSpecialtyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDeleteE,
      @NonNull CheckBox cbReadProtocol, @NonNull TextView commitBtn2,
      @NonNull GridLayout feedBackGridlayout, @NonNull ImageView ivDeleteProtocolImg,
      @NonNull LinearLayout llReadProtocol, @NonNull LinearLayout llZhuanCompanyAdd,
      @NonNull LinearLayout llZhuanCompanyBank, @NonNull LinearLayout llZhuanCompanyBankNum,
      @NonNull LinearLayout llZhuanCompanyName, @NonNull LinearLayout llZhuanCompanyTel,
      @NonNull LinearLayout llZhuanSN, @NonNull ClearEditText specialCompanyAddress,
      @NonNull ClearEditText specialCompanyBank, @NonNull ClearEditText specialCompanyBankNumber,
      @NonNull ClearEditText specialCompanyName, @NonNull ClearEditText specialCompanyNumber,
      @NonNull ClearEditText specialCompanyPhone, @NonNull ClearEditText specialElectEmail,
      @NonNull LinearLayout specialEmailLayout, @NonNull TextView tvDownloadExample,
      @NonNull TextView tvFQA3, @NonNull TextView tvProtocolTxt, @NonNull TextView tvReadTxt) {
    this.rootView = rootView;
    this.btnDeleteE = btnDeleteE;
    this.cbReadProtocol = cbReadProtocol;
    this.commitBtn2 = commitBtn2;
    this.feedBackGridlayout = feedBackGridlayout;
    this.ivDeleteProtocolImg = ivDeleteProtocolImg;
    this.llReadProtocol = llReadProtocol;
    this.llZhuanCompanyAdd = llZhuanCompanyAdd;
    this.llZhuanCompanyBank = llZhuanCompanyBank;
    this.llZhuanCompanyBankNum = llZhuanCompanyBankNum;
    this.llZhuanCompanyName = llZhuanCompanyName;
    this.llZhuanCompanyTel = llZhuanCompanyTel;
    this.llZhuanSN = llZhuanSN;
    this.specialCompanyAddress = specialCompanyAddress;
    this.specialCompanyBank = specialCompanyBank;
    this.specialCompanyBankNumber = specialCompanyBankNumber;
    this.specialCompanyName = specialCompanyName;
    this.specialCompanyNumber = specialCompanyNumber;
    this.specialCompanyPhone = specialCompanyPhone;
    this.specialElectEmail = specialElectEmail;
    this.specialEmailLayout = specialEmailLayout;
    this.tvDownloadExample = tvDownloadExample;
    this.tvFQA3 = tvFQA3;
    this.tvProtocolTxt = tvProtocolTxt;
    this.tvReadTxt = tvReadTxt;
  }

  /**
   * Gives back the LinearLayout that bind was called with. This is the view to attach when the
   * binding was inflated without a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The root's layout_ attributes therefore yield
   * no layout parameters.
   */
  @NonNull
  public static InvoiceSpecialtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceSpecialtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for it. Attaching is kept
    // false here so the call returns the inflated root, which bind requires, rather than the
    // parent.
    View root = inflater.inflate(R.layout.invoice_specialty, parent, false);
    // A true attachToParent needs a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, not only on views made by inflate.
   */
  @NonNull
  public static InvoiceSpecialtyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if btn_delete_E, cb_readProtocol and commit_btn2 are found but feed_back_gridlayout
    // is missing, id still holds R.id.feed_back_gridlayout when the break happens. The exception
    // then names that id, and the twenty later ids are not searched.
    missingId: {
      // Each step stores its id before searching. After a break, id therefore always names the
      // lookup that failed.
      id = R.id.btn_delete_E;
      TextView btnDeleteE = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteE == null) {
        break missingId;
      }

      id = R.id.cb_readProtocol;
      CheckBox cbReadProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbReadProtocol == null) {
        break missingId;
      }

      id = R.id.commit_btn2;
      TextView commitBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn2 == null) {
        break missingId;
      }

      id = R.id.feed_back_gridlayout;
      GridLayout feedBackGridlayout = ViewBindings.findChildViewById(rootView, id);
      if (feedBackGridlayout == null) {
        break missingId;
      }

      id = R.id.iv_deleteProtocolImg;
      ImageView ivDeleteProtocolImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteProtocolImg == null) {
        break missingId;
      }

      id = R.id.ll_readProtocol;
      LinearLayout llReadProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llReadProtocol == null) {
        break missingId;
      }

      id = R.id.ll_zhuan_companyAdd;
      LinearLayout llZhuanCompanyAdd = ViewBindings.findChildViewById(rootView, id);
      if (llZhuanCompanyAdd == null) {
        break missingId;
      }

      id = R.id.ll_zhuan_companyBank;
      LinearLayout llZhuanCompanyBank = ViewBindings.findChildViewById(rootView, id);
      if (llZhuanCompanyBank == null) {
        break missingId;
      }

      id = R.id.ll_zhuan_companyBankNum;
      LinearLayout llZhuanCompanyBankNum = ViewBindings.findChildViewById(rootView, id);
      if (llZhuanCompanyBankNum == null) {
        break missingId;
      }

      id = R.id.ll_zhuan_companyName;
      LinearLayout llZhuanCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (llZhuanCompanyName == null) {
        break missingId;
      }

      id = R.id.ll_zhuan_companyTel;
      LinearLayout llZhuanCompanyTel = ViewBindings.findChildViewById(rootView, id);
      if (llZhuanCompanyTel == null) {
        break missingId;
      }

      id = R.id.ll_zhuan_SN;
      LinearLayout llZhuanSN = ViewBindings.findChildViewById(rootView, id);
      if (llZhuanSN == null) {
        break missingId;
      }

      id = R.id.special_company_address;
      ClearEditText specialCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (specialCompanyAddress == null) {
        break missingId;
      }

      id = R.id.special_company_bank;
      ClearEditText specialCompanyBank = ViewBindings.findChildViewById(rootView, id);
      if (specialCompanyBank == null) {
        break missingId;
      }

      id = R.id.special_company_bank_number;
      ClearEditText specialCompanyBankNumber = ViewBindings.findChildViewById(rootView, id);
      if (specialCompanyBankNumber == null) {
        break missingId;
      }

      id = R.id.special_company_name;
      ClearEditText specialCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (specialCompanyName == null) {
        break missingId;
      }

      id = R.id.special_company_number;
      ClearEditText specialCompanyNumber = ViewBindings.findChildViewById(rootView, id);
      if (specialCompanyNumber == null) {
        break missingId;
      }

      id = R.id.special_company_phone;
      ClearEditText specialCompanyPhone = ViewBindings.findChildViewById(rootView, id);
      if (specialCompanyPhone == null) {
        break missingId;
      }

      id = R.id.special_elect_email;
      ClearEditText specialElectEmail = ViewBindings.findChildViewById(rootView, id);
      if (specialElectEmail == null) {
        break missingId;
      }

      id = R.id.special_email_layout;
      LinearLayout specialEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialEmailLayout == null) {
        break missingId;
      }

      id = R.id.tv_downloadExample;
      TextView tvDownloadExample = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadExample == null) {
        break missingId;
      }

      id = R.id.tv_FQA3;
      TextView tvFQA3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFQA3 == null) {
        break missingId;
      }

      id = R.id.tv_protocolTxt;
      TextView tvProtocolTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolTxt == null) {
        break missingId;
      }

      id = R.id.tv_readTxt;
      TextView tvReadTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvReadTxt == null) {
        break missingId;
      }

      // Only reached after all twenty-four lookups succeed. The cast to LinearLayout runs last, so
      // a root of another type throws ClassCastException even when every child is present.
      return new InvoiceSpecialtyBinding((LinearLayout) rootView, btnDeleteE, cbReadProtocol,
          commitBtn2, feedBackGridlayout, ivDeleteProtocolImg, llReadProtocol, llZhuanCompanyAdd,
          llZhuanCompanyBank, llZhuanCompanyBankNum, llZhuanCompanyName, llZhuanCompanyTel,
          llZhuanSN, specialCompanyAddress, specialCompanyBank, specialCompanyBankNumber,
          specialCompanyName, specialCompanyNumber, specialCompanyPhone, specialElectEmail,
          specialEmailLayout, tvDownloadExample, tvFQA3, tvProtocolTxt, tvReadTxt);
    }
    // Converts the numeric id into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing view is named per call. After that view is restored, a later id in the
    // order may still be absent and will be reported by the next call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
