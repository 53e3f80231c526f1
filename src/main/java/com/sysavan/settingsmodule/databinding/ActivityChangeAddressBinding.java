/*
 * Binds the views of the activity_change_address layout into one object whose fields each hold a
 * checked, non-null reference. Control runs from either inflate overload into bind. A caller that
 * already has an inflated view can call bind directly. bind looks up every required id under the
 * root and only then calls the private constructor. If any lookup fails, no object is made and
 * bind throws instead, so an instance from bind has all its views. getRoot hands back the
 * outermost LinearLayout.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;
import com.dalsanor.withbiz.customview.ClearEditText;
import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.databinding.IncludeHeadbarBinding;
import com.dalsanor.withbiz.utils.InputMethodLayout;

public final class ActivityChangeAddressBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; bind casts the view it receives
   * to LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmitAddress;

  @NonNull
  public final TextView changeAdd;

  @NonNull
  public final ClearEditText changeAddDetail;

  @NonNull
  public final ClearEditText changeAddPerson;

  @NonNull
  public final ClearEditText changeAddPhone;

  @NonNull
  public final ImageView iconDingwei;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final RadioButton rbDefault;

  @NonNull
  public final InputMethodLayout rl;

  @NonNull
  public final RelativeLayout rlReceiver;

  @NonNull
  public final RelativeLayout rlReceiverArea;

  @NonNull
  public final RelativeLayout rlReceiverDetailsAdd;

  @NonNull
  public final RelativeLayout rlReceiverPhone;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Holds a nested binding rather than a raw View: bind finds the included header by id and wraps
   * it with IncludeHeadbarBinding.bind before the constructor runs.
   */
  @NonNull
  public final IncludeHeadbarBinding tollbar;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvDefaultAddr;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvReg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it copies each
   * argument into the matching final field and does no checks of its own.
   */
  private ActivityChangeAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSubmitAddress, @NonNull TextView changeAdd,
      @NonNull ClearEditText changeAddDetail, @NonNull ClearEditText changeAddPerson,
      @NonNull ClearEditText changeAddPhone, @NonNull ImageView iconDingwei,
      @NonNull LinearLayout llDefault, @NonNull RelativeLayout locationLayout,
      @NonNull NetErrorReloadView netErrorReloadView, @NonNull RadioButton rbDefault,
      @NonNull InputMethodLayout rl, @NonNull RelativeLayout rlReceiver,
      @NonNull RelativeLayout rlReceiverArea, @NonNull RelativeLayout rlReceiverDetailsAdd,
      @NonNull RelativeLayout rlReceiverPhone, @NonNull ScrollView scrollview,
      @NonNull IncludeHeadbarBinding tollbar, @NonNull TextView tvAddressTitle,
      @NonNull TextView tvDefaultAddr, @NonNull TextView tvNameTitle,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvReg, @NonNull TextView tvTitle,
      @NonNull View viewLine, @NonNull View viewLine2, @NonNull View viewLine3,
      @NonNull View viewLine5, @NonNull View viewLine6) {
    this.rootView = rootView;
    this.btnSubmitAddress = btnSubmitAddress;
    this.changeAdd = changeAdd;
    this.changeAddDetail = changeAddDetail;
    this.changeAddPerson = changeAddPerson;
    this.changeAddPhone = changeAddPhone;
    this.iconDingwei = iconDingwei;
    this.llDefault = llDefault;
    this.locationLayout = locationLayout;
    this.netErrorReloadView = netErrorReloadView;
    this.rbDefault = rbDefault;
    this.rl = rl;
    this.rlReceiver = rlReceiver;
    this.rlReceiverArea = rlReceiverArea;
    this.rlReceiverDetailsAdd = rlReceiverDetailsAdd;
    this.rlReceiverPhone = rlReceiverPhone;
    this.scrollview = scrollview;
    this.tollbar = tollbar;
    this.tvAddressTitle = tvAddressTitle;
    this.tvDefaultAddr = tvDefaultAddr;
    this.tvNameTitle = tvNameTitle;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvReg = tvReg;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
  }

  /**
   * Returns the same root instance on every call, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no parent layout
   * parameters and stays detached.
   */
  @NonNull
  public static ActivityChangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, and bind
    // needs that root; a non-null parent is still used to build layout parameters.
    View root = inflater.inflate(R.layout.activity_change_address, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, parent must not be
    // null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If an id is missing, bind throws here, after the view may already have been added to parent.
    return bind(root);
  }

  /**
   * Checks that each required id exists below rootView, in field order, and builds the binding
   * only when all are found. For example, if btn_submit_address is found but change_add is not,
   * the block is left with id equal to R.id.change_add. The exception then names change_add even
   * if later ids are missing too.
   */
  @NonNull
  public static ActivityChangeAddressBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.btn_submit_address;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches; a view of another class under this id fails at the assignment with
      // ClassCastException.
      TextView btnSubmitAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAddress == null) {
        break missingId;
      }

      id = R.id.change_add;
      TextView changeAdd = ViewBindings.findChildViewById(rootView, id);
      if (changeAdd == null) {
        break missingId;
      }

      id = R.id.change_add_detail;
      ClearEditText changeAddDetail = ViewBindings.findChildViewById(rootView, id);
      if (changeAddDetail == null) {
        break missingId;
      }

      id = R.id.change_add_person;
      ClearEditText changeAddPerson = ViewBindings.findChildViewById(rootView, id);
      if (changeAddPerson == null) {
        break missingId;
      }

      id = R.id.change_add_phone;
      ClearEditText changeAddPhone = ViewBindings.findChildViewById(rootView, id);
      if (changeAddPhone == null) {
        break missingId;
      }

      id = R.id.icon_dingwei;
      ImageView iconDingwei = ViewBindings.findChildViewById(rootView, id);
      if (iconDingwei == null) {
        break missingId;
      }

      id = R.id.ll_default;
      LinearLayout llDefault = ViewBindings.findChildViewById(rootView, id);
      if (llDefault == null) {
        break missingId;
      }

      id = R.id.location_layout;
      RelativeLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.rb_default;
      RadioButton rbDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbDefault == null) {
        break missingId;
      }

      id = R.id.rl;
      InputMethodLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_receiver;
      RelativeLayout rlReceiver = ViewBindings.findChildViewById(rootView, id);
      if (rlReceiver == null) {
        break missingId;
      }

      id = R.id.rl_receiverArea;
      RelativeLayout rlReceiverArea = ViewBindings.findChildViewById(rootView, id);
      if (rlReceiverArea == null) {
        break missingId;
      }

      id = R.id.rl_receiverDetailsAdd;
      RelativeLayout rlReceiverDetailsAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlReceiverDetailsAdd == null) {
        break missingId;
      }

      id = R.id.rl_receiverPhone;
      RelativeLayout rlReceiverPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlReceiverPhone == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tollbar;
      // The included header is fetched as a plain View and is wrapped only after its null check
      // passes.
      View tollbar = ViewBindings.findChildViewById(rootView, id);
      if (tollbar == null) {
        break missingId;
      }
      // Wrapping happens here, between lookups, so whatever IncludeHeadbarBinding.bind does to the
      // header runs before the later ids are checked.
      IncludeHeadbarBinding binding_tollbar = IncludeHeadbarBinding.bind(tollbar);

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_default_addr;
      TextView tvDefaultAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultAddr == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_reg;
      TextView tvReg = ViewBindings.findChildViewById(rootView, id);
      if (tvReg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      id = R.id.view_line6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded; the cast to LinearLayout throws
      // ClassCastException if rootView is of some other type.
      return new ActivityChangeAddressBinding((LinearLayout) rootView, btnSubmitAddress, changeAdd,
          changeAddDetail, changeAddPerson, changeAddPhone, iconDingwei, llDefault, locationLayout,
          netErrorReloadView, rbDefault, rl, rlReceiver, rlReceiverArea, rlReceiverDetailsAdd,
          rlReceiverPhone, scrollview, binding_tollbar, tvAddressTitle, tvDefaultAddr, tvNameTitle,
          tvPhoneTitle, tvReg, tvTitle, viewLine, viewLine2, viewLine3, viewLine5, viewLine6);
    }
    // Reached only through a break: getResourceName turns the numeric id into its
    // package:type/entry name for the message, and throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, which keeps the @NonNull return
    // contract; the message carries the exact name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
