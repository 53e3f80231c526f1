/*
 * Binds the invoice list screen: a RelativeLayout root holding a scrollable list container, add
 * and finish controls, an empty-data area, a NetErrorReloadView and an included head bar. inflate
 * creates views from R.layout.activity_invoice_list and hands the root to bind, which looks up
 * twelve children in a fixed order. The head bar is found as a plain View and wrapped in its own
 * IncludeHeadbarBinding, so callers reach it through tollbar as a nested binding. Any missing id
 * ends bind with a NullPointerException naming that id, so a returned binding has every field set.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;
import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.databinding.IncludeHeadbarBinding;

/**
 * 发票列表界面视图绑定类
 */
public final class ActivityInvoiceListBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 完成按钮
   */
  @NonNull
  public final Button btnFinish;

  /**
   * 发票列表容器
   */
  @NonNull
  public final LinearLayout invoiceList;

  /**
   * 添加按钮相关视图
   */
  @NonNull
  public final LinearLayout llAdd;

  /**
   * 无数据视图容器
   */
  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlAddNewInvoice;

  @NonNull
  public final RelativeLayout rlFinish;

  /**
   * 发票列表滚动视图
   */
  @NonNull
  public final ScrollView svInvoiceList;

  /**
   * A nested binding rather than a view, built from the child found under R.id.tollbar.
   */
  @NonNull
  public final IncludeHeadbarBinding tollbar;

  /**
   * 添加发票信息提示文本
   */
  @NonNull
  public final TextView tvAddInvoiceInfoTxt;

  /**
   * 提示文本
   */
  @NonNull
  public final TextView tvTipsTxt;

  /**
   * Takes thirteen arguments in the same order bind passes them. Only bind calls this constructor,
   * after every lookup has succeeded.
   */
  private ActivityInvoiceListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFinish,
      @NonNull LinearLayout invoiceList, @NonNull LinearLayout llAdd,
      @NonNull LinearLayout llNoData, @NonNull NetErrorReloadView netErrorReloadView,
      @NonNull RelativeLayout rlAdd, @NonNull RelativeLayout rlAddNewInvoice,
      @NonNull RelativeLayout rlFinish, @NonNull ScrollView svInvoiceList,
      @NonNull IncludeHeadbarBinding tollbar, @NonNull TextView tvAddInvoiceInfoTxt,
      @NonNull TextView tvTipsTxt) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.invoiceList = invoiceList;
    this.llAdd = llAdd;
    this.llNoData = llNoData;
    this.netErrorReloadView = netErrorReloadView;
    this.rlAdd = rlAdd;
    this.rlAddNewInvoice = rlAddNewInvoice;
    this.rlFinish = rlFinish;
    this.svInvoiceList = svInvoiceList;
    this.tollbar = tollbar;
    this.tvAddInvoiceInfoTxt = tvAddInvoiceInfoTxt;
    this.tvTipsTxt = tvTipsTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the root's layout params come from that parent, but the view is not
    // added yet. Passing attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_invoice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceListBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // Lookups run in field order. The first null breaks out with id naming it, so when several
    // views are absent only the earliest is reported.
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.invoice_list;
      LinearLayout invoiceList = ViewBindings.findChildViewById(rootView, id);
      if (invoiceList == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_noData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.rl_add;
      RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rl_add_new_invoice;
      RelativeLayout rlAddNewInvoice = ViewBindings.findChildViewById(rootView, id);
      if (rlAddNewInvoice == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.sv_invoice_list;
      ScrollView svInvoiceList = ViewBindings.findChildViewById(rootView, id);
      if (svInvoiceList == null) {
        break missingId;
      }

      id = R.id.tollbar;
      // Looked up as a plain View, because the nested binding rather than this class holds the
      // included layout's children.
      View tollbar = ViewBindings.findChildViewById(rootView, id);
      if (tollbar == null) {
        break missingId;
      }
      // The wrapping happens right after the null check and before the next lookup, so a missing
      // tollbar is reported here rather than inside IncludeHeadbarBinding.bind.
      IncludeHeadbarBinding binding_tollbar = IncludeHeadbarBinding.bind(tollbar);

      id = R.id.tv_addInvoiceInfoTxt;
      TextView tvAddInvoiceInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvAddInvoiceInfoTxt == null) {
        break missingId;
      }

      id = R.id.tv_tipsTxt;
      TextView tvTipsTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTxt == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check: a root of another type passes all lookups and
      // then throws ClassCastException here.
      return new ActivityInvoiceListBinding((RelativeLayout) rootView, btnFinish, invoiceList,
          llAdd, llNoData, netErrorReloadView, rlAdd, rlAddNewInvoice, rlFinish, svInvoiceList,
          binding_tollbar, tvAddInvoiceInfoTxt, tvTipsTxt);
    }
    // id still holds the failed lookup, so the message names the missing resource in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
