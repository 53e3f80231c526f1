/*
 * Binds the views of the activity_real_name_auth layout to typed final fields. The layout has a
 * LinearLayout root with three ClearEditText inputs, a submit Button, text labels, scroll and
 * network-reload views and an included head bar. Callers either inflate the layout through one of
 * the two inflate methods or hand an already inflated root to bind. Both paths end in bind, which
 * looks up every id beneath the root and passes the results to the private constructor. No field
 * is ever null after construction, because bind throws instead of building a partial object. The
 * binding holds only references, so it shares its views with whatever hierarchy owns the root.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;
import com.dalsanor.withbiz.customview.ClearEditText;
import com.dalsanor.withbiz.customview.CustomScrollView;
import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.databinding.IncludeHeadbarBinding;

/**
 * Holds one reference per bound view. Instances come only from bind, because the constructor is
 * private, so every instance reflects a layout in which each looked-up id was found.
 */
public final class ActivityRealNameAuthBinding implements ViewBinding {
  /**
   * The layout's own root, which is not found by id but cast from the view passed to bind. getRoot
   * exposes it typed as LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * The three ClearEditText inputs hold whatever the user types; this binding only stores them and
   * attaches no listeners or validation.
   */
  @NonNull
  public final ClearEditText etBankAccount;

  @NonNull
  public final ClearEditText etIdCard;

  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final ImageView imgZodiacArrow;

  @NonNull
  public final LinearLayout llChineseZodiacNot;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llRealNameAuthNot;

  @NonNull
  public final LinearLayout llRealNameAuthYes;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final RelativeLayout rlZodiacNot;

  @NonNull
  public final CustomScrollView svCustomScrollView;

  /**
   * This is not the head bar view itself but a nested binding built from it, so the head bar's
   * children are reached as tollbar's own fields. The field name follows the R.id.tollbar id.
   */
  @NonNull
  public final IncludeHeadbarBinding tollbar;

  @NonNull
  public final TextView tvBankAccountAuth;

  @NonNull
  public final TextView tvBankAccountAuthTxt;

  @NonNull
  public final TextView tvFqa;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvIDCardAuth;

  @NonNull
  public final TextView tvIDCardAuthTxt;

  @NonNull
  public final TextView tvNameAutTxt;

  @NonNull
  public final TextView tvNameAuth;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZodiacNot;

  @NonNull
  public final TextView tvZodiacYes;

