/*
 * Wraps the activity_open_no_pwd_pay layout so callers reach its open button, agreement check box,
 * agreement row, head bar and three text views as typed fields instead of repeated lookups. The
 * inflate overloads build the view tree and pass its root to bind. bind resolves each child by id
 * and either returns a fully populated instance or throws. Every field is final and non-null, so
 * an instance exists only after a bind in which all seven lookups succeeded.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;
import com.dalsanor.withbiz.databinding.IncludeHeadbarBinding;

public final class ActivityOpenNoPwdPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final CheckBox cbIsAgree;

  @NonNull
  public final LinearLayout llAgreement;

  /**
   * Holds a nested binding rather than a raw view, made by IncludeHeadbarBinding.bind over the
   * view found under the tollbar id.
   */
  @NonNull
  public final IncludeHeadbarBinding tollbar;

  @NonNull
  public final TextView tvAgreeTxt;

  @NonNull
  public final TextView tvHintTxt;

  @NonNull
  public final TextView tvNoPasswordPayProtocol;

  private ActivityOpenNoPwdPayBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOpen,
      @NonNull CheckBox cbIsAgree, @NonNull LinearLayout llAgreement,
      @NonNull IncludeHeadbarBinding tollbar, @NonNull TextView tvAgreeTxt,
      @NonNull TextView tvHintTxt, @NonNull TextView tvNoPasswordPayProtocol) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.cbIsAgree = cbIsAgree;
    this.llAgreement = llAgreement;
    this.tollbar = tollbar;
    this.tvAgreeTxt = tvAgreeTxt;
    this.tvHintTxt = tvHintTxt;
    this.tvNoPasswordPayProtocol = tvNoPasswordPayProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityOpenNoPwdPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is left detached and the caller must
    // add it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenNoPwdPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which bind needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_open_no_pwd_pay, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenNoPwdPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that was not
    // found; the success path returns from inside and never reaches the throw.
    missingId: {
      id = R.id.btn_open;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.cb_isAgree;
      CheckBox cbIsAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbIsAgree == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.tollbar;
      View tollbar = ViewBindings.findChildViewById(rootView, id);
      if (tollbar == null) {
        break missingId;
      }
      // The head bar view is wrapped in its own binding before the text views are looked up.
      IncludeHeadbarBinding binding_tollbar = IncludeHeadbarBinding.bind(tollbar);

      id = R.id.tv_AgreeTxt;
      TextView tvAgreeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeTxt == null) {
        break missingId;
      }

      id = R.id.tv_hintTxt;
      TextView tvHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTxt == null) {
        break missingId;
      }

      id = R.id.tv_noPasswordPayProtocol;
      TextView tvNoPasswordPayProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPasswordPayProtocol == null) {
        break missingId;
      }

      // The cast requires the given view to be a ConstraintLayout; a root of any other type fails
      // here even after all lookups succeed.
      return new ActivityOpenNoPwdPayBinding((ConstraintLayout) rootView, btnOpen, cbIsAgree,
          llAgreement, binding_tollbar, tvAgreeTxt, tvHintTxt, tvNoPasswordPayProtocol);
    }
    // Turns the failing id into its resource name, so a missing check box is reported under the
    // name cb_isAgree rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
