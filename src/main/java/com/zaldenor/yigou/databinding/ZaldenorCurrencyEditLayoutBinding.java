/*
 * Holds typed references to the views of the currency edit layout: two LinearLayouts, an
 * ImageView, an EditText, a plain View and five TextViews. inflate inflates the resource and
 * passes the tree to bind. bind searches for all ten child IDs in a fixed order and builds the
 * binding only after every search succeeds, so each public field is non-null. The first ID that is
 * not found ends the search and is reported by name in a NullPointerException.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

/**
 * Binds zaldenor_currency_edit_layout. The RelativeLayout root is held in root; the public rootView
 * field is a separate LinearLayout child with ID rootView.
 */
public final class ZaldenorCurrencyEditLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout currencyEditTopLayout;

  @NonNull
  public final ImageView editLayoutFinish;

  @NonNull
  public final TextView editLayoutTitle;

  @NonNull
  public final EditText editTextCurrency;

  @NonNull
  public final TextView editTextCurrencyCancle;

  @NonNull
  public final TextView editTextCurrencyConfirm;

  @NonNull
  public final View editTextCurrencyLine;

  @NonNull
  public final TextView editTextCurrencyMaxDes;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleDes;

  private ZaldenorCurrencyEditLayoutBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout currencyEditTopLayout, @NonNull ImageView editLayoutFinish,
      @NonNull TextView editLayoutTitle, @NonNull EditText editTextCurrency,
      @NonNull TextView editTextCurrencyCancle, @NonNull TextView editTextCurrencyConfirm,
      @NonNull View editTextCurrencyLine, @NonNull TextView editTextCurrencyMaxDes,
      @NonNull LinearLayout rootView, @NonNull TextView titleDes) {
    this.root = root;
    this.currencyEditTopLayout = currencyEditTopLayout;
    this.editLayoutFinish = editLayoutFinish;
    this.editLayoutTitle = editLayoutTitle;
    this.editTextCurrency = editTextCurrency;
    this.editTextCurrencyCancle = editTextCurrencyCancle;
    this.editTextCurrencyConfirm = editTextCurrencyConfirm;
    this.editTextCurrencyLine = editTextCurrencyLine;
    this.editTextCurrencyMaxDes = editTextCurrencyMaxDes;
    this.rootView = rootView;
    this.titleDes = titleDes;
  }

  /**
   * This returns the RelativeLayout held in root, not the public rootView field. Code that needs
   * the whole inflated tree must call this method.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ZaldenorCurrencyEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZaldenorCurrencyEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only provides layout parameters. Attaching happens
    // through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zaldenor_currency_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZaldenorCurrencyEditLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so on any null the labelled break leaves id
    // pointing at the missing view. Example: if editText_currency_confirm is absent, the five
    // earlier lookups succeed and the sixth breaks out with id equal to
    // R.id.editText_currency_confirm. The remaining IDs are never checked.
    missingId: {
      id = R.id.currency_edit_top_layout;
      LinearLayout currencyEditTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (currencyEditTopLayout == null) {
        break missingId;
      }

      id = R.id.edit_layout_finish;
      ImageView editLayoutFinish = ViewBindings.findChildViewById(rootView, id);
      if (editLayoutFinish == null) {
        break missingId;
      }

      id = R.id.edit_layout_title;
      TextView editLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (editLayoutTitle == null) {
        break missingId;
      }

      id = R.id.editText_currency;
      EditText editTextCurrency = ViewBindings.findChildViewById(rootView, id);
      if (editTextCurrency == null) {
        break missingId;
      }

      id = R.id.editText_currency_cancle;
      TextView editTextCurrencyCancle = ViewBindings.findChildViewById(rootView, id);
      if (editTextCurrencyCancle == null) {
        break missingId;
      }

      id = R.id.editText_currency_confirm;
      TextView editTextCurrencyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (editTextCurrencyConfirm == null) {
        break missingId;
      }

      id = R.id.editText_currency_line;
      View editTextCurrencyLine = ViewBindings.findChildViewById(rootView, id);
      if (editTextCurrencyLine == null) {
        break missingId;
      }

      id = R.id.editText_currency_max_des;
      TextView editTextCurrencyMaxDes = ViewBindings.findChildViewById(rootView, id);
      if (editTextCurrencyMaxDes == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The local is named rootView1 because the parameter is already called rootView. This
      // LinearLayout child goes into the public rootView field, while the parameter becomes root.
      LinearLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.title_des;
      TextView titleDes = ViewBindings.findChildViewById(rootView, id);
      if (titleDes == null) {
        break missingId;
      }

      // The parameter is cast to RelativeLayout only after all ten lookups. A wrong root type
      // therefore throws ClassCastException only when every child was found.
      return new ZaldenorCurrencyEditLayoutBinding((RelativeLayout) rootView,
          currencyEditTopLayout, editLayoutFinish, editLayoutTitle, editTextCurrency,
          editTextCurrencyCancle, editTextCurrencyConfirm, editTextCurrencyLine,
          editTextCurrencyMaxDes, rootView1, titleDes);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the view
    // rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
