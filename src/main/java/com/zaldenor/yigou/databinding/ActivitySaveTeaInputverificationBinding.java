/*
 * Holds typed references to the views of the activity_save_tea_inputverification layout: a
 * LinearLayout root, a Button, a TextView and an UnderLineGrayView. Either inflate overload builds
 * the view tree and passes it to bind. bind looks up each child by id and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding always has every
 * field set.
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

import com.dalsanor.withbiz.customview.UnderLineGrayView;
import com.zaldenor.yigou.R;

/**
 * 存茶输入验证码页面界面
 */
public final class ActivitySaveTeaInputverificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button inputBottomBtn;

  @NonNull
  public final TextView inputSendVerification;

  @NonNull
  public final UnderLineGrayView underline;

  private ActivitySaveTeaInputverificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button inputBottomBtn, @NonNull TextView inputSendVerification,
      @NonNull UnderLineGrayView underline) {
    this.rootView = rootView;
    this.inputBottomBtn = inputBottomBtn;
    this.inputSendVerification = inputSendVerification;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveTeaInputverificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveTeaInputverificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned View is the layout's own root rather than the
    // parent, and parent only supplies layout params. Attaching is done by hand below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_save_tea_inputverification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveTeaInputverificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this block skips the constructor and falls through to the exception, with id
    // still holding the lookup that failed. Ids are checked in field order, so only the first
    // missing one is reported.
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

      id = R.id.underline;
      UnderLineGrayView underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivitySaveTeaInputverificationBinding((LinearLayout) rootView, inputBottomBtn,
          inputSendVerification, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
