/*
 * Holds typed references to the views of the currency rule dialog layout: two TextViews and a
 * LinearLayout under a FrameLayout root. inflate inflates the resource and passes the tree to
 * bind. bind looks up confirm_btn, main_title and rule_list_layout in that order and returns a
 * binding only when all three are found. getRoot returns the root typed as a FrameLayout.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

/**
 * Binds zaldenor_currency_rule_dialog_layout. Unlike the pay layouts, the root is a FrameLayout, and
 * bind throws ClassCastException for any other root.
 */
public final class ZaldenorCurrencyRuleDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final LinearLayout ruleListLayout;

  private ZaldenorCurrencyRuleDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView confirmBtn, @NonNull TextView mainTitle,
      @NonNull LinearLayout ruleListLayout) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.mainTitle = mainTitle;
    this.ruleListLayout = ruleListLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZaldenorCurrencyRuleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZaldenorCurrencyRuleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent provide layout parameters. The explicit
    // addView then attaches the view, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.zaldenor_currency_rule_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZaldenorCurrencyRuleDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Example: if main_title is absent, confirm_btn is found and id becomes R.id.main_title. That
    // lookup returns null, and the break skips both rule_list_layout and construction, so control
    // reaches the exception below.
    missingId: {
      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.rule_list_layout;
      LinearLayout ruleListLayout = ViewBindings.findChildViewById(rootView, id);
      if (ruleListLayout == null) {
        break missingId;
      }

      return new ZaldenorCurrencyRuleDialogLayoutBinding((FrameLayout) rootView, confirmBtn,
          mainTitle, ruleListLayout);
    }
    // Converts the stored numeric ID to its resource name so the exception message identifies the
    // view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
