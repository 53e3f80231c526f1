/*
 * Wraps the confirm layout's ten required child views in typed fields, so callers reach them
 * without repeated lookups. inflate builds the view tree and passes it to bind, and bind can also
 * be called on an existing tree. bind finds each child under the root in field order, then either
 * builds the binding or throws on the first absent id. The private constructor only stores
 * references, so each instance holds non-null views from one tree with a LinearLayout at its root.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class LayoutRushViewConfirmBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a root of any other type
   * throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnReTry;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final Button btnSolo;

  @NonNull
  public final LinearLayout llCheckRules;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLoadingErr;

  @NonNull
  public final TextView tvErrTxt;

  @NonNull
  public final TextView tvHintTxt;

  @NonNull
  public final View vLine;

  /**
   * Called only from bind after all ten lookups returned non-null, so none of these fields is ever
   * null.
   */
  private LayoutRushViewConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnReTry, @NonNull Button btnRight, @NonNull Button btnSolo,
      @NonNull LinearLayout llCheckRules, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llLoadingErr, @NonNull TextView tvErrTxt, @NonNull TextView tvHintTxt,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnReTry = btnReTry;
    this.btnRight = btnRight;
    this.btnSolo = btnSolo;
    this.llCheckRules = llCheckRules;
    this.llContent = llContent;
    this.llLoadingErr = llLoadingErr;
    this.tvErrTxt = tvErrTxt;
    this.tvHintTxt = tvHintTxt;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned tree is not attached anywhere and gets no
   * layout params from a parent.
   */
  @NonNull
  public static LayoutRushViewConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRushViewConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and
    // keeps root pointing at the layout itself rather than at the parent.
    View root = inflater.inflate(R.layout.layout_rush_view_confirm, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRushViewConfirmBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_left;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_reTry;
      Button btnReTry = ViewBindings.findChildViewById(rootView, id);
      if (btnReTry == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btn_solo;
      Button btnSolo = ViewBindings.findChildViewById(rootView, id);
      if (btnSolo == null) {
        break missingId;
      }

      id = R.id.ll_checkRules;
      LinearLayout llCheckRules = ViewBindings.findChildViewById(rootView, id);
      if (llCheckRules == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_loadingErr;
      LinearLayout llLoadingErr = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingErr == null) {
        break missingId;
      }

      id = R.id.tv_errTxt;
      TextView tvErrTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvErrTxt == null) {
        break missingId;
      }

      id = R.id.tv_hintTxt;
      TextView tvHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTxt == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded.
      return new LayoutRushViewConfirmBinding((LinearLayout) rootView, btnLeft, btnReTry, btnRight,
          btnSolo, llCheckRules, llContent, llLoadingErr, tvErrTxt, tvHintTxt, vLine);
    }
    // id still holds the lookup that failed; for example, if btn_left is found but btn_reTry is
    // not, id is R.id.btn_reTry and its full resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