  private ActivityRealNameAuthBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ClearEditText etBankAccount, @NonNull ClearEditText etIdCard,
      @NonNull ClearEditText etName, @NonNull ImageView imgZodiacArrow,
      @NonNull LinearLayout llChineseZodiacNot, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llRealNameAuthNot, @NonNull LinearLayout llRealNameAuthYes,
      @NonNull NetErrorReloadView netErrorReloadView, @NonNull RelativeLayout rlZodiacNot,
      @NonNull CustomScrollView svCustomScrollView, @NonNull IncludeHeadbarBinding tollbar,
      @NonNull TextView tvBankAccountAuth, @NonNull TextView tvBankAccountAuthTxt,
      @NonNull TextView tvFqa, @NonNull TextView tvHint1, @NonNull TextView tvHint2,
      @NonNull TextView tvIDCardAuth, @NonNull TextView tvIDCardAuthTxt,
      @NonNull TextView tvNameAutTxt, @NonNull TextView tvNameAuth, @NonNull TextView tvTitle,
      @NonNull TextView tvZodiacNot, @NonNull TextView tvZodiacYes) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etBankAccount = etBankAccount;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.imgZodiacArrow = imgZodiacArrow;
    this.llChineseZodiacNot = llChineseZodiacNot;
    this.llContent = llContent;
    this.llRealNameAuthNot = llRealNameAuthNot;
    this.llRealNameAuthYes = llRealNameAuthYes;
    this.netErrorReloadView = netErrorReloadView;
    this.rlZodiacNot = rlZodiacNot;
    this.svCustomScrollView = svCustomScrollView;
    this.tollbar = tollbar;
    this.tvBankAccountAuth = tvBankAccountAuth;
    this.tvBankAccountAuthTxt = tvBankAccountAuthTxt;
    this.tvFqa = tvFqa;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvIDCardAuth = tvIDCardAuth;
    this.tvIDCardAuthTxt = tvIDCardAuthTxt;
    this.tvNameAutTxt = tvNameAutTxt;
    this.tvNameAuth = tvNameAuth;
    this.tvTitle = tvTitle;
    this.tvZodiacNot = tvZodiacNot;
    this.tvZodiacYes = tvZodiacYes;
  }

  /**
   * Returns the view to hand to setContentView or to attach elsewhere, which is the same object
   * that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: layout params written on the XML root are not applied by a
   * parent, and the root stays detached until the caller adds it, as an activity does through
   * setContentView.
   */
  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only as a source of layout params and attaches manually when attachToParent is
   * true. In that case parent must be non-null, otherwise addView throws a NullPointerException.
   * Either way the returned binding wraps the freshly inflated root.
   */
  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which
    // bind needs so it can cast that root to LinearLayout and search beneath it.
    View root = inflater.inflate(R.layout.activity_real_name_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Validates and wraps an existing hierarchy by resolving every id in a fixed order. It either
   * returns a complete binding or throws on the first id not found. rootView must be this layout's
   * LinearLayout root; a root of another type fails the final cast with ClassCastException.
   */
  @NonNull
  public static ActivityRealNameAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labelled block is a single exit for every failed lookup. Each break leaves id holding
    // the id that was not found. The code after the block runs only on failure, because success
    // returns from inside it.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_bankAccount;
      ClearEditText etBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (etBankAccount == null) {
        break missingId;
      }

      id = R.id.et_idCard;
      ClearEditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      ClearEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.img_zodiacArrow;
      ImageView imgZodiacArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgZodiacArrow == null) {
        break missingId;
      }

      id = R.id.ll_chineseZodiacNot;
      LinearLayout llChineseZodiacNot = ViewBindings.findChildViewById(rootView, id);
      if (llChineseZodiacNot == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_realNameAuth_not;
      LinearLayout llRealNameAuthNot = ViewBindings.findChildViewById(rootView, id);
      if (llRealNameAuthNot == null) {
        break missingId;
      }

      id = R.id.ll_realNameAuth_yes;
      LinearLayout llRealNameAuthYes = ViewBindings.findChildViewById(rootView, id);
      if (llRealNameAuthYes == null) {
        break missingId;
      }

      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.rl_zodiacNot;
      RelativeLayout rlZodiacNot = ViewBindings.findChildViewById(rootView, id);
      if (rlZodiacNot == null) {
        break missingId;
      }

      id = R.id.sv_customScrollView;
      CustomScrollView svCustomScrollView = ViewBindings.findChildViewById(rootView, id);
      if (svCustomScrollView == null) {
        break missingId;
      }

      id = R.id.tollbar;
      View tollbar = ViewBindings.findChildViewById(rootView, id);
      if (tollbar == null) {
        break missingId;
      }
      // The include is bound only after its view is confirmed non-null, so
      // IncludeHeadbarBinding.bind receives the head bar's root. The outer binding stores the
      // resulting nested binding rather than the raw view.
      IncludeHeadbarBinding binding_tollbar = IncludeHeadbarBinding.bind(tollbar);

      id = R.id.tv_bankAccountAuth;
      TextView tvBankAccountAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccountAuth == null) {
        break missingId;
      }

      id = R.id.tv_bankAccountAuthTxt;
      TextView tvBankAccountAuthTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccountAuthTxt == null) {
        break missingId;
      }

      id = R.id.tv_fqa;
      TextView tvFqa = ViewBindings.findChildViewById(rootView, id);
      if (tvFqa == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_IDCardAuth;
      TextView tvIDCardAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvIDCardAuth == null) {
        break missingId;
      }

      id = R.id.tv_IDCardAuthTxt;
      TextView tvIDCardAuthTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvIDCardAuthTxt == null) {
        break missingId;
      }

      id = R.id.tv_nameAutTxt;
      TextView tvNameAutTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAutTxt == null) {
        break missingId;
      }

      id = R.id.tv_nameAuth;
      TextView tvNameAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAuth == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zodiacNot;
      TextView tvZodiacNot = ViewBindings.findChildViewById(rootView, id);
      if (tvZodiacNot == null) {
        break missingId;
      }

      id = R.id.tv_zodiacYes;
      TextView tvZodiacYes = ViewBindings.findChildViewById(rootView, id);
      if (tvZodiacYes == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast rather than looked up, so a root
      // of the wrong type fails here, after all the searches, not before them.
      return new ActivityRealNameAuthBinding((LinearLayout) rootView, btnSubmit, etBankAccount,
          etIdCard, etName, imgZodiacArrow, llChineseZodiacNot, llContent, llRealNameAuthNot,
          llRealNameAuthYes, netErrorReloadView, rlZodiacNot, svCustomScrollView, binding_tollbar,
          tvBankAccountAuth, tvBankAccountAuthTxt, tvFqa, tvHint1, tvHint2, tvIDCardAuth,
          tvIDCardAuthTxt, tvNameAutTxt, tvNameAuth, tvTitle, tvZodiacNot, tvZodiacYes);
    }
    // Turns the numeric id into its resource name, such as the entry for tv_title when that view
    // is absent, so the message points at the layout entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
