/*
 * Binds a layout resource rooted in a LinearLayout to typed references for a code screen. The
 * references cover a submit button, two ConstraintLayout sections, a RushScrollView, several text
 * views, the el1, el2, el4 and el5 views, and a nested binding for an included error layout.
 * Inflation always routes through bind, which walks sixteen required ids in a fixed order and
 * constructs the binding only when each one resolves. On the first id that does not resolve, it
 * stops and throws a NullPointerException carrying that id's resource name.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;
import com.zaldenor.yigou.rushAppointment.RushScrollView;

public final class LayoutRushViewCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUseCodeSubmit;

  @NonNull
  public final ConstraintLayout clConfirmUse;

  @NonNull
  public final ConstraintLayout clCurrentCode;

  @NonNull
  public final TextView el1;

  /**
   * Kept as a plain View, so callers get no widget-specific methods on it without casting.
   */
  @NonNull
  public final View el2;

  @NonNull
  public final ImageView el4;

  @NonNull
  public final TextView el5;

  /**
   * Wraps the included error layout in its own binding type, so its children are reached through
   * this object rather than through a raw view.
   */
  @NonNull
  public final LayoutRushAppointmentNetErrBinding includeErr;

  @NonNull
  public final LinearLayout llCodeItem;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLotsCodeH5;

  /**
   * Typed as RushScrollView, so a view of another class under nsv_code makes bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final RushScrollView nsvCode;

  @NonNull
  public final TextView tvHintTxt;

  @NonNull
  public final TextView tvLotsCodeNum;

  @NonNull
  public final TextView tvSpecialCode;

  @NonNull
  public final TextView tvSpecialCodeName;

  /**
   * Private, and called only from bind after all sixteen lookups succeed, so every final field is
   * non-null and tied to one root view.
   */
  private LayoutRushViewCodeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUseCodeSubmit, @NonNull ConstraintLayout clConfirmUse,
      @NonNull ConstraintLayout clCurrentCode, @NonNull TextView el1, @NonNull View el2,
      @NonNull ImageView el4, @NonNull TextView el5,
      @NonNull LayoutRushAppointmentNetErrBinding includeErr, @NonNull LinearLayout llCodeItem,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llLotsCodeH5,
      @NonNull RushScrollView nsvCode, @NonNull TextView tvHintTxt,
      @NonNull TextView tvLotsCodeNum, @NonNull TextView tvSpecialCode,
      @NonNull TextView tvSpecialCodeName) {
    this.rootView = rootView;
    this.btnUseCodeSubmit = btnUseCodeSubmit;
    this.clConfirmUse = clConfirmUse;
    this.clCurrentCode = clCurrentCode;
    this.el1 = el1;
    this.el2 = el2;
    this.el4 = el4;
    this.el5 = el5;
    this.includeErr = includeErr;
    this.llCodeItem = llCodeItem;
    this.llContent = llContent;
    this.llLotsCodeH5 = llLotsCodeH5;
    this.nsvCode = nsvCode;
    this.tvHintTxt = tvHintTxt;
    this.tvLotsCodeNum = tvLotsCodeNum;
    this.tvSpecialCode = tvSpecialCode;
    this.tvSpecialCodeName = tvSpecialCodeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRushViewCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRushViewCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root handed to bind, while the
    // parent still supplies layout params. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_rush_view_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRushViewCodeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_useCodeSubmit;
      // The generic lookup casts to the declared type on assignment, so a view of the wrong class
      // under this id throws ClassCastException instead of breaking out with the id.
      Button btnUseCodeSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnUseCodeSubmit == null) {
        break missingId;
      }

      id = R.id.cl_confirmUse;
      ConstraintLayout clConfirmUse = ViewBindings.findChildViewById(rootView, id);
      if (clConfirmUse == null) {
        break missingId;
      }

      id = R.id.cl_currentCode;
      ConstraintLayout clCurrentCode = ViewBindings.findChildViewById(rootView, id);
      if (clCurrentCode == null) {
        break missingId;
      }

      id = R.id.el_1;
      TextView el1 = ViewBindings.findChildViewById(rootView, id);
      if (el1 == null) {
        break missingId;
      }

      id = R.id.el_2;
      View el2 = ViewBindings.findChildViewById(rootView, id);
      if (el2 == null) {
        break missingId;
      }

      id = R.id.el_4;
      ImageView el4 = ViewBindings.findChildViewById(rootView, id);
      if (el4 == null) {
        break missingId;
      }

      id = R.id.el_5;
      TextView el5 = ViewBindings.findChildViewById(rootView, id);
      if (el5 == null) {
        break missingId;
      }

      id = R.id.include_err;
      // Only the include's root is checked here; its absence is reported as a missing include_err.
      View includeErr = ViewBindings.findChildViewById(rootView, id);
      if (includeErr == null) {
        break missingId;
      }
      // The nested bind runs before ll_codeItem and the later ids are checked, so anything it
      // throws surfaces ahead of those lookups.
      LayoutRushAppointmentNetErrBinding binding_includeErr = LayoutRushAppointmentNetErrBinding.bind(includeErr);

      id = R.id.ll_codeItem;
      LinearLayout llCodeItem = ViewBindings.findChildViewById(rootView, id);
      if (llCodeItem == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_lotsCode_H5;
      LinearLayout llLotsCodeH5 = ViewBindings.findChildViewById(rootView, id);
      if (llLotsCodeH5 == null) {
        break missingId;
      }

      id = R.id.nsv_code;
      RushScrollView nsvCode = ViewBindings.findChildViewById(rootView, id);
      if (nsvCode == null) {
        break missingId;
      }

      id = R.id.tv_hintTxt;
      TextView tvHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTxt == null) {
        break missingId;
      }

      id = R.id.tv_lotsCodeNum;
      TextView tvLotsCodeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLotsCodeNum == null) {
        break missingId;
      }

      id = R.id.tv_specialCode;
      TextView tvSpecialCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialCode == null) {
        break missingId;
      }

      id = R.id.tv_specialCodeName;
      TextView tvSpecialCodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialCodeName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast to LinearLayout here, so a root
      // of another type throws ClassCastException now.
      return new LayoutRushViewCodeBinding((LinearLayout) rootView, btnUseCodeSubmit, clConfirmUse,
          clCurrentCode, el1, el2, el4, el5, binding_includeErr, llCodeItem, llContent,
          llLotsCodeH5, nsvCode, tvHintTxt, tvLotsCodeNum, tvSpecialCode, tvSpecialCodeName);
    }
    // id still holds the value set just before the break, which is the first missing id in lookup
    // order; getResourceName converts it to package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
