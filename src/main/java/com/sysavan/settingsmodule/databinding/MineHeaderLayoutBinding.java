/*
 * Gives typed access to the views of the mine_header_layout, whose root must be a FrameLayout. It
 * holds sixteen required views: image views, layout containers and text views. inflate builds the
 * tree and passes its root to bind, or callers use bind directly. MainTabFragmentMineBinding.bind,
 * for example, calls it on the view it finds under mine_header_layout. bind checks the ids one by
 * one in a fixed order and builds the binding only if every one is present.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;

/**
 * 注释：个人中心顶部个人信息
 *
 */
public final class MineHeaderLayoutBinding implements ViewBinding {
  /**
   * The FrameLayout passed to bind. getRoot returns it, and the enclosing screen binding holds
   * this object as its header.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is named after its view id in camelCase with the underscores removed. For
   * example, iv_profilePhoto becomes ivProfilePhoto and tv_vas_desc becomes tvVasDesc, so to find
   * a field from an id in the layout, apply that rule.
   */
  @NonNull
  public final ImageView imageVas;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivFans;

  @NonNull
  public final ImageView ivLoginIcon;

  @NonNull
  public final ImageView ivProfilePhoto;

  @NonNull
  public final ImageView ivTop;

  /**
   * The lookup expects a LinearLayout here. A view with this id of another type makes the
   * assignment in bind throw ClassCastException, because findChildViewById's generic result is
   * cast to the declared type.
   */
  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RelativeLayout rlBenefitTicket;

  @NonNull
  public final RelativeLayout rlHeadEdit;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlPersonalInfo;

  @NonNull
  public final TextView tvBalanceYC;

  @NonNull
  public final TextView tvClickLook;

  @NonNull
  public final TextView tvMemberLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVasDesc;

  /**
   * The parameters come in the same order as the field declarations and the lookups in bind. All
   * three lists must stay in step when a view is added or removed.
   */
  private MineHeaderLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageVas,
      @NonNull ImageView ivBottom, @NonNull ImageView ivFans, @NonNull ImageView ivLoginIcon,
      @NonNull ImageView ivProfilePhoto, @NonNull ImageView ivTop, @NonNull LinearLayout llName,
      @NonNull RelativeLayout rlBenefitTicket, @NonNull RelativeLayout rlHeadEdit,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlPersonalInfo,
      @NonNull TextView tvBalanceYC, @NonNull TextView tvClickLook, @NonNull TextView tvMemberLevel,
      @NonNull TextView tvName, @NonNull TextView tvVasDesc) {
    this.rootView = rootView;
    this.imageVas = imageVas;
    this.ivBottom = ivBottom;
    this.ivFans = ivFans;
    this.ivLoginIcon = ivLoginIcon;
    this.ivProfilePhoto = ivProfilePhoto;
    this.ivTop = ivTop;
    this.llName = llName;
    this.rlBenefitTicket = rlBenefitTicket;
    this.rlHeadEdit = rlHeadEdit;
    this.rlHeader = rlHeader;
    this.rlPersonalInfo = rlPersonalInfo;
    this.tvBalanceYC = tvBalanceYC;
    this.tvClickLook = tvClickLook;
    this.tvMemberLevel = tvMemberLevel;
    this.tvName = tvName;
    this.tvVasDesc = tvVasDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens below, so the inflater returns the layout
    // root rather than the parent. If attachToParent is true, parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.mine_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHeaderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Setting id before each search means that a break leaves id on the view that was not found.
    // With all sixteen lookups in sequence, only the first missing one is reported. For example,
    // if iv_fans and tv_name were both absent, only iv_fans is named.
    missingId: {
      id = R.id.image_vas;
      ImageView imageVas = ViewBindings.findChildViewById(rootView, id);
      if (imageVas == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_fans;
      ImageView ivFans = ViewBindings.findChildViewById(rootView, id);
      if (ivFans == null) {
        break missingId;
      }

      id = R.id.iv_loginIcon;
      ImageView ivLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginIcon == null) {
        break missingId;
      }

      id = R.id.iv_profilePhoto;
      ImageView ivProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePhoto == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.rl_benefitTicket;
      RelativeLayout rlBenefitTicket = ViewBindings.findChildViewById(rootView, id);
      if (rlBenefitTicket == null) {
        break missingId;
      }

      id = R.id.rl_headEdit;
      RelativeLayout rlHeadEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadEdit == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_personalInfo;
      RelativeLayout rlPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalInfo == null) {
        break missingId;
      }

      id = R.id.tv_balanceYC;
      TextView tvBalanceYC = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceYC == null) {
        break missingId;
      }

      id = R.id.tv_clickLook;
      TextView tvClickLook = ViewBindings.findChildViewById(rootView, id);
      if (tvClickLook == null) {
        break missingId;
      }

      id = R.id.tv_memberLevel;
      TextView tvMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_vas_desc;
      TextView tvVasDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVasDesc == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. It is checked only after all sixteen views
      // were found, so a layout with the wrong root type fails here with ClassCastException.
      return new MineHeaderLayoutBinding((FrameLayout) rootView, imageVas, ivBottom, ivFans,
          ivLoginIcon, ivProfilePhoto, ivTop, llName, rlBenefitTicket, rlHeadEdit, rlHeader,
          rlPersonalInfo, tvBalanceYC, tvClickLook, tvMemberLevel, tvName, tvVasDesc);
    }
    // Runs only after a break and turns the int id into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
