/*
 * Binds the verification-code input screen, whose LinearLayout root holds a Button, a TextView, a
 * plain View and an UnderLineWhiteView. Both inflate methods feed
 * R.layout.activity_inputverification to bind. bind collects the four children in order and either
 * builds the binding or throws a NullPointerException for the first id it cannot find.
 */
package com.sysavan.settingsmodule.databinding;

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

import com.sysavan.settingsmodule.R;
import com.sysavan.settingsmodule.views.UnderLineWhiteView;

/**
 * 输入验证码视图绑定类
 */
public final class ActivityInputverificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button inputBottomBtn;

  @NonNull
  public final TextView inputSendVerification;

  /**
   * Typed as a plain View, so bind accepts whatever widget the layout places under status_view.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final UnderLineWhiteView underline;

  /**
   * All five arguments reach this constructor only after bind has checked them, so none is null.
   */
  private ActivityInputverificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button inputBottomBtn, @NonNull TextView inputSendVerification,
      @NonNull View statusView, @NonNull UnderLineWhiteView underline) {
    this.rootView = rootView;
    this.inputBottomBtn = inputBottomBtn;
    this.inputSendVerification = inputSendVerification;
    this.statusView = statusView;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputverificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() into the view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_inputverification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputverificationBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // The labeled block gives one shared exit for every failed lookup, so the error message is
    // built in one place below.
    missingId: {
      id = R.id.input_bottom_btn;
      Button inputBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputBottomBtn == null) {
        break missingId;
      }

      id = R.id.input_send_verification;
      TextView inputSendVerification = ViewBindings.findChildViewById(rootView, id);
      if (inputSendVerification == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.underline;
      UnderLineWhiteView underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a LinearLayout or the cast
      // fails.
      return new ActivityInputverificationBinding((LinearLayout) rootView, inputBottomBtn,
          inputSendVerification, statusView, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
