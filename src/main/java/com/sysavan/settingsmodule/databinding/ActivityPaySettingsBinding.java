/*
 * Wraps the activity_pay_settings layout, exposing its head bar binding, four text views for
 * password and no-password pay and a divider as final fields. inflate builds the tree and hands
 * the root to bind. bind resolves six children in order and either returns a complete instance or
 * throws, naming the first id that was not found. Because every field is set once in the private
 * constructor, a caller holding an instance can use any field without a null check.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;
import com.dalsanor.withbiz.databinding.IncludeHeadbarBinding;

public final class ActivityPaySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view under the tollbar id, not the raw view itself.
   */
  @NonNull
  public final IncludeHeadbarBinding tollbar;

  @NonNull
  public final TextView tvIsOpenNoPasswordPay;

  @NonNull
  public final TextView tvIsOpenPayPassword;

  @NonNull
  public final TextView tvNoPasswordPay;

  @NonNull
  public final TextView tvPayPassword;

  /**
   * Plain View with no widget type, so only generic View methods apply.
   */
  @NonNull
  public final View vLine1;

  private ActivityPaySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeHeadbarBinding tollbar, @NonNull TextView tvIsOpenNoPasswordPay,
      @NonNull TextView tvIsOpenPayPassword, @NonNull TextView tvNoPasswordPay,
      @NonNull TextView tvPayPassword, @NonNull View vLine1) {
    this.rootView = rootView;
    this.tollbar = tollbar;
    this.tvIsOpenNoPasswordPay = tvIsOpenNoPasswordPay;
    this.tvIsOpenPayPassword = tvIsOpenPayPassword;
    this.tvNoPasswordPay = tvNoPasswordPay;
    this.tvPayPassword = tvPayPassword;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ActivityPaySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_settings, parent, false);
    // The inflater never attaches, so parent must be non-null whenever attachToParent is true,
    // because the add is done here by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id set to the lookup that failed; for example, if tv_noPasswordPay and
    // v_line1 were both absent, only tv_noPasswordPay would be reported, since lookups stop at the
    // first miss.
    missingId: {
      id = R.id.tollbar;
      View tollbar = ViewBindings.findChildViewById(rootView, id);
      if (tollbar == null) {
        break missingId;
      }
      // Binds the head bar before any text view is checked, so this step runs even when a later
      // lookup fails.
      IncludeHeadbarBinding binding_tollbar = IncludeHeadbarBinding.bind(tollbar);

      id = R.id.tv_isOpenNoPasswordPay;
      TextView tvIsOpenNoPasswordPay = ViewBindings.findChildViewById(rootView, id);
      if (tvIsOpenNoPasswordPay == null) {
        break missingId;
      }

      id = R.id.tv_isOpenPayPassword;
      TextView tvIsOpenPayPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvIsOpenPayPassword == null) {
        break missingId;
      }

      id = R.id.tv_noPasswordPay;
      TextView tvNoPasswordPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPasswordPay == null) {
        break missingId;
      }

      id = R.id.tv_payPassword;
      TextView tvPayPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPassword == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails on this cast after all six
      // lookups succeed.
      return new ActivityPaySettingsBinding((ConstraintLayout) rootView, binding_tollbar,
          tvIsOpenNoPasswordPay, tvIsOpenPayPassword, tvNoPasswordPay, tvPayPassword, vLine1);
    }
    // Converts the failing id into its resource name so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
