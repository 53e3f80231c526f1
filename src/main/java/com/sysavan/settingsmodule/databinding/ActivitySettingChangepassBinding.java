/*
 * Binds the activity_setting_changepass layout: two ClearEditText fields, several TextViews, a
 * RelativeLayout and the LinearLayout root. inflate and bind work as in the other bindings, except
 * that lineBg is not searched for. lineBg is the root itself, so getRoot and lineBg return the
 * same object. bind looks up the remaining ids in order and throws NullPointerException naming the
 * first absent one.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;
import com.dalsanor.withbiz.customview.ClearEditText;

public final class ActivitySettingChangepassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText changeEditPass;

  @NonNull
  public final ClearEditText changeEditPass1;

  @NonNull
  public final TextView changePass;

  @NonNull
  public final TextView changePass1;

  @NonNull
  public final TextView changePassShow;

  @NonNull
  public final TextView changePassShow1;

  @NonNull
  public final TextView changePassVerification;

  /**
   * Same object as rootView. Changing its background, padding or visibility changes the whole
   * screen's root, not a child of it.
   */
  @NonNull
  public final LinearLayout lineBg;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final RelativeLayout relayout;

  /**
   * Receives rootView and lineBg as the same LinearLayout; they are stored in separate fields but
   * refer to one view.
   */
  private ActivitySettingChangepassBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText changeEditPass, @NonNull ClearEditText changeEditPass1,
      @NonNull TextView changePass, @NonNull TextView changePass1,
      @NonNull TextView changePassShow, @NonNull TextView changePassShow1,
      @NonNull TextView changePassVerification, @NonNull LinearLayout lineBg,
      @NonNull TextView loginTitle, @NonNull RelativeLayout relayout) {
    this.rootView = rootView;
    this.changeEditPass = changeEditPass;
    this.changeEditPass1 = changeEditPass1;
    this.changePass = changePass;
    this.changePass1 = changePass1;
    this.changePassShow = changePassShow;
    this.changePassShow1 = changePassShow1;
    this.changePassVerification = changePassVerification;
    this.lineBg = lineBg;
    this.loginTitle = loginTitle;
    this.relayout = relayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingChangepassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingChangepassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_changepass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingChangepassBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Seven ids are checked before lineBg is assigned and two after it. The order only decides
    // which missing id the exception names.
    missingId: {
      id = R.id.change_edit_pass;
      ClearEditText changeEditPass = ViewBindings.findChildViewById(rootView, id);
      if (changeEditPass == null) {
        break missingId;
      }

      id = R.id.change_edit_pass1;
      ClearEditText changeEditPass1 = ViewBindings.findChildViewById(rootView, id);
      if (changeEditPass1 == null) {
        break missingId;
      }

      id = R.id.change_pass;
      TextView changePass = ViewBindings.findChildViewById(rootView, id);
      if (changePass == null) {
        break missingId;
      }

      id = R.id.change_pass1;
      TextView changePass1 = ViewBindings.findChildViewById(rootView, id);
      if (changePass1 == null) {
        break missingId;
      }

      id = R.id.change_pass_show;
      TextView changePassShow = ViewBindings.findChildViewById(rootView, id);
      if (changePassShow == null) {
        break missingId;
      }

      id = R.id.change_pass_show1;
      TextView changePassShow1 = ViewBindings.findChildViewById(rootView, id);
      if (changePassShow1 == null) {
        break missingId;
      }

      id = R.id.change_pass_verification;
      TextView changePassVerification = ViewBindings.findChildViewById(rootView, id);
      if (changePassVerification == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is taken directly by cast instead of being
      // searched for. A root that is not a LinearLayout throws ClassCastException at this point,
      // before login_title and relayout are looked up.
      LinearLayout lineBg = (LinearLayout) rootView;

      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.relayout;
      RelativeLayout relayout = ViewBindings.findChildViewById(rootView, id);
      if (relayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and lineBg arrive as one
      // object.
      return new ActivitySettingChangepassBinding((LinearLayout) rootView, changeEditPass,
          changeEditPass1, changePass, changePass1, changePassShow, changePassShow1,
          changePassVerification, lineBg, loginTitle, relayout);
    }
    // id holds the last id tried. For example, if login_title was found but relayout was not, the
    // message names relayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
